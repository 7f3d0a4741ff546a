/*
 * Holds fixed, in-code tables of image, web-page and React Native module addresses for the hotel
 * screens. The tables are keyed by the string constants of StaticUrlKeyNamePairs. Six static
 * HashMaps are filled once, by the static initializer at the end of the class, when the class is
 * first initialized, and each init method writes to exactly one map. The production map carries
 * the long list of entries, the test, UAT and special maps hold only a few keys each, and the two
 * "new" maps hold a second set of order navigation icons. Callers reach the tables only through
 * the getters, which hand out the maps themselves, so every caller shares one mutable state.
 */
package ctrip.android.hotel.bus;

import java.util.HashMap;
import java.util.Map;

/**
 * 此类为酒店频道提供中间层字符串
 *
 */
public final class HotelUrlStaticResource {
    /**
     * Main production table. Values are declared as Object, but every value put here is a String,
     * so readers must cast. The 50 is only an initial capacity: HashMap rounds it up to a
     * 64-bucket table and resizes once it holds more than 48 entries, which initProductUrls goes
     * past.
     */
    private static final Map<String, Object> productUrlMap = new HashMap<String, Object>(50);
    /**
     * Test-environment table with six keys, filled by initFatUrls; most of its values point at
     * test hosts for keys that also appear in the production table.
     */
    private static final Map<String, Object> fatUrlMap = new HashMap<String, Object>(10);
    /**
     * UAT table with two keys, filled by initUatUrls.
     */
    private static final Map<String, Object> uatUrlMap = new HashMap<String, Object>(10);
    /**
     * Special table with the same two keys as the UAT table, filled by initSpecialUrls.
     */
    private static final Map<String, Object> specialUrlMap = new HashMap<String, Object>(10);

    // 增加新版本图片资源
    private static final Map<String, Object> productUrlNewMap = new HashMap<String, Object>(50);
    /**
     * Test counterpart of productUrlNewMap; initFatNewUrls puts the same eleven key-value pairs
     * into it as initProductNewUrls puts into the production new map.
     */
    private static final Map<String, Object> fatUrlNewMap = new HashMap<String, Object>(50);


    // 正式地址（针对产品上新）
    private static void initProductNewUrls() {
        // 产品准备的标识资源
        productUrlNewMap.put(StaticUrlKeyNamePairs.ORDER_KUAI_NEW, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_kuai_new.png");
        // Every _NEW key except ORDER_FACILITIES_NEW maps to its older counterpart's file name
        // with a _new suffix. For example, ORDER_ZAOCAN gives hotel_icon_zaocan.png and
        // ORDER_ZAOCAN_NEW gives hotel_icon_zaocan_new.png. ORDER_FACILITIES_NEW has no older key
        // in the production table.
        productUrlNewMap.put(StaticUrlKeyNamePairs.ORDER_FANGYUAN_NEW, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_fangyuan_new.png");
        productUrlNewMap.put(StaticUrlKeyNamePairs.ORDER_ZAOCAN_NEW, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_zaocan_new.png");
        productUrlNewMap.put(StaticUrlKeyNamePairs.ORDER_COMMENT_NEW, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/DP-stars_new.png");
        productUrlNewMap.put(StaticUrlKeyNamePairs.ORDER_QUXIAO_NEW, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_quxiao_new.png");
        productUrlNewMap.put(StaticUrlKeyNamePairs.ORDER_MAPI_NEW, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_mapi_new.png");
        productUrlNewMap.put(StaticUrlKeyNamePairs.ORDER_FACILITIES_NEW, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_facility_new.png");
        productUrlNewMap.put(StaticUrlKeyNamePairs.ORDER_CHILD_NEW, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_child_new.png");
        productUrlNewMap.put(StaticUrlKeyNamePairs.ORDER_ZHEKOU_NEW, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_zhekou_new.png");
        productUrlNewMap.put(StaticUrlKeyNamePairs.ORDER_COUPON_ENCOURAGE_NEW, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_coupon_encourage_new.png");
        productUrlNewMap.put(StaticUrlKeyNamePairs.ORDER_YUDING_KQ_NEW, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_yuding_kq_new.png");

    }

    // 测试地址（针对产品上新）
    private static void initFatNewUrls() {
        // 产品准备的标识资源
        fatUrlNewMap.put(StaticUrlKeyNamePairs.ORDER_KUAI_NEW, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_kuai_new.png");
        // These are the same production-host addresses as the production new table, so reading
        // from either new map gives the same image for a key.
        fatUrlNewMap.put(StaticUrlKeyNamePairs.ORDER_FANGYUAN_NEW, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_fangyuan_new.png");
        fatUrlNewMap.put(StaticUrlKeyNamePairs.ORDER_ZAOCAN_NEW, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_zaocan_new.png");
        fatUrlNewMap.put(StaticUrlKeyNamePairs.ORDER_COMMENT_NEW, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/DP-stars_new.png");
        fatUrlNewMap.put(StaticUrlKeyNamePairs.ORDER_QUXIAO_NEW, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_quxiao_new.png");
        fatUrlNewMap.put(StaticUrlKeyNamePairs.ORDER_MAPI_NEW, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_mapi_new.png");
        fatUrlNewMap.put(StaticUrlKeyNamePairs.ORDER_FACILITIES_NEW, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_facility_new.png");
        fatUrlNewMap.put(StaticUrlKeyNamePairs.ORDER_CHILD_NEW, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_child_new.png");
        fatUrlNewMap.put(StaticUrlKeyNamePairs.ORDER_ZHEKOU_NEW, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_zhekou_new.png");
        fatUrlNewMap.put(StaticUrlKeyNamePairs.ORDER_COUPON_ENCOURAGE_NEW, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_coupon_encourage_new.png");
        fatUrlNewMap.put(StaticUrlKeyNamePairs.ORDER_YUDING_KQ_NEW, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_yuding_kq_new.png");

    }

    /**
     * Fills the production table. HashMap.put replaces any earlier value for the same key, so for
     * a key written more than once the last put wins. The order of the puts matters only in that
     * case.
     */
    private static void initProductUrls() {
        // 临时图片资源添加
        productUrlMap.put(StaticUrlKeyNamePairs.USER_ENCOURAGE, "http://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_inquire_oversea_selling_point.png");
        // Entries mix http: and https: schemes. This class returns each value exactly as written
        // and does no scheme rewriting.
        productUrlMap.put(StaticUrlKeyNamePairs.USER_ENCOURAGE_DETAIL, "http://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_oversea_selling_point.png");
        productUrlMap.put(StaticUrlKeyNamePairs.USER_ENCOURAGE_LOAD, "http://pic.hotelapp.example/h5/hotel/server/hotel_loaded_logo2.png");
        // MY_HOTEL is a template with {0} and {1} slots in the biz and tab parameters. This class
        // never fills them, so the value has to be substituted before it is a usable address.
        productUrlMap.put(StaticUrlKeyNamePairs.MY_HOTEL, "https://m.hotelapp.example/Webapp/hotel/myhotel/?from_native_page=1&biz={0}&tab={1}");
        // RN 我的酒店
        productUrlMap.put(StaticUrlKeyNamePairs.RN_MY_HOTEL, "/rn_myhotel/main.js?CRNModuleName=hotelrn&CRNType=1&isHideNavBar=YES");
        // Google 图片
        productUrlMap.put(StaticUrlKeyNamePairs.GOOGLE_LOGO, "https://pic.hotelapp.example/h5/hotel/server/powered_by_google_on_white@2x.png");
        // 优惠券使用条款
        productUrlMap.put(StaticUrlKeyNamePairs.COUPON_USAGE, "https://m.hotelapp.example/webapp/hotel/couponsinfonew?hideheader=1");
        //钟点房默认图
        productUrlMap.put(StaticUrlKeyNamePairs.HOURLY_ROOM_IMAGE, "https://pic.hotelapp.example/h5/hotel/server/server-icon-hoursroom-20160408.png");

        // #region CRN评论 和 抽奖
        productUrlMap.put(StaticUrlKeyNamePairs.RN_COMMENT_RESULT, "/rn_hotelCommentResult/main.js?CRNModuleName=hotelrn&CRNType=1");
        // 产品 地址
        productUrlMap.put(StaticUrlKeyNamePairs.COMMENT_LOTTERY_DOMAIN, "https://m.hotelapp.example/restapi/soa2/10342/");
        productUrlMap.put(StaticUrlKeyNamePairs.COMMENT_LOTTERY_SECHEMA, "PushPrizeCountOnPrizeEventSecure.json");
        //分销会员接口
        productUrlMap.put(StaticUrlKeyNamePairs.THIRDPARTY_MEMBER, "https://m.hotelapp.example/restapi/soa2/");
        // #endregion

        //特价酒店
        productUrlMap.put(StaticUrlKeyNamePairs.SPECIAL_HOTELS, "https://m.hotelapp.example/webapp/hotel/salehotellist");
        //喜欢的酒店
        productUrlMap.put(StaticUrlKeyNamePairs.MY_FAVORITE_HOTELS, "https://m.hotelapp.example/webapp/hotel/faketab?tab=0");
        //分享
        productUrlMap.put(StaticUrlKeyNamePairs.SHARE_HOTEL_OVERSEA, "https://m.hotelapp.example/webapp/hotel/oversea/hoteldetail/");
        // Both share bases end in a slash, so a hotel-specific path segment can be appended
        // without adding a separator.
        productUrlMap.put(StaticUrlKeyNamePairs.SHARE_HOTEL_INLAND, "https://m.hotelapp.example/webapp/hotel/hoteldetail/");
        //分享-用车 ipad介绍页
        productUrlMap.put(StaticUrlKeyNamePairs.USE_CAR_IMAGE_IPAD, "https://images3.hotelapp.example/dj/201412/zc/hwtjpad.jpg?d=");
        //分享-用车
        productUrlMap.put(StaticUrlKeyNamePairs.USE_CAR_IMAGE, "https://images3.hotelapp.example/dj/201412/zc/hwtj.jpg?d=");
        // USE_CAR carries a printf-style %lld slot in its oid parameter, and the two car images
        // above end in an empty d= parameter. All three are incomplete until a value is
        // substituted or appended.
        productUrlMap.put(StaticUrlKeyNamePairs.USE_CAR, "https://pages.hotelapp.example/commerce/promote/car/app/hwtj/index.html?disable_webview_cache_key=1&oid=%lld");

        // 首页我的订单
        productUrlMap.put(StaticUrlKeyNamePairs.ORDER_YUDING, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_yuding.png");

        // Order navigation icons all live in the webresource R1 folder with the hotel_icon_ file
        // prefix, except ORDER_COMMENT, whose file is DP-stars.png.
        productUrlMap.put(StaticUrlKeyNamePairs.ORDER_MAPI, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_mapi.png");

        productUrlMap.put(StaticUrlKeyNamePairs.ORDER_MAPI, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_mapi.png");

        productUrlMap.put(StaticUrlKeyNamePairs.ORDER_KUAI, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_kuai.png");

        productUrlMap.put(StaticUrlKeyNamePairs.ORDER_FANGYUAN, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_fangyuan.png");

        productUrlMap.put(StaticUrlKeyNamePairs.ORDER_ZAOCAN, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_zaocan.png");

        productUrlMap.put(StaticUrlKeyNamePairs.ORDER_COMMENT, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/DP-stars.png");

        productUrlMap.put(StaticUrlKeyNamePairs.ORDER_QUXIAO, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_quxiao.png");

        productUrlMap.put(StaticUrlKeyNamePairs.ORDER_CHILD, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_child.png");

        productUrlMap.put(StaticUrlKeyNamePairs.ORDER_ZHEKOU, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_zhekou.png");
        productUrlMap.put(StaticUrlKeyNamePairs.ORDER_COUPON_ENCOURAGE, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_coupon_encourage.png");
        productUrlMap.put(StaticUrlKeyNamePairs.ORDER_YUDING_KQ, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_icon_yuding_kq.png");

        //order
        productUrlMap.put(StaticUrlKeyNamePairs.MYCTRIP_ORDER_LIST, "/myctrip/index.html#orders/hotelorderlist");
        // RN values are paths starting with a slash rather than full URLs, with the module name,
        // module type and navigation-bar flag in the query string. This one also fixes
        // platform=ios and dev=false in its query.
        productUrlMap.put(StaticUrlKeyNamePairs.RN_ORDER_DETAIL, "/rn_hotelorderdetail/main.js?platform=ios&dev=false&CRNModuleName=hoteldetailoptionalRN&CRNType=1&isHideNavBar=YES");

        //新高星赚钟点房标准跳转
        productUrlMap.put(StaticUrlKeyNamePairs.RN_NETSTAR,
                "/rn_hotelnetstar/main.js?CRNModuleName=hotelnetstarRN&CRNType=1&type=change&isFromNative=true&params=");

        //猜你喜欢
        productUrlMap.put(StaticUrlKeyNamePairs.HOTEL_PREFERRED, "/rn_hotelguessfavor/main.js?CRNModuleName=hotelrn&CRNType=1&ishidenavbar=yes&initial_page=Home");

        //话务推广
        productUrlMap.put(StaticUrlKeyNamePairs.HOTEL_INQUER_SELLING_POINT_KQ, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_inquire_inland_selling_point_kq.png");

        // 旧客鼓励
        productUrlMap.put(StaticUrlKeyNamePairs.SLOGAN_OVEASEA_OLDUSER, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_oversea_main_encourage.png");
        // 新客鼓励
        productUrlMap.put(StaticUrlKeyNamePairs.SLOGAN_OVEASEA_NEWUSER, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_oversea_main_encourage_newcustomer.png");
        // 新客鼓励详情
        productUrlMap.put(StaticUrlKeyNamePairs.SLOGAN_OVEASEA_DETAIL, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_oversea_detail_encourage.png");

        // The nine advantage images differ only by the trailing digit of the file name, which
        // matches the digit in the key constant.
        productUrlMap.put(StaticUrlKeyNamePairs.ADVANTAGE_MAIN_1, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_main_advantage1.png");//折扣价
        productUrlMap.put(StaticUrlKeyNamePairs.ADVANTAGE_MAIN_2, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_main_advantage2.png");//入住日期
        productUrlMap.put(StaticUrlKeyNamePairs.ADVANTAGE_MAIN_3, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_main_advantage3.png");//客人满意度
        productUrlMap.put(StaticUrlKeyNamePairs.ADVANTAGE_MAIN_4, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_main_advantage4.png");//限时抢购
        productUrlMap.put(StaticUrlKeyNamePairs.ADVANTAGE_MAIN_5, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_main_advantage5.png");//钟点房
        productUrlMap.put(StaticUrlKeyNamePairs.ADVANTAGE_MAIN_6, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_main_advantage6.png");//高星变中星
        productUrlMap.put(StaticUrlKeyNamePairs.ADVANTAGE_MAIN_7, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_main_advantage7.png");//酒店服务
        productUrlMap.put(StaticUrlKeyNamePairs.ADVANTAGE_MAIN_8, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_main_advantage8.png");//配套设施
        productUrlMap.put(StaticUrlKeyNamePairs.ADVANTAGE_MAIN_9, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_main_advantage9.png");//溜娃神器

        //默认图
        productUrlMap.put(StaticUrlKeyNamePairs.PRODUCT_DEFAULT_IMG, "http://webresource.hotelapp.example/ResH5HotelOnline/R1/x_product_default_img.png");
        //酒店Tip
        productUrlMap.put(StaticUrlKeyNamePairs.HOTEL_TIP_IMAGE, "http://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_knowledge_help.png");

        //限时抢购免费券
        productUrlMap.put(StaticUrlKeyNamePairs.HOTEL_COUPON_RECEIVED, "http://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_coupon_receive_success.png");
        // 列表页新客领券
        productUrlMap.put(StaticUrlKeyNamePairs.HOTEL_LIST_NEW_CLIENT_COUPON, "http://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_new_coupon@2x.png");
        productUrlMap.put(StaticUrlKeyNamePairs.HOTEL_LIST_NEW_CLIENT_COUPON_SEPRATOR, "http://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_coupon_seperator@2x.png");
        productUrlMap.put(StaticUrlKeyNamePairs.HOTEL_TRAVEL_PARENTING_SCENES_IMAGE, "http://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_guide_relex_family.png");
        // 亲子攻略标题图片
        productUrlMap.put(StaticUrlKeyNamePairs.HOTEL_TRAVEL_PARENTING_SCENES_GUIDE_IMAGE, "http://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_sences_guide_header.png");

        //券页面的图片替换
        //砍
        productUrlMap.put(StaticUrlKeyNamePairs.HOTEL_COUPON_KAN, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/coupon_bargain.png");
        // Coupon badge files are named coupon_ plus the key's suffix, e.g. HOTEL_COUPON_DI gives
        // coupon_di.png. HOTEL_COUPON_KAN is the exception, with coupon_bargain.png.
        productUrlMap.put(StaticUrlKeyNamePairs.HOTEL_COUPON_DI, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/coupon_di.png");
        productUrlMap.put(StaticUrlKeyNamePairs.HOTEL_COUPON_FAN, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/coupon_fan.png");
        productUrlMap.put(StaticUrlKeyNamePairs.HOTEL_COUPON_HUI, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/coupon_hui.png");
        productUrlMap.put(StaticUrlKeyNamePairs.HOTEL_COUPON_LI, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/coupon_li.png");
        //礼盒
        productUrlMap.put(StaticUrlKeyNamePairs.HOTEL_COUPON_LIHE, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/coupon_lihe.png");
        //券
        productUrlMap.put(StaticUrlKeyNamePairs.HOTEL_COUPON_QUAN, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/coupon_quan.png");
        //赠
        productUrlMap.put(StaticUrlKeyNamePairs.HOTEL_COUPON_ZENG, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/coupon_zeng.png");
        //优惠券背景
        productUrlMap.put(StaticUrlKeyNamePairs.HOTEL_COUPON_BACKGROUND, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_order_sectionheader_gradient_bg.png");

        //订单详情中【出行保险/额外服务】icon的资源地址
        productUrlMap.put(StaticUrlKeyNamePairs.ORDER_INSURANCE_TITLE_ICON, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/chuxin.png");
        // For these icons the key string equals the image file name without .png, e.g. key
        // tejiaoyouhui gives tejiaoyouhui.png.
        productUrlMap.put(StaticUrlKeyNamePairs.ORDER_OPTIONAL_COUPON_ICON, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/tejiaoyouhui.png");
        productUrlMap.put(StaticUrlKeyNamePairs.ORDER_OPTIONAL_WANLE_ICON, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/wangle.png");
        // wow_icon
        productUrlMap.put(StaticUrlKeyNamePairs.WOW_ICON_BEFORE_HOTEL_NAME, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_list_wow_position_hoteltitle_head.png");
        // The inland variant differs from the oversea entry above only by the _inland suffix on
        // both the key and the file name.
        productUrlMap.put(StaticUrlKeyNamePairs.WOW_ICON_BEFORE_HOTEL_NAME_INLAND, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_list_wow_position_hoteltitle_head_inland.png");

        //亲子标
        productUrlMap.put(StaticUrlKeyNamePairs.FAMILY_BEFORE_ROOM_NAME, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_detail_family_before_room_name.png");
        productUrlMap.put(StaticUrlKeyNamePairs.EBOOKING_UPLOAD_VIDEO_BG_URL, "http://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_image_no_video.jpeg");
        // Same RN module path as RN_MY_HOTEL plus an added initialPage=hotelfavorites parameter.
        // MY_FAVORITE_HOTELS holds a web-page address under a separate key.
        productUrlMap.put(StaticUrlKeyNamePairs.MY_FAVORITE_HOTELS_RN, "/rn_myhotel/main.js?CRNModuleName=hotelrn&CRNType=1&isHideNavBar=YES&initialPage=hotelfavorites");
        //酒店视频弹幕
        productUrlMap.put(StaticUrlKeyNamePairs.HOTEL_VIDEO_BARRAGE, "https://webresource.hotelapp.example/ResH5HotelOnline/R1/hotel_video_barrage.png");

    }

    /**
     * 测试地址
     */
    private static void initFatUrls() {
        // The test table overrides six keys. COUPON_USAGE here points at a uat host with the same
        // value as in the UAT table. HOTEL_PREFERRED equals the production value, and the
        // remaining four use fat hosts.
        fatUrlMap.put(StaticUrlKeyNamePairs.COUPON_USAGE, "https://m.uat.qa.hotelapp-internal.example/webapp/hotel/couponsinfonew?hideheader=1");
        fatUrlMap.put(StaticUrlKeyNamePairs.MY_FAVORITE_HOTELS, "https://m.fat369.qa.hotelapp-internal.example/webapp/hotel/faketab?tab=0");
        // #region CRN评论 和 抽奖
        fatUrlMap.put(StaticUrlKeyNamePairs.COMMENT_LOTTERY_DOMAIN, "https://m.fat.hotelapp-qa.example/restapi/soa2/10342/");
        //分销会员接口
        fatUrlMap.put(StaticUrlKeyNamePairs.THIRDPARTY_MEMBER, "https://m.fat.hotelapp-qa.example/restapi/soa2/");
        // #endregion

        //特价酒店
        fatUrlMap.put(StaticUrlKeyNamePairs.SPECIAL_HOTELS, "https://w-hotel-m.fat9.qa.hotelapp-internal.example/webapp/hotel/salehotellist");
        // 猜你喜欢
        fatUrlMap.put(StaticUrlKeyNamePairs.HOTEL_PREFERRED, "/rn_hotelguessfavor/main.js?CRNModuleName=hotelrn&CRNType=1&ishidenavbar=yes&initial_page=Home");

    }

    /**
     * uat 测试地址
     */
    private static void initUatUrls() {
        // Holds only COUPON_USAGE and THIRDPARTY_MEMBER. The coupon address equals the test
        // table's, and the member base differs from the test one only in its uat host segment.
        uatUrlMap.put(StaticUrlKeyNamePairs.COUPON_USAGE, "https://m.uat.qa.hotelapp-internal.example/webapp/hotel/couponsinfonew?hideheader=1");
        uatUrlMap.put(StaticUrlKeyNamePairs.THIRDPARTY_MEMBER, "https://m.uat.hotelapp-qa.example/restapi/soa2/");
    }

    /**
     * 特殊地址
     */
    private static void initSpecialUrls() {
        // Same two keys as the UAT table, with values equal to the production table's entries for
        // those keys.
        specialUrlMap.put(StaticUrlKeyNamePairs.COUPON_USAGE, "https://m.hotelapp.example/webapp/hotel/couponsinfonew?hideheader=1");
        specialUrlMap.put(StaticUrlKeyNamePairs.THIRDPARTY_MEMBER, "https://m.hotelapp.example/restapi/soa2/");
    }

    /**
     * Returns the live map rather than a copy or a read-only view, so a put or remove by any
     * caller changes what every later caller sees.
     */
    public static Map<String, Object> getProductUrlMap() {
        return productUrlMap;
    }

    /**
     * Same live-map contract as getProductUrlMap; a key absent from this six-key map yields null
     * from get.
     */
    public static Map<String, Object> getFatUrlMap() {
        return fatUrlMap;
    }

    /**
     * Live two-key UAT map, shared in the same way as the other getters.
     */
    public static Map<String, Object> getUATUrlMap() {
        return uatUrlMap;
    }

    /**
     * Live two-key special map; its values match the production entries for those keys.
     */
    public static Map<String, Object> getSpecailUrlMap() {
        return specialUrlMap;
    }

    /**
     * Live map of the eleven new navigation icons.
     */
    public static Map<String, Object> getProductUrlNewMap() {
        return productUrlNewMap;
    }

    /**
     * Live test map of the new icons, holding the same pairs as getProductUrlNewMap.
     */
    public static Map<String, Object> getFatUrlNewMap() {
        return fatUrlNewMap;
    }

    static {
        // This block runs once, at class initialization, after the field initializers because it
        // follows them in the source, so every map already exists. Moving it above the field
        // declarations would make these calls meet null maps. Each call writes to its own map, so
        // the order of the six calls does not change any map's contents.
        initProductUrls();
        initFatUrls();
        initUatUrls();
        initSpecialUrls();
        initProductNewUrls();
        initFatNewUrls();
    }
}
