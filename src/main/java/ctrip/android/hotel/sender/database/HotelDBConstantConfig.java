/*
 * Holds static values shared by the hotel database helpers: one serial-option manager reference,
 * three mutable "latest statement" slots, many constant codes and ids, and one lookup set of ids.
 * The lastest_* fields are plain static fields shared by every caller, and each write replaces the
 * previous value; HotelDBIDoInTxUtils writes the statement name and bind map before running an
 * insert, and on failure reads them back to build its error text. The constants group into filter
 * types, data-type codes kept as strings, sub-type codes, numeric config ids, history type keys
 * and size limits. sRemarkSpecialOfferFromValueConfig is filled once by the static initialiser
 * when the class is first loaded.
 */
package ctrip.android.hotel.sender.database;

import ctrip.android.hotel.sender.database.dbserial.HotelDBSerialOptionManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class HotelDBConstantConfig {
    /**
     * Obtained once, when the class is initialised, so every reader of this field sees the same
     * reference returned by getsInstance.
     */
    public static final HotelDBSerialOptionManager hotelDBSerialOptionManager = HotelDBSerialOptionManager.getsInstance();
    /**
     * Starts as the empty string and is overwritten with a statement name, such as
     * "insertRoomLiteral", just before that statement runs, so an error handler can tell which
     * statement was last attempted.
     */
    public static String lastest_sql = "";
    /**
     * As a static int with no initialiser it reads as 0 until something assigns it.
     */
    public static int lastest_versionId;
    /**
     * The reference itself is replaced, not the map's contents: updateTableRoomLiteral assigns its
     * own parameter map here, so this initial empty HashMap is only what a reader sees before any
     * insert has been recorded.
     */
    public static Map<String, Object> lastest_bindParams = new HashMap();
    /**
     * Filter type codes held as decimal strings.
     */
    public static final String FILTER_TYPE_DELICIOUS_FOOD = "19";
    public static final String FILTER_TYPE_SHOPPING = "20";
    /**
     * These ids are strings even though their values sit in the same 1500xx range as the int
     * config ids below, so they must be compared with equals against string data rather than
     * numerically.
     */
    public static final String ROADHOUSE = "150091";
    public static final String HAPPY_FRRMHOUSE = "150094";
    public static final String DISCOVERHOTEL = "150092";
    public static final String AROUNDCITYHOTEL = "150090";
    public static final String ALLEXPRESSDATAID = "-101";
    /**
     * Unlike its string neighbours this id is an int, and the same value 150095 is also added to
     * sRemarkSpecialOfferFromValueConfig in the static block.
     */
    public static final int INLANDCHOISENESSHOTEL = 150095;
    public static final String PREFERENCEHOTEL = "150096";
    public static final String SCENE_HOTEL_ENTRANCE = "150093";
    /**
     * Negative, so it cannot coincide with any of the positive config ids declared in this class.
     */
    public static final int INITDATA_TIMEZONE = -1;
    public static final int VENDORHOTEL = 151001;
    /**
     * Data-type codes are Strings, so callers must compare them with equals, not ==. The value,
     * not the declaration order, is what counts: DATATYPE_PlAINTEXT is "22" while the next
     * constant, DATATYPE_ROOMTYPE, is "16".
     */
    public static final String DATATYPE_HOTEL = "1";
    public static final String DATATYPE_BRAND = "2";
    public static final String DATATYPE_COMMERCE = "3";
    public static final String DATATYPE_ADMINISTRATION = "4";
    public static final String DATATYPE_LANDMARK = "5";
    public static final String DATATYPE_METROLINE = "6";
    public static final String DATATYPE_METROSTATION = "7";
    public static final String DATATYPE_PORT = "8";
    public static final String DATATYPE_GROUP_BRAND = "9";
    public static final String DATATYPE_DIRECT_ADDRESS = "10";
    public static final String DATATYPE_DIRECT_CITY = "11";
    public static final String DATATYPE_DISTRICT = "12";
    public static final String DATATYPE_STARLEVEL = "13";
    public static final String DATATYPE_PAYWAY = "14";
    public static final String DATATYPE_BREAKFAST = "15";
    public static final String DATATYPE_PlAINTEXT = "22";
    public static final String DATATYPE_ROOMTYPE = "16";
    public static final String DATATYPE_HOTELFACILITY = "17";
    public static final String DATATYPE_HOTELFEATURE = "18";
    /**
     * Negative data-type codes start here; they share the same String form as the positive ones,
     * so "-1" and "1" are distinct codes.
     */
    public static final String DATATYPE_DIRECT_KEYWORD = "-1";
    public static final String DATATYPE_DISTANCE = "-16";
    /**
     * The annotation makes the compiler warn at each use, but the value "-14" stays available and
     * unchanged.
     */
    @Deprecated
    public static final String DATATYPE_SELECTEDACT = "-14";
    public static final String DATATYPE_ADMINREQ = "-18";
    public static final String DATATYPE_PAYTYPE = "-19";
    public static final String DATATYPE_FEATURE = "-20";
    public static final String DATATYPE_HOTLANDMARK = "-15";
    public static final String DATATYPE_SCORE = "-17";
    public static final String DATATYPE_COMMENT = "-22";
    public static final String DATATYPE_COMMENT_COUNT = "-23";
    public static final String DATATYPE_UNDER_JURISDIC = "-21";
    public static final String DATATYPE_SELF_DEFINE = "-24";
    /**
     * The leading character is the full-width hyphen-minus, not the ASCII '-', so this string is
     * not equal to "-1" (DATATYPE_DIRECT_KEYWORD) and Integer.parseInt rejects it; it matches only
     * by equals against this constant.
     */
    public static final String DATAID_UMLIMITID = "－1";
    public static final String DATAID_METROSTATION_ALL = "-2";
    /**
     * Underscore separator; as a single ordinary character it can be passed to String.split
     * without escaping.
     */
    public static final String querySplitStr = "_";
    /**
     * Literal separator used when joining values; it cannot be handed to String.split directly,
     * because Java treats a leading '{' as a repetition and throws PatternSyntaxException.
     */
    public static final String FILTERMODEL_SPLIT_STR = "{&}";
    /**
     * Regex-escaped form of FILTERMODEL_SPLIT_STR for use with String.split:
     * "a{&}b".split(FILTERMODEL_TRANFER_STR) yields ["a", "b"].
     */
    public static final String FILTERMODEL_TRANFER_STR = "\\{&\\}";
    public static final String DATAVALUE_VIEWPOINT = "lyjd";
    /**
     * Chinese display text meaning "no limit".
     */
    public static final String DATANAME_UMLIMITSTR = "不限";
    /**
     * Sub-type codes reuse small strings from "0" to "5", so "1" here is the same string as
     * DATATYPE_HOTEL; a value alone does not show which group it belongs to.
     */
    public static final String DATATYPE_SUB_EXPRESS = "1";
    public static final String DATATYPE_SUB_HIGHEND = "2";
    public static final String DATATYPE_SUB_RESORTAPART = "3";
    public static final String DATATYPE_SUB_BOUTIQUE = "4";
    public static final String DATATYPE_SUB_ALLBRAND = "5";
    public static final String DATATYPE_SUB_OTHERBRAND = "0";
    /**
     * Numeric config ids; most fall in the 150000 to 154010 range and are stored as ints, unlike
     * the string ids above.
     */
    public static final int COUPONHELP = 150014;
    public static final int GOOGLEMAPJSURLID = 150010;
    public static final int UPLOADIMAGEFLAGID = 150011;
    public static final int COUPONS_TIP_REMARK = 150027;
    public static final int ROOM_VEST_COUPON_REMARK = 150024;
    public static final int ROOM_VEST_PROXY_REMARK = 150023;
    public static final int ROOM_SHOW_STYLE_COUNT = 150021;
    public static final int ROOM_DEFAULT_SHOW_COUNT = 150022;
    /**
     * Negative flag value; it cannot equal any of the positive ids in this class.
     */
    public static final int FLAG_FILTERMODEL_FROM_INPUT = -1234;
    /**
     * Keys that separate keyword history records into distinct types; each is a distinct string,
     * so records saved under one key are not read under another.
     */
    public static final String KEYWORD_HISTORY_TYPE_INN = "keyword_query_inn";
    public static final String KEYWORD_HISTORY_TYPE_NORMAL = "keyword_query";
    public static final String KEYWORD_HISTORY_TYPE_OVERSEA = "keyword_query_oversea";
    public static final String KEYWORD_HISTORY_TYPE_SALE = "keyword_query_sale";
    public static final int KEYWORD_MIN_COUNT = 11;
    /**
     * Both history caps are 10; KEYWORD_MIN_COUNT above is 11.
     */
    public static final int NUM_MAX_COMMENT_KEYWORD_SEARCH_HISTORY = 10;
    public static final int NUM_MAX_DEST_QUERY_HISTORY = 10;
    public static final int Hotel_Super_Star_Level_GOLD_Drill_Image = 151943;
    public static final int Hotel_Super_Star_Level_Platinum_Drill_Image = 151945;
    /**
     * From here the ID_ constants are listed by name, not by value, so values jump back and forth,
     * such as 151938 followed by 151130.
     */
    public static final int ID_ADVANTAGE_DESTINATION_PROPAGATE = 151938;
    public static final int ID_BAIDU_MAP_MESSAGE = 151130;
    public static final int ID_BIND_CREDIT_CARD_MESSAGE = 151400;
    public static final int ID_CREDIT_AGREEMENT_URL = 151110;
    public static final int ID_CREDIT_ORDER_DETAIL_MESSAGE = 151120;
    public static final int ID_CREDIT_ORDER_MESSAGE = 151090;
    public static final int ID_CREDIT_ORDER_SUB_MESSAGE = 151100;
    public static final int ID_CREDIT_PRE_PAY_ORDER_MESSAGE_NEW = 151600;
    public static final int ID_H5_INTERCEPTION_CONFIG = 151070;
    public static final int ID_HOTELPOINT_ROOM_FARE_ORDER_FILL = 151942;
    public static final int ID_HOTEL_BUY_TEN_FREE_ONE = 151610;
    public static final int ID_HOTEL_CASHNOGUARANTEE_TOASTTEXT = 151440;
    public static final int ID_HOTEL_CHAT_AB_SWITCH = 152356;
    public static final int ID_HOTEL_CHAT_ACTION_MENU = 151920;
    public static final int ID_HOTEL_CHAT_COMMENT = 151990;
    public static final int ID_HOTEL_CHAT_COMMENT_ROBOT = 151991;
    public static final int ID_HOTEL_CHAT_EBK_DID = 152353;
    public static final int ID_HOTEL_CHAT_EBK_DID_STAR = 152352;
    public static final int ID_HOTEL_CHAT_EBK_SWITCH = 152351;
    public static final int ID_HOTEL_CHAT_QUESTION = 151700;
    public static final int ID_HOTEL_COMMENT_CONFID_MODULE = 151560;
    public static final int ID_HOTEL_COMMENT_ENCOURAGE = 151300;
    public static final int ID_HOTEL_COMMENT_ENCOURAGE_V2 = 151410;
    public static final int ID_HOTEL_COUPON_USEDESCRIBE_POINT = 151930;
    public static final int ID_HOTEL_CREDIT_BINDCARD = 151520;
    public static final int ID_HOTEL_DESTINATION_PROPAGATE_SWITCH = 151936;
    public static final int ID_HOTEL_DETAIL_DEFAULT_LARGE_URL = 151460;
    public static final int ID_HOTEL_DETAIL_ENCOURAGE_USER_MESSAGE = 151080;
    public static final int ID_HOTEL_DETAIL_ENCOURAGE_USER_MESSAGE_FOR_613 = 151082;
    public static final int ID_HOTEL_DETAIL_ENCOURAGE_USER_MESSAGE_FOR_614 = 151083;
    public static final int ID_HOTEL_DETAIL_ICON_DIALOG = 151969;
    public static final int ID_HOTEL_DETAIL_JPTC = 151971;
    public static final int ID_HOTEL_DETAIL_PIC_ENTRANCE_NUMBER = 151959;
    public static final int ID_HOTEL_DETAIL_PREPAY_INFO_TIPS = 152021;
    public static final int ID_HOTEL_DETAIL_SALE_ROOM_LESS_THAN_NUM = 152161;
    public static final int ID_HOTEL_FIREFLY_TIP = 153800;
    public static final int ID_HOTEL_FLAG_SHIP_Policy = 153600;
    public static final int ID_HOTEL_FREE_CANCLE_TIPS = 152000;
    public static final int ID_HOTEL_GROUPID_SWITCH = 152120;
    public static final int ID_HOTEL_GUARANTEE_MESSAGE_ALL_OVERSEA = 152232;
    public static final int ID_HOTEL_GUARANTEE_MESSAGE_INLAND = 152075;
    public static final int ID_HOTEL_GUARANTEE_MESSAGE_INLAND_FLIGHT = 152231;
    public static final int ID_HOTEL_GUARANTEE_MESSAGE_INLAND_NOT_FLIGHT = 152230;
    public static final int ID_HOTEL_GUARANTEE_MESSAGE_OVERSEA = 152081;
    public static final int ID_HOTEL_GUESS_YOU_LIKE_HIGH_STAR = 151850;
    public static final int ID_HOTEL_GUESS_YOU_LIKE_LOW_STAR = 151860;
    public static final int ID_HOTEL_IMAGE_HINT = 152060;
    public static final int ID_HOTEL_INALND_ROOM_PROPAGATION_TIP = 152073;
    public static final int ID_HOTEL_INQUIRE_ELEVATOR_PIC_URL = 152183;
    public static final int ID_HOTEL_INQUIRE_ELEVATOR_PIC_URL_VERSION_B = 153801;
    public static final int ID_HOTEL_INQUIRE_JPTC = 151970;
    public static final int ID_HOTEL_IPSET_DEV = 151500;
    public static final int ID_HOTEL_LIST_FAST_FILTER_STRONG_TOAST_INDEX = 152184;
    public static final int ID_HOTEL_LIST_FAST_FILTER_TOAST_INDEX = 151968;
    public static final int ID_HOTEL_LIST_IMGE_PRELOAD_SWITCH = 151961;
    public static final int ID_HOTEL_LIST_NOT_SIMILAR_STATE_TEXT = 152090;
    public static final int ID_HOTEL_LIST_RECEIVE_COUPON = 151720;
    public static final int ID_HOTEL_LOW_PERMISSION_SWITCH = 154001;
    public static final int ID_HOTEL_MAP_PAGESIZE = 151330;
    public static final int ID_HOTEL_NETSTAR_INPUTING_TIME = 152180;
    public static final int ID_HOTEL_NEW_SELLING_POINT = 151760;
    public static final int ID_HOTEL_ORDER_ARRIVE_TIME_TIP = 151810;
    public static final int ID_HOTEL_ORDER_BOOKING_CITY_WHITE_LIST = 152100;
    public static final int ID_HOTEL_ORDER_COUPON_HINT = 151957;
    public static final int ID_HOTEL_ORDER_FILL_COUPON_TIP = 152010;
    public static final int ID_HOTEL_ORDER_FILL_SWITCH = 154010;
    public static final int ID_HOTEL_ORDER_INVOICE_NOTICE = 151906;
    public static final int ID_HOTEL_ORDER_INVOICE_PROMPT = 151907;
    public static final int ID_HOTEL_ORDER_JPTC = 151972;
    public static final int ID_HOTEL_ORDER_PRE_INVOICE = 151750;
    public static final int ID_HOTEL_ORDER_ROOM_SPECIAL_TIP = 151690;
    public static final int ID_HOTEL_ORDER_SELLING_POINT = 151510;
    public static final int ID_HOTEL_ORDER_SERVICE_TIME_DESC_INLAND = 151910;
    public static final int ID_HOTEL_ORDER_SERVICE_TIME_DESC_OVERSEA = 151770;
    public static final int ID_HOTEL_ORDER_TIME_DESC = 151740;
    public static final int ID_HOTEL_OVERSEA_BOOK_CHECK_PRELOAD_SWITCH = 151935;
    public static final int ID_HOTEL_OVERSEA_CHINESESEVICE_CITYID = 151937;
    public static final int ID_HOTEL_OVERSEA_DEFAULT_CITY = 151730;
    public static final int ID_HOTEL_OVERSEA_MAP_SWITCH = 152240;
    public static final int ID_HOTEL_OVERSEA_ROOM_PROPAGATION_TIP = 152074;
    public static final int ID_HOTEL_OVERSEA_SELLING_POINT = 151820;
    public static final int ID_HOTEL_OVERSEA_SELLING_POINT_ALL = 151939;
    public static final int ID_HOTEL_OVERSEA_SERVICE_SOS_INFO = 151790;
    public static final int ID_HOTEL_OVERSEA_SOS = 151863;
    public static final int ID_HOTEL_PREPAY_INFO_TIPS = 152022;
    public static final int ID_HOTEL_PROMOTION_TIPS = 154000;
    public static final int ID_HOTEL_QUERY_SELF_DEFINE = 151530;
    public static final int ID_HOTEL_QUERY_SELF_DEFINE_OVERSEA = 151540;
    public static final int ID_HOTEL_QUESTION_DESC = 152140;
    public static final int ID_HOTEL_ROOM_ASSURE = 151940;
    public static final int ID_HOTEL_ROOM_BENEFIT = 151980;
    public static final int ID_HOTEL_ROOM_LIST_SEPARATE_SECTION = 151350;
    public static final int ID_HOTEL_SERVICE_GUARANTEE_MESSAGE_INLAND = 152050;
    public static final int ID_HOTEL_SERVICE_GUARANTEE_MESSAGE_OVERSEA = 152051;
    public static final int ID_HOTEL_SHOW_AMOUNT_AFTER_STRAIGHT_BACK = 151963;
    public static final int ID_HOTEL_STAY_TIME_FOR_CHAT_ENTRANCE_REMIND = 152130;
    public static final int ID_HOTEL_TODAY_DAWN_ORDER_TIPS = 151981;
    public static final int ID_HOTEL_USER_ENCOURAGE = 151360;
    public static final int ID_HOTEL_USER_THREAT = 151984;
    public static final int ID_HOTEL_WOLVES_ENTRANCE = 151420;
    public static final int ID_INLAND_HOTEL_LIST_FILTER = 151570;
    public static final int ID_INLAND_HOTEL_ROOM_FILTER_DATA = 151908;
    public static final int ID_INLAND_HOTEL_ROOM_FILTER_DATA_V2 = 151909;
    public static final int ID_INN_APARTMENT_ENTRANCE = 151050;
    public static final int ID_INQUIRE_INN_INLAND = 151952;
    public static final int ID_INQUIRE_INN_OVERSEA = 151953;
    public static final int ID_LOCAL_BASICROOM_SORT_SWITCHER = 151660;
    public static final int ID_ORDER_CREATE_SVC_SHORT_CONN_2G = 150100;
    public static final int ID_ORDER_CREATE_SVC_SHORT_CONN_3G4GWIFI = 150101;
    public static final int ID_ORDER_DETAIL_SENDER_EMAIM = 151480;
    public static final int ID_OVERSEAS_HOTEL_ROOM_FILTER_DATA = 151901;
    public static final int ID_OVERSEAS_HOTEL_ROOM_FILTER_DATA_V2 = 151905;
    public static final int ID_OVERSEA_HOTEL_LIST_FILTER = 151580;
    public static final int ID_RN_SWITCH = 151380;
    /**
     * Only the reference is final; the HashSet can still be changed by add or remove and has no
     * synchronisation. Lookups are by boxed Integer: contains(151380) is true, while
     * contains(151700), the value of ID_HOTEL_CHAT_QUESTION, is false because it is never added.
     */
    public static final Set<Integer> sRemarkSpecialOfferFromValueConfig = new HashSet();

    static {
        // Each value added is one of the int constants declared above, written as a literal
        // (151380 is ID_RN_SWITCH, 151050 is ID_INN_APARTMENT_ENTRANCE), so changing a constant's
        // value does not update this set. The add order is irrelevant (151520 comes before
        // 151510), and a repeated add would leave the set unchanged.
        sRemarkSpecialOfferFromValueConfig.add(150095);
        sRemarkSpecialOfferFromValueConfig.add(151050);
        sRemarkSpecialOfferFromValueConfig.add(151070);
        sRemarkSpecialOfferFromValueConfig.add(151090);
        sRemarkSpecialOfferFromValueConfig.add(151100);
        sRemarkSpecialOfferFromValueConfig.add(151110);
        sRemarkSpecialOfferFromValueConfig.add(151120);
        sRemarkSpecialOfferFromValueConfig.add(151130);
        sRemarkSpecialOfferFromValueConfig.add(151080);
        sRemarkSpecialOfferFromValueConfig.add(151082);
        sRemarkSpecialOfferFromValueConfig.add(151083);
        sRemarkSpecialOfferFromValueConfig.add(151300);
        sRemarkSpecialOfferFromValueConfig.add(151360);
        sRemarkSpecialOfferFromValueConfig.add(151380);
        sRemarkSpecialOfferFromValueConfig.add(151400);
        sRemarkSpecialOfferFromValueConfig.add(151410);
        sRemarkSpecialOfferFromValueConfig.add(151420);
        sRemarkSpecialOfferFromValueConfig.add(151440);
        sRemarkSpecialOfferFromValueConfig.add(151480);
        sRemarkSpecialOfferFromValueConfig.add(151500);
        sRemarkSpecialOfferFromValueConfig.add(151520);
        sRemarkSpecialOfferFromValueConfig.add(151510);
        sRemarkSpecialOfferFromValueConfig.add(151530);
        sRemarkSpecialOfferFromValueConfig.add(151540);
        sRemarkSpecialOfferFromValueConfig.add(151560);
        sRemarkSpecialOfferFromValueConfig.add(151570);
        sRemarkSpecialOfferFromValueConfig.add(151580);
        sRemarkSpecialOfferFromValueConfig.add(151600);
        sRemarkSpecialOfferFromValueConfig.add(151610);
        sRemarkSpecialOfferFromValueConfig.add(151690);
        sRemarkSpecialOfferFromValueConfig.add(151720);
        sRemarkSpecialOfferFromValueConfig.add(151952);
        sRemarkSpecialOfferFromValueConfig.add(151953);
    }
}
