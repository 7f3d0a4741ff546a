/*
 * Holds the fixed key-to-URL tables that HotelStaticUrlManager consults for each environment: a
 * production table, small FAT, UAT and Baolei override tables, and separate production and FAT
 * tables for the newer order-page icons. All six maps are filled once in the static initializer,
 * on first use of the class, and are then reached through the getters, which hand out the map
 * objects themselves. Every key in the FAT, UAT and Baolei tables also exists in production, which
 * the manager uses as its last fallback. Values are stored verbatim, including relative paths and
 * unfilled placeholders.
 */
package ctrip.android.hotel.view.common.tools.urlmanager;

import java.util.HashMap;
import java.util.Map;

public final class HotelUrlStaticResource {
    /**
     * Production table and the last fallback of both manager lookups. Capacity 50 is only a
     * starting size: HashMap rounds it to a table of 64 that resizes past 48 entries, and this map
     * holds more than 50 keys, so it grows once while being filled.
     */
    private static final Map<String, Object> productUrls = new HashMap<String, Object>(50);
    /**
     * getUrl reads this table in a test environment and whenever the UAT or Baolei lookup comes
     * back blank; capacity 10 gives a table of 16, enough for its six keys.
     */
    private static final Map<String, Object> fatUrls = new HashMap<String, Object>(10);
    /**
     * Consulted first by both manager lookups when the configured environment is UAT.
     */
    private static final Map<String, Object> uatUrls = new HashMap<String, Object>(10);
    /**
     * Its two values are the same strings as the production entries for those keys, so in a Baolei
     * environment that is not also a test environment these keys resolve to production URLs.
     */
    private static final Map<String, Object> specialUrls = new HashMap<String, Object>(10);
    // 订单填写页新图标
    private static final Map<String, Object> productNewUrls = new HashMap<String, Object>(50);
    /**
     * Read only by getNewUrl; it holds the same eleven keys and URLs as productNewUrls, so a test
     * environment gets the production images.
     */
    private static final Map<String, Object> fatNewUrls = new HashMap<String, Object>(50);

    static {
        // Runs once, when the JVM initializes the class, and the class-initialization lock makes
        // other threads wait until every table is filled. The maps are declared above this block
        // so they exist when the init methods run; with the block placed above the field
        // declarations those methods would see null maps. Each method writes only its own map, so
        // their relative order does not matter.
        initProductUrls();
        initFatUrls();
        initUatUrls();
        initSpecialUrls();
        // 订单填写页新图标
        initProductNewUrls();
        initFatNewUrls();
    }

    /**
     * Every key here ends in _NEW; a key without the suffix, such as "ORDER_KUAI", is not in this
     * table, so getNewUrl returns null for it in production.
     */
    private static void initProductNewUrls() {
        // 夸币
        productNewUrls.put("ORDER_KUAI_NEW", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_kuai_new.png");

        // 放源
        productNewUrls.put("ORDER_FANGYUAN_NEW", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_fangyuan_new.png");

        // 早餐
        productNewUrls.put("ORDER_ZAOCAN_NEW", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_zaocan_new.png");

        // 点评
        productNewUrls.put("ORDER_COMMENT_NEW", "https://webresource.static.example/ResH5HotelOnline/R1/DP-stars_new.png");

        // 取消
        productNewUrls.put("ORDER_QUXIAO_NEW", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_quxiao_new.png");

        // 麻皮
        productNewUrls.put("ORDER_MAPI_NEW", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_mapi_new.png");

        // 设施
        productNewUrls.put("ORDER_FACILITIES_NEW", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_facility_new.png");

        // 儿童
        productNewUrls.put("ORDER_CHILD_NEW", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_child_new.png");
        //折扣
        productNewUrls.put("ORDER_ZHEKOU_NEW", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_zhekou_new.png");

        //促销
        productNewUrls.put("ORDER_COUPON_ENCOURAGE_NEW", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_coupon_encourage_new.png");

        //立即预订
        productNewUrls.put("ORDER_YUDING_KQ_NEW", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_yuding_kq_new.png");
    }

    /**
     * Mirrors initProductNewUrls key for key; a new icon key belongs in both tables so production
     * and test environments resolve it the same way.
     */
    private static void initFatNewUrls() {
        // 夸币
        fatNewUrls.put("ORDER_KUAI_NEW", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_kuai_new.png");

        // 放源
        fatNewUrls.put("ORDER_FANGYUAN_NEW", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_fangyuan_new.png");

        // 早餐
        fatNewUrls.put("ORDER_ZAOCAN_NEW", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_zaocan_new.png");

        // 点评
        fatNewUrls.put("ORDER_COMMENT_NEW", "https://webresource.static.example/ResH5HotelOnline/R1/DP-stars_new.png");

        // 取消
        fatNewUrls.put("ORDER_QUXIAO_NEW", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_quxiao_new.png");

        // 麻皮
        fatNewUrls.put("ORDER_MAPI_NEW", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_mapi_new.png");

        // 设施
        fatNewUrls.put("ORDER_FACILITIES_NEW", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_facility_new.png");

        // 儿童
        fatNewUrls.put("ORDER_CHILD_NEW", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_child_new.png");
        //折扣
        fatNewUrls.put("ORDER_ZHEKOU_NEW", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_zhekou_new.png");

        //促销
        fatNewUrls.put("ORDER_COUPON_ENCOURAGE_NEW", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_coupon_encourage_new.png");

        //立即预订
        fatNewUrls.put("ORDER_YUDING_KQ_NEW", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_yuding_kq_new.png");
    }

    /**
     * Keys are matched exactly, case included, so "Hotel_preferred" must be requested with that
     * capitalization.
     */
    private static void initProductUrls() {
        // Schemes are kept as written, so some entries come back as http and others as https.
        productUrls.put("user_encourage", "http://webresource.static.example/ResH5HotelOnline/R1/hotel_inquire_oversea_selling_point.png");
        productUrls.put("user_encourage_detail", "http://webresource.static.example/ResH5HotelOnline/R1/hotel_oversea_selling_point.png");
        productUrls.put("user_encourage_load", "http://pic.static.example/h5/hotel/server/hotel_loaded_logo2.png");
        // The {0} and {1} tokens are returned as literal text; neither this table nor the manager
        // substitutes them.
        productUrls.put("my_hotel", "https://m.travel.example/Webapp/hotel/myhotel/?from_native_page=1&biz={0}&tab={1}");
        // Values beginning with "/" are paths, not full URLs, and reach the caller unchanged.
        productUrls.put("rn_my_hotel", "/rn_myhotel/main.js?CRNModuleName=hotelrn&CRNType=1&isHideNavBar=YES");
        productUrls.put("google_logo", "https://pic.static.example/h5/hotel/server/powered_by_google_on_white@2x.png");
        productUrls.put("coupon_usage", "https://m.travel.example/webapp/hotel/couponsinfonew?hideheader=1");
        productUrls.put("hourly_room_image", "https://pic.static.example/h5/hotel/server/server-icon-hoursroom-20160408.png");
        productUrls.put("rn_comment_result", "/rn_hotelCommentResult/main.js?CRNModuleName=hotelrn&CRNType=1");
        //评论有奖抽奖接口地址
        productUrls.put("comment_lottery_domain", "https://m.travel.example/restapi/soa2/10342/");
        //评论有奖抽奖接口地址
        productUrls.put("comment_lottery_sechema", "PushPrizeCountOnPrizeEventSecure.json");
        //开放平台免登接口
        productUrls.put("thirdparty_member", "https://m.travel.example/restapi/soa2/");
        // Of this key and the three after it, only special_hotels and my_favorite_hotels have FAT
        // overrides; both share_hotel_* keys resolve to production in every environment.
        productUrls.put("special_hotels", "https://m.travel.example/webapp/hotel/salehotellist");
        productUrls.put("my_favorite_hotels", "https://m.travel.example/webapp/hotel/faketab?tab=0");
        productUrls.put("share_hotel_oversea", "https://m.travel.example/webapp/hotel/oversea/hoteldetail/");
        productUrls.put("share_hotel_inland", "https://m.travel.example/webapp/hotel/hoteldetail/");
        //  [使用车票 start]
        productUrls.put("use_car_image_ipad", "https://images3.static.example/dj/201412/zc/hwtjpad.jpg?d=");
        productUrls.put("use_car_image", "https://images3.static.example/dj/201412/zc/hwtj.jpg?d=");
        // The %lld token is stored verbatim; no code here replaces it.
        productUrls.put("use_car", "https://pages.travel.example/commerce/promote/car/app/hwtj/index.html?disable_webview_cache_key=1&oid=%lld");
        //  [使用车票 end]

        // 订单填写页图标
        // 立即预订
        productUrls.put("ORDER_YUDING", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_yuding.png");

        // 麻皮
        productUrls.put("ORDER_MAPI", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_mapi.png");
        // A repeated put replaces the stored value, so only the last write for a key counts.
        productUrls.put("ORDER_MAPI", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_mapi.png");

        // 夸币
        productUrls.put("ORDER_KUAI", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_kuai.png");

        // 放源
        productUrls.put("ORDER_FANGYUAN", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_fangyuan.png");

        // 早餐
        productUrls.put("ORDER_ZAOCAN", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_zaocan.png");

        // 点评
        productUrls.put("ORDER_COMMENT", "https://webresource.static.example/ResH5HotelOnline/R1/DP-stars.png");

        // 取消
        productUrls.put("ORDER_QUXIAO", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_quxiao.png");

        // 儿童
        productUrls.put("ORDER_CHILD", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_child.png");
        //折扣
        productUrls.put("ORDER_ZHEKOU", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_zhekou.png");

        //促销
        productUrls.put("ORDER_COUPON_ENCOURAGE", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_coupon_encourage.png");

        //立即预订
        productUrls.put("ORDER_YUDING_KQ", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_icon_yuding_kq.png");

        // 酒店订单列表
        productUrls.put("myctrip_order_list", "/myctrip/index.html#orders/hotelorderlist");

        // 订单详情页
        productUrls.put("rn_order_detail", "/rn_hotelorderdetail/main.js?platform=ios&dev=false&CRNModuleName=hoteldetailoptionalRN&CRNType=1&isHideNavBar=YES");

        //点亮点评，补充点评
        productUrls.put("rn_netstar", "/rn_hotelnetstar/main.js?CRNModuleName=hotelnetstarRN&CRNType=1&type=change&isFromNative=true&params=");

        //猜你喜欢
        productUrls.put("Hotel_preferred", "/rn_hotelguessfavor/main.js?CRNModuleName=hotelrn&CRNType=1&ishidenavbar=yes&initial_page=Home");

        // 酒店列表
        productUrls.put("hotel_list_selling_point_kq", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_inquire_inland_selling_point_kq.png");

        // 海外酒店文案图片
        productUrls.put("slogan_oversea_olduser", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_oversea_main_encourage.png");
        // Each slogan variant is its own key with no fallback between them, so an unknown variant
        // name yields null in production.
        productUrls.put("slogan_oversea_newuser", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_oversea_main_encourage_newcustomer.png");
        productUrls.put("slogan_oversea_detail", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_oversea_detail_encourage.png");

        // 上传视频默认背景图
        productUrls.put("ebooling_upload_video_bg_url", "http://webresource.static.example/ResH5HotelOnline/R1/hotel_image_no_video.jpeg");


        // 酒店首页卖点
        productUrls.put("hotel_advantage_main_1", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_main_advantage1.png");
        // Numbered keys run from 1 to 9 only; "hotel_advantage_main_0" or
        // "hotel_advantage_main_10" gives null in every environment, as no table holds them.
        productUrls.put("hotel_advantage_main_2", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_main_advantage2.png");
        productUrls.put("hotel_advantage_main_3", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_main_advantage3.png");
        productUrls.put("hotel_advantage_main_4", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_main_advantage4.png");
        productUrls.put("hotel_advantage_main_5", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_main_advantage5.png");
        productUrls.put("hotel_advantage_main_6", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_main_advantage6.png");
        productUrls.put("hotel_advantage_main_7", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_main_advantage7.png");
        productUrls.put("hotel_advantage_main_8", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_main_advantage8.png");
        productUrls.put("hotel_advantage_main_9", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_main_advantage9.png");


        //默认产品图片
        productUrls.put("x_product_default_img", "http://webresource.static.example/ResH5HotelOnline/R1/x_product_default_img.png");

        //详情页 满减 标题左侧icon
        productUrls.put("hotel_tip_image", "http://webresource.static.example/ResH5HotelOnline/R1/hotel_knowledge_help.png");

        //新客首单领取成功img
        productUrls.put("hotel_coupon_received", "http://webresource.static.example/ResH5HotelOnline/R1/hotel_coupon_receive_success.png");

        //海外新客首单优惠券图标
        productUrls.put("hotel_list_new_client_coupon", "http://webresource.static.example/ResH5HotelOnline/R1/hotel_new_coupon@2x.png");

        //间隔线
        productUrls.put("hotel_list_new_client_coupon_seprator", "http://webresource.static.example/ResH5HotelOnline/R1/hotel_coupon_seperator@2x.png");

        // 紧急营销 右侧标签图标集
        // 砍，底，返，惠，礼，礼盒，券，赠
        productUrls.put("coupon_kan", "https://webresource.static.example/ResH5HotelOnline/R1/coupon_bargain.png");
        // Key and file name need not match, as coupon_kan shows, so look entries up by key.
        productUrls.put("coupon_di", "https://webresource.static.example/ResH5HotelOnline/R1/coupon_di.png");
        productUrls.put("coupon_fan", "https://webresource.static.example/ResH5HotelOnline/R1/coupon_fan.png");
        productUrls.put("coupon_hui", "https://webresource.static.example/ResH5HotelOnline/R1/coupon_hui.png");
        productUrls.put("coupon_li", "https://webresource.static.example/ResH5HotelOnline/R1/coupon_li.png");
        productUrls.put("coupon_lihe", "https://webresource.static.example/ResH5HotelOnline/R1/coupon_lihe.png");
        productUrls.put("coupon_quan", "https://webresource.static.example/ResH5HotelOnline/R1/coupon_quan.png");
        productUrls.put("coupon_zeng", "https://webresource.static.example/ResH5HotelOnline/R1/coupon_zeng.png");

        //酒店订单列表 新增图片
        productUrls.put("hotel_order_sectionheader_gradient_bg", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_order_sectionheader_gradient_bg.png");
        // These keys carry no prefix and share the single key space with every other entry;
        // reusing one of these names for another key would replace its image.
        productUrls.put("chuxin", "https://webresource.static.example/ResH5HotelOnline/R1/chuxin.png");
        productUrls.put("tejiaoyouhui", "https://webresource.static.example/ResH5HotelOnline/R1/tejiaoyouhui.png");
        productUrls.put("wangle", "https://webresource.static.example/ResH5HotelOnline/R1/wangle.png");


        //搜索结果页，酒店名前图标
        productUrls.put("wow_icon_before_hotel_name", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_list_wow_position_hoteltitle_head.png");
        productUrls.put("wow_icon_before_hotel_name_inland", "https://webresource.static.example/ResH5HotelOnline/R1/hotel_list_wow_position_hoteltitle_head_inland.png");

        // Unlike my_favorite_hotels, which has a FAT override, this key resolves to the same path
        // in every environment.
        productUrls.put("my_favorite_hotels_rn", "/rn_myhotel/main.js?CRNModuleName=hotelrn&CRNType=1&isHideNavBar=YES&initialPage=hotelfavorites");
    }


    /**
     * All six keys also exist in productUrls, so removing one here only sends that key back to its
     * production value outside production.
     */
    private static void initFatUrls() {
        // Same string as the UAT entry, so this key returns one URL in both test and UAT
        // environments.
        fatUrls.put("coupon_usage", "https://m.uat.qa.internal.example/webapp/hotel/couponsinfonew?hideheader=1");
        fatUrls.put("my_favorite_hotels", "https://m.fat369.qa.internal.example/webapp/hotel/faketab?tab=0");

        //评论有奖抽奖接口地址
        fatUrls.put("comment_lottery_domain", "https://m.fat.qa.example/restapi/soa2/10342/");
        //开放平台免登接口
        fatUrls.put("thirdparty_member", "https://m.fat.qa.example/restapi/soa2/");
        // No UAT or Baolei entry exists for special_hotels, so in those environments getUrl
        // reaches this FAT value before production.
        fatUrls.put("special_hotels", "https://w-hotel-m.fat9.qa.internal.example/webapp/hotel/salehotellist");

        //猜你喜欢
        fatUrls.put("Hotel_preferred", "/rn_hotelguessfavor/main.js?CRNModuleName=hotelrn&CRNType=1&ishidenavbar=yes&initial_page=Home");

    }

    /**
     * Any key other than these two requested in UAT falls through to the FAT table and then
     * production.
     */
    private static void initUatUrls() {
        uatUrls.put("coupon_usage", "https://m.uat.qa.internal.example/webapp/hotel/couponsinfonew?hideheader=1");
        //开放平台免登接口
        uatUrls.put("thirdparty_member", "https://m.uat.qa.example/restapi/soa2/");
    }

    /**
     * Both values equal the production ones, so this table changes which map answers but not the
     * URL returned.
     */
    private static void initSpecialUrls() {
        specialUrls.put("coupon_usage", "https://m.travel.example/webapp/hotel/couponsinfonew?hideheader=1");
        //开放平台免登接口
        specialUrls.put("thirdparty_member", "https://m.travel.example/restapi/soa2/");

    }

    /**
     * Returns the map object itself, so a put or remove by any caller changes later lookups for
     * every caller; each getter below behaves the same way.
     */
    public static Map<String, Object> getProductUrlMap() {
        return productUrls;
    }

    public static Map<String, Object> getFatUrlMap() {
        return fatUrls;
    }

    public static Map<String, Object> getUATUrlMap() {
        return uatUrls;
    }

    /**
     * The getter name is spelled Specail and must be called as written.
     */
    public static Map<String, Object> getSpecailUrlMap() {
        return specialUrls;
    }

    /**
     * Read only by getNewUrl, and only in production.
     */
    public static Map<String, Object> getProductUrlNewMap() {
        return productNewUrls;
    }

    /**
     * Read by getNewUrl outside production in a test environment, or when the UAT or Baolei lookup
     * is blank.
     */
    public static Map<String, Object> getFatUrlNewMap() {
        return fatNewUrls;
    }
}
