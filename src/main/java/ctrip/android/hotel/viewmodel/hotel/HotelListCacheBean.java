/*
 * Holds the state of the hotel list and map screens for one search: the list filter tree, city,
 * loaded hotel groups (main, GHI, local-related, nearby, more-recommend and not-unique searches),
 * scenario modules inserted into the list, and batch-refresh and timing values. Other code mostly
 * reads and writes the public fields directly. The methods derive values from them: a room filter
 * tree built from the list filter root, a position string for the map route, pipe-joined hotel
 * IDs, and the position-keyed module map. The current page's hotels sit behind their own lock and
 * are handed out as copies. handleScenarioInsertModule reads the closed flags from the previous
 * module map before rebuilding it.
 */
package ctrip.android.hotel.viewmodel.hotel;

import android.graphics.Rect;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.common.HotelDetailPageRequest;
import ctrip.android.hotel.contract.HotelListSearchV2Request;
import ctrip.android.hotel.contract.HotelListSearchV2Response;
import ctrip.android.hotel.contract.model.SelfFilterSettingInfo;
import ctrip.android.hotel.model.model.HotelNavigationInfoModel;
import ctrip.android.hotel.contract.RecommendRoomListResponse;
import ctrip.android.hotel.contract.model.ADHolderItem;
import ctrip.android.hotel.contract.model.BasicItemSetting;
import ctrip.android.hotel.contract.model.CombineZoneModel;
import ctrip.android.hotel.contract.model.CurrentPosotionEntity;
import ctrip.android.hotel.contract.model.DirectSearchGuessYourLike;
import ctrip.android.hotel.contract.model.DirectSearchRecommendCity;
import ctrip.android.hotel.contract.model.FestivalConfigModel;
import ctrip.android.hotel.contract.model.HotelBatchRefreshPolicy;
import ctrip.android.hotel.contract.model.HotelBussinessZoneItem;
import ctrip.android.hotel.contract.model.HotelCityGuideItem;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.HotelCouponEntity;
import ctrip.android.hotel.contract.model.HotelListFilter;
import ctrip.android.hotel.contract.model.HotelScenarioModel;
import ctrip.android.hotel.contract.model.HotelSensitiveCoupon;
import ctrip.android.hotel.contract.model.KeywordTypeInfo;
import ctrip.android.hotel.contract.model.LocationMapModel;
import ctrip.android.hotel.contract.model.NavigationInfoSortModel;
import ctrip.android.hotel.contract.model.RectangleCoordinate;
import ctrip.android.hotel.contract.model.RegionInformation;
import ctrip.android.hotel.contract.model.RelatedCityEntity;
import ctrip.android.hotel.contract.model.ZoneDetailModel;
import ctrip.android.hotel.contract.model.ZoneMapModel;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.model.HotelPageCacheBean;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelLocationUtils;
import ctrip.android.hotel.view.UI.list.FilterSelectionTracker;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.roomNumAndGuestsNumEdit.RoomNumAndGuestsNumEditModel;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.InnovationInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.android.location.CTGeoAddress;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 酒店列表缓存数据对象模型
 */
public class HotelListCacheBean extends HotelPageCacheBean
{
    /**
     * Name that updateDestinationName writes into distanceInfo and destPositionName when the
     * search is centred on the map screen.
     */
    public final static String MAP_CENTER_TEMPLATE_NAME = "屏幕中心";
    public final static int MAP_MARKER_PAGE_SIZE = 10;
    public final static String sCommentPropagandaScenarioId = "4-3";
    public KeywordTypeInfo directSearchKeywordTypeInfo;

    public FilterSelectionTracker hotelFilterPrepositionHelper;

    /**
     * Static, so one value is shared by every instance of this bean.
     */
    public static String listServiceTraceId = "";

    public boolean isMap;
    /*
     * 传递给广告组件的参数，广告接口url
     * */
    public String adHeadPictureUrl = "";

    public Boolean showPriceThreate = false;

    public int flag;

    public int moreNearByHotelsTotal = 0;
    public HotelDetailPageRequest hotelDetailPageRequestForMap = null;
    public RectangleCoordinate rectangleCoordinate;

    /**
     * 分享酒店的截屏，被截取区域
     */
    public Rect shareImageRect;

    public FestivalConfigModel festivalConfigModel = new FestivalConfigModel();

    public String mCurrentLocationAddress = "";

    public boolean hasAppendToKeyword = false;

    public int mWorkStatus = 268435456;
    /**
     * 最后一次点击曝光筛选项
     */
    public String cityStrategyLatestClickExposedFilterId = "";

    public boolean isForceHighLightSortBarText;

    public FilterSimpleDataModel historyFilterModel;

    public boolean isSearchMapCurrentScreen;

    public boolean hasSendFirstListRequest;

    public boolean isHitFestivalConfig;

    public boolean isNewSession;

    public boolean isCrawler;

    public boolean isFromMyHotel;

    public boolean canSpiltFirstPage;

    public long lastNormalListTime;

    public String logMetricName;

    public int moreRecommendHotelTotal;

    public int hotelListMoreRecommendPageIndex;

    public int smartSort = -1;

    public int historyHotelCategory;

    public boolean isUniversalCouponMode = false;

    public boolean isChimelongProduct = false;
    // 统一券列表接口数据
    public int universalCouponCount = 0;
    public String universalCouponStartDate = "";
    public String universalCouponEndDate = "";

    public int universalCouponActivityId = 0;
    public String universalCouponProductId = "";
    public int universalCouponListType = 0;

    //不可下单日期
    public Set<String> unsuitableSet = new HashSet<>();
    //不可下单日期描述
    public String unsuitableDateDescription = "";
    public String couponAdditionText = "";
    //查询日历-时间选择头部-入住-地区描述
    public String calendarRegionLeft = "";
    //查询日历-时间选择头部-离店-地区描述
    public String calendarRegionRight = "";
    public int preCountryId = 0;
    public String taxTip = "";
    // trace 列表最终数据兜底数据
    public List<WiseHotelInfoViewModel> traceCompensateHotelList = new CopyOnWriteArrayList<>();

    public boolean directSearchKeywordIsCity = false;
    //是否是通过联想词搜索的
    public boolean isFromAssociation = false;

    public String recommendKeyWord = "";
    public boolean recommendKeyWordShowTry = false;
    public boolean isNeedMoreRecommendHotel = false;

    public String destPositionName = "";

    public ArrayList<DirectSearchRecommendCity> recommendCities = new ArrayList<>();
    // 直达词猜你喜欢，来自最近一次列表结果
    public ArrayList<DirectSearchGuessYourLike> directSearchGuessYourLikeList = new ArrayList<>();
    public ArrayList<WiseHotelInfoViewModel> personalRecommendList = new ArrayList<>();

    public ArrayList<HotelConfiguration> hotelConfigurations = new ArrayList<>();
    public String optimizationSearchDescription = "";

    /**
     * 记录上次的请求
     */
    public HotelListSearchV2Request lastRequest = null;

    /**
     * 上次请求成功的请求
     */
    public HotelListSearchV2Request lastSuccessRequest = null;
    /**
     * The answer to lastSuccessRequest, when it was sent through HotelListSender.sendListRequest.
     */
    public HotelListSearchV2Response lastResponse = null;
    /**
     * Set when the user picks the default (CTRIP) sort on the older sale list.
     */
    public boolean isSelectSortType = false;
    /**
     * The navigation entrances of the older sale list, replaced on each answer.
     */
    public ArrayList<HotelNavigationInfoModel> hotelNavigationInfos = new ArrayList<>();
    /**
     * The user's own top filter setting of the older sale list; null when there is none.
     */
    public SelfFilterSettingInfo selfDefFilterSettingModel = null;
    public int hotelCategoryType = 0;
    /**
     * Read by isOverseasHotel, and by createCommonFilterRoot, which uses its cityID to look up the
     * city for the price group.
     */
    public HotelCity cityModel = new HotelCity();
    public HotelModelForCityList cityModelForCityList = new HotelModelForCityList();

    /**
     * Starts at 1 and changes only through setRoomQuantity, which ignores values that
     * RoomNumAndGuestsNumEditModel reports as invalid.
     */
    private int roomQuantity = 1;

    /**
     * Returns 2 when the selected hotel's hotelDataType is 2, and 1 otherwise, including when no
     * hotel is selected; both room filter builders pass it to setHotelType.
     */
    private int getHotelType() {
        int hotelCategory = 1;
        if (selectHotelViewModel != null && selectHotelViewModel.hotelBasicInfo.hotelDataType == 2) {
            hotelCategory = 2;
        }
        return hotelCategory;
    }
    
    /* 翻页广告 */
    public ArrayList<ADHolderItem> mADHolderList = new ArrayList<>();

    /**
     * Set together with destPositionName by updateDestinationName, so both always carry the same
     * name after that call.
     */
    public String distanceInfo = "";
    public boolean isFromH5CityGuide = false;
    /**
     * 城市攻略相关数据
     */
    public HotelCityGuideItem kidsGuideItem = new HotelCityGuideItem();
    public int showKidsGuideValue = 0;

    public int poiExStatus = 0;

    /**
     * 统一券、小黄条
     */
    public String couponTitle = "";
    public String couponDescription = "";
    public ArrayList<HotelCouponEntity> hotelCouponList = new ArrayList<>();
    public int currentStrategyId = 0;
    public int couponCategory = 0;
    /**
     * Final, so the reference stays fixed; only its contents change.
     */
    public final ArrayList<HotelCommonFilterData> urlQueryFilterList = new ArrayList<>();
    public ArrayList<HotelCommonFilterData> urlQueryFilterForBanner = new ArrayList<>();
    public boolean isFromDestinationRecommend = false;
    public String positionDistanceFrom = "";
    public HotelCommonAdvancedFilterRoot hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getDefaultFilterRoot();
    /** the filters of the older list and map screens */
    public HotelAdvancedFilterRoot filterRoot = HotelAdvancedFilterRoot.getDefaultFilterRoot();
    /** the sort of the older list and map screens */
    public HotelInquireMainCacheBean.SortTypeOfHotel sortType = HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP;
    public ArrayList<HotelListFilter> filters = new ArrayList<>();
    public ArrayList<HotelCommonFilterItem> outFilters = new ArrayList<>();
    public final ArrayList<HotelCommonFilterItem> exposedFilters = new ArrayList<>();
    public ArrayList<HotelCommonFilterItem> zoneOutFilters = new ArrayList<>();
    public String zoneOutFiltersTitle = "";
    public int zoneOutFiltersInsertIndex = 10;
    public boolean zoneOutFilterHasShowed = false;
    public ArrayList<HotelCommonFilterItem> poiOutFilters = new ArrayList<>();
    public ArrayList<HotelCommonFilterItem> deleteFilters = new ArrayList<>();
    public ArrayList<HotelCommonFilterItem> addFilters = new ArrayList<>();
    public ArrayList<HotelCommonFilterItem> listRecommendFilters = new ArrayList<>();
    public ArrayList<HotelSensitiveCoupon> hotelSensitiveCouponList = new ArrayList<>();
    public int viewTotalPriceType = 0;

    /**
     * Passed as the exception list to saveToRoomFilterWithException when hotelPosition is negative
     * but outside the -1000 to -1003 range used by not-unique searches.
     */
    public ArrayList<HotelCommonFilterItem> removedFilters = new ArrayList<>();

    public int cityIDFromResponse = 0;
    public HotelInquireMainCacheBean.HotelListEnterType enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
    public boolean comeFromUrl = false;
    public String extraDistanceInfo = "";

    // 是否有更多酒店
    public boolean hasMoreHotel = false;
    public boolean hasMoreRecommentHotel = false;
    public int hotelTotal = 0;
    /**
     * Chooses how createCommonFilterRoot copies the filters: 0 or more copies the whole list
     * filter state; -1000 to -1003 encodes a not-unique search index (-1002 means index 2); any
     * other negative value, the default -1 included, copies it except removedFilters.
     */
    public int hotelPosition = -1;

    /**
     * The main result list; isListEmpty, hotelListPreCount and getHotelIds read it, and reset
     * clears it.
     */
    public ArrayList<WiseHotelInfoViewModel> hotelList = new ArrayList<>();
    // 当前位置
    public CurrentPosotionEntity currentPositionModel = new CurrentPosotionEntity();
    public CTGeoAddress mapCenterGeoAddress = null;

    /**
     * 地图点击popUp页面点击标记位
     */
    public boolean isSelectedByUser = false;
    public boolean isInterestedHotel = false;
    public long queryBitmap = 0L;
    public String voiceString = "";

    public String lastScenarioID = "";
    /**
     * Paired with recommendFilterPosition in canSendRecommendFilterService;
     * updateRecommendFilterState sets it to the position of the last recommend module it counts.
     */
    public int lastRecommendFilterPosition = 0;
    public int recommendFilterPosition = 0;

    public boolean hasRecommendFilter = false;
    public int recommendFilterCount = 0;

    public boolean isNeedRefreshList = false;

    public boolean needNearbyListSender = false;
    public ArrayList<WiseHotelInfoViewModel> nearbyHotelsList = new ArrayList<>();
    public ArrayList<WiseHotelInfoViewModel> nearbyHotelCurrentPageData = new ArrayList<>();
    public int nearbyHotelCurrentPageIndex = 0;
    public InnovationInfoViewModel innovationInfo = new InnovationInfoViewModel();
    public List<WiseHotelInfoViewModel> hotelListOfGHI = new ArrayList<>();
    /**
     * Read by isBottomListCollapse; reset sets it back to false.
     */
    public boolean isGHIListExpanded = false;
    public String recommendInfo = "";
    public HotelListSearchV2Request lastMoreRecommendHotelRequest = new HotelListSearchV2Request();
    public HotelListSearchV2Request lastNearByHotelsRequest = new HotelListSearchV2Request();
    public CurrentPosotionEntity moreRecommendHotelPosotionModel = new CurrentPosotionEntity();
    /**
     * Null when no hotel is selected; getHotelType and createCommonFilterRoot read its
     * hotelBasicInfo.hotelDataType.
     */
    public WiseHotelInfoViewModel selectHotelViewModel = null;

    public ArrayList<HotelCityGuideItem> mCityGuideItemList = new ArrayList<>();
    public ArrayList<HotelBussinessZoneItem> mHotelBussinessZoneItemList = new ArrayList<>();
    public boolean isFirstWalkDriveDistance = false;
    public boolean needShowZoneMap = false;
    public boolean topSmallMapFlag = false;
    public boolean isLongShortRent = false;
    public RecommendRoomListResponse mulitNightrecommendRoomListResponse = null;
    public HotelListFilter promotionListFilter = new HotelListFilter();

    public int preloadLocalTime = 30000;

    /**
     * 酒店列表Flag控制是否显示BigMap
     */
    public boolean isShowBigMapForInit = false;

    public boolean isHotelListModeShowed = false;

    public boolean isNewNoResultStyle = false;

    public boolean showRecomNoResultModel = false;

    /**
     * Guarded by synchronizing on this list object itself, so it must stay the same object;
     * callers go through the three methods below and receive copies.
     */
    private List<WiseHotelInfoViewModel> currentPageDataList = new ArrayList<>();

    /**
     * 当前翻页index
     */
    public int currentpageIndex = 1;
    /** whether the list has sent its other services (the individual filters) for this search */
    public boolean isSendOtherSerivce = false;

    public boolean isStartHotelListVideoCaculate = false;

    public boolean isFromLocation = false;
    public boolean comeFromNearbyHotel = false;
    public List<WiseHotelInfoViewModel> localRelateHotelList = new ArrayList<>();
    public RelatedCityEntity relatedCityInfoModel = new RelatedCityEntity();
    public String businessCodeTraceLog = "";
    public String traceIDTraceLog = "";
    public String relatedTraceId = "";

    public boolean isBatchServiceTag;

    // 列表Service首次主动发起服务的时间
    public long sendServiceStartTime;
    
    public int notUniqueSearchTotalIndex = 0;
    public int notUniqueSearchCurrentIndex = 0;
    public String searchCompensationFilter = "";
    /**
     * One hotel list per not-unique search; resetNotUniqueSearchData empties the inner lists but
     * keeps them in place.
     */
    public ArrayList<ArrayList<WiseHotelInfoViewModel>> notUniqueSearchHotelList = new ArrayList<>();
    public ArrayList<String> notUniqueSearchFilterString = new ArrayList<>();
    public ArrayList<String> notUniqueHeaderDescriptions = new ArrayList<>();
    /**
     * Keyed by the not-unique search index as a string, for example "2"; createCommonFilterRoot
     * looks up the key it derives from hotelPosition.
     */
    public Map<String, ArrayList<HotelCommonFilterItem>> notUniqueRemovedFilters = new HashMap<>();
    public Map<Integer, String> notUniqueFilterMapForTrace = new HashMap<>();

    public int matchedLocationHotelId = 0;

    public int topHotelId = -1;
    // 品牌相似页面状态
    public boolean isSimilarScene = false;
    public ArrayList<WiseHotelInfoViewModel> sameTypeHotelList = new ArrayList<>();
    public ArrayList<WiseHotelInfoViewModel> sameBrandHotelList = new ArrayList<>();
    public int tabType = 0;

    // 按 subPosition 升序排列
    private Comparator<HotelScenarioViewModel> scenarioComparator = new Comparator<HotelScenarioViewModel>() {
        @Override
        public int compare(HotelScenarioViewModel lhs, HotelScenarioViewModel rhs) {
            // When either side or its scenarioModel is null, the pair compares as equal, and since
            // Collections.sort is stable such entries keep their relative order. Otherwise
            // subPosition 2 against 5 gives -3, so the 2 sorts first.
            if (lhs != null && rhs != null && lhs.scenarioModel != null && rhs.scenarioModel != null) {
                return lhs.scenarioModel.subPosition - rhs.scenarioModel.subPosition;
            }
            return 0;
        }
    };

    /**
     * Copies the list while holding the lock, so callers can iterate or change the result without
     * racing setCurrentPageData.
     */
    public List<WiseHotelInfoViewModel> getCurrentPageData() {
        synchronized (currentPageDataList) {
            return new ArrayList<>(currentPageDataList);
        }
    }

    /**
     * Clear and refill happen under the same lock, so getCurrentPageData never sees a half-filled
     * list. The elements are copied in, so later changes to the caller's list do not reach the
     * cache. A null list makes addAll throw.
     */
    public void setCurrentPageData(List<WiseHotelInfoViewModel> list) {
        synchronized (currentPageDataList) {
            currentPageDataList.clear();
            currentPageDataList.addAll(list);
        }
    }

    /**
     * Takes the same lock as the getter and setter.
     */
    public void clearCurrentPageData() {
        synchronized (currentPageDataList) {
            currentPageDataList.clear();
        }
    }

    /**
     * Returns a two-element array of display name and title, both empty by default. If no location
     * node is selected, both stay empty even when a keyword is set. The keyword name is used only
     * when a location node exists but carries no data.
     */
    public String[] createLocationFilterNameAndTitle() {
        String[] result = new String[]{"", ""};
        FilterNode destNode = FilterUtils.getLocationSelectNode(hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_location"));
        if(destNode == null) {
            return result;
        }
        FilterNode keyword = hotelCommonFilterRoot.getKeyWordSelectNode();
        // The display name comes from FilterUtils, and the title from the node's realData title
        // when that data is present.
        if(destNode.getData() != null) {
            result[0] = FilterUtils.getSelectedNodeDisplayName(destNode);
            String type;
            String title;
            FilterViewModelData data = (FilterViewModelData)destNode.getData();
            if(data != null && data.realData != null) {
                type = data.realData.data.type;
                if("8".equals(type) || "10".equals(type)) {
                    title = data.realData.data.title;
                } else {
                    title = data.realData.data.title;
                }
                result[1] = title;
            }
        } else if(keyword != null) {
            result[0] = keyword.getDisplayName();  // 返回关键词名称
        }

        return result;

    }


    /**
     * 根据当前筛选条件创建房型筛选树
     *
     * @return HotelRoomFilterRoot
     */
    public HotelRoomFilterRoot createCommonFilterRoot(boolean needAdultChild) {
        // Returns null only when hotelCommonFilterRoot is null; otherwise it builds a fresh room
        // filter tree. The hotel type and the optional adult/child child are set before
        // open(null), the same order createRecordCommonFilterRoot uses.
        if(hotelCommonFilterRoot == null) {
            return null;
        }
        HotelRoomFilterRoot commonFilterRoot = new HotelRoomFilterRoot();
        if(needAdultChild) {
            commonFilterRoot.forceAddAdultChildFilterChild();
        }
        commonFilterRoot.setHotelType(this.getHotelType());
        commonFilterRoot.open(null);
        boolean isHotelDataTypeTwo = selectHotelViewModel != null && selectHotelViewModel.hotelBasicInfo.hotelDataType == 2;
        // 价格筛选组按城市重建
        if (FilterUtils.find("15", commonFilterRoot.getCommonRoomFilterGroup()) != null) {
            FilterGroup priceGroup = FilterUtils.createPriceGroupByCity(isHotelDataTypeTwo,
                    HotelDBUtils.getCityModelByCityId(cityModel.cityID), this.checkInDate, this.checkOutDate);
            if (priceGroup != null) {
                // The old node is removed before the rebuilt group is added, so the new group
                // takes the place of the default rather than sitting beside it.
                commonFilterRoot.getCommonRoomFilterGroup().removeNode("15");
                commonFilterRoot.getCommonRoomFilterGroup().addNode(priceGroup);
            }
        }
        // Example: hotelPosition -1001 gives index 1, so the filters stored under key "1" are
        // excluded from the copy. A missing key gives an empty exception list, so every filter is
        // copied.
        if(this.hotelPosition > -1) {
            hotelCommonFilterRoot.saveToRoomFilter(commonFilterRoot);
        } else if (hotelPosition <= -1000 && hotelPosition >= -1003) { // 非唯一性搜索，位置值中编码了搜索索引
            int nonUniqueSearchIndex = -(hotelPosition + 1000);
            ArrayList<HotelCommonFilterItem> removedFiltersEx = new ArrayList<>();
            if (notUniqueRemovedFilters.containsKey(String.valueOf(nonUniqueSearchIndex))) {
                // The stored list is copied into a new one rather than handed over directly.
                removedFiltersEx.addAll(notUniqueRemovedFilters.get(String.valueOf(nonUniqueSearchIndex)));
            }
            hotelCommonFilterRoot.saveToRoomFilterWithException(commonFilterRoot, removedFiltersEx);
        } else{
            hotelCommonFilterRoot.saveToRoomFilterWithException(commonFilterRoot, this.removedFilters);
        }

        // Logged after the tree is filled; logCommonFilterRoot swallows every exception, so a
        // logging failure cannot stop the tree from being returned.
        logCommonFilterRoot();
        return commonFilterRoot;
    }

    private void logCommonFilterRoot() {
        try {
            String traceInfo = HotelLogUtil.createFilterLogInfo(hotelCommonFilterRoot);
            HotelActionLogUtil.logTrace("o_hotel_createCommonFilterRoot", StringUtil.emptyOrNull(traceInfo)?"":traceInfo);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns null when there is no filter root or viewTotalPriceType is 0 or less. Otherwise it
     * always returns an opened tree, which holds a copy of the list filters only when
     * hotelPosition is 0 or more and keeps its opened defaults otherwise.
     */
    public HotelRoomFilterRoot createRecordCommonFilterRoot() {
        boolean hasViewTotalPrice = viewTotalPriceType > 0;
        if(hotelCommonFilterRoot == null || !hasViewTotalPrice) {
            return null;
        }
        boolean needBackRecord = this.hotelPosition > -1;
        HotelRoomFilterRoot lastStateFilterRoot = new HotelRoomFilterRoot();
        lastStateFilterRoot.setHotelType(this.getHotelType());
        lastStateFilterRoot.open(null);
        if(needBackRecord) {
            hotelCommonFilterRoot.cloneToRoomFilter(lastStateFilterRoot);
        }
        return lastStateFilterRoot;
    }

    /**
     * Gives "" when there is no root, no selected leaves, or no matching location value. It gives
     * the marker "hotel_map_not_show_route" as soon as a second leaf of the listed types is found.
     * With exactly one match, it returns that leaf's value in the form described below.
     */
    public String getPoiLocationText() {
        if(hotelCommonFilterRoot == null) {
            return "";
        }
        List<FilterNode> leafNodes = hotelCommonFilterRoot.getSelectedLeafNodes();
        if(leafNodes == null) {
            return "";
        }
        int count = 0;
        String valueType = "";
        String valueString = "";
        for (FilterNode node : leafNodes) {
            // Leaves whose data is not FilterViewModelData are skipped and not counted.
            if(!(node.getData() instanceof FilterViewModelData)) {
                continue;
            }
            FilterViewModelData data = (FilterViewModelData) node.getData();
            if(data != null && data.realData != null
                    && ("9".equals(data.realData.data.type) || "8".equals(data.realData.data.type) || "10".equals(data.realData.data.type)
                    || "11".equals(data.realData.data.type) || "12".equals(data.realData.data.type) || "13".equals(data.realData.data.type)
                    || "18".equals(data.realData.data.type) || "34".equals(data.realData.data.type) || "35".equals(data.realData.data.type)
                    || "50".equals(data.realData.data.type))) {
                valueType = data.realData.data.type;
                valueString = data.realData.data.value;
                count++;
                if(count > 1) { // 选中多个位置项时不显示路线
                    return "hotel_map_not_show_route";
                }
            }
        }
        if(StringUtil.emptyOrNull(valueString) || StringUtil.emptyOrNull(valueType)) {
            return "";
        }
        // 解析为最终值
        if("8".equals(valueType)) {
            // For type "8", the first three pipe-separated parts are rotated, so "a|b|c|d" becomes
            // "b|c|a" and any extra parts are dropped. Other types return the value unchanged if
            // it has at least three parts; "x|y" gives "".
            String[] values = valueString.split("\\|");
            if(values != null && values.length >= 3) {
                return String.format("%s|%s|%s",values[1],values[2],values[0]);
            }
        } else {
            String[] values = valueString.split("\\|");
            if(values != null && values.length >= 3) {
                return valueString;
            }
        }
        return "";
    }

    public HotelCity getCompensateCityModel() {
        // Derived from regionInfoModel, which starts as an empty RegionInformation rather than
        // null.
        return HotelUtil.getCompensateCityFromResp(regionInfoModel);
    }

    public CurrentPosotionEntity nearbyHotelPosotionModel = new CurrentPosotionEntity();

    public ArrayList<WiseHotelInfoViewModel> hotelListMoreRecommend = new ArrayList<>();
    /** the more-recommend hotels of the current request, a nearby or not-unique search fills it */
    public ArrayList<WiseHotelInfoViewModel> currentHotelListMoreRecommend = new ArrayList<>();
    /** the hotels of the first part of the first page, while the first page is split */
    public ArrayList<WiseHotelInfoViewModel> firstPartPageData = new ArrayList<>();
    /** the hotels of the first page beyond its first part, while the first page is split */
    public ArrayList<WiseHotelInfoViewModel> firstRestPageData = new ArrayList<>();
    /** which city strategy header the list shows; the list page sets them from the city */
    public boolean isHitCityStrategyForFourCity = false;
    public boolean isHitCityStrategyForRecreation = false;
    public boolean isHitCityStrategyForSanya = false;
    public boolean isHitCityStrategyNewVersion = false;
    /** true when the top filter is the business-district kind (a taller filter bar) */
    public boolean isTopFilterOfBusinessDistrict = false;
    /** the index of the business district whose description shows; 0 for none */
    public int businessDistrictDescriptionIndex = 0;
    public RegionInformation regionInfoModel = new RegionInformation();
    public HotelInquireMainCacheBean.ServiceSendLocation serviceSendLocation = HotelInquireMainCacheBean.ServiceSendLocation.NORMALLIST;

    public String sourceTag = "";
    public boolean canSendPriceChangePrice;
    /**
     * True only when the main, local-related and GHI lists are all empty; the nearby and
     * more-recommend lists are not checked.
     */
    public boolean isListEmpty() {

        return hotelList.isEmpty() && localRelateHotelList.isEmpty() &&
                hotelListOfGHI.isEmpty();
    }


    /**
     * True when the GHI list has hotels and is not expanded, or when the more-recommend list has
     * any hotel whatever the expansion state.
     */
    public boolean isBottomListCollapse(){
        // 存在且没展开
        if(!hotelListOfGHI.isEmpty() && !isGHIListExpanded) {
            return true;
        }

        if(!hotelListMoreRecommend.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Clears the result lists and recommend state of a search. Clearing recommendFilterModuleMap
     * matters because handleScenarioInsertModule adds to it without clearing and then inserts
     * every entry it holds. Without this call, modules from an earlier answer at other positions
     * would be inserted again. insertModuleMap, page data, not-unique data and filters are left as
     * they are.
     */
    public void reset() {
        this.hotelList.clear();
        this.hotelListOfGHI.clear();
        this.localRelateHotelList.clear();
        this.needNearbyListSender = false;
        this.nearbyHotelsList.clear();
        this.hotelListMoreRecommend.clear();
        this.moreRecommendHotelTotal = 0;
        this.nearbyHotelsList.clear();
        this.moreNearByHotelsTotal = 0;
        this.isGHIListExpanded = false;
        this.hotelConfigurations.clear();
        this.recommendFilterModuleMap.clear();
        // The item object is kept, and only its value and title are blanked.
        this.guessYouFindOriginPriceFilterItem.data.value = "";
        this.guessYouFindOriginPriceFilterItem.data.title = "";
        this.mulitNightrecommendRoomListResponse = null;
        this.recomNoResultHotelID = 0;

    }

    //清空非唯一性搜索的数据
    public void resetNotUniqueSearchData() {
        // Resets the current index, empties each per-search hotel list and clears the headers. The
        // inner lists, filter strings, removed filters and totals are kept.
        notUniqueSearchCurrentIndex = 0;
        for (ArrayList<WiseHotelInfoViewModel> hotelList : notUniqueSearchHotelList) {
            hotelList.clear();
        }
        notUniqueHeaderDescriptions.clear();
    }

    /**
     * Falls back to 1 when there is no filter root or when the "filter_child_age" group is not the
     * adult/child kind; instanceof is also false for null.
     */
    public int getAdultQuatity() {
        if(this.hotelCommonFilterRoot == null){
            return 1;
        }

        FilterGroup filterController = hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age");
        if(!(filterController instanceof HotelAdultChildFilterRoot)){
            return 1;
        }

        String adultValue = ((HotelAdultChildFilterRoot) filterController).getAdultFilterNodeValue();
        return StringUtil.toInt(adultValue,1);
    }
    public List<Integer> getChildAgeList() {
        // A new empty list is returned in the same fallback cases as getAdultQuatity.
        List<Integer> childAges = new ArrayList<>();

        if(this.hotelCommonFilterRoot == null){
            return childAges;
        }

        FilterGroup filterController = hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age");
        if(!(filterController instanceof HotelAdultChildFilterRoot)){
            return childAges;
        }

        return ((HotelAdultChildFilterRoot) filterController).getChildAgeList();
    }
    public void updateRoomNumAndGuestsNum(RoomNumAndGuestsNumEditModel model) {
        // Does nothing unless the new adult/child mode applies to this city's domestic or overseas
        // setting.
        if (!HotelUtils.isNewAdultChild(isOverseasHotel())) {
            return;
        }
        if (model == null) {
            return;
        }
        // Room quantity is stored before the filter root checks, so it is kept even when there is
        // no adult/child root to update.
        setRoomQuantity(model.getRoomQuatity());
        if (hotelCommonFilterRoot == null) {
            return;
        }
        final HotelAdultChildFilterRoot root = hotelCommonFilterRoot.getAdultChildFilterRoot();
        if (root == null) {
            return;
        }

        root.setAdultFilterNodeValue(model.getAdultQuatity());
        root.updateChildAge(model.getChildAgeList());

    }
    public void setRoomQuantity(int roomQuatity) {
        // An invalid count leaves the previous value, initially 1, in place.
        if (RoomNumAndGuestsNumEditModel.isRoomQuantityInvalid(roomQuatity)) {
            return;
        }
        this.roomQuantity = roomQuatity;
    }
    public int getRoomQuantity() {
        return roomQuantity;
    }

    public boolean isOverseasHotel(){
        // A null cityModel counts as not overseas.
        if(cityModel != null){
            return HotelUtils.isOverseasCity(cityModel);
        }
        return false;
    }

    @Override
    public boolean isUniversalCouponHotel() {
        return isUniversalCouponMode;
    }

    public int hotelListPreCount(){
        // Counts only the main list.
        return hotelList != null ? hotelList.size() : 0;
    }

    /**
     * Joins with "|" the IDs of main-list hotels whose hotelStatusBitMap has bit 0x40000 or
     * 0x10000 set. With matching IDs 12 and 34 the builder holds "12|34|", and the trailing pipe
     * is removed to give "12|34". It gives "" when nothing matches.
     */
    public String getHotelIds(){
        StringBuilder builder = new StringBuilder();
        if(hotelList == null ||hotelList.isEmpty() ){
            return "";
        }

        for(WiseHotelInfoViewModel model : hotelList){
            if ((model.hotelStatusBitMap & 0x40000) != 0 || (model.hotelStatusBitMap & 0x10000) != 0) {
                builder.append(model.hotelBasicInfo.hotelID).append("|");
            }
        }

        if(builder.length() > 0){
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();

    }

    /**
     * Same selection and joining as getHotelIds, applied to hotelListMoreRecommend.
     */
    public String getRecommendHotelIds(){
        StringBuilder builder = new StringBuilder();
        if(hotelListMoreRecommend == null || hotelListMoreRecommend.isEmpty() ){
            return "";
        }

        for(WiseHotelInfoViewModel model : hotelListMoreRecommend){
            if ((model.hotelStatusBitMap & 0x40000) != 0 || (model.hotelStatusBitMap & 0x10000) != 0) {
                builder.append(model.hotelBasicInfo.hotelID).append("|");
            }
        }

        if(builder.length() > 0){
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();

    }

    /**
     * Same selection and joining as getHotelIds, applied to nearbyHotelsList.
     */
    public String getNearByHotelIds(){
        StringBuilder builder = new StringBuilder();
        if(nearbyHotelsList == null || nearbyHotelsList.isEmpty()){
            return "";
        }

        for(WiseHotelInfoViewModel model : nearbyHotelsList){
            if ((model.hotelStatusBitMap & 0x40000) != 0 || (model.hotelStatusBitMap & 0x10000) != 0) {
                builder.append(model.hotelBasicInfo.hotelID).append("|");
            }
        }

        if(builder.length() > 0){
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();

    }

    /**
     * 列表是否是第一次发送服务
     */
    public boolean isFirstServiceOfPage;

    /**
     * Collects the IDs of modules in the current insertModuleMap that are marked closed; modules
     * with an empty scenarioId are skipped. It has to run before the map is cleared.
     */
    private Set<String> getClosedScenarioIds() {
        Set<String> closedScenarioIds = new HashSet<>();
        for (ArrayList<HotelScenarioViewModel> list : insertModuleMap.values()) {
                for (HotelScenarioViewModel scenario : list) {
                    if(scenario!=null && scenario.scenarioModel!=null
                            && !StringUtil.emptyOrNull(scenario.scenarioModel.scenarioId)
                            && scenario.isClosed) {
                        closedScenarioIds.add(scenario.scenarioModel.scenarioId);
                    }
                }

        }
        return closedScenarioIds;
    }

    public void handleScenarioInsertModule(ArrayList<HotelScenarioModel> scenarioModel,String traceId) {
        // Taken before the clear, so a module closed in the previous answer is marked closed again
        // when the same scenarioId comes back.
        Set<String> closedScenarioIds = getClosedScenarioIds();
        // The map and the coupon and city-guide state are reset even when the new list is null or
        // empty; in that case the map stays empty and no view-all module is added.
        this.insertModuleMap.clear();
        cityGuideJumpUrl = "";
        isShowProp = false;
        this.couponScenarioModel = null;
        if(scenarioModel != null && !scenarioModel.isEmpty()){
            for (final HotelScenarioModel model : scenarioModel) {
                // The last type-21 model wins. Since the second loop skips only type 22 with
                // filters, the same model is also inserted as an ordinary module.
                if (model.type == 21) {
                    this.couponScenarioModel = model;
                }
                // Type-22 models with filter items go into recommendFilterModuleMap keyed by
                // position, and a later model at the same position replaces the earlier one. These
                // view models get no traceId.
                if(model.type == 22 && !model.filters.subItems.isEmpty()){
                    HotelScenarioViewModel hotelScenarioViewModel = new HotelScenarioViewModel();
                    hotelScenarioViewModel.scenarioModel = model;
                    if (closedScenarioIds.contains(model.scenarioId)) {
                        hotelScenarioViewModel.isClosed = true;
                    }
                    recommendFilterModuleMap.put(model.position,hotelScenarioViewModel);
                }
            }
            // 推荐筛选模块按位置插入
            if (recommendFilterModuleMap != null && recommendFilterModuleMap.size() > 0) {
                // Inserts every entry of recommendFilterModuleMap, including entries left by
                // earlier calls since the last reset.
                for (Map.Entry<Integer, HotelScenarioViewModel> entry : recommendFilterModuleMap.entrySet()) {
                    if (entry == null) {
                        continue;
                    }
                    HotelScenarioViewModel recommendFilterModule = entry.getValue();
                    if (recommendFilterModule == null) {
                        continue;
                    }
                    ArrayList<HotelScenarioViewModel> list = this.insertModuleMap.get(recommendFilterModule.scenarioModel.position);
                    if (list == null) {
                        list = new ArrayList<>();
                        this.insertModuleMap.put(recommendFilterModule.scenarioModel.position, list);
                    }
                    list.add(recommendFilterModule);
                }
            }
            for (final HotelScenarioModel model : scenarioModel) {
                // A type-22 model without filter items is not skipped, so it is inserted here as
                // an ordinary module.
                if (model == null || (model.type == 22 && !model.filters.subItems.isEmpty())) {
                    continue;
                }

                ArrayList<HotelScenarioViewModel> list = this.insertModuleMap.get(model.position);
                if(list == null) {
                    list = new ArrayList<>();
                    this.insertModuleMap.put(model.position, list);
                }
                HotelScenarioViewModel hotelScenarioViewModel = new HotelScenarioViewModel();
                hotelScenarioViewModel.scenarioModel = model;
                hotelScenarioViewModel.traceId = traceId;

                // scenarioModel is the same object as model, so the type is changed on the
                // caller's model. After one rewrite model.type is no longer 4, so the later checks
                // fail and at most one rewrite applies; an ID containing "4-13" becomes type 19.
                if (model.type == 4 && !StringUtil.isEmpty(model.scenarioId) && model.scenarioId.contains("4-9")) {
                    hotelScenarioViewModel.scenarioModel.type = 589828;
                }

                if (model.type == 4 && !StringUtil.isEmpty(model.scenarioId) && model.scenarioId.contains("4-13")) {
                    hotelScenarioViewModel.scenarioModel.type = 19;
                }
                if (model.type == 4 && !StringUtil.isEmpty(model.scenarioId) && model.scenarioId.contains("4-26")) {
                    hotelScenarioViewModel.scenarioModel.type = 35;
                }

                if (closedScenarioIds.contains(model.scenarioId)) {
                    hotelScenarioViewModel.isClosed = true;
                }
                list.add(hotelScenarioViewModel);
            }
            // Runs after both loops, so the view-all module is sorted into position 0 together
            // with the others.
            createViewAllHotelsScenario();
            //compare subPosition
            for (ArrayList<HotelScenarioViewModel> list : this.insertModuleMap.values()) {
                if (list == null) {
                    continue;
                }
                // Each position's list is ordered by ascending subPosition, which sets the display
                // order within a position.
                Collections.sort(list, scenarioComparator);
            }
            updateRecommendFilterState(scenarioModel);
        }
    }

    public void createViewAllHotelsScenario() {
        // Does nothing while viewAllTip is empty. Otherwise it works on the list at position 0,
        // creating it if needed.
        if (!StringUtil.emptyOrNull(viewAllTip)) {
            ArrayList<HotelScenarioViewModel> list = this.insertModuleMap.get(0);
            if (list == null) {
                list = new ArrayList<>();
                this.insertModuleMap.put(0, list);
            }
            // 文案未变化时不处理，否则替换旧的查看全部模块
            int deleteIndex = -1;
            // If a module with the same tip already exists, it returns without change. Otherwise
            // it remembers the last type-1 module seen, so only one old view-all module is removed
            // even if several exist.
            for(int i = 0; i < list.size(); i++){
                HotelScenarioViewModel temp = list.get(i);
                if(temp != null) {
                    if(!StringUtil.emptyOrNull(temp.viewAllTip) && temp.viewAllTip.equals(viewAllTip)){
                        return;
                    }
                    if(temp.scenarioModel.type == 1){
                        deleteIndex = i;
                    }
                }
            }
            if(deleteIndex >= 0){
                list.remove(deleteIndex);
            }
            HotelScenarioViewModel hotelScenarioViewModel = new HotelScenarioViewModel();
            hotelScenarioViewModel.viewAllTip = viewAllTip;
            hotelScenarioViewModel.scenarioModel = new HotelScenarioModel();
            hotelScenarioViewModel.scenarioModel.position = 0;
            hotelScenarioViewModel.scenarioModel.type = 1;
            hotelScenarioViewModel.scenarioModel.scenarioId = "1-1";
            hotelScenarioViewModel.scenarioModel.subPosition = 5;
            // Appended at the end; only handleScenarioInsertModule sorts afterwards, so a direct
            // call leaves it last in the list.
            list.add(hotelScenarioViewModel);
        }
    }

    private void updateRecommendFilterState(ArrayList<HotelScenarioModel> scenarioModels) {
        if (scenarioModels == null) {
            return;
        }
        // Example: type-22 models with filters at positions 3 and 8 raise the count by 2 and leave
        // lastRecommendFilterPosition at 8.
        for (HotelScenarioModel model : scenarioModels) {
            if (model.type == 22) {
                if (model.filters.subItems.isEmpty()) {
                    continue;
                }
                // Nothing in this class lowers the count or clears hasRecommendFilter, so once two
                // modules are counted canSendRecommendFilterService returns false.
                recommendFilterCount ++;
                lastRecommendFilterPosition = model.position;

                hasRecommendFilter = true;
            }
        }
    }

    public void clearScenario() {
        // Leaves recommendFilterModuleMap untouched, so the next handleScenarioInsertModule call
        // still inserts its entries.
        insertModuleMap.clear();
    }

    public boolean hasScenario() {
        return !insertModuleMap.isEmpty();
    }

    /**
     * Keyed by list position and holds one recommend-filter module per position; only reset clears
     * it.
     */
    public Map<Integer, HotelScenarioViewModel> recommendFilterModuleMap = new HashMap<>();
    /**
     * Keyed by list position, each list sorted by subPosition; rebuilt by
     * handleScenarioInsertModule.
     */
    public final Map<Integer, ArrayList<HotelScenarioViewModel>> insertModuleMap = new HashMap<>();
    public HotelScenarioModel couponScenarioModel;
    /**
     * Starts as null and is set to "" by handleScenarioInsertModule.
     */
    public String cityGuideJumpUrl;
    public boolean isShowProp = false;
    public boolean isEmptySearch = false;
    public int salesPromotionFlag;

    public HotelCommonFilterItem guessYouFindOriginPriceFilterItem = new HotelCommonFilterItem();

    public ArrayList<String> keywordTypes = new ArrayList<>();
    public ArrayList<String> mBrowseHistoryList = new ArrayList<>();
    public ArrayList<String> mInlandBrowseHistoryList = new ArrayList<>();

    public boolean needLastPageRecommend = false;

    public long msgGroupId = 0L;
    public boolean needShowSimilarToast = false;
    public boolean hasShowedNotSimilarState = false;

    /**
     * The clear methods zero its two times in place instead of replacing the object.
     */
    public HotelBatchRefreshPolicy nextHotelBatchRefreshPolicy = new HotelBatchRefreshPolicy();

    public HotelBatchRefreshPolicy preHotelBatchRefreshPolicy = new HotelBatchRefreshPolicy();

    public int batchServiceSeqNo=0; // 批量加载序号

    public int showBatchAdvantageTextIndex = 0;

    //batch标签
    public String batchTaskResult ="";

    public ArrayList<WiseHotelInfoViewModel> firstPageData = new ArrayList<>();

    public boolean isNewFullRoomUIIcon = false;

    public boolean isInFullRoomOptimize = false;

    public ArrayList<NavigationInfoSortModel> navigationInfoSortList = new ArrayList<>();

    public boolean needShowWalkDriveDistance = false;

    public boolean isHasSelectNoInn = false;

    /**
     * reset sets it back to 0.
     */
    public int recomNoResultHotelID = 0;

    public ArrayList<WiseHotelInfoViewModel> otherHotelList = new ArrayList<>();
    public ArrayList<WiseHotelInfoViewModel> topHotelList = new ArrayList<>();
    public ArrayList<BasicItemSetting> additionSettingList = new ArrayList<>();
    public int fullRoomFoldIndex = 0;
    public boolean isFullRoomFolded = false;

    public boolean isSearchNewListMapCurrentScreen = false;

    public Map<Integer, List<WiseHotelInfoViewModel>> allPageDataMap = new HashMap<>();

    public boolean needChangePageIndexForListMap = false;

    public int zoneInfoCityId = 0;

    public List<ZoneMapModel> zoneInfos = new ArrayList<>();

    public ArrayList<CombineZoneModel> combineZones = new ArrayList<>();
    public ArrayList<LocationMapModel> locationInfos = new ArrayList<>();
    public ArrayList<ZoneDetailModel> zoneDetailModels;

    public WiseHotelInfoViewModel smallMapSelectedHotelInfo;

    public int zoneShowNum = 0;//展示的数量
    public boolean isUserClickedLookAll = false;//用户是否点击了查看全部
    public boolean isFromNearList;

    /**
     * Read by createViewAllHotelsScenario; an empty value means no view-all module.
     */
    public String viewAllTip = "";

    public static class TimeState {
        public String tag = ""; // 日志分辨标志
        public long startTime; // 计时开始时间
        public long endTime; // 计时结束时间
        public String serviceCode = "";

    }
    public TimeState timeState = new TimeState();

    public ArrayList<KeywordTypeInfo> keywordTypeInfos = new ArrayList<>();

    public String expStatusForHourRoom = "";

    public void configServiceStartTime() {
        // Wall-clock milliseconds; subtracting this from getServiceCurrentTime gives the time
        // elapsed since the service was first sent.
        sendServiceStartTime = System.currentTimeMillis();
    }

    public long getServiceCurrentTime() {
        return System.currentTimeMillis();
    }

    public void clearBatchRequestPolicy() {
        // Zeroes the times of both batch policies, then the sequence number and the advantage text
        // index.
        clearBatchRefreshPolicy();
        batchServiceSeqNo = 0;
        showBatchAdvantageTextIndex = 0;
    }

    public void clearBatchRefreshPolicy() {
        clearPreHotelBatchRefreshPolicy();
        clearNextHotelBatchRefreshPolicy();
    }

    public void clearPreHotelBatchRefreshPolicy() {
        // A null policy is skipped rather than replaced.
        if (preHotelBatchRefreshPolicy != null) {
            preHotelBatchRefreshPolicy.allBatchTime = 0;
            preHotelBatchRefreshPolicy.nextBatchTime = 0;
        }
    }

    public void clearNextHotelBatchRefreshPolicy() {
        if (nextHotelBatchRefreshPolicy != null) {
            nextHotelBatchRefreshPolicy.allBatchTime = 0;
            nextHotelBatchRefreshPolicy.nextBatchTime = 0;
        }
    }

    public void setNewSession() {
        isNewSession = true;
    }

    public void resetNewSession() {
        isNewSession = false;
    }

    public boolean isNewSession() {
        return isNewSession;
    }

    public void setIsBatchService(boolean isBatchServiceTag) {
        this.isBatchServiceTag = isBatchServiceTag;
    }

    public boolean canSendRecommendFilterService() {
        // True only while fewer than two recommend modules have been counted and the last one sits
        // somewhere other than recommendFilterPosition. With count 1 and last position 8, position
        // 5 gives true and position 8 gives false.
        return recommendFilterCount < 2 && lastRecommendFilterPosition != recommendFilterPosition;
    }

    public boolean canSendCancelRecommnedFilterService() {
        return hasRecommendFilter;
    }

    public BasicItemSetting getHotelTonightSaleSetting() {
        // Returns the first setting with itemType 100. Otherwise it returns a new empty
        // BasicItemSetting, never null, so callers need no null check.
        if (additionSettingList != null && additionSettingList.size() > 0) {
            for (BasicItemSetting setting : additionSettingList) {
                if (setting.itemType == 100) {
                    return setting;
                }
            }
        }
        return new BasicItemSetting();
    }

    public void setFirstServiceOfPage() {
        isFirstServiceOfPage = true;
    }

    public void setNotFirstServiceOfPage() {
        isFirstServiceOfPage = false;
    }

    public boolean hasFestivalTextColor() {
        // A missing config counts as having no festival color.
        if (festivalConfigModel == null) {
            return false;
        }
        return StringUtil.isNotEmpty(festivalConfigModel.tabActiveColor);
    }

    public boolean hasFestivalNavBarColor() {
        if (festivalConfigModel == null) {
            return false;
        }
        return StringUtil.isNotEmpty(festivalConfigModel.navBarBackgroundColor);
    }

    // 地图中心搜索时使用"屏幕中心"，否则取地图中心点的位置描述
    public void updateDestinationName(boolean isMapCenter) {
        // The same name goes into distanceInfo and destPositionName. A map-centre search also
        // discards the stored map-centre address.
        String name;
        if (isMapCenter) {
            name = MAP_CENTER_TEMPLATE_NAME;
        } else {
            name = HotelLocationUtils.getCurrentLocationInfoInMap(mapCenterGeoAddress);
        }
        if (isMapCenter) {
            mapCenterGeoAddress = null;
        }
        distanceInfo = name;
        destPositionName = name;
    }

    // 同一酒店只加入一次
    public void addToTraceCompensateList(WiseHotelInfoViewModel model) {
        // Linear scan by hotelID; stored items with null hotelBasicInfo never match, and the
        // incoming model must have hotelBasicInfo set. Iterating the copy-on-write list walks a
        // snapshot, so another thread adding at the same time cannot cause a
        // ConcurrentModificationException.
        boolean exists = false;
        for (WiseHotelInfoViewModel item : traceCompensateHotelList) {
            if (item.hotelBasicInfo != null && item.hotelBasicInfo.hotelID == model.hotelBasicInfo.hotelID) {
                exists = true;
                break;
            }
        }
        if (!exists) {
            traceCompensateHotelList.add(model);
        }
    }

    /**
     * No add-bed experiment is set up in HotelABTMaping, so a list item never opens the add-bed
     * detail (A).
     */
    public boolean isHitAddBed() {
        return false;
    }
}
