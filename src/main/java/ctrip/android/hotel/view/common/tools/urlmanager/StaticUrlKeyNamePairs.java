/*
 * Holds string constants: two URL scheme prefixes and many short keys, grouped under the Chinese
 * comments above each group. As interface fields they are implicitly public, static and final, so
 * callers read them as StaticUrlKeyNamePairs.NAME or by implementing the interface. There are no
 * methods and no state. Each value is a fixed key that other code passes around, so changing a
 * value changes what every user of that constant sends or looks up.
 */
package ctrip.android.hotel.view.common.tools.urlmanager;

public interface StaticUrlKeyNamePairs {

    String SCHEME = "https:";
    String HTTP_SCHEME = "http:";

    //WOW图标 before hotel name
    String WOW_ICON_BEFORE_HOTEL_NAME = "wow_icon_before_hotel_name";
    /**
     * The inland variant differs only by the _inland suffix, so the two keys are distinct strings.
     */
    String WOW_ICON_BEFORE_HOTEL_NAME_INLAND = "wow_icon_before_hotel_name_inland";

    //小贴士相关图片
    String HOTEL_TIP_IMAGE = "hotel_tip_image";

    //推荐理由 1-9
    String ADVANTAGE_MAIN_1 = "hotel_advantage_main_1";
    /**
     * These lines repeat the same prefix with the digits 2 to 9, so the numbered keys run from
     * hotel_advantage_main_1 through hotel_advantage_main_9, with no 0 or 10.
     */
    String ADVANTAGE_MAIN_2 = "hotel_advantage_main_2";
    String ADVANTAGE_MAIN_3 = "hotel_advantage_main_3";
    String ADVANTAGE_MAIN_4 = "hotel_advantage_main_4";
    String ADVANTAGE_MAIN_5 = "hotel_advantage_main_5";
    String ADVANTAGE_MAIN_6 = "hotel_advantage_main_6";
    String ADVANTAGE_MAIN_7 = "hotel_advantage_main_7";
    String ADVANTAGE_MAIN_8 = "hotel_advantage_main_8";
    String ADVANTAGE_MAIN_9 = "hotel_advantage_main_9";

    //Google地图logo
    String GOOGLE_LOGO = "google_logo";

    //第三方会员
    String THIRDPARTY_MEMBER = "thirdparty_member";

    //列表卖点
    String HOTEL_INQUER_SELLING_POINT_KQ = "hotel_list_selling_point_kq";

    //优惠券使用规则
    String COUPON_USAGE = "coupon_usage";

    //保障标识图
    String SLOGAN_OVEASEA_NEWUSER = "slogan_oversea_newuser";
    String SLOGAN_OVEASEA_OLDUSER = "slogan_oversea_olduser";
    //订单详情 保障
    String SLOGAN_OVEASEA_DETAIL = "slogan_oversea_detail";

    /**
     * 优选标识
     */
    String HOTEL_PREFERRED = "Hotel_preferred";

    //新客立减标识
    String HOTEL_LIST_NEW_CLIENT_COUPON = "hotel_list_new_client_coupon";
    String HOTEL_LIST_NEW_CLIENT_COUPON_SEPRATOR = "hotel_list_new_client_coupon_seprator";

    /**
     * 优惠券相关
     */
    String HOTEL_COUPON_HUI = "coupon_hui";

    String HOTEL_COUPON_KAN = "coupon_kan";

    String HOTEL_COUPON_DI = "coupon_di";

    String HOTEL_COUPON_LIHE = "coupon_lihe";

    String HOTEL_COUPON_QUAN = "coupon_quan";

    String HOTEL_COUPON_LI = "coupon_li";

    String HOTEL_COUPON_FAN = "coupon_fan";

    String HOTEL_COUPON_ZENG = "coupon_zeng";

    /**
     * Unlike its neighbours, this value lacks the coupon_ prefix, so a search on that prefix
     * misses it.
     */
    String HOTEL_COUPON_BACKGROUND = "hotel_order_sectionheader_gradient_bg";

    String HOTEL_COUPON_RECEIVED = "hotel_coupon_received";

    //分时房图片
    String HOURLY_ROOM_IMAGE = "hourly_room_image";

    //用车图片
    String USE_CAR_IMAGE = "use_car_image";
    String USE_CAR_IMAGE_IPAD = "use_car_image_ipad";

    //用车
    String USE_CAR = "use_car";

    //用户鼓励
    String USER_ENCOURAGE = "user_encourage";
    String USER_ENCOURAGE_DETAIL = "user_encourage_detail";
    String USER_ENCOURAGE_LOAD = "user_encourage_load";

    // 评价抽奖
    String COMMENT_LOTTERY_SECHEMA = "comment_lottery_sechema";
    String COMMENT_LOTTERY_DOMAIN = "comment_lottery_domain";

    //我的订单
    String MYCTRIP_ORDER_LIST = "myctrip_order_list";

    //特价房
    String SPECIAL_HOTELS = "special_hotels";

    //我的酒店
    String MY_HOTEL = "my_hotel";

    //我的收藏-RN
    String MY_FAVORITE_HOTELS_RN = "my_favorite_hotels_rn";
    //我的收藏
    String MY_FAVORITE_HOTELS = "my_favorite_hotels";

    //RN酒店
    String RN_MY_HOTEL = "rn_my_hotel";
    String RN_NETSTAR = "rn_netstar";
    String RN_ORDER_DETAIL = "rn_order_detail";

    //分享
    String SHARE_HOTEL_INLAND = "share_hotel_inland";
    String SHARE_HOTEL_OVERSEA = "share_hotel_oversea";

    /**
     * These four values do not echo their constant names, so matching code must use the lowercase
     * strings themselves.
     */
    String ORDER_FLAGSHIP_TITLE_ICON = "accor";
    String ORDER_INSURANCE_TITLE_ICON = "chuxin";
    String ORDER_OPTIONAL_COUPON_ICON = "tejiaoyouhui";
    String ORDER_OPTIONAL_WANLE_ICON = "wangle";
    /**
     * From here through ORDER_COMMENT each value equals its constant name in uppercase, and each
     * _NEW key and its plain twin are distinct strings.
     */
    String ORDER_ZHEKOU_NEW = "ORDER_ZHEKOU_NEW";
    String ORDER_ZHEKOU = "ORDER_ZHEKOU";
    String ORDER_ZAOCAN_NEW = "ORDER_ZAOCAN_NEW";
    String ORDER_ZAOCAN = "ORDER_ZAOCAN";
    String ORDER_COUPON_ENCOURAGE_NEW = "ORDER_COUPON_ENCOURAGE_NEW";

    String ORDER_COUPON_ENCOURAGE = "ORDER_COUPON_ENCOURAGE";

    String ORDER_FACILITIES_NEW = "ORDER_FACILITIES_NEW";
    String ORDER_QUXIAO_NEW = "ORDER_QUXIAO_NEW";
    String ORDER_QUXIAO = "ORDER_QUXIAO";
    String ORDER_YUDING_KQ_NEW = "ORDER_YUDING_KQ_NEW";
    String ORDER_YUDING_KQ = "ORDER_YUDING_KQ";
    String ORDER_CHILD_NEW = "ORDER_CHILD_NEW";
    String ORDER_CHILD = "ORDER_CHILD";
    String ORDER_MAPI_NEW = "ORDER_MAPI_NEW";
    String ORDER_MAPI = "ORDER_MAPI";
    String ORDER_FANGYUAN_NEW = "ORDER_FANGYUAN_NEW";
    String ORDER_FANGYUAN = "ORDER_FANGYUAN";
    String ORDER_KUAI_NEW = "ORDER_KUAI_NEW";
    String ORDER_KUAI = "ORDER_KUAI";
    String ORDER_YUDING = "ORDER_YUDING";
    String ORDER_COMMENT_NEW = "ORDER_COMMENT_NEW";
    String ORDER_COMMENT = "ORDER_COMMENT";
    /**
     * 原图兜底图
     */
    String PRODUCT_DEFAULT_IMG = "x_product_default_img";
    //eBooking视频背景图的URL
    String EBOOKING_UPLOAD_VIDEO_BG_URL="ebooling_upload_video_bg_url";

}
