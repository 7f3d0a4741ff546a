/*
 * Builds the inquire page's waterfall feed request from a shared HotelInquireMainCacheBean and
 * writes each response back into that same bean. buildRequest reads city, dates, location,
 * selected filters, tab and page state from the bean. handle stores the returned session id, page
 * count, tab list and content, so the next buildRequest continues paging from there. Paging values
 * therefore depend on handle having run for the previous request, through fields such as
 * fallsInformationSessionId, fallsInformationLastTabPosition and fallsInformationContentList.
 * handleFail leaves the feed alone and empties several other cached sections.
 */
package ctrip.android.hotel.sender.service.business.inquire;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelMainPagePinterestRequest;
import ctrip.android.hotel.contract.HotelMainPagePinterestResponse;
import ctrip.android.hotel.contract.model.BrandAdInfo;
import ctrip.android.hotel.contract.model.HotelBussinessZoneItem;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelFlagShipItem;
import ctrip.android.hotel.contract.model.HotelInformation;
import ctrip.android.hotel.contract.model.HotelSearchSetting;
import ctrip.android.hotel.contract.model.HotelToOneEndItem;
import ctrip.android.hotel.contract.model.HotelToRecommendVideoItem;
import ctrip.android.hotel.contract.model.LocalExploreInfoItem;
import ctrip.android.hotel.contract.model.RecommendAward;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.UI.inquire.TabTypeUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 查房页瀑布流信息包装类
 */

public class HotelInquireFallsInformationRequestWrapper implements IHotelLightServiceRequest {

    // 缓存类
    private HotelInquireMainCacheBean cacheBean;

    /**
     * The cache bean is held by reference and read or written by every method, so callers see feed
     * state change in place after handle runs.
     */
    public HotelInquireFallsInformationRequestWrapper(HotelInquireMainCacheBean cacheBean) {
        super();
        this.cacheBean = cacheBean;
    }

    @Override
    public CtripBusinessBean buildRequest() {

        // When getInterface yields a handler for this key and index, the whole method goes to its
        // accessFunc and the body below is skipped; the same guard opens every method in these
        // files.
        if (ASMUtils.getInterface("450a301ca5bee04c96add65b1d31a4c0", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("450a301ca5bee04c96add65b1d31a4c0", 1).accessFunc(1, new Object[0], this);
        }

        // 初始化请求类
        HotelMainPagePinterestRequest request = new HotelMainPagePinterestRequest();

        // 请求session
        request.sessionId = cacheBean.fallsInformationSessionId;
        // 城市ID
        request.cityId = cacheBean.cityModel.cityID;
        // 城市名字
        request.cityName = cacheBean.cityModel.cityName;
        // 酒店类型
        request.hotelType = cacheBean.isOverseasHotel() ? 2 : 1;

        // 经纬度信息，仅在有效时传递
        if (CTLocationUtil.isValidLocation(cacheBean.latitude, cacheBean.longitude)) {
            request.latitude = String.valueOf(cacheBean.latitude);
            request.longitude = String.valueOf(cacheBean.longitude);
        }
        // 客户入住房间数
        request.roomQuantity = cacheBean.getRoomQuantity();
        // Selected filter leaves go into request.queryFilter here; applyFilters changes nothing
        // when the bean has no filter root.
        applyFilters(request);

        // 搜索设置信息
        HotelSearchSetting hotelSearchSetting = new HotelSearchSetting();
        hotelSearchSetting.cityID = request.cityId;
        hotelSearchSetting.checkInDate = cacheBean.checkInDate;
        hotelSearchSetting.checkOutDate = cacheBean.checkOutDate;
        request.searchSetting = hotelSearchSetting;

        // tabId 标识
        if (CollectionUtils.isListEmpty(cacheBean.fallsInformationTabList)) {
            // With no tab list yet, as before any handle has stored one, the tab ID is sent as an
            // empty string.
            request.tabId = "";
        } else {
            // Otherwise the ID comes from the tab at the current position, which is expected to
            // lie inside the list.
            request.tabId = cacheBean.fallsInformationTabList.get(cacheBean.fallsInformationCurrentTabPosition).tabId;
        }

        // 选择页需要将已经选择的酒店ID传到Service
        if ("select".equalsIgnoreCase(request.tabId)) {
            // These are the hotel IDs that handle gathered from earlier pages of the select tab;
            // handle clears them when page 1 of that tab arrives.
            request.hotelIds = cacheBean.selectTabHotelIdList;
        }

        // 民宿类型Tab固定使用170
        if (TabTypeUtils.isInnTabType(TabTypeUtils.getTabType(cacheBean))) {
            // This override runs after the select check, so it replaces only tabId and keeps any
            // hotelIds set above.
            request.tabId = "170";
        }

        // 当前页数
        request.pageIndex = cacheBean.fallsInformationCurrentPageIndex;

        // 开关未开启时传明日信息
        boolean isTomorrowInfoDisabled = Boolean.valueOf("1".equals(HotelDBUtils.getRemarkSpecialOfferByID(160200,
                true)));
        // Only a remark value of exactly "1" for ID 160200 turns the tomorrow info off; any other
        // value leaves paraInfo filled.
        if (!isTomorrowInfoDisabled) {
            request.paraInfo = HotelUtils.getTomorrowInfo("YW5kcm9pZF9pZA==");
        }
        // 请求需要传已加载的内容总数
        request.totalItemSize = 0;
        // 如果上次页面坐标和当前页面坐标一致，说明是同一Tab的分页请求，需要传已加载内容个数
        // 否则传0
        if (cacheBean.fallsInformationLastTabPosition == cacheBean.fallsInformationCurrentTabPosition) {
            // The last position changes only in handle, so a tab switch sends 0, while a further
            // page on the same tab sends the loaded count, e.g. 20 after one page of 20 items.
            request.totalItemSize = cacheBean.fallsInformationContentList.size();
        }

        return request;
    }

    private void applyFilters(HotelMainPagePinterestRequest request) {
        if (ASMUtils.getInterface("450a301ca5bee04c96add65b1d31a4c0", 2) != null) {
            ASMUtils.getInterface("450a301ca5bee04c96add65b1d31a4c0", 2).accessFunc(2, new Object[]{request}, this);
            return;
        }
        if (null == cacheBean.hotelCommonFilterRoot) {
            return;
        }
        // Only selected leaf nodes count; nodes without view data or without a real item are
        // skipped, and each remaining item's data is appended in the order the root returns them.
        List<FilterNode> nodeList = cacheBean.hotelCommonFilterRoot.getSelectedLeafNodes();
        for (FilterNode node : nodeList) {
            FilterViewModelData data = (FilterViewModelData) node.getData();
            if (null == data) {
                continue;
            }
            HotelCommonFilterItem item = data.realData;
            if (null == item) {
                continue;
            }
            request.queryFilter.add(item.data);
        }
    }

    @Override
    public void handle(CtripBusinessBean bean) {
        if (ASMUtils.getInterface("450a301ca5bee04c96add65b1d31a4c0", 3) != null) {
            ASMUtils.getInterface("450a301ca5bee04c96add65b1d31a4c0", 3).accessFunc(3, new Object[]{bean}, this);
            return;
        }

        // A null bean or any other response type leaves the cache untouched.
        if (bean == null || !(bean instanceof HotelMainPagePinterestResponse)) {
            return;
        }
        // The current tab position is copied to the last position below, which the next
        // buildRequest compares against to choose totalItemSize.
        HotelMainPagePinterestResponse response = (HotelMainPagePinterestResponse) bean;
        // 请求埋点
        cacheBean.fallsInformationDataTraceLogId = response.head.traceId;

        // 记录最后选中的TabPosition
        cacheBean.fallsInformationLastTabPosition = cacheBean.fallsInformationCurrentTabPosition;

        // Tab
        if (cacheBean.fallsInformationCurrentTabPosition < 1) {
            // The tab list is replaced only on the first tab (position 0 or below), so other tabs
            // keep the list received earlier.
            cacheBean.fallsInformationTabList = response.tabNameList;
        }

        // 初始化tab埋点参数,sessionId为空表明是第一次请求
        if (TextUtils.isEmpty(cacheBean.fallsInformationSessionId)) {
            // An empty session ID marks the first response, so the array gets one slot per
            // returned tab, each starting at 0.
            cacheBean.fallsInformationBuriedTabArray = new int[response.tabNameList.size()];
        }

        // 标记当前tab页码坐标、页码
        if (cacheBean.fallsInformationBuriedTabArray != null && cacheBean.fallsInformationBuriedTabArray.length > 0 &&
                cacheBean.fallsInformationCurrentTabPosition < cacheBean.fallsInformationBuriedTabArray.length) {
            // The current tab's slot records the page just loaded, e.g. after page 3 of tab 1
            // index 1 holds 3; positions past the array are ignored.
            cacheBean.fallsInformationBuriedTabArray[cacheBean.fallsInformationCurrentTabPosition] =
                    cacheBean.fallsInformationCurrentPageIndex;
        }

        // 获取当前请求的session信息，用于下一个请求分页使用
        cacheBean.fallsInformationSessionId = response.sessionId;

        // 记录最大页
        cacheBean.fallsInformationPageMaxCount = response.pageCount;

        // ListEntity，第一页表示从头开始加载列表数据
        if (cacheBean.fallsInformationCurrentPageIndex == 1) {
            // Page 1 starts a fresh list, so earlier content is dropped before this page is
            // appended; later pages append to what is there.
            cacheBean.fallsInformationContentList.clear();
        }

        // On the select tab this page's hotel IDs are collected, reset on page 1 and accumulated
        // on later pages, for buildRequest to send back.
        if (!CollectionUtils.isListEmpty(cacheBean.fallsInformationTabList) &&
                cacheBean.fallsInformationCurrentTabPosition < cacheBean.fallsInformationTabList.size()
                && "select".equalsIgnoreCase(
                cacheBean.fallsInformationTabList.get(cacheBean.fallsInformationCurrentTabPosition).tabId)) {
            if (cacheBean.fallsInformationCurrentPageIndex == 1) {
                cacheBean.selectTabHotelIdList.clear();
            }
            for (HotelInformation hotelInformation : response.hotelInfoList) {
                cacheBean.selectTabHotelIdList.add(hotelInformation.hotelBasicInfo.hotelID);
            }
        }

        List<Object> allRequestList = new ArrayList<>();
        allRequestList.addAll(response.hotelInfoList);//单个酒店
        allRequestList.addAll(response.hotelArticleList);//酒店文章
        allRequestList.addAll(response.recommendAwardList);//推荐
        allRequestList.addAll(response.hotelBussinessZoneItemList);//附近商圈
        allRequestList.addAll(response.hotelFalgShipInfo);//优质旗舰店
        allRequestList.addAll(response.brandAdInfo);//品牌频道

        // Collections.sort is stable, so equal showPosition values keep the merge order above;
        // e.g. hotels at 3 and 1 with an award at 2 come out 1, 2, 3. Only this page is sorted
        // before it is appended.
        Collections.sort(allRequestList, new Comparator<Object>() {
            @Override
            public int compare(Object lhs, Object rhs) {
                if (ASMUtils.getInterface("5ff510fd601f6b501d30d14820e3f87c", 1) != null) {
                    return (int) ASMUtils.getInterface("5ff510fd601f6b501d30d14820e3f87c", 1).accessFunc(1, new Object[]{lhs, rhs}, this);
                }
                return getShowPosition(lhs) - getShowPosition(rhs);
            }
        });
        cacheBean.fallsInformationContentList.addAll(allRequestList);
    }

    /**
     * Each known type reports its own showPosition, with hotels reading it from
     * pinterestHotelInfo; any other object returns 0 and sorts before positive positions.
     */
    private int getShowPosition(Object object) {
        if (ASMUtils.getInterface("450a301ca5bee04c96add65b1d31a4c0", 4) != null) {
            return (int) ASMUtils.getInterface("450a301ca5bee04c96add65b1d31a4c0", 4).accessFunc(4, new Object[]{object}, this);
        }
        if (object instanceof HotelInformation) {
            HotelInformation information = (HotelInformation) object;
            return information.pinterestHotelInfo.showPosition;
        }

        if (object instanceof HotelToOneEndItem) {
            HotelToOneEndItem oneEndItem = (HotelToOneEndItem) object;
            return oneEndItem.showPosition;
        }

        if (object instanceof RecommendAward) {
            RecommendAward recommendAward = (RecommendAward) object;
            return recommendAward.showPosition;
        }

        if (object instanceof HotelBussinessZoneItem) {
            HotelBussinessZoneItem hotelBussinessZoneItem = (HotelBussinessZoneItem) object;
            return hotelBussinessZoneItem.showPosition;
        }
        if (object instanceof HotelFlagShipItem) {
            HotelFlagShipItem hotelFlagShipItem = (HotelFlagShipItem) object;
            return hotelFlagShipItem.showPosition;
        }
        if (object instanceof BrandAdInfo) {
            BrandAdInfo brandAdInfos = (BrandAdInfo) object;
            return brandAdInfos.showPosition;
        }
        return 0;
    }

    @Override
    public void handleFail(CtripBusinessBean bean) {
        if (ASMUtils.getInterface("450a301ca5bee04c96add65b1d31a4c0", 5) != null) {
            ASMUtils.getInterface("450a301ca5bee04c96add65b1d31a4c0", 5).accessFunc(5, new Object[]{bean}, this);
            return;
        }

        //清除商圈infoItem
        if (cacheBean.hotelBussinessZoneItemList != null) {
            // Feed content is left as is on failure; only these sections are emptied or replaced
            // with new empty objects, and null lists stay null.
            cacheBean.hotelBussinessZoneItemList.clear();
        }
        //特价小房
        if (cacheBean.hotelToOneEndItemList != null) {
            cacheBean.hotelToOneEndItemList.clear();
        }
        //去本地探索
        cacheBean.localExploreInfoItem = new LocalExploreInfoItem();
        //特色专题
        if (cacheBean.hotelToFeatureSubjectItemList != null) {
            cacheBean.hotelToFeatureSubjectItemList.clear();
        }
        //热点专题
        if (cacheBean.hotelToHotSubjectItemList != null) {
            cacheBean.hotelToHotSubjectItemList.clear();
        }
        //推荐视频
        cacheBean.hotelToRecommendVideoItem = new HotelToRecommendVideoItem();

        // All three flags are set to true whichever sections were present.
        cacheBean.isHotBindAfterService = true;
        cacheBean.isDestinationBindAfterService = true;
        cacheBean.isSpecialTopicBindAfterService = true;
    }
}
