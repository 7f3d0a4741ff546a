/*
 * Holds string constants only, with no behaviour; as interface fields they are implicitly public,
 * static and final, read as StaticUrlKeyNamePairs.NAME or through any implementing class. Most
 * values are lowercase keys, one run of ORDER_ values repeats the constant names in uppercase, and
 * SCHEME and HTTP_SCHEME hold a scheme that ends in a colon with no slashes, so "//" must follow
 * them before a host. Each value is a compile-time constant that Java copies into every class
 * reading it, so changing one needs those classes recompiled.
 */
package ctrip.android.hotel.route.openurl;

public interface StaticUrlKeyNamePairs {

    String ADVANTAGE_MAIN_1 = "hotel_advantage_main_1";
    String ADVANTAGE_MAIN_2 = "hotel_advantage_main_2";
    String ADVANTAGE_MAIN_3 = "hotel_advantage_main_3";
    String ADVANTAGE_MAIN_4 = "hotel_advantage_main_4";
    String ADVANTAGE_MAIN_5 = "hotel_advantage_main_5";
    String ADVANTAGE_MAIN_6 = "hotel_advantage_main_6";
    String ADVANTAGE_MAIN_7 = "hotel_advantage_main_7";
    String ADVANTAGE_MAIN_8 = "hotel_advantage_main_8";
    String ADVANTAGE_MAIN_9 = "hotel_advantage_main_9";

    String HOTEL_BOARD_UNOFFICIAL1P_PINK = "hotel_board_unofficial1p_pink";
    String HOTEL_BOARD_OFFICIAL2P_BLUE = "hotel_board_official2p_blue";
    String HOTEL_BOARD_OFFICIAL3P_BLUE = "hotel_board_official3p_blue";
    String HOTEL_BOARD_OFFICIAL1P_BLACK = "hotel_board_official1p_black";
    String HOTEL_BOARD_OFFICIAL2P_BLACK = "hotel_board_official2p_black";
    String HOTEL_BOARD_OFFICIAL3P_BLACK = "hotel_board_official3p_black";
    //背景透蓝
    String HOTEL_BOARD_BGBLUE = "hotel_board_bgblue";
    //背景透红
    String HOTEL_BOARD_BGRED = "hotel_board_bgred";
    //背景蓝绿渐变
    String HOTEL_BOARD_BGBLUEGREEN = "hotel_board_bgbluegreen";
    //背景绿
    String HOTEL_BOARD_BGGREEN = "hotel_board_bggreen";
    //logo
    String HOTEL_BOARD_LOGO = "hotel_board_logo@3x";
    //底部颗粒
    String HOTEL_BOARD_GRAIN = "hotel_board_grain@3x";
    //背景2p蓝色
    String HOTEL_BOARD_BGBLUE2P = "hotel_board_bgblue@2p";
    //背景2p红色
    String HOTEL_BOARD_BGRED2P = "hotel_board_bgred@2p";


    /**
     * The value need not follow the constant name: this coupon key starts with hotel_order_ rather
     * than hotel_coupon_.
     */
    String HOTEL_COUPON_BACKGROUND = "hotel_order_sectionheader_gradient_bg";
    String HOTEL_COUPON_KAN = "coupon_kan";
    String HOTEL_COUPON_LIHE = "coupon_lihe";


    String HOTEL_COUPON_RECEIVED = "hotel_coupon_received";

    //谷歌图标
    String GOOGLE_LOGO = "google_logo";
    String HOTEL_LIST_NEW_CLIENT_COUPON = "hotel_list_new_client_coupon";
    String HOTEL_LIST_NEW_CLIENT_COUPON_SEPRATOR = "hotel_list_new_client_coupon_seprator";
    String HOTEL_DETAIL_SEARCH_ROOM_LOST_NETWORK = "hotel_detail_search_room_lost_network";

    /**
     * This value starts with an uppercase H, and String comparison is case-sensitive, so it does
     * not equal "hotel_preferred".
     */
    String HOTEL_PREFERRED = "Hotel_preferred";
    String HOTEL_TIP_IMAGE = "hotel_tip_image";

    //酒店场景图
    String HOTEL_TRAVEL_PARENTING_SCENES_IMAGE = "hotel_travel_parenting_scenes_img";

    //酒店场景引导图
    String HOTEL_TRAVEL_PARENTING_SCENES_GUIDE_IMAGE =
            "hotel_travel_parenting_scenes_guide_img";
    //无图房型
    String HOTEL_DETAIL_ROOM_NO_PIC_180_180 = "hotel_detail_room_no_pic_180_180";

    //无图房型
    String HOTEL_DETAIL_ROOM_NO_PIC_180_320 = "hotel_detail_room_no_pic_180_320";

    //无图房型
    String HOTEL_DETAIL_ROOM_NO_PIC_320_180 = "hotel_detail_room_no_pic_320_180";
    //无图房型
    String HOTEL_DETAIL_ROOM_NO_PIC_343_180 =
            "hotel_detail_room_no_pic_343_180";
    //无图房型
    String HOTEL_DETAIL_ROOM_NO_PIC_720_180 =
            "hotel_detail_room_no_pic_720_180";
    String FAMILY_BEFORE_ROOM_NAME = "hotel_detail_family_before_room_name";
    String MY_HOTEL = "my_hotel";
    String USER_ENCOURAGE = "user_encourage";
    String USER_ENCOURAGE_LOAD = "user_encourage_load";
    String USER_ENCOURAGE_DETAIL = "user_encourage_detail";


    //商品默认
    String PRODUCT_DEFAULT_IMG = "x_product_default_img";

    String USE_CAR_IMAGE = "use_car_image";

    String USE_CAR = "use_car";

    String USE_CAR_IMAGE_IPAD = "use_car_image_ipad";
    String HOTEL_INQUER_SELLING_POINT_KQ = "hotel_list_selling_point_kq";
    String WOW_ICON_BEFORE_HOTEL_NAME_INLAND = "wow_icon_before_hotel_name_inland";
    String WOW_ICON_BEFORE_HOTEL_NAME = "wow_icon_before_hotel_name";
    /**
     * This value, like those of the three ORDER_ icon keys below, shares no words with its
     * constant name, so search for the value string when tracing where a key is used.
     */
    String ORDER_INSURANCE_TITLE_ICON = "chuxin";

    String COUPON_USAGE = "coupon_usage";
    String MYCTRIP_ORDER_LIST = "myctrip_order_list";
    String RN_MY_HOTEL = "rn_my_hotel";
    //旗舰店
    String ORDER_FLAGSHIP_TITLE_ICON = "accor";
    //特价优惠
    String ORDER_OPTIONAL_COUPON_ICON = "tejiaoyouhui";
    //玩乐
    String ORDER_OPTIONAL_WANLE_ICON = "wangle";

    /**
     * From here to ORDER_MODIFY_OLD_DESC each value repeats its constant name exactly, in
     * uppercase.
     */
    String ORDER_ZHEKOU = "ORDER_ZHEKOU";
    String ORDER_YUDING = "ORDER_YUDING";
    String ORDER_CHILD = "ORDER_CHILD";
    String ORDER_QUXIAO = "ORDER_QUXIAO";
    String ORDER_KUAI = "ORDER_KUAI";
    String ORDER_MAPI = "ORDER_MAPI";
    String ORDER_COMMENT = "ORDER_COMMENT";
    String ORDER_COUPON_ENCOURAGE = "ORDER_COUPON_ENCOURAGE";

    /**
     * Each _NEW key is a separate string from its counterpart without the suffix, and some, such
     * as ORDER_FACILITIES_NEW, have no such counterpart.
     */
    String ORDER_ZHEKOU_NEW = "ORDER_ZHEKOU_NEW";
    String ORDER_YUDING_KQ = "ORDER_YUDING_KQ";
    String ORDER_YUDING_KQ_NEW = "ORDER_YUDING_KQ_NEW";
    String ORDER_ZAOCAN = "ORDER_ZAOCAN";
    String ORDER_ZAOCAN_NEW = "ORDER_ZAOCAN_NEW";
    String ORDER_FACILITIES_NEW = "ORDER_FACILITIES_NEW";
    String ORDER_FANGYUAN = "ORDER_FANGYUAN";
    String ORDER_FANGYUAN_NEW = "ORDER_FANGYUAN_NEW";
    String ORDER_CHILD_NEW = "ORDER_CHILD_NEW";
    String ORDER_QUXIAO_NEW = "ORDER_QUXIAO_NEW";
    String ORDER_KUAI_NEW = "ORDER_KUAI_NEW";
    String ORDER_MAPI_NEW = "ORDER_MAPI_NEW";

    String ORDER_MODIFY_WATN = "ORDER_MODIFY_WATN";

    String ORDER_COMMENT_NEW = "ORDER_COMMENT_NEW";

    String ORDER_COUPON_ENCOURAGE_NEW = "ORDER_COUPON_ENCOURAGE_NEW";

    String ORDER_MODIFY_OLD_DESC = "ORDER_MODIFY_OLD_DESC";

    String SLOGAN_OVEASEA_NEWUSER = "slogan_oversea_newuser";

    String SLOGAN_OVEASEA_DETAIL = "slogan_oversea_detail";

    String SLOGAN_OVEASEA_OLDUSER = "slogan_oversea_olduser";

    /**
     * MY_FAVORITE_HOTELS and MY_FAVORITE_HOTELS_RN are distinct keys, as are MY_HOTEL and
     * RN_MY_HOTEL above.
     */
    String MY_FAVORITE_HOTELS = "my_favorite_hotels";

    String MY_FAVORITE_HOTELS_RN = "my_favorite_hotels_rn";

    String SPECIAL_HOTELS = "special_hotels";

    String RN_ORDER_DETAIL = "rn_order_detail";

    String THIRDPARTY_MEMBER = "thirdparty_member";
    String COMMENT_LOTTERY_DOMAIN = "comment_lottery_domain";
    String COMMENT_LOTTERY_SECHEMA = "comment_lottery_sechema";

    String HOURLY_ROOM_IMAGE = "hourly_room_image";

    String EBOOKING_UPLOAD_VIDEO_BG_URL = "ebooling_upload_video_bg_url";

    String RN_COMMENT_RESULT = "rn_comment_result";

    String RN_NETSTAR = "rn_netstar";

    //弹幕
    String HOTEL_VIDEO_BARRAGE = "HOTEL_VIDEO_BARRAGE";

    //https scheme
    String SCHEME = "https:";

    //http scheme
    String HTTP_SCHEME = "http:";

    /**
     * The two share keys differ only in their inland or oversea ending, matching the constant
     * names.
     */
    String SHARE_HOTEL_INLAND = "share_hotel_inland";
    String SHARE_HOTEL_OVERSEA = "share_hotel_oversea";
}
