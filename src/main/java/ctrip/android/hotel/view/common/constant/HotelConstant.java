/*
 * Gathers the hotel screens' shared constants: string keys for passing values between screens and
 * storing them, integer type and request codes grouped into nested interfaces and classes, colour
 * values, and two lookup tables keyed by medal code. The only logic is the static initializer,
 * which fills sMedalTypeResIds with icon resource IDs and sMedalTypeDesc with display labels once,
 * when the class is first initialized. Those two tables, REQUESTCODE and HOTEL_NEW_USER_COUPON are
 * non-final static state, so a change made by any code is seen by every later reader. Several
 * ideas are stored under more than one key string, so a writer and its reader must share the same
 * constant.
 */
package ctrip.android.hotel.view.common.constant;

import android.util.SparseArray;
import android.util.SparseIntArray;

/**
 * Nested interfaces serve as constant holders: their fields are implicitly public, static and
 * final. The nested classes spell those modifiers out, so both kinds are read the same way, e.g.
 * HotelConstant.PortalType.HOTEL.
 */
public class HotelConstant {

    /**
     * The stored text differs from the field name, so writers and readers have to share the
     * constant rather than retype the key.
     */
    public final static String HOTEL_COMMENT_BACK_HOTAIL_FLAG = "commit_back_hotel_flag";
    public final static String HOTEL_COMMENT_BACK_HOTAIL_ROOMID = "commit_back_hotel_roomid";
    public final static String HOTEL_MESSAGE_COMMENT_PUSH_ACTION = "hotel_message_push_action";

    /**
     * Must stay above the static block. Static initializers run in textual order, so if this field
     * were moved below the block it would still be null at the first put, and class initialization
     * would fail with ExceptionInInitializerError. SparseIntArray.get returns 0 for a code with no
     * entry, e.g. get(6), so 0 means no icon.
     */
    public static SparseIntArray sMedalTypeResIds = new SparseIntArray();

    /**
     * 酒店列表的主题
     */
    public static final String HOTEL_PAGE_TYPE = "hotel_main_page_type";
    /**
     * This is a different string from PARAM_NEED_SHOW_WALK_DRIVE_DISTANCE further down. A value
     * put under one key cannot be read back with the other.
     */
    public static final String HOTEL_NEED_SHOW_WALK_DRIVE_DISTANCE = "need_show_walk_drive_distance";

    public interface PortalType
    {
        int INN = 1;
        int HOTEL = 2;
    }
    public interface WantType
    {
        int STOREPRODUCT = 1;
        int USERPOINT = 2;
    }
    /**
     * Codes run from 1 to 4 and none is 0, so an int field left at its default of 0 matches no
     * page type.
     */
    public interface HotelPageType
    {
        int others = 1;
        int detailMap = 2;
        int orderDetailMap = 3;
        int trafficDetailMap = 4;
    }
    
    
    /**
     * Values 1 and 2 equal MedalType.SUPER_DRILL and MedalType.PLATINUM_DRILL, so a level from
     * here finds the same entries in the medal tables.
     */
    public interface HotelSuperStarLevel{
        //超级钻	
        int hotelSuperStarLevel_super_drill = 1;
        int hotelSuperStarLevel_platinum_drill = 2;
    }
    /**
     * 供应商勋章类型
     *
     */
    public static class MedalType {
        /**
         * Codes fall into bands: 1 to 5 stand alone, 11 to 19 are the supplier tiers and 21 to 29
         * the direct tiers. The units digit gives the same tier in both bands (1 blue, 2 silver, 3
         * gold, 4 special, 9 sold out), so 23 minus 10 gives 13, its supplier counterpart.
         */
        public static final int SUPER_DRILL = 1;// 超级钻简称超钻
        public static final int PLATINUM_DRILL = 2; //配合超级钻	超级钻客户领取的另外一枚勋章
        public static final int DISCOUNT_HOTEL = 3;// 优享会酒店
        public static final int Q_QUNAR_HOTEL = 4;//Q加酒店
        public static final int Q_QUNAR_COMFORT_HOTEL = 5;//Q加·舒适
        public static final int SUPPLIER_MEDAL_BLUE = 11;//蓝牌酒店
        public static final int SUPPLIER_MEDAL_SILVER = 12; //银牌酒店
        public static final int SUPPLIER_MEDAL_GOLD = 13; //金牌酒店
        public static final int SUPPLIER_MEDAL_SPECIAL = 14; //特牌酒店
        public static final int SUPPLIER_MEDAL_SOLD_OUT = 19; //供应商已满员
        public static final int DIRECT_MINING_MEDAL_BLUE=21; //直采蓝钻
        public static final int DIRECT_MINING_MEDAL_SILVER = 22; //直采银钻
        public static final int DIRECT_MINING_MEDAL_GOLD = 23; //直采金钻
        public static final int DIRECT_MINING_MEDAL_SPECIAL = 24; //直采特钻
        public static final int DIRECT_MINING_MEDAL_SOLD_OUT = 29; //直采已满员
    }


    /**
     * Declared before the static block for the same ordering reason as sMedalTypeResIds.
     * SparseArray.get returns null for an unmapped code. Both sold-out codes, 19 and 29, get an
     * icon but no label, so get(19) is null while sMedalTypeResIds.get(19) is not 0.
     */
    public static SparseArray<String> sMedalTypeDesc = new SparseArray<>();
    /**
     * 供应商勋章的数据的数据映射
     */
    static {
        // 勋章图标资源ID
        sMedalTypeResIds.put(MedalType.SUPER_DRILL, 906101031);
        // Supplier and direct codes of the same tier get different icon IDs but, below, the same
        // label text. For example, 13 and 23 differ only by their icon.
        sMedalTypeResIds.put(MedalType.PLATINUM_DRILL, 906101016);
        sMedalTypeResIds.put(MedalType.DISCOUNT_HOTEL, 906100997);
        sMedalTypeResIds.put(MedalType.Q_QUNAR_HOTEL, 906101377);
        sMedalTypeResIds.put(MedalType.Q_QUNAR_COMFORT_HOTEL, 906101020);
        sMedalTypeResIds.put(MedalType.SUPPLIER_MEDAL_BLUE, 906101112);
        sMedalTypeResIds.put(MedalType.SUPPLIER_MEDAL_SILVER, 906101159);
        sMedalTypeResIds.put(MedalType.SUPPLIER_MEDAL_GOLD, 906101120);
        sMedalTypeResIds.put(MedalType.SUPPLIER_MEDAL_SPECIAL, 906101165);
        sMedalTypeResIds.put(MedalType.DIRECT_MINING_MEDAL_BLUE,906101111);
        sMedalTypeResIds.put(MedalType.DIRECT_MINING_MEDAL_SILVER, 906101158);
        sMedalTypeResIds.put(MedalType.DIRECT_MINING_MEDAL_GOLD, 906101119);
        sMedalTypeResIds.put(MedalType.DIRECT_MINING_MEDAL_SPECIAL, 906101164);
        // The sold-out entries are put last, but the order of puts has no effect because
        // SparseIntArray keeps its keys sorted itself.
        sMedalTypeResIds.put(MedalType.SUPPLIER_MEDAL_SOLD_OUT,906101166);
        sMedalTypeResIds.put(MedalType.DIRECT_MINING_MEDAL_SOLD_OUT,906101162);
        // A second put for the same code would replace the first label; each code is put only once
        // here.
        sMedalTypeDesc.put(MedalType.SUPER_DRILL, "金钻酒店");
        sMedalTypeDesc.put(MedalType.PLATINUM_DRILL, "铂钻酒店");
        sMedalTypeDesc.put(MedalType.DISCOUNT_HOTEL, "优享会酒店");
        sMedalTypeDesc.put(MedalType.Q_QUNAR_HOTEL, "Q加酒店");
        sMedalTypeDesc.put(MedalType.Q_QUNAR_COMFORT_HOTEL, "Q加·舒适");
        sMedalTypeDesc.put(MedalType.SUPPLIER_MEDAL_BLUE, "蓝牌酒店");
        sMedalTypeDesc.put(MedalType.SUPPLIER_MEDAL_SILVER, "银牌酒店");
        sMedalTypeDesc.put(MedalType.SUPPLIER_MEDAL_GOLD, "金牌酒店");
        sMedalTypeDesc.put(MedalType.SUPPLIER_MEDAL_SPECIAL, "特牌酒店");
        sMedalTypeDesc.put(MedalType.DIRECT_MINING_MEDAL_BLUE,"蓝牌酒店");
        sMedalTypeDesc.put(MedalType.DIRECT_MINING_MEDAL_SILVER, "银牌酒店");
        sMedalTypeDesc.put(MedalType.DIRECT_MINING_MEDAL_GOLD, "金牌酒店");
        sMedalTypeDesc.put(MedalType.DIRECT_MINING_MEDAL_SPECIAL, "特牌酒店");
    }

    /**
     * Inland is 0 and overseas is 1 here, while HotelDataType uses 2 for overseas, so values from
     * the two sets cannot be passed for each other.
     */
    public static class HotelType {
        public static final int INLAND_HOTEL_PAGE = 0;
        public static final int OVERSEA_HOTEL_PAGE = 1;
    }

    /**
     * The trailing underscore keeps any text appended directly to the code separated from it.
     */
    public static class ShareSDK {
        public static final String BUSINESS_CODE = "HOTEL_";
    }

    /**
     * All values are negative, so a city ID of zero or more can never equal one of them. -5 is not
     * used.
     */
    public interface CITY_CONSTANT
    {
        int TAG_CURRENT_CITY = -4;
        int CITY_LOCATION_WAIT = -6;
        int CITY_LOCATION_FAIL = -7;
        int CITY_LOCATION_NONE = -8;
        int CITY_LOCAL_HOT = -9;
        int CITY_RECOMMAND_HOT_MORE = -10;
    }

    /**
     * 4097 is 0x1001 and 4098 is 0x1002. Request codes handed to FragmentActivity must fit in 16
     * bits, and these do.
     */
    public static final int KEY_APPEND_TO_COMMENT_SUBMIT = 4097;
    public static final String KEY_COMMENTID = "key_commentId";
    public static final int KEY_COMMENT_FILTER_SERVICE = 4098;

    public static final String TAG_BEFORE_COMMENT = "TAG_BEFORE_COMMENT";

    /**
     * 4113 is 0x1011 and 4114 is 0x1012. FROM_DETAIL_TO_CRASH_BACK is 5, which is also the value
     * of HOTEL_COME_BACK_FROM_GALLERY and HOTEL_AWARD_HOTELS, so it is unique only within its own
     * use.
     */
    public static final int FROM_LIST_TO_DETAIL = 4113;
    public static final int FROM_DETAIL_TO_ORDER = 4114;
    public static final int FROM_DETAIL_TO_CRASH_BACK = 5;

    /**
     *
     * 地图
     */
    public static final String PARAM_HOTEL_NAME = "hotelName";
    /**
     * Some stored keys are camelCase text such as hotelName, and others repeat the field name,
     * such as PARAM_POI_LOCATION. The string cannot be inferred from the field name, so always
     * pass the constant.
     */
    public static final String PARAM_HOTEL_EN_NAME = "hotelEnName";
    public static final String PARAM_PAGE_NAME = "pageName";
    public static final String PARAM_HOTEL_ADDRESS = "hotelAddress";
    public static final String PARAM_HOTEL_LOCAL_ADDRESS = "hotelLocalAddress";
    public static final String PARAM_HOTEL_ADDITIONAL_INFO = "hotelAdditionalInfo";
    public static final String PARAM_NET_HOT_URL = "netHotUrl";
    public static final String PARAM_SHOW_POI_SEARCH = "showPoiSearch";
    public static final String PARAM_START_PRICE = "startPrice";
    public static final String PARAM_POI_LOCATION = "PARAM_POI_LOCATION";
    public static final String PARAM_POI_LOCATION_ANCHOR="PARAM_POI_LOCATION_ANCHOR";
    public static final String PARAM_POI_IS_FROM_INN = "PARAM_POI_IS_FROM_INN";
    public static final String PARAM_NEARBY_FACILITY = "PARAM_NEARBY_FACILITY";
    public static final String PARAM_SOSO_STREET_URL = "soso_street_url";
    public static final String PARAM_INLAND_MAP_TRAFFIC_INFO = "hotel_inland_traffic_info";
    public static final String PARAM_START_COORD = "StartCoord";//坐标
    public static final String PARAM_START_NAME = "StartName";//地点名称
    public static final String PARAM_COUNTYRY_ID = "country_id";//国家ID
    /**
     * PARAM_CHECKIN_DATE, HOTEL_CHECK_IN_DATE and HOTEL_CHECK_IN are three separate strings. A
     * date stored under one of them is invisible to code that reads another.
     */
    public static final String PARAM_CHECKIN_DATE = "PARAM_CHECKIN_DATE";
    public static final String PARAM_CHECKOUT_DATE = "PARAM_CHECKOUT_DATE";


    /**
     * Each value sets a single bit: 1 is 2^0, 16 is 2^4, 32 is 2^5, 16384 is 2^14 and 32768 is
     * 2^15. An OR of several values, e.g. 16 | 32 = 48, can be split apart again with &.
     */
    public interface POISubType
    {
        //POI标注SubType， int类型码
        int FOOD = 1;			//饭店
        int SIGHT = 16;			//景点
        int SUBWAY = 32;		//地铁
        int AIRPORT = 16384;	//飞机场
        int RAILWAY_STATION =32768;	//火车站
    }

    /**
     * 1, 2, 4, 16, 128 and 65536 are single bits. 0 has no bit set and -1 has all 32 set in two's
     * complement, so when tested with &, (-1 & 16) != 0 matches every flag and 0 matches none.
     * Compare those two with == instead.
     */
    public interface POICONSTANTFLAG
    {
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
     * 跳转到百度地图的tag
     */
    public interface JUMPMAPTYPE
    {
        String JUMP_MAP = "jump_map";
        String SHOW_NAVIGATION_LIST = "show_navigation_list";

    }

    public interface HotelDataType{
        int INLAND = 1;
        int OVERSEA = 2;
        int TAIWAN = 3;
        int WISE = 4;
    }
    
    /**
     * Ordinals are WiseExpose = 0 and WiseNoExpose = 1. The trailing comma after the last constant
     * is legal Java.
     */
    public enum WiseHotelSubDataType{
    	WiseExpose,
    	WiseNoExpose,
    }

    /**
     * Equals HotelDataType.OVERSEA (2). Changing one value without the other would make them
     * disagree.
     */
    public static final int HOTEL_DATA_TYPE_OVERSEA_VALUE = 2;

    /**
     * 关于地图访问的一些关键字
     *
     */
    public interface mapType
    {
        String LIST_MAP_TAG = "list_map_tag";
        String DETAIL_MAP_TAG = "detail_map_tag";
        String OVEARSEA_DETAIL_MAP_TAG = "oversea_detail_map_tag";
        String OVEARSEA_LIST_MAP_TAG = "oversea_list_map_tag";
        String URL_MAP_LANCH_ACTIVITY_TAG = "url_map_lanch_activity_tag";
    }

    public interface mapConstant
    {
        /**
         * The explicit modifiers in this interface change nothing, since interface fields are
         * public static final either way.
         */
        public static final String MARK_ROUTE_INFO = "mark_route_info";
        public static final String MARK_OBJECT = "markObject";
        public static final String MARK_TYPE = "markType";

        public static final String MARK_TITLE = "markerTitle";
        public static final String MARK_SUB_TITLE = "markSubTitle";

        public static final String MARK_PARAMS = "markParams";
        public static final String MARK_IS_COLLECTED = "mark_is_collected";
        public static final String MARK_VIEW_TYPE = "mark_view_type";
        /**
         * Latitude and longitude travel under these keys as strings, so the reader must parse them
         * back into numbers.
         */
        public static final String PARAM_LAT_STRING_BAIDU="mGeoLatStr_baidu";
        public static final String PARAM_LON_STRING_BAIDU="mGeoLongStr_baidu";

    }

    public interface markerType
    {
        /**
         * The trailing comments tell these marker types apart by whether an info window is shown.
         * Only the string value identifies the type.
         */
        public static final String HOTEL_CENTER_MARK_TYPE = "hotel_center_marker_type";// 显示auto弹窗信息，中心点marker
        public static final String HOTEL_NORMAL_MARK_TYPE = "hotel_normal_marker_type_with_no_infowindow";// 不带infowindow的酒店marker
        public static final String HOTEL_SMALL_MARK_TYPE = "hotel_small_marker_type_with_infowindow";// 带infowindow的酒店marker
        public static final String POI_HOTEL_TYPE = "poi_hotel_type";
        public static final String POI_OTHER_TYPE = "poi_other_type";
    }
    /**
     * 关于地图的一些类型
     *
     */
    public interface IMapType
    {
        /**
         * Codes are 0, 1, 2 and 4, and 3 is unused. Because 0 is a real code here, an int left at
         * its default selects the first map type.
         */
        int AMAP = 0;//高德地图
        int MapBar = 1;
        int Google =2;
        int BAIDU =4;
    }
    /**
     * 输入框的type
     */
    public interface EditTextInputTypeEnum
    {
        int emailType = 1;
    }

    /**
     * 接口返回错误码
     *
     */
    public interface ServerErrorCode
    {
        /**
         * These values share their numbers with HTTP 5xx statuses, so keep them apart from any
         * HTTP status code in separate variables.
         */
        int ROOM_BOOK_CHECK_ERROR = 500;                // 查房请求返回错误
        int ROOM_BOOK_CHECK_RESPONSE_NONE = 501;        // 查房请求返回null
    }

    //行为操作类型
    public interface HotelAction {
    	//拨打电话
    	int TYPE_CALL = 1;
    	//导航
    	int TYPE_NAVIGATION = 2;
    	//应用自有的URLSchema
    	int TYPE_CTRIP_SCHEMA = 3;
    	//URLSchema
    	int TYPE_URL_SCHEMA = 4;
    	//留言
    	int TYPE_LEAVE_MSG = 5;
    	//第三方导航
		int TYPE_THIRD_NAVIGATION = 6;
		//酒店政策
		int TYPE_HOTEL_POLICY = 7;
		//弹窗
		int TYPE_ALERT = 8;
	}
	//商城积分
    public static final String HOTEL_USER_TASK_OPERATE_PICK_TASK= "task";
    /**
     * The two operation strings, task and reward, are compared as exact text.
     */
    public static final String HOTEL_USER_TASK_OPERATE_PICK_REWARD = "reward";
    /**
     * Browse is 1 and favorite is 2. USER_FAVORITE_HOTELS (6) is not part of that pair.
     */
    public static final int HOTEL_USER_TASK_FAVORITE = 2;
    public static final int HOTEL_USER_TASK_BROWSER = 1;
    public static final int USER_FAVORITE_HOTELS = 6;

    //从其他页面返回的来源标识
    public static final int HOTEL_COME_BACK_FROM_COMMENT = 4;
    /**
     * The come-back codes 4 to 7 share values with other int constants in this class, such as
     * HOTEL_BRIGHT_SHOT_HOTELS (4), so they are distinct only among themselves.
     */
    public static final int HOTEL_COME_BACK_FROM_GALLERY = 5;
    public static final int HOTEL_COME_BACK_FROM_PASSENGER = 6;
    public static final int HOTEL_COME_BACK_FROM_DETAIL_MAP = 7;

    public static final String PRE_DETAIL_ROOM_FILTER_TOKEN = "pre_detail_room_detail_filter_token";
    //私有化json解析参数key
    public static final String JSON_KEY_PARAMETER_ORDER_ID = "oid";
    /**
     * These short keys are compared exactly, so "oid" and "hid" must match the JSON field names
     * character for character.
     */
    public static final String JSON_KEY_PARAMETER_HOTEL_ID = "hid";

    public static final String HOTEL_ID = "hotel_id";
    public static final String HOTEL_SHOP_MODE = "hotel_shop_mode";
    public static final String HOTEL_SECOND_SHOP_MODE = "hotel_second_shop_mode";
    public static final String HOTEL_IS_OVERSEA = "hotel_is_oversea";
    /**
     * Strings in #RRGGBB form. android.graphics.Color.parseColor turns them into ints with full
     * alpha.
     */
    public static final String HOTEL_COLOR_FF7700_STR = "#FF7700";
    public static final String HOTEL_COLOR_FFA50A_STR = "#FFA50A";
    public static final String HOTEL_COLOR_00B87A_STR = "#00B87A";
    public static final String HOTEL_COLOR_0086F6_STR = "#0086F6";
    public static final String HOTEL_COLOR_333333_STR = "#333333";
    public static final String HOTEL_COLOR_666666_STR = "#666666";
    public static final String HOTEL_COLOR_F5190A_STR = "#F5190A";
    public static final String HOTEL_COLOR_CCCCCC_STR = "#CCCCCC";
    public static final String HOTEL_COLOR_FF6600_STR = "#FF6600";
    /**
     * Equals Color.parseColor(HOTEL_COLOR_00B87A_STR): alpha ff is prepended and hex digits ignore
     * case. The literal is a legal int because a hex literal may set the sign bit, and its value
     * is -16729990.
     */
    public static final int HOTEL_COLOR_FF00B87A_VALUE = 0xff00B87a;
    public static final String HOTEL_STAR = "hotel_star";
    /**
     * Ends with a slash, so an icon file name is appended directly without adding a separator.
     */
    public static final String PREFIX_ICON_PATH = "https://pages.hotel.example/wireless-app/icons/";
    public static final String HOTEL_CHECK_IN_DATE = "check_in_date";
    public static final String HOTEL_CHECK_OUT_DATE = "check_out_date";

    public static final String HOTEL_IS_ON_PEACOCK = "is_on_peacock";
    public static final String HOTEL_IS_SHOW_FILTER_BAR = "is_show_filter_bar";

    public static final String HOTEL_IDS = "hotel_ids";
    /**
     * The three session and token keys are separate strings; a token saved under one is not found
     * under another.
     */
    public static final String sRequetTokenKey = "HotelRequestTokenKey";
    public static final String sServiceSessionTokenKey = "ServiceSessionTokenKey";//Token专门用于房型筛选的请求的token标识
    public static final String sHotListPageSessionKey = "HotListPageSessionKey";

    public static final String HOTEL_CITY_ID ="hotel_city_id";
    public static final String NEED_REFRESH_ROOM_LIST = "need_refresh_room_list";

    public static final String HOTEL_UNAVAILABLEROOMINFO = "unavailableRoomInfo";
    /**
     * Non-final static field: any code may reassign it, and every later reader sees the new value.
     */
    public static int REQUESTCODE = 100;

    /**
     * 1013 and 1014 are adjacent request codes, and 42 is the coupon request code. Results must be
     * told apart by these exact values.
     */
    public static final int REQUEST_CODE_PICK_ROOM = 1014;
    public static final int REQUEST_CODE_PICK_ROOM_MUST = 1013;//優惠券 must set date
    public static final int HOTEL_COUPON_REQUEST_CODE = 42;

    public static final String KEY_IS_ALREADY_PAY = "is_already_pay";

    public final static String FLAGSHIP_ISLOGIN = "flagship_isLogin";

    public static final String HOTEL_LIST_LOOK_MAP_FAKE_IMAGE_URL ="http://pages.hotel.example/wireless-app/imgs/hotel_list_look_map_animation_fake_pic.png";
    
    
    public static final String PARAM_IS_SAME_CITY="PARAM_IS_SAME_CITY";
    public static final String PARAM_IS_DEFAULT_NAVAGATION="PARAM_IS_DEFAULT_NAVAGATION";
    public static final String PARAM_IS_ON_PEACOCK="PARAM_IS_ON_PEACOCK";
    public static final String PARAM_IS_TODAY_BEFORE_DAWN="PARAM_IS_TODAY_BEFORE_DAWN";
    public static final String PARAM_NEED_SHOW_WALK_DRIVE_DISTANCE="PARAM_NEED_SHOW_WALK_DRIVE_DISTANCE";
    public static final String PARAM_POI_SOURCE_TAG="PARAM_POI_SOURCE_TAG";

    /**
     * 列表页最大月份数
     */
    public static final int MAX_MONTH_NUM = 13;
    /**
     * A separate limit from MAX_MONTH_NUM (13). Code reading one does not see the other, so
     * changing a limit means choosing which constant to change.
     */
    public static final int MAX_MONTH_NUM_New = 50;
    /**
     * 日历静默加载增加的日期
     */
    public static final int ADD_LAST_DAYS_NUM = 365;
    /**
     * Broadcast action strings. A sender and its receiver's IntentFilter must use the identical
     * text for the broadcast to be delivered.
     */
    public static final String HOTEL_ORDER_PRICE_CHANGE_ACTION = "hotelorder.pricechange.broadcast";//企业差旅的，订单的房型变更信息广播
    public static final String HOTEL_ORDER_FILTER_CHANGE_ACTION = "hotelorder.filterchange.broadcast";//酒店订单的房型筛选条件变更广播


    /** 酒店详情推荐房型 */
    public static final int HOTEL_BRIGHT_SHOT_HOTELS = 4; // 狂促
    /**
     * HOTEL_BRIGHT_SHOT_HOTELS (4), this value (5) and HOTEL_HOMESTAY_HOTELS (22) form one set of
     * recommendation type codes.
     */
    public static final int HOTEL_AWARD_HOTELS = 5;
    public static final String HOTEL_BASE_ROOM_ID = "hotel_base_room_id";
    public static final String HOTEL_CHECK_IN = "hotel_checkinDate";
    public static final String HOTEL_CHECK_OUT = "hotel_checkoutDate";
    public static final String HOTEL_IS_TODAYBEFOREDAWN = "hotel_is_todaybeforedawn";//是否是今日特惠入口
    public static final String HOTEL_BUSINESS_TYPE = "hotel_business_type";
    public static final String HOTEL_DETAIL_PRICE_CALENDAR_KEY = "HOTEL_DETAIL_PRICE_CALENDAR_KEY";
    public static final String HOTEL_DETAIL_PRICE_CALENDAR_HIT_TEST = "HOTEL_DETAIL_PRICE_CALENDAR_HIT_TEST";
    public static final String HOTEL_DETAIL_SOURCE_TAG = "HOTEL_DETAIL_SOURCE_TAG";
    public static final String HOTEL_DETAIL_EXTRA_KEY_IS_FROM_MAIN_LIST_PAGE = "hotel_detail_extra_key_is_from_main_list_page";
    public static final String  HOTEL_DETAIL_PAGE_REQUEST="hotel_detail_page_request";// 详情请求key
    public static final String HOTEL_HOUR_ROOM_CHANNEL_SALE = "hotel_hotsale_hourroom_entry";//热销钟点房入口
    public static final String HOTEL_HOUR_ROOM_CHANNEL_CLICK = "hotel_app_hourroom_search";//app按钟点房搜索入口
    public static final String HOTEL_HOUR_ROOM_CHANNEL_PORTAL = "hotel_app_hourroom_entry";//app钟点房专题入口
    public static final String HOTEL_LONG_SHORT_RENT_PORTAL = "hotel_long_short_rent";//长期短租专题入口
    public static final int HOTEL_HOMESTAY_HOTELS =  22; // 民宿

    /** 酒店列表切换城市提示缓存 */
    public static final String KEYWORD_CITY_SWITCH_TOAST_KEY = "KEYWORD_CITY_SWITCH_TOAST_KEY";

    /** 显示酒店详情页定位大头针 */
    public static final String HOTEL_DETAIL_MAP_DETAIL_CACHEBEAN = "hotel_detail_map_detail_cachebean";

    /** 日历是否包含确认按钮 */
    public static final String CALENDAR_CONTAIN_CONFIRM_BUTTON = "CALENDAR_CONTAIN_CONFIRM_BUTTON";

    /**
     * Both configuration keys share the hotel_tool/ prefix and differ only after the slash.
     */
    public static final String  HOTEL_DETAIL_HEADER_UI_CONFIGURE = "hotel_tool/HOTEL_DETAIL_HEADER_UI_CONFIGURE";

    public static final String  HOTEL_PAGE_FPS_MONITOR_CONFIGURE = "hotel_tool/HOTEL_PAGE_FPS_MONITOR_CONFIGURE";

    public static final String HOTEL_ROOM_QUANTITY_KEY = "HOTEL_ROOM_QUANTITY_KEY";

    public static final String KEY_ARROUNDLIST_PARAM_KEY = "param_key";

    /** 酒店详情锚定房型的广播 */
    public final static String HOTEL_DETAIL_ANCHOR_ROOM_ACTION = "hoteldetail.anchorroom.action";

    public static final String HOTEL_GIFT_CARD_PUSH_MESSAGE_RECEIVER = "ctrip.business.push.receiver.1.128";

    //详情页收藏操作标识
    public static final String HOTEL_DETAIL_FAVOR_OPERATION_TAG = "favopration";

    public static final String KEY_PAGE_NAME="KEY_PAGE_NAME";

    /**
     * At most 31 days can be selected.
     */
    public static final int CALENDAR_MAX_SELECTABLE_DAYS = 31;//日历周边附近城区最大入住天数

    public interface CalendarManager
    {
        /**
         * 0x3007 is 12295 and 0x3008 is 12296, so the two calendar codes are adjacent.
         */
        int GET_HOTELDETAIL_CALENDAR =0x3007;
        int GET_ABORADHOTELDETAIL_CALENDAR=0x3008;
        String KEY_CALENDAR_SINGLE_DATE="key_calendar_single_date";
    }
    public static final String  sAdultChildFilterSelectedDataKey="Adult_Child_Filter_Selected_Data_Key";

    public static final String KEY_ARROUNDLIST_TITLE = "around_list_title";
    public static final String KEY_ARROUNDLIST_TYPE = "around_list_type";
    public static final String KEY_ARROUND_HOTEL_IS_OVERSEAS = "around_hotel_is_overseas";

    public static final String HOTEL_MAP_NOT_SHOW_ROUTE = "hotel_map_not_show_route";

    /**
     * Non-final, like REQUESTCODE, so a reassignment changes the key for every later reader.
     */
    public static String HOTEL_NEW_USER_COUPON="hotel_new_user_coupon";  //新人福利券

    //酒店品牌相关
    public static final String KEY_BRAND_NAME = "key_brand_name";
    public static final String KEY_BRAND_GROUP_NAME = "key_brand_group_name";
    public static final String KEY_BRAND_ICON_URL = "key_brand_icon_url";
    public static final String KEY_BRAND_DESC = "key_brand_desc";
    public static final String KEY_BRAND_ENCOURAGE = "key_brand_encourage";
    public static final String KEY_BRAND_FIRST_IMAGE_URL = "key_brand_first_image_url";
    public static final String KEY_BRAND_IS_FROM_SHOP_DECORATION = "key_brand_is_from_shop_decoration";

    public static final String PARAM_CHANNEL_TAG = "channel_tag";

    //nps触发使用
    public static final String SHARED_PREFERENCE_FILE_NAME_BY_PAGE_INQUIRE = "hotel_inquire";
    /**
     * This key is read from the preference file named by
     * SHARED_PREFERENCE_FILE_NAME_BY_PAGE_INQUIRE. Looking it up in another file will not find the
     * stored time.
     */
    public static final String SHARED_PREFERENCE_KEY_NAME_BY_NPS_CLICK_TIME = "hotel_inquire_nps_click_time";

    public static final String KEY_ARROUNDLIST_HEADER_TITLE= "KEY_ARROUNDLIST_HEADER_TITLE";
    public static final String KEY_ARROUNDLIST_HEADER_BG= "KEY_ARROUNDLIST_HEADER_BG";
    public static final String KEY_ARROUNDLIST_HEADER_SUMMARY= "KEY_ARROUNDLIST_HEADER_SUMMARY";
    public static final String HOTEL_SOURCE_TYPE = "hotel_source_type";
    public static final String HOTEL_NEAR_BY_HOTEL_NAME = "hotel_name";
    public static final String HOTEL_NEAR_BY_TITLE = "hotel_near_by_title";
    /**
     * Values 1 and 3 are defined, and 2 is not assigned in this class.
     */
    public static final int HOTEL_NEAR_BY_HOTE_SHOPPING = 1;
    public static final int HOTEL_NEAR_BY_SAME_BRAND = 3;

    public static final String HOTEL_NEAR_BY_HOTEL_LIST = "near_by_hotel_list";

    public static final String HOTEL_PAG_TAG = "hotel_page_tag";

    public static final int JAPAN_COUNTRY_ID = 78;

    public static final String KEY_PREPARE_PAY_IS_SUCCESS = "prepare_pay_is_sucess";

    public final static String FlAGSHIP_STATUS_ISCHANGE = "flagship_status_isChange";

    public static final String HOTEL_ITEM_LONG_CLICK_USER_GUIDE_FLAG = "hotel_item_long_click_user_guide_flag";

    /**
     * Each source tag's stored text equals its field name. The trailing comments separate
     * favorite, browse, keyword search and city search sources.
     */
    public static final String SOURCE_FROM_TAG_USER_FAV="SOURCE_FROM_TAG_USER_FAV";//酒店、民宿详情页收藏
    public static final String SOURCE_FROM_TAG_USER_BROWSE="SOURCE_FROM_TAG_USER_BROWSE";//酒店、民宿详情页浏览
    public static final String SOURCE_FROM_TAG_LIST_KEY_SERACH="SOURCE_FROM_TAG_LIST_KEY_SERACH";//酒店、民宿列表关键字搜索
    public static final String SOURCE_FROM_TAG_INQUIRE_KEY_SERACH="SOURCE_FROM_TAG_INQUIRE_KEY_SERACH";//酒店民宿询价地关键字搜索
    public static final String SOURCE_FROM_TAG_INQUIRE_CITY_SERACH="SOURCE_FROM_TAG_INQUIRE_CITY_SERACH";//酒店民宿询价地分城市搜索

    public static final String Key_Hotel_First_Position = "Key_Hotel_First_Position";

    public static final String sInsertListToMapCouponInfo="Insert_List_To_Map_Coupon_Info";
    public static final String sIsInsertBannerServiceRefreshed="Insert_Banner_Service_Refreshed";

    /**
     * Passed to String.format, which fills %s with the city name and %d with the city ID, in that
     * order. A non-integer second argument throws IllegalFormatConversionException. The name is
     * inserted as is, so any escaping must happen before the call.
     */
    public static final String sHotHotelListRnUrl = "/rn_hotelweb/main.js?platform=ios&dev=false&CRNModuleName=hotelweb&CRNType=1&isHideNavBar=YES&initial_page=boardlist&cityName=%s&cityID=%d";
}
