/*
 * Gathers constants shared by the hotel module: string codes for search and filter data types and
 * sub-types, separators for building and splitting query strings, remote config ids (mostly int, a
 * few String), and keys and limits for keyword history. Besides the constants it holds mutable
 * static state: three lastest_ fields that any code can overwrite, and a set of config ids that
 * the static initializer fills once when the class is first loaded. There are no methods, so
 * callers only read values, compare codes with equals, or test membership in the set.
 */
package ctrip.android.hotel.framework.config;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class HotelDBConstantConfig {
    /**
     * Separator placed between the parts of a serialized filter model. It cannot be given to
     * String.split as it stands, because braces are regex syntax in Java and a bare "{&}" pattern
     * fails to compile.
     */
    public static final String FILTERMODEL_SPLIT_STR = "{&}";
    /**
     * Regex-escaped form of FILTERMODEL_SPLIT_STR for split or replaceAll:
     * "a{&}b{&}c".split(FILTERMODEL_TRANFER_STR) yields ["a", "b", "c"]. If one of the two
     * constants changes, the other has to change with it, or text joined with one no longer splits
     * with the other.
     */
    public static final String FILTERMODEL_TRANFER_STR = "\\{&\\}";
    /**
     * Data type codes are Strings, so compare them with equals, not ==. Positive codes ("1" to
     * "18", plus "22" and "26") and negative codes ("-1", "-14" to "-24") share one space, and no
     * value repeats among these main DATATYPE_ codes.
     */
    public static final String DATATYPE_HOTEL = "1";
    public static final String DATATYPE_BRAND = "2";
    public static final String DATATYPE_COMMERCE = "3";
    public static final String DATATYPE_ADMINISTRATION = "4";
    public static final String DATATYPE_LANDMARK = "5";
    public static final String DATATYPE_METROLINE = "6";
    public static final String DATATYPE_METROSTATION = "7";
    public static final String DATATYPE_PORT = "8";
    /**
     * Starts with an ASCII hyphen, unlike DATAID_UMLIMITID, so the two never compare equal.
     */
    public static final String DATATYPE_DIRECT_KEYWORD = "-1";
    public static final String DATATYPE_DIRECT_ADDRESS = "10";
    public static final String DATATYPE_DIRECT_CITY = "11";
    public static final String DATATYPE_DISTRICT = "12";
    public static final String DATATYPE_STARLEVEL = "13";
    public static final String DATATYPE_PAYWAY = "14";
    public static final String DATATYPE_BREAKFAST = "15";
    public static final String DATATYPE_ROOMTYPE = "16";
    public static final String DATATYPE_HOTELFACILITY = "17";
    public static final String DATATYPE_HOTELFEATURE = "18";
    public static final String DATATYPE_PAYTYPE = "-19";
    public static final String DATATYPE_FEATURE = "-20";
    public static final String DATATYPE_UNDER_JURISDIC = "-21";
    public static final String DATATYPE_COMMENT = "-22";
    public static final String DATATYPE_COMMENT_COUNT = "-23";
    public static final String DATATYPE_SELF_DEFINE = "-24";
    public static final String DATATYPE_HOTLANDMARK = "-15";
    public static final String DATATYPE_DISTANCE = "-16";
    public static final String DATATYPE_SCORE = "-17";
    public static final String DATATYPE_ADMINREQ = "-18";
    public static final String DATATYPE_ARTICLE = "26";
    public static final String DATATYPE_GROUP_BRAND = "9";
    public static final String DATATYPE_PlAINTEXT = "22";
    /**
     * An id value rather than a type code; "-101" matches none of the DATATYPE_ codes.
     */
    public static final String ALLEXPRESSDATAID = "-101";
    public static final String DATAID_METROSTATION_ALL = "-2";
    /**
     * The leading character is a full-width minus (U+FF0D), not ASCII '-'. So "－1".equals("-1") is
     * false, and Integer.parseInt on this value throws NumberFormatException instead of returning
     * -1.
     */
    public static final String DATAID_UMLIMITID = "－1";
    /**
     * Chinese display text meaning "no limit".
     */
    public static final String DATANAME_UMLIMITSTR = "不限";
    /**
     * The annotation makes the compiler warn wherever this code is used, but its value "-14" still
     * takes a slot in the negative code range.
     */
    @Deprecated
    public static final String DATATYPE_SELECTEDACT = "-14";
    /**
     * Sub-type codes reuse the values of main type codes: DATATYPE_SUB_HIGHEND and DATATYPE_BRAND
     * are both "2", and DATATYPE_SUB_EXPRESS equals DATATYPE_HOTEL. A value alone does not tell
     * the two groups apart, so check which field it came from.
     */
    public static final String DATATYPE_SUB_HIGHEND = "2";
    public static final String DATATYPE_SUB_RESORTAPART = "3";
    public static final String DATATYPE_SUB_BOUTIQUE = "4";
    public static final String DATATYPE_SUB_ALLBRAND = "5";
    public static final String DATATYPE_SUB_EXPRESS = "1";
    public static final String DATATYPE_SUB_OTHERBRAND = "0";
    /**
     * "19" and "20" fall in the gap the main DATATYPE_ codes leave between "18" and "22", so they
     * equal none of them.
     */
    public static final String FILTER_TYPE_DELICIOUS_FOOD = "19";
    public static final String FILTER_TYPE_SHOPPING = "20";
    public static final int INITDATA_TIMEZONE = -1;
    /**
     * These config ids are Strings, while INLANDCHOISENESSHOTEL (150095), in the same numeric run,
     * is an int. Code that compares the two kinds has to convert with String.valueOf or
     * Integer.parseInt first.
     */
    public static final String AROUNDCITYHOTEL = "150090";
    public static final String ROADHOUSE = "150091";
    public static final String DISCOVERHOTEL = "150092";
    public static final String SCENE_HOTEL_ENTRANCE = "150093";
    public static final String HAPPY_FRRMHOUSE = "150094";
    public static final String PREFERENCEHOTEL = "150096";
    /**
     * An underscore has no regex meaning, so unlike FILTERMODEL_SPLIT_STR it works directly with
     * split: "a_b".split(querySplitStr) gives ["a", "b"].
     */
    public static final String querySplitStr = "_";
    public static final int ID_Hotel_Super_Star_Level_GOLD_Drill_Image = 151943;
    public static final int ID_Hotel_Super_Star_Level_Platinum_Drill_Image = 151945;
    /**
     * The four history type values all differ, so each can serve as its own key without colliding
     * with the others.
     */
    public static final String KEYWORD_HISTORY_TYPE_SALE = "keyword_query_sale";
    public static final String KEYWORD_HISTORY_TYPE_NORMAL = "keyword_query";
    public static final String KEYWORD_HISTORY_TYPE_INN = "keyword_query_inn";
    public static final String KEYWORD_HISTORY_TYPE_OVERSEA = "keyword_query_oversea";
    public static final int KEYWORD_MIN_COUNT = 11;
    public static final int NUM_MAX_DEST_QUERY_HISTORY = 10;
    public static final int FLAG_FILTERMODEL_FROM_INPUT = -1234;
    /**
     * First id added to sRemarkSpecialOfferFromValueConfig by the static block; COUPONHELP just
     * below is not added.
     */
    public static final int INLANDCHOISENESSHOTEL = 150095;
    public static final int COUPONHELP = 150014;
    /**
     * Mutable global state, not final: the map starts empty, the SQL string empty and the version
     * 0, and any code in the process may replace or change them. HashMap does no locking of its
     * own, so writers on different threads have to coordinate among themselves.
     */
    public static Map<String, Object> lastest_bindParams = new HashMap();
    public static String lastest_sql = "";
    public static int lastest_versionId = 0;

    /**
     * From here on the ids are int config keys. Changing a value changes what the set below holds
     * only for the ids the static block adds.
     */
    public static final int ID_HOTEL_OVERSEA_SOS = 151863;

    public static final int ID_HOTEL_PROMOTION_TIPS = 154000;
    // 低权限房型展示分组
    public static final int ID_HOTEL_LOW_PERMISSION_SWITCH = 154001;

    public static final int UPLOADIMAGEFLAGID = 150011;
    public static final int ROOM_SHOW_STYLE_COUNT = 150021;
    public static final int ROOM_DEFAULT_SHOW_COUNT = 150022;
    public static final int ROOM_VEST_PROXY_REMARK = 150023;
    public static final int VENDORHOTEL = 151001;

    /**
     * Of these three, only ID_HOTEL_ORDER_ROOM_SPECIAL_TIP (151690) is added to
     * sRemarkSpecialOfferFromValueConfig.
     */
    public static final int ID_LOCAL_BASICROOM_SORT_SWITCHER = 151660;
    public static final int ID_HOTEL_ORDER_ROOM_SPECIAL_TIP = 151690;
    public static final int ID_HOTEL_DETAIL_SALE_ROOM_LESS_THAN_NUM = 152161;

    public static final int ID_SUPER_MEMBER_TRIAL = 154004;

    public static final int ID_HOTEL_CHAT_QUESTION = 151700;
    // 飞萤神器开启后，问讯Chat入口标识闪动文案
    public static final int ID_HOTEL_FIREFLY_TIP = 153800;
    public static final int ID_HOTEL_INQUIRE_ELEVATOR_PIC_URL_VERSION_B = 153801;

    public static final int ID_FETCH_AB_SWITCH = 158820;

    public static final int ID_HOTEL_ORDER_ARRIVE_TIME_TIP = 151810;

    public static final int ID_PRICE_BUDGET_FIRST_TIME_IMAGE = 156001;

    /**
     * Every id from here through ID_HOTEL_BUY_TEN_FREE_ONE is added to
     * sRemarkSpecialOfferFromValueConfig; the two short-connection ids after them are not.
     */
    public static final int ID_CREDIT_ORDER_MESSAGE = 151090;
    public static final int ID_CREDIT_ORDER_SUB_MESSAGE = 151100;
    public static final int ID_CREDIT_AGREEMENT_URL = 151110;
    public static final int ID_CREDIT_ORDER_DETAIL_MESSAGE = 151120;
    public static final int ID_CREDIT_PRE_PAY_ORDER_MESSAGE_NEW = 151600;
    public static final int ID_BAIDU_MAP_MESSAGE = 151130;
    public static final int ID_HOTEL_DETAIL_ENCOURAGE_USER_MESSAGE = 151080;
    public static final int ID_HOTEL_DETAIL_ENCOURAGE_USER_MESSAGE_FOR_613 = 151082;
    public static final int ID_HOTEL_DETAIL_ENCOURAGE_USER_MESSAGE_FOR_614 = 151083;
    public static final int ID_H5_INTERCEPTION_CONFIG = 151070;
    public static final int ID_INN_APARTMENT_ENTRANCE = 151050;
    public static final int ID_HOTEL_USER_ENCOURAGE = 151360;
    public static final int ID_RN_SWITCH = 151380;
    public static final int ID_BIND_CREDIT_CARD_MESSAGE = 151400;
    public static final int ID_HOTEL_WOLVES_ENTRANCE = 151420;
    public static final int ID_HOTEL_CREDIT_BINDCARD = 151520;
    public static final int ID_HOTEL_BUY_TEN_FREE_ONE = 151610;
    public static final int ID_ORDER_CREATE_SVC_SHORT_CONN_2G = 150100;
    public static final int ID_ORDER_CREATE_SVC_SHORT_CONN_3G4GWIFI = 150101;

    public static final int ID_HOTEL_ROOM_BENEFIT = 151980;

    //EBK聊天入口开关
    public static final int ID_HOTEL_CHAT_EBK_SWITCH = 152351;
    public static final int ID_HOTEL_CHAT_EBK_DID_STAR = 152352;
    public static final int ID_HOTEL_CHAT_EBK_DID = 152353;
    public static final int ID_HOTEL_CHAT_AB_SWITCH = 152356;
    public static final int ID_HOTEL_CHAT_ACTION_MENU = 151920;

    //领取优惠券提示弹窗列表
    public static final int ID_HOTEL_LIST_RECEIVE_COUPON = 151720;

    public static final int ID_HOTEL_CHAT_COMMENT = 151990;
    public static final int ID_HOTEL_CHAT_COMMENT_ROBOT = 151991;


    /**
     * Separate from ID_HOTEL_DETAIL_NEW_SELLING_POINT (160666) despite the similar name; using one
     * in place of the other passes a different id.
     */
    public static final int ID_HOTEL_NEW_SELLING_POINT = 160777;

    public static final int ID_HOTEL_USER_THREAT = 151984;

    /**
     * Added to sRemarkSpecialOfferFromValueConfig.
     */
    public static final int ID_ORDER_DETAIL_SENDER_EMAIM = 151480;

    /**
     * Differs by one from ID_HOTEL_PREPAY_INFO_TIPS (152022) further down, so the two names are
     * easy to mix up.
     */
    public static final int ID_HOTEL_DETAIL_PREPAY_INFO_TIPS = 152021;
    public static final int ID_HOTEL_STAY_TIME_FOR_CHAT_ENTRANCE_REMIND = 152130;
    public static final int ID_HOTEL_QUESTION_DESC = 152140;
    public static final int ID_HOTEL_GROUPID_SWITCH = 152120;
    public static final int ID_HOTEL_STAY_TIME_FOR_CHAT_ENTRANCE_REMIND_DESC = 152132;
    /**
     * The inland and oversea self-define ids are both in sRemarkSpecialOfferFromValueConfig.
     */
    public static final int ID_HOTEL_QUERY_SELF_DEFINE = 151530;
    public static final int ID_HOTEL_QUERY_SELF_DEFINE_OVERSEA = 151540;


    public static final int ID_HOTEL_DETAIL_DEFAULT_LARGE_URL = 151460;

    // 非相似度文案
    public static final int ID_HOTEL_LIST_NOT_SIMILAR_STATE_TEXT = 152090;

    /**
     * Added to sRemarkSpecialOfferFromValueConfig, as are ID_INLAND_HOTEL_LIST_FILTER and
     * ID_OVERSEA_HOTEL_LIST_FILTER.
     */
    public static final int ID_HOTEL_IPSET_DEV = 151500;

    public static final int ID_HOTEL_DETAIL_CALENDER_TOP_TIP_FOR_MODIFICATION_MODE = 177010;
    public static final int ID_INLAND_HOTEL_LIST_FILTER = 151570;

    /**
     * None of these four guarantee ids is in sRemarkSpecialOfferFromValueConfig, and
     * ID_HOTEL_DETAIL_GUARANTEE_MESSAGE_INLAND (157003) is a different id from
     * ID_HOTEL_GUARANTEE_MESSAGE_INLAND.
     */
    public static final int ID_HOTEL_GUARANTEE_MESSAGE_INLAND = 152075;
    public static final int ID_HOTEL_GUARANTEE_MESSAGE_INLAND_NOT_FLIGHT = 152230;
    public static final int ID_HOTEL_GUARANTEE_MESSAGE_INLAND_FLIGHT = 152231;
    public static final int ID_HOTEL_GUARANTEE_MESSAGE_ALL_OVERSEA = 152232;

    /**
     * Both inquire-inn ids are in sRemarkSpecialOfferFromValueConfig.
     */
    public static final int ID_INQUIRE_INN_INLAND = 151952;
    public static final int ID_INQUIRE_INN_OVERSEA = 151953;


    public static final int ID_OVERSEA_HOTEL_LIST_FILTER = 151580;
    // 第一张图更改提示
    public static final int ID_HOTEL_IMAGE_HINT = 152060;

    public static final int ID_HOTEL_MAP_PAGESIZE = 151330;

    public static final int ID_HOTEL_ROOM_LIST_SEPARATE_SECTION = 151350;

    public static final int ID_HOTEL_DETAIL_TRANSITION_ANIMATION_SWITCH = 156777;

    /**
     * Added to sRemarkSpecialOfferFromValueConfig.
     */
    public static final int ID_HOTEL_CASHNOGUARANTEE_TOASTTEXT = 151440;

    public static final int ID_Hotel_List_Common_Sort_Description = 156061;
    public static final int ID_Hotel_List_Similar_Sort_Description = 156062;

    public static final int ID_HOTEL_OVERSEA_SERVICE_SOS_INFO = 151790;

    public static final int ID_TAG_URL_BEHIND_HOTEL_NAME_ON_LIST_PAGE = 156010;
    public static final int ID_TAG_URL_BEHIND_HOTEL_NAME_FULL_ROOM_ON_LIST_PAGE = 156011;

    /**
     * Both versions (151300 and 151410) are in sRemarkSpecialOfferFromValueConfig.
     */
    public static final int ID_HOTEL_COMMENT_ENCOURAGE = 151300;
    public static final int ID_HOTEL_COMMENT_ENCOURAGE_V2 = 151410;

    public static final int ID_HOTEL_ORDER_PRICE_HINT_STR = 177023;
    public static final int ID_HOTEL_ORDER_RISK_WARNING_STR = 177020;

    /**
     * Added to sRemarkSpecialOfferFromValueConfig.
     */
    public static final int ID_HOTEL_COMMENT_CONFID_MODULE = 151560;

    public static final int ID_HOTELPOINT_ROOM_FARE_ORDER_FILL = 151942;

    public static final int ID_HOTEL_PREPAY_INFO_TIPS = 152022;

    public static final int ID_HOTEL_COUPON_USEDESCRIBE_POINT = 151930;

    public static final int ID_HOTEL_SHOW_AMOUNT_AFTER_STRAIGHT_BACK = 151963;

    /***境内外列表优化:第一次操作筛选或排序的引导文案tip****/
    public static final int ID_HOTEL_LIST_FAST_FILTER_TOAST_INDEX = 151968;

    /***境内外列表优化:列表批量搜图(预加载)开关****/
    public static final int ID_HOTEL_LIST_IMGE_PRELOAD_SWITCH = 151961;

    public static final int ID_HOTEL_CACHE_SHOP_MODE_INFO_MAX_NUM = 177044;
    public static final int ID_HOTEL_LIST_BROSWER_HISTORY_KEEP_DAY = 177011;

    /***境内酒店优化:酒店名行尾标签行为样式优化****/
    public static final int ID_HOTEL_SHOP_TAG_STYLE = 177018;

    public static final int ID_HOTEL_ROOM_INFO_QUIT_ORDER_DETAIL_SERVICE_SWITCH = 177028;

    //境内外全局状态刷新地图自动搜索
    public static final int ID_HOTEL_LIST_MAP_AUTO_LOADING_SWITCH = 157300;

    public static final int ID_HOTEL_FLAG_SHIP_Policy = 153600;

    public static final int ID_HOTEL_DETAIL_SHOW_NEAR_ADDRESS_SWITCH = 158810;

    public static final int ID_HOTEL_OVERSEA_BOOK_CHECK_PRELOAD_SWITCH = 151935;

    public static final int ID_HOTEL_NETSTAR_INPUTING_TIME = 152180;

    // 境内列表页小地图开关
    public static final int ID_HOTEL_LIST_TOP_SMALL_MAP_SWITCH = 157400;
    // 境内外列表页小地图适配低端机开关
    public static final int ID_HOTEL_LIST_TOP_SMALL_MAP_WITH_SMALL_DEVICE_SWITCH = 160700;

    public static final int ID_HOTEL_UNIVERSAL_COUPON_TIPS = 177034;

    public static final int ID_HOTEL_UNIVERSAL_COUPON_POPULAR_CITIES = 177036;

    /**
     * The _NEW id (158840) and the older id (156090) are separate values.
     */
    public static final int ID_HOTEL_MEMBERPOINTREWARDHELP_NEW = 158840;
    public static final int ID_HOTEL_MEMBERPOINTREWARDHELP = 156090;

    public static final int ID_FLEX_DEVICE_LIST = 159010;

    public static final int ID_HOTEL_ORDER_PREORDER_POLICY = 160555;

    public static final int ID_HOTEL_DETAIL_NEW_SELLING_POINT = 160666;

    public static final int ID_HOTEL_MODIFY_CHECK_IN_OUT_OR_ROOM_INFO_FOR_NEW_ORDER_MODIFICATION_PAGE = 157110;

    public static final int ID_HOTEL_DETAIL_TOP_SHARE_TEXT = 156050;

    public static final int ID_HOTEL_DETAIL_GUARANTEE_MESSAGE_BOTTOM_PIC = 157000;
    public static final int ID_HOTEL_DETAIL_GUARANTEE_MESSAGE_INLAND = 157003;

    public static final int ID_HOTEL_OVERSEA_MAP_SWITCH = 152240;

    public static final int ID_HOTEL_GUESS_YOU_LIKE_HIGH_STAR = 151850;
    public static final int ID_HOTEL_GUESS_YOU_LIKE_LOW_STAR = 151860;

    /**
     * Only ID_HOTEL_ORDER_SELLING_POINT from this run is in sRemarkSpecialOfferFromValueConfig.
     */
    public static final int ID_HOTEL_ORDER_SELLING_POINT = 151510;
    public static final int ID_HOTEL_ORDER_TIME_DESC = 151740;
    public static final int ID_HOTEL_ORDER_SERVICE_TIME_DESC_OVERSEA = 151770;
    public static final int ID_HOTEL_ORDER_SERVICE_TIME_DESC_INLAND = 151910;
    public static final int ID_HOTEL_OVERSEA_DEFAULT_CITY = 151730;
    public static final int ID_HOTEL_OVERSEA_SELLING_POINT_ALL = 151939;

    public static final int ID_HOTEL_ORDER_FILL_COUPON_TIP = 152010;

    // config ids whose values are read from the remark special-offer config
    public static final Set<Integer> sRemarkSpecialOfferFromValueConfig = new HashSet<>();

    static {
        // Runs once at class load, after the set field above exists, because static initializers
        // run in textual order. The 33 int ids are autoboxed to Integer, so contains(151090) is
        // true for ID_CREDIT_ORDER_MESSAGE, contains(151091) is false, and contains("151090") is
        // false because a String never equals an Integer. The set stays mutable, so other code can
        // still add or remove ids.
        sRemarkSpecialOfferFromValueConfig.add(INLANDCHOISENESSHOTEL);
        sRemarkSpecialOfferFromValueConfig.add(ID_INN_APARTMENT_ENTRANCE);
        sRemarkSpecialOfferFromValueConfig.add(ID_H5_INTERCEPTION_CONFIG);
        sRemarkSpecialOfferFromValueConfig.add(ID_CREDIT_ORDER_MESSAGE);
        sRemarkSpecialOfferFromValueConfig.add(ID_CREDIT_ORDER_SUB_MESSAGE);
        sRemarkSpecialOfferFromValueConfig.add(ID_CREDIT_AGREEMENT_URL);
        sRemarkSpecialOfferFromValueConfig.add(ID_CREDIT_ORDER_DETAIL_MESSAGE);
        sRemarkSpecialOfferFromValueConfig.add(ID_BAIDU_MAP_MESSAGE);
        sRemarkSpecialOfferFromValueConfig.add(ID_HOTEL_DETAIL_ENCOURAGE_USER_MESSAGE);
        sRemarkSpecialOfferFromValueConfig.add(ID_HOTEL_DETAIL_ENCOURAGE_USER_MESSAGE_FOR_613);
        sRemarkSpecialOfferFromValueConfig.add(ID_HOTEL_DETAIL_ENCOURAGE_USER_MESSAGE_FOR_614);
        sRemarkSpecialOfferFromValueConfig.add(ID_HOTEL_COMMENT_ENCOURAGE);
        sRemarkSpecialOfferFromValueConfig.add(ID_HOTEL_USER_ENCOURAGE);
        sRemarkSpecialOfferFromValueConfig.add(ID_RN_SWITCH);
        sRemarkSpecialOfferFromValueConfig.add(ID_BIND_CREDIT_CARD_MESSAGE);
        sRemarkSpecialOfferFromValueConfig.add(ID_HOTEL_COMMENT_ENCOURAGE_V2);
        sRemarkSpecialOfferFromValueConfig.add(ID_HOTEL_WOLVES_ENTRANCE);
        sRemarkSpecialOfferFromValueConfig.add(ID_HOTEL_CASHNOGUARANTEE_TOASTTEXT);
        sRemarkSpecialOfferFromValueConfig.add(ID_ORDER_DETAIL_SENDER_EMAIM);
        sRemarkSpecialOfferFromValueConfig.add(ID_HOTEL_IPSET_DEV);
        sRemarkSpecialOfferFromValueConfig.add(ID_HOTEL_CREDIT_BINDCARD);
        sRemarkSpecialOfferFromValueConfig.add(ID_HOTEL_ORDER_SELLING_POINT);
        sRemarkSpecialOfferFromValueConfig.add(ID_HOTEL_QUERY_SELF_DEFINE);
        sRemarkSpecialOfferFromValueConfig.add(ID_HOTEL_QUERY_SELF_DEFINE_OVERSEA);
        sRemarkSpecialOfferFromValueConfig.add(ID_HOTEL_COMMENT_CONFID_MODULE);
        sRemarkSpecialOfferFromValueConfig.add(ID_INLAND_HOTEL_LIST_FILTER);
        sRemarkSpecialOfferFromValueConfig.add(ID_OVERSEA_HOTEL_LIST_FILTER);
        // Added here, apart from the other credit ids; a HashSet keeps no insertion order, so the
        // position of each add has no effect.
        sRemarkSpecialOfferFromValueConfig.add(ID_CREDIT_PRE_PAY_ORDER_MESSAGE_NEW);
        sRemarkSpecialOfferFromValueConfig.add(ID_HOTEL_BUY_TEN_FREE_ONE);
        sRemarkSpecialOfferFromValueConfig.add(ID_HOTEL_ORDER_ROOM_SPECIAL_TIP);
        sRemarkSpecialOfferFromValueConfig.add(ID_HOTEL_LIST_RECEIVE_COUPON);
        sRemarkSpecialOfferFromValueConfig.add(ID_INQUIRE_INN_INLAND);
        sRemarkSpecialOfferFromValueConfig.add(ID_INQUIRE_INN_OVERSEA);
    }


}
