/*
 * Builds a banner request for the hotel list from the shared HotelListCacheBean. When the response
 * arrives, it writes scenario modules, the rotary scenario id, a keyword hint and a group id back
 * into that cache on the UI thread, then asks InsertModuleManager and an optional
 * RefreshUIListener to redraw. The cache is the shared state: buildRequest reads it and empties
 * its URL banner filters, and handle stores lastScenarioID, which the next buildRequest sends as
 * scenarioId. Each method other than the constructor first asks ASMUtils for a dispatcher under
 * this class's key and a per-method index, and when one exists it hands the call over and skips
 * the local body.
 */
package ctrip.android.hotel.sender.service.business.list;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;

import ctrip.android.hotel.contract.HotelListBannerRequest;
import ctrip.android.hotel.contract.HotelListBannerResponse;
import ctrip.android.hotel.contract.model.CityStrategyInfo;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.HotelScenarioModel;
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.UI.list.citystrategy.CityStrategyCache;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.UI.list.insertModule.InsertModuleManager;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HotelListInsertBannerRequestWrapper implements IHotelLightServiceRequest {
    /**
     * Snapshot of the cache's current page hotels, copied into its own list by the constructor, so
     * later changes to the cache's page data do not reach it.
     */
    private List<WiseHotelInfoViewModel> currentPageHotels = new ArrayList<>();
    /**
     * Assigned straight to request.deletedScenarioIds, so the request and setDeletedScenarioIds
     * work on this one list object, whose contents the setter replaces.
     */
    private final ArrayList<String> deletedScenarioIds = new ArrayList<>();
    private HotelListCacheBean listCache;
    private InsertModuleManager insertModuleView;
    /**
     * Sent as detailBackRecFiltersInsertPosition and stays 0 until setRecommendFilterPosition is
     * called.
     */
    private int recommendFilterPosition = 0;

    /**
     * Optional; handle calls it last on the UI thread, and a null listener is simply skipped.
     */
    private RefreshUIListener refreshUIListener;

    public interface RefreshUIListener {
        void refreshUI();
    }

    /**
     * The cache must be non-null here, because its current page data is copied at once.
     */
    public HotelListInsertBannerRequestWrapper(HotelListCacheBean cache, InsertModuleManager insertModuleView) {
        this.listCache = cache;
        this.insertModuleView = insertModuleView;
        this.currentPageHotels.addAll(listCache.getCurrentPageData());
    }

    /**
     * Returns null when there is no cache; otherwise fills a new request from cache fields plus
     * this wrapper's deleted ids, filter position and the travel-type cookie. Each call drains
     * listCache.urlQueryFilterForBanner through collectQueryFilters, so a second call no longer
     * sends those URL filters.
     */
    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("3cd40a4b4181b48f3244342c1e3eb13e", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("3cd40a4b4181b48f3244342c1e3eb13e", 1)
                    .accessFunc(1, new Object[0], this);
        }
        if (listCache == null) {
            return null;
        }
        HotelListBannerRequest request = createRequest();
        if (listCache.cityModel != null) {
            request.cityId = listCache.cityModel.cityID;
        }
        // countryType is 1 by default and 2 for overseas; the mapType choice below keys off this
        // value, giving 0 or 2.
        request.countryType = 1;
        if (listCache.isOverseasHotel()) {
            request.countryType = 2;
        }

        request.hotelTotalCount = listCache.hotelTotal;

        // Long/short rent sends its own rent dates instead of the normal stay dates.
        if (listCache != null && listCache.isLongShortRent) {
            request.checkInDate = listCache.rentCheckInDate;
            request.checkOutDate = listCache.rentCheckOutDate;
        } else {
            request.checkInDate = listCache.checkInDate;
            request.checkOutDate = listCache.checkOutDate;
        }

        // controlBitMap starts from the previous list request and gains bit 0x100000 for
        // destination recommendation. It is then forced to 0 for long/short rent, which overrides
        // both.
        if (listCache.lastRequest != null) {
            request.controlBitMap = listCache.lastRequest.controlBitMap;
        }

        if (listCache.isFromDestinationRecommend) {// 目的地推荐
            request.controlBitMap |= 0x100000;
        }

        if (listCache != null && listCache.isLongShortRent){
            request.controlBitMap = 0;
        }

        //国内
        if (request.countryType == 1) {
            request.mapType = 0;
        }
        //海外
        if (request.countryType == 2) {
            request.mapType = 2;
        }
        // Copied before collectQueryFilters runs, because that call clears the cache's list;
        // without the copy, the type "30" search below would only ever see an empty list.
        List<HotelCommonFilterData> urlFilters = listCache.urlQueryFilterForBanner == null ? null
                : new ArrayList<HotelCommonFilterData>(listCache.urlQueryFilterForBanner);
        request.queryFilters = collectQueryFilters();
        // Source type is 5 when entering from the nearby list, otherwise 4.
        request.sourceType = listCache.isFromNearList ? 5 : 4;//列表页来源

        if (listCache.cityModel != null) {
            request.provinceID = listCache.cityModel.provinceId;
            // For example, provinceId 0 with districtID 120 sends provinceID 120; a positive
            // provinceId is kept as is.
            if (request.provinceID <= 0 && listCache.cityModel.districtID > 0) {//如果provinceId不存在,但是目的地地区id存在,则替换provinceId
                request.provinceID = listCache.cityModel.districtID;
            }
            request.districtID = listCache.cityModel.districtID;

            request.areaId = listCache.cityModel.districtID;

            if (!StringUtil.emptyOrNull(listCache.cityModel.cityName)) {
                request.cityName = listCache.cityModel.cityName;
            }
        }

        request.roomQuantity = listCache.getRoomQuantity();

        // sceneBit is a bit set: bit 1 for a today-to-tomorrow stay and bit 4 when
        // showPriceThreate is on. When both hold, it is 5.
        if (HotelUtils.isTodayCheckInTomorrowLeave(listCache.checkInDate, listCache.checkOutDate)) {
            request.sceneBit |= 1L;
        }
        if (listCache.showPriceThreate) {
            request.sceneBit |= 4L;
        }

        request.deletedScenarioIds = deletedScenarioIds;

        //广告优化位请求置为1
        request.tujiaAdsScenario = 1;

        request.currentPosition = listCache.currentPositionModel;
        // 关键词
        FilterNode node = listCache.hotelCommonFilterRoot.getKeyWordSelectNode();
        if (node != null) {
            FilterViewModelData viewModelData = (FilterViewModelData) node.getData();
            request.searchWordFilterId = viewModelData.realData.data.filterID;
        }
        if (urlFilters != null && !urlFilters.isEmpty()) {
            for (HotelCommonFilterData filterData : urlFilters) {
                if ("30".equalsIgnoreCase(filterData.type)) {
                    request.searchWordFilterId = filterData.filterID;
                }
            }
        }

        // Each condition adds its own HotelConfiguration to request.abs: key 1 when the travel
        // banner applies, key 3 when not logged in, both with value 2.
        if(shouldShowTravelBanner()) {
            HotelConfiguration configuration = new HotelConfiguration();
            configuration.configKey = 1;
            configuration.configValue = 2;
            request.abs.add(configuration);
        }
        if (!HotelUtils.isLogin()) {
            HotelConfiguration configuration = new HotelConfiguration();
            configuration.configKey = 3;
            configuration.configValue = 2;
            request.abs.add(configuration);
        }

        // Echoes the rotary scenario id stored by the previous handle call.
        request.scenarioId = listCache.lastScenarioID;

        if (listCache.isFromLocation) {
            request.address = listCache.mCurrentLocationAddress;
        }

        request.detailBackRecFiltersInsertPosition = recommendFilterPosition;

        request.sourceFromTag = listCache.sourceTag;

        if (listCache.hotelCategoryType == 1) {
            request.subBusinessType = 4;
        }
        // Location entry sets bit 0x01 of typeBitMap and sends the cached coordinates.
        if (listCache.enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION) {
            request.typeBitMap = request.typeBitMap | 0x01;
            request.latitude = listCache.latitude;
            request.longitude = listCache.longitude;
        }
        // 请求Banner时传入ScenarioId
        int scenarioID = HotelCookieBusiness.getTraveltypeCookie();
        if (scenarioID != 0) {
            request.searchPageScenarioId = scenarioID;
        }

        return request;
    }

    //收集过滤项
    private ArrayList<HotelCommonFilterData> collectQueryFilters() {
        // Returns the selected leaf filters of the filter tree, skipping nodes without filter
        // data, followed by the URL scheme filters. With no cache or no filter root, the list is
        // empty. Entries present in both sources are not merged.
        if (ASMUtils.getInterface("3cd40a4b4181b48f3244342c1e3eb13e", 2) != null) {
            return (ArrayList) ASMUtils.getInterface("3cd40a4b4181b48f3244342c1e3eb13e", 2)
                    .accessFunc(2, new Object[0], this);
        }
        ArrayList<HotelCommonFilterData> queryFilters = new ArrayList<HotelCommonFilterData>();
        if (listCache != null && listCache.hotelCommonFilterRoot != null) {
            List<FilterNode> filterNodes = listCache.hotelCommonFilterRoot.getSelectedLeafNodes();
            if (filterNodes != null) {
                Iterator<FilterNode> iterator = filterNodes.iterator();
                while (iterator.hasNext()) {
                    FilterNode filterNode = iterator.next();
                    HotelCommonFilterData data = filterNode.getHotelCommonFilterData();
                    if (data != null) {
                        queryFilters.add(data);
                    }
                }
            }

            //增加url scheme 带的 过滤项
            if (!listCache.urlQueryFilterForBanner.isEmpty()) {
                // URL filters are appended once and then cleared from the cache, so later requests
                // carry only the tree's selections.
                for (HotelCommonFilterData filter : listCache.urlQueryFilterForBanner) {
                    queryFilters.add(filter);
                }
                //避免重复增加
                listCache.urlQueryFilterForBanner.clear();
            }
        }
        return queryFilters;
    }

    /**
     * True only when the user has a travel purpose and the city's strategy cache entry has a
     * non-empty picture; a missing city model looks up city id 0.
     */
    private boolean shouldShowTravelBanner() {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("3cd40a4b4181b48f3244342c1e3eb13e", 3);
        if (dispatcher != null) {
            return (Boolean) ASMUtils.getInterface("3cd40a4b4181b48f3244342c1e3eb13e", 3)
                    .accessFunc(3, new Object[0], this);
        }
        if(listCache == null) {
            return false;
        }
        boolean isTravelPurpose = false;
        boolean hasStrategyInfo = false;
        // An Exception anywhere returns false. Any other Throwable returns the travel flag as far
        // as it was computed, so an Error thrown after isTravelPurpose ran still yields that
        // value.
        try {
            isTravelPurpose = HotelUtils.isTravelPurpose();
            int cityId = 0;
            if (listCache.cityModel != null) {
                cityId = listCache.cityModel.cityID;
            }
            CityStrategyInfo info = CityStrategyCache.getInstance().getStrategyInfo(String.valueOf(cityId));
            hasStrategyInfo = (info != null && !TextUtils.isEmpty(info.picture));
        }
        catch (Exception e)
        {
            return false;
        }
        catch (Throwable e)
        {
            return isTravelPurpose;
        }
        return isTravelPurpose & hasStrategyInfo;
    }

    private HotelListBannerRequest createRequest() {
        if (ASMUtils.getInterface("3cd40a4b4181b48f3244342c1e3eb13e", 4) != null) {
            return (HotelListBannerRequest) ASMUtils.getInterface("3cd40a4b4181b48f3244342c1e3eb13e", 4)
                    .accessFunc(4, new Object[0], this);
        }
        return new ctrip.android.hotel.contract.HotelListBannerRequest();
    }

    /**
     * Replaces every insert module in the cache with a single type 36 scenario, keyed by the
     * current hotel count so it follows the last loaded hotel. For example, 20 hotels put it under
     * key 20 with position 1. With no view or an empty hotel list, the map is left cleared and
     * nothing is redrawn.
     */
    public void insertUniversalCouponTipsModule() {
        if (ASMUtils.getInterface("3cd40a4b4181b48f3244342c1e3eb13e", 5) != null) {
            ASMUtils.getInterface("3cd40a4b4181b48f3244342c1e3eb13e", 5).accessFunc(5, new Object[0], this);
            return;
        }
        HotelScenarioViewModel scenarioViewModel = new HotelScenarioViewModel();
        ArrayList<HotelScenarioViewModel> modelList = new ArrayList<>();
        HotelScenarioModel scenarioModel = new HotelScenarioModel();
        scenarioModel.type = 36;
        if (!listCache.insertModuleMap.isEmpty()) {
            listCache.insertModuleMap.clear();
        }
        if (insertModuleView != null && listCache.hotelList != null && !listCache.hotelList.isEmpty()) {
            int pos = listCache.hotelList.size();
            scenarioModel.position = 1;
            scenarioViewModel.scenarioModel = scenarioModel;
            modelList.add(scenarioViewModel);
            listCache.insertModuleMap.put(pos, modelList);
            insertModuleView.refreshAll();
            insertModuleView.refreshModules();
        }
    }

    /**
     * Ignores null or non-banner responses; the rest runs on the UI thread because it calls the
     * view refresh methods and the listener.
     */
    @Override
    public void handle(CtripBusinessBean response) {
        if (ASMUtils.getInterface("3cd40a4b4181b48f3244342c1e3eb13e", 6) != null) {
            ASMUtils.getInterface("3cd40a4b4181b48f3244342c1e3eb13e", 6).accessFunc(6, new Object[]{response}, this);
            return;
        }
        if (response == null || !(response instanceof HotelListBannerResponse)) return;
        HotelListBannerResponse bannerResponse = (HotelListBannerResponse) response;
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("27b06c6d91ccaaa0838a2c5dabe099df", 1) != null) {
                    ASMUtils.getInterface("27b06c6d91ccaaa0838a2c5dabe099df", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // Scenario modules are applied only while the cache holds none, so a later
                // response cannot replace modules already shown; lastScenarioID changes only in
                // that case too.
                if (!listCache.hasScenario()) {
                    listCache.handleScenarioInsertModule(bannerResponse.hotelScenarioModels, bannerResponse.head.traceId);
                    listCache.lastScenarioID = bannerResponse.rotaryScenarioId;
                    if (insertModuleView != null && listCache.hotelList != null && !listCache.hotelList.isEmpty()) {
                        insertModuleView.refreshAll();
                        insertModuleView.refreshModules();
                    }
                }

                // For long/short rent, an empty tip falls back to a fixed default text, with a
                // separate one for overseas; otherwise an empty tip keeps the previous keyword.
                if (listCache != null && listCache.isLongShortRent) {
                    if (!StringUtil.emptyOrNull(bannerResponse.keywordClueTip)) {
                        listCache.recommendKeyWord = bannerResponse.keywordClueTip;
                    } else {
                        listCache.recommendKeyWord = listCache.isOverseasHotel() ? "酒店/位置/品牌" : "关键字/位置/品牌/酒店名";
                    }
                } else {
                    if (!StringUtil.emptyOrNull(bannerResponse.keywordClueTip)) {
                        listCache.recommendKeyWord = bannerResponse.keywordClueTip;
                    }
                }
                listCache.recommendKeyWordShowTry = bannerResponse.keywordClueTipShowTry;
                // Is 0 when no scenario carries a flagship group id.
                listCache.msgGroupId = getFlagshipGroupId(bannerResponse.hotelScenarioModels);

                if (refreshUIListener != null) {
                    refreshUIListener.refreshUI();
                }
            }
        });
    }

    /**
     * Returns the first positive mgrGroupId in list order, skipping null models and models without
     * a flagship entrance; an empty list gives 0.
     */
    private long getFlagshipGroupId(ArrayList<HotelScenarioModel> models) {
        if (ASMUtils.getInterface("3cd40a4b4181b48f3244342c1e3eb13e", 8) != null) {
            return (Long) ASMUtils.getInterface("3cd40a4b4181b48f3244342c1e3eb13e", 8)
                    .accessFunc(8, new Object[]{models}, this);
        }
        if (CollectionUtils.isListEmpty(models)) {
            return 0;
        }
        for (HotelScenarioModel model : models) {
            if (model != null && model.flagshipEntrance != null && model.flagshipEntrance.mgrGroupId > 0) {
                return model.flagshipEntrance.mgrGroupId;
            }
        }
        return 0;
    }

    /**
     * A null argument just empties the list; the list object itself is kept.
     */
    public void setDeletedScenarioIds(List<String> ids) {
        if (ASMUtils.getInterface("3cd40a4b4181b48f3244342c1e3eb13e", 9) != null) {
            ASMUtils.getInterface("3cd40a4b4181b48f3244342c1e3eb13e", 9).accessFunc(9, new Object[]{ids}, this);
            return;
        }
        deletedScenarioIds.clear();
        if (ids == null) {
            return;
        }
        deletedScenarioIds.addAll(ids);
    }

    /**
     * Takes effect on the next buildRequest.
     */
    public void setRecommendFilterPosition(int curFilterPosition) {
        if (ASMUtils.getInterface("3cd40a4b4181b48f3244342c1e3eb13e", 10) != null) {
            ASMUtils.getInterface("3cd40a4b4181b48f3244342c1e3eb13e", 10)
                    .accessFunc(10, new Object[]{new Integer(curFilterPosition)}, this);
            return;
        }
        this.recommendFilterPosition = curFilterPosition;
    }

    public void setRefreshUIListener(RefreshUIListener listener) {
        if (ASMUtils.getInterface("3cd40a4b4181b48f3244342c1e3eb13e", 11) != null) {
            ASMUtils.getInterface("3cd40a4b4181b48f3244342c1e3eb13e", 11).accessFunc(11, new Object[]{listener}, this);
            return;
        }
        this.refreshUIListener = listener;
    }

    /**
     * Without a dispatcher, a failure changes nothing, so the cache keeps its earlier banner
     * state.
     */
    @Override
    public void handleFail(CtripBusinessBean response) {
        if (ASMUtils.getInterface("3cd40a4b4181b48f3244342c1e3eb13e", 7) != null) {
            ASMUtils.getInterface("3cd40a4b4181b48f3244342c1e3eb13e", 7).accessFunc(7, new Object[]{response}, this);
        }
    }

}
