/*
 * Holds integer and string constants, plus a few enums, for hotel tags, tag positions, coupon
 * states, property ids, order operations, pages and room-detail scenes. Nothing here runs logic;
 * other code compares against these values or uses them as keys. Integer values are not unique
 * across groups, so an int alone does not identify a constant without knowing which group it
 * belongs to.
 */
package ctrip.android.hotel.framework.utils;

public class HotelDefine {
    /**
     * BACK_AMOUNT and TAG_REBATE both hold 10000, so comparing against either one gives the same
     * result.
     */
    public static final int BACK_AMOUNT = 10000;
    public static final int BARGAIN_PRICE = 10090;
    public static final int BIZ_TAG = 2;
    public static final int BOOKING_BRAND_TAG = 20002;
    public static final int BOOK_SUC_RATE = 10730;
    /**
     * BUY_TEN_FREE_ONE has no final modifier, unlike most fields here. It can be reassigned at run
     * time, and because it is not a compile-time constant it cannot be a switch case label.
     */
    public static int BUY_TEN_FREE_ONE = 11100;
    public static final int CONFIRM_IMMEDIATELY_LIGHTNING_TAG = 10291;
    public static final int CONFIRM_TIME_FOR_GROUP = 10650;
    public static final String CORNER_RADIUS = "corner";
    /**
     * The three coupon receive states, 0, 1 and 2, are mutable statics. Code that compares against
     * them reads whatever value they hold at that moment.
     */
    public static int COUPON_RECEIVE_DEFAULT = 0;
    public static int COUPON_RECEIVE_FAIL = 2;
    public static int COUPON_RECEIVE_SUCCESS = 1;
    public static int EXCLUSIVE_DISCOUNT = 10760;
    public static final int EXCLUSIVE_MOBILE = 10070;
    public static final int FACILITY_TAG_POSITION = 10;
    public static final int FIRST_CHECK_IN_TAG = 10320;
    public static final int FIVE_SALE_VOUCHER = 10270;
    public static final int FOR_SALE_TONIGHT = 10080;
    /**
     * FRAME_COLOR, FRAME_WIDTH, CORNER_RADIUS and the MAIN_, SUB_ and TAG_ string fields are short
     * lower-case keys, all distinct from one another.
     */
    public static final String FRAME_COLOR = "frmcolor";
    public static final String FRAME_WIDTH = "frmwdth";
    public static final int GIFT = 10050;
    public static final int GROUP_LOGO = 11;
    public static final int GROUP_PURCHASE = 10030;
    public static final int HOTEL_COUPON_STATUS_CHANGE = 100;
    public static final int HOTEL_COUPON_STATUS_CHANGE_TOAST = 101;
    public static final int HOTEL_DETAIL_PRIME_TAG = 11430;
    public static final int HOTEL_GROUP_MEMBER_TAG = 11410;
    public static final int HOTEL_GUESS_YOU_LIKE = 10390;
    public static final int HOTEL_PRIME_BENEFIT = 202;
    public static final int HOTEL_RECOMMEND_TAG = 12050;
    public static final int HOTEL_SAVING_DISCOUNT = 10800;
    /**
     * HOTEL_SOLD_OUT is the negative of HOTEL_GUESS_YOU_LIKE (10390), so a sign test tells the two
     * apart.
     */
    public static final int HOTEL_SOLD_OUT = -10390;
    public static final int HOTEL_SUPER_VALUE = 20100;
    public static final int HOTEL_TAG_ID_LOW_PRICE = 11700;
    /**
     * HOTEL_TAG_POSITION_BEHIND_TITLE has the same value, 101, as
     * HOTEL_COUPON_STATUS_CHANGE_TOAST. They belong to different groups, so only the context of a
     * comparison says which one is meant.
     */
    public static final int HOTEL_TAG_POSITION_BEHIND_TITLE = 101;
    public static final int HOTEL_TAG_POSITION_BOOKINGBRAND_TAG = 104;
    public static final int HOTEL_TAG_POSITION_DEFAULT = 0;
    public static final int HOTEL_TAG_POSITION_FREE_WARRANTY = 105;
    public static final int HOTEL_TAG_POSITION_SERVICE = 102;
    public static final int HOTEL_TAG_POSITION_TAGS_BEHIND_HOTEL_NAME = 12;
    public static final int HOTEL_TAG_POSITION_UNDER_BOOKING_BTN = 103;
    public static final int HOTEL_TAG_POSITION_WOW_ICON = 106;
    public static final int HOTEL_TODAY_SPECIAL = 10205;
    public static final int HOUR_ROOM_TAG_POSITION = 223;
    public static final int HUA_SPECIAL_TAG = 10290;
    public static final int IMMEDIATELY_FOR_GROUP = 10020;
    public static final int IMMEDIATELY_FOR_TILE = 10021;
    public static final int IMMEDIATELY_FOR_TILE_STYLE_ID = 20021;
    public static final int KOUBEI_TAG_POSITION = 5;
    public static final int LIMITED_TIME_CANCEL = 10580;
    public static final String MAIN_BACKGROUND_COLOR = "mbkgcolor";
    public static final String MAIN_FONT_COLOR = "mfntcolor";
    public static final String MAIN_FONT_SIZE = "msize";
    public static final String MAIN_TITLE = "mtitle";
    /**
     * The market-tag bounds come in triples. Corner runs 0 to 13 with default 1, font runs 6 to 20
     * with default 10, and frame width runs 0 to 5 with default 1. Each default lies inside its
     * range, so clamping a default leaves it unchanged.
     */
    public static final int MARKET_TAG_CORNER_DEFAULT_SIZE = 1;
    public static final int MARKET_TAG_CORNER_MAX = 13;
    public static final int MARKET_TAG_CORNER_MIN = 0;
    public static final int MARKET_TAG_FONT_DEFAULT_SIZE = 10;
    public static final int MARKET_TAG_FONT_MAX = 20;
    public static final int MARKET_TAG_FONT_MIN = 6;
    public static final int MARKET_TAG_FRAME_WIDTH_DEFAULT_SIZE = 1;
    public static final int MARKET_TAG_FRAME_WIDTH_MAX = 5;
    public static final int MARKET_TAG_FRAME_WIDTH_MIN = 0;
    /**
     * OUTOOR_LANDSCAPE, TAG_GURANTEE, TAG_REBATE and EXCLUSIVE_DISCOUNT are also non-final. Their
     * values can change after class load.
     */
    public static int OUTOOR_LANDSCAPE = 11230;
    public static final int POPULARITY = 10130;
    public static final int PREFERENCE = 10140;
    public static final int PREFERENTIAL_PROMOTION_TYPE1_TAG = 10400;
    public static final int PREFERENTIAL_PROMOTION_TYPE2_TAG = 10410;
    public static final int PREFERENTIAL_PROMOTION_TYPE3_TAG = 10420;
    /**
     * PROMOTION_TAG is 201, the same as RoomProperty.ROOM_ENCOURAGE_TIP, and HOTEL_PRIME_BENEFIT
     * is 202, the same as RoomProperty.ROOM_TIP.
     */
    public static final int PROMOTION_TAG = 201;
    public static final int PROXY_ONLY_SUB_TITLE = 10012;
    public static final int PROXY_SINGLE_LABEL = 10010;
    public static final int PROXY_SINGLE_LABEL_STYLE_ID = 20031;
    public static final int PROXY_WITH_SUB_TITLE = 10011;
    public static final int RIGHT_PREFERENTIAL = 4;
    public static final int SALES_PROMOTION = 10060;
    public static final int SELL_TAG_POSITION = 9;
    public static final int SEND_COUPONS_REAL = 10210;
    public static final int SPECIAL_TAG = 1;
    public static final String SUB_BACKGROUND_COLOR = "sbkgcolor";
    public static final String SUB_FONT_COLOR = "sfntcolor";
    public static final String SUB_FONT_SIZE = "ssize";
    public static final String SUB_TITLE = "stitle";
    public static int TAG_GURANTEE = 11290;
    public static final String TAG_ICON = "ticon";
    public static int TAG_REBATE = 10000;
    public static final String TAG_TYPE = "ttype";
    public static final int TAG_TYPE_ICON = 1;
    public static final int TONIGHT_CANDID = 10100;
    public static final int TONIGHT_PREFERENCE = 10200;
    public static final int UNDER_IMAGE = 3;
    public static final int VALUE_VOUCHER = 10040;
    public static final int WHOLE_NETWORK_LOW_PRICE = 10220;
    /**
     * easyRoomFloatScene is a mutable static that starts at 1. Any write is seen by all later
     * readers in the process.
     */
    public static int easyRoomFloatScene = 1;

    /**
     * Fields declared in an interface are implicitly public, static and final, so the explicit
     * modifiers in these interfaces change nothing.
     */
    public interface IncrementIds {
        public static final int CHAT_API_CONFIG = 151955;
    }

    /**
     * Each enum's ordinal() follows declaration order. Inserting or reordering constants changes
     * the ordinals of the later ones.
     */
    public enum CouponAmountType {
        AmountCoupon,
        GiftCoupon
    }

    public enum CouponItemType {
        ImmediatelyCoupon,
        DelayCoupon
    }

    /**
     * HotelOrderCancelType has six constants, with ordinals 0 for Normal through 5 for
     * SELF_CANCEL_WITH_COST.
     */
    public enum HotelOrderCancelType {
        Normal,
        MessageBox,
        NewPage,
        OptionalPrePay,
        OptionalCashPay,
        SELF_CANCEL_WITH_COST
    }

    public interface HotelRoomPriceSpliteDataType {
        /**
         * ALL is 3, the same number as FIRST | SECOND (1 | 2), so it can also be read as both bits
         * set.
         */
        public static final int ALL = 3;
        public static final int FIRST = 1;
        public static final int SECOND = 2;
    }

    public enum HotelRoomShowStyle {
        TileStyle,
        GroupStyle
    }

    public interface HotelCategoryType {
        /**
         * HotelCategoryType uses 0, 1 and 2 with no gap, but they are declared out of numeric
         * order.
         */
        public static final int Normal = 0;
        public static final int OverSea = 2;
        public static final int Sale = 1;
    }

    public interface HotelFeature {
        public static final int hotelFeatureApartment = 1;
        public static final int hotelFeatureInn = 2;
    }

    /**
     * All twenty HotelProperty values are different from one another. INVOICE_BOX_PROMPT_TIP (601)
     * matches RoomProperty.ROOM_TIP_ABOVE_PRICE, so a bare 601 is ambiguous between the two
     * interfaces.
     */
    public interface HotelProperty {
        public static final int BARGAIN_TIP = 30;
        public static final int BASIC_ROOM_LOCAL_SORT_HANDLER_STRATEGY = 6;
        public static final int COUPON_PRICE = 105;
        public static final int CouponHintText = 102;
        public static final int GIF_BOX_PROMPT_TIP = 12;
        public static final int HOTEL_CHILDREN_POLICY = 134;
        public static final int INELIGIBLE_MODULE_TIP = 21;
        public static final int INVOICE_BOX_PROMPT_TIP = 601;
        public static final int IS_EXCHANGE_ROOM_NAME_AND_ROOM_INFO_ROW = 10;
        public static final int IS_SHOW_PREFERENTIAL_TIP_ON_SUB_ROOM = 8;
        public static final int LOW_PRICE_PROMPT_TIP = 13;
        public static final int PAY_TYPE_PRE_NOTIFY = 104;
        public static final int PRICEOFTOTAL_NIGHT_DESCRIPTION = 106;
        public static final int ROOM_BASIC_INFO_DISPLAY_CHILD_SCENERY = 998;
        public static final int ROOM_BASIC_INFO_DISPLAY_WOW_SELECT = 23;
        public static final int SHOW_ADDPRICE_FOR_OVERSEA_FLIGHT = 22;
        public static final int SHOW_ROOM_DIALOG_PRICE_INFO_BY_SERVICE = 4;
        public static final int VAT_INVOICE_ENCOURAGE_TIP = 1000;
        public static final int WOW_PROPAGATION_TIP = 20;
        public static final int childrenPolicy = 103;
    }

    public interface OperationTypeEnum {
        /**
         * OperationTypeEnum covers 0 to 4 with no gap or duplicate. NewOrder is 0, so an int field
         * that was never set compares equal to it.
         */
        public static final int ContinueBooking = 2;
        public static final int DelayedArrive = 3;
        public static final int EXTEND_ORDER = 4;
        public static final int ModifyOrder = 1;
        public static final int NewOrder = 0;
    }

    public interface OrderDetailFromPage {
        /**
         * OrderDetailFromPage fills 0 to 9 with no gap or duplicate, and HotelCommonPage is 0,
         * which is also an int field's default value.
         */
        public static final int HotelCommonPage = 0;
        public static final int HotelExtendOrderInfo = 6;
        public static final int HotelFromInn = 9;
        public static final int HotelFromMyCtrip = 7;
        public static final int HotelFromMyCtripExtendOrder = 8;
        public static final int HotelMainView = 3;
        public static final int HotelModifyOrderInfo = 5;
        public static final int HotelOrderInfo = 4;
        public static final int HotelPushPage = 2;
        public static final int HotelSMSPage = 1;
    }

    public interface RoomDetailScene {
        /**
         * RoomDetailScene fills 0 to 6 with no gap or duplicate, and DETAIL_BASIC is 0.
         */
        public static final int COMMENT_LIST = 2;
        public static final int DETAIL_BASIC = 0;
        public static final int DETAIL_SUB = 1;
        public static final int MODIFY_BASIC = 6;
        public static final int MODIFY_SUB = 3;
        public static final int ORDER_BOOK = 5;
        public static final int ORDER_INFO = 4;
    }

    public interface RoomProperty {
        public static final int AB_PARAM = 301;
        public static final int ADD_BED = 109;
        public static final int ADD_BED_NEW = 602;
        public static final int ADD_BREAKFAST = 603;
        public static final int AREA = 102;
        public static final int BACK_AMOUNT_DESC = 217;
        public static final int BAND_INFO = 118;
        public static final int BED_INFO_WITH_BED_SIZE = 127;
        public static final int BED_POLICY = 139;
        public static final int BED_REMINDER = 140;
        public static final int BED_TYPE = 105;
        public static final int BED_WIDTH = 108;
        public static final int BOOK_SATIFSFACTION_TIP = 121;
        public static final int BOOK_SATISFACTION = 117;
        public static final int BREAKFAST_ADD_POLICY = 114;
        public static final int BREAKFAST_DESC = 111;
        public static final int BREAKFAST_TIP = 112;
        public static final int BREAKFAST_TIP_OVEAR = 113;
        public static final int Basic_Room_Bed_Info = 133;
        public static final int Breakfast_NewStyle_Info = 132;
        public static final int Broadband_INFO = 135;
        public static final int CASH_BACK_TIP = 205;
        public static final int CASH_BACK_TIP_V2 = 219;
        public static final int CHECK_IN_TIP = 101;
        public static final int CHUMMAGE_TYPE = 180;
        public static final int COOK_INFO = 130;
        public static final int COUNPON_TIP = 210;
        public static final int COUNPON_TIP_V2 = 220;
        public static final int COUPON_INFO = 206;
        public static final int COUPON_PRICE_TIP = 218;
        public static final int CUSTOMER_IMPRESSION = 207;
        public static final int DAILY_ROOM_STATUS = 209;
        public static final int DEPOSIT = 184;
        /**
         * The FLAG_ values are all single bits: 1, 4, 8, 16, 32, 64, 128, 256 and 1024. They can
         * be OR-ed into one mask and tested with &. For example, FLAG_HAS_LOW_PRICE |
         * FLAG_IS_AS_BASE_ROOM_INFO is 33, and 33 & 32 is non-zero. Bits 2 and 512 are not used by
         * any of them.
         */
        public static final int FLAG_128 = 128;
        public static final int FLAG_16 = 16;
        public static final int FLAG_256 = 256;
        public static final int FLAG_64 = 64;
        public static final int FLAG_8 = 8;
        /**
         * FLAG_HAS_LOW_PRICE and KEY_MIN_COUNT_TO_GROUP are both 1. This is the only repeated
         * value inside RoomProperty.
         */
        public static final int FLAG_HAS_LOW_PRICE = 1;
        public static final int FLAG_IS_AS_BASE_ROOM_INFO = 32;
        public static final int FLAG_IS_BOTAO_NEW_USER = 4;
        public static final int FLAG_ROOM_VACANCY_EMERGENCY = 1024;
        public static final int FLOAT_LAYER_COMMENT = 305;
        public static final int FLOAT_LAYER_COMMENT_USER_PROFILE = 306;
        public static final int FLOAT_LAYER_IMPRESSION = 304;
        public static final int FLOOR = 103;
        public static final int FOR_PEOPLE_DEFECT_INFO = 123;
        public static final int HOUSE_TYPE = 181;
        public static final int INN_ROOM_TYPE = 137;
        public static final int IS_PRIME_PRICE = 501;
        /**
         * The KEY_ values are 1, 2 and 3, far below the three-digit property ids, so they do not
         * clash with those ids.
         */
        public static final int KEY_FORCE_TILE_SUBROOM_COUNT = 3;
        public static final int KEY_MIN_COUNT_TO_GROUP = 1;
        public static final int KEY_SUB_ROOM_COUNT_TO_SHOW_OF_GROUP = 2;
        public static final int KITCHEN = 182;
        public static final int LESAT_ARRIVAL = 104;
        public static final int LIVE_INFO = 120;
        public static final int NOTCANCELABLE_TIP = 216;
        public static final int NO_SMOKE = 106;
        /**
         * NO_SMOKE_EX_151 and PEOPLE_NATION_INFO_152 carry their numeric value in their names, so
         * the name has to change along with any change to the value.
         */
        public static final int NO_SMOKE_EX_151 = 151;
        public static final int OVERSEA_VEST_ROOM_CANCEL_INSURANCE = 215;
        public static final int PARK = 119;
        public static final int PEOPLE_NATION_INFO_152 = 152;
        public static final int PHYSIC_ROOM_STATUS = 204;
        public static final int PRICE_DESC_DIALOG = 702;
        public static final int PRICE_TOTAL_VIEW_DESCRIPTION = 213;
        public static final int PRICE_TOTAL_VIEW_DESCRIPTION_WITH_COUPON = 214;
        public static final int PRIME_PRICE = 221;
        public static final int ROOM_BREAKFAST_DAILY = 110;
        public static final int ROOM_BUG = 107;
        public static final int ROOM_DEFECT_INFO = 178;
        public static final int ROOM_DESC = 115;
        public static final int ROOM_ENCOURAGE_TIP = 201;
        public static final int ROOM_FACILITY_TIP = 116;
        public static final int ROOM_FULLSTATUS_INFO = 177;
        public static final int ROOM_TIP = 202;
        public static final int ROOM_TIP_ABOVE_PRICE = 601;
        public static final int ROOM_TIP_HISTORY_PRICE = 185;
        public static final int ROOM_VEIL_TIP = 203;
        public static final int SPECIAL_RECOMMEND = 302;
        public static final int START_PRICE_SALE_INFO_FOR_DETAIL_MAP = 307;
        public static final int SUPER_VALUE = 303;
        public static final int TAX_SERVICE_INFO_TITLE = 211;
        public static final int THIRTY_CANCELL_POLICY = 901;
        public static final int TILE_ROOM_NAME = 700;
        public static final int UNUSUAL_PRICE_DEFECT_INFO = 124;
        public static final int WIFI_INFO = 136;
        public static final int WINDOW_DESCRIPTION = 122;
        public static final int WINDOW_DESCRIPTION_EXT = 162;
    }
}
