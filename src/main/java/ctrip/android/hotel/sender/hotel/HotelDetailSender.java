/*
 * Sends the hotel detail page's service requests and writes each answer into the cache bean the
 * page reads. The sender is a single shared instance. Most send methods first call the inherited
 * checkValueAndGetSenderResul with an ABTListener whose isCanShow runs date or price checks. Only
 * when that result allows sending do they build a request, wrap it in BusinessRequestEntity and
 * pass it with a ServiceResponeCallback to senderService. That callback converts the answer with
 * toJavaBean and fills the bean. Every onSenderError is empty, so a failed call leaves the bean as
 * it was. The last nearby/same-brand and comparative requests are stored on the bean so that later
 * refresh and paging calls can resend or extend them.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.contract.model.HotelCommentInfoEntity;
import android.net.Uri;

import com.alibaba.fastjson.JSON;

import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.storage.cache.HotelDetailCacheManager;
import ctrip.android.hotel.model.DetailPageTagServiceSearchRequest;
import ctrip.android.hotel.model.DetailPageTagServiceSearchResponse;
import ctrip.android.hotel.model.DomesticHtlRoomlListSearchV2Request;
import ctrip.android.hotel.model.DomesticHtlRoomlListSearchV2Response;
import ctrip.android.hotel.contract.HotelBookCheckRequest;
import ctrip.android.hotel.contract.HotelBookCheckResponse;
import ctrip.android.hotel.contract.HotelDetailSearchV2Request;
import ctrip.android.hotel.model.HotelDetailSearchV2Response;
import ctrip.android.hotel.model.HotelFavorOperateRequest;
import ctrip.android.hotel.model.HotelFavorOperateResponse;
import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.contract.HotelListSearchV2Response;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.room.RoomBaseFilterGroup;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.hotel.model.HotelOrderCommentRuleSearchRequest;
import ctrip.android.hotel.model.HotelOrderCommentRuleSearchResponse;
import ctrip.android.hotel.model.RecommendProductForBUSearchRequest;
import ctrip.android.hotel.model.RecommendProductForBUSearchResponse;
import ctrip.android.hotel.model.VendorComparativeInfoSearchRequest;
import ctrip.android.hotel.model.VendorComparativeInfoSearchResponse;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelCompareBaseRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelCompareViewModel;
import ctrip.android.hotel.contract.model.BasicFilterSetting;
import ctrip.android.hotel.model.model.DetailTagExtendServiceBasicInfoModel;
import ctrip.android.hotel.contract.model.DetailTagHotelBasicInfo;
import ctrip.android.hotel.model.model.FeatureHotelAttributeModel;
import ctrip.android.hotel.model.model.HotelBasicInfoEntityModel;
import ctrip.android.hotel.contract.model.HotelPositionInformation;
import ctrip.android.hotel.model.model.HotelQuerySettingModel;
import ctrip.android.hotel.contract.model.HotelSearchSetting;
import ctrip.android.hotel.sender.order.HotelOrderBusinessSender;
import ctrip.android.hotel.sender.order.HotelOrderSenderProtcol;
import ctrip.android.hotel.view.common.tools.HotelPerformanceStatisticsHelper;
import ctrip.android.hotel.view.bus.BusRouteHelper;
import ctrip.android.hotel.view.inland.detail2.FeatureTagConverter;
import ctrip.android.hotel.view.util.HotelCommonUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.sender.image.HotelImageHandler;
import ctrip.android.hotel.contract.model.HotelVendorMemberInformation;
import ctrip.android.hotel.contract.model.HotelPolicyInformation;
import ctrip.android.hotel.model.model.HotelPolicyInformationModel;
import ctrip.android.hotel.model.model.HotelVendorMemberInformationModel;
import ctrip.android.hotel.viewmodel.HotelCityModel;
import ctrip.android.hotel.viewmodel.comment.HotelCommentRuleViewModel;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean.FeatureHotelType;
import ctrip.android.hotel.viewmodel.hotel.HotelMapPoiCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelFacilityViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelPoliciesViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelServiceViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageCategory;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.android.hotel.viewmodel.order.HotelOrderSubmitCheckResultModel;
import ctrip.android.hotel.viewmodel.overseashotel.OverseasHotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.HotelCategoryType;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.HotelRoomShowStyle;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.android.location.CTCountryType;
import ctrip.business.BusinessRequestEntity;
import ctrip.android.hotel.model.basicModel.BasicCoordinateModel;
import ctrip.android.basebusiness.sotp.models.BasicItemSettingModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.enumclass.BasicDirectionTypeEnum;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no per-page state of its own: every method reads from and writes to the cache bean passed
 * in, so one instance can serve any number of pages.
 */
public class HotelDetailSender extends HotelSender {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static HotelDetailSender instance;

    /**
     * Private so that getInstance is the only way to get the sender.
     */
    private HotelDetailSender() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static HotelDetailSender getInstance() {
        if (instance == null) {
            instance = new HotelDetailSender();
        }
        return instance;
    }

    /**
     * Turns a detail-page URI into the bean's search state, then runs sendGetHotelDetail with that
     * state. It resets the dates, quantity, before-dawn flag, hotel id and hotel type, and changes
     * the source tag and category only when the URI supplies them. The hotel type is normalised to
     * 1 or 2. For example, a normal page with hotelDataType=3 gives 1, a normal page with 5 gives
     * 1, and an overseas page with 0 gives 2.
     */
    public SenderResultModel sendGetHotelDetailFromUrl(HotelDetailCacheBean orgCacheBean, Uri uri) {

        // The query parameters are read once; every lookup below uses this map.
        HashMap<String, String> valueMap = CtripURLUtil.getValueMap(uri);

        // An absent key leaves the empty string, so the emptiness test below treats a missing date
        // the same as a blank one.
        String checkInDate = "";
        if (valueMap.get("checkInDate") != null)
            checkInDate = valueMap.get("checkInDate");

        String checkOutDate = "";
        if (valueMap.get("checkOutDate") != null)
            checkOutDate = valueMap.get("checkOutDate");

        // If either date is missing, both are replaced so the pair stays consistent: check-in is
        // today and check-out is one day later.
        if (StringUtil.emptyOrNull(checkInDate) || StringUtil.emptyOrNull(checkOutDate)) {
            // Both dates are formatted with the same DateUtil pattern id 6, so check-in and
            // check-out share one format. Check-out is the current calendar moved forward one DATE
            // unit.
            Calendar currentCalendar = CtripTime.getCurrentCalendar();
            checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(currentCalendar, 6);
            checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(currentCalendar, Calendar.DATE, 1), 6);
        }

        // The hotel id comes straight from the query and becomes the id that both the bean and the
        // request use.
        int hotelId = StringUtil.toInt(valueMap.get("hotelId"));

        String sourceTag = valueMap.get("source_from_tag");
        HotelOrderDetailCacheBean.HotelDataType hotelDataType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
        // Overseas is recognised from the route path only, while wise is recognised anywhere in
        // the full URI string. A URI that matches both is treated as overseas because that test
        // runs first.
        String currentPage = BusRouteHelper.getPathFromUri(uri);
        if (currentPage != null && currentPage.contains("hotel_oversea_detail"))
            hotelDataType = HotelOrderDetailCacheBean.HotelDataType.OverseasHotel;
        else if (uri.toString().contains("hotel_wise_detail"))
            hotelDataType = HotelOrderDetailCacheBean.HotelDataType.WiseHotel;

        // The raw hotelDataType parameter. The branches below fold it into the two values the
        // request accepts.
        int hotelType = StringUtil.toInt(valueMap.get("hotelDataType"));

        // On an overseas page, anything other than 1 becomes 2. On any other page, 3 becomes 1.
        // The final check then maps anything still outside 1 or 2 to 1.
        if (hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
            if (hotelType == 1) {
                hotelType = 1;
            } else {
                hotelType = 2;
            }
        } else {
            if (hotelType == 3) {
                hotelType = 1;
            }
        }
        if (hotelType != 1 && hotelType != 2) {
            hotelType = 1;
        }

        // Quantity is always reset to one room, and the before-dawn flag is cleared here, before
        // the URI may set it again below.
        orgCacheBean.checkInDate = checkInDate;
        orgCacheBean.checkOutDate = checkOutDate;
        orgCacheBean.isTodayBeforeDawn = false;
        orgCacheBean.quantity = 1;

        // setHotelDetailRequest and the detail flow read hotelBasicInfoModel without checking it,
        // so an empty one is created when the bean has none.
        if (orgCacheBean.hotelBasicInfoModel == null) {
            orgCacheBean.hotelBasicInfoModel = new HotelBasicInfoEntityModel();
        }
        orgCacheBean.hotelBasicInfoModel.hotelID = hotelId;
        orgCacheBean.hotelBasicInfoModel.hotelDataType = hotelType;
        // hotelAdditionalType 1 marks a wise hotel. setHotelDetailRequest sends it as
        // hotelPriceType, and detailCacheBeanSetting reads it back to choose
        // HotelDataType.WiseHotel.
        if (hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel)
            orgCacheBean.hotelBasicInfoModel.hotelAdditionalType = 1;
        else
            orgCacheBean.hotelBasicInfoModel.hotelAdditionalType = 0;

        // A missing or empty source_from_tag keeps any tag the bean already holds.
        // sendGetHotelRoomList compares this tag when it sets the room request's control bits.
        if (!StringUtil.emptyOrNull(sourceTag))
            orgCacheBean.sourceTag = sourceTag;

        String isBeforeDawnStr = valueMap.get("isBeforeDawn");
        // Only the value 1 gives true. Any other non-empty value gives false, and an absent value
        // keeps the false set above.
        if (!StringUtil.emptyOrNull(isBeforeDawnStr)) {
            orgCacheBean.isTodayBeforeDawn = StringUtil.toInt(isBeforeDawnStr) == 1 ? true : false;
        }

        // When present, 1 selects the Sale category and any other value selects Normal. Sale pages
        // skip the detail cache, the recommend request and the partner-price mark.
        if (valueMap.get("isFromWiseList") != null) {
            orgCacheBean.hotelCategoryType = StringUtil.toInt(valueMap.get("isFromWiseList")) == 1 ? HotelCategoryType.Sale : HotelCategoryType.Normal;
        }

        // The id and dates are read back from the bean, so the request carries exactly the values
        // just stored.
        return sendGetHotelDetail(orgCacheBean, orgCacheBean.hotelBasicInfoModel.hotelID, orgCacheBean.checkInDate, orgCacheBean.checkOutDate);
    }

    /**
     * 获取酒店详情
     */
    public SenderResultModel sendGetHotelDetail(final HotelDetailCacheBean cacheBean, final int hotelId, final String checkInDate, final String checkOutDate) {
        // isCanShow runs checkDate on the two dates and always returns true. Whether sending is
        // allowed is decided by the inherited checkValueAndGetSenderResul.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new ABTListener() {
            @Override
            public boolean isCanShow(ABTModel abtModel,
                                     SenderResultModel resultModel) {
                checkDate(checkInDate, checkOutDate, true, false);

                return true;
            }
        }, "sendGetHotelDetail");

        if (senderResultModel.isCanSender()) {
            // The id is written before the request is built so that the bean and the request agree
            // even when the caller passes a different id.
            cacheBean.hotelBasicInfoModel.hotelID = hotelId;
            final HotelDetailSearchV2Request request = setHotelDetailRequest(cacheBean, checkInDate, checkOutDate, hotelId);
            // Cleared on every send and set true only on the cache-hit path below.
            cacheBean.isNeedFavorOperationService = false;
            // Sale-category pages never read the detail cache; every other category tries
            // the detail cache (HotelDetailCacheManager) first.
            if (cacheBean.hotelCategoryType != HotelCategoryType.Sale) {
                // Cache lookup by hotel id. When it hits, the response is bound immediately and no
                // service call is made.
                HotelDetailSearchV2Response cacheBinderData = HotelDetailCacheManager.getsInstance().getHotelDetailCache(hotelId);
                if (cacheBinderData != null) {
                    // Records the same two performance events as the network path, service_send
                    // and then sender_parse, so the list-to-detail timing can be traced the same
                    // way either way.
                    HotelPerformanceStatisticsHelper.getInstance("o_hotel_list_to_detail").addEvent("service_send");
                    detailCacheBeanSetting(cacheBinderData, request, cacheBean);
                    // The result is already on the bean when this returns. Other local-only paths
                    // in this class (filter change, Sale recommend, map URL) set the same flag.
                    senderResultModel.setUnSync(false);
                    cacheBean.isNeedFavorOperationService = true;
                    HotelPerformanceStatisticsHelper.getInstance("o_hotel_list_to_detail").addEvent("sender_parse");
                    return senderResultModel;
                }
            }
            BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
            businessRequestEntity.setRequestBean(request);
            // On success the response is parsed as the model-form HotelDetailSearchV2Response and
            // bound with the same request and bean as the cache path.
            ServiceResponeCallback callBack = new ServiceResponeCallback() {
                @Override
                public void onSenderResult(SenderResultModel resultModel) {
                    // sender_parse is recorded as soon as the answer arrives, before parsing and
                    // binding.
                    HotelPerformanceStatisticsHelper.getInstance("o_hotel_list_to_detail").addEvent("sender_parse");
                    HotelDetailSearchV2Response result = (HotelDetailSearchV2Response) resultModel
                            .toJavaBean(HotelDetailSearchV2Response.class);
                    detailCacheBeanSetting(result, request, cacheBean);
                }

                @Override
                public void onSenderError(SenderResultModel resultModel) {

                }
            };
            // service_send is recorded just before the request leaves, which matches the order
            // used on the cache path.
            HotelPerformanceStatisticsHelper.getInstance("o_hotel_list_to_detail").addEvent("service_send");
            senderService(senderResultModel, callBack, businessRequestEntity);
        }
        return senderResultModel;
    }


    /**
     * 根据sendGetHotelDetail结果赋值
     */
    final void detailCacheBeanSetting(HotelDetailSearchV2Response result, HotelDetailSearchV2Request request, HotelDetailCacheBean cacheBean) {

        // Browse history is recorded for every hotel except wise ones (additional type 1). It is
        // wrapped in its own try so that a failure here cannot stop the rest of the binding.
        try {
            if (result != null && result.hotelBasicInfoModel != null && result.hotelBasicInfoModel.hotelAdditionalType != 1)
                HotelUtil.recordBrowseHistory(toContractResponse(result));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A non-zero time zone is stored against the hotel's city id in HotelCacheableDB. A zero
        // leaves any stored zone unchanged.
        if (result != null && result.hotelBasicInfoModel != null && result.hotelBasicInfoModel.timeZone != 0) {
            HotelCityModel cityModel = new HotelCityModel();
            cityModel.cityID = result.hotelBasicInfoModel.cityID;
            HotelCacheableDB.instance().setTimeZoneWithCityID(cityModel.cityID, result.hotelBasicInfoModel.timeZone);
        }
        // Each section of the response replaces the bean's section outright, so a section missing
        // from the answer clears the bean's earlier value.
        cacheBean.hotelBasicInfoModel = result.hotelBasicInfoModel;
        cacheBean.hotelActiveInfoModel = result.hotelActiveInfoModel;
        cacheBean.hotelStaticInfoModel = result.hotelStaticInfoModel;
        cacheBean.hotelCommentInfoModel = result.hotelCommentInfoModel;
        // Each comment score is rounded to one decimal with StringUtil.toOneDecimal, so the page
        // shows the same precision for every score.
        if (cacheBean.hotelCommentInfoModel != null) {
            cacheBean.hotelCommentInfoModel.customerPoint = StringUtil.toOneDecimal(cacheBean.hotelCommentInfoModel.customerPoint);
            cacheBean.hotelCommentInfoModel.ratPoints = StringUtil.toOneDecimal(cacheBean.hotelCommentInfoModel.ratPoints);
            cacheBean.hotelCommentInfoModel.raAtPoints = StringUtil.toOneDecimal(cacheBean.hotelCommentInfoModel.raAtPoints);
            cacheBean.hotelCommentInfoModel.servPoints = StringUtil.toOneDecimal(cacheBean.hotelCommentInfoModel.servPoints);
            cacheBean.hotelCommentInfoModel.faclPoints = StringUtil.toOneDecimal(cacheBean.hotelCommentInfoModel.faclPoints);
        }

        cacheBean.placeList = result.hotelPlaceList;
        // Reset to an empty list before the image step, which receives it as its third argument.
        cacheBean.relateGrouponList = new ArrayList<>();

        cacheBean.imageCategoryList = result.imageCategoryList;
        cacheBean.orgImageList = result.hotelImageList;
        // Image categories are built from the raw images, the category list and the groupon list.
        // They are then parsed into mImageBundle together with the hotel URL and the upload-switch
        // info.
        ArrayList<ImageCategory> imageCategoryList = new HotelImageHandler().makeImageCategories(cacheBean.orgImageList, cacheBean.imageCategoryList, cacheBean.relateGrouponList);
        cacheBean.mImageBundle.parse(cacheBean.hotelBasicInfoModel.hotelURL, result.hotelImageUploadSwitchInfoModel, imageCategoryList);
        cacheBean.cityName = result.cityName;
        cacheBean.breakfastInfo = result.breakfastInfo;
        cacheBean.aroundEnvironment = result.aroundEnvironment;

        // The policies view model reads the contract form, which toContractResponse builds from
        // the policies list.
        cacheBean.hotelPoliciesModel = HotelPoliciesViewModel.changeToViewModel(toContractResponse(result));
        // Additional type 1 always means a wise hotel. Otherwise data type 1 or 3 means normal and
        // any other value means overseas; for example, 2 gives OverseasHotel.
        if (result.hotelBasicInfoModel.hotelAdditionalType == 1) {
            cacheBean.hotelDataType = HotelDataType.WiseHotel;
        } else {
            cacheBean.hotelDataType = (result.hotelBasicInfoModel.hotelDataType == 1 || result.hotelBasicInfoModel.hotelDataType == 3) ? HotelDataType.NormalHotel : HotelDataType.OverseasHotel;
        }
        // Facilities come from the active-info section, so that section must be present in the
        // answer.
        cacheBean.facilityList = HotelFacilityViewModel.parseFacilitys(cacheBean.hotelActiveInfoModel.facilitys);

        bindAdditionalServices(cacheBean, result.hotelServiceList);

        cacheBean.ghiInfoModel = result.gHILeagueInfoModel;
        // Only the first display setting with itemType 1 supplies the comment prompt. If no item
        // has that type, the bean keeps its previous prompt.
        for (BasicItemSettingModel item : result.displaySettingsList) {
            if (item.itemType == 1) {
                cacheBean.commentPromptMsg = item.itemValue;
                break;
            }
        }
        cacheBean.hotelOwnerInfo = result.hotelOwnerInfoModel;

        FeatureHotelAttributeModel featureHotelInfo = result.featureHotelInfoModel;
        // A featured hotel whose type equals TYPE_HOTEL_FEATURE_INN becomes an inn, and its
        // service bitmap is parsed into the feature service list. Any other case leaves both
        // fields as they were.
        if (featureHotelInfo.isFeatureHotel && featureHotelInfo.featureHotelType == TYPE_HOTEL_FEATURE_INN) {
            cacheBean.featureHotelType = FeatureHotelType.Inn;
            cacheBean.featureServiceList = HotelServiceViewModel.parseServiceBitMap(featureHotelInfo.serviceBitmap);
        }

        cacheBean.vendorCode = result.hotelVendorCode;
        // Vendor name, URL and binding URL are looked up only for a non-empty vendor code. An
        // empty code keeps the earlier lookups on the bean.
        if (!StringUtil.emptyOrNull(cacheBean.vendorCode)) {
            cacheBean.vendorName = HotelUtil.getVendorName(cacheBean.vendorCode);

            cacheBean.vendorUrl = HotelUtil.getVendorURL(cacheBean.vendorCode);
            cacheBean.vendorBindingUrl = HotelUtil.getVendorBindingURL(cacheBean.vendorCode);

        }

        cacheBean.chineseHotelInfoModel = result.chineseHotelInfoModel;
        cacheBean.hotelNearbyList = result.nearbyList;
        cacheBean.sellingPointUrl = result.hotelDetailUrl;
        // Feature tags are converted by FeatureTagConverter into the form the page shows.
        cacheBean.hotelFeatureTagList = FeatureTagConverter.convert(result.hotelFeatureTagList);
    }

    /**
     * Rebuilds additionalServiceList from the response's service items. It keeps, in order, the
     * value of each item whose type is 3, 4 or 5 and whose value is not empty. For example, items
     * (3,"a"), (1,"b"), (4,"") and (5,"c") give ["a","c"], and a null input leaves an empty list.
     */
    private static void bindAdditionalServices(HotelDetailCacheBean mCacheBean, List<BasicItemSettingModel> orgServiceList) {

        final int insuranceItemType = 3;
        final int accidentItemType = 4;
        final int vipServiceItemType = 5;

        if (mCacheBean.additionalServiceList == null) {
            mCacheBean.additionalServiceList = new ArrayList<>();
        }
        // The list is cleared on every call, so items from an earlier detail answer never
        // accumulate.
        mCacheBean.additionalServiceList.clear();
        if (orgServiceList != null) {
            for (BasicItemSettingModel model : orgServiceList) {
                int itemType = model.itemType;
                String itemValue = model.itemValue;
                if (itemType != insuranceItemType
                        && itemType != accidentItemType
                        && itemType != vipServiceItemType) {
                    // Items of any other type are skipped.
                    continue;
                }
                if (StringUtil.emptyOrNull(itemValue)) {
                    continue;
                }
                mCacheBean.additionalServiceList.add(itemValue);
            }
        }
    }

    /**
     * Builds the detail query from the bean. Room info is not requested, a single room is assumed,
     * and city and district stay 0 because the hotel id identifies the hotel.
     */
    private HotelDetailSearchV2Request setHotelDetailRequest(HotelDetailCacheBean cacheBean, String checkInDate, String checkOutDate, int hotelId) {
        HotelDetailSearchV2Request businessBean = new HotelDetailSearchV2Request();
        businessBean.hotelID = hotelId;
        businessBean.isNeedRoomInfo = false;
        businessBean.roomQuantity = 1;
        // Data type and additional type are taken from the bean, so sendGetHotelDetailFromUrl or
        // the caller must set them first.
        businessBean.hotelDataType = cacheBean.hotelBasicInfoModel.hotelDataType;
        businessBean.hotelPriceType = cacheBean.hotelBasicInfoModel.hotelAdditionalType;
        businessBean.hotelSourceType = cacheBean.selectHotelSourceType;

        HotelSearchSetting mHotelSearchSettingModel = new HotelSearchSetting();
        mHotelSearchSettingModel.checkInDate = checkInDate;
        mHotelSearchSettingModel.checkOutDate = checkOutDate;
        mHotelSearchSettingModel.cityID = 0;
        mHotelSearchSettingModel.districtID = 0;
        businessBean.htlBasicFilterParams = mHotelSearchSettingModel;

        // The bits are ORed into the request's existing bitmaps. A gift-card bean adds 0b0100 to
        // payTypeBitMap.
        if (cacheBean.supportGiftCard)
            businessBean.payTypeBitMap |= 0b0100;

        // Bit 0b10 is always set, and before-dawn adds 0b100, so a before-dawn request carries
        // 0b110, which is 6.
        businessBean.controlBitMap |= 0b10;

        if (cacheBean.isTodayBeforeDawn)
            businessBean.controlBitMap |= 0b100;
        businessBean.clientEnvironmentInfo = HotelOrderBusinessSender.getClientDetailInfo();
        return businessBean;
    }

    /**
     * Re-applies the room filter after the user changes it. When the filter says a resend is not
     * needed, the cached original room list is filtered again locally. Otherwise a fresh room list
     * request is sent.
     */
    public SenderResultModel sendGetHotelRoomListWhenFilterChange(final HotelDetailCacheBean cacheBean) {
        ABTListener abtListener = new ABTListener() {
            @Override
            public boolean isCanShow(ABTModel abtModel,
                                     SenderResultModel resultModel) {
                return true;
            }
        };
        SenderResultModel resultModel = checkValueAndGetSenderResul(abtListener,
                "sendGetHotelRoomListWhenFilterChange");
        // Both branches discard the filter history first. In the local branch, handleRoomInfo then
        // reads the current filter selection.
        if (!cacheBean.roomFilterRoot.shouldResendRequestToService()) {
            cacheBean.roomFilterRoot.discardHistory();
            handleRoomInfo(cacheBean);
            // The local re-filter is already done, so the result is marked like the other paths
            // that finish without the network.
            resultModel.setUnSync(false);
        } else {
            cacheBean.roomFilterRoot.discardHistory();
            // The result of the check above is replaced by the result of sendGetHotelRoomList,
            // which runs its own check.
            resultModel = sendGetHotelRoomList(cacheBean);
        }
        return resultModel;
    }


    /**
     * 获取多房型
     */
    public SenderResultModel sendGetHotelRoomList(final HotelDetailCacheBean cacheBean) {
        // isCanShow checks the bean's current dates and always returns true.
        ABTListener abtListener = new ABTListener() {
            @Override
            public boolean isCanShow(ABTModel abtModel,
                                     SenderResultModel resultModel) {
                checkDate(cacheBean.checkInDate, cacheBean.checkOutDate, true, false);
                return true;
            }
        };
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(abtListener, "sendGetHotelRoomList");
        if (senderResultModel.isCanSender()) {
            // Hotel id, dates, quantity and sort flag all come from the bean, so this reflects the
            // latest detail binding and any user changes.
            DomesticHtlRoomlListSearchV2Request businessBean = new DomesticHtlRoomlListSearchV2Request();
            businessBean.hotelId = cacheBean.hotelBasicInfoModel.hotelID;
            businessBean.checkInDate = cacheBean.checkInDate;
            businessBean.checkOutDate = cacheBean.checkOutDate;
            businessBean.quantity = cacheBean.quantity;
            businessBean.sortFlag = cacheBean.sortFlag;

            // Each condition ORs its own bit into controlBitMap: wise 0b0001, overseas 0b0010,
            // before dawn 0b0100 and normal 0b1000. For example, a normal hotel before dawn gives
            // 0b1100, which is 12.
            if (cacheBean.hotelDataType == HotelDataType.WiseHotel)
                businessBean.controlBitMap |= 0b0001;
            if (cacheBean.hotelDataType == HotelDataType.OverseasHotel)
                businessBean.controlBitMap |= 0b0010;

            if (cacheBean.isTodayBeforeDawn)
                businessBean.controlBitMap |= 0b0100;
            if (cacheBean.hotelDataType == HotelDataType.NormalHotel)
                businessBean.controlBitMap |= 0b1000;
            // The fixed source tag, compared ignoring case, adds 0b10000000.
            if ("h5_kezhan".equalsIgnoreCase(cacheBean.sourceTag)) {
                businessBean.controlBitMap |= 0b10000000;
            }
            // flag always has 0b1000000000 (512), and gift card adds 8. For example, a gift-card
            // bean sends 520.
            businessBean.flag |= 0b1000000000;

            if (cacheBean.supportGiftCard) {
                businessBean.flag |= 8;
            }

            //匿名
            businessBean.isAnonymous = HotelOrderBusinessSender.isAnonymous();

            // For the one vendor code named here, the partner member info comes from
            // HotelCommonUtil. Any other code is looked up with HotelUtil by code.
            if ("huazhu".equalsIgnoreCase(cacheBean.vendorCode)) {
                businessBean.vendorMemberInfoModel = HotelCommonUtil.getPartnerMemberInfo();
            } else {
                businessBean.vendorMemberInfoModel = HotelUtil.getVendorMemberInfoByVendorCode(cacheBean.vendorCode);
            }

            businessBean.clientEnvironmentInfo = HotelOrderBusinessSender.getClientDetailInfo();

            // Each child of the filter root that is a RoomBaseFilterGroup writes its selection
            // into the request. Other node types are skipped.
            for (FilterNode roomFilterGroup : cacheBean.roomFilterRoot.getAllChildren()) {
                if (roomFilterGroup instanceof RoomBaseFilterGroup) {
                    ((RoomBaseFilterGroup) roomFilterGroup).bindFilterToRequest(businessBean);
                }
            }

            // A Sale-category page adds 0b100000.
            if (cacheBean.hotelCategoryType == HotelCategoryType.Sale) {
                businessBean.controlBitMap |= 0b100000;
            }

            // The partner-price bit 0b1000000 is set only for a Normal-category page with the
            // named vendor code when the partner switch is off, partner sale is unsupported, or
            // the partner is blocked.
            boolean shouldMarkPartnerPrice = cacheBean.hotelCategoryType == HotelCategoryType.Normal
                    && "huazhu".equalsIgnoreCase(cacheBean.vendorCode)
                    && (!HotelCommonUtil.isPartnerSwitchOn() || !HotelCommonUtil.isPartnerSaleSupported() || HotelCommonUtil.isPartnerBlocked());
            if (shouldMarkPartnerPrice) {
                businessBean.controlBitMap |= 0b1000000;
            }

            // Sending and binding are shared in sendGetRoomListByRequest.
            sendGetRoomListByRequest(cacheBean, senderResultModel, businessBean);
        }
        return senderResultModel;
    }

    /**
     * Stores the request as lastRoomListRequest, sends it, and on success rebuilds the room filter
     * and the room lists from the answer.
     */
    private void sendGetRoomListByRequest(HotelDetailCacheBean cacheBean, SenderResultModel senderResultModel, DomesticHtlRoomlListSearchV2Request businessBean) {
        cacheBean.lastRoomListRequest = businessBean;
        ServiceResponeCallback callBack = new ServiceResponeCallback() {
            @Override
            public void onSenderResult(SenderResultModel resultModel) {
                DomesticHtlRoomlListSearchV2Response resultBean = (DomesticHtlRoomlListSearchV2Response) resultModel
                        .toJavaBean(DomesticHtlRoomlListSearchV2Response.class);
                // The room filter is opened with the answer's self-defined filters before the
                // rooms are matched against it.
                HotelRoomFilterRoot roomFilterRoot = cacheBean.roomFilterRoot;
                // The filter gets type 2 only for data type 2. Types 1 and 3 both give 1.
                roomFilterRoot.setHotelType(cacheBean.hotelBasicInfoModel.hotelDataType == 2 ? 2 : 1);
                // The filter root is opened, and then its self-defined filters are added from the
                // answer. This must happen before handleRoomInfo, which filters the rooms against
                // this root.
                roomFilterRoot.open(null);
                roomFilterRoot.openSelfDefineFilterList(resultBean.roomSelfdefFilterList);
                // orgRoomInfoList holds the full unfiltered list. A later filter change that needs
                // no resend filters this list again.
                cacheBean.orgRoomInfoList = HotelRoomInfoViewModel.transResponseModelToViewModelList(resultBean);
                // divide room list into a group
                handleRoomInfo(cacheBean);
            }

            @Override
            public void onSenderError(SenderResultModel resultModel) {

            }
        };
        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        businessRequestEntity.setRequestBean(businessBean);
        // The send time is stamped just before senderService.
        cacheBean.requestTime = System.currentTimeMillis();
        senderService(senderResultModel, callBack, businessRequestEntity);
    }

    /**
     * Filters orgRoomInfoList with the current room filter and splits the result into the room,
     * vendor-room and recommended lists. It chooses the display style only once per bean.
     */
    public void handleRoomInfo(HotelDetailCacheBean cacheBean) {
        ArrayList<HotelRoomInfoViewModel> originalRoomListWithFilter = HotelRoomInfoViewModel.getRoomFilterDataFromOriginalList(cacheBean.orgRoomInfoList, cacheBean.roomFilterRoot);
        HotelRoomInfoViewModel.divideIntoGroup(originalRoomListWithFilter, cacheBean.roomInfoList, cacheBean.vendorRoomInfoList, cacheBean.recommendRoomList);
        // hasSetRoomStyle is set on the first run. Later filter changes refill the lists but keep
        // the style that was chosen first.
        boolean needModifyShowStyle = !cacheBean.hasSetRoomStyle;
        if (needModifyShowStyle) {
            cacheBean.hasSetRoomStyle = true;
            // The default tile count comes from roomDisplayCountList. When that gives 0 or less,
            // the remark stored under 150021 is parsed, with 7 used if it cannot be read.
            cacheBean.roomDefaultShowCountForTile = HotelCommonUtil.getDefaultRoomShowCount(cacheBean.roomDisplayCountList, false);
            if (cacheBean.roomDefaultShowCountForTile <= 0) {
                String defaultCountRemark = HotelDBUtils.getSpecialOfferRemark(150021);
                cacheBean.roomDefaultShowCountForTile = StringUtil.toInt(defaultCountRemark, 7);
            }
            // Wise hotels always use tiles. Otherwise the group style is chosen when there are
            // more rooms than the tile count; for example, a count of 7 with 9 rooms gives
            // GroupStyle and with 7 rooms gives TileStyle.
            if (cacheBean.hotelBasicInfoModel.hotelAdditionalType == 1) {
                cacheBean.roomShowStyle = HotelRoomShowStyle.TileStyle;
            } else {
                cacheBean.roomShowStyle = cacheBean.roomInfoList.size() > cacheBean.roomDefaultShowCountForTile ? HotelRoomShowStyle.GroupStyle : HotelRoomShowStyle.TileStyle;
            }
        }

        // groupStyleRoomList is not filled here: its HotelBasicRoomViewModel is built from the
        // detail page's base room data, which this room list response does not carry.
    }


    /**
     * 房型校验
     */
    public SenderResultModel sendRoomBookingCheck(final HotelOrderCacheBean cacheBean, final HotelDataType hotelDataType, final int hotelId, final HotelRoomInfoViewModel room, final String checkInDate, final String checkOutDate, final boolean checkTodayBeforeDawn, final int roomNum, final boolean roomDetailQuerySuccess) {
        // isCanShow checks the dates and the room's price and always returns true.
        final ABTListener abtListener = new ABTListener() {
            @Override
            public boolean isCanShow(ABTModel abtModel, SenderResultModel senderResultModel) {
                checkDate(checkInDate, checkOutDate, false, false);
                checkRoomPrice(room, false);
                return true;
            }
        };
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(abtListener, "sendRoomBookingCheck");

        if (senderResultModel.isCanSender()) {
            HotelBookCheckRequest businessBean = new HotelBookCheckRequest();
            // Start of the booking-check timing. The success callback stamps the end.
            cacheBean.TimeRoomBookingCheckStart = System.currentTimeMillis();

            // Room, availability, rate plan, shadow and supplier identifiers are copied from the
            // chosen room's basic info, so the check refers to exactly the room shown.
            businessBean.hotelID = hotelId;
            businessBean.roomID = room.roomBasicInfo.roomID;
            businessBean.checkAVID = room.roomBasicInfo.checkAvID;
            businessBean.ratePlanID = room.roomBasicInfo.ratePlanID;
            businessBean.checkInDate = checkInDate;
            businessBean.checkOutDate = checkOutDate;
            businessBean.roomCount = roomNum;
            businessBean.traceRemark = room.traceRemark;
            businessBean.shadowID = room.roomBasicInfo.shadowID;
            businessBean.supplierCtx = room.roomBasicInfo.supplierCtx;

            // For normal hotels the count is raised to the room's minimum; for example, 1 room
            // requested with a minimum of 2 sends 2. Wise and overseas requests keep roomNum.
            if (hotelDataType == HotelDataType.NormalHotel && businessBean.roomCount < room.minBookingRoom)
                businessBean.roomCount = room.minBookingRoom;

            businessBean.payEType = room.roomBasicInfo.payEType;
            businessBean.subPayType = room.roomBasicInfo.subPayType;
            businessBean.originalOrderID = "";

            // Before dawn adds 0b0100 and wise adds 0b0001. The Sale and partner bits are added
            // further down.
            if (checkTodayBeforeDawn)
                businessBean.controlBitMap |= 0b0100;
            if (hotelDataType == HotelDataType.WiseHotel)
                businessBean.controlBitMap |= 0b0001;

            // For a logged-in member, the coupon-refund flag is true when key 10000 is in
            // specialRoomTagMap or the back amount is positive.
            boolean isCouponRefund = false;
            if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
                if (room.specialRoomTagMap.get(10000) != null) {
                    isCouponRefund = true;
                } else if (room.backAmountViewModel != null && room.backAmountViewModel.price.priceValue > 0) {
                    isCouponRefund = true;
                }
            }
            // A successful room-detail query forces the flag to true whatever the login state.
            if (roomDetailQuerySuccess) {
                businessBean.isCouponRefund = true;
            } else {
                businessBean.isCouponRefund = isCouponRefund;
            }

            businessBean.hotelUserInfo = HotelOrderBusinessSender.getHotelUserInfoModel();

            // The room's prices are converted to the compact list that the check request carries.
            businessBean.roomPriceList = HotelOrderBusinessSender.toTinyPrices(room.roomPriceList);

            if (cacheBean.hotelCategoryType == HotelCategoryType.Sale) {
                businessBean.controlBitMap |= 0b1000000;
            }

            businessBean.isHourRoom = room.isHourRoom;

            // A partner sale room adds 0b10000000 when partner sale is unsupported or the partner
            // is blocked.
            if (room.isHuazhuSaleRoom && (!HotelCommonUtil.isPartnerSaleSupported() || HotelCommonUtil.isPartnerBlocked())) {
                businessBean.controlBitMap |= 0b10000000;
            }
            // Partner sale rooms use the partner member info, and other rooms look it up by the
            // room's vendor code. Both are converted to the contract form the request needs.
            if (room.isHuazhuSaleRoom) {
                businessBean.vendorMemberInfo = toVendorMemberInfo(HotelCommonUtil.getPartnerMemberInfo());
            } else {
                businessBean.vendorMemberInfo = toVendorMemberInfo(HotelUtil.getVendorMemberInfoByVendorCode(room.vendorCode));
            }

            BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
            businessRequestEntity.setRequestBean(businessBean);
            // On success the check result is stored first and then the response is pushed into the
            // order bean. If parsing, checking or pushing throws, the catch parses again and
            // stores a failed result with error code 3 and a fixed message, replacing whatever was
            // stored.
            ServiceResponeCallback callBack = new ServiceResponeCallback() {
                @Override
                public void onSenderResult(SenderResultModel resultModel) {
                    try {
                        HotelOrderSubmitCheckResultModel result = (HotelOrderSubmitCheckResultModel) resultModel.toJavaBean(HotelOrderSubmitCheckResultModel.class);
                        cacheBean.TimeRoomBookingCheckEnd = System.currentTimeMillis();
                        HotelUtil.checkOrderSubmitResult(result);
                        cacheBean.orderSubmitCheckResultModel = result;
                        pushBookCheckResponse(cacheBean, resultModel);
                    } catch (Exception e) {
                        HotelOrderSubmitCheckResultModel result = (HotelOrderSubmitCheckResultModel) resultModel.toJavaBean(HotelOrderSubmitCheckResultModel.class);
                        result.isSuccess = false;
                        result.errorModel.errorCode = 3;
                        result.errorModel.errorMsg = "发生未知异常，请稍后再试";
                        cacheBean.orderSubmitCheckResultModel = result;
                        e.printStackTrace();
                    }

                }

                @Override
                public void onSenderError(SenderResultModel resultModel) {
                }
            };
            // Marks the send under the detail-to-order performance trace.
            HotelPerformanceStatisticsHelper.getInstance("o_hotel_detail_to_order").addEvent("service_send");
            senderService(senderResultModel, callBack, businessRequestEntity);
        }
        return senderResultModel;
    }

    /** the booking check's answer into the order page's bean: its prices, guarantees, remarks and hotel mark */
    private static void pushBookCheckResponse(HotelOrderCacheBean cacheBean, SenderResultModel resultModel) {
        // The same answer is parsed a second time, this time as the contract
        // HotelBookCheckResponse.
        HotelBookCheckResponse response = resultModel.toJavaBean(HotelBookCheckResponse.class);
        cacheBean.couponAmount = response.couponAmount;
        cacheBean.isCanUserRemark = response.isCanUserRemark;
        // The display list is built first because the next step uses it, together with the earlier
        // selection, to recompute which special requests stay selected.
        cacheBean.specialRequireListForDisplay = HotelOrderBusinessSender.setSpecialRemark(response.remarkList);
        cacheBean.selectSpecialRequireList = HotelOrderBusinessSender.setSelectRequireList(cacheBean.selectSpecialRequireList, response.remarkList, cacheBean.specialRequireListForDisplay);
        HotelOrderSenderProtcol.pushDataToCacheBeanForRoomBooking(cacheBean, response);
        // Mark type 1 and 2 map to the two mark enums. Any other value keeps the mark the bean
        // already had.
        if (response.markHotelType == 1) {
            cacheBean.markHotelType = HotelOrderCacheBean.MarkHotelType.MarkHotelTypeBooking;
        } else if (response.markHotelType == 2) {
            cacheBean.markHotelType = HotelOrderCacheBean.MarkHotelType.MarkHotelTypeAgoda;
        }
    }

    /**
     * 海外房型校验
     */
    public SenderResultModel sendRoomBookingCheckForOverseas(final OverseasHotelOrderCacheBean cacheBean, final HotelDataType hotelDataType, final int hotelId, final HotelRoomInfoViewModel room, final String checkInDate, final String checkOutDate, final boolean checkTodayBeforeDawn, final int roomNum, final boolean roomDetailQuerySuccess) {
        // The overseas booking check uses the same flow as sendRoomBookingCheck. It records no
        // timing, does not raise the count to the room's minimum, and sends no shadow id, supplier
        // context, hour-room flag or vendor member info.
        final ABTListener abtListener = new ABTListener() {
            @Override
            public boolean isCanShow(ABTModel abtModel, SenderResultModel senderResultModel) {
                checkDate(checkInDate, checkOutDate, false, false);
                checkRoomPrice(room, false);
                return true;
            }
        };
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(abtListener, "sendRoomBookingCheckForOverseas");

        if (senderResultModel.isCanSender()) {
            HotelBookCheckRequest businessBean = new HotelBookCheckRequest();

            businessBean.hotelID = hotelId;
            businessBean.roomID = room.roomBasicInfo.roomID;
            businessBean.checkAVID = room.roomBasicInfo.checkAvID;
            businessBean.ratePlanID = room.roomBasicInfo.ratePlanID;
            businessBean.checkInDate = checkInDate;
            businessBean.checkOutDate = checkOutDate;
            businessBean.roomCount = roomNum;
            businessBean.payEType = room.roomBasicInfo.payEType;
            businessBean.subPayType = room.roomBasicInfo.subPayType;
            businessBean.traceRemark = room.traceRemark;
            businessBean.originalOrderID = "";

            if (checkTodayBeforeDawn)
                businessBean.controlBitMap |= 0b0100;
            if (hotelDataType == HotelDataType.WiseHotel)
                businessBean.controlBitMap |= 0b0001;

            // The coupon-refund rule is the same as for domestic rooms: a logged-in member with
            // key 10000 or a positive back amount, or forced true after a successful detail query.
            boolean isCouponRefund = false;
            if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
                if (room.specialRoomTagMap.get(10000) != null) {
                    isCouponRefund = true;
                } else if (room.backAmountViewModel != null && room.backAmountViewModel.price.priceValue > 0) {
                    isCouponRefund = true;
                }
            }

            if (roomDetailQuerySuccess) {
                businessBean.isCouponRefund = true;
            } else {
                businessBean.isCouponRefund = isCouponRefund;
            }

            businessBean.hotelUserInfo = HotelOrderBusinessSender.getHotelUserInfoModel();

            businessBean.roomPriceList = HotelOrderBusinessSender.toTinyPrices(room.roomPriceList);

            // The Sale category adds 0b1000000, the same bit as in the domestic check.
            if (cacheBean.hotelCategoryType == HotelCategoryType.Sale) {
                businessBean.controlBitMap |= 0b1000000;
            }

            BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
            businessRequestEntity.setRequestBean(businessBean);
            // On success the result and pushed response are stored. On any exception a failed
            // result with error code 3 replaces it, just as in the domestic callback.
            ServiceResponeCallback callBack = new ServiceResponeCallback() {
                @Override
                public void onSenderResult(SenderResultModel resultModel) {
                    try {
                        HotelOrderSubmitCheckResultModel result = (HotelOrderSubmitCheckResultModel) resultModel.toJavaBean(HotelOrderSubmitCheckResultModel.class);
                        HotelUtil.checkOrderSubmitResult(result);
                        cacheBean.orderSubmitCheckResultModel = result;
                        pushBookCheckResponse(cacheBean, resultModel);
                    } catch (Exception e) {
                        HotelOrderSubmitCheckResultModel result = (HotelOrderSubmitCheckResultModel) resultModel.toJavaBean(HotelOrderSubmitCheckResultModel.class);
                        result.isSuccess = false;
                        result.errorModel.errorCode = 3;
                        result.errorModel.errorMsg = "发生未知异常，请稍后再试";
                        cacheBean.orderSubmitCheckResultModel = result;
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSenderError(SenderResultModel resultModel) {
                }
            };
            HotelPerformanceStatisticsHelper.getInstance("o_hotel_detail_to_order").addEvent("service_send");
            senderService(senderResultModel, callBack, businessRequestEntity);
        }
        return senderResultModel;
    }
    /*----------------------------------------多房型----------------------------------------*/


    /*----------------------------------------酒店收藏----------------------------------------*/

    /**
     * 保存酒店收藏
     */
    public SenderResultModel sendSaveFavorHotel(final HotelDetailCacheBean cacheBean, final OperateTypeEnum operateType) {
        // isCanShow always returns true, so only the inherited check gates the send.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new ABTListener() {
            @Override
            public boolean isCanShow(ABTModel abtModel, SenderResultModel senderResultModel) {
                return true;
            }
        }, "sendSaveFavorHotel");

        if (senderResultModel.isCanSender()) {
            HotelFavorOperateRequest businessBean = new HotelFavorOperateRequest();
            // Favorites are keyed by the master hotel id and city, not by the hotel id used
            // elsewhere on the page.
            businessBean.cityId = cacheBean.hotelBasicInfoModel.cityID;
            businessBean.hotelID = cacheBean.hotelBasicInfoModel.masterHotelID;
            businessBean.operateType = operateType;

            BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
            businessRequestEntity.setRequestBean(businessBean);
            ServiceResponeCallback callBack = new ServiceResponeCallback() {
                @Override
                public void onSenderResult(SenderResultModel resultModel) {
                    HotelFavorOperateResponse result = (HotelFavorOperateResponse) resultModel
                            .toJavaBean(HotelFavorOperateResponse.class);
                    // hasDealFavorOperation is set only when an answer arrives, so it stays as it
                    // was when the call fails.
                    cacheBean.favorOperationResponseModel = result;
                    cacheBean.hasDealFavorOperation = true;
                    // The local favorite flag is true only for Add. Any other operate type stores
                    // false.
                    HotelUtils.saveFavoriteStatus(cacheBean.hotelBasicInfoModel.masterHotelID, operateType == OperateTypeEnum.Add);

                }

                @Override
                public void onSenderError(SenderResultModel resultModel) {

                }
            };
            senderService(senderResultModel, callBack, businessRequestEntity);
        }
        return senderResultModel;
    }


    /**
     * 获取详情页标签
     */
    public SenderResultModel sendGetDetailPageTag(final HotelDetailCacheBean cacheBean) {

        SenderResultModel baseSenderResultModel = checkValueAndGetSenderResul(new ABTListener() {
            @Override
            public boolean isCanShow(ABTModel abtModel, SenderResultModel senderResultModel) {
                return true;
            }
        }, "sendGetDetailPageTag");
        if (baseSenderResultModel.isCanSender()) {
            // The request carries the hotel, master hotel and brand ids, the dates, the room
            // count, the before-dawn flag and the data/price types.
            DetailPageTagServiceSearchRequest pageTagRequest = buildPageTagRequest(cacheBean);
            BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
            businessRequestEntity.setRequestBean(pageTagRequest);
            ServiceResponeCallback callBack = new ServiceResponeCallback() {

                @Override
                public void onSenderResult(SenderResultModel senderResultModel) {
                    DetailPageTagServiceSearchResponse searchResponse = (DetailPageTagServiceSearchResponse) senderResultModel
                            .toJavaBean(DetailPageTagServiceSearchResponse.class);
                    cacheBean.extendParamsResponse = searchResponse;
                    // The tab list is serialised with fastjson and parsed back as
                    // DetailTagExtendServiceBasicInfoModel, which converts it by matching field
                    // names into a fresh ArrayList.
                    cacheBean.detailPageTagList = new ArrayList<>(JSON.parseArray(JSON.toJSONString(searchResponse.tabBasicInfoList),
                            DetailTagExtendServiceBasicInfoModel.class));
                }

                @Override
                public void onSenderError(SenderResultModel senderResultModel) {

                }
            };
            senderService(baseSenderResultModel, callBack, businessRequestEntity);
        }
        return baseSenderResultModel;
    }

    /**
     * 获取酒店可预订列表
     */
    public SenderResultModel sendGetNearOrSameBrandList(final HotelDetailCacheBean cacheBean, final DetailTagExtendServiceBasicInfoModel tagExtendModel, final String currentPageName, final String preLevelPageId) {

        SenderResultModel baseSenderResultModel = checkValueAndGetSenderResul(new ABTListener() {
            @Override
            public boolean isCanShow(ABTModel abtModel, SenderResultModel senderResultModel) {
                return true;
            }
        }, "sendGetNearOrSameBrandList");

        if (baseSenderResultModel.isCanSender()) {
            HotelListSearchV2Request hotelListSearchV2Request = new HotelListSearchV2Request();
            // Service type 2 with map 1 builds a nearby-hotels request, and map 3 builds a
            // same-brand request. Any other combination sends the request just created with no
            // fields set.
            if (tagExtendModel.serviceType == 2) {
                if (tagExtendModel.serviceMap == 1) {
                    // The nearby request is built by HotelListMainSender in contract form and then
                    // copied into the model form that this sender sends.
                    hotelListSearchV2Request = toModelRequest(HotelListMainSender.buildNearByHotelRequest(cacheBean.hotelBasicInfoModel.cityID, cacheBean.checkInDate, cacheBean.checkOutDate, cacheBean.hotelBasicInfoModel.hotelID, CTCountryType.Domestic, cacheBean.isTodayBeforeDawn, currentPageName, preLevelPageId, 0, null, null, false));
                    hotelListSearchV2Request.sortingInfo.pageSize = 0;
                    // The nearby request's page size is set to 0 and its control add-info is set
                    // to 0b11 (3) after the copy, so these override the builder's values.
                    hotelListSearchV2Request.controlBitMapAddInfo = 0b11;
                } else if (tagExtendModel.serviceMap == 3) {
                    hotelListSearchV2Request = buildSameBrandHotelRequest(cacheBean);
                }
            }
            // The list is emptied before sending, so the page shows no stale hotels while the new
            // answer is pending.
            cacheBean.nearOrSameBrandHotels.clear();
            sendNearOrSameBrandByRequest(cacheBean, hotelListSearchV2Request, baseSenderResultModel);
        }
        return baseSenderResultModel;
    }



    /**
     * 获取更多酒店
     */
    public SenderResultModel sendGetMoreNearOrSameBrandList(final HotelDetailCacheBean cacheBean) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new ABTListener() {
            @Override
            public boolean isCanShow(ABTModel abtModel, SenderResultModel resultModel) {
                return true;
            }
        }, "sendGetMoreNearOrSameBrandList");

        if (senderResultModel.isCanSender()) {
            // The stored request object is advanced in place, for example from page 1 to 2, and
            // then stored again by the shared sender, so the next call continues from the new
            // page.
            HotelListSearchV2Request request = cacheBean.lastNOSBrandRequest;
            request.sortingInfo.pageIndex += 1;
            sendNearOrSameBrandByRequest(cacheBean, request, senderResultModel);
        }
        return senderResultModel;
    }

    /**
     * 刷新更多酒店
     */
    public SenderResultModel sendRefreshNearOrSameBrandList(final HotelDetailCacheBean cacheBean) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new ABTListener() {
            @Override
            public boolean isCanShow(ABTModel abtModel, SenderResultModel resultModel) {
                return true;
            }
        }, "sendRefreshNearOrSameBrandList");

        if (senderResultModel.isCanSender()) {
            // Resends the stored request with its current page index. Duplicate hotels are
            // filtered out on arrival.
            sendNearOrSameBrandByRequest(cacheBean, cacheBean.lastNOSBrandRequest, senderResultModel);
        }
        return senderResultModel;
    }

    /*-----------------------------------------构建酒店可预订列表请求-------------------------------------------*/

    private HotelListSearchV2Request buildSameBrandHotelRequest(final HotelDetailCacheBean mCacheBean) {
        // Asks for hotels of the current hotel's brand in the same city and dates, and hides the
        // current hotel from the results.
        HotelListSearchV2Request request = new HotelListSearchV2Request();
        HotelSearchSetting hotelSearchSettingModel = new HotelSearchSetting();
        hotelSearchSettingModel.cityID = mCacheBean.hotelBasicInfoModel.cityID;
        hotelSearchSettingModel.checkInDate = mCacheBean.checkInDate;
        hotelSearchSettingModel.checkOutDate = mCacheBean.checkOutDate;
        request.searchSetting = hotelSearchSettingModel;
        request.hiddenHotelID = "" + mCacheBean.hotelBasicInfoModel.hotelID;

        ArrayList<HotelQuerySettingModel> hotelQuerySettingList = new ArrayList<>();
        HotelQuerySettingModel hotelQueryModel = new HotelQuerySettingModel();
        // Query item type 3 carries the brand id as a string. sendNearOrSameBrandByRequest looks
        // for this item type to treat a request as a brand page.
        hotelQueryModel.itemType = 3;
        hotelQueryModel.itemValue = "" + mCacheBean.hotelBasicInfoModel.brandID;
        hotelQuerySettingList.add(hotelQueryModel);
        request.hotelQuerySettingList = hotelQuerySettingList;

        // Sub-business type 2 is sent for overseas hotels and 1 for any other data type.
        if (mCacheBean.hotelDataType == HotelDataType.OverseasHotel) {
            request.subBusinessType = 2;
        } else {
            request.subBusinessType = 1;
        }

        BasicFilterSetting sortFilter = new BasicFilterSetting();
        // Paging starts at page 1 with 25 hotels per page, ordered by sort key 4 in ascending
        // direction.
        sortFilter.pageIndex = 1;
        sortFilter.pageSize = 25;
        sortFilter.orderBy = 4;
        sortFilter.direction = BasicDirectionTypeEnum.ASC;
        request.sortingInfo = sortFilter;

        request.clientEnvironmentInfo = HotelOrderBusinessSender.getClientDetailInfo();
        return request;
    }

    /**
     * Builds the tag query from the bean. The hotel, master hotel and brand ids go into a nested
     * basic-info model, and dates, room count, before-dawn and type fields go on the request.
     */
    private DetailPageTagServiceSearchRequest buildPageTagRequest(HotelDetailCacheBean cacheBean) {
        DetailPageTagServiceSearchRequest detailPageTagServiceSearchRequest = new DetailPageTagServiceSearchRequest();
        detailPageTagServiceSearchRequest.cityID = cacheBean.hotelBasicInfoModel.cityID;
        detailPageTagServiceSearchRequest.checkInDate = cacheBean.checkInDate;
        detailPageTagServiceSearchRequest.checkOutDate = cacheBean.checkOutDate;

        DetailTagHotelBasicInfo mDetailTagHotelBasicInfoModel = new DetailTagHotelBasicInfo();
        mDetailTagHotelBasicInfoModel.brandID = cacheBean.hotelBasicInfoModel.brandID;
        mDetailTagHotelBasicInfoModel.hotelID = cacheBean.hotelBasicInfoModel.hotelID;

        detailPageTagServiceSearchRequest.isBeforeDawn = cacheBean.isTodayBeforeDawn;
        detailPageTagServiceSearchRequest.roomNum = cacheBean.quantity;
        mDetailTagHotelBasicInfoModel.masterHotelID = cacheBean.hotelBasicInfoModel.masterHotelID;

        detailPageTagServiceSearchRequest.hotelInfoModel = mDetailTagHotelBasicInfoModel;

        detailPageTagServiceSearchRequest.hotelDataType = cacheBean.hotelBasicInfoModel.hotelDataType;
        detailPageTagServiceSearchRequest.hotelPriceType = cacheBean.hotelBasicInfoModel.hotelAdditionalType;
        return detailPageTagServiceSearchRequest;
    }

    /**
     * Stores the request as lastNOSBrandRequest before sending. The more and refresh calls read it
     * from there.
     */
    private void sendNearOrSameBrandByRequest(final HotelDetailCacheBean cacheBean, HotelListSearchV2Request request, SenderResultModel baseSenderResultModel) {
        cacheBean.lastNOSBrandRequest = request;
        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        businessRequestEntity.setRequestBean(request);
        boolean isBrandPageType = false;
        // A request counts as a brand page when any query item has type 3 and a non-empty value. A
        // null or empty list means it is not a brand page.
        if (request != null && request.hotelQuerySettingList != null && request.hotelQuerySettingList.size() > 0) {
            for (HotelQuerySettingModel temModel : request.hotelQuerySettingList) {
                if (temModel != null && temModel.itemType == 3 && !StringUtil.emptyOrNull(temModel.itemValue)) {
                    isBrandPageType = true;
                    break;
                }
            }
        }
        // Copied to an effectively final local so that the callback can read it.
        boolean finalIsBrandPageType = isBrandPageType;
        ServiceResponeCallback callBack = new ServiceResponeCallback() {
            @Override
            public void onSenderResult(SenderResultModel senderResultModel) {
                HotelListSearchV2Response searchV2Response = (HotelListSearchV2Response) senderResultModel
                        .toJavaBean(HotelListSearchV2Response.class);
                // The list holds the hotels of the responses. A brand-page request for the first
                // page replaces it; later pages, like a nearby request, append each hotel unless it
                // is already in the list.
                ArrayList<WiseHotelInfoViewModel> hotels = WiseHotelInfoViewModel.transResponseModelToViewModelList(searchV2Response.hotelInfoList);
                // The callback reads pageIndex from the same request object that the more call
                // advances in place, so the index is the one current when the answer arrives.
                if (finalIsBrandPageType && request.sortingInfo.pageIndex <= 1) {
                    cacheBean.nearOrSameBrandHotels.clear();
                }
                for (WiseHotelInfoViewModel hotel : hotels) {
                    if (!cacheBean.nearOrSameBrandHotels.contains(hotel)) {
                        cacheBean.nearOrSameBrandHotels.add(hotel);
                    }
                }
                // The server's total, not the hotels held; more pages remain while fewer are held.
                cacheBean.hasNextNOSBrandList = cacheBean.nearOrSameBrandHotels.size() < searchV2Response.recordCount;
                // For example, 25 held hotels against a recordCount of 60 leaves
                // hasNextNOSBrandList true, and 60 held makes it false. The count shown is always
                // the server's total.
                cacheBean.nearOrSameBrandCount = searchV2Response.recordCount;
            }

            @Override
            public void onSenderError(SenderResultModel senderResultModel) {

            }
        };
        senderService(baseSenderResultModel, callBack, businessRequestEntity);
    }

    /*-----------------------------------------酒店可预订列表*-------------------------------------------*/


    public SenderResultModel sendGetHotelDetailMapByUrl(HotelMapPoiCacheBean cacheBean, HashMap<String, String> hashValueOfUrl) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new ABTListener() {
            @Override
            public boolean isCanShow(ABTModel abtModel, SenderResultModel resultModel) {
                return true;
            }
        }, "sendGetHotelDetailMapByUrl");

        // Missing keys become empty strings, so the bean never holds a null name or coordinate
        // from this call.
        String hotelName = "";
        if (hashValueOfUrl.get("hotelName") != null)
            hotelName = hashValueOfUrl.get("hotelName");
        String latitude = "";
        if (hashValueOfUrl.get("latitude") != null)
            latitude = hashValueOfUrl.get("latitude");
        String longitude = "";
        if (hashValueOfUrl.get("longitude") != null)
            longitude = hashValueOfUrl.get("longitude");

        cacheBean.hotelName = hotelName;
        cacheBean.latitude = latitude;
        cacheBean.longitude = longitude;

        // Type 3 becomes 1, and anything other than 1 or 2 also becomes 1. For example, 2 stays 2
        // and 7 becomes 1.
        int hotelDataType = StringUtil.toInt(hashValueOfUrl.get("hotelDataType"));
        if (hotelDataType == 3)
            hotelDataType = 1;
        if (hotelDataType != 1 && hotelDataType != 2)
            hotelDataType = 1;
        cacheBean.hotelDataType = hotelDataType;
        senderResultModel.setUnSync(false);
        return senderResultModel;
    }

    /**
     * 获取点评入口的审核规则
     */
    public SenderResultModel sendGetHotelOrderCommentRule(final HotelDetailCacheBean cacheBean) {
        SenderResultModel baseSenderResultModel = checkValueAndGetSenderResul(new ABTListener() {
            @Override
            public boolean isCanShow(ABTModel abtModel, SenderResultModel senderResultModel) {
                return true;
            }
        }, "sendGetHotelOrderCommentRule");
        if (baseSenderResultModel.isCanSender()) {
            HotelOrderCommentRuleSearchRequest request = new HotelOrderCommentRuleSearchRequest();
            request.hotelID = cacheBean.hotelBasicInfoModel.hotelID;
            // Data type 3 is sent as 1, and every other type is sent unchanged.
            request.hotelDataType = cacheBean.hotelBasicInfoModel.hotelDataType == 3 ? 1 : cacheBean.hotelBasicInfoModel.hotelDataType;
            // Reads the comment total from hotelCommentInfoModel, so the detail answer must have
            // been bound first.
            request.hotelCommentTotal = cacheBean.hotelCommentInfoModel.commentTotal;

            BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
            businessRequestEntity.setRequestBean(request);
            ServiceResponeCallback callBack = new ServiceResponeCallback() {
                @Override
                public void onSenderResult(SenderResultModel senderResultModel) {
                    HotelOrderCommentRuleSearchResponse commentRuleSearchResponse = (HotelOrderCommentRuleSearchResponse) senderResultModel
                            .toJavaBean(HotelOrderCommentRuleSearchResponse.class);
                    // The rule model is created on first use and updated in place afterwards.
                    if (cacheBean.commentRuleModel == null) {
                        cacheBean.commentRuleModel = new HotelCommentRuleViewModel();
                    }
                    setupCommentRule(cacheBean.commentRuleModel, commentRuleSearchResponse);
                }

                @Override
                public void onSenderError(SenderResultModel senderResultModel) {

                }
            };
            senderService(baseSenderResultModel, callBack, businessRequestEntity);
        }
        return baseSenderResultModel;
    }

    /**
     * 绑定点评结果
     *
     * @param hotelCommentRuleViewModel
     * @param commentRuleSearchResponse
     */
    final void setupCommentRule(
            HotelCommentRuleViewModel hotelCommentRuleViewModel,
            HotelOrderCommentRuleSearchResponse commentRuleSearchResponse) {
        // Copies the comment status, order id and message into the view model and derives whether
        // a comment is allowed.
        hotelCommentRuleViewModel.userCommentStatus = commentRuleSearchResponse.userCommentStatus;
        // Only a positive order id is kept. Zero or a negative value such as -5 is stored as 0.
        hotelCommentRuleViewModel.orderId =
                commentRuleSearchResponse.orderID > 0L ? commentRuleSearchResponse.orderID : 0L;
        // Commenting is allowed only for status 1 or 2. Every other status gives false.
        hotelCommentRuleViewModel.isCanComment = hotelCommentRuleViewModel.userCommentStatus == 1 || hotelCommentRuleViewModel.userCommentStatus == 2;
        hotelCommentRuleViewModel.displayMessage = commentRuleSearchResponse.displayMessage;
    }

    /**
     * 获取比价信息
     */
    public SenderResultModel sendGetComparativeInfo(final HotelDetailCacheBean cacheBean) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new ABTListener() {
            @Override
            public boolean isCanShow(ABTModel abtModel, SenderResultModel resultModel) {
                return true;
            }
        }, "sendGetComparativeInfo");

        if (senderResultModel.isCanSender()) {
            VendorComparativeInfoSearchRequest request = new VendorComparativeInfoSearchRequest();
            // The comparison is keyed by master hotel id.
            request.hotelID = cacheBean.hotelBasicInfoModel.masterHotelID;
            request.checkInDate = cacheBean.checkInDate;
            request.checkOutDate = cacheBean.checkOutDate;
            // Only the lowest bit of sortFlag is passed on; for example, sortFlag 3 gives 1 and 2
            // gives 0.
            request.searchFlagBitMap = cacheBean.sortFlag & 0b1;
            request.clientEnvironmentInfo = HotelOrderBusinessSender.getClientDetailInfo();

            // Types 1 and 3 set 0b0001, type 2 sets 0b0010, and any other type sets neither.
            // Before dawn adds 0b0100; for example, an overseas hotel before dawn gives 0b0110,
            // which is 6.
            if (cacheBean.hotelBasicInfoModel.hotelDataType == 1 || cacheBean.hotelBasicInfoModel.hotelDataType == 3) {
                request.searchType |= 0b0001;
            } else if (cacheBean.hotelBasicInfoModel.hotelDataType == 2) {
                request.searchType |= 0b0010;
            }
            if (cacheBean.isTodayBeforeDawn)
                request.searchType |= 0b0100;

            sendGetComparativeInfoByRequest(cacheBean, senderResultModel, request);
        }
        return senderResultModel;
    }

    /**
     * 刷新比价信息
     */
    public SenderResultModel sendRefreshComparativeInfo(final HotelDetailCacheBean cacheBean) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new ABTListener() {
            @Override
            public boolean isCanShow(ABTModel abtModel, SenderResultModel resultModel) {
                return true;
            }
        }, "sendRefreshComparativeInfo");

        if (senderResultModel.isCanSender()) {
            // Resends the stored comparison request unchanged, and it is stored again by the
            // shared sender.
            sendGetComparativeInfoByRequest(cacheBean, senderResultModel, cacheBean.lastComparativeSearchRequest);
        }
        return senderResultModel;
    }

    private void sendGetComparativeInfoByRequest(final HotelDetailCacheBean cacheBean, SenderResultModel senderResultModel, VendorComparativeInfoSearchRequest request) {
        // Stored before sending, so a refresh repeats this exact request.
        cacheBean.lastComparativeSearchRequest = request;
        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        businessRequestEntity.setRequestBean(request);
        ServiceResponeCallback callBack = new ServiceResponeCallback() {
            @Override
            public void onSenderResult(SenderResultModel senderResultModel) {
                VendorComparativeInfoSearchResponse searchResponse = (VendorComparativeInfoSearchResponse) senderResultModel
                        .toJavaBean(VendorComparativeInfoSearchResponse.class);
                cacheBean.comparativeInfo = searchResponse;
                // The compare page reads the answer as hotelCompareViewModel. An existing view
                // model is cleaned and reused rather than replaced, so any holder of that instance
                // sees the new result.
                if (cacheBean.hotelCompareViewModel != null)
                    cacheBean.hotelCompareViewModel.clean();
                else
                    cacheBean.hotelCompareViewModel = new HotelCompareViewModel();
                // The price messages are replaced, not appended, on every answer.
                cacheBean.hotelComparePriceMessageList.clear();
                cacheBean.hotelComparePriceMessageList.addAll(searchResponse.messageList);
                // Result 2 marks no room info and keeps the server's message. Any other result is
                // treated as success.
                if (searchResponse.result == 2) {
                    cacheBean.hotelCompareViewModel.resultType = HotelCompareViewModel.CompareResultType.NoRoomInfo;
                    cacheBean.hotelCompareViewModel.resultMessage = searchResponse.resultMessage;
                } else {
                    // The link opens in an outside browser only when the remark stored under
                    // 150018 equals "T". Any other value, including a missing one, opens the web
                    // view.
                    String s = HotelDBUtils.getSpecialOfferRemark(150018);
                    cacheBean.hotelCompareViewModel.openURLType = "T".equals(s) ? HotelCompareViewModel.OpenURLType.OutBrowserOpen : HotelCompareViewModel.OpenURLType.WebViewOpen;
                    cacheBean.hotelCompareViewModel.compareInfo = HotelDBUtils.getSpecialOfferRemark(150017);
                    cacheBean.hotelCompareViewModel.resultType = HotelCompareViewModel.CompareResultType.Success;
                    cacheBean.hotelCompareViewModel.hotelName = searchResponse.hotelName;
                    cacheBean.hotelCompareViewModel.compareRoomList = HotelCompareBaseRoomViewModel.transResponseModelToViewModelList(searchResponse.hotelBaseRoomInfoList);
                }
            }

            @Override
            public void onSenderError(SenderResultModel senderResultModel) {

            }
        };

        senderService(senderResultModel, callBack, businessRequestEntity);
    }

    /**
     * 获取推荐产品
     */
    public SenderResultModel sendGetOtherRecommendProduct(final HotelDetailCacheBean cacheBean) {
        // The old list is cleared before any check, so the page shows no stale products even when
        // sending is refused.
        if (cacheBean.recommendProductList != null)
            cacheBean.recommendProductList.clear();
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new ABTListener() {
            @Override
            public boolean isCanShow(ABTModel abtModel, SenderResultModel resultModel) {
                return true;
            }
        }, "sendGetOtherRecommendProduct");

        if (senderResultModel.isCanSender()) {

            // Sale-category pages get an empty list and no request, and the result is marked done
            // at once.
            if (cacheBean.hotelCategoryType == HotelCategoryType.Sale) {
                cacheBean.recommendProductList = new ArrayList<>();
                senderResultModel.setUnSync(false);
            } else {
                RecommendProductForBUSearchRequest request = new RecommendProductForBUSearchRequest();
                request.searchSettingModel.cityID = cacheBean.hotelBasicInfoModel.cityID;
                String checkInDate = cacheBean.checkInDate;
                String checkOutDate = cacheBean.checkOutDate;

                // When both dates are set and equal, they are replaced with the current and next
                // date; any other pair is sent as stored.
                if (!StringUtil.emptyOrNull(checkInDate)
                        && !StringUtil.emptyOrNull(checkOutDate)
                        && checkInDate.equals(checkOutDate)) {
                    checkInDate = DateUtil.getCurrentDate();
                    checkOutDate = DateUtil.getNextDate();
                }
                request.searchSettingModel.checkInDate = checkInDate;
                request.searchSettingModel.checkOutDate = checkOutDate;
                request.hotelId = cacheBean.hotelBasicInfoModel.hotelID;
                request.hotelName = cacheBean.hotelBasicInfoModel.hotelName;
                request.cityName = cacheBean.cityName;
                request.recommendType = 64;
                ArrayList<HotelPositionInformation> hotelPositions = new ArrayList<>();
                // Only non-null coordinates of type GD or GG are copied into the position list.
                // Other coordinate types are left out.
                for (BasicCoordinateModel item : cacheBean.hotelActiveInfoModel.coordinateItemList) {
                    if (item != null && (item.coordinateEType == BasicCoordinateTypeEnum.GD || item.coordinateEType == BasicCoordinateTypeEnum.GG)) {
                        HotelPositionInformation hotelPositionModel = new HotelPositionInformation();
                        hotelPositionModel.coordinateEType = item.coordinateEType;
                        hotelPositionModel.latitude = item.latitude;
                        hotelPositionModel.longitude = item.longitude;
                        hotelPositions.add(hotelPositionModel);
                    }
                }
                request.hotelPositionList = hotelPositions;

                BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
                businessRequestEntity.setRequestBean(request);
                ServiceResponeCallback callback = new ServiceResponeCallback() {
                    @Override
                    public void onSenderResult(SenderResultModel senderResultModel) {
                        // Any exception while parsing or converting the answer leaves an empty
                        // list rather than the old one.
                        try {
                            RecommendProductForBUSearchResponse response = (RecommendProductForBUSearchResponse) senderResultModel.toJavaBean(RecommendProductForBUSearchResponse.class);
                            cacheBean.recommendProductList = HotelOrderBusinessSender.getRecommendProductList(response);

                        } catch (Exception e) {
                            //接口异常，设为空list
                            cacheBean.recommendProductList = new ArrayList<>();
                        }
                    }

                    @Override
                    public void onSenderError(SenderResultModel senderResultModel) {

                    }
                };
                senderService(senderResultModel, callback, businessRequestEntity);
            }
        }
        return senderResultModel;
    }

    /**
     * The browse history and the policies view model read the contract form of the detail
     * response; this copies the basic info fields and the policy items they use.
     */
    private static ctrip.android.hotel.contract.HotelDetailSearchV2Response toContractResponse(HotelDetailSearchV2Response result) {
        ctrip.android.hotel.contract.HotelDetailSearchV2Response response = new ctrip.android.hotel.contract.HotelDetailSearchV2Response();
        // Basic info is copied only when the response has it. Policies are appended in their
        // original order.
        if (result.hotelBasicInfoModel != null) {
            response.hotelBasicInfo.masterHotelID = result.hotelBasicInfoModel.masterHotelID;
            response.hotelBasicInfo.hotelName = result.hotelBasicInfoModel.hotelName;
            response.hotelBasicInfo.cityID = result.hotelBasicInfoModel.cityID;
            response.hotelBasicInfo.hotelDataType = result.hotelBasicInfoModel.hotelDataType;
            response.hotelBasicInfo.hotelAdditionalType = result.hotelBasicInfoModel.hotelAdditionalType;
        }
        if (result.hotelPoliciesList != null) {
            for (HotelPolicyInformationModel policyModel : result.hotelPoliciesList) {
                HotelPolicyInformation policy = new HotelPolicyInformation();
                policy.itemType = policyModel.itemType;
                policy.itemTitle = policyModel.itemTitle;
                policy.itemValue = policyModel.itemValue;
                response.hotelPolicies.add(policy);
            }
        }
        return response;
    }

    /**
     * The nearby request is built in its contract form; this sender sends the model form, so the
     * fields the builder sets are copied.
     */
    private static HotelListSearchV2Request toModelRequest(ctrip.android.hotel.contract.HotelListSearchV2Request request) {
        // The fields are assigned by reference, so the model request shares its search setting,
        // filter, sorting and environment objects with the built request.
        HotelListSearchV2Request modelRequest = new HotelListSearchV2Request();
        modelRequest.searchSetting = request.searchSetting;
        modelRequest.queryFilter = request.queryFilter;
        modelRequest.hiddenHotelID = request.hiddenHotelID;
        modelRequest.subBusinessType = request.subBusinessType;
        modelRequest.controlBitMap = request.controlBitMap;
        modelRequest.sortingInfo = request.sortingInfo;
        modelRequest.clientEnvironmentInfo = request.clientEnvironmentInfo;
        modelRequest.clientConfigs = request.clientConfigs;
        // The real service code is carried over along with the fields.
        modelRequest.setRealServiceCode(request.getRealServiceCode());
        return modelRequest;
    }

    /**
     * The booking check request carries the vendor member info in its contract form; the utilities
     * hand out the model form, so the three fields are copied.
     */
    private static HotelVendorMemberInformation toVendorMemberInfo(HotelVendorMemberInformationModel model) {
        // A null model gives an empty info object, so the request's member info is never null.
        HotelVendorMemberInformation info = new HotelVendorMemberInformation();
        if (model != null) {
            info.vendorCode = model.vendorCode;
            info.vendorMemberNo = model.vendorMemberNo;
            info.vendorMemberLevel = model.vendorMemberLevel;
        }
        return info;
    }

    /**
     * The feature-hotel type value that detailCacheBeanSetting treats as an inn.
     */
    private static final int TYPE_HOTEL_FEATURE_INN = 1;

}
