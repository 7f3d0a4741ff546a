/*
 * Builds a list incentive request for a chosen set of hotels from the hotel list cache bean, then
 * copies each returned HotelAdditional onto the matching hotel view model. A constructor picks the
 * hotels once: either the current page, or, in the second form, the same-type or the same-brand
 * hotel list. buildRequest reads the city, dates, control bits, filters and per-hotel data from
 * the cache bean. handle then matches the response entries back to that same hotelList by hotelID.
 * The view models are the cache bean's own objects, so the values written in handle show up in the
 * cached lists.
 */
package ctrip.android.hotel.sender.service.business.list;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.HotelNeedShowWalkDriveDistance;
import ctrip.android.hotel.contract.HotelListIncentiveRequest;
import ctrip.android.hotel.contract.HotelListIncentiveResponse;
import ctrip.android.hotel.contract.model.ABExperiment;
import ctrip.android.hotel.contract.model.DetailTagExtendServiceBasicInfo;
import ctrip.android.hotel.contract.model.HotelAdditional;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelInfo;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.UI.list.HotelListUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelAddtionalServiceWrapper implements IHotelLightServiceRequest {
    /**
     * Hotels this request covers. Only a constructor fills it, and both buildHotelInfoList and
     * applyHotelAdditional read it, so the request and the response matching use the same hotels
     * in the same order.
     */
    private List<WiseHotelInfoViewModel> hotelList = new ArrayList();
    private HotelListCacheBean cacheBean;
    private boolean showSameGroup;
    private DetailTagExtendServiceBasicInfo serviceInfo;

    /**
     * Covers the current page. With a null cache bean the list stays empty, and buildRequest later
     * returns null.
     */
    public HotelAddtionalServiceWrapper(HotelListCacheBean hotelListCacheBean) {
        this.cacheBean = hotelListCacheBean;
        HotelListCacheBean currentCacheBean = this.cacheBean;
        if (currentCacheBean != null) {
            // getCurrentPageData must return a non-null collection, because ArrayList.addAll
            // throws on null.
            this.hotelList.addAll(currentCacheBean.getCurrentPageData());
        }
    }

    /**
     * Picks at most one related list, and only when showSameGroup is set. The same-type list is
     * taken when serviceInfo has serviceType 2 and serviceMap 1. The same-brand list is taken when
     * serviceType is 2 and serviceMap is 3. Example: showSameGroup true, serviceType 2, serviceMap
     * 3 and a non-empty same-brand list fail the first check and copy the same-brand hotels. In
     * any other case hotelList stays empty, so the request carries an empty hotelInfoList.
     */
    public HotelAddtionalServiceWrapper(HotelListCacheBean hotelListCacheBean, boolean showSameGroup, DetailTagExtendServiceBasicInfo detailTagExtendServiceBasicInfo) {
        this.cacheBean = hotelListCacheBean;
        this.showSameGroup = showSameGroup;
        this.serviceInfo = detailTagExtendServiceBasicInfo;
        if (this.cacheBean != null) {
            if (this.showSameGroup && hotelListCacheBean.sameTypeHotelList != null && this.cacheBean.sameTypeHotelList.size() > 0) {
                DetailTagExtendServiceBasicInfo sameTypeServiceInfo = this.serviceInfo;
                if (sameTypeServiceInfo != null && sameTypeServiceInfo.serviceType == 2 && this.serviceInfo.serviceMap == 1) {
                    this.hotelList.addAll(this.cacheBean.sameTypeHotelList);
                    // Ends construction once the same-type list has been taken.
                    return;
                }
            }
            if (this.showSameGroup && this.cacheBean.sameBrandHotelList != null && this.cacheBean.sameBrandHotelList.size() > 0) {
                DetailTagExtendServiceBasicInfo sameBrandServiceInfo = this.serviceInfo;
                if (sameBrandServiceInfo != null && sameBrandServiceInfo.serviceType == 2 && this.serviceInfo.serviceMap == 3) {
                    this.hotelList.addAll(this.cacheBean.sameBrandHotelList);
                }
            }
        }
    }

    @Override // ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest
    public CtripBusinessBean buildRequest() {
        // When a patch handler is registered for this class key and method index, the call goes to
        // that handler and its result is returned, skipping the body below. Every method in these
        // files opens with the same check.
        if (ASMUtils.getInterface("9bb0f828a549c8a5a75a57512bc3b3c9", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("9bb0f828a549c8a5a75a57512bc3b3c9", 1).accessFunc(1, new Object[0], this);
        }
        // A null cache bean yields a null request rather than a partly filled one.
        if (this.cacheBean == null) {
            return null;
        }
        HotelListIncentiveRequest createRequest = createRequest();
        if (this.cacheBean.cityModel != null) {
            createRequest.cityId = this.cacheBean.cityModel.cityID;
        }
        // countryType is 1 unless the cache bean reports an overseas hotel, in which case it is 2.
        // Further down it selects mapType 0 or 2.
        createRequest.countryType = 1;
        if (this.cacheBean.isOverseasHotel()) {
            createRequest.countryType = 2;
        }
        createRequest.pageIndex = this.cacheBean.currentpageIndex;
        createRequest.hotelTotalCount = this.cacheBean.hotelTotal;
        // Long/short rent searches send the rent dates instead of the normal check-in and
        // check-out dates.
        if (this.cacheBean == null || !this.cacheBean.isLongShortRent) {
            createRequest.checkInDate = this.cacheBean.checkInDate;
            createRequest.checkOutDate = this.cacheBean.checkOutDate;
        } else {
            createRequest.checkInDate = this.cacheBean.rentCheckInDate;
            createRequest.checkOutDate = this.cacheBean.rentCheckOutDate;
        }
        createRequest.sourceFromTag = this.cacheBean.sourceTag;
        // controlBitMap starts from the previous list request's value so its flags carry over, and
        // extra bits are then ORed on. With no previous request it keeps the new request's
        // default.
        if (this.cacheBean.lastRequest != null) {
            createRequest.controlBitMap = this.cacheBean.lastRequest.controlBitMap;
        }
        if (this.cacheBean.needShowWalkDriveDistance) {
            createRequest.controlBitMap |= 0x80000;
        }
        new ABExperiment();
        // The experiment held by the walk/drive distance singleton is appended to abtResults only
        // when it is non-null.
        ABExperiment aBExperiment = HotelNeedShowWalkDriveDistance.getInstance().getABExperiment();
        if (aBExperiment != null) {
            createRequest.abtResults.add(aBExperiment);
        }
        // 1048576 is 0x100000. Example: a previous map of 0x1, with walk-drive distance on and
        // isFromDestinationRecommend set, gives 0x1 | 0x80000 | 0x100000 = 0x180001.
        if (this.cacheBean.isFromDestinationRecommend) {
            createRequest.controlBitMap |= 1048576;
        }
        // One HotelInfo per hotel, in hotelList order.
        createRequest.hotelInfoList = buildHotelInfoList();
        if (createRequest.countryType == 1) {
            createRequest.mapType = 0;
        }
        if (createRequest.countryType == 2) {
            createRequest.mapType = 2;
        }
        // Filters are sent only when a previous request exists; otherwise queryFilters keeps the
        // request's default.
        if (this.cacheBean.lastRequest != null) {
            createRequest.queryFilters = buildFilterList();
        }
        HotelCity hotelCity = this.cacheBean.cityModel;
        if (hotelCity != null) {
            createRequest.provinceID = hotelCity.provinceId;
            createRequest.districtID = hotelCity.districtID;
            // cityName is overwritten only with a non-empty city name.
            if (!StringUtil.emptyOrNull(hotelCity.cityName)) {
                createRequest.cityName = hotelCity.cityName;
            }
        }
        createRequest.currentPosition = this.cacheBean.currentPositionModel;
        createRequest.majorServiceTraceLogId = this.cacheBean.traceIDTraceLog;
        // Cleared first so that wordTypeInfo holds only the cache bean's keyword type infos.
        createRequest.wordTypeInfo.clear();
        if (!CollectionUtils.isListEmpty(this.cacheBean.keywordTypeInfos)) {
            createRequest.wordTypeInfo.addAll(this.cacheBean.keywordTypeInfos);
        }
        return createRequest;
    }

    /**
     * Returns the previous request's filters whose type is "28" or "36" (case-insensitive),
     * followed by the filter data of every selected leaf node under the common filter root.
     * Duplicates are not removed, so a filter present in both sources appears twice.
     */
    private ArrayList<HotelCommonFilterData> buildFilterList() {
        if (ASMUtils.getInterface("9bb0f828a549c8a5a75a57512bc3b3c9", 2) != null) {
            return (ArrayList) ASMUtils.getInterface("9bb0f828a549c8a5a75a57512bc3b3c9", 2).accessFunc(2, new Object[0], this);
        }
        ArrayList<HotelCommonFilterData> filterDataList = new ArrayList<>();
        if (this.cacheBean.lastRequest != null && this.cacheBean.lastRequest.queryFilter != null) {
            for (HotelCommonFilterData hotelCommonFilterData : this.cacheBean.lastRequest.queryFilter) {
                // Each filter's type must be non-null, since equalsIgnoreCase is called on it.
                if (hotelCommonFilterData.type.equalsIgnoreCase("28")) {
                    filterDataList.add(hotelCommonFilterData);
                } else if (hotelCommonFilterData.type.equalsIgnoreCase("36")) {
                    filterDataList.add(hotelCommonFilterData);
                }
            }
        }
        HotelListCacheBean hotelListCacheBean = this.cacheBean;
        if (hotelListCacheBean != null && hotelListCacheBean.hotelCommonFilterRoot != null) {
            for (FilterNode filterNode : this.cacheBean.hotelCommonFilterRoot.getSelectedLeafNodes()) {
                HotelCommonFilterData selectedFilterData = filterNode.getHotelCommonFilterData();
                if (selectedFilterData != null) {
                    filterDataList.add(selectedFilterData);
                }
            }
        }
        return filterDataList;
    }

    /**
     * Returns a new, empty request unless a patch handler supplies one; buildRequest then fills
     * it.
     */
    private HotelListIncentiveRequest createRequest() {
        return ASMUtils.getInterface("9bb0f828a549c8a5a75a57512bc3b3c9", 3) != null ? (HotelListIncentiveRequest) ASMUtils.getInterface("9bb0f828a549c8a5a75a57512bc3b3c9", 3).accessFunc(3, new Object[0], this) : new HotelListIncentiveRequest();
    }

    /**
     * masterHotelID is always sent as 0. Every view model must have non-null hotelBasicInfo,
     * hotelActiveInfoModel and hotelAddInfo, because each is dereferenced.
     */
    private ArrayList<HotelInfo> buildHotelInfoList() {
        if (ASMUtils.getInterface("9bb0f828a549c8a5a75a57512bc3b3c9", 4) != null) {
            return (ArrayList) ASMUtils.getInterface("9bb0f828a549c8a5a75a57512bc3b3c9", 4).accessFunc(4, new Object[0], this);
        }
        ArrayList<HotelInfo> hotelInfos = new ArrayList<>();
        hotelInfos.clear();
        for (WiseHotelInfoViewModel wiseHotelInfoViewModel : this.hotelList) {
            HotelInfo hotelInfo = new HotelInfo();
            hotelInfo.hotelID = wiseHotelInfoViewModel.hotelBasicInfo.hotelID;
            hotelInfo.masterHotelID = 0;
            hotelInfo.status = wiseHotelInfoViewModel.hotelStatusBitMap;
            hotelInfo.minPriceRoomID = wiseHotelInfoViewModel.hotelActiveInfoModel.roomID;
            hotelInfo.homeStayGroupKey = wiseHotelInfoViewModel.homeStayGroupKey;
            // The score string is parsed and halved when bit 2 of displayStyle is set. Example:
            // "4.8" with displayStyle 3 becomes 2.4 and is sent as "2.4"; with displayStyle 1 it
            // is sent as "4.8".
            float customerPoint = StringUtil.toFloat(wiseHotelInfoViewModel.hotelAddInfo.customerPoint);
            if ((wiseHotelInfoViewModel.hotelAddInfo.displayStyle & 2) == 2) {
                customerPoint /= 2.0f;
            }
            hotelInfo.customerPoint = String.valueOf(customerPoint);
            hotelInfo.openYear = wiseHotelInfoViewModel.hotelActiveInfoModel.openYear;
            hotelInfo.fitmentYear = wiseHotelInfoViewModel.hotelActiveInfoModel.fitmentYear;
            hotelInfo.isLicenseStar = wiseHotelInfoViewModel.hotelActiveInfoModel.isLicenseStar;
            if (wiseHotelInfoViewModel.hotelActiveInfoModel.starEType != null) {
                hotelInfo.starEType = wiseHotelInfoViewModel.hotelActiveInfoModel.starEType.getValue();
            }
            // Coordinates are copied only when the list is non-empty; otherwise the HotelInfo
            // keeps its default list.
            if (!CollectionUtils.isListEmpty(wiseHotelInfoViewModel.hotelActiveInfoModel.coordinateItemList)) {
                hotelInfo.coordinateItemList.clear();
                hotelInfo.coordinateItemList.addAll(wiseHotelInfoViewModel.hotelActiveInfoModel.coordinateItemList);
            }
            HotelListCacheBean hotelListCacheBean = this.cacheBean;
            // poiExStatus falls back to 0 without a cache bean. The distance text is set only when
            // the helper returns a non-empty string.
            String locationDistanceInfo = HotelListUtils.getLocationDistanceInfo(hotelListCacheBean != null ? hotelListCacheBean.poiExStatus : 0, wiseHotelInfoViewModel, null);
            if (!StringUtil.emptyOrNull(locationDistanceInfo)) {
                hotelInfo.positionShowText = locationDistanceInfo;
            }
            hotelInfos.add(hotelInfo);
        }
        return hotelInfos;
    }

    /**
     * For each hotel, scans the whole response list with no break, so when several entries share a
     * hotelID the last one wins. Hotels with no match keep their previous hotelAdditionalModel.
     * hotelAdditionalList must be non-null.
     */
    private void applyHotelAdditional(HotelListIncentiveResponse hotelListIncentiveResponse) {
        if (ASMUtils.getInterface("9bb0f828a549c8a5a75a57512bc3b3c9", 5) != null) {
            ASMUtils.getInterface("9bb0f828a549c8a5a75a57512bc3b3c9", 5).accessFunc(5, new Object[]{hotelListIncentiveResponse}, this);
            return;
        }
        for (WiseHotelInfoViewModel wiseHotelInfoViewModel : this.hotelList) {
            int hotelId = wiseHotelInfoViewModel.hotelBasicInfo.hotelID;
            for (HotelAdditional additional : hotelListIncentiveResponse.hotelAdditionalList) {
                if (hotelId == additional.hotelID) {
                    wiseHotelInfoViewModel.hotelAdditionalModel = additional;
                }
            }
        }
    }

    /**
     * Only a HotelListIncentiveResponse is applied; null and any other bean type are ignored.
     */
    @Override // ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest
    public void handle(CtripBusinessBean ctripBusinessBean) {
        if (ASMUtils.getInterface("9bb0f828a549c8a5a75a57512bc3b3c9", 6) != null) {
            ASMUtils.getInterface("9bb0f828a549c8a5a75a57512bc3b3c9", 6).accessFunc(6, new Object[]{ctripBusinessBean}, this);
        } else if (ctripBusinessBean != null && (ctripBusinessBean instanceof HotelListIncentiveResponse)) {
            applyHotelAdditional((HotelListIncentiveResponse) ctripBusinessBean);
        }
    }

    /**
     * Without a patch handler, a failure leaves every view model unchanged.
     */
    @Override // ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest
    public void handleFail(CtripBusinessBean ctripBusinessBean) {
        if (ASMUtils.getInterface("9bb0f828a549c8a5a75a57512bc3b3c9", 7) != null) {
            ASMUtils.getInterface("9bb0f828a549c8a5a75a57512bc3b3c9", 7).accessFunc(7, new Object[]{ctripBusinessBean}, this);
        }
    }
}
