/*
 * Collects the hotel module's shared constants in one holder: string keys and tags, numeric type,
 * flag and request codes, map and POI markers, color strings and one format template. Nested
 * interfaces, classes and an enum group related codes, and because interface fields are implicitly
 * public static final, every grouped value is a constant too. No logic runs here and no state is
 * kept, apart from two top-level fields that are not final. Several groups reuse the same small
 * integers for different meanings, so a value only makes sense together with the group it came
 * from.
 */
package ctrip.android.hotel.framework.utils;

/**
 * Has only static members and nested types, so callers read values as HotelConstant.NAME or
 * HotelConstant.Group.NAME without creating an instance.
 */
public class HotelConstant {

    /**
     * As a static final String this is a compile-time constant, so each class that reads it keeps
     * the literal it was built with; changing the text means rebuilding those classes, and entries
     * already stored under the old text are no longer found.
     */
    public static final String SHARED_PREFERENCE_KEY_NAME_BY_NPS_CLICK_TIME =
            "hotel_inquire_nps_click_time";

    /**
     * Ends with a slash, so a file name is appended directly: PREFIX_ICON_PATH + "a.png" gives the
     * prefix followed by a.png with no extra separator needed.
     */
    public static final String PREFIX_ICON_PATH = "https://pages.hotelapp.example/wireless-app/icons/";

    public static final String HOTEL_LIST_LOOK_MAP_FAKE_IMAGE_URL = "http://pages.hotelapp.example/wireless-app/imgs/hotel_list_look_map_animation_fake_pic.png";

    public static final String HOTEL_PAGE_TYPE = "hotel_main_page_type";
    public static final String HOTEL_PAG_TAG = "hotel_page_tag";

    public static final int ADD_LAST_DAYS_NUM = 365;

    /**
     * 日历框抬架属性
     */
    public static final String CALENDAR_REGION_LEFT = "regionleft";
    public static final String CALENDAR_REGION_RIGHT = "regionright";
    public static final String CALENDAR_COUPON_COUNT = "couponCount";

    public static final String HOTEL_CHECK_IN = "hotel_checkinDate";
    public static final String HOTEL_CHECK_OUT = "hotel_checkoutDate";
    public static final String HOTEL_SOURCE_TYPE = "hotel_source_type";
    public static final String HOTEL_CITY_ID = "hotel_city_id";
    public static final String HOTEL_ID = "hotel_id";

    /**
     * These keys differ from HOTEL_CHECK_IN and HOTEL_CHECK_OUT above and from PARAM_CHECKIN_DATE
     * and PARAM_CHECKOUT_DATE below, so a value written under one of them is not found by reading
     * with another.
     */
    public static final String HOTEL_CHECK_IN_DATE = "check_in_date";
    public static final String HOTEL_CHECK_OUT_DATE = "check_out_date";

    public static final String Key_Hotel_First_Position = "Key_Hotel_First_Position";

    /**
     * Unlike its neighbours this field is not final, so any code can reassign it at run time and
     * readers see the last assigned value; it is also not a constant expression, so it cannot be a
     * switch case label.
     */
    public static String HOTEL_NEW_USER_COUPON = "hotel_new_user_coupon";

    public static final String PARAM_COUNTYRY_ID = "country_id";

    public static final int JAPAN_COUNTRY_ID = 78;

    /**
     * 新建日历的最大可选天数
     */
    public static final int CALENDAR_MAX_SELECTABLE_DAYS = 31;

    public static final String HOTEL_DETAIL_EXTRA_KEY_IS_FROM_MAIN_LIST_PAGE = "hotel_detail_extra_key_is_from_main_list_page";
    public static final String HOTEL_DETAIL_PAGE_REQUEST = "hotel_detail_page_request";
    /**
     * Same value, 2, as HotelDataType.OVERSEA, so the two must stay equal wherever one is compared
     * with the other.
     */
    public static final int HOTEL_DATA_TYPE_OVERSEA_VALUE = 2;
    public static final int HOTEL_BRIGHT_SHOT_HOTELS = 4;
    /**
     * Value 5 is also used by FROM_DETAIL_TO_CRASH_BACK and HOTEL_COME_BACK_FROM_GALLERY, so the
     * number alone does not show which of these was meant.
     */
    public static final int HOTEL_AWARD_HOTELS = 5;
    public static final int USER_FAVORITE_HOTELS = 6;
    public static final int HOTEL_HOMESTAY_HOTELS = 22;

    // 关注酒店相关常量-start
    public static final int HOTEL_USER_TASK_BROWSER = 1;
    public static final int HOTEL_USER_TASK_FAVORITE = 2;
    public static final String HOTEL_USER_TASK_OPERATE_PICK_TASK = "task";
    public static final String HOTEL_USER_TASK_OPERATE_PICK_REWARD = "reward";
    public static final String HOTEL_DETAIL_FAVOR_OPERATION_TAG = "favopration";
    // 关注酒店相关常量-stop

    public static final String HOTEL_ORDER_FILTER_CHANGE_ACTION = "hotelorder.filterchange.broadcast";
    /**
     * Each action string is matched as written, so the sending and receiving sides must use the
     * same constant rather than a retyped literal.
     */
    public static final String HOTEL_ORDER_PRICE_CHANGE_ACTION = "hotelorder.pricechange.broadcast";
    public static final String HOTEL_NEAR_BY_TITLE = "hotel_near_by_title";
    public static final String HOTEL_NEAR_BY_HOTEL_LIST = "near_by_hotel_list";
    public static final int HOTEL_NEAR_BY_HOTE_SHOPPING = 1;
    public static final int HOTEL_NEAR_BY_SAME_BRAND = 3;
    public static final String HOTEL_NEAR_BY_HOTEL_NAME = "hotel_name";
    public static final String HOTEL_NEED_SHOW_WALK_DRIVE_DISTANCE = "need_show_walk_drive_distance";
    public static final String HOTEL_NEED_CACHE_SHOP_MODE_INFO = "hotel_need_cache_shop_mode_info";
    public static final String NEED_REFRESH_ROOM_LIST = "need_refresh_room_list";
    public static final String HOTEL_HOUR_ROOM_CHANNEL_PORTAL = "hotel_app_hourroom_entry";
    public static final String HOTEL_HOUR_ROOM_CHANNEL_CLICK = "hotel_app_hourroom_search";
    public static final String HOTEL_HOUR_ROOM_CHANNEL_SALE = "hotel_hotsale_hourroom_entry";
    public static final String HOTEL_LONG_SHORT_RENT_PORTAL = "hotel_long_short_rent";
    public static final String HOTEL_MESSAGE_COMMENT_PUSH_ACTION = "hotel_message_push_action";

    public static final String HOTEL_IS_OVERSEA = "hotel_is_oversea";
    public static final String HOTEL_IDS = "hotel_ids";
    public static final String HOTEL_IS_ON_PEACOCK = "is_on_peacock";
    public static final String HOTEL_IS_SHOW_FILTER_BAR = "is_show_filter_bar";
    public static final String HOTEL_MAP_NOT_SHOW_ROUTE = "hotel_map_not_show_route";
    public static final String HOTEL_COMMENT_BACK_HOTAIL_FLAG = "commit_back_hotel_flag";
    public static final String HOTEL_COMMENT_BACK_HOTAIL_ROOMID = "commit_back_hotel_roomid";
    public static final String HOTEL_BUSINESS_TYPE = "hotel_business_type";
    public static final String HOTEL_BASE_ROOM_ID = "hotel_base_room_id";

    public static final String HOTEL_IS_TODAYBEFOREDAWN = "hotel_is_todaybeforedawn";// 是否是今日凌晨档
    public static final String HOTEL_SHOP_MODE = "hotel_shop_mode";
    public static final String HOTEL_SECOND_SHOP_MODE = "hotel_second_shop_mode";
    public static final String PARAM_CHANNEL_TAG = "channel_tag";

    public static final String HOTEL_ITEM_LONG_CLICK_USER_GUIDE_FLAG = "hotel_item_long_click_user_guide_flag";
    public static final String HOTEL_DETAIL_SOURCE_TAG = "HOTEL_DETAIL_SOURCE_TAG";

    // 主页数据类型
    public interface HotelDataType {
        //国内
        int INLAND = 1;
        //海外
        int OVERSEA = 2;
        //港澳台
        int TAIWAN = 3;
        //Wise
        int WISE = 4;
    }

    /**
     * All codes are negative and distinct, running from -4 down to -10 with -5 left out, so a test
     * for one code never matches another.
     */
    public interface CITY_CONSTANT {
        // 选择当前城市
        int TAG_CURRENT_CITY = -4;

        // 当前城市还没有定位
        int CITY_LOCATION_WAIT = -6;

        // 当前城市定位失败
        int CITY_LOCATION_FAIL = -7;

        // 当前城市没有返回可用的值
        int CITY_LOCATION_NONE = -8;

        // 选择当前选择的热门城市
        int CITY_LOCAL_HOT = -9;
        // 热门城市的MORE
        int CITY_RECOMMAND_HOT_MORE = -10;
    }

    /**
     * Codes are grouped by tens: 1 to 5 are single medals, 11 to 14 and 19 form the supplier
     * group, and 21 to 24 and 29 the direct group, with the sold-out code ending in 9 in both of
     * the last two groups.
     */
    public static class MedalType {
        public static final int SUPER_DRILL = 1;    //超级钻
        public static final int PLATINUM_DRILL = 2; //铂金钻
        public static final int DISCOUNT_HOTEL = 3; //特优折扣
        public static final int Q_QUNAR_HOTEL = 4;  // Q酒店
        public static final int Q_QUNAR_COMFORT_HOTEL = 5; // Q舒适
        public static final int SUPPLIER_MEDAL_BLUE = 11;
        public static final int SUPPLIER_MEDAL_SILVER = 12;
        public static final int SUPPLIER_MEDAL_GOLD = 13;
        public static final int SUPPLIER_MEDAL_SPECIAL = 14;
        public static final int SUPPLIER_MEDAL_SOLD_OUT = 19;
        public static final int DIRECT_MINING_MEDAL_BLUE = 21;
        public static final int DIRECT_MINING_MEDAL_SILVER = 22;
        public static final int DIRECT_MINING_MEDAL_GOLD = 23;
        public static final int DIRECT_MINING_MEDAL_SPECIAL = 24;
        public static final int DIRECT_MINING_MEDAL_SOLD_OUT = 29;

        /**
         * Creating an instance is allowed but serves no purpose, since every field is static and
         * an instance carries no state.
         */
        public MedalType() {
        }
    }

    /***
     * 服务返回的错误处理 对服务返回的错误代码进行别名，优化代码可读性
     */
    public interface ServerErrorCode {
        /**
         * Interface fields are implicitly public static final, so ROOM_BOOK_CHECK_ERROR (500) and
         * ROOM_BOOK_CHECK_RESPONSE_NONE (501) can be used directly as switch case labels.
         */
        int ROOM_BOOK_CHECK_ERROR = 500;
        int ROOM_BOOK_CHECK_RESPONSE_NONE = 501;

    }

    /**
     * 用于判断详情页星级的值
     *
     */
    public interface HotelSuperStarLevel {

        /**
         * Equal to MedalType.SUPER_DRILL (1), and the next value equals MedalType.PLATINUM_DRILL
         * (2), so a medal code of 1 or 2 compares equal to these levels.
         */
        int hotelSuperStarLevel_super_drill = 1;

        int hotelSuperStarLevel_platinum_drill = 2;

    }

    /**
     * 关键词搜索，用于区分跳转Inquire页面的来路
     */
    public static final String SOURCE_FROM_TAG_USER_FAV = "SOURCE_FROM_TAG_USER_FAV";
    /**
     * Each tag's value matches its field name exactly, so a logged value maps straight back to its
     * constant.
     */
    public static final String SOURCE_FROM_TAG_USER_BROWSE = "SOURCE_FROM_TAG_USER_BROWSE";
    public static final String SOURCE_FROM_TAG_LIST_KEY_SERACH = "SOURCE_FROM_TAG_LIST_KEY_SERACH";
    public static final String SOURCE_FROM_TAG_INQUIRE_CITY_SERACH = "SOURCE_FROM_TAG_INQUIRE_CITY_SERACH";
    public static final String SOURCE_FROM_TAG_INQUIRE_KEY_SERACH = "SOURCE_FROM_TAG_INQUIRE_KEY_SERACH";

    /**
     * 酒店列表拉起Inquire页面的对应信息
     */
    public static final String SHARED_PREFERENCE_FILE_NAME_BY_PAGE_INQUIRE = "hotel_inquire";


    /**
     * Differs from PARAM_PAGE_NAME ("pageName") further down; the two are separate keys and are
     * not interchangeable.
     */
    public static final String KEY_PAGE_NAME = "KEY_PAGE_NAME";

    public static final String KEYWORD_CITY_SWITCH_TOAST_KEY = "KEYWORD_CITY_SWITCH_TOAST_KEY";

    public static final String HOTEL_STAR = "hotel_star";

    /**
     * Page codes are 0 for inland and 1 for oversea, whereas HotelDataType uses 1 and 2 for the
     * same words, so values from the two groups must not be mixed.
     */
    public static class HotelType {
        public static final int INLAND_HOTEL_PAGE = 0;
        public static final int OVERSEA_HOTEL_PAGE = 1;
    }

    // 酒店单页输入框类型
    public interface EditTextInputTypeEnum {
        // 邮箱输入
        int emailType = 1;
    }

    public static final String KEY_ARROUNDLIST_TITLE = "around_list_title";
    public static final String KEY_ARROUNDLIST_TYPE = "around_list_type";
    public static final String KEY_ARROUND_HOTEL_IS_OVERSEAS = "around_hotel_is_overseas";
    public static final String KEY_ARROUNDLIST_PARAM_KEY = "param_key";

    // 以下为分享 KEY
    /**
     * 分享SDK获取代码
     */
    public static class ShareSDK {
        /**
         * Ends with an underscore, so appending a suffix, for example "HOTEL_" + "detail", yields
         * HOTEL_detail with the separator already in place.
         */
        public static final String BUSINESS_CODE = "HOTEL_";
    }

    public static final String PARAM_START_PRICE = "startPrice";
    public static final String PARAM_SHOW_POI_SEARCH = "showPoiSearch";
    public static final String PARAM_HOTEL_LOCAL_ADDRESS = "hotelLocalAddress";
    public static final String PARAM_HOTEL_ADDITIONAL_INFO = "hotelAdditionalInfo";

    public static final String PARAM_SOSO_STREET_URL = "soso_street_url";
    public static final String PARAM_START_COORD = "StartCoord";
    public static final String PARAM_START_NAME = "StartName";

    public static final String PARAM_HOTEL_NAME = "hotelName";


    public static final String PARAM_HOTEL_ADDRESS = "hotelAddress";
    public static final String PARAM_HOTEL_EN_NAME = "hotelEnName";
    /**
     * Not the same key as KEY_PAGE_NAME, which holds a different string value.
     */
    public static final String PARAM_PAGE_NAME = "pageName";

    public static final String PARAM_NET_HOT_URL = "netHotUrl";
    public static final String PARAM_POI_IS_FROM_INN = "PARAM_POI_IS_FROM_INN";  //是否来自客栈

    public static final String PARAM_POI_SOURCE_TAG = "PARAM_POI_SOURCE_TAG";

    public static final String PARAM_IS_SAME_CITY = "PARAM_IS_SAME_CITY";
    public static final String PARAM_IS_DEFAULT_NAVAGATION = "PARAM_IS_DEFAULT_NAVAGATION";
    public static final String PARAM_POI_LOCATION = "PARAM_POI_LOCATION"; // 选中的POI的坐标位置
    public static final String PARAM_POI_LOCATION_ANCHOR = "PARAM_POI_LOCATION_ANCHOR"; // 选中的POI在地图中央的坐标位置
    public static final String PARAM_NEARBY_FACILITY = "PARAM_NEARBY_FACILITY";
    public static final String PARAM_INLAND_MAP_TRAFFIC_INFO = "hotel_inland_traffic_info";

    public static final String PARAM_CHECKIN_DATE = "PARAM_CHECKIN_DATE";
    public static final String PARAM_CHECKOUT_DATE = "PARAM_CHECKOUT_DATE";
    public static final String PARAM_IS_ON_PEACOCK = "PARAM_IS_ON_PEACOCK";
    public static final String PARAM_NEED_SHOW_WALK_DRIVE_DISTANCE = "PARAM_NEED_SHOW_WALK_DRIVE_DISTANCE";
    public static final String PARAM_IS_TODAY_BEFORE_DAWN = "PARAM_IS_TODAY_BEFORE_DAWN";

    // LocalBrodCast Name
    public static final String HOTEL_DETAIL_ANCHOR_ROOM_ACTION = "hoteldetail.anchorroom.action";

    public static final String HOTEL_DETAIL_MAP_DETAIL_CACHEBEAN = "hotel_detail_map_detail_cachebean";

    /**
     * Not final: its starting value of 100 can be changed at run time by any code, and because it
     * is not a constant expression it cannot serve as a case label in a switch.
     */
    public static int REQUESTCODE = 100;

    /**
     * Android's FragmentActivity accepts only request codes that fit in the lower 16 bits; 42,
     * 1013, 1014, 4113 and 4114 all fall well within that range.
     */
    public static final int HOTEL_COUPON_REQUEST_CODE = 42;
    public static final String UNIVERSALCOUPON_LISTTYPE = "universalCouponListType";

    public static final int UNIVERSAL_COUPON_LIST_TYPE_ORDER = 1;//填写页唤端

    public static final int UNIVERSAL_COUPON_LIST_TYPE_NORMAL = 0;//其他x端唤端

    public static final int UNIVERSAL_COUPON_LIST_TYPE_CHECK = 2;//填写页，可用券列表


    public static final String UNSUITABLESET = "unsuitableset";
    public static final String COUPONADDITIONTEXT = "couponAdditionText";

    public static final String HOTEL_UNAVAILABLEROOMINFO = "unavailableRoomInfo";


    /**
     * Fields of a nested interface are implicitly public static final, and these five tag strings
     * are all distinct, so each tag picks out exactly one case.
     */
    public interface mapType {
        String LIST_MAP_TAG = "list_map_tag";
        String DETAIL_MAP_TAG = "detail_map_tag";
        String OVEARSEA_LIST_MAP_TAG = "oversea_list_map_tag";
        String OVEARSEA_DETAIL_MAP_TAG = "oversea_detail_map_tag";
        String URL_MAP_LANCH_ACTIVITY_TAG = "url_map_lanch_activity_tag";
    }

    public interface markerType {
        String HOTEL_CENTER_MARK_TYPE = "hotel_center_marker_type";
        String HOTEL_NORMAL_MARK_TYPE = "hotel_normal_marker_type_with_no_infowindow";
        String HOTEL_SMALL_MARK_TYPE = "hotel_small_marker_type_with_infowindow";
        String POI_HOTEL_TYPE = "poi_hotel_type";
        String POI_OTHER_TYPE = "poi_other_type";
    }

    public interface JUMPMAPTYPE {
        String JUMP_MAP = "jump_map";
        String SHOW_NAVIGATION_LIST = "show_navigation_list";
    }

    public interface mapConstant {
        String MARK_TITLE = "markerTitle";
        String MARK_SUB_TITLE = "markSubTitle";
        String MARK_TYPE = "markType";
        String MARK_VIEW_TYPE = "mark_view_type";
        String MARK_IS_COLLECTED = "mark_is_collected";
        String MARK_OBJECT = "markObject";   //标记对象
        String MARK_ROUTE_INFO = "mark_route_info";   //最新交通方案
        String MARK_PARAMS = "markParams";

        String PARAM_LAT_STRING_BAIDU = "mGeoLatStr_baidu";

        String PARAM_LON_STRING_BAIDU = "mGeoLongStr_baidu";
    }

    /**
     * Each positive flag is a single bit (65536 is 1<<16), so flags can be tested with bitwise AND
     * without overlap: (1|16) & POI_FLAG_TOURIST is nonzero. POI_FLAG_HOTEL (0) and
     * POI_FLAG_INVALID (-1, all bits set) cannot be tested that way and need comparison with ==.
     */
    public interface POICONSTANTFLAG {
        int POI_FLAG_INVALID = -1;
        int POI_FLAG_HOTEL = 0;
        int POI_FLAG_FOOD = 1;
        int POI_FLAG_SHOP = 2;
        int POI_FLAG_ENTERTAINMENT = 4;
        int POI_FLAG_TOURIST = 16;
        int POI_FLAG_TRAFFIC = 128;
        int POI_FLAG_HOT_POI = 65536;
    }

    /**
     * Also single bits: 16384 is 1<<14 and 32768 is 1<<15. FOOD and SIGHT have the same numbers as
     * POI_FLAG_FOOD and POI_FLAG_TOURIST, although they are defined separately.
     */
    public interface POISubType {
        int FOOD = 1;
        int SIGHT = 16;
        int SUBWAY = 32;
        int AIRPORT = 16384;
        int RAILWAY_STATION = 32768;
    }

    /**
     * Values are 0, 1, 2 and 4 with 3 unassigned; compare them with equality, because 0 carries no
     * bit.
     */
    public interface IMapType {
        int AMAP = 0;
        int MapBar = 1;
        int Google = 2;
        int BAIDU = 4;
    }

    public interface WantType {
        int STOREPRODUCT = 1;//积分换门店商品
        int USERPOINT = 2;//积分返点,积分卡支付
    }

    public interface PortalType {
        int INN = 1;
        int HOTEL = 2;
    }

    /**
     * 评论的评论ID，通过URL进入COMMENT需要此字段
     */
    public static final String KEY_COMMENTID = "key_commentId";
    /**
     * 4097 and 4098 are 0x1001 and 0x1002, while FROM_LIST_TO_DETAIL and FROM_DETAIL_TO_ORDER are
     * 0x1011 and 0x1012, so none of these four codes collide.
     */
    public static final int KEY_APPEND_TO_COMMENT_SUBMIT = 4097;
    public static final int KEY_COMMENT_FILTER_SERVICE = 4098;


    public static final String JSON_KEY_PARAMETER_HOTEL_ID = "hid";
    public static final String JSON_KEY_PARAMETER_ORDER_ID = "oid";
    public static final String HOTEL_DETAIL_HEADER_UI_CONFIGURE = "hotel_tool/HOTEL_DETAIL_HEADER_UI_CONFIGURE";
    public static final String HOTEL_PAGE_FPS_MONITOR_CONFIGURE = "hotel_tool/HOTEL_PAGE_FPS_MONITOR_CONFIGURE";
    public static final String CALENDAR_CONTAIN_CONFIRM_BUTTON = "CALENDAR_CONTAIN_CONFIRM_BUTTON";

    /**
     * Color strings use the #RRGGBB form and have to be parsed at run time before use as a color
     * int.
     */
    public static final String HOTEL_COLOR_333333_STR = "#333333";
    public static final String HOTEL_COLOR_666666_STR = "#666666";
    public static final String HOTEL_COLOR_FF6600_STR = "#FF6600";
    public static final String HOTEL_COLOR_CCCCCC_STR = "#CCCCCC";
    public static final String HOTEL_COLOR_F5190A_STR = "#F5190A";
    public static final String HOTEL_COLOR_FFA50A_STR = "#FFA50A";
    public static final String HOTEL_COLOR_FF7700_STR = "#FF7700";
    /**
     * Holds the same 00B87A digits as HOTEL_COLOR_00B87A_STR with FF in the top byte, which is the
     * alpha position of an ARGB int; because the top bit is set, the value is negative as a Java
     * int, and that is expected rather than an overflow.
     */
    public static final int HOTEL_COLOR_FF00B87A_VALUE = 0XFF00B87A;
    public static final String HOTEL_COLOR_00B87A_STR = "#00B87A";
    public static final String HOTEL_COLOR_0086F6_STR = "#0086F6";

    public static final int MAX_MONTH_NUM = 13;
    public static final int MAX_MONTH_NUM_New = 50;

    /**
     * A String.format template that takes a string and then an integer: format(sHotHotelListRnUrl,
     * "X", 2) ends in cityName=X&cityID=2. Passing a non-integer for %d throws
     * IllegalFormatConversionException.
     */
    public static final String sHotHotelListRnUrl = "/rn_hotelweb/main.js?platform=ios&dev=false&CRNModuleName=hotelweb&CRNType=1&isHideNavBar=YES&initial_page=boardlist&cityName=%s&cityID=%d";

    public static final String KEY_ARROUNDLIST_HEADER_BG = "KEY_ARROUNDLIST_HEADER_BG";
    public static final String KEY_ARROUNDLIST_HEADER_TITLE = "KEY_ARROUNDLIST_HEADER_TITLE";
    public static final String KEY_ARROUNDLIST_HEADER_SUMMARY = "KEY_ARROUNDLIST_HEADER_SUMMARY";

    // 品牌列表页相关常量-start
    public static final String KEY_BRAND_NAME = "key_brand_name";
    public static final String KEY_BRAND_ICON_URL = "key_brand_icon_url";
    public static final String KEY_BRAND_DESC = "key_brand_desc";
    public static final String KEY_BRAND_ENCOURAGE = "key_brand_encourage";
    public static final String KEY_BRAND_GROUP_NAME = "key_brand_group_name";
    public static final String KEY_BRAND_FIRST_IMAGE_URL = "key_brand_first_image_url";
    public static final String KEY_BRAND_IS_FROM_SHOP_DECORATION = "key_brand_is_from_shop_decoration";// 是否从店铺大牌网红店进入品牌页
    // 品牌列表页相关常量-end

    public static final String TAG_BEFORE_COMMENT = "TAG_BEFORE_COMMENT";

    public static final int REQUEST_CODE_PICK_ROOM_MUST = 1013;
    public static final int REQUEST_CODE_PICK_ROOM = 1014;

    public static final int FROM_LIST_TO_DETAIL = 4113;
    public static final int FROM_DETAIL_TO_ORDER = 4114;
    public static final int FROM_DETAIL_TO_CRASH_BACK = 5;

    // 酒东回退标识
    public static final int HOTEL_COME_BACK_FROM_COMMENT = 4;
    /**
     * Codes 4 to 7 run in sequence; 5 also equals FROM_DETAIL_TO_CRASH_BACK, so a handler that
     * reads both groups from one value cannot tell them apart.
     */
    public static final int HOTEL_COME_BACK_FROM_GALLERY = 5;
    public static final int HOTEL_COME_BACK_FROM_PASSENGER = 6;
    public static final int HOTEL_COME_BACK_FROM_DETAIL_MAP = 7;

    public static final String HOTEL_DETAIL_PRICE_CALENDAR_KEY = "HOTEL_DETAIL_PRICE_CALENDAR_KEY";
    public static final String HOTEL_DETAIL_PRICE_CALENDAR_HIT_TEST = "HOTEL_DETAIL_PRICE_CALENDAR_HIT_TEST";

    //详情页的选择的房间数
    public static final String HOTEL_ROOM_QUANTITY_KEY = "HOTEL_ROOM_QUANTITY_KEY";

    public static final String HOTEL_GIFT_CARD_PUSH_MESSAGE_RECEIVER = "ctrip.business.push.receiver.1.128";

    //填写页,判断是否已经支付
    public static final String KEY_IS_ALREADY_PAY = "is_already_pay";

    public static final String KEY_PREPARE_PAY_IS_SUCCESS = "prepare_pay_is_sucess";

    public static final String PRE_DETAIL_ROOM_FILTER_TOKEN = "pre_detail_room_detail_filter_token";

    public static final String sHotListPageSessionKey = "HotListPageSessionKey";

    public static final String sIsInsertBannerServiceRefreshed = "Insert_Banner_Service_Refreshed";//是否询价页面进行了BANNER服务刷新
    public static final String sInsertListToMapCouponInfo = "Insert_List_To_Map_Coupon_Info";
    public static final String sAdultChildFilterSelectedDataKey = "Adult_Child_Filter_Selected_Data_Key";
    public static final String FLAGSHIP_ISLOGIN = "flagship_isLogin";
    public static final String FlAGSHIP_STATUS_ISCHANGE ="flagship_status_isChange";

    /**
     * Despite the lowercase s prefix these fields are final constants like the rest, not mutable
     * statics.
     */
    public static final String sRequetTokenKey = "HotelRequestTokenKey";//请求Token
    public static final String sServiceSessionTokenKey = "ServiceSessionTokenKey";//服务Session
    public static final String sServiceMessageExtraData = "ServiceMessageExtraData";//服务端返回的Extra

    /**
     * Action codes run from 1 to 8 with no gaps and no zero, so 0 never matches any action.
     */
    public interface HotelAction {
        int TYPE_CALL = 1;//拨打电话
        int TYPE_NAVIGATION = 2;//导航
        int TYPE_CTRIP_SCHEMA = 3;//app内schema
        int TYPE_URL_SCHEMA = 4;//url schema
        int TYPE_LEAVE_MSG = 5;//留言板
        int TYPE_THIRD_NAVIGATION = 6;//第三方导航
        int TYPE_HOTEL_POLICY = 7;//酒店政策
        int TYPE_ALERT = 8;//弹窗


    }

    /**
     * Page types start at 1, and 0 matches none of them.
     */
    public interface HotelPageType {
        int others = 1;
        int detailMap = 2;
        int orderDetailMap = 3;
        int trafficDetailMap = 4;
    }

    /**
     * WiseExpose has ordinal 0 and WiseNoExpose has ordinal 1, so reordering them changes
     * ordinal() and any stored ordinal, while name() stays the same. The explicit constructor is
     * implicitly private, as every enum constructor is.
     */
    public enum WiseHotelSubDataType {
        WiseExpose,
        WiseNoExpose;

        WiseHotelSubDataType() {
        }
    }

    /**
     * 12295 and 12296 are 0x3007 and 0x3008, two consecutive codes; KEY_CALENDAR_SINGLE_DATE is a
     * string key placed in the same group.
     */
    public interface CalendarManager {
        int GET_HOTELDETAIL_CALENDAR = 12295;
        int GET_ABORADHOTELDETAIL_CALENDAR = 12296;
        String KEY_CALENDAR_SINGLE_DATE = "key_calendar_single_date";
    }
}
