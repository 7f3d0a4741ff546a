/*
 * Builds six fixed tables that map string keys to image URLs, web page URLs, REST base addresses
 * or host-less script paths, and hands each table out through its own static getter. The static
 * initializer fills the tables once, when the class is first initialized, and the class writes to
 * them nowhere else. Each init method and each getter first asks ASMUtils.getInterface for a
 * handler under this class's id and the method's own index. When a handler is returned, its
 * accessFunc runs in place of the body shown here, and for getters it also supplies the returned
 * map.
 */
package ctrip.android.hotel.dispatch.url;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static state, so the six maps are shared by every caller that loads this class, and
 * each getter hands its map out by reference.
 */
public final class HotelUrlStaticResource {

    /**
     * A capacity of 50 rounds up to a 64-slot table that grows past 48 entries. The 81 distinct keys
     * in initProductUrls therefore cause one resize, to 128 slots.
     */
    private static final Map<String, String> productUrls = new HashMap<>(50);
    /**
     * A capacity of 10 gives a 16-slot table that resizes only past 12 entries; initFatUrls puts
     * six, so this map does not grow during setup.
     */
    private static final Map<String, String> fatUrls = new HashMap<>(10);
    /**
     * Uses the same 16-slot sizing as fatUrls; initUatUrls adds only two entries.
     */
    private static final Map<String, String> uatUrls = new HashMap<>(10);

    /**
     * Filled by initSpecialUrls with the same two keys as uatUrls, but with the strings that
     * productUrls holds for those keys.
     */
    private static final Map<String, String> specialUrls = new HashMap<>(10);

    /**
     * Sized like productUrls, at 64 slots with a resize threshold of 48, though initProductNewUrls
     * puts only eleven keys, so no resize occurs.
     */
    private static final Map<String, String> productUrlsNew = new HashMap<>(50);

    /**
     * Receives the same eleven keys and URLs as productUrlsNew, so a lookup returns the same
     * string from either map unless a handler took over one of the two init methods.
     */
    private static final Map<String, String> fatUrlsNew = new HashMap<>(50);


    static {
        // These calls depend on the map fields being declared above this block: static
        // initializers run in textual order, so moving the block higher would make each put hit a
        // null field. The six methods fill separate maps, so their order among themselves does not
        // matter, and JVM class initialization completes all of them before another class can
        // reach a getter.
        initProductUrls();
        initFatUrls();
        initUatUrls();
        initSpecialUrls();
        initProductNewUrls();
        initFatNewUrls();
    }

    /**
     * Fills productUrlsNew with an https icon set whose keys end in _NEW; ten of the eleven keys
     * are ORDER_ keys from productUrls with _NEW appended, while ORDER_FACILITIES_NEW has no plain
     * counterpart.
     */
    private static void initProductNewUrls(){
        // Index 1 is this method's slot; when a handler exists, accessFunc receives the same
        // index, an empty argument array and null, and the early return skips every put below.
        // Each method in the class repeats this guard with its own index from 1 to 12, so a new
        // method needs an unused one.
        if (ASMUtils.getInterface("c4b39722a3c52040258f05c21331c64e", 1) != null) {
            ASMUtils.getInterface("c4b39722a3c52040258f05c21331c64e", 1).accessFunc(1, new Object[0], null);
            return;
        }

        //https域名
        productUrlsNew.put("ORDER_KUAI_NEW","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_kuai_new.png");
        productUrlsNew.put("ORDER_FANGYUAN_NEW","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_fangyuan_new.png");
        productUrlsNew.put("ORDER_ZAOCAN_NEW","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_zaocan_new.png");
        productUrlsNew.put("ORDER_COMMENT_NEW","https://webresource.cdn.example/ResH5HotelOnline/R1/DP-stars_new.png");
        productUrlsNew.put("ORDER_QUXIAO_NEW","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_quxiao_new.png");
        productUrlsNew.put("ORDER_MAPI_NEW","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_mapi_new.png");
        productUrlsNew.put("ORDER_FACILITIES_NEW","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_facility_new.png");
        productUrlsNew.put("ORDER_CHILD_NEW","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_child_new.png");
        productUrlsNew.put("ORDER_ZHEKOU_NEW","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_zhekou_new.png" );
        productUrlsNew.put("ORDER_COUPON_ENCOURAGE_NEW","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_coupon_encourage_new.png");
        productUrlsNew.put("ORDER_YUDING_KQ_NEW","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_yuding_kq_new.png");
    }

    /**
     * Mirrors initProductNewUrls entry for entry, with the same keys in the same order and
     * identical URLs, so editing one list without the other makes the two tables disagree.
     */
    private static void initFatNewUrls(){
        // Index 2 routes this method; a returned handler means none of the puts below run.
        if (ASMUtils.getInterface("c4b39722a3c52040258f05c21331c64e", 2) != null) {
            ASMUtils.getInterface("c4b39722a3c52040258f05c21331c64e", 2).accessFunc(2, new Object[0], null);
            return;
        }

        fatUrlsNew.put("ORDER_KUAI_NEW","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_kuai_new.png");
        fatUrlsNew.put("ORDER_FANGYUAN_NEW","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_fangyuan_new.png");
        fatUrlsNew.put("ORDER_ZAOCAN_NEW","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_zaocan_new.png");
        fatUrlsNew.put("ORDER_COMMENT_NEW","https://webresource.cdn.example/ResH5HotelOnline/R1/DP-stars_new.png");
        fatUrlsNew.put("ORDER_QUXIAO_NEW","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_quxiao_new.png");
        fatUrlsNew.put("ORDER_MAPI_NEW","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_mapi_new.png");
        fatUrlsNew.put("ORDER_FACILITIES_NEW","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_facility_new.png");
        fatUrlsNew.put("ORDER_CHILD_NEW","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_child_new.png");
        fatUrlsNew.put("ORDER_ZHEKOU_NEW","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_zhekou_new.png" );
        fatUrlsNew.put("ORDER_COUPON_ENCOURAGE_NEW","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_coupon_encourage_new.png");
        fatUrlsNew.put("ORDER_YUDING_KQ_NEW","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_yuding_kq_new.png");
    }
    /**
     * Fills the main table with absolute image and page URLs, REST base addresses and script paths
     * that have no scheme or host. Values mix http and https, and some are templates or prefixes
     * that still carry placeholders or an empty trailing parameter.
     */
    private static void initProductUrls() {
        // Index 3; when a handler is returned, this method adds none of its entries to
        // productUrls.
        if (ASMUtils.getInterface("c4b39722a3c52040258f05c21331c64e", 3) != null) {
            ASMUtils.getInterface("c4b39722a3c52040258f05c21331c64e", 3).accessFunc(3, new Object[0], null);
            return;
        }

        // http 域名
        productUrls.put("user_encourage","http://webresource.cdn.example/ResH5HotelOnline/R1/hotel_inquire_oversea_selling_point.png");
        productUrls.put("user_encourage_detail","http://webresource.cdn.example/ResH5HotelOnline/R1/hotel_oversea_selling_point.png");
        productUrls.put("user_encourage_load","http://pic.cdn.example/h5/hotel/server/hotel_loaded_logo2.png");

        // Carries {0} and {1} placeholders in the biz and tab query values, so the string has to
        // be formatted first; used raw, the literal braces would stay in the URL.
        productUrls.put("my_hotel","https://m.travel.example/Webapp/hotel/myhotel/?from_native_page=1&biz={0}&tab={1}");
        // Values starting with /rn_ name a main.js entry plus query flags, and the CRNModuleName
        // differs between entries, for example hotelrn here and hoteldetailoptionalRN for
        // rn_order_detail.
        productUrls.put("rn_my_hotel","/rn_myhotel/main.js?CRNModuleName=hotelrn&CRNType=1&isHideNavBar=YES");
        productUrls.put("google_logo","https://pic.cdn.example/h5/hotel/server/powered_by_google_on_white@2x.png");
        productUrls.put("coupon_usage","https://m.travel.example/webapp/hotel/couponsinfonew?hideheader=1");
        productUrls.put("hourly_room_image","https://pic.cdn.example/h5/hotel/server/server-icon-hoursroom-20160408.png");
        productUrls.put("rn_comment_result","/rn_hotelCommentResult/main.js?CRNModuleName=hotelrn&CRNType=1");
        // comment_lottery_domain ends with a slash and the next key holds only a file name, so
        // joining the two strings yields a full address under the soa2/10342 path.
        productUrls.put("comment_lottery_domain","https://m.travel.example/restapi/soa2/10342/");
        productUrls.put("comment_lottery_sechema","PushPrizeCountOnPrizeEventSecure.json");
        // A bare base ending at soa2/; fatUrls, uatUrls and specialUrls each hold their own value
        // under this same key.
        productUrls.put("thirdparty_member","https://m.travel.example/restapi/soa2/");
        productUrls.put("special_hotels","https://m.travel.example/webapp/hotel/salehotellist");
        productUrls.put("my_favorite_hotels","https://m.travel.example/webapp/hotel/faketab?tab=0");
        productUrls.put("share_hotel_oversea","https://m.travel.example/webapp/hotel/oversea/hoteldetail/");
        productUrls.put("share_hotel_inland","https://m.travel.example/webapp/hotel/hoteldetail/");
        // Both car image URLs end with an empty d= parameter, so text appended to the value
        // becomes that parameter's value.
        productUrls.put("use_car_image_ipad","https://images3.cdn.example/dj/201412/zc/hwtjpad.jpg?d=");
        productUrls.put("use_car_image","https://images3.cdn.example/dj/201412/zc/hwtj.jpg?d=");
        productUrls.put("use_car","https://pages.travel.example/commerce/promote/car/app/hwtj/index.html?disable_webview_cache_key=1&oid=%lld");

        //order list list icon
        productUrls.put("ORDER_YUDING","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_yuding.png");
        productUrls.put("ORDER_MAPI","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_mapi.png");
        productUrls.put("ORDER_MAPI","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_mapi.png");

        productUrls.put("ORDER_KUAI","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_kuai.png");
        productUrls.put("ORDER_FANGYUAN","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_fangyuan.png");
        productUrls.put("ORDER_ZAOCAN","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_zaocan.png");
        productUrls.put("ORDER_COMMENT","https://webresource.cdn.example/ResH5HotelOnline/R1/DP-stars.png");
        productUrls.put("ORDER_QUXIAO","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_quxiao.png");

        productUrls.put("ORDER_CHILD","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_child.png");
        productUrls.put("ORDER_ZHEKOU","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_zhekou.png" );
        productUrls.put("ORDER_COUPON_ENCOURAGE","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_coupon_encourage.png");
        productUrls.put("ORDER_YUDING_KQ","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_icon_yuding_kq.png");

        // Unlike the /rn_ entries, this relative path has no query string and ends with a #
        // fragment.
        productUrls.put("myctrip_order_list","/myaccount/index.html#orders/hotelorderlist");
        productUrls.put("rn_order_detail","/rn_hotelorderdetail/main.js?platform=ios&dev=false&CRNModuleName=hoteldetailoptionalRN&CRNType=1&isHideNavBar=YES");
        productUrls.put("rn_netstar","/rn_hotelnetstar/main.js?CRNModuleName=hotelnetstarRN&CRNType=1&type=change&isFromNative=true&params=");
        //获取偏好
        productUrls.put("Hotel_preferred","/rn_hotelguessfavor/main.js?CRNModuleName=hotelrn&CRNType=1&ishidenavbar=yes&initial_page=Home");

        productUrls.put("hotel_list_selling_point_kq","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_inquire_inland_selling_point_kq.png");
        productUrls.put("slogan_oversea_olduser","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_oversea_main_encourage.png");
        productUrls.put("slogan_oversea_newuser","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_oversea_main_encourage_newcustomer.png");
        productUrls.put("slogan_oversea_detail","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_oversea_detail_encourage.png");

        // The digit in each key matches the digit in its file name one to one, for example
        // hotel_advantage_main_4 maps to hotel_main_advantage4.png.
        productUrls.put("hotel_advantage_main_1","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_main_advantage1.png");
        productUrls.put("hotel_advantage_main_2","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_main_advantage2.png");
        productUrls.put("hotel_advantage_main_3","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_main_advantage3.png");
        productUrls.put("hotel_advantage_main_4","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_main_advantage4.png");
        productUrls.put("hotel_advantage_main_5","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_main_advantage5.png");
        productUrls.put("hotel_advantage_main_6","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_main_advantage6.png");
        productUrls.put("hotel_advantage_main_7","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_main_advantage7.png");
        productUrls.put("hotel_advantage_main_8","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_main_advantage8.png");
        productUrls.put("hotel_advantage_main_9","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_main_advantage9.png");

        productUrls.put("x_product_default_img","http://webresource.cdn.example/ResH5HotelOnline/R1/x_product_default_img.png");
        productUrls.put("hotel_tip_image","http://webresource.cdn.example/ResH5HotelOnline/R1/hotel_knowledge_help.png");
        productUrls.put("hotel_coupon_received","http://webresource.cdn.example/ResH5HotelOnline/R1/hotel_coupon_receive_success.png");
        productUrls.put("hotel_list_new_client_coupon","http://webresource.cdn.example/ResH5HotelOnline/R1/hotel_new_coupon@2x.png");
        productUrls.put("hotel_list_new_client_coupon_seprator","http://webresource.cdn.example/ResH5HotelOnline/R1/hotel_coupon_seperator@2x.png");

        productUrls.put("hotel_travel_parenting_scenes_img","http://webresource.cdn.example/ResH5HotelOnline/R1/hotel_guide_relex_family.png");
        productUrls.put("hotel_travel_parenting_scenes_guide_img","http://webresource.cdn.example/ResH5HotelOnline/R1/hotel_sences_guide_header.png");


        productUrls.put("coupon_kan","https://webresource.cdn.example/ResH5HotelOnline/R1/coupon_bargain.png");
        productUrls.put("coupon_lihe","https://webresource.cdn.example/ResH5HotelOnline/R1/coupon_lihe.png");


        productUrls.put("hotel_order_sectionheader_gradient_bg","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_order_sectionheader_gradient_bg.png");

        productUrls.put("chuxin","https://webresource.cdn.example/ResH5HotelOnline/R1/chuxin.png");
        productUrls.put("tejiaoyouhui","https://webresource.cdn.example/ResH5HotelOnline/R1/tejiaoyouhui.png");
        productUrls.put("wangle","https://webresource.cdn.example/ResH5HotelOnline/R1/wangle.png");

        productUrls.put("wow_icon_before_hotel_name","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_list_wow_position_hoteltitle_head.png");
        //国内网红位
        productUrls.put("wow_icon_before_hotel_name_inland","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_list_wow_position_hoteltitle_head_inland.png");
        //亲子出游
        productUrls.put("hotel_detail_family_before_room_name","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_detail_family_before_room_name.png");
        //上传视频封面图
        productUrls.put("ebooling_upload_video_bg_url","http://webresource.cdn.example/ResH5HotelOnline/R1/hotel_image_no_video.jpeg");
        // Both this key and my_favorite_hotels are kept: that one holds a web page URL, and this
        // one holds a /rn_myhotel path with initialPage=hotelfavorites.
        productUrls.put("my_favorite_hotels_rn","/rn_myhotel/main.js?CRNModuleName=hotelrn&CRNType=1&isHideNavBar=YES&initialPage=hotelfavorites");

        productUrls.put("HOTEL_VIDEO_BARRAGE","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_video_barrage.png");


        // Keys repeat the @2p or @3x suffix of their file names, so a lookup must include that
        // suffix exactly.
        productUrls.put("hotel_board_bgred@2p","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_board_bgred@2p.png");
        productUrls.put("hotel_board_bgblue@2p","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_board_bgblue@2p.png");
        productUrls.put("hotel_board_bgred","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_board_bgred.png");
        productUrls.put("hotel_board_bgblue","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_board_bgblue.png");
        productUrls.put("hotel_board_bggreen","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_board_bggreen.png");
        productUrls.put("hotel_board_bgbluegreen","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_board_bgbluegreen.png");
        productUrls.put("hotel_board_grain@3x","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_board_grain@3x.png");
        productUrls.put("hotel_board_logo@3x","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_board_logo@3x.png");
        productUrls.put("hotel_board_unofficial1p_pink","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_board_unofficial1p_pink.png");
        productUrls.put("hotel_board_official1p_black","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_board_official1p_black.png");
        productUrls.put("hotel_board_official2p_black","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_board_official2p_black.png");
        productUrls.put("hotel_board_official2p_blue","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_board_official2p_blue.png");
        productUrls.put("hotel_board_official3p_black","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_board_official3p_black.png");
        productUrls.put("hotel_board_official3p_blue","https://webresource.cdn.example/ResH5HotelOnline/R1/hotel_board_official3p_blue.png");
    }

    /**
     * Holds six keys, each also present in productUrls; every value sits on a different host from
     * its productUrls counterpart except Hotel_preferred, which repeats the same relative path.
     */
    private static void initFatUrls() {
        // Index 4; a returned handler skips all six puts.
        if (ASMUtils.getInterface("c4b39722a3c52040258f05c21331c64e", 4) != null) {
            ASMUtils.getInterface("c4b39722a3c52040258f05c21331c64e", 4).accessFunc(4, new Object[0], null);
            return;
        }

        // Points at the same host and path as coupon_usage in uatUrls, not at a fat host like the
        // other entries here.
        fatUrls.put("coupon_usage","https://m.uat.qa.internal.example/webapp/hotel/couponsinfonew?hideheader=1");

        fatUrls.put("my_favorite_hotels","https://m.fat369.qa.internal.example/webapp/hotel/faketab?tab=0");

        fatUrls.put("comment_lottery_domain","https://m.fat.qa.example/restapi/soa2/10342/");
        fatUrls.put("thirdparty_member","https://m.fat.qa.example/restapi/soa2/");
        fatUrls.put("special_hotels","https://w-hotel-m.fat9.qa.internal.example/webapp/hotel/salehotellist");

        fatUrls.put("Hotel_preferred","/rn_hotelguessfavor/main.js?CRNModuleName=hotelrn&CRNType=1&ishidenavbar=yes&initial_page=Home");
    }

    /**
     * Holds two keys shared with productUrls and fatUrls: coupon_usage matches the fatUrls string,
     * while thirdparty_member differs from both other tables.
     */
    private static void initUatUrls() {
        if (ASMUtils.getInterface("c4b39722a3c52040258f05c21331c64e", 5) != null) {
            ASMUtils.getInterface("c4b39722a3c52040258f05c21331c64e", 5).accessFunc(5, new Object[0], null);
            return;
        }

        uatUrls.put("coupon_usage","https://m.uat.qa.internal.example/webapp/hotel/couponsinfonew?hideheader=1");

        uatUrls.put("thirdparty_member","https://m.uat.qa.example/restapi/soa2/");
    }

    /**
     * Uses the same two keys as uatUrls, with values that repeat the productUrls strings exactly.
     */
    private static void initSpecialUrls() {
        if (ASMUtils.getInterface("c4b39722a3c52040258f05c21331c64e", 6) != null) {
            ASMUtils.getInterface("c4b39722a3c52040258f05c21331c64e", 6).accessFunc(6, new Object[0], null);
            return;
        }

        //以下域名走官方url且走公网
        specialUrls.put("coupon_usage","https://m.travel.example/webapp/hotel/couponsinfonew?hideheader=1");

        specialUrls.put("thirdparty_member","https://m.travel.example/restapi/soa2/");
    }

    /**
     * Returns the live productUrls instance rather than a copy, so a put or remove by one caller
     * is seen by every later caller; when a handler for index 7 exists, its result is returned
     * instead and may be a different map.
     */
    public static Map<String, String> getProductUrlMap() {
        if (ASMUtils.getInterface("c4b39722a3c52040258f05c21331c64e", 7) != null) {
            // The raw Map cast is unchecked: whatever accessFunc returns is handed out as
            // Map<String, String>, and a result that is not a Map throws ClassCastException here.
            return (Map) ASMUtils.getInterface("c4b39722a3c52040258f05c21331c64e", 7).accessFunc(7, new Object[0], null);
        }

        
        return productUrls;
    }

    /**
     * Follows the same pattern with index 8, returning the live fatUrls map when no handler is
     * present.
     */
    public static Map<String, String> getFatUrlMap() {
        if (ASMUtils.getInterface("c4b39722a3c52040258f05c21331c64e", 8) != null) {
            return (Map) ASMUtils.getInterface("c4b39722a3c52040258f05c21331c64e", 8).accessFunc(8, new Object[0], null);
        }

        
        return fatUrls;
    }

    /**
     * Index 9; returns the live uatUrls map, which holds two entries after setup.
     */
    public static Map<String, String> getUATUrlMap() {
        if (ASMUtils.getInterface("c4b39722a3c52040258f05c21331c64e", 9) != null) {
            return (Map) ASMUtils.getInterface("c4b39722a3c52040258f05c21331c64e", 9).accessFunc(9, new Object[0], null);
        }

        return uatUrls;
    }

    /**
     * Index 10; returns the live specialUrls map.
     */
    public static Map<String, String> getSpecailUrlMap() {
        if (ASMUtils.getInterface("c4b39722a3c52040258f05c21331c64e", 10) != null) {
            return (Map) ASMUtils.getInterface("c4b39722a3c52040258f05c21331c64e", 10).accessFunc(10, new Object[0], null);
        }

        return specialUrls;
    }

    /**
     * Index 11; returns the live productUrlsNew map with its eleven _NEW keys.
     */
    public static Map<String, String> getProductUrlNewMap() {
        if (ASMUtils.getInterface("c4b39722a3c52040258f05c21331c64e", 11) != null) {
            return (Map) ASMUtils.getInterface("c4b39722a3c52040258f05c21331c64e", 11).accessFunc(11, new Object[0], null);
        }

        return productUrlsNew;
    }

    /**
     * Index 12, the highest index used in the class; returns the live fatUrlsNew map.
     */
    public static Map<String, String> getFatUrlNewMap() {
        if (ASMUtils.getInterface("c4b39722a3c52040258f05c21331c64e", 12) != null) {
            return (Map) ASMUtils.getInterface("c4b39722a3c52040258f05c21331c64e", 12).accessFunc(12, new Object[0], null);
        }

        return fatUrlsNew;
    }
}
