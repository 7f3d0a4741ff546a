/*
 * Defines the string keys shared by the hotel address tables in HotelUrlStaticResource; the maps
 * are keyed on each constant's value, not its name. Lookups are exact and case-sensitive. Key
 * values mix lower-case, upper-case and capitalised text and sometimes differ from the constant
 * name, e.g. HOTEL_PREFERRED is "Hotel_preferred", so callers must pass the constant rather than
 * retype the text. The constants fall into page and RN addresses, the order navigation icons and
 * their _NEW set, and images for coupons, advantages and other hotel screens.
 */
package ctrip.android.hotel.bus;

/**
 * Declares constants only and no methods, so implementing it just brings the names into scope.
 */
public interface StaticUrlKeyNamePairs {
    public static final String HTTP_SCHEME = "http:";
    public static final String SCHEME = "https:";

    /**
     * 临时的图片资源添加 <br/>
     * 底部悬浮点图标
     */
    public static final String USER_ENCOURAGE = "user_encourage";

    /**
     * 图标图片
     */
    public static final String USER_ENCOURAGE_DETAIL = "user_encourage_detail";

    /**
     * Logo
     */
    public static final String USER_ENCOURAGE_LOAD = "user_encourage_load";

    /**
     * 我的酒店
     */
    public static final String MY_HOTEL = "my_hotel";

    /**
     * RN 我的酒店
     */
    public static final String RN_MY_HOTEL = "rn_my_hotel";

    /**
     * Google地图logo图片
     */
    public static final String GOOGLE_LOGO = "google_logo";

    /**
     * 优惠券使用条款
     */
    public static final String COUPON_USAGE = "coupon_usage";

    /**
     * 钟点房默认图
     */
    public static final String HOURLY_ROOM_IMAGE = "hourly_room_image";

    // #region CRN评论 和 抽奖
    /**
     * 点评
     */
    public static final String RN_COMMENT_RESULT = "rn_comment_result";
    /**
     * 抽奖Domain
     */
    public static final String COMMENT_LOTTERY_DOMAIN = "comment_lottery_domain";

    /**
     * 抽奖Schema
     */
    public static final String COMMENT_LOTTERY_SECHEMA = "comment_lottery_sechema";

    /**
     * 分销会员
     */
    public static final String THIRDPARTY_MEMBER = "thirdparty_member";
    // #endregion

    /**
     * 特价酒店
     */
    public static final String SPECIAL_HOTELS = "special_hotels";

    /**
     * 喜欢的酒店
     */
    public static final String MY_FAVORITE_HOTELS = "my_favorite_hotels";

    /**
     * 酒店详情分享-海外
     */
    public static final String SHARE_HOTEL_OVERSEA = "share_hotel_oversea";

    /**
     * 酒店详情分享-国内
     */
    public static final String SHARE_HOTEL_INLAND = "share_hotel_inland";

    /**
     * 分享-用车图片 ipad 单独的介绍页
     */
    public static final String USE_CAR_IMAGE_IPAD = "use_car_image_ipad";

    /**
     * 分享-用车图片
     */
    public static final String USE_CAR_IMAGE = "use_car_image";

    /**
     * 分享-用车
     */
    public static final String USE_CAR = "use_car";


    /********************************
     * START
     * 导航图标
     ********************************/
    /**
     * 预定icon地址
     */
    public static final String ORDER_YUDING = "ORDER_YUDING";
    /**
     * 取消icon地址
     */
    public static final String ORDER_QUXIAO = "ORDER_QUXIAO";
    /**
     * 评论icon地址
     */
    public static final String ORDER_COMMENT = "ORDER_COMMENT";
    /**
     * 早餐icon地址
     */
    public static final String ORDER_ZAOCAN = "ORDER_ZAOCAN";
    /**
     * 房源icon地址
     */
    public static final String ORDER_FANGYUAN = "ORDER_FANGYUAN";
    /**
     * 优惠icon地址
     */
    public static final String ORDER_KUAI = "ORDER_KUAI";
    /**
     * 直连icon地址
     */
    public static final String ORDER_MAPI = "ORDER_MAPI";
    /**
     * 儿童icon地址
     */
    public static final String ORDER_CHILD = "ORDER_CHILD";
    /**
     * 折扣icon地址
     */
    public static final String ORDER_ZHEKOU = "ORDER_ZHEKOU";
    /**
     * 新客激励导航图标地址
     */
    public static final String ORDER_COUPON_ENCOURAGE = "ORDER_COUPON_ENCOURAGE";
    /**
     * C 端话务推广：在线预订 预约
     */
    public static final String ORDER_YUDING_KQ = "ORDER_YUDING_KQ";

    /********************************
     * END
     ********************************/

    /*******************************************
     * START
     * 导航图标_NEW
     ********************************/

    /**
     * 取消icon地址
     */
    public static final String ORDER_QUXIAO_NEW = "ORDER_QUXIAO_NEW";
    /**
     * 评论icon地址
     */
    public static final String ORDER_COMMENT_NEW = "ORDER_COMMENT_NEW";
    /**
     * 早餐icon地址
     */
    public static final String ORDER_ZAOCAN_NEW = "ORDER_ZAOCAN_NEW";

    /**
     * 房源icon地址
     */
    public static final String ORDER_FANGYUAN_NEW = "ORDER_FANGYUAN_NEW";
    /**
     * 优惠icon地址
     */
    public static final String ORDER_KUAI_NEW = "ORDER_KUAI_NEW";
    /**
     * 直连icon地址
     */
    public static final String ORDER_MAPI_NEW = "ORDER_MAPI_NEW";
    /**
     * 儿童icon地址
     */
    public static final String ORDER_CHILD_NEW = "ORDER_CHILD_NEW";
    /**
     * 折扣icon地址
     */
    public static final String ORDER_ZHEKOU_NEW = "ORDER_ZHEKOU_NEW";
    /**
     * 新客激励导航图标地址
     */
    public static final String ORDER_COUPON_ENCOURAGE_NEW = "ORDER_COUPON_ENCOURAGE_NEW";
    /**
     * C 端话务推广：在线预订 预约
     */
    public static final String ORDER_YUDING_KQ_NEW = "ORDER_YUDING_KQ_NEW";

    /**
     * This is the only _NEW key with no matching key in the older icon group. It appears only in
     * the two new tables, not in productUrlMap.
     */
    public static final String ORDER_FACILITIES_NEW = "ORDER_FACILITIES_NEW";
    /********************************
     * END
     ********************************/

    /**
     * 我的订单列表
     */
    public static final String MYCTRIP_ORDER_LIST = "myctrip_order_list";
    /**
     * RN我的订单详情
     */
    public static final String RN_ORDER_DETAIL = "rn_order_detail";
    /**
     * In the production table its value ends with an empty params= query parameter, so the
     * parameter text has to be appended before the path can be opened.
     */
    public static final String RN_NETSTAR = "rn_netstar";
    /**
     * 猜你喜欢
     */
    public static final String HOTEL_PREFERRED = "Hotel_preferred";

    /**
     * 列表页
     */
    public static final String HOTEL_INQUER_SELLING_POINT_KQ = "hotel_list_selling_point_kq";

    /**
     * 旧客统一鼓励
     */
    public static final String SLOGAN_OVEASEA_OLDUSER = "slogan_oversea_olduser";

    /**
     * 新客统一鼓励
     */
    public static final String SLOGAN_OVEASEA_NEWUSER = "slogan_oversea_newuser";

    /**
     * 新客统一鼓励-详情页
     */
    public static final String SLOGAN_OVEASEA_DETAIL = "slogan_oversea_detail";

    //首页推荐
    public static final String ADVANTAGE_MAIN_1 = "hotel_advantage_main_1";
    /**
     * Values run from hotel_advantage_main_1 to hotel_advantage_main_9 in step with the constant
     * names, and each maps to the image file carrying the same digit.
     */
    public static final String ADVANTAGE_MAIN_2 = "hotel_advantage_main_2";
    public static final String ADVANTAGE_MAIN_3 = "hotel_advantage_main_3";
    public static final String ADVANTAGE_MAIN_4 = "hotel_advantage_main_4";
    public static final String ADVANTAGE_MAIN_5 = "hotel_advantage_main_5";
    public static final String ADVANTAGE_MAIN_6 = "hotel_advantage_main_6";
    public static final String ADVANTAGE_MAIN_7 = "hotel_advantage_main_7";
    public static final String ADVANTAGE_MAIN_8 = "hotel_advantage_main_8";
    public static final String ADVANTAGE_MAIN_9 = "hotel_advantage_main_9";

    //默认图
    public static final String PRODUCT_DEFAULT_IMG = "x_product_default_img";
    //酒店Tip
    public static final String HOTEL_TIP_IMAGE = "hotel_tip_image";
    //免费券
    public static final String HOTEL_COUPON_RECEIVED = "hotel_coupon_received";
    // 新客优惠券图标
    public static final String HOTEL_LIST_NEW_CLIENT_COUPON = "hotel_list_new_client_coupon";
    public static final String HOTEL_LIST_NEW_CLIENT_COUPON_SEPRATOR = "hotel_list_new_client_coupon_seprator";
    //亲子场景图片
    public static final String HOTEL_TRAVEL_PARENTING_SCENES_IMAGE = "hotel_travel_parenting_scenes_img";
    //亲子攻略
    public static final String HOTEL_TRAVEL_PARENTING_SCENES_GUIDE_IMAGE = "hotel_travel_parenting_scenes_guide_img";

    //砍
    public static final String HOTEL_COUPON_KAN = "coupon_kan";
    /**
     * The coupon badge keys share the coupon_ prefix. HOTEL_COUPON_KAN's value is coupon_kan, even
     * though its image file is coupon_bargain.png.
     */
    public static final String HOTEL_COUPON_DI = "coupon_di";
    public static final String HOTEL_COUPON_FAN = "coupon_fan";
    public static final String HOTEL_COUPON_HUI = "coupon_hui";
    public static final String HOTEL_COUPON_LI = "coupon_li";
    //礼盒
    public static final String HOTEL_COUPON_LIHE = "coupon_lihe";
    //券
    public static final String HOTEL_COUPON_QUAN = "coupon_quan";
    //赠
    public static final String HOTEL_COUPON_ZENG = "coupon_zeng";
    //优惠券背景
    public static final String HOTEL_COUPON_BACKGROUND = "hotel_order_sectionheader_gradient_bg";

    // 新版订单详情的icon资源key：出行保险、额外服务、旗舰店
    public static final String ORDER_INSURANCE_TITLE_ICON = "chuxin";//出行保险
    /**
     * Key strings in this group are bare words equal to the image file names, unlike the
     * descriptive snake_case keys used elsewhere. Changing one changes the lookup key, not the
     * file.
     */
    public static final String ORDER_OPTIONAL_COUPON_ICON = "tejiaoyouhui";//额外服务、特惠优惠
    public static final String ORDER_OPTIONAL_WANLE_ICON = "wangle";//额外服务、玩乐
    public static final String ORDER_FLAGSHIP_TITLE_ICON = "accor";//旗舰图标

    //酒店名前的 wow 图标
    public static final String WOW_ICON_BEFORE_HOTEL_NAME = "wow_icon_before_hotel_name";//海外

    /**
     * The key string adds _inland to the oversea key above, so both entries sit side by side in
     * the same map without colliding.
     */
    public static final String WOW_ICON_BEFORE_HOTEL_NAME_INLAND = "wow_icon_before_hotel_name_inland";//国内

    //亲子标
    public static final String FAMILY_BEFORE_ROOM_NAME = "hotel_detail_family_before_room_name";

    //上传视频背景图
    public static final String EBOOKING_UPLOAD_VIDEO_BG_URL = "ebooling_upload_video_bg_url";

    //我的收藏 --我喜欢的酒店（RN）
    public static final String MY_FAVORITE_HOTELS_RN = "my_favorite_hotels_rn";

    //酒店视频弹幕
    public static final String HOTEL_VIDEO_BARRAGE = "HOTEL_VIDEO_BARRAGE";
}
