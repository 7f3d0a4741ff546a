/*
 * Builds the request that fetches banners and scenario modules for the hotel list, filling it from
 * the shared HotelListCacheBean, and writes the response back into that same bean. buildRequest
 * gathers city, dates, flag bits, filters and configuration entries, drawing on buildQueryFilters
 * and isCityStrategyHit. On success, onSenderSuccess moves onto the current activity's UI thread
 * before changing the bean. There, getFlagshipGroupId picks the message group id from the returned
 * scenario models. setDeletedScenarioIds and setRecommendFilterPosition only affect requests built
 * after they are called. Each method first checks ASMUtils.getInterface for a handler under its
 * index and, if there is one, returns through accessFunc instead.
 */
package ctrip.android.hotel.sender.segmentLoad.list;

import android.app.Activity;
import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelListBannerRequest;
import ctrip.android.hotel.contract.HotelListBannerResponse;
import ctrip.android.hotel.contract.model.CityStrategyInfo;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.HotelScenarioModel;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.UI.list.citystrategy.CityStrategyCache;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelListInsertBannerServiceTask extends HotelSenderTask {

    /**
     * Filled once in the constructor with the bean's current page entries; later page changes in
     * the bean don't reach this list.
     */
    private List<WiseHotelInfoViewModel> hotelList = new ArrayList<>();
    private HotelListCacheBean listCacheBean;
    /**
     * Because this field is final, every request gets the same list instance;
     * setDeletedScenarioIds replaces the contents, not the reference.
     */
    private final ArrayList<String> deletedScenarioIds = new ArrayList<>();
    /**
     * Sent as detailBackRecFiltersInsertPosition; it stays 0 unless setRecommendFilterPosition is
     * called.
     */
    private int recommendFilterPosition = 0;

    /**
     * The bean is read right away, so it must be non-null here even though buildRequest checks it
     * for null later.
     */
    public HotelListInsertBannerServiceTask(HotelListCacheBean listCacheBean) {
        this.listCacheBean = listCacheBean;
        hotelList.addAll(this.listCacheBean.getCurrentPageData());
    }

    /**
     * 获取request
     */
    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("e273dd3506a3e16baa92b23a6a9251f0", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("e273dd3506a3e16baa92b23a6a9251f0", 1).accessFunc(1, new Object[0], this);
        }
        // Without a cache bean no request is built, and null is returned.
        if (listCacheBean == null) {
            return null;
        }

        HotelListBannerRequest request = createRequest();
        if (listCacheBean.cityModel != null) {
            request.cityId = listCacheBean.cityModel.cityID;
        }
        // countryType defaults to 1 and becomes 2 for overseas hotels; mapType below follows from
        // it, giving 0 for type 1 and 2 for type 2.
        request.countryType = 1;
        if (listCacheBean.isOverseasHotel()) {
            request.countryType = 2;
        }
        request.hotelTotalCount = listCacheBean.hotelTotal;
        request.checkInDate = listCacheBean.checkInDate;
        request.checkOutDate = listCacheBean.checkOutDate;
        if (listCacheBean.lastRequest != null) {
            // Starting from the last list request's control bits keeps those bits, and the ORs
            // below only add to them. Example: a last bitmap of 0 with both flags set gives 524288
            // | 1048576 = 1572864.
            request.controlBitMap = listCacheBean.lastRequest.controlBitMap;
        }
        if (listCacheBean.needShowWalkDriveDistance) {
            int walkDriveDistance = 0b1 << 19;
            request.controlBitMap |= walkDriveDistance;
        }

        if (listCacheBean.isFromDestinationRecommend) {
            int poiRecommendExposure = 0b1 << 20;
            request.controlBitMap |= poiRecommendExposure;
        }

        if (request.countryType == 1) {
            request.mapType = 0;
        }

        if (request.countryType == 2) {
            request.mapType = 2;
        }
        request.queryFilters = buildQueryFilters();
        // The source type is 5 when the list was opened from the nearby list and 4 otherwise.
        request.sourceType = listCacheBean.isFromNearList ? 5 : 4;
        HotelCity city = listCacheBean.cityModel;
        // cityModel may be null; its fields are copied only when it is present.
        if (city != null) {
            request.provinceID = city.provinceId;
            request.districtID = city.districtID;
            // areaId is also filled from districtID, so both fields carry the same value.
            request.areaId = city.districtID;
            if (!StringUtil.emptyOrNull(city.cityName)) {
                request.cityName = city.cityName;
            }
        }
        request.roomQuantity = listCacheBean.getRoomQuantity();

        // sceneBit collects three flags: bit 0 (1) when HotelUtils.isTodayCheckInTomorrowLeave
        // holds for the dates, bit 1 (2) when directSearchGuessYourLikeList has entries, and bit 2
        // (4) for showPriceThreate. With all three set the value is 7.
        if (HotelUtils.isTodayCheckInTomorrowLeave(listCacheBean.checkInDate, listCacheBean.checkOutDate)) {
            request.sceneBit |= 0x01L;
        }
        if (listCacheBean.directSearchGuessYourLikeList != null && listCacheBean.directSearchGuessYourLikeList.size() > 0) {
            request.sceneBit |= 0x01L << 1;
        }
        if (listCacheBean.showPriceThreate) {
            request.sceneBit |= 0x01L << 2;
        }

        // The field's own list is passed rather than a copy, so a later setDeletedScenarioIds call
        // also changes a request that was already built.
        request.deletedScenarioIds = deletedScenarioIds;
        request.tujiaAdsScenario = 1;

        request.currentPosition = listCacheBean.currentPositionModel;

        // Each condition that holds appends one HotelConfiguration, with key 1 to 4 and value 2,
        // in this order; key 3 also requires the user to be logged out. Example: if only
        // isHitCityStrategyNewVersion is set, abs gets a single entry with key 4.
        if (isCityStrategyHit()) {
            HotelConfiguration configuration = new HotelConfiguration();
            configuration.configKey = 1;
            configuration.configValue = 2;
            request.abs.add(configuration);
        }
        if (HotelInquireUtils.isHitJPXLY(listCacheBean.isOverseasHotel())) {
            HotelConfiguration configuration = new HotelConfiguration();
            configuration.configKey = 2;
            configuration.configValue = 2;
            request.abs.add(configuration);
        }
        if (!HotelUtils.isLogin() && HotelInquireUtils.isHitWDL(listCacheBean.isOverseasHotel())) {
            HotelConfiguration configuration = new HotelConfiguration();
            configuration.configKey = 3;
            configuration.configValue = 2;
            request.abs.add(configuration);
        }

        if (listCacheBean.isHitCityStrategyNewVersion) {
            HotelConfiguration configuration = new HotelConfiguration();
            configuration.configKey = 4;
            configuration.configValue = 2;
            request.abs.add(configuration);
        }
        // This sends back the rotary scenario id that onSenderSuccess stored from the previous
        // response.
        request.scenarioId = listCacheBean.lastScenarioID;
        if (listCacheBean.isFromLocation) {
            request.address = listCacheBean.mCurrentLocationAddress;
        }

        request.detailBackRecFiltersInsertPosition = recommendFilterPosition;
        request.sourceFromTag = listCacheBean.sourceTag;

        // Category type 1 is the only case that sets subBusinessType; otherwise the field keeps
        // the request's default.
        if (listCacheBean.hotelCategoryType == 1) {
            request.subBusinessType = 4;
        }

        // Entering the list by location sets bit 0 of typeBitMap and sends the bean's coordinates
        // along with it.
        if (listCacheBean.enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION) {
            request.typeBitMap |= 0b01;
            request.latitude = listCacheBean.latitude;
            request.longitude = listCacheBean.longitude;
        }

        return request;
    }


    /**
     * Collects filters in two groups. From the last list request, only entries whose type equals
     * "28" or "36", ignoring case, are kept. Then comes the filter data of every selected leaf
     * node in the bean's filter tree, skipping nodes that have none. Without a handler the result
     * is a new list, which may be empty.
     */
    private ArrayList<HotelCommonFilterData> buildQueryFilters() {
        if (ASMUtils.getInterface("e273dd3506a3e16baa92b23a6a9251f0", 2) != null) {
            return (ArrayList<HotelCommonFilterData>) ASMUtils.getInterface("e273dd3506a3e16baa92b23a6a9251f0", 2).accessFunc(2, new Object[0], this);
        }
        ArrayList<HotelCommonFilterData> result = new ArrayList<>();
        if (listCacheBean.lastRequest != null && listCacheBean.lastRequest.queryFilter != null) {
            for (HotelCommonFilterData entry : listCacheBean.lastRequest.queryFilter) {
                if (entry.type.equalsIgnoreCase("28")) {
                    result.add(entry);
                } else if (entry.type.equalsIgnoreCase("36")) {
                    result.add(entry);
                }
            }
        }
        if (listCacheBean != null && listCacheBean.hotelCommonFilterRoot != null) {
            List<FilterNode> selectedLeafNodes = listCacheBean.hotelCommonFilterRoot.getSelectedLeafNodes();
            if (selectedLeafNodes != null) {
                for (FilterNode hotelCommonFilterNode : selectedLeafNodes) {
                    HotelCommonFilterData filterData = hotelCommonFilterNode.getHotelCommonFilterData();
                    if (filterData != null) {
                        result.add(filterData);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns true only when HotelUtils.isTravelPurpose holds and the city strategy cache has an
     * entry with a non-empty picture for this city; a missing city model looks up id 0. An
     * exception inside the try is caught, and the finally block returns whatever flag held at that
     * point.
     */
    private boolean isCityStrategyHit() {
        if (ASMUtils.getInterface("e273dd3506a3e16baa92b23a6a9251f0", 3) != null) {
            return (boolean) ASMUtils.getInterface("e273dd3506a3e16baa92b23a6a9251f0", 3).accessFunc(3, new Object[0], this);
        }
        boolean flag = false;
        if (listCacheBean != null) {
            try {
                flag = HotelUtils.isTravelPurpose();
                int cityId = listCacheBean.cityModel != null ? listCacheBean.cityModel.cityID : 0;
                CityStrategyInfo cityStrategyInfoTemp = CityStrategyCache.getInstance().getStrategyInfo(String.valueOf(cityId));
                boolean isShow = cityStrategyInfoTemp != null && !TextUtils.isEmpty(cityStrategyInfoTemp.picture);
                flag &= isShow;
            } catch (Exception e) {
            } finally {
                return flag;
            }
        }

        return flag;
    }

    /**
     * Creating the request in its own method lets the handler under index 4 supply the object that
     * buildRequest then fills.
     */
    private HotelListBannerRequest createRequest() {
        if (ASMUtils.getInterface("e273dd3506a3e16baa92b23a6a9251f0", 4) != null) {
            return (HotelListBannerRequest) ASMUtils.getInterface("e273dd3506a3e16baa92b23a6a9251f0", 4).accessFunc(4, new Object[0], this);
        }
        return new HotelListBannerRequest();
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("e273dd3506a3e16baa92b23a6a9251f0", 5) != null) {
            ASMUtils.getInterface("e273dd3506a3e16baa92b23a6a9251f0", 5).accessFunc(5, new Object[]{request, response}, this);
            return;
        }
        // The base handling runs first; a null response then ends the method here.
        super.onSenderSuccess(request, response);
        final HotelListBannerResponse bannerResponse = (HotelListBannerResponse) response;
        if (bannerResponse == null) {
            return;
        }
        // The bean is changed on the current activity's UI thread; when there is no current
        // activity, the response is dropped.
        Activity activity = CtripBaseApplication.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("1b10116fff09d2452f11021932a69e18", 1) != null) {
                    ASMUtils.getInterface("1b10116fff09d2452f11021932a69e18", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // Scenario modules are inserted only if the bean has none yet, so a later response
                // doesn't replace them. The rotary scenario id is saved along with them.
                if (!listCacheBean.hasScenario()) {
                    listCacheBean.handleScenarioInsertModule(bannerResponse.hotelScenarioModels, bannerResponse.head.traceId);
                    listCacheBean.lastScenarioID = bannerResponse.rotaryScenarioId;
                }
                // An empty keyword tip keeps the previous keyword, while the show-try value is
                // always overwritten.
                if (!StringUtil.emptyOrNull(bannerResponse.keywordClueTip)) {
                    listCacheBean.recommendKeyWord = bannerResponse.keywordClueTip;
                }
                listCacheBean.recommendKeyWordShowTry = bannerResponse.keywordClueTipShowTry;
                listCacheBean.msgGroupId = getFlagshipGroupId(bannerResponse.hotelScenarioModels);
            }
        });
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        if (ASMUtils.getInterface("e273dd3506a3e16baa92b23a6a9251f0", 6) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("e273dd3506a3e16baa92b23a6a9251f0", 6).accessFunc(6, new Object[0], this);
        }
        // No request is kept for reuse, so this returns null.
        return null;
    }

    @Override
    public void reset() {
        if (ASMUtils.getInterface("e273dd3506a3e16baa92b23a6a9251f0", 7) != null) {
            ASMUtils.getInterface("e273dd3506a3e16baa92b23a6a9251f0", 7).accessFunc(7, new Object[0], this);
            return;
        }
    }

    /**
     * Returns the first positive mgrGroupId among non-null models that have a flagship entrance.
     * It returns 0 when the list is empty or no model qualifies. Example: models [null, group 0,
     * group 12, group 30] give 12.
     */
    private long getFlagshipGroupId(ArrayList<HotelScenarioModel> results) {
        if (ASMUtils.getInterface("e273dd3506a3e16baa92b23a6a9251f0", 8) != null) {
            return (long) ASMUtils.getInterface("e273dd3506a3e16baa92b23a6a9251f0", 8).accessFunc(8, new Object[]{results}, this);
        }
        long groupId = 0;
        if (!HotelUtils.isListEmpty(results)) {
            for (HotelScenarioModel hotelScenarioModel : results) {
                if (hotelScenarioModel != null && hotelScenarioModel.flagshipEntrance != null
                        && hotelScenarioModel.flagshipEntrance.mgrGroupId > 0) {
                    return hotelScenarioModel.flagshipEntrance.mgrGroupId;
                }
            }
        }
        return groupId;
    }

    public void setDeletedScenarioIds(List<String> deletedScenarioIds) {
        if (ASMUtils.getInterface("e273dd3506a3e16baa92b23a6a9251f0", 9) != null) {
            ASMUtils.getInterface("e273dd3506a3e16baa92b23a6a9251f0", 9).accessFunc(9, new Object[]{deletedScenarioIds}, this);
            return;
        }
        // The contents are replaced in place; a null argument leaves the list empty.
        this.deletedScenarioIds.clear();
        if (deletedScenarioIds != null) {
            this.deletedScenarioIds.addAll(deletedScenarioIds);
        }
    }

    public void setRecommendFilterPosition(int recommendFilterPosition) {
        if (ASMUtils.getInterface("e273dd3506a3e16baa92b23a6a9251f0", 10) != null) {
            ASMUtils.getInterface("e273dd3506a3e16baa92b23a6a9251f0", 10).accessFunc(10, new Object[]{recommendFilterPosition}, this);
            return;
        }
        this.recommendFilterPosition = recommendFilterPosition;
    }
}
