/*
 * Holds the state of the hotel inquiry page: the chosen city, dates, room count, filter roots, how
 * the user entered, and many lists of recommendation, activity, order and feed data for the page's
 * sections. When the user moves on to the list or map screen, saveViewData copies the search
 * parameters into a HotelListCacheBean. getCityID resolves a city id either from location or from
 * the chosen city, and clear resets the section data while keeping the search itself. Each method
 * first asks ASMUtils.getInterface for a handler under a fixed key and index; if one is returned,
 * the call goes to it and the local body does not run. Room quantity and preCountryId are private
 * and change only through their setters.
 */
package ctrip.android.hotel.viewmodel.hotel;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.viewdata.PageCacheBean;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.model.ADHolderItem;
import ctrip.android.hotel.contract.model.BasicItemSetting;
import ctrip.android.hotel.contract.model.BountyShareInfo;
import ctrip.android.hotel.contract.model.CityStrategyControlInfo;
import ctrip.android.hotel.contract.model.CityStrategyStyleInfo;
import ctrip.android.hotel.contract.model.CombineZoneModel;
import ctrip.android.hotel.contract.model.FestivalConfigModel;
import ctrip.android.hotel.contract.model.HotelAroundStrollItem;
import ctrip.android.hotel.contract.model.HotelBusinessActiveItem;
import ctrip.android.hotel.contract.model.HotelBusinessSeasonArticleItem;
import ctrip.android.hotel.contract.model.HotelBussinessZoneItem;
import ctrip.android.hotel.contract.model.HotelCategoryRecommendEntity;
import ctrip.android.hotel.contract.model.HotelChainPortalEntrance;
import ctrip.android.hotel.contract.model.HotelCommentUsefulPushInformation;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelCouponModel;
import ctrip.android.hotel.model.model.HotelCouponEntityModel;
import ctrip.android.hotel.contract.model.HotelMainPageTabItem;
import ctrip.android.hotel.contract.model.HotelPortalIncentiveTip;
import ctrip.android.hotel.contract.model.HotelToFeatureSubjectItem;
import ctrip.android.hotel.contract.model.HotelToOneEndItem;
import ctrip.android.hotel.contract.model.HotelToRecommendVideoItem;
import ctrip.android.hotel.contract.model.LocalExploreInfoItem;
import ctrip.android.hotel.contract.model.LocationMapModel;
import ctrip.android.hotel.contract.model.MyEntranceModel;
import ctrip.android.hotel.contract.model.OrderDestination;
import ctrip.android.hotel.contract.model.OrderStatus;
import ctrip.android.hotel.contract.model.PopUpInfo;
import ctrip.android.hotel.contract.model.PopularRankInfo;
import ctrip.android.hotel.contract.model.RecommendAward;
import ctrip.android.hotel.contract.model.RecommendDestinationGroup;
import ctrip.android.hotel.contract.model.RectangleCoordinate;
import ctrip.android.hotel.contract.model.ZoneMapModel;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.model.HotelPageCacheBean;
import ctrip.android.hotel.framework.model.HotelServiceRequest;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.roomNumAndGuestsNumEdit.RoomNumAndGuestsNumEditModel;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelPriceStarRoot;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelInquireBottomBarModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotelInquireMainCacheBean extends HotelPageCacheBean {

    /**
     * Records how the search was entered. saveViewData copies it onto the list bean, and the field
     * below defaults it to CITY_CENTER.
     */
    public static enum HotelListEnterType {
        // 通过定位进入
        LOCATION,

        //通过当前位置进入
        CURRENT,

        // 通过地标进入,也是定位
        LANDMARK,

        // 通过城市中心进入
        CITY_CENTER,

        // 通过目的地城市进入
        DESTINATION_CITY
    }


    /**
     * clear resets this to an empty string.
     */
    public String parameterFromH5Page = "";

    public int tabType = 0;// 0为国内 1为国外

    /** 国内推荐位城市 */
    public HotelModelForCityList cityModelForCityList = new HotelModelForCityList();
    /**
     * Read by getCityId, getProvinceId, getDistrictID and isOverseasHotel, and given by reference
     * to the list bean in saveViewData, so both pages share one instance.
     */
    public HotelCity cityModel = new HotelCity();

    /**
     * Starts at 1 and changes only through setRoomQuantity, which drops any value that
     * RoomNumAndGuestsNumEditModel.isRoomQuantityInvalid rejects.
     */
    private int roomQuantity = 1;

    public String guid;
    /**
     * Copied to the list bean on both the list path and the map path of saveViewData.
     */
    public HotelListEnterType enterType = HotelListEnterType.CITY_CENTER;
    public boolean isFromDestinationRecommend = false;// 是否是点击目的地进入
    public String distanceInfo = "";// 定位点与城市选择的定位点的距离描述
    public int mWaitOrderCommentCount = 0;
    public HotelPortalIncentiveTip mHotelPortalIncentiveTip;
    public HotelCommentUsefulPushInformation usefulCommentInformationModel = new HotelCommentUsefulPushInformation();
    public FilterGroup mOutKeyWordFilterGroup = new FilterGroup();
    public int mUserfulCount = 0;// 通用运营的活动送积分的点评数
    public boolean mHasReaded = false;// 锁屏有礼条数消息是否已读
    public HotelServiceRequest currentSelectTag = null;//点击目的地进入搜索列表时选择的通用运营标识
    public String sourceTag = "";

    public PopUpInfo mPopupInfo;// 通用运营弹框信息
    /** 在列表页过滤时 列表页把这个参数带回 暂存 */
    public HashMap<String, String> mServerMap = new HashMap<>();


    public String lastCheckInDate = "";//上次入住日期
    public long validityTime = 0;//酒店有效期
    public long queryBitmap = 0;//用户明细参数

    /**
     * Declared final, so the list object itself is never replaced, and clear leaves its contents
     * in place.
     */
    public final ArrayList<WiseHotelInfoViewModel> mBingoHotelData = new ArrayList<>();//保存web猜你想去返回的数据，传给列表
    public String cityOrderPriceDesc = "";
    public String recommendKeyWord = "";//港澳台推荐玩法关键词
    public ArrayList<HotelModelForCityList> domesticPopularDesList = new ArrayList<>();//国内目的地
    public ArrayList<HotelModelForCityList> overseaPopularDesList = new ArrayList<>();//海外目的地
    public ArrayList<HotelModelForCityList> sameCountryPopularDesList = new ArrayList<>();//同国家热门目的地
    public ArrayList<RecommendDestinationGroup> destinationList = new ArrayList<>();//国内推荐目的地
    public ArrayList<RecommendDestinationGroup> overseaDestinationList = new ArrayList<>();//海外推荐目的地
    public String sameCountryName = "";//国家名称(建议)
    public ArrayList<HotelModelForCityList> orderDesList = new ArrayList<>();//城市列表
    public ArrayList<OrderDestination> orderDestinationList = new ArrayList<>();//目的地同产国列表
    public boolean isLocationFail;
    /**
     * clear sets this back to 0.
     */
    public int clearType;//酒店入住离店时间及筛选条件处理类型，默认为0
    public int hotelTotal = 0;//酒店总数量

    public ArrayList<HotelBussinessZoneItem> hotelBussinessZoneItemList = new ArrayList<>();
    public List<Object> hotelBusinessActiveItemViewList = new ArrayList<>();
    public int hotelBussinessZoneSelectIndex = 0;
    public ArrayList<HotelBusinessActiveItem> hotelBusinessActiveItemDataList = new ArrayList<>();//H5热门活动，客服中心信息
    public List<ADHolderItem> flightGuaranteeInfos = new ArrayList<>();//保存需要显示的机票订单列表信息
    public List<OrderStatus> orderSummaryModelList = new ArrayList<>();//保存会变动的订单列表信息
    public boolean isOrderStatusCardOpen = false;

    public ArrayList<RecommendAward> recommendAwardArrayList = new ArrayList<>();//H5热门活动，人气点评活动，推荐有奖信息
    public int currentStrategyId;//当前出行攻略id

    public PopularRankInfo popularRank = new PopularRankInfo();//H5热门活动，携程点评人气榜
    public BountyShareInfo bountyShareInfo = new BountyShareInfo();//H5热门活动，出游攻略分享有赏
    public List<BountyShareInfo> hotActivityList = new ArrayList<>();//H5热门活动，攻略分享有赏，优惠券，打卡
    public BountyShareInfo commentForCouponModel = new BountyShareInfo();
    public int hotActivitySelectIndex = 0;//H5热门活动

    public List<PopularRankInfo> popularRankList = new ArrayList<>();//H5热门活动,人气点评

    public boolean isInquireCommentSuccess = false;//记录点亮RedPoint红点时是否拉取数据成功
    public ArrayList<HotelToOneEndItem> hotelToOneEndItemList = new ArrayList<>();//周边推荐数据,h5热点数据
    public boolean isHasChooseDate = false;//是否选择过日期用来控制猜你想去的小标题
    public LocalExploreInfoItem localExploreInfoItem = new LocalExploreInfoItem();
    public FestivalConfigModel festivalConfigViewModel = new FestivalConfigModel();
    public boolean isCombineArticle = false;//攻略和打卡文章是否合并
    public ArrayList<HotelToFeatureSubjectItem> hotelToFeatureSubjectItemList = new ArrayList<>();//热门活动-运营活动
    public ArrayList<HotelToOneEndItem> hotelToHotSubjectItemList = new ArrayList<>();//热门话题
    public HotelToRecommendVideoItem hotelToRecommendVideoItem = new HotelToRecommendVideoItem();//推荐视频
    public HotelAroundStrollItem hotelAroundStrollItem = new HotelAroundStrollItem();//周边逛逛
    public CityStrategyControlInfo cityStrategyControlInfo = new CityStrategyControlInfo();//城市攻略控制开关
    /**
     * These three flags start as true, and clear sets them back to true.
     */
    public boolean isHotBindAfterService = true;//热门话题和热门活动独立出接口(true:表示绑定异常)
    public boolean isDestinationBindAfterService = true;//目的地独立出接口(true:表示绑定异常)
    public boolean isSpecialTopicBindAfterService = true;//专题榜单(true:表示绑定异常)
    public ArrayList<WiseHotelInfoViewModel> hotelList = new ArrayList<>();//专题榜单数据
    /**
     * getHotelTonightSaleSetting searches this list for the entry whose itemType is 100, and clear
     * replaces it with an empty list.
     */
    public ArrayList<BasicItemSetting> additionSettingList = new ArrayList<>();//营销信息缓存的数据
    public HotelToOneEndItem hotelFeatureRecommend = new HotelToOneEndItem();//专题推荐缓存数据
    public ArrayList<HotelToOneEndItem> hotelToOneEndItems = new ArrayList<>();//周边推荐缓存数据
    public boolean isHasSelectNoInn = false;//是否选择过非民宿
    public ArrayList<HotelMainPageTabItem> fallsInformationTabList = new ArrayList<>();//资讯信息流tab列表
    public ArrayList<Integer> selectTabHotelIdList = new ArrayList<>();//记录选择了tab对应的酒店id
    public boolean fallsInformationBuriedFlag = false;//资讯信息流埋点是否需要

    public ArrayList<Object> fallsInformationContentList = new ArrayList<>();//资讯信息流数据
    public ArrayList<String> fallsAdvertingRecordList = new ArrayList<>();//资讯信息流广告记录列表
    public ArrayList<String> fallsBuriedRecordList = new ArrayList<>();//资讯附加记录列表
    public int fallsInformationPageMaxCount;//资讯信息流PageMaxCount
    /**
     * Both the initial value and the value clear restores are 1, not 0.
     */
    public int fallsInformationCurrentPageIndex = 1;//资讯信息流当前页
    public int fallsInformationCurrentTabPosition;//资讯信息流当前选择位置
    public int fallsInformationLastTabPosition;//资讯信息流上一次滑动值
    /**
     * Stays null until assigned elsewhere, and clear does not touch it.
     */
    public int[] fallsInformationBuriedTabArray;//资讯信息流已经打过点的位置
    public String fallsInformationSessionId = "";
    public String fallsInformationDataTraceLogId = "";

    public boolean isSendCityToCTFlow = false;//记录onResume是否需要上传

    public CityStrategyStyleInfo cityStrategyStyleInfo = new CityStrategyStyleInfo();//城市攻略样式数据

    public String mCurrentLocationAddress = "";//语音定制匹配到的定位地址名称

    public List<HotelChainPortalEntrance> hotelChainPortalEntranceList = new ArrayList<>();//连锁活动数据

    public HotelCity mLocationCityModel = new HotelCity();
    /**
     * Holds the last id string that getCityID resolved. It starts as "0" and becomes "-1" after a
     * location failure, and StringUtil.toInt turns it into the value passed to the callback.
     */
    private String cityIdString = "0";

    public boolean isClock;//是否任务人
    public boolean isTravel;//出差人
    public boolean isRecreation;//休闲娱乐人
    public boolean isParenting;//安心亲子人
    public boolean isLongShortRent;//中长租人群

    public HotelBusinessSeasonArticleItem seasonArticleItem = new HotelBusinessSeasonArticleItem();
    public boolean needRefreshCityFromList = false;
    /**
     * May be null. saveViewData builds a new city filter root for the list bean when this is null,
     * and updateRoomNumAndGuestsNum returns early in that case.
     */
    public HotelCommonAdvancedFilterRoot hotelCommonFilterRoot;
    /** the filters of the older list and map screens */
    public HotelAdvancedFilterRoot filterRoot = HotelAdvancedFilterRoot.getDefaultFilterRoot();
    /** the sort of the older list and map screens */
    public SortTypeOfHotel sortType = SortTypeOfHotel.CTRIP;

    /**
     * Sort of the older list and map screens. getSortTypeByBussinessType reads the business codes
     * of ctrip.android.hotel.viewmodel.filter.SortTypeOfHotel; an unknown code is CTRIP.
     */
    public enum SortTypeOfHotel {
        /**
         * Only four business codes map to a value here. Any other code gives CTRIP, so SCORE_UP,
         * Distance_DOWN and DISCOUNT_UP are never returned by getSortTypeByBussinessType.
         */
        CTRIP, SCORE_DOWN, SCORE_UP, PRICE_UP, PRICE_DOWN, Distance_UP, Distance_DOWN, DISCOUNT_UP;

        /**
         * Example: passing the code for PRICE_DOWN returns PRICE_DOWN, while any code not listed
         * in the switch falls to default and returns CTRIP.
         */
        public static SortTypeOfHotel getSortTypeByBussinessType(int bussinessType) {
            switch (bussinessType) {
                case ctrip.android.hotel.viewmodel.filter.SortTypeOfHotel.SCORE_DOWN:
                    return SCORE_DOWN;
                case ctrip.android.hotel.viewmodel.filter.SortTypeOfHotel.PRICE_UP:
                    return PRICE_UP;
                case ctrip.android.hotel.viewmodel.filter.SortTypeOfHotel.PRICE_DOWN:
                    return PRICE_DOWN;
                case ctrip.android.hotel.viewmodel.filter.SortTypeOfHotel.Distance_UP:
                    return Distance_UP;
                default:
                    return CTRIP;
            }
        }
    }
    public FilterSimpleDataModel historyFilterModel;
    public FilterNode keyNodeForPreload;
    /**
     * Nullable, so readers must handle the case where no accommodation type has been chosen.
     */
    @Nullable
    public FilterNode accommodationTypeSelectedNode;
    @Nullable
    public List<HotelCategoryRecommendEntity> hotelCategoryRecommendList;
    public RectangleCoordinate rectangleCoordinate;
    public int couponCategory;
    public boolean isBackFromAssociation;//是否从联想返回
    public boolean isBackFromList;
    public boolean isHourRoomEntrance = false;//当前选择的入住或者离店时间是否是钟点房入口
    public boolean isFromLocation = false;
    public boolean isAirTicketUser = false;//判断是否是机票用户
    public boolean isFirstEnter = true;//是否是第一次进入
    public boolean isInn;
    public boolean hotelLocationDefaultFlag;//是否获取到定位默认城市
    public HotelCouponModel hotelCouponModel = new HotelCouponModel();
    public HotelCouponEntityModel newUserCoupon;//新人优惠领取的券
    // 周边游：城市id -> 该城市的周边游列表，只保留最近加载的一个城市
    public static HashMap<String, ArrayList<?>> nearByTourData = new HashMap<>();
    public boolean isNewAdultChild;
    public String keywordHints = "";
    public String hits4KeywordPage = "";
    public ArrayList<MyEntranceModel> myEntranceInfoList = new ArrayList<>();
    /**
     * A value of -1 marks that no history hotel category has been stored yet.
     */
    public int historyHotelCategory = -1;
    /**
     * saveViewData forwards this only when isFromLocation is true and sends 0 otherwise.
     */
    public int matchedLocationHotelId = 0;
    public boolean isShowHotelInquireMapEntrance = false;//控制地图入口按钮显示
    public List<ZoneMapModel> zoneInfos = new ArrayList<>();
    public ArrayList<CombineZoneModel> combineZones = new ArrayList<>();
    public ArrayList<LocationMapModel> locationInfos = new ArrayList<>();
    public int zoneShowNum = 0;//商圈地图展现的数量
    public boolean needShowZoneMap = false;//是否增加商圈地图入口
    public String lastPreLoadrealServiceCode = "";//记录上次预加载的实时服务code

    public boolean isCallBackNet;

    public HotelInquireBottomBarModel bottomBarModel = new HotelInquireBottomBarModel();
    public boolean isShowBigMapForInit = false;//判断是否已经跳转过列表大地图


    /**
     * Copies search state into the next page's bean. It acts only when the route key is one of the
     * two inquire-to-list or inquire-to-map keys and the target is a HotelListCacheBean; for any
     * other key or bean type nothing is copied. Objects such as cityModel and the filter root are
     * assigned by reference, not copied.
     */
    public void saveViewData(String from, PageCacheBean pageCacheBean) {
        // If a handler is registered for this key and index, it receives the arguments and the
        // copy below is skipped.
        if (ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 1) != null) {
            ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 1).accessFunc(1, new Object[]{from, pageCacheBean}, this);
            return;
        }
        // List path. The instanceof test also rules out null, so the separate null check adds
        // nothing further.
        if ("hotel_inland_inquire#hotel_inland_list#hotel_inland_inquire".equals(from) && pageCacheBean != null && pageCacheBean instanceof HotelListCacheBean) {
            HotelListCacheBean nextBean = (HotelListCacheBean) pageCacheBean;
            nextBean.cityModel = cityModel;
            nextBean.hotelCommonFilterRoot = hotelCommonFilterRoot;
            nextBean.serviceSendLocation = ServiceSendLocation.INQUIREMAIN;
            nextBean.checkInDate = checkInDate;
            nextBean.checkOutDate = checkOutDate;
            nextBean.longitude = longitude;
            nextBean.latitude = latitude;
            nextBean.enterType = enterType;
            nextBean.isTodayBeforeDawn = this.isTodayBeforeDawn;
            nextBean.setRoomQuantity(this.getRoomQuantity());
            nextBean.queryBitmap = queryBitmap;
            nextBean.isFromLocation = isFromLocation;
            // Only the list path blanks the recommended keyword; the map path leaves the list
            // bean's value alone.
            nextBean.recommendKeyWord = "";//港澳台玩法
            // Runs after the shared filter root has been copied, so a new root for the selected
            // city is built only when the inquire page had none.
            if (nextBean.hotelCommonFilterRoot == null) {
                nextBean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(null, nextBean.cityModel);
            }
            nextBean.isHasSelectNoInn = this.isHasSelectNoInn;
            nextBean.mCurrentLocationAddress = mCurrentLocationAddress;
            // Example: with isFromLocation false and matchedLocationHotelId 42, the list bean
            // receives 0.
            nextBean.matchedLocationHotelId = isFromLocation ? matchedLocationHotelId : 0;
            // preCountryId is handed over once and then reset to 0, so a later navigation to the
            // list sends 0 unless it has been set again in between.
            nextBean.preCountryId = this.preCountryId;
            setPreCountryId(0);
        } else if ("hotel_inland_inquire#hotel_list_map#hotel_inland_inquire".equals(from) && pageCacheBean != null && pageCacheBean instanceof HotelListCacheBean) {
            HotelListCacheBean nextBean = (HotelListCacheBean) pageCacheBean;
            nextBean.cityModel = cityModel;
            nextBean.hotelCommonFilterRoot = hotelCommonFilterRoot;
            nextBean.serviceSendLocation = ServiceSendLocation.INQUIREMAIN;
            nextBean.checkInDate = checkInDate;
            nextBean.checkOutDate = checkOutDate;
            nextBean.longitude = longitude;
            nextBean.latitude = latitude;
            nextBean.enterType = enterType;
            nextBean.isTodayBeforeDawn = this.isTodayBeforeDawn;
            nextBean.queryBitmap = queryBitmap;
            nextBean.isFromLocation = isFromLocation;
            nextBean.setRoomQuantity(this.getRoomQuantity());
            nextBean.mCurrentLocationAddress = mCurrentLocationAddress;
            nextBean.matchedLocationHotelId = isFromLocation ? matchedLocationHotelId : 0;
            if (nextBean.hotelCommonFilterRoot == null) {
                nextBean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(null, nextBean.cityModel);
            }
        }
    }

    /**
     * Fills the {price} and {star} placeholders of a URL from the price-and-star virtual filter
     * root. The URL is returned unchanged when there is no filter root, when url is null, or when
     * that virtual root is not a HotelPriceStarRoot.
     */
    public String replacePriceAndStarUrl(String url) {
        if (ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 2) != null) {
            return (String) ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 2).accessFunc(2, new Object[]{url}, this);
        }
        if (hotelCommonFilterRoot != null && hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_price_star") instanceof HotelPriceStarRoot && url != null) {
            if (hotelCommonFilterRoot == null) {
                hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getDefaultFilterRoot();
                hotelCommonFilterRoot.setCityModel(cityModel);
                hotelCommonFilterRoot.setCheckOutDate(checkInDate);
                hotelCommonFilterRoot.setCheckOutDate(checkOutDate);
            }
            HotelPriceStarRoot priceRoot = ((HotelPriceStarRoot) hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_price_star"));
            // The selected price node is turned into the text that replaces {price}.
            String priceSize = FilterUtils.getFilterNodeValue(priceRoot.getPriceSelectedNode());//价格
            if (url.contains("{price}")) {
                // This runs only when {price} is present. Every occurrence of max anywhere in the
                // URL, not only inside the placeholder, becomes null before the price is put in.
                // Example: a?p={price}&max=1 becomes a?p=<price>&null=1.
                if (url.contains("max")) {
                    url = url.replace("max", "null");
                }
                url = url.replace("{price}", priceSize);
            }
            // The first selected star node is converted into its older-style data id before it is
            // substituted.
            String starSize = FilterUtils.getOldVersionDataIdFromFilterId(priceRoot.getStarFirstSelectedNode());//星级
            if (url.contains("{star}")) {
                // When the star id is empty or null, {star} is left in the URL as it is.
                if (!StringUtil.emptyOrNull(starSize)) {
                    url = url.replace("{star}", starSize);
                }
            }
        }
        return url;
    }

    /**
     * Replaces the four keyword placeholders with the filterID, type, title and value of the
     * selected keyword node. Example: with no keyword selected, x?id={keywordid} becomes x?id=
     * because every field keeps its empty default.
     */
    public String replaceKeyWord(String url) {
        if (ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 5) != null) {
            return (String) ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 5).accessFunc(5, new Object[]{url}, this);
        }

        String value = "";
        String filterID = "";
        String type = "";
        String title = "";
        FilterNode keyword = hotelCommonFilterRoot.getKeyWordSelectNode();
        if (keyword != null) {
            // Assumes the keyword node's data is a FilterViewModelData. A null realData leaves all
            // four fields empty.
            HotelCommonFilterItem hotelCommonFilterItem = ((FilterViewModelData) keyword.getData()).realData;
            if (hotelCommonFilterItem != null) {
                filterID = hotelCommonFilterItem.data.filterID;
                type = hotelCommonFilterItem.data.type;
                title = hotelCommonFilterItem.data.title;
                value = hotelCommonFilterItem.data.value;

            }
        }

        // String.replace changes every occurrence of the placeholder, not just the first one.
        if (url.contains("{keywordid}")) {
            url = url.replace("{keywordid}", filterID);
        }

        if (url.contains("{keywordtype}")) {
            url = url.replace("{keywordtype}", type);
        }

        if (url.contains("{keywordname}")) {
            url = url.replace("{keywordname}", title);
        }

        if (url.contains("{keywordvalue}")) {
            url = url.replace("{keywordvalue}", value);
        }

        return url;
    }

    /**
     * An invalid quantity is ignored without any signal, so the previous value stays in place.
     */
    public void setRoomQuantity(int quantity) {
        if (ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 6) != null) {
            ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 6).accessFunc(6, new Object[]{new Integer(quantity)}, this);
            return;
        }
        if (RoomNumAndGuestsNumEditModel.isRoomQuantityInvalid(quantity)) {
            return;
        }
        roomQuantity = quantity;
    }

    /**
     * Used by saveViewData to pass the room count on to the list bean.
     */
    public int getRoomQuantity() {
        if (ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 7) != null) {
            return (int) ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 7).accessFunc(7, new Object[0], this);
        }

        return roomQuantity;
    }


    /**
     * Applies the room and guest editor's result only when HotelUtils.isNewAdultChild is true for
     * the current domestic or overseas city and editModel is not null. The room count is stored
     * first, so it is kept even if the filter root or the adult-child root is missing.
     */
    public void updateRoomNumAndGuestsNum(RoomNumAndGuestsNumEditModel editModel) {
        if (ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 8) != null) {
            ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 8).accessFunc(8, new Object[]{editModel}, this);
            return;
        }
        if (HotelUtils.isNewAdultChild(this.isOverseasHotel()) && editModel != null) {
            this.setRoomQuantity(editModel.getRoomQuatity());
            HotelCommonAdvancedFilterRoot commonAdvancedFilterRoot = hotelCommonFilterRoot;
            if (commonAdvancedFilterRoot == null) return;

            HotelAdultChildFilterRoot adultChildFilterRoot = commonAdvancedFilterRoot.getAdultChildFilterRoot();
            if (adultChildFilterRoot == null) return;

            // The adult count and child ages go into the adult-child filter root, not into fields
            // of this bean.
            adultChildFilterRoot.setAdultFilterNodeValue(editModel.getAdultQuatity());
            adultChildFilterRoot.updateChildAge(editModel.getChildAgeList());
        }
    }

    /**
     * Returns false when cityModel is null; otherwise HotelUtils.isOverseasCity decides from the
     * city.
     */
    public boolean isOverseasHotel() {
        if (ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 9) != null) {
            return (boolean) ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 9).accessFunc(9, new Object[0], this);
        }

        if (cityModel != null) {
            return HotelUtils.isOverseasCity(cityModel);
        }

        return false;
    }


    /**
     * Callback through which getCityID delivers its result, either right away or after location
     * finishes.
     */
    public interface IGetCityIDInterface {
        void onCityIDInterface(int cityId);
    }

    /**
     * 获取城市ID
     */
    public void getCityID(IGetCityIDInterface callback) {
        if (ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 10) != null) {
            ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 10).accessFunc(10, new Object[]{callback}, this);
            return;
        }
        if (isFromLocation) {
            CTCtripCity cityInfo = CTLocationUtil.getCachedCtripCity();
            if (cityInfo != null && cityInfo.CityEntities != null && cityInfo.CityEntities.size() > 0) {
                // Only the first city entity is used.
                cityIdString = cityInfo.CityEntities.get(0).CityID;
                if (callback != null) {
                    callback.onCityIDInterface(StringUtil.toInt(cityIdString));
                }
            } else {
                // Starts locating with 15000 as the first argument and reports the result through
                // the listener below.
                CTLocationManager.getInstance(CtripBaseApplication.getInstance()).startLocating(15000, true, new CTLocationListener() {
                    @Override
                    public void onLocationCtripCity(CTCtripCity location) {
                        // The anonymous listener checks for its own handler under a separate key
                        // before doing anything else.
                        if (ASMUtils.getInterface("29c921d5bd21cff99871ef4c3c0c2a98", 1) != null) {
                            ASMUtils.getInterface("29c921d5bd21cff99871ef4c3c0c2a98", 1).accessFunc(1, new Object[]{location}, this);
                            return;
                        }
                        // The superclass handler runs before the city id is read.
                        super.onLocationCtripCity(location);
                        if (location != null && location.CityEntities != null && location.CityEntities.size() > 0) {
                            cityIdString = location.CityEntities.get(0).CityID;
                            if (callback != null) {
                                callback.onCityIDInterface(StringUtil.toInt(cityIdString));
                            }
                        }
                    }

                    @Override
                    public void onLocationFail(CTLocation.CTLocationFailType failType) {
                        if (ASMUtils.getInterface("29c921d5bd21cff99871ef4c3c0c2a98", 2) != null) {
                            ASMUtils.getInterface("29c921d5bd21cff99871ef4c3c0c2a98", 2).accessFunc(2, new Object[]{failType}, this);
                            return;
                        }
                        // Failure stores "-1", so the callback receives -1 rather than a real id.
                        cityIdString = "-1";
                        if (callback != null) {
                            callback.onCityIDInterface(StringUtil.toInt(cityIdString));
                        }
                    }
                }, true);
            }
        } else {
            // Not from location: the id comes straight from cityModel.cityID and goes through the
            // same string-to-int step.
            cityIdString = String.valueOf(this.cityModel.cityID);
            if (callback != null) {
                callback.onCityIDInterface(StringUtil.toInt(cityIdString));
            }
        }
    }

    /**
     * Returns the first entry in additionSettingList whose itemType is 100. When there is none, it
     * returns a new empty BasicItemSetting, so the local body never returns null.
     */
    public BasicItemSetting getHotelTonightSaleSetting() {
        if (ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 11) != null) {
            return (BasicItemSetting) ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 11).accessFunc(11, new Object[0], this);
        }
        BasicItemSetting settingBean;
        if (additionSettingList != null && additionSettingList.size() > 0) {
            for (BasicItemSetting setting : additionSettingList) {
                if (setting.itemType == 100) {
                    settingBean = setting;
                    return settingBean;
                }
            }
        }
        return new BasicItemSetting();
    }

    /**
     * Returns 0 when cityModel is null.
     */
    @Override
    public int getCityId() {
        if (ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 12) != null) {
            return (int) ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 12).accessFunc(12, new Object[0], this);
        }

        if (cityModel == null) return 0;
        return cityModel.cityID;
    }

    public int getProvinceId() {
        if (ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 13) != null) {
            return (int) ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 13).accessFunc(13, new Object[0], this);
        }
        // Returns 0 when cityModel is null, the same rule getCityId and getDistrictID follow.
        if (cityModel == null) return 0;
        return cityModel.provinceId;
    }

    public int getDistrictID() {
        if (ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 14) != null) {
            return (int) ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 14).accessFunc(14, new Object[0], this);
        }
        if (cityModel == null) return 0;
        return cityModel.districtID;
    }

    /**
     * saveViewData always sets INQUIREMAIN on the list bean it fills.
     */
    public enum ServiceSendLocation {
        INQUIREMAIN, NORMALLIST
    }

    /**
     * Set through setPreCountryId, passed to the list bean by the list path of saveViewData, and
     * reset to 0 there and in clear.
     */
    private int preCountryId = 0;

    public void setPreCountryId(int preCountryId) {
        if (ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 15) != null) {
            ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 15).accessFunc(15, new Object[]{new Integer(preCountryId)}, this);
            return;
        }
        this.preCountryId = preCountryId;
    }

    /**
     * Resets the page's section data: lists are replaced with new empty ones, models with new
     * instances, and flags and counters with their defaults. The lists are replaced rather than
     * emptied, so anything still holding an old list keeps its contents. City, dates, filter
     * roots, room count, enterType and nearByTourData are left unchanged.
     */
    public void clear() {
        if (ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 16) != null) {
            ASMUtils.getInterface("c11e76787cc8703cff193824ecf07e0f", 16).accessFunc(16, new Object[0], this);
            return;
        }

        // Any exception thrown during the reset is logged rather than passed on, so a failure
        // partway through leaves the later fields as they were.
        try {
            fallsInformationBuriedFlag = false;
            fallsInformationCurrentTabPosition = 0;
            fallsInformationSessionId = "";

            fallsInformationTabList = new ArrayList<>();
            fallsInformationContentList = new ArrayList<>();
            fallsInformationCurrentPageIndex = 1;

            hotActivityList = new ArrayList<>();
            recommendAwardArrayList = new ArrayList<>();
            hotelChainPortalEntranceList = new ArrayList<>();
            hotelToHotSubjectItemList = new ArrayList<>();
            keywordHints = "";

            parameterFromH5Page = "";
            mHotelPortalIncentiveTip = new HotelPortalIncentiveTip();
            popularRankList = new ArrayList<>();

            // serviceCacheKeys is not declared here, so it comes from the superclass, and this
            // gives it a new empty map.
            serviceCacheKeys = new HashMap<>();

            bottomBarModel = new HotelInquireBottomBarModel();
            // A fresh bottom bar model gets its portal list set explicitly, so the list is never
            // null after clear.
            bottomBarModel.hotelPortalInfoList = new ArrayList<>();
            myEntranceInfoList = new ArrayList<>();

            isClock = false;
            isTravel = false;
            isRecreation = false;
            isParenting = false;
            isLongShortRent = false;
            needRefreshCityFromList = false;
            isOrderStatusCardOpen = false;
            currentStrategyId = 0;
            couponCategory = 0;
            isBackFromAssociation = false;
            isAirTicketUser = false;
            hotelCouponModel = new HotelCouponModel();
            recommendKeyWord = "";
            distanceInfo = "";
            hotelLocationDefaultFlag = false;

            domesticPopularDesList = new ArrayList<>();
            overseaPopularDesList = new ArrayList<>();
            destinationList = new ArrayList<>();
            overseaDestinationList = new ArrayList<>();
            sameCountryName = "";
            orderDesList = new ArrayList<>();
            orderDestinationList = new ArrayList<>();
            isLocationFail = false;
            clearType = 0;
            hotelTotal = 0;
            recommendAwardArrayList = new ArrayList<>();
            seasonArticleItem = new HotelBusinessSeasonArticleItem();

            orderSummaryModelList = new ArrayList<>();

            hotActivityList = new ArrayList<>();

            hotelToFeatureSubjectItemList = new ArrayList<>();
            hotelToHotSubjectItemList = new ArrayList<>();
            hotelToRecommendVideoItem = new HotelToRecommendVideoItem();
            hotelAroundStrollItem = new HotelAroundStrollItem();

            cityStrategyControlInfo = new CityStrategyControlInfo();

            // Restored to true, the same initial value the fields are declared with.
            isHotBindAfterService = true;
            isDestinationBindAfterService = true;
            isSpecialTopicBindAfterService = true;
            hotelList = new ArrayList<>();

            additionSettingList = new ArrayList<>();
            hotelFeatureRecommend = new HotelToOneEndItem();
            hotelToOneEndItems = new ArrayList<>();

            isHasSelectNoInn = false;
            // Written directly rather than through setPreCountryId, so that method's handler check
            // is not involved.
            preCountryId = 0;
        } catch (Exception e) {
            // Logs the stack trace under the inquire.clear tag.
            HotelLogUtil.e("inquire.clear", HotelLogUtil.getErrorStackTrace(e));
        }
    }

}
