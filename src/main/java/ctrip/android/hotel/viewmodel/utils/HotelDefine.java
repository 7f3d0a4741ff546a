/*
 * Holds shared integer and string constants and small enums for the hotel view model. These cover
 * property and room-property ids, order operation and source-page codes, category and scene codes,
 * tag ids, tag positions, and the keys and size limits of styled market tags. Nothing here has
 * behavior; callers compare these values against ids carried in their data, so the value, not the
 * name, must stay stable. Most constants are final, but some are plain static ints that any code
 * can reassign at runtime.
 */
package ctrip.android.hotel.viewmodel.utils;

public class HotelDefine {

    /**
     * These three, together with TAG_REBATE, BUY_TEN_FREE_ONE, OUTOOR_LANDSCAPE, TAG_GURANTEE,
     * EXCLUSIVE_DISCOUNT and easyRoomFloatScene, are not final and so are not compile-time
     * constants. They cannot be used as switch case labels, and an assignment anywhere changes
     * them for every reader.
     */
    public static int COUPON_RECEIVE_DEFAULT = 0;
    public static int COUPON_RECEIVE_SUCCESS = 1;
    public static int COUPON_RECEIVE_FAIL = 2;
    public static final int HOTEL_COUPON_STATUS_CHANGE = 100;
    public static final int HOTEL_COUPON_STATUS_CHANGE_TOAST = 101;

    /**
     * loading和菜单Id偏移
     */
    public interface IncrementIds {
        int CHAT_API_CONFIG = 151955;
    }

    //POI和详情页相关的模块

    public interface HotelProperty {
        /**
         * Interface fields are implicitly public static final. The values are not declared in
         * numeric order (4, 6, 8, 10, 12, 13, 20–23, 30, 102–106, 134, 601, 998, 1000), so a new
         * id must be checked against the whole list to stay unique.
         */
        int IS_EXCHANGE_ROOM_NAME_AND_ROOM_INFO_ROW = 10;
        int GIF_BOX_PROMPT_TIP = 12;
        int LOW_PRICE_PROMPT_TIP = 13;
        int IS_SHOW_PREFERENTIAL_TIP_ON_SUB_ROOM = 8;
        int WOW_PROPAGATION_TIP = 20;
        int INELIGIBLE_MODULE_TIP = 21;
        int BARGAIN_TIP = 30;
        int VAT_INVOICE_ENCOURAGE_TIP = 1000;
        int SHOW_ROOM_DIALOG_PRICE_INFO_BY_SERVICE = 4;   //弹窗价格的显示处理
        int INVOICE_BOX_PROMPT_TIP = 601;
        int SHOW_ADDPRICE_FOR_OVERSEA_FLIGHT = 22;
        int ROOM_BASIC_INFO_DISPLAY_WOW_SELECT = 23;
        int ROOM_BASIC_INFO_DISPLAY_CHILD_SCENERY = 998;

        //composite
        int CouponHintText = 102;
        int PAY_TYPE_PRE_NOTIFY = 104;
        int childrenPolicy = 103;
        int COUPON_PRICE = 105;
        int PRICEOFTOTAL_NIGHT_DESCRIPTION = 106;
        int BASIC_ROOM_LOCAL_SORT_HANDLER_STRATEGY = 6;//本地排序
        int HOTEL_CHILDREN_POLICY = 134;//酒店儿童政策
    }

    /**
     * Room ids fall in bands: basic details 101–140 plus 151, 152, 162, 177–184 and 602–603; list
     * and market tips 201–221; smart tags and float layers 301–307; then single ids such as 501,
     * 601, 700, 702 and 901. Declaration order does not follow the numbers (136 comes before 135),
     * so check the whole interface before adding an id.
     */
    public interface RoomProperty {
        //basic
        int CHECK_IN_TIP = 101;
        int AREA = 102;
        int FLOOR = 103;
        int LESAT_ARRIVAL = 104;
        int BED_TYPE = 105;
        int NO_SMOKE = 106;
        int ROOM_BUG = 107;
        int BED_WIDTH = 108;
        int ADD_BED = 109;
        int ROOM_BREAKFAST_DAILY = 110;
        int BREAKFAST_DESC = 111;
        int BREAKFAST_TIP = 112;
        int BREAKFAST_TIP_OVEAR = 113;
        int BREAKFAST_ADD_POLICY = 114;
        int ROOM_DESC = 115;
        int ROOM_FACILITY_TIP = 116;
		int BOOK_SATISFACTION = 117;
        int BAND_INFO = 118;
        int PARK = 119;
        int LIVE_INFO = 120;
		int BOOK_SATIFSFACTION_TIP = 121;
        int WINDOW_DESCRIPTION = 122;
        int FOR_PEOPLE_DEFECT_INFO = 123;
        int UNUSUAL_PRICE_DEFECT_INFO = 124;
		int BED_INFO_WITH_BED_SIZE = 127 ;
        int FLAG_128 = 128;
        int COOK_INFO = 130;//厨房信息
		int Breakfast_NewStyle_Info = 132;//新早餐样式
        int Basic_Room_Bed_Info = 133;//酒店房型新卧床样式
        int WIFI_INFO = 136;
        int INN_ROOM_TYPE = 137;//客栈房型
        int Broadband_INFO = 135;
        int BED_POLICY = 139;
        int BED_REMINDER = 140;
		int NO_SMOKE_EX_151 = 151;
        int PEOPLE_NATION_INFO_152 = 152;
        int WINDOW_DESCRIPTION_EXT = 162;

        int ADD_BED_NEW = 602;//新的加床文案
        int ADD_BREAKFAST = 603;//加早
        //market
        int ROOM_TIP = 202;
        int ROOM_VEIL_TIP = 203;
        int PHYSIC_ROOM_STATUS = 204;
        int CASH_BACK_TIP = 205;
		int CASH_BACK_TIP_V2 = 219;
        int COUPON_INFO = 206;
        int CUSTOMER_IMPRESSION = 207;
        int DAILY_ROOM_STATUS = 209;
        int COUNPON_TIP = 210;
		int COUPON_PRICE_TIP = 218;
		int COUNPON_TIP_V2 = 220;
		int TAX_SERVICE_INFO_TITLE = 211;
		int PRICE_TOTAL_VIEW_DESCRIPTION = 213;
        int PRICE_TOTAL_VIEW_DESCRIPTION_WITH_COUPON = 214;
        int OVERSEA_VEST_ROOM_CANCEL_INSURANCE = 215;
        int NOTCANCELABLE_TIP = 216;
        int BACK_AMOUNT_DESC = 217;
        int PRIME_PRICE = 221;

        /**
         * Every FLAG_ value in this interface (1, 4, 8, 16, 32, 64, 128, 256, 1024) is a single
         * bit, so several can be OR-ed into one int and tested with &. For example, 1 | 32 = 33
         * has both FLAG_HAS_LOW_PRICE and FLAG_IS_AS_BASE_ROOM_INFO set.
         */
        public final static int FLAG_HAS_LOW_PRICE = 1;
        public final static int FLAG_IS_BOTAO_NEW_USER = 4;

        public final static int FLAG_IS_AS_BASE_ROOM_INFO = 32;
        int FLOAT_LAYER_IMPRESSION=304;//印象
        int FLOAT_LAYER_COMMENT=305;//点评

        int FLOAT_LAYER_COMMENT_USER_PROFILE=306;
        int START_PRICE_SALE_INFO_FOR_DETAIL_MAP=307;

        /**
         * Smart Tag
         */
        int SPECIAL_RECOMMEND=302;
        int AB_PARAM=301;
        int SUPER_VALUE=303;
        int THIRTY_CANCELL_POLICY = 901;
        int TILE_ROOM_NAME = 700;

        /**
         *   房型List
         */
        int  ROOM_ENCOURAGE_TIP =201;
        int  ROOM_TIP_ABOVE_PRICE=601;

        //二级页面
        int PRICE_DESC_DIALOG = 702; //图标、数字说明dialog

        /**
         * KEY_MIN_COUNT_TO_GROUP shares the value 1 with FLAG_HAS_LOW_PRICE in this interface, so
         * a value alone cannot tell a key from a flag; the code that reads it must know which one
         * it expects.
         */
        int KEY_MIN_COUNT_TO_GROUP = 1;
        int KEY_SUB_ROOM_COUNT_TO_SHOW_OF_GROUP = 2;
        int KEY_FORCE_TILE_SUBROOM_COUNT = 3;


        int FLAG_ROOM_VACANCY_EMERGENCY = 1024;//房间空余紧急状态
        int FLAG_256 = 256;
        int FLAG_64 = 64;
        int FLAG_16 = 16;
        int FLAG_8 = 8;

        int IS_PRIME_PRICE = 501;//标定是否为Prime 价房型
		
        int ROOM_DEFECT_INFO = 178;
        int ROOM_FULLSTATUS_INFO = 177;
        int HOUSE_TYPE = 181;
        int DEPOSIT = 184;
        int KITCHEN = 182;
        int CHUMMAGE_TYPE = 180;
    }

    /**
     * DelayedArrive (3) and EXTEND_ORDER (4) carry the same note but are distinct codes; a check
     * against one does not match the other.
     */
    public interface OperationTypeEnum {
        int NewOrder = 0;
        int ModifyOrder = 1;//修改订单
        int ContinueBooking = 2;//续订
        int DelayedArrive = 3;//延住
        int EXTEND_ORDER = 4;//延住
    }

    /**
     * Source-page codes run 0–9 without gaps; a new page takes the next free number.
     */
    public interface OrderDetailFromPage {
        int HotelCommonPage = 0;
        int HotelSMSPage = 1;
        int HotelPushPage = 2;
        int HotelMainView = 3;
        int HotelOrderInfo = 4;
        int HotelModifyOrderInfo = 5;
        int HotelExtendOrderInfo = 6;//延住
        int HotelFromMyCtrip = 7;//从个人中心跳转过来
        int HotelFromMyCtripExtendOrder = 8;//从个人中心延住
        int HotelFromInn = 9;
    }

    public interface HotelCategoryType {
        int Normal = 0;
        int Sale = 1;
        int OverSea = 2;
    }


    /**
     * Enum constants in this file have an ordinal() set by declaration order and a name() set by
     * spelling. JsonUtil writes and reads enum fields by name(), so renaming a constant stops
     * stored JSON from reading back, while reordering changes ordinal() values.
     */
    public enum HotelOrderCancelType {
        Normal,//普通取消
        MessageBox,//预订成功后的对话框
        NewPage,//新页面
        OptionalPrePay,//手机号可选担保 仅限担保
        OptionalCashPay,//手机号可选担保
        SELF_CANCEL_WITH_COST//订单金额，无本人担保
    }


    /**
     * 酒店房型价格界面，数据类型
     */
    // 第一组数据
    // 第二组数据
    // 总连组数据
    public interface HotelRoomPriceSpliteDataType {
        /**
         * ALL is FIRST | SECOND (0x01 | 0x02 = 0x03), so a value can be tested bit by bit: ALL &
         * FIRST and ALL & SECOND are both non-zero.
         */
        int FIRST = 0x01;
        int SECOND = 0x02;
        int ALL = 0x03;
    }


    public enum CouponAmountType {
        AmountCoupon, //现金券
        GiftCoupon // 礼品券
    }

    //优惠券的类型
    public enum CouponItemType {
        ImmediatelyCoupon, //立等可用
        DelayCoupon        //延后发放
    }

    //房型显示模式
    public enum HotelRoomShowStyle {
        TileStyle,  //每行一个item
        GroupStyle  //分组模式
    }

    //易变模块 tag 定义
    public static final int HOTEL_SUPER_VALUE = 20100;  // 超值
    /**
     * HOTEL_PRIME_BENEFIT (202) and PROMOTION_TAG (201) hold the same numbers as
     * RoomProperty.ROOM_TIP and ROOM_ENCOURAGE_TIP, and HOTEL_SUPER_VALUE (20100) differs from
     * RoomProperty.SUPER_VALUE (303); these ids only stay apart by the context that reads them.
     */
    public static final int HOTEL_PRIME_BENEFIT = 202;  // Prime 优享
    public static final int PROMOTION_TAG = 201;  // 运营动态 tag

    public static final int HOTEL_DETAIL_PRIME_TAG = 11430; // 酒店详情 prime tag
    public static final int HOTEL_GROUP_MEMBER_TAG = 11410;

    /**
     * Placement codes: 0 is the default, 101–106 are specific spots, and HOUR_ROOM_TAG_POSITION
     * uses 223.
     */
    public static final int HOTEL_TAG_POSITION_DEFAULT = 0;     // 默认
    public static final int HOTEL_TAG_POSITION_BEHIND_TITLE = 101;  // 标题后
    public static final int HOTEL_TAG_POSITION_SERVICE = 102;   // 服务 优惠位
    public static final int HOTEL_TAG_POSITION_UNDER_BOOKING_BTN = 103;  // 预订下
    public static final int HOTEL_TAG_POSITION_BOOKINGBRAND_TAG = 104; // 在订按钮文案左侧显示该tag
    public static final int HOTEL_TAG_POSITION_FREE_WARRANTY = 105;//底部免费担保Tag位置
    public static final int HOTEL_TAG_POSITION_WOW_ICON = 106; // wow计划icon
    /**
     * Small position codes are spread through this class: 1 SPECIAL_TAG, 2 BIZ_TAG, 3 UNDER_IMAGE,
     * 4 RIGHT_PREFERENTIAL, 5 KOUBEI_TAG_POSITION, 9 SELL_TAG_POSITION, 10 FACILITY_TAG_POSITION,
     * 11 GROUP_LOGO and 12 here; check a new position against all of them.
     */
    public static final int HOTEL_TAG_POSITION_TAGS_BEHIND_HOTEL_NAME = 12; // 酒店名后的标签类
    public static final int HOUR_ROOM_TAG_POSITION = 223;//钟点房名称后的tag

    public static final int HOTEL_TAG_ID_LOW_PRICE = 11700; // 特价的tagId

    public static final int EXCLUSIVE_MOBILE = 10070; // 手机专享优惠的tagId
    public static final int VALUE_VOUCHER = 10040; // 抵用券的tagId
    /**
     * TAG_REBATE and BACK_AMOUNT both hold 10000, so a tag id of 10000 matches both names.
     */
    public static int TAG_REBATE = 10000; // 返现
    public static final int BACK_AMOUNT = 10000;
    public static final int KOUBEI_TAG_POSITION = 5; //旁边的标签-例如口碑
    /**
     * Short string keys for a styled market tag; the font size, frame width and corner radius keys
     * each have a MIN, MAX and DEFAULT limit below.
     */
    public static final String TAG_TYPE = "ttype";
    public static final String TAG_ICON = "ticon";
    public static final int TAG_TYPE_ICON = 1;
    public static final String MAIN_TITLE = "mtitle";
    public static final String SUB_TITLE = "stitle";
    public static final String MAIN_FONT_SIZE = "msize";
    public static final String SUB_FONT_SIZE = "ssize";
    public static final String MAIN_FONT_COLOR = "mfntcolor";
    public static final String SUB_FONT_COLOR = "sfntcolor";
    public static final String MAIN_BACKGROUND_COLOR = "mbkgcolor";
    public static final String SUB_BACKGROUND_COLOR = "sbkgcolor";
    public static final String FRAME_WIDTH = "frmwdth";
    public static final String FRAME_COLOR = "frmcolor";
    public static final String CORNER_RADIUS = "corner";
    /**
     * Allowed ranges are corner 0–13, font 6–20 and frame width 0–5. The defaults (font 10, frame
     * 1, corner 1) each lie inside their range, so falling back to a default never leaves the
     * range.
     */
    public static final int MARKET_TAG_CORNER_MIN = 0;
    public static final int MARKET_TAG_CORNER_MAX = 13;
    public static final int MARKET_TAG_FONT_MIN = 6;
    public static final int MARKET_TAG_FONT_MAX = 20;
    public static final int MARKET_TAG_FRAME_WIDTH_MIN = 0;
    public static final int MARKET_TAG_FRAME_WIDTH_MAX = 5;
    public static final int MARKET_TAG_FONT_DEFAULT_SIZE = 10;
    public static final int MARKET_TAG_FRAME_WIDTH_DEFAULT_SIZE = 1;
    public static final int MARKET_TAG_CORNER_DEFAULT_SIZE = 1;
    public static final int TONIGHT_CANDID = 10100; // 今夜备胎 的tagId
    public static final int SALES_PROMOTION = 10060; // 促销的tagId
    public static final int TONIGHT_PREFERENCE = 10200; // 今夜特惠 的tagId
    public static final int IMMEDIATELY_FOR_GROUP = 10020;  //H区域分组的立等可用的标签tag
    public static final int IMMEDIATELY_FOR_TILE = 10021;  //H区域平铺式的立等可用的标签tag
    /**
     * This style id is its tag id plus 10000 (10021 → 20021), but PROXY_SINGLE_LABEL_STYLE_ID is
     * 20031 for tag 10010, so style ids cannot be computed from tag ids.
     */
    public static final int IMMEDIATELY_FOR_TILE_STYLE_ID = 20021;  //H区域平铺式的立等可用动态模块的标签tag
    public static final int CONFIRM_TIME_FOR_GROUP = 10650;
    public static final int PROXY_SINGLE_LABEL = 10010; // 代理的单标签,例如：满减等
    public static final int PROXY_SINGLE_LABEL_STYLE_ID = 20031; // 代理的单标签动态样式id
    public static final int PROXY_WITH_SUB_TITLE = 10011; // 代理的双标签
    public static final int PROXY_ONLY_SUB_TITLE = 10012; //代理的仅次副标签
    public static final int HOTEL_SAVING_DISCOUNT = 10800; // h区间储蓄优惠促销
    public static final int FACILITY_TAG_POSITION = 10;
    public static final int SELL_TAG_POSITION = 9;
    public static final int GROUP_LOGO = 11;

    public static final int SEND_COUPONS_REAL = 10210; // h区域展示赠券文案的tagId
    public static final int HOTEL_TODAY_SPECIAL = 10205; // h显示今日特惠的tagId
    public static final int BOOKING_BRAND_TAG = 20002; // h房型list上面白色标签
    public static final int WHOLE_NETWORK_LOW_PRICE = 10220; // 全网最低价的tagId
    public static final int BOOK_SUC_RATE = 10730; // 预订成功率
    public static final int POPULARITY = 10130; // 知名度
    public static final int PREFERENCE = 10140; // 口碑
    public static final int HOTEL_GUESS_YOU_LIKE = 10390; // 猜你喜欢
    public static final int BARGAIN_PRICE = 10090; // 砍价
    public static final int LIMITED_TIME_CANCEL = 10580; // 限时取消
    public static final int PREFERENTIAL_PROMOTION_TYPE1_TAG = 10400;
    public static final int PREFERENTIAL_PROMOTION_TYPE2_TAG = 10410;
    public static final int PREFERENTIAL_PROMOTION_TYPE3_TAG = 10420;
    public static final int SPECIAL_TAG = 1;
    //底部标签
    public static final int UNDER_IMAGE = 3;
    public static final int RIGHT_PREFERENTIAL = 4;
    public static final int BIZ_TAG = 2;    //酒店tag
    //--活动---
    //--今日特卖--
    public static final int FOR_SALE_TONIGHT = 10080; // h区域展示今日特卖&&赠券文案的tagId

    public static final int GIFT = 10050; // h区域展示抵用券的tagId
    public static final int GROUP_PURCHASE = 10030; // h区域展示立即拼团的tagId
    public static int BUY_TEN_FREE_ONE = 11100; // h区域买10返1
    public static final int FIVE_SALE_VOUCHER = 10270; // 代金券（赠送型）
    public static final int CONFIRM_IMMEDIATELY_LIGHTNING_TAG = 10291; // 确认即闪结
    public static final int HUA_SPECIAL_TAG = 10290; // 专属活动
    public static final int FIRST_CHECK_IN_TAG = 10320; // 首夜免费
    public static final int HOTEL_RECOMMEND_TAG = 12050; //房型列表推荐

    public static int OUTOOR_LANDSCAPE = 11230; // 标签:户外风景
    public static int TAG_GURANTEE = 11290;// 预付立减的标签

    public static int EXCLUSIVE_DISCOUNT = 10760;//独享
    public static int easyRoomFloatScene = 1;// 房型浮层弹框场景值

    public interface HotelFeature {
        int hotelFeatureApartment = 1;
        int hotelFeatureInn = 2;
    }

    /**
     * Scene codes run 0–6; MODIFY_BASIC (6) carries the same note as DETAIL_BASIC (0) but is a
     * separate code.
     */
    public interface RoomDetailScene {
        int DETAIL_BASIC = 0;//基础房型列表（POI详情页、预订中）
        int DETAIL_SUB = 1;//具体房型列表（POI详情页、预订中）
        int COMMENT_LIST = 2;//锚点（POI详情页）
        int MODIFY_SUB = 3;//预订中改订
        int ORDER_INFO = 4;//订单页
        int ORDER_BOOK = 5;//预订页（订单页更改房型）
        int MODIFY_BASIC = 6;//基础房型列表（POI详情页、预订中）
    }
}
