/*
 * Builds hotel-list search requests, sends or binds them, and merges the answers into a
 * HotelListCacheBean that every call reads and writes. The main list goes out through
 * HotelListMainSender for the first page, a refresh, the next page and a widened-distance search.
 * The nearby and recommendation fallback lists work differently: they build a request, place it on
 * the business entity for the caller to send, and use handle methods to merge the answer back. The
 * handlers store lastNearByHotelsRequest, lastMoreRecommendHotelRequest and lastSuccessRequest,
 * and the load-more methods clone these, so each load-more continues from the last handled answer.
 * Most methods first ask ASMUtils for an interface under their own index; when one is returned,
 * the whole call goes to it and the method's own body is skipped.
 */
package ctrip.android.hotel.sender.hotel;

import android.net.Uri;
import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.CloneUtil;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.HotelListSearchV2Request;
import ctrip.android.hotel.contract.HotelListSearchV2Response;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.enumclass.BasicDirectionTypeEnum;
import ctrip.android.hotel.contract.model.BasicFilterSetting;
import ctrip.android.hotel.contract.model.DetailTagExtendServiceBasicInfo;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelListFilter;
import ctrip.android.hotel.contract.model.HotelSearchSetting;
import ctrip.android.hotel.contract.model.HotelVoiceQueryParameter;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelDeviceUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean.HotelListEnterType;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean.ServiceSendLocation;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.android.location.CTCountryType;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.citylist.CityModel;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.sender.SenderResultModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.CtripBusinessBean;
import ctrip.business.util.ListUtil;
import ctrip.foundation.util.Cloner;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps no request state of its own: all state lives in the cache bean passed to each method,
 * apart from the two static page-size values at the end.
 */
public class HotelListSender {

    /**
     * Created lazily by getInstance and not replaced afterwards.
     */
    private static HotelListSender instance;

    private HotelListSender() {

    }

    /**
     * Returns the hook's result when ASMUtils supplies an interface for index 1. Otherwise it
     * creates the instance on the first call and returns that same object on every later call.
     */
    public static HotelListSender getInstance() {
        if (ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 1) != null) {
            return (HotelListSender) ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 1).accessFunc(1, new Object[0], null);
        }
        if (instance == null) {
            instance = new HotelListSender();
        }
        return instance;
    }


    /**
     * 列表首次服务发送
     *
     */
    public HotelListSearchV2Request sendGetHotelList(HotelListCacheBean hotelListCacheBean, int poiExDataSendType, HotelListEnterType hotelListEnterType) {
        if (ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 2) != null) {
            return (HotelListSearchV2Request) ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 2).accessFunc(2, new Object[]{hotelListCacheBean, poiExDataSendType, hotelListEnterType}, this);
        }
        // Dates, filter root and the before-dawn flag all come from the bean, so callers set them
        // on the bean before calling.
        String inputCheckInDate = hotelListCacheBean.checkInDate;
        String inputCheckOutDate = hotelListCacheBean.checkOutDate;
        HotelCommonAdvancedFilterRoot filterRoot = hotelListCacheBean.hotelCommonFilterRoot;
        boolean todayBeforeDawn = hotelListCacheBean.isTodayBeforeDawn;
        // poiExDataSendType is passed through unchanged; the false argument and NORMALLIST match
        // the other list builders in this class.
        HotelListSearchV2Request hotelListSearchV2Request = HotelListMainSender.buildHotelSearchRequest(
                hotelListCacheBean.cityModel, hotelListCacheBean.latitude, hotelListCacheBean.longitude, filterRoot
                , inputCheckInDate, inputCheckOutDate, todayBeforeDawn,
                poiExDataSendType, false, HotelInquireMainCacheBean.ServiceSendLocation.NORMALLIST, hotelListCacheBean);
        // Recorded on the bean before the send, so the send path and later refreshes see the list
        // as the origin.
        hotelListCacheBean.serviceSendLocation = HotelInquireMainCacheBean.ServiceSendLocation.NORMALLIST;
        // extraDistanceInfo survives only the first send after a URL entry. comeFromUrl is read
        // here before it is cleared below; reversing the two steps would always clear the info.
        if (!hotelListCacheBean.comeFromUrl) {
            hotelListCacheBean.extraDistanceInfo = "";
        }
        hotelListCacheBean.comeFromUrl = false;
        // Copied from the bean onto the built request just before it is sent.
        hotelListSearchV2Request.isFirstWalkDriveDistance = hotelListCacheBean.isFirstWalkDriveDistance;
        // The enter type is forwarded as given, and the final false matches every other
        // sendHotelListService call in this class.
        return HotelListMainSender.getInstance().sendHotelListService(hotelListCacheBean,
                hotelListSearchV2Request,
                HotelInquireMainCacheBean.ServiceSendLocation.NORMALLIST, filterRoot, hotelListEnterType, false);
    }

    /**
     * 定位按扩距
     *
     * @param hotelListCacheBean
     * @param poiExDataSendType
     * @return
     */
    public HotelListSearchV2Request sendGetHotelList(HotelListCacheBean hotelListCacheBean, int poiExDataSendType, HotelListEnterType hotelListEnterType, boolean lastAreaRecommend) {
        if (ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 3) != null) {
            // The boolean is handed to the hook boxed as a Byte, 1 for true and 0 for false.
            return (HotelListSearchV2Request) ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 3).accessFunc(3, new Object[]{hotelListCacheBean, poiExDataSendType, hotelListEnterType, new Byte(lastAreaRecommend ? (byte) 1 : (byte) 0)}, this);
        }
        String inputCheckInDate = hotelListCacheBean.checkInDate;
        String inputCheckOutDate = hotelListCacheBean.checkOutDate;
        String gLatitude = hotelListCacheBean.latitude;
        String gLongitude = hotelListCacheBean.longitude;
        HotelCommonAdvancedFilterRoot filterRoot = hotelListCacheBean.hotelCommonFilterRoot;
        boolean todayBeforeDawn = hotelListCacheBean.isTodayBeforeDawn;
        HotelListSearchV2Request hotelListSearchV2Request = HotelListMainSender.buildHotelSearchRequest(
                hotelListCacheBean.cityModel, gLatitude, gLongitude, filterRoot, inputCheckInDate, inputCheckOutDate,
                todayBeforeDawn, poiExDataSendType, false, HotelInquireMainCacheBean.ServiceSendLocation.NORMALLIST,
                hotelListCacheBean);
        // With lastAreaRecommend set, the request is marked with sendLocation 1 and
        // controlBitMapAddInfo 6. Both are written after the builder runs, so they override
        // whatever it set.
        if (lastAreaRecommend) {
            hotelListSearchV2Request.sendLocation = 1;
        }
        if (lastAreaRecommend) {
            hotelListSearchV2Request.controlBitMapAddInfo = 6;
        }

        hotelListCacheBean.serviceSendLocation = HotelInquireMainCacheBean.ServiceSendLocation.NORMALLIST;
        if (!hotelListCacheBean.comeFromUrl) {
            hotelListCacheBean.extraDistanceInfo = "";
        }

        hotelListCacheBean.comeFromUrl = false;
        // Unlike the three-argument overload, this one also clears isFromH5CityGuide.
        hotelListCacheBean.isFromH5CityGuide = false;
        // Only a CURRENT entry with poiExDataSendType 3 sets bit 23 of controlBitMap and
        // isSwitchDistance. A null enter type fails the first test, and CURRENT with type 2 leaves
        // both untouched.
        if (hotelListEnterType != null && hotelListEnterType == HotelListEnterType.CURRENT && poiExDataSendType == 3) {
            hotelListSearchV2Request.controlBitMap |= (1 << 23);
            hotelListSearchV2Request.isSwitchDistance = true;
        }
        // Sent with the same location and filter root as the three-argument overload.
        return HotelListMainSender.getInstance().sendHotelListService(hotelListCacheBean, hotelListSearchV2Request, HotelInquireMainCacheBean.ServiceSendLocation.NORMALLIST, filterRoot, hotelListEnterType, false);
    }

    /**
     * 列表服务发送（地图页）: the list request for the given city, position, filter and dates,
     * sent at once under a new token. The answer is handled into hotelListCacheBean as a list
     * answer; the screen copies the search values into the bean when it succeeds. A null city
     * searches the bean's city. Filters and sort are sent from the bean's hotelCommonFilterRoot,
     * which holds them in this version; filterRoot, sortType and countryType are not read.
     */
    public SenderResultModel sendGetHotelList(HotelListCacheBean hotelListCacheBean, CityModel cityModel, String latitude, String longitude,
                                              HotelAdvancedFilterRoot filterRoot, HotelInquireMainCacheBean.SortTypeOfHotel sortType,
                                              String checkInDate, String checkOutDate, boolean todayBeforeDawn, int poiExDataSendType,
                                              CTCountryType countryType, HotelListEnterType hotelListEnterType) {
        // HotelCity.from converts the CityModel argument into the city type the builder takes.
        HotelCity city = cityModel != null ? HotelCity.from(cityModel) : hotelListCacheBean.cityModel;
        HotelListSearchV2Request hotelListSearchV2Request = HotelListMainSender.buildHotelSearchRequest(
                city, latitude, longitude, hotelListCacheBean.hotelCommonFilterRoot, checkInDate, checkOutDate,
                todayBeforeDawn, poiExDataSendType, false, HotelInquireMainCacheBean.ServiceSendLocation.NORMALLIST,
                hotelListCacheBean);
        hotelListCacheBean.serviceSendLocation = HotelInquireMainCacheBean.ServiceSendLocation.NORMALLIST;
        return sendListRequest(hotelListCacheBean, HotelListMainSender.getInstance().sendHotelListService(hotelListCacheBean,
                hotelListSearchV2Request, HotelInquireMainCacheBean.ServiceSendLocation.NORMALLIST,
                hotelListCacheBean.hotelCommonFilterRoot, hotelListEnterType, false));
    }

    /**
     * Sends a built list request under a new token, for screens that follow the send through a
     * SenderResultModel; the answer is handled into hotelListCacheBean as a list answer.
     */
    public SenderResultModel sendListRequest(final HotelListCacheBean hotelListCacheBean, HotelListSearchV2Request request) {
        // The result model is created with the tag "sendGetHotelList" and returned at once; the
        // answer arrives later through the callback.
        SenderResultModel senderResultModel = HotelSender.getDefaultSenderResultModel("sendGetHotelList");
        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        businessRequestEntity.setRequestBean(request);
        // senderSuccess rebuilds a HotelSOTPResult from the task, so the same handleListResponse
        // used by the main sender can process this answer.
        HotelSender.senderService(senderResultModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int requestIndex) {
                HotelSOTPResult result = new HotelSOTPResult();
                result.token = senderTask.getToken();
                // requestIndex picks this request's entry in the task's parallel request and
                // response arrays.
                result.requestEntity = senderTask.getRequestEntityArr()[requestIndex];
                result.responseEntity = senderTask.getResponseEntityArr()[requestIndex];
                result.responseBean = result.responseEntity.getResponseBean();
                // handleListResponse runs first because it decides whether this request becomes
                // lastSuccessRequest. The check below compares by reference, so only this exact
                // request object counts, not an equal copy.
                HotelListMainSender.getInstance().handleListResponse(hotelListCacheBean, result, ServiceSendLocation.NORMALLIST, false);
                // The answer is kept only when it was taken as the list's answer.
                if (hotelListCacheBean.lastSuccessRequest == result.requestEntity.getRequestBean()) {
                    hotelListCacheBean.lastResponse = (HotelListSearchV2Response) result.responseBean;
                }
                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int requestIndex) {
                // A failed send only returns false; the bean is left unchanged.
                return false;
            }
        }, businessRequestEntity);
        return senderResultModel;
    }

    /**
     * 从H5跳入列表
     *
     */
    public HotelListSearchV2Request sendGetHotelListFromUrl(HotelListCacheBean hotelListCacheBean, Uri uriData) {
        if (ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 4) != null) {
            return (HotelListSearchV2Request) ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 4).accessFunc(4, new Object[]{hotelListCacheBean, uriData}, this);
        }
        // poiExDataSendType is 2 when the bean's enterType is LOCATION and 1 for every other type.
        // The enter type is passed as null, which skips the CURRENT-only distance switch in the
        // four-argument overload.
        return sendGetHotelList(hotelListCacheBean, hotelListCacheBean.enterType == HotelListEnterType.LOCATION ? 2 : 1, null);
    }

    /**
     * 在cachebean直接取出上次request，刷新显示
     *
     */
    public HotelListSearchV2Request sendRefreshHotelList(HotelListCacheBean hotelListCacheBean) {
        if (ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 5) != null) {
            return (HotelListSearchV2Request) ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 5).accessFunc(5, new Object[]{hotelListCacheBean}, this);
        }
        // A stored lastRequest is sent again as it is, without being rebuilt from the bean.
        if (hotelListCacheBean.lastRequest != null) {
            ServiceSendLocation sendLocation = ServiceSendLocation.NORMALLIST;
            // INQUIREMAIN is kept only when the stored request is on page 1 and the bean's last
            // send location was INQUIREMAIN. A page-2 request, or any other location, goes out as
            // NORMALLIST.
            if (hotelListCacheBean.lastRequest.sortingInfo.pageIndex == 1
                    && hotelListCacheBean.serviceSendLocation == ServiceSendLocation.INQUIREMAIN) {
                sendLocation = ServiceSendLocation.INQUIREMAIN;
            }
            return HotelListMainSender.getInstance().sendHotelListService(hotelListCacheBean, hotelListCacheBean.lastRequest,
                    sendLocation, hotelListCacheBean.hotelCommonFilterRoot,
                    null, false);
        }
        // With no stored request, the method falls back to the widened-distance request, which is
        // only built and returned, not sent.
        return sendGetHotelListExpandDistance(hotelListCacheBean);
    }

    /**
     * 加载下一页列表数据
     *
     */
    public HotelListSearchV2Request sendSearchMoreHotelList(HotelListCacheBean hotelListCacheBean) {
        if (ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 6) != null) {
            return (HotelListSearchV2Request) ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 6).accessFunc(6, new Object[]{hotelListCacheBean}, this);
        }
        // The next page starts from a clone of the last successful request, so the stored request
        // is not altered by the page changes below.
        HotelListSearchV2Request hotelListSearchRequest = CloneUtil.cloneHotelListSearchV2Request(hotelListCacheBean.lastSuccessRequest);
        // When the last successful request asked for defaultPageSize (50), the index is recomputed
        // from the hotels loaded so far, counted in units of loadPageSize (25).
        if (hotelListSearchRequest.sortingInfo.pageSize == defaultPageSize) {
            // Worked values: 10 loaded gives 10/25 = 0, so index 1. 50 loaded gives 2 with no
            // remainder, so index 3. 60 loaded gives 2 with remainder 10, so index 2 + 2 = 4.
            int loadedCount = hotelListCacheBean.hotelList.size() + hotelListCacheBean.hotelListOfGHI.size();
            if (loadedCount / loadPageSize == 0) {//如果总页数不足滑动加载倍数
                hotelListSearchRequest.sortingInfo.pageIndex = loadedCount / loadPageSize + 1;
            } else if (loadedCount % loadPageSize == 0) {//如果整除，说明之前上拉请求刷新的页数恰好有loadPageSize数目的酒店
                hotelListSearchRequest.sortingInfo.pageIndex = loadedCount / loadPageSize + 1;
            } else {
                hotelListSearchRequest.sortingInfo.pageIndex = loadedCount / loadPageSize + 2;
            }
        } else {
            // Any other page size, including 0, just advances the cloned index by one, e.g. from 2
            // to 3.
            hotelListSearchRequest.sortingInfo.pageIndex++;//页码加1
        }
        // The page size of the last successful request is kept only when it is positive and the
        // index is past the first page. Otherwise the page size is cleared to 0. In the 50-size
        // branch the index is counted in units of 25, so a computed index of 3 or 4 goes out with
        // a page size of 25.
        if (hotelListCacheBean.lastSuccessRequest != null &&
                hotelListSearchRequest.sortingInfo.pageIndex > 1 && hotelListCacheBean.lastSuccessRequest.sortingInfo.pageSize > 0) {
            hotelListSearchRequest.sortingInfo.pageSize = hotelListCacheBean.lastSuccessRequest.sortingInfo.pageSize == defaultPageSize ? loadPageSize : hotelListCacheBean.lastSuccessRequest.sortingInfo.pageSize;
        } else {
            clearPageSize(hotelListSearchRequest);
        }
        // The bean's current filter root is passed alongside the cloned request, under NORMALLIST.
        return HotelListMainSender.getInstance().sendHotelListService(hotelListCacheBean, hotelListSearchRequest, ServiceSendLocation.NORMALLIST
                , hotelListCacheBean.hotelCommonFilterRoot, null, false);
    }

    public void assignCacheBeanWithRequestBean(HotelListCacheBean hotelListCacheBean, CtripBusinessBean businessBean,
                                               CtripBusinessBean responseBean, ArrayList<HotelVoiceQueryParameter> hotelQueryStrings) {
        if (ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 7) != null) {
            ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 7).accessFunc(7, new Object[]{hotelListCacheBean, businessBean, responseBean, hotelQueryStrings}, this);
            return;
        }
        // The business bean is cast directly, so any other type passed here throws
        // ClassCastException.
        HotelListSearchV2Request hotelListRequest = (HotelListSearchV2Request) businessBean;
        // The city is replaced by a new HotelCity, or cleaned in place, before anything is read
        // from the request.
        if (hotelListCacheBean.cityModel == null) {
            hotelListCacheBean.cityModel = new HotelCity();
        } else {
            hotelListCacheBean.cityModel.clean();
        }
        // A missing filter root is replaced by the default root, so the bean always has a non-null
        // root after this step.
        if (hotelListCacheBean.hotelCommonFilterRoot == null) {
            hotelListCacheBean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getDefaultFilterRoot();//常用筛选器
        } else {
            hotelListCacheBean.hotelCommonFilterRoot.resetFilterGroup();//重置所有值
        }
        // cityID stays 0 when the request has no searchSetting, and the bean's dates are then left
        // as they were.
        int cityID = 0;
        if (hotelListRequest.searchSetting != null) {
            hotelListCacheBean.checkInDate = hotelListRequest.searchSetting.checkInDate;
            hotelListCacheBean.checkOutDate = hotelListRequest.searchSetting.checkOutDate;
            cityID = hotelListRequest.searchSetting.cityID;
        }
        // HotelDBUtils looks the ID up; a null result leaves the cleared city in place.
        HotelCity dbCity = HotelDBUtils.getCityModelByCityId(cityID);
        // 数据库中查询到了，再使用（防止找不到）
        if (dbCity != null) {
            hotelListCacheBean.cityModel = dbCity;
        }
        // The new-city filter root and the voice query are applied only when the resulting city
        // has a non-zero ID. The root handed in is the one just created or reset above.
        if (hotelListCacheBean.cityModel.cityID != 0) {//切换新城市
            hotelListCacheBean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(hotelListCacheBean.hotelCommonFilterRoot, hotelListCacheBean.cityModel);
            // Voice coordinates are applied only to non-overseas hotels, so an overseas city keeps
            // the bean's existing latitude, longitude and enterType.
            if (!hotelListCacheBean.isOverseasHotel()) {
                applyVoiceQuery(hotelListCacheBean, hotelQueryStrings);
            }
        }
    }

    private void applyVoiceQuery(HotelListCacheBean hotelListCacheBean, ArrayList<HotelVoiceQueryParameter> hotelQueryStrings) {
        if (ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 8) != null) {
            ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 8).accessFunc(8, new Object[]{hotelListCacheBean, hotelQueryStrings}, this);
            return;
        }
        // Both values are overwritten by each later matching parameter, so the last non-empty
        // match in the list wins.
        String[] splitData = null;
        // With no matching parameter, enterType ends as CITY_CENTER and the coordinates are left
        // unchanged.
        HotelListEnterType enterType = HotelListEnterType.CITY_CENTER;
        for (HotelVoiceQueryParameter parameterHotel : hotelQueryStrings) {
            if (parameterHotel != null) {
                int queryType = parameterHotel.queryType;
                switch (queryType) {
                    // Query types 7, 8, 14 and 16 mark a landmark search and 17 a location search.
                    // Other types and null entries are skipped, and so is a match with an empty
                    // value.
                    case 7:
                    case 8:
                    case 14:
                    case 16:
                        if (!StringUtil.emptyOrNull(parameterHotel.queryValue)) {
                            splitData = splitCoordinates(parameterHotel.queryValue);
                            enterType = HotelListEnterType.LANDMARK;
                        }
                        break;
                    case 17:
                        if (!StringUtil.emptyOrNull(parameterHotel.queryValue)) {//非空
                            splitData = splitCoordinates(parameterHotel.queryValue);
                            enterType = HotelListEnterType.LOCATION;
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // Coordinates are written only when the winning value split into exactly two parts.
        // enterType below is written either way, so a value such as "1|2|3" changes the type but
        // not the position.
        if (splitData != null && splitData.length == 2) {
            hotelListCacheBean.latitude = splitData[0];
            hotelListCacheBean.longitude = splitData[1];
        }
        hotelListCacheBean.enterType = enterType;
    }

    /**
     * Splits "lat|lng" on the pipe. "31.2|121.4" gives {"31.2", "121.4"}, while an empty string,
     * "1|2|3" or "1|" gives null.
     */
    private static String[] splitCoordinates(String coordinate) {
        if (ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 9) != null) {
            return (String[]) ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 9).accessFunc(9, new Object[]{coordinate}, null);
        }
        String[] coordinates = null;
        if (!TextUtils.isEmpty(coordinate)) {
            // The pipe is escaped because String.split takes a regular expression, in which a bare
            // "|" would match the empty string. Trailing empty parts are dropped, so "1|" yields a
            // single part.
            coordinates = coordinate.split("\\|");
            if (coordinates.length != 2) {
                coordinates = null;
            }
        }
        return coordinates;
    }

    /**
     * 附近酒店列表请求
     */
    public HotelListSearchV2Request sendGetNearbyHotelsFromList(HotelListCacheBean hotelListCacheBean, int hotelId, CTCountryType ctCountryType, boolean todayBeforeDawn, String latitude, String longitude) {
        if (ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 10) != null) {
            return (HotelListSearchV2Request) ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 10).accessFunc(10, new Object[]{hotelListCacheBean, hotelId, ctCountryType, new Byte(todayBeforeDawn ? (byte) 1 : (byte) 0), latitude, longitude}, this);
        }
        // Price and star filters are read from the bean's common filter root and passed to the
        // builder separately, next to the root itself.
        List<HotelCommonFilterData> priceAndStarList = FilterUtils.getPriceStarFilterData(hotelListCacheBean.hotelCommonFilterRoot);
        HotelListSearchV2Request nearbyRequest;
        // cityId stays 0 when the bean has no city.
        int cityId = 0;
        if (hotelListCacheBean.cityModel != null) {
            cityId = hotelListCacheBean.cityModel.cityID;
        }
        // Long/short rent searches use the rent dates instead of checkInDate and checkOutDate, and
        // are tagged through sourceFromTag. Otherwise the two builder calls are identical.
        if (hotelListCacheBean.isLongShortRent) {
            nearbyRequest = HotelListMainSender.buildNearByHotelRequest(cityId,
                    hotelListCacheBean.rentCheckInDate, hotelListCacheBean.rentCheckOutDate, hotelId,
                    ctCountryType, todayBeforeDawn, latitude, longitude, 0, priceAndStarList, hotelListCacheBean.hotelCommonFilterRoot
                    , hotelListCacheBean.isSelectedByUser);
            nearbyRequest.sourceFromTag = "hotel_long_short_rent";
        } else {
            nearbyRequest = HotelListMainSender.buildNearByHotelRequest(cityId,
                    hotelListCacheBean.checkInDate, hotelListCacheBean.checkOutDate, hotelId,
                    ctCountryType, todayBeforeDawn, latitude, longitude, 0, priceAndStarList, hotelListCacheBean.hotelCommonFilterRoot
                    , hotelListCacheBean.isSelectedByUser);
        }
        // Set after the builder runs, so controlBitMapAddInfo is always 1 on this request.
        nearbyRequest.controlBitMapAddInfo = 1;
        // mapType is 2 for a city that HotelUtils.isOverseasCity accepts, and 0 otherwise.
        if (HotelUtils.isOverseasCity(hotelListCacheBean.cityModel)) {
            nearbyRequest.mapType = 2;
        } else {
            nearbyRequest.mapType = 0;
        }
        nearbyRequest.relatedTraceId = hotelListCacheBean.relatedTraceId;
        // Tax-price AB results are appended into the request's own abtResults list.
        HotelUtils.addTaxPriceAbResults(hotelListCacheBean.isOverseasHotel(), cityId, nearbyRequest.abtResults);
        // The request is only bound to the business entity and returned. The caller sends it, and
        // handleNearbyHotels processes its answer.
        BusinessRequestEntity.getInstance().setRequestBean(nearbyRequest);
        return nearbyRequest;
    }

    /**
     * 附近酒店列表响应
     */
    public void handleNearbyHotels(HotelListCacheBean hotelListCacheBean, HotelSOTPResult hotelSOTPResult) {
        if (ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 11) != null) {
            ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 11).accessFunc(11, new Object[]{hotelListCacheBean, hotelSOTPResult}, this);
            return;
        }
        // Anything other than a HotelListSearchV2Response, including a null result, leaves the
        // bean untouched.
        if (hotelSOTPResult != null && hotelSOTPResult.responseEntity != null && hotelSOTPResult.responseEntity.getResponseBean() instanceof HotelListSearchV2Response) {
            HotelListSearchV2Response hotelListSearchResponse = (HotelListSearchV2Response) hotelSOTPResult.responseEntity.getResponseBean();
            hotelListCacheBean.setServiceTraceLogId(hotelListSearchResponse.head.traceId);
            hotelListCacheBean.nearbyHotelsList.clear();
            boolean isEnglishFilterNode = FilterUtils.isEnglishFilterNode(hotelListCacheBean.hotelCommonFilterRoot);
            // The converted list is deduplicated by HotelListMainSender.distinctList against the
            // bean, and every remaining entry is flagged as a compensation hotel.
            hotelListCacheBean.nearbyHotelsList = WiseHotelInfoViewModel.transResponseModelToViewModelList(hotelListSearchResponse.hotelInfoList, false, null, 0, isEnglishFilterNode, hotelListSearchResponse.poiExStatus);
            hotelListCacheBean.nearbyHotelsList = HotelListMainSender.getInstance().distinctList(hotelListCacheBean, hotelListCacheBean.nearbyHotelsList);
            for (WiseHotelInfoViewModel viewModel : hotelListCacheBean.nearbyHotelsList) {
                viewModel.isCompensateHotel = true;
            }
            //再次请求时页数也会再次从第一页开始计算
            hotelListCacheBean.nearbyHotelCurrentPageData.clear();
            hotelListCacheBean.nearbyHotelCurrentPageData.addAll(hotelListCacheBean.nearbyHotelsList);
            // Compares the server's recordCount with the deduplicated count: 30 records with 20
            // kept gives true, and 20 with 20 gives false.
            hotelListCacheBean.hasMoreHotel = hotelListSearchResponse.recordCount > hotelListCacheBean.nearbyHotelsList.size();
            // Stored so that sendSearchMoreNearByHotelList can clone it; paging restarts at 1
            // here.
            hotelListCacheBean.lastNearByHotelsRequest = (HotelListSearchV2Request) hotelSOTPResult.requestEntity.getRequestBean();
            hotelListCacheBean.moreNearByHotelsTotal = hotelListSearchResponse.recordCount;
            hotelListCacheBean.nearbyHotelCurrentPageIndex = 1;
            // When several filters have type 6, the last one's subItems win. With none,
            // removedFilters keeps its previous value.
            for (HotelListFilter listFilter : hotelListSearchResponse.filters) {
                if (listFilter.type == 6) {
                    //被剔除的筛选项
                    hotelListCacheBean.removedFilters = listFilter.filter.subItems;
                }
            }
        }
    }

    /**
     * 列表兜底加载补偿推荐酒店
     */
    public HotelListSearchV2Request sendSearchRecommendHotelList(HotelListCacheBean hotelListCacheBean) {
        if (ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 12) != null) {
            return (HotelListSearchV2Request) ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 12).accessFunc(12, new Object[]{hotelListCacheBean}, this);
        }
        Cloner cloner = new Cloner();
        // The recommendation search reuses the last successful list request as its base. It is
        // cloned so the stored request stays untouched.
        HotelListSearchV2Request request = (HotelListSearchV2Request) cloner.clone(hotelListCacheBean.lastSuccessRequest);
        request.sortingInfo.pageIndex = 1;
        // Bit 7 is set only for overseas hotels whose bean does not already ask for last-page
        // recommendations. Bit 13 is then cleared in every case.
        if (hotelListCacheBean.isOverseasHotel() && !hotelListCacheBean.needLastPageRecommend) {
            request.controlBitMap = request.controlBitMap | (1 << 7);
        }
        request.controlBitMap = request.controlBitMap & (~(1 << 13));
        request.controlBitMapAddInfo = 5;
        // Every hotel already shown, plus the compensation hotels of earlier dimensions, is listed
        // here so they can be left out of the results.
        request.hiddenHotelID = buildHiddenHotelIds(hotelListCacheBean);
        clearPageSize(request);
        request.clientEnvironmentInfo = HotelDeviceUtils.INSTANCE.getDeviceInfo();
        // The filter for the current compensation dimension is used only while the index is inside
        // the list. Past its end, the clone keeps whatever filter it already carried.
        if (hotelListCacheBean.notUniqueSearchCurrentIndex < hotelListCacheBean.notUniqueSearchFilterString.size()) {
            request.searchCompensationFilter = hotelListCacheBean.notUniqueSearchFilterString.get(hotelListCacheBean.notUniqueSearchCurrentIndex);
        }
        request.relatedTraceId = hotelListCacheBean.relatedTraceId;
        Map<String, Object> logMap = new HashMap<>();
        // The dimension is logged one-based: index 0 logs as compensation 1.
        logMap.put("compensation", hotelListCacheBean.notUniqueSearchCurrentIndex + 1);
        logMap.put("pageIndex", request.sortingInfo.pageIndex);
        logMap.put("relatedTraceId", request.relatedTraceId);
        HotelActionLogUtil.logTrace("htl_search_compensation_request", logMap);
        // Bound for the caller to send; handleRecommendHotelList processes the answer.
        return bindRequest(request);
    }

    private String buildHiddenHotelIds(HotelListCacheBean hotelListCacheBean) {
        if (ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 13) != null) {
            return (String) ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 13).accessFunc(13, new Object[]{hotelListCacheBean}, this);
        }
        // IDs are joined with commas. For example, listed hotels 101 and 102 plus, at index 1, a
        // compensation list holding hotel 201 give "101,102,201".
        StringBuilder hiddenHotelIds = new StringBuilder();
        for (WiseHotelInfoViewModel wiseHotelInfoViewModel : hotelListCacheBean.hotelList) {
            if (wiseHotelInfoViewModel != null && wiseHotelInfoViewModel.hotelBasicInfo != null) {
                hiddenHotelIds.append(wiseHotelInfoViewModel.hotelBasicInfo.hotelID).append(",");
            }
        }
        // Only dimensions before the current index contribute, and only those that have a slot in
        // notUniqueSearchHotelList. At index 0, just the main list is used.
        for (int i = 0; i < hotelListCacheBean.notUniqueSearchCurrentIndex; i++) {
            if (!CollectionUtils.isListEmpty(hotelListCacheBean.notUniqueSearchHotelList)) {
                if (i < hotelListCacheBean.notUniqueSearchHotelList.size()) {
                    List<WiseHotelInfoViewModel> compensationList = hotelListCacheBean.notUniqueSearchHotelList.get(i);
                    if (!CollectionUtils.isListEmpty(compensationList)) {
                        for (WiseHotelInfoViewModel wiseHotelInfoViewModel : compensationList) {
                            hiddenHotelIds.append(wiseHotelInfoViewModel.hotelBasicInfo.hotelID).append(",");
                        }
                    }
                }
            }
        }
        // Drops the trailing comma; with no IDs, the result is the empty string.
        if (hiddenHotelIds.length() > 0 && hiddenHotelIds.toString().contains(",")) {
            return hiddenHotelIds.substring(0, hiddenHotelIds.length() - 1);
        }
        return "";
    }

    /**
     * 加载更多补偿推荐酒店
     */
    public HotelListSearchV2Request sendSearchMoreRecommendMoreHotelList(HotelListCacheBean hotelListCacheBean) {
        if (ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 14) != null) {
            return (HotelListSearchV2Request) ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 14).accessFunc(14, new Object[]{hotelListCacheBean}, this);
        }
        Cloner cloner = new Cloner();
        // Continues the current dimension from the request stored by handleRecommendHotelList,
        // keeping its filter and hidden IDs.
        HotelListSearchV2Request request = (HotelListSearchV2Request) cloner.clone(hotelListCacheBean.lastMoreRecommendHotelRequest);
        // Only the page index moves on, e.g. from 1 to 2.
        request.sortingInfo.pageIndex++;
        Map<String, Object> logMap = new HashMap<>();
        logMap.put("compensation", hotelListCacheBean.notUniqueSearchCurrentIndex + 1);
        logMap.put("pageIndex", request.sortingInfo.pageIndex);
        logMap.put("relatedTraceId", request.relatedTraceId);
        HotelActionLogUtil.logTrace("htl_search_compensation_request", logMap);
        return bindRequest(request);
    }

    /**
     * 兜底加载更多请求
     */
    public HotelListSearchV2Request sendSearchMoreNearByHotelList(HotelListCacheBean hotelListCacheBean) {
        if (ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 15) != null) {
            return (HotelListSearchV2Request) ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 15).accessFunc(15, new Object[]{hotelListCacheBean}, this);
        }
        Cloner cloner = new Cloner();
        // Continues from the request stored by the nearby handlers. The clone gets service code
        // "17100501", the next page index, and the bean's nearby IDs as preHotelIds.
        HotelListSearchV2Request request = (HotelListSearchV2Request) cloner.clone(hotelListCacheBean.lastNearByHotelsRequest);
        request.setRealServiceCode("17100501");
        request.sortingInfo.pageIndex++;
        request.sortingInfo.preHotelIds = hotelListCacheBean.getNearByHotelIds();
        // Binding goes through sendGetMoreNearByHotelList, so that method's own hook applies as
        // well.
        return sendGetMoreNearByHotelList(hotelListCacheBean, request);
    }

    private HotelListSearchV2Request bindRequest(HotelListSearchV2Request request) {
        if (ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 16) != null) {
            return (HotelListSearchV2Request) ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 16).accessFunc(16, new Object[]{request}, this);
        }
        // The request is set on the entity from BusinessRequestEntity.getInstance() and returned
        // unchanged for the caller to send.
        BusinessRequestEntity.getInstance().setRequestBean(request);
        return request;
    }

    // 更多推荐酒店SOTP响应
    public void handleRecommendHotelList(HotelListCacheBean hotelListCacheBean, HotelSOTPResult sotpServiceHelper) {
        if (ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 17) != null) {
            ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 17).accessFunc(17, new Object[]{hotelListCacheBean, sotpServiceHelper}, this);
            return;
        }
        if (sotpServiceHelper != null && sotpServiceHelper.responseEntity != null
                && sotpServiceHelper.responseEntity.getResponseBean() != null &&
                sotpServiceHelper.responseEntity.getResponseBean() instanceof HotelListSearchV2Response) {
            // The request bean is read back from the result, to learn which page of which
            // dimension this answer belongs to.
            HotelListSearchV2Request request = (HotelListSearchV2Request) sotpServiceHelper.requestEntity.getRequestBean();
            HotelListSearchV2Response response = (HotelListSearchV2Response) sotpServiceHelper.responseEntity.getResponseBean();
            hotelListCacheBean.moreRecommendHotelTotal = response.recordCount;
            boolean isEnglishFilterNode = FilterUtils.isEnglishFilterNode(hotelListCacheBean.hotelCommonFilterRoot);
            ArrayList<WiseHotelInfoViewModel> hotelList = WiseHotelInfoViewModel.transResponseModelToViewModelList(
                    response.hotelInfoList, false, hotelListCacheBean.positionDistanceFrom, 0, isEnglishFilterNode, response.poiExStatus);
            for (WiseHotelInfoViewModel viewModel : hotelList) {
                viewModel.isCompensateHotel = true;
            }
            // Counted before deduplication; this raw size, not the kept size, feeds hasMoreHotel
            // below.
            int recommendHotelListSize = 0;
            // 本页数据量
            if (!CollectionUtils.isListEmpty(hotelList)) {
                recommendHotelListSize = hotelList.size();
            }
            // distinctAllList removes hotels the bean already holds; only the kept ones are added
            // to the dimension's cache.
            ArrayList<WiseHotelInfoViewModel> distinctHotelList = HotelListMainSender.getInstance().distinctAllList(hotelListCacheBean, hotelList);
            int resultSize = 0;
            int currentHotelSize = 0;
            int firstPageIndex = 1;
            // The first page of the first dimension starts a fresh recommendation run. Headers,
            // per-dimension lists and removed filters for dimensions 0 to 2 are cleared. After the
            // clear the list is empty, so three new empty lists are added.
            if (hotelListCacheBean.notUniqueSearchCurrentIndex == 0 && request.sortingInfo.pageIndex == firstPageIndex) {
                hotelListCacheBean.notUniqueHeaderDescriptions.clear();
                hotelListCacheBean.notUniqueSearchHotelList.clear();
                // 保证三个维度,直接用空数据填充
                if (3 > hotelListCacheBean.notUniqueSearchHotelList.size()) {
                    int supplementSize = 3 - hotelListCacheBean.notUniqueSearchHotelList.size();
                    for (int i = 0; i < supplementSize; i++) {
                        ArrayList<WiseHotelInfoViewModel> sotpData = new ArrayList<>();
                        hotelListCacheBean.notUniqueSearchHotelList.add(sotpData);
                    }
                }
                for (int i = 0; i < hotelListCacheBean.notUniqueSearchHotelList.size(); i++) {
                    hotelListCacheBean.notUniqueSearchHotelList.get(i).clear();
                }
                // 清除被剔除的筛选项
                for (int i = 0; i < 3; i++) {
                    if (hotelListCacheBean.notUniqueRemovedFilters.containsKey(String.valueOf(i))) {
                        hotelListCacheBean.notUniqueRemovedFilters.remove(String.valueOf(i));
                    }
                }
            }
            // An index at or past the list size, e.g. 3 after three dimensions, reports no more
            // hotels and caches nothing.
            if (hotelListCacheBean.notUniqueSearchCurrentIndex < hotelListCacheBean.notUniqueSearchHotelList.size()) {
                ArrayList<WiseHotelInfoViewModel> sotpData = hotelListCacheBean.notUniqueSearchHotelList.get(hotelListCacheBean.notUniqueSearchCurrentIndex);
                // 根据当前页缓存数据计算本页有效数据
                int totalHotelNum = sotpData != null ? sotpData.size() : 0;
                currentHotelSize = recommendHotelListSize + totalHotelNum;
                resultSize = currentHotelSize;
                // Example: a total of 40, with 25 cached and 15 new, gives 40, which is not below
                // 40, so both flags turn false and the dimension ends. A sum of 0 is also treated
                // as no more.
                hotelListCacheBean.hasMoreHotel = currentHotelSize != 0 && currentHotelSize < hotelListCacheBean.moreRecommendHotelTotal;
                hotelListCacheBean.hasMoreRecommentHotel = hotelListCacheBean.hasMoreHotel;
                // 添加本页数据到当前页缓存中
                if (sotpData == null) {
                    sotpData = new ArrayList<>();
                }
                // The deduplicated hotels are appended to the dimension's list in place.
                // currentHotelSize then holds the merged count, which is logged as the
                // after-distinct count.
                sotpData.addAll(distinctHotelList);
                currentHotelSize = sotpData.size();
            } else {
                hotelListCacheBean.hasMoreHotel = false;
                hotelListCacheBean.hasMoreRecommentHotel = false;
            }
            // Stores the page index of the request that was just answered.
            hotelListCacheBean.hotelListMoreRecommendPageIndex = request.sortingInfo.pageIndex;
            // 请求结束打印补偿信息日志
            Map<String, Object> logMap = new HashMap<>();
            logMap.put("compensationtitle", response.optimizationSearchDescription);
            logMap.put("compensation", hotelListCacheBean.notUniqueSearchCurrentIndex + 1);
            logMap.put("pageIndex", hotelListCacheBean.hotelListMoreRecommendPageIndex);
            logMap.put("currenthotelcount", resultSize);
            logMap.put("currentafterdistinchotelcount", currentHotelSize);
            logMap.put("recordCount", hotelListCacheBean.moreRecommendHotelTotal);
            logMap.put("has more", hotelListCacheBean.hasMoreHotel);
            HotelActionLogUtil.logTrace("htl_search_compensation_response", logMap);
            // Kept as the base that sendSearchMoreRecommendMoreHotelList clones for the next page.
            hotelListCacheBean.lastMoreRecommendHotelRequest = request;
            // Removed filters are stored per dimension under the string form of the current index,
            // e.g. "1".
            for (HotelListFilter listFilter : response.filters) {
                if (listFilter.type == 6) {
                    ArrayList<HotelCommonFilterItem> removedFilters = new ArrayList<>(listFilter.filter.subItems);
                    hotelListCacheBean.notUniqueRemovedFilters.put(String.valueOf(hotelListCacheBean.notUniqueSearchCurrentIndex), removedFilters);
                }
            }
            hotelListCacheBean.moreRecommendHotelPosotionModel = response.currentPosotion;
            hotelListCacheBean.setServiceTraceLogId(response.head.traceId);
            // The trace map is keyed by the integer index, while the removed filters above use its
            // string form.
            hotelListCacheBean.notUniqueFilterMapForTrace.put(hotelListCacheBean.notUniqueSearchCurrentIndex, request.searchCompensationFilter);
            hotelListCacheBean.searchCompensationFilter = request.searchCompensationFilter;
            // 打印补偿酒店结果
            HotelLogUtil.logRecommendHotelExposedTrace(hotelListCacheBean, true, hotelListCacheBean.notUniqueSearchCurrentIndex, request.searchCompensationFilter);
            // A header is appended on the first page of a dimension, and again on the page where
            // it runs out. A dimension that ends on page 1 adds a single header.
            if (!hotelListCacheBean.hasMoreRecommentHotel || request.sortingInfo.pageIndex == firstPageIndex) {
                hotelListCacheBean.notUniqueHeaderDescriptions.add(response.optimizationSearchDescription);
            }
            // The index moves on only after the logging and header work above, so all of it is
            // recorded under the dimension that was answered. The next
            // sendSearchRecommendHotelList then picks the following filter string.
            if (!hotelListCacheBean.hasMoreRecommentHotel) {
                // 当前维度都查询完了，查下一个维度
                hotelListCacheBean.notUniqueSearchCurrentIndex++;
            }
        }
    }

    // 兜底 加载更多 请求
    public HotelListSearchV2Request sendGetMoreNearByHotelList(HotelListCacheBean hotelListCacheBean, HotelListSearchV2Request nearByHotelsRequest) {
        if (ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 18) != null) {
            return (HotelListSearchV2Request) ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 18).accessFunc(18, new Object[]{hotelListCacheBean, nearByHotelsRequest}, this);
        }
        // Only binds the request to the business entity. The caller sends it, and
        // handleMoreNearByHotelList processes the answer.
        BusinessRequestEntity.getInstance().setRequestBean(nearByHotelsRequest);
        return nearByHotelsRequest;
    }


    // 兜底 加载更多 SOTP响应
    public void handleMoreNearByHotelList(HotelListCacheBean hotelListCacheBean, HotelSOTPResult sotpServiceHelper) {
        if (ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 19) != null) {
            ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 19).accessFunc(19, new Object[]{hotelListCacheBean, sotpServiceHelper}, this);
            return;
        }
        if (sotpServiceHelper != null && sotpServiceHelper.responseEntity != null
                && sotpServiceHelper.responseEntity.getResponseBean() != null &&
                sotpServiceHelper.responseEntity.getResponseBean() instanceof HotelListSearchV2Response) {

            HotelListSearchV2Request request = (HotelListSearchV2Request) sotpServiceHelper.requestEntity.getRequestBean();
            HotelListSearchV2Response response = (HotelListSearchV2Response) sotpServiceHelper.responseEntity.getResponseBean();

            hotelListCacheBean.moreNearByHotelsTotal = response.recordCount;
            boolean isEnglishFilterNode = FilterUtils.isEnglishFilterNode(hotelListCacheBean.hotelCommonFilterRoot);
            ArrayList<WiseHotelInfoViewModel> hotelList = WiseHotelInfoViewModel.transResponseModelToViewModelList(response.hotelInfoList, false, hotelListCacheBean.positionDistanceFrom,
                    0, isEnglishFilterNode, response.poiExStatus);

            // The previous list is copied before the new page is appended. The combined list is
            // then deduplicated and flagged as compensation hotels.
            ArrayList<WiseHotelInfoViewModel> accumulateHotels = ListUtil.cloneViewModelList(hotelListCacheBean.nearbyHotelsList);
            accumulateHotels.addAll(hotelList);
            hotelListCacheBean.nearbyHotelsList = accumulateHotels;
            hotelListCacheBean.nearbyHotelsList = HotelListMainSender.getInstance().distinctList(hotelListCacheBean, hotelListCacheBean.nearbyHotelsList);
            for (WiseHotelInfoViewModel viewModel : hotelListCacheBean.nearbyHotelsList) {
                viewModel.isCompensateHotel = true;
            }
            //请求结束以后开始更新当前页码
            hotelListCacheBean.nearbyHotelCurrentPageData.clear();
            // Current page data holds only this page's converted hotels, before deduplication,
            // whereas nearbyHotelsList holds all pages.
            hotelListCacheBean.nearbyHotelCurrentPageData.addAll(hotelList);
            hotelListCacheBean.nearbyHotelCurrentPageIndex = request.sortingInfo.pageIndex;
            // Example: a total of 45, with 20 held plus 20 new of which 2 are duplicates, leaves
            // 38, so more pages remain.
            hotelListCacheBean.hasMoreHotel = hotelListCacheBean.nearbyHotelsList.size() < hotelListCacheBean.moreNearByHotelsTotal;
            // Stored so the next sendSearchMoreNearByHotelList continues from this page.
            hotelListCacheBean.lastNearByHotelsRequest = request;

            for (HotelListFilter listFilter : response.filters) {
                if (listFilter.type == 6) {
                    //被剔除的筛选项
                    hotelListCacheBean.removedFilters = listFilter.filter.subItems;
                }
            }
            hotelListCacheBean.setServiceTraceLogId(response.head.traceId);
        }
    }

    private void clearPageSize(HotelListSearchV2Request request) {
        if (ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 20) != null) {
            ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 20).accessFunc(20, new Object[]{request}, this);
            return;
        }
        // Page size 0 is sent on the recommendation request, and on a next-page request that does
        // not keep the previous size.
        request.sortingInfo.pageSize = 0;
    }

    /**
     * 扩大距离重新请求
     */
    public HotelListSearchV2Request sendGetHotelListExpandDistance(HotelListCacheBean hotelListCacheBean) {
        if (ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 21) != null) {
            return (HotelListSearchV2Request) ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 21).accessFunc(21, new Object[]{hotelListCacheBean}, this);
        }
        String inputCheckInDate = hotelListCacheBean.checkInDate;
        String inputCheckOutDate = hotelListCacheBean.checkOutDate;
        HotelCommonAdvancedFilterRoot filterRoot = hotelListCacheBean.hotelCommonFilterRoot;
        boolean todayBeforeDawn = hotelListCacheBean.isTodayBeforeDawn;
        // poiExDataSendType is fixed at 3, and isSwitchDistance is set after the request is built.
        HotelListSearchV2Request hotelListRequest = HotelListMainSender.buildHotelSearchRequest(
                hotelListCacheBean.cityModel, hotelListCacheBean.latitude, hotelListCacheBean.longitude, filterRoot
                , inputCheckInDate, inputCheckOutDate, todayBeforeDawn,
                3, false, HotelInquireMainCacheBean.ServiceSendLocation.NORMALLIST, hotelListCacheBean);
        hotelListRequest.isSwitchDistance = true;

        // Every hotel in the main list is hidden, so the widened search can return others. For
        // example, hotels 101 and 102 give "101,102".
        StringBuilder hiddenHotelIds = new StringBuilder();
        for (Iterator<WiseHotelInfoViewModel> iterator = hotelListCacheBean.hotelList.iterator();
             iterator.hasNext(); ) {
            WiseHotelInfoViewModel model = iterator.next();
            hiddenHotelIds.append(model.hotelBasicInfo.hotelID + ",");
        }
        // With an empty list, hiddenHotelID is left as the builder set it.
        if (hiddenHotelIds.length() > 0 && hiddenHotelIds.toString().contains(",")) {
            hotelListRequest.hiddenHotelID = hiddenHotelIds.substring(0, hiddenHotelIds.length() - 1);
        }
        // Clearing lastRequest means a refresh before the answer arrives builds this request again
        // rather than resending an older one. handleExpandDistanceResponse sets lastRequest again.
        hotelListCacheBean.lastRequest = null;
        // Returned without being sent or bound; the caller sends it.
        return hotelListRequest;
    }

    /**
     * 扩大距离重新请求的响应
     */
    public void handleExpandDistanceResponse(HotelListCacheBean hotelListCacheBean, HotelSOTPResult sotpEntity) {
        if (ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 22) != null) {
            ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 22).accessFunc(22, new Object[]{hotelListCacheBean, sotpEntity}, this);
            return;
        }
        if (sotpEntity != null && sotpEntity.responseEntity != null && sotpEntity.responseEntity.getResponseBean() != null && sotpEntity.responseEntity.getResponseBean() instanceof HotelListSearchV2Response) {
            if (sotpEntity.responseEntity.getResponseBean() instanceof HotelListSearchV2Response) {
                boolean isEnglishFilterNode = FilterUtils.isEnglishFilterNode(hotelListCacheBean.hotelCommonFilterRoot);

                HotelListSearchV2Request hotelListSearchV2Request = (HotelListSearchV2Request) sotpEntity.requestEntity.getRequestBean();
                HotelListSearchV2Response hotelListSearchResponse = (HotelListSearchV2Response) sotpEntity.responseEntity.getResponseBean();
                ArrayList<WiseHotelInfoViewModel> hotelList = WiseHotelInfoViewModel.transResponseModelToViewModelList(hotelListSearchResponse.hotelInfoList, false,
                        hotelListCacheBean.positionDistanceFrom, 0, isEnglishFilterNode, hotelListSearchResponse.poiExStatus);

                // The total is computed before the append. Example: 20 hotels listed and
                // recordCount 30 give hotelTotal 50; the 30 new hotels are then added and the list
                // is deduplicated.
                hotelListCacheBean.hotelTotal = hotelListSearchResponse.recordCount + hotelListCacheBean.hotelList.size();
                hotelListCacheBean.hotelList.addAll(hotelList);
                hotelListCacheBean.hotelList = HotelListMainSender.getInstance().distinctList(hotelListCacheBean, hotelListCacheBean.hotelList);
                hotelListCacheBean.setCurrentPageData(hotelListCacheBean.hotelList);
                // hasMoreHotel starts as true. It turns false once the main, local related, GHI
                // and personal recommendation lists together reach hotelTotal, e.g. 48 + 2 + 0 + 0
                // against 50.
                hotelListCacheBean.hasMoreHotel = true;
                if ((hotelListCacheBean.hotelList.size() + hotelListCacheBean.localRelateHotelList.size() + hotelListCacheBean.hotelListOfGHI.size() + hotelListCacheBean.personalRecommendList.size())
                        >= hotelListCacheBean.hotelTotal) {
                    hotelListCacheBean.hasMoreHotel = false;
                }
                hotelListCacheBean.setServiceTraceLogId(hotelListSearchResponse.head.traceId);
                // Both stored requests now point at this answer's request, so
                // sendSearchMoreHotelList and sendSearchRecommendHotelList continue from the
                // widened search.
                hotelListCacheBean.lastSuccessRequest = hotelListSearchV2Request;
                hotelListCacheBean.lastRequest = hotelListSearchV2Request;
                // Recommendation and nearby fallback state from the earlier search is reset.
                hotelListCacheBean.moreRecommendHotelTotal = 0;
                hotelListCacheBean.moreNearByHotelsTotal = 0;
                hotelListCacheBean.hotelListMoreRecommend.clear();
                hotelListCacheBean.nearbyHotelsList.clear();
                // 获取是否需要补偿的标志位，如果存在折叠酒店则结合折叠位置来判断是否有补偿酒店
                boolean isNeed = true;
                // With a full-room fold index above 0, compensation is off when the list is not
                // folded and the response asks for none, or when the list size equals the fold
                // index; otherwise it is on. Without a fold index, the response's
                // needLastPageRecommend decides.
                if (hotelListCacheBean.fullRoomFoldIndex > 0) {
                    if ((!hotelListCacheBean.isFullRoomFolded && !hotelListSearchResponse.needLastPageRecommend)
                            || hotelListCacheBean.hotelList.size() == hotelListCacheBean.fullRoomFoldIndex) {
                        isNeed = false;
                    }
                } else {
                    isNeed = hotelListSearchResponse.needLastPageRecommend;
                }
                hotelListCacheBean.isNeedMoreRecommendHotel = isNeed;
                hotelListCacheBean.needLastPageRecommend = isNeed;
                // When compensation is needed, the dimension filters are replaced by the
                // response's searchCompensationInfo and the index restarts at 0; an empty info
                // list gives a total of 0. When it is not needed, the earlier dimension state is
                // left as it was.
                if (isNeed) {
                    int filtSize = hotelListSearchResponse.searchCompensationInfo.size();
                    if (filtSize > 0) {
                        hotelListCacheBean.notUniqueSearchTotalIndex = filtSize;
                        hotelListCacheBean.notUniqueSearchCurrentIndex = 0;
                        hotelListCacheBean.notUniqueSearchFilterString.clear();
                        hotelListCacheBean.notUniqueSearchFilterString.addAll(hotelListSearchResponse.searchCompensationInfo);
                    } else {
                        hotelListCacheBean.notUniqueSearchTotalIndex = 0;
                        hotelListCacheBean.notUniqueSearchCurrentIndex = 0;
                        hotelListCacheBean.notUniqueSearchFilterString.clear();
                    }
                }
                //更新筛选器状态
                HotelListMainSender.getInstance().pushFiltersToCacheBean(hotelListSearchResponse, hotelListCacheBean);
                hotelListCacheBean.needNearbyListSender = hotelListSearchResponse.needOnlyHotelRecommend;
                HotelListMainSender.getInstance().setNeedMoreRecommendService(hotelListCacheBean, hotelListSearchV2Request);
            }
        }

    }

    public HotelListSearchV2Request getAroundHotelListRequest(DetailTagExtendServiceBasicInfo tagExtendServiceInfo
            , HotelListCacheBean hotelListCacheBean, WiseHotelInfoViewModel hotelBasicInfoModel) {
        if (ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 23) != null) {
            return (HotelListSearchV2Request) ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 23).accessFunc(23, new Object[]{tagExtendServiceInfo, hotelListCacheBean, hotelBasicInfoModel}, this);
        }
        // A fresh request is kept only when neither branch below matches. The first branch
        // replaces it with the builder's result, so the mapType set here does not carry over in
        // that case.
        HotelListSearchV2Request hotelListRequest = new HotelListSearchV2Request();

        if (hotelListCacheBean.isOverseasHotel()) {
            hotelListRequest.mapType = 2;
        } else {
            hotelListRequest.mapType = 0;
        }

        // serviceType 2 with serviceMap 1 builds a nearby search around the given hotel, and
        // serviceType 2 with serviceMap 3 builds a same-brand search. Any other pair keeps the
        // fresh request, which carries only mapType.
        if (tagExtendServiceInfo.serviceType == 2 && tagExtendServiceInfo.serviceMap == 1) {
            int cityId = hotelListCacheBean.cityModel.cityID;
            String inCheckINDate = hotelListCacheBean.checkInDate;
            String inCheckOutDate = hotelListCacheBean.checkOutDate;
            int hotelId = hotelBasicInfoModel.hotelBasicInfo.hotelID;
            boolean todayBeforeDawn = hotelListCacheBean.isTodayBeforeDawn;
            CTCountryType ctCountryType = CTCountryType.Domestic;
            if (hotelListCacheBean.isOverseasHotel()) {
                ctCountryType = CTCountryType.OVERSEA;
            }
            // The device's cached position is used. A cached value of -180 is sent as an empty
            // string, checked separately for each coordinate.
            double latDouble = CTLocationUtil.getCachedLatitude();
            double lonDouble = CTLocationUtil.getCachedLongitude();
            String latitude;
            String longitude;
            if (latDouble != -180) latitude = String.valueOf(latDouble);
            else latitude = "";
            if (lonDouble != -180) longitude = String.valueOf(lonDouble);
            else longitude = "";
            List<HotelCommonFilterData> priceAndStarList = FilterUtils.getPriceStarFilterData(hotelListCacheBean.hotelCommonFilterRoot);

            //附近酒店列表请求
            hotelListRequest = HotelListMainSender.buildNearByHotelRequest(cityId,
                    inCheckINDate, inCheckOutDate, hotelId,
                    ctCountryType, todayBeforeDawn, latitude, longitude, 0, priceAndStarList,null,false);
            //获取酒店级筛选项
            ArrayList<HotelCommonFilterData> filterList = HotelUtils.getHotelLevelFilters(hotelListCacheBean);
            // Hotel-level filters from the bean, and then room filters for this hotel, are
            // appended to the builder's queryFilter.
            if (filterList != null && filterList.size() > 0) {
                hotelListRequest.queryFilter.addAll(filterList);
            }

            //获取房型筛选项
            ArrayList<HotelCommonFilterData> roomFilterList = getRoomFilters(hotelListCacheBean, hotelBasicInfoModel);
            if (roomFilterList != null && roomFilterList.size() > 0) {
                hotelListRequest.queryFilter.addAll(roomFilterList);
            }
            // Page size 0 is set here, but the hotelNum check below can still replace it.
            hotelListRequest.sortingInfo.pageSize = 0;
            hotelListRequest.controlBitMapAddInfo = 3;
        } else if (tagExtendServiceInfo.serviceType == 2 && tagExtendServiceInfo.serviceMap == 3) {
            HotelSearchSetting searchSetting = new HotelSearchSetting();
            searchSetting.cityID = hotelListCacheBean.cityModel.cityID;
            searchSetting.checkInDate = hotelListCacheBean.checkInDate;
            searchSetting.checkOutDate = hotelListCacheBean.checkOutDate;
            hotelListRequest.searchSetting = searchSetting;

            // The source hotel's own ID is hidden from the same-brand results.
            hotelListRequest.hiddenHotelID = hotelBasicInfoModel.hotelBasicInfo.hotelID + "";//本酒店ID

            // Query filters start from this new list, which replaces any earlier ones when it is
            // assigned below. Room filters are appended after that assignment.
            ArrayList<HotelCommonFilterData> queryFilter = new ArrayList<>();
            // 品牌
            HotelCommonFilterData filterData2 = new HotelCommonFilterData();
            filterData2.type = "38";
            filterData2.value = hotelBasicInfoModel.hotelBasicInfo.brandID + "";
            queryFilter.add(filterData2);

            // 位置因素
            BasicCoordinate coordinateItem = HotelUtil.getLatLngByType(hotelBasicInfoModel.hotelActiveInfoModel.coordinateItemList, hotelListCacheBean.isOverseasHotel() ? BasicCoordinateTypeEnum.GG : BasicCoordinateTypeEnum.GD);
            // Without a coordinate of the wanted type (GG for overseas, GD otherwise), the
            // location filter is left out and only the brand filter remains. The value has the
            // form "lat|lng".
            if (coordinateItem != null) {
                HotelCommonFilterData filterData3 = new HotelCommonFilterData();
                filterData3.filterID = "36";
                filterData3.type = "36";
                filterData3.title = "酒店";
                filterData3.value = coordinateItem.latitude + "|" + coordinateItem.longitude;
                queryFilter.add(filterData3);
            }
            // subBusinessType is 2 for an overseas list and 1 otherwise.
            if (hotelListCacheBean.isOverseasHotel()) {
                hotelListRequest.subBusinessType = 2;
            } else {
                hotelListRequest.subBusinessType = 1;
            }
            BasicFilterSetting sortingInfo = new BasicFilterSetting();
            sortingInfo.pageIndex = 1;
            // A fixed first page of 25 in ascending order, unless hotelNum below overrides the
            // size.
            sortingInfo.pageSize = 25;
            sortingInfo.direction = BasicDirectionTypeEnum.ASC;
            hotelListRequest.sortingInfo = sortingInfo;
            hotelListRequest.clientEnvironmentInfo = HotelDeviceUtils.INSTANCE.getDeviceInfo();
            hotelListRequest.queryFilter = queryFilter;

            //获取房型筛选项
            ArrayList<HotelCommonFilterData> roomFilterList = getRoomFilters(hotelListCacheBean, hotelBasicInfoModel);
            if (roomFilterList != null && roomFilterList.size() > 0) {
                hotelListRequest.queryFilter.addAll(roomFilterList);
            }
            // The service code is set only in this branch; the nearby branch keeps whatever the
            // builder set.
            hotelListRequest.setRealServiceCode("17100601");
        }
        // A positive hotelNum from the tag info overrides the page size in every branch, e.g.
        // hotelNum 10 gives pageSize 10.
        if (tagExtendServiceInfo.serviceExtendInfoModel.hotelNum > 0) {
            hotelListRequest.sortingInfo.pageSize = tagExtendServiceInfo.serviceExtendInfoModel.hotelNum;
        }
        // Bit 14 of controlBitMap is set on every request returned here.
        hotelListRequest.controlBitMap = hotelListRequest.controlBitMap | (1 << 14);
        HotelUtils.bindClientConfiguration(hotelListRequest, hotelListCacheBean.isOverseasHotel(), false);
        return hotelListRequest;
    }

    /**
     * 获取房型筛选项
     */
    private ArrayList<HotelCommonFilterData> getRoomFilters(HotelListCacheBean hotelListCacheBean, WiseHotelInfoViewModel detailHotel) {
        if (ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 24) != null) {
            return (ArrayList<HotelCommonFilterData>) ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 24).accessFunc(24, new Object[]{hotelListCacheBean, detailHotel}, this);
        }
        // The adult/child rule decides which room filter root the bean creates.
        boolean isValidData = isAdultChildFilter(hotelListCacheBean.isOverseasHotel(), detailHotel.isOversea());
        HotelRoomFilterRoot hotelRoomFilterRoot = hotelListCacheBean.createCommonFilterRoot(isValidData);
        // A null root is replaced by an empty HotelRoomFilterRoot, so createRequestCommonFilters
        // always receives an object.
        if (hotelRoomFilterRoot == null) {
            hotelRoomFilterRoot = new HotelRoomFilterRoot();
        }
        return FilterUtils.createRequestCommonFilters(hotelRoomFilterRoot);
    }


    /**
     * 列表为海外、酒店非海外且成人儿童开关满足时为true
     */
    private boolean isAdultChildFilter(boolean isOverseas, boolean isOversea) {
        if (ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 25) != null) {
            return (boolean) ASMUtils.getInterface("ac92dc95b8e7854c95f6d785247ebb35", 25).accessFunc(25, new Object[]{new Byte(isOverseas ? (byte) 1 : (byte) 0), new Byte(isOversea ? (byte) 1 : (byte) 0)}, this);
        }
        // Example: an overseas list, a domestic hotel, isNewAdultChild(true) true and
        // isNewAdultChild(false) false give true. If any one of the four tests fails, the result
        // is false.
        return isOverseas && !isOversea && HotelUtils.isNewAdultChild(true) && !HotelUtils.isNewAdultChild(false);
    }

    /**
     * A last successful request with this page size makes sendSearchMoreHotelList count the next
     * index from the hotels already loaded.
     */
    private static int defaultPageSize = 50;

    /**
     * The unit for that count, and the page size sent in place of defaultPageSize on later pages.
     */
    private static int loadPageSize = 25;


    /**
     * 从语音搜索跳入列表. Sent the same way as sendGetHotelListFromUrl, which does not read its URI
     * either; the map of query values is not read here.
     */
    public HotelListSearchV2Request sendGetHotelListByUrlFromVoice(HotelListCacheBean hotelListCacheBean, HashMap<String, String> valueMap) {
        // The bean's enterType, which applyVoiceQuery can set to LOCATION, selects
        // poiExDataSendType 2; every other type sends 1.
        return sendGetHotelList(hotelListCacheBean, hotelListCacheBean.enterType == HotelListEnterType.LOCATION ? 2 : 1, null);
    }
}
