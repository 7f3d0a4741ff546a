/*
 * Gathers string keys and two scheme prefixes as constants of an interface, so every field is
 * implicitly public static final and the explicit modifiers on some lines change nothing. String
 * comparison sees the values, and it is case-sensitive. Most values are lowercase, the ORDER_
 * groups and HOTEL_VIDEO_BARRAGE are uppercase, and HOTEL_PREFERRED starts with a capital H. No
 * two fields share a value.
 */
package ctrip.android.hotel.dispatch.url;

/**
 * 轻量酒店对外提供的静态URL汇总
 */
public interface StaticUrlKeyNamePairs {

    /**
     * Both scheme values end at the colon with no "//", so anything joined directly after them
     * needs the slashes added.
     */
    String SCHEME = "https:";
    String HTTP_SCHEME = "http:";

    String WOW_ICON_BEFORE_HOTEL_NAME = "wow_icon_before_hotel_name";
    String WOW_ICON_BEFORE_HOTEL_NAME_INLAND = "wow_icon_before_hotel_name_inland";
    String SPECIAL_HOTELS = "special_hotels";
    public static final String RN_MY_HOTEL = "rn_my_hotel";
    public static final String RN_COMMENT_RESULT = "rn_comment_result";
    public static final String RN_ORDER_DETAIL = "rn_order_detail";
    public static final String MY_HOTEL = "my_hotel";
    public static final String RN_NETSTAR = "rn_netstar";
    String SHARE_HOTEL_INLAND = "share_hotel_inland";
    String SHARE_HOTEL_OVERSEA = "share_hotel_oversea";
    String USE_CAR = "use_car";

    String USE_CAR_IMAGE = "use_car_image";
    String USE_CAR_IMAGE_IPAD = "use_car_image_ipad";

    String HOURLY_ROOM_IMAGE = "hourly_room_image";

    String MY_FAVORITE_HOTELS = "my_favorite_hotels";
    String MY_FAVORITE_HOTELS_RN = "my_favorite_hotels_rn";//不改原有字段对外使用，新增字段->rn使用
    String THIRDPARTY_MEMBER = "thirdparty_member";

    String COUPON_USAGE = "coupon_usage";

    /**
     * The value reads hotel_list_selling_point_kq, not the INQUER wording of the field name; only
     * the value takes part in a comparison.
     */
    String HOTEL_INQUER_SELLING_POINT_KQ = "hotel_list_selling_point_kq";

    //新客券组件
    String HOTEL_LIST_NEW_CLIENT_COUPON = "hotel_list_new_client_coupon";
    /**
     * The value is spelled "seprator", so a string built with "separator" will not equal it.
     */
    String HOTEL_LIST_NEW_CLIENT_COUPON_SEPRATOR = "hotel_list_new_client_coupon_seprator";

    //金融卡过来的权益券
    String HOTEL_COUPON_RECEIVED = "hotel_coupon_received";
    /**
     * These two values lack the hotel_ prefix that the value of HOTEL_COUPON_RECEIVED has.
     */
    String HOTEL_COUPON_KAN = "coupon_kan";
    String HOTEL_COUPON_LIHE = "coupon_lihe";
    String HOTEL_COUPON_BACKGROUND = "hotel_order_sectionheader_gradient_bg";
    String ORDER_FLAGSHIP_TITLE_ICON = "accor"; //首卓打款酒店标识
    String ORDER_INSURANCE_TITLE_ICON = "chuxin"; //出行无忧打款酒店标识
    String ORDER_OPTIONAL_WANLE_ICON = "wangle";
    String ORDER_OPTIONAL_COUPON_ICON = "tejiaoyouhui";
    //榜单
    String HOTEL_BOARD_BGBLUE = "hotel_board_bgblue";
    String HOTEL_BOARD_BGBLUE2P = "hotel_board_bgblue@2p";
    String HOTEL_BOARD_BGBLUEGREEN = "hotel_board_bgbluegreen";
    String HOTEL_BOARD_BGGREEN = "hotel_board_bggreen";
    String HOTEL_BOARD_BGRED = "hotel_board_bgred";
    String HOTEL_BOARD_BGRED2P = "hotel_board_bgred@2p";
    String HOTEL_BOARD_OFFICIAL1P_BLACK = "hotel_board_official1p_black";
    String HOTEL_BOARD_OFFICIAL2P_BLACK = "hotel_board_official2p_black";
    String HOTEL_BOARD_OFFICIAL2P_BLUE = "hotel_board_official2p_blue";
    String HOTEL_BOARD_OFFICIAL3P_BLACK = "hotel_board_official3p_black";
    String HOTEL_BOARD_OFFICIAL3P_BLUE = "hotel_board_official3p_blue";
    String HOTEL_BOARD_UNOFFICIAL1P_PINK = "hotel_board_unofficial1p_pink";
    String HOTEL_BOARD_GRAIN = "hotel_board_grain@3x";
    String HOTEL_BOARD_LOGO = "hotel_board_logo@3x";

    //金卡会员标签
    String HOTEL_PREFERRED = "Hotel_preferred";

    String HOTEL_TIP_IMAGE = "hotel_tip_image";

    //NEW 首图contentKey
    String ORDER_ZHEKOU_NEW         = "ORDER_ZHEKOU_NEW";
    /**
     * Together with ORDER_ZHEKOU_NEW these make eleven _NEW keys. ORDER_FACILITIES_NEW has no
     * plain counterpart, and ORDER_YUDING has no _NEW one, so the two sets do not pair one-to-one.
     */
    String ORDER_MAPI_NEW           = "ORDER_MAPI_NEW";
    String ORDER_YUDING_KQ_NEW      = "ORDER_YUDING_KQ_NEW";
    String ORDER_ZAOCAN_NEW         = "ORDER_ZAOCAN_NEW";
    String ORDER_KUAI_NEW           = "ORDER_KUAI_NEW";
    String ORDER_FACILITIES_NEW     = "ORDER_FACILITIES_NEW";
    String ORDER_CHILD_NEW          = "ORDER_CHILD_NEW";
    String ORDER_COMMENT_NEW        = "ORDER_COMMENT_NEW";
    String ORDER_COUPON_ENCOURAGE_NEW = "ORDER_COUPON_ENCOURAGE_NEW";
    String ORDER_FANGYUAN_NEW       = "ORDER_FANGYUAN_NEW";
    String ORDER_QUXIAO_NEW         = "ORDER_QUXIAO_NEW";

    String COMMENT_LOTTERY_DOMAIN = "comment_lottery_domain";
    /**
     * The value keeps the same "sechema" spelling as the field name.
     */
    String COMMENT_LOTTERY_SECHEMA = "comment_lottery_sechema";

    /**
     * The eleven plain ORDER_ keys use their own field names as values, as the _NEW keys do.
     */
    String ORDER_YUDING = "ORDER_YUDING";
    String ORDER_MAPI = "ORDER_MAPI";
    String ORDER_YUDING_KQ = "ORDER_YUDING_KQ";//国际订单已取消/排队的时候，确认弹框标题使用新的首图
    String ORDER_ZAOCAN = "ORDER_ZAOCAN";
    String ORDER_KUAI = "ORDER_KUAI";
    String ORDER_CHILD = "ORDER_CHILD";
    String ORDER_COMMENT = "ORDER_COMMENT";
    String ORDER_COUPON_ENCOURAGE = "ORDER_COUPON_ENCOURAGE";
    String ORDER_FANGYUAN = "ORDER_FANGYUAN";
    String ORDER_ZHEKOU = "ORDER_ZHEKOU";
    String ORDER_QUXIAO = "ORDER_QUXIAO";

    String USER_ENCOURAGE = "user_encourage"; //鼓励+音乐调起的webview使用
    //鼓励+落地页
    String USER_ENCOURAGE_LOAD = "user_encourage_load";
    //评价激励组件的标题图
    String USER_ENCOURAGE_DETAIL = "user_encourage_detail";

    String GOOGLE_LOGO = "google_logo";

    String MYCTRIP_ORDER_LIST="myctrip_order_list";

    /**
     * The value reads "ebooling", not the "EBOOKING" of the field name.
     */
    String EBOOKING_UPLOAD_VIDEO_BG_URL="ebooling_upload_video_bg_url";

    //播放次数弹幕数据
    String HOTEL_VIDEO_BARRAGE="HOTEL_VIDEO_BARRAGE";
    //产品默认图
    String PRODUCT_DEFAULT_IMG="x_product_default_img";

    String HOTEL_TRAVEL_PARENTING_SCENES_IMAGE="hotel_travel_parenting_scenes_img";
    String HOTEL_TRAVEL_PARENTING_SCENES_GUIDE_IMAGE = "hotel_travel_parenting_scenes_guide_img";
    String FAMILY_BEFORE_ROOM_NAME = "hotel_detail_family_before_room_name";

    /**
     * All three SLOGAN values are spelled "oversea", unlike the OVEASEA in their field names.
     */
    String SLOGAN_OVEASEA_DETAIL="slogan_oversea_detail";

    String SLOGAN_OVEASEA_NEWUSER="slogan_oversea_newuser";

    String SLOGAN_OVEASEA_OLDUSER="slogan_oversea_olduser";

    /**
     * The nine numbered keys share the form hotel_advantage_main_N for N from 1 to 9, so a key
     * built from a number outside that range matches none of them.
     */
    String ADVANTAGE_MAIN_1 = "hotel_advantage_main_1";
    String ADVANTAGE_MAIN_2 = "hotel_advantage_main_2";
    String ADVANTAGE_MAIN_3 = "hotel_advantage_main_3";
    String ADVANTAGE_MAIN_4 = "hotel_advantage_main_4";
    String ADVANTAGE_MAIN_5 = "hotel_advantage_main_5";
    String ADVANTAGE_MAIN_6 = "hotel_advantage_main_6";
    String ADVANTAGE_MAIN_7 = "hotel_advantage_main_7";
    String ADVANTAGE_MAIN_8 = "hotel_advantage_main_8";
    String ADVANTAGE_MAIN_9 = "hotel_advantage_main_9";
}
