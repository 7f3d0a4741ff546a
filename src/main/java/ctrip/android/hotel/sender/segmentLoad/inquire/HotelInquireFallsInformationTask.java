/*
 * Builds the paged waterfall-feed request for the inquiry home screen from the shared
 * HotelInquireMainCacheBean and writes the response back into that same cache. buildRequest reads
 * city, location, room count, selected filter leaves, check-in and check-out dates, the current
 * tab and the page index, and adds a client config entry when the city hits the city strategy;
 * getLastRequest simply rebuilds it. onSenderSuccess updates the tab list, the per-tab page
 * record, the session id and the page count, then merges five response lists, ordered by show
 * position, into the content list. onSenderFail instead empties the cached business-zone and
 * recommendation data. Apart from the constructor, each method first asks ASMUtils.getInterface
 * for a handler and, when one is returned, delegates to it and skips its own body.
 */
package ctrip.android.hotel.sender.segmentLoad.inquire;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelMainPagePinterestRequest;
import ctrip.android.hotel.contract.HotelMainPagePinterestResponse;
import ctrip.android.hotel.contract.model.HotelBussinessZoneItem;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.HotelFlagShipItem;
import ctrip.android.hotel.model.model.HotelInformation;
import ctrip.android.hotel.contract.model.HotelSearchSetting;
import ctrip.android.hotel.contract.model.HotelToOneEndItem;
import ctrip.android.hotel.contract.model.HotelToRecommendVideoItem;
import ctrip.android.hotel.contract.model.LocalExploreInfoItem;
import ctrip.android.hotel.contract.model.RecommendAward;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 首屏——瀑布流
 */
public class HotelInquireFallsInformationTask extends HotelSenderTask {
    /**
     * Cache shared with the caller; requests read from it and callbacks mutate it, so the task
     * keeps no state of its own.
     */
    private HotelInquireMainCacheBean inquireCache;

    public HotelInquireFallsInformationTask(HotelInquireMainCacheBean cache) {
        this.inquireCache = cache;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        // When a handler is returned for this method, its result replaces the local request
        // building entirely.
        if (ASMUtils.getInterface("4c46b1a2ce571d4831b6ef7d0f9222de", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("4c46b1a2ce571d4831b6ef7d0f9222de", 1).accessFunc(1, new Object[0], this);
        }
        HotelMainPagePinterestRequest request = new HotelMainPagePinterestRequest();
        request.cityId = inquireCache.cityModel.cityID;
        request.cityName = inquireCache.cityModel.cityName;
        // 2 marks an overseas search and 1 a domestic one.
        request.hotelType = inquireCache.isOverseasHotel() ? 2 : 1;
        //定位
        if (CTLocationUtil.isValidLocation(inquireCache.latitude, inquireCache.longitude)) {
            // Coordinates are sent only when CTLocationUtil accepts them as valid; otherwise the
            // request keeps its default latitude and longitude.
            request.latitude = inquireCache.latitude;
            request.longitude = inquireCache.longitude;
        }
        request.roomQuantity = inquireCache.getRoomQuantity();
        //查询条件
        addQueryFilters(request);
        //入离时间
        HotelSearchSetting searchSetting = new HotelSearchSetting();
        // The search setting repeats the city id already set on the request, so both come from the
        // same cityModel.
        searchSetting.cityID = request.cityId;
        searchSetting.checkInDate = inquireCache.checkInDate;
        searchSetting.checkOutDate = inquireCache.checkOutDate;
        request.searchSetting = searchSetting;
        if (HotelUtils.isListEmpty(inquireCache.fallsInformationTabList)) {
            // With no tab list yet, as on the first load, an empty tab id is sent; the tab list is
            // then filled from the first response in onSenderSuccess.
            request.tabId = "";
        } else {
            // Precondition: fallsInformationCurrentTabPosition must be a valid index into the tab
            // list, or get throws IndexOutOfBoundsException.
            request.tabId = inquireCache.fallsInformationTabList.get(inquireCache.fallsInformationCurrentTabPosition).tabId;
        }
        // Page index 1 also tells onSenderSuccess to clear the accumulated content before
        // appending.
        request.pageIndex = inquireCache.fallsInformationCurrentPageIndex;
        //入模
        if (HotelUtils.isHitCityStrategyByCityId(inquireCache.cityModel.cityID)) {
            // When the city hits the city strategy, a single config entry with key 1 and value 2
            // is attached; otherwise clientConfigs is left unset.
            ArrayList<HotelConfiguration> hotelConfigurations = new ArrayList<>();
            HotelConfiguration hotelConfiguration = new HotelConfiguration();
            hotelConfiguration.configKey = 1;
            hotelConfiguration.configValue = 2;
            hotelConfigurations.add(hotelConfiguration);
            request.clientConfigs = hotelConfigurations;
        }
        return request;
    }

    /**
     * Appends the data of every selected leaf node in the common filter tree to queryFilter;
     * leaves without FilterViewModelData or realData are skipped, and nothing is added when the
     * root is null.
     */
    private void addQueryFilters(HotelMainPagePinterestRequest request) {
        if (ASMUtils.getInterface("4c46b1a2ce571d4831b6ef7d0f9222de", 2) != null) {
            ASMUtils.getInterface("4c46b1a2ce571d4831b6ef7d0f9222de", 2).accessFunc(2, new Object[]{request}, this);
            return;
        }
        if (inquireCache.hotelCommonFilterRoot != null) {
            List<FilterNode> filterNodes = inquireCache.hotelCommonFilterRoot.getSelectedLeafNodes();
            for (FilterNode filterNode : filterNodes) {
                FilterViewModelData viewModelData = (FilterViewModelData) filterNode.getData();
                if (viewModelData != null && viewModelData.realData != null) {
                    HotelCommonFilterItem item = viewModelData.realData;
                    request.queryFilter.add(item.data);
                }
            }
        }
    }


    @Override
    public CtripBusinessBean getLastRequest() {
        // Re-runs buildRequest, so a retry reflects the cache's current tab, page and filters
        // rather than the values from the original send.
        return ASMUtils.getInterface("4c46b1a2ce571d4831b6ef7d0f9222de", 3) != null ? (CtripBusinessBean) ASMUtils.getInterface("4c46b1a2ce571d4831b6ef7d0f9222de", 3).accessFunc(3, new Object[0], this) : buildRequest();
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("4c46b1a2ce571d4831b6ef7d0f9222de", 4) != null) {
            ASMUtils.getInterface("4c46b1a2ce571d4831b6ef7d0f9222de", 4).accessFunc(4, new Object[]{request, response}, this);
            return;
        }
        super.onSenderSuccess(request, response);
        // The response is assumed to be a HotelMainPagePinterestResponse; any other type fails
        // this cast.
        HotelMainPagePinterestResponse pinterestResponse = (HotelMainPagePinterestResponse) response;
        //首个tab时更新tab栏
        if (inquireCache.fallsInformationCurrentTabPosition < 1) {
            // Only a response for the first tab (position 0 or below) replaces the tab list, so
            // loading later tabs keeps the bar unchanged.
            inquireCache.fallsInformationTabList = pinterestResponse.tabNameList;
        }
        if (TextUtils.isEmpty(inquireCache.fallsInformationSessionId)) {
            // An empty session id marks the first response of a session, so the page-record array
            // is sized then to the tab count; four tabs give int[4].
            inquireCache.fallsInformationBuriedTabArray = new int[pinterestResponse.tabNameList.size()];
        }
        // Records the last loaded page per tab: loading page 3 of tab 2 sets element 2 to 3.
        inquireCache.fallsInformationBuriedTabArray[inquireCache.fallsInformationCurrentTabPosition] = inquireCache.fallsInformationCurrentPageIndex;
        // Stored after the check above, so later responses in the same session keep the existing
        // array.
        inquireCache.fallsInformationSessionId = pinterestResponse.sessionId;
        inquireCache.fallsInformationPageMaxCount = pinterestResponse.pageCount;
        // Page 1 starts a fresh list; any later page is appended to what earlier pages loaded.
        if (inquireCache.fallsInformationCurrentPageIndex == 1) {
            inquireCache.fallsInformationContentList.clear();
        }
        // Merge order matters for ties: Collections.sort is stable, so items with equal show
        // positions stay in the order hotels, articles, awards, business zones, flagship items.
        List<Object> objectList = new ArrayList<>();
        objectList.addAll(pinterestResponse.hotelInfoList);
        objectList.addAll(pinterestResponse.hotelArticleList);
        objectList.addAll(pinterestResponse.recommendAwardList);
        objectList.addAll(pinterestResponse.hotelBussinessZoneItemList);
        objectList.addAll(pinterestResponse.hotelFalgShipInfo);
        Collections.sort(objectList, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                if (ASMUtils.getInterface("a6b18fa1afc0364795b5b98bf7241721", 1) != null) {
                    return (int) ASMUtils.getInterface("a6b18fa1afc0364795b5b98bf7241721", 1).accessFunc(1, new Object[]{o1, o2}, this);
                }
                // Ascending by show position; positions 3, 1 and 2 come out as 1, 2, 3.
                return getShowPosition(o1) - getShowPosition(o2);
            }
        });
        // Sorting covers this page only, so positions order items within the page but not against
        // items already in the list.
        inquireCache.fallsInformationContentList.addAll(objectList);
    }

    /**
     * Reads showPosition from the five recognised item types; any other object yields 0 and so
     * sorts ahead of items with positive positions.
     */
    private int getShowPosition(Object obj) {
        if (ASMUtils.getInterface("4c46b1a2ce571d4831b6ef7d0f9222de", 5) != null) {
            return (int) ASMUtils.getInterface("4c46b1a2ce571d4831b6ef7d0f9222de", 5).accessFunc(5, new Object[]{obj}, this);
        }
        if (obj instanceof HotelInformation) {
            // Hotel entries keep their position on the nested pinterestHotelInfo, which must be
            // non-null here.
            return ((HotelInformation) obj).pinterestHotelInfo.showPosition;
        }
        if (obj instanceof HotelToOneEndItem) {
            return ((HotelToOneEndItem) obj).showPosition;
        }
        if (obj instanceof RecommendAward) {
            return ((RecommendAward) obj).showPosition;
        }
        if (obj instanceof HotelBussinessZoneItem) {
            return ((HotelBussinessZoneItem) obj).showPosition;
        }
        if (obj instanceof HotelFlagShipItem) {
            return ((HotelFlagShipItem) obj).showPosition;
        }
        return 0;
    }

    @Override
    public void onSenderFail(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("4c46b1a2ce571d4831b6ef7d0f9222de", 6) != null) {
            ASMUtils.getInterface("4c46b1a2ce571d4831b6ef7d0f9222de", 6).accessFunc(6, new Object[]{request, response}, this);
            return;
        }
        super.onSenderFail(request, response);
        // Failure leaves the feed content, tab list and page state untouched; existing lists are
        // cleared in place, so any other holder of the same list sees it empty.
        if (inquireCache.hotelBussinessZoneItemList != null) {
            inquireCache.hotelBussinessZoneItemList.clear();
        }
        if (inquireCache.hotelToOneEndItemList != null) {
            inquireCache.hotelToOneEndItemList.clear();
        }
        inquireCache.localExploreInfoItem = new LocalExploreInfoItem();
        if (inquireCache.hotelToFeatureSubjectItemList != null) {
            inquireCache.hotelToFeatureSubjectItemList.clear();
        }
        if (inquireCache.hotelToHotSubjectItemList != null) {
            inquireCache.hotelToHotSubjectItemList.clear();
        }
        inquireCache.hotelToRecommendVideoItem = new HotelToRecommendVideoItem();
        // These are the same three flags HotelOverseasCityStrategyTask raises on both success and
        // failure.
        inquireCache.isHotBindAfterService = true;
        inquireCache.isDestinationBindAfterService = true;
        inquireCache.isSpecialTopicBindAfterService = true;
    }

    @Override
    public void reset() {
        // No local state exists to reset; only a returned handler does any work here.
        if (ASMUtils.getInterface("4c46b1a2ce571d4831b6ef7d0f9222de", 7) != null) {
            ASMUtils.getInterface("4c46b1a2ce571d4831b6ef7d0f9222de", 7).accessFunc(7, new Object[0], this);
        }
    }
}
