/*
 * Holds fixed tables that map string keys to image addresses, web pages, service base addresses
 * and in-app route paths, kept in six maps: one main set, one newer set of order icons, and four
 * smaller sets. The static block fills all six once, when the class is first initialized, and the
 * six public getters hand out the maps themselves rather than copies. Every method first asks
 * ASMUtils for a patch registered under the same hex key plus that method's own index, 1 to 12.
 * When a patch is found, it runs instead of the method body, and for a getter its result is
 * returned. No method takes arguments, and nothing here chooses which map to read; callers make
 * that choice.
 */
package ctrip.android.hotel.route.openurl;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * All state is static, so every caller in the process shares the same six maps, and a change made
 * through one getter is seen through that getter everywhere.
 */
public final class HotelUrlStaticResource {

    /**
     * Main table, filled by initProductUrls with 86 distinct keys. The initial capacity of 50
     * becomes a 64-slot table with a resize threshold of 48 under HashMap's default 0.75 load
     * factor, so the table grows once, to 128 slots with a threshold of 96, while the class
     * initializes.
     */
    private static final Map<String, String> productUrls = new HashMap<String, String>(50);

    /**
     * Filled by initFatUrls with six entries whose keys all appear in productUrls; five have
     * different hosts there, and Hotel_preferred has the identical value. Capacity 10 rounds up to
     * 16 slots with a threshold of 12, so it never resizes at this size.
     */
    private static final Map<String, String> fatUrls = new HashMap<String, String>(10);

    /**
     * Two keys, coupon_usage and thirdparty_member, both also in productUrls but with different
     * values.
     */
    private static final Map<String, String> uatUrls = new HashMap<String, String>(10);

    /**
     * The same two keys as uatUrls, but here each value equals the productUrls value for that key.
     */
    private static final Map<String, String> specialUrls = new HashMap<String, String>(10);

    /**
     * Thirteen icon entries from initNewOrderIcons. Their keys are distinct from the ORDER_ keys
     * in productUrls (eleven end in _NEW), so the old and new icon sets can be read side by side
     * without clashing.
     */
    private static final Map<String, String> productUrlsNew = new HashMap<String, String>(50);

    /**
     * Same thirteen keys and identical values as productUrlsNew, but it is a separate map, so a
     * put into one is not seen in the other.
     */
    private static final Map<String, String> fatUrlsNew = new HashMap<String, String>(50);

    static {
        // Each init writes only its own map, so the order of these six calls doesn't change any
        // map's contents. The JVM runs this block once, under its class-initialization lock,
        // before any getter can return.
        initProductUrls();
        initFatUrls();
        initUatUrls();
        initSpecialUrls();
        initNewOrderIcons();
        initFatNewOrderIcons();
    }

    /**
     * Fills productUrlsNew and is called only from the static block, using patch index 1.
     */
    private static void initNewOrderIcons() {
        // An installed hotfix patch takes over this method.
        if (ASMUtils.getInterface("2cfe07101063a539671e4425464cc6ad", 1) != null) {
            // accessFunc's return value is dropped because this method returns nothing; only its
            // side effects count.
            ASMUtils.getInterface("2cfe07101063a539671e4425464cc6ad", 1).accessFunc(1, new Object[0], null);
            return;
        }
        // Lookups match the exact key, case included, so callers must use these strings character
        // for character, including the _NEW suffix.
        productUrlsNew.put("ORDER_KUAI_NEW", "https://pages.travelcdn.example/hotel_h5/app/icon/hotel_icon_kuai_new.png");
        productUrlsNew.put("ORDER_FANGYUAN_NEW", "https://pages.travelcdn.example/hotel_h5/app/icon/hotel_icon_fangyuan_new.png");
        productUrlsNew.put("ORDER_ZAOCAN_NEW", "https://pages.travelcdn.example/hotel_h5/app/icon/hotel_icon_zaocan_new.png");
        productUrlsNew.put("ORDER_COMMENT_NEW", "https://pages.travelcdn.example/hotel_h5/app/icon/DP-stars_new.png.png");
        productUrlsNew.put("ORDER_QUXIAO_NEW", "https://pages.travelcdn.example/hotel_h5/app/icon/hotel_icon_quxiao_new.png");
        productUrlsNew.put("ORDER_MAPI_NEW", "https://pages.travelcdn.example/hotel_h5/app/icon/hotel_icon_mapi_new.png");
        productUrlsNew.put("ORDER_FACILITIES_NEW", "https://pages.travelcdn.example/hotel_h5/app/icon/hotel_icon_facility_new.png");
        productUrlsNew.put("ORDER_CHILD_NEW", "https://pages.travelcdn.example/hotel_h5/app/icon/hotel_icon_child_new.png");
        productUrlsNew.put("ORDER_ZHEKOU_NEW", "https://pages.travelcdn.example/hotel_h5/app/icon/hotel_icon_zhekou_new.png");
        productUrlsNew.put("ORDER_COUPON_ENCOURAGE_NEW", "https://pages.travelcdn.example/hotel_h5/app/icon/hotel_icon_coupon_encourage_new.png");
        productUrlsNew.put("ORDER_YUDING_KQ_NEW", "https://pages.travelcdn.example/hotel_h5/app/icon/hotel_icon_yuding_kq_new.png");
        // These last two keys have no _NEW suffix and point into a different directory from the
        // eleven icons above.
        productUrlsNew.put("ORDER_MODIFY_WATN", "https://pages.travelcdn.example/wireless-app/imgs/order_images/hotel_icon_promote.png");
        productUrlsNew.put("ORDER_MODIFY_OLD_DESC", "https://pages.travelcdn.example/wireless-app/imgs/order_images/hotel_icon_modify_order.png");
    }


    /**
     * Same pattern as initNewOrderIcons with patch index 2, writing fatUrlsNew instead; a patch
     * found here skips all thirteen puts.
     */
    private static void initFatNewOrderIcons() {
        if (ASMUtils.getInterface("2cfe07101063a539671e4425464cc6ad", 2) != null) {
            ASMUtils.getInterface("2cfe07101063a539671e4425464cc6ad", 2).accessFunc(2, new Object[0], null);
            return;
        }
        // Each value repeats the string put into productUrlsNew under the same key. Changing one
        // method without the other makes the two maps return different addresses for that key.
        fatUrlsNew.put("ORDER_KUAI_NEW", "https://pages.travelcdn.example/hotel_h5/app/icon/hotel_icon_kuai_new.png");
        fatUrlsNew.put("ORDER_FANGYUAN_NEW", "https://pages.travelcdn.example/hotel_h5/app/icon/hotel_icon_fangyuan_new.png");
        fatUrlsNew.put("ORDER_ZAOCAN_NEW", "https://pages.travelcdn.example/hotel_h5/app/icon/hotel_icon_zaocan_new.png");
        fatUrlsNew.put("ORDER_COMMENT_NEW", "https://pages.travelcdn.example/hotel_h5/app/icon/DP-stars_new.png.png");
        fatUrlsNew.put("ORDER_QUXIAO_NEW", "https://pages.travelcdn.example/hotel_h5/app/icon/hotel_icon_quxiao_new.png");
        fatUrlsNew.put("ORDER_MAPI_NEW", "https://pages.travelcdn.example/hotel_h5/app/icon/hotel_icon_mapi_new.png");
        fatUrlsNew.put("ORDER_FACILITIES_NEW", "https://pages.travelcdn.example/hotel_h5/app/icon/hotel_icon_facility_new.png");
        fatUrlsNew.put("ORDER_CHILD_NEW", "https://pages.travelcdn.example/hotel_h5/app/icon/hotel_icon_child_new.png");
        fatUrlsNew.put("ORDER_ZHEKOU_NEW", "https://pages.travelcdn.example/hotel_h5/app/icon/hotel_icon_zhekou_new.png");
        fatUrlsNew.put("ORDER_COUPON_ENCOURAGE_NEW", "https://pages.travelcdn.example/hotel_h5/app/icon/hotel_icon_coupon_encourage_new.png");
        fatUrlsNew.put("ORDER_YUDING_KQ_NEW", "https://pages.travelcdn.example/hotel_h5/app/icon/hotel_icon_yuding_kq_new.png");

        // As in productUrlsNew, these two keys lack _NEW and live under a different path from the
        // eleven above.
        fatUrlsNew.put("ORDER_MODIFY_WATN", "https://pages.travelcdn.example/wireless-app/imgs/order_images/hotel_icon_promote.png");
        fatUrlsNew.put("ORDER_MODIFY_OLD_DESC", "https://pages.travelcdn.example/wireless-app/imgs/order_images/hotel_icon_modify_order.png");
    }


    /**
     * Patch index 3. Fills the largest map. Values mix absolute http and https addresses, relative
     * route paths, and partial strings that callers are expected to complete.
     */
    private static void initProductUrls() {
        if (ASMUtils.getInterface("2cfe07101063a539671e4425464cc6ad", 3) != null) {
            ASMUtils.getInterface("2cfe07101063a539671e4425464cc6ad", 3).accessFunc(3, new Object[0], null);
            return;
        }
        productUrls.put("user_encourage", "http://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_inquire_oversea_selling_point.png");
        productUrls.put("user_encourage_detail", "http://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_oversea_selling_point.png");
        productUrls.put("user_encourage_load", "http://pic.travelcdn.example/h5/hotel/server/hotel_loaded_logo2.png");
        // A template: {0} and {1} stay in the stored string for a caller to substitute; nothing in
        // this class fills them.
        productUrls.put("my_hotel", "https://m.travelsite.example/Webapp/hotel/myhotel/?from_native_page=1&biz={0}&tab={1}");
        // Not a full URL but a path and query starting with '/', so a caller must resolve it
        // against a host or base of its own.
        productUrls.put("rn_my_hotel", "/rn_myhotel/main.js?CRNModuleName=hotelrn&CRNType=1&isHideNavBar=YES");
        productUrls.put("google_logo", "https://pic.travelcdn.example/h5/hotel/server/powered_by_google_on_white@2x.png");
        productUrls.put("coupon_usage", "https://m.travelsite.example/webapp/hotel/couponsinfonew?hideheader=1");
        productUrls.put("hourly_room_image", "https://pic.travelcdn.example/h5/hotel/server/server-icon-hoursroom-20160408.png");
        productUrls.put("rn_comment_result", "/rn_hotelCommentResult/main.js?CRNModuleName=hotelrn&CRNType=1");
        // Ends with '/', so appending the value stored under comment_lottery_sechema gives
        // .../soa2/10342/PushPrizeCountOnPrizeEventSecure.json.
        productUrls.put("comment_lottery_domain", "https://m.travelsite.example/restapi/soa2/10342/");
        productUrls.put("comment_lottery_sechema", "PushPrizeCountOnPrizeEventSecure.json");
        // Another base ending in '/', shared by the same key in the fat, uat and special maps with
        // their own hosts.
        productUrls.put("thirdparty_member", "https://m.travelsite.example/restapi/soa2/");
        productUrls.put("special_hotels", "https://m.travelsite.example/webapp/hotel/salehotellist");
        productUrls.put("my_favorite_hotels", "https://m.travelsite.example/webapp/hotel/faketab?tab=0");
        productUrls.put("share_hotel_oversea", "https://m.travelsite.example/webapp/hotel/oversea/hoteldetail/");
        productUrls.put("share_hotel_inland", "https://m.travelsite.example/webapp/hotel/hoteldetail/");
        // Ends with an empty d= parameter, so whatever a caller appends becomes that parameter's
        // value; the same holds for the ipad variant above.
        productUrls.put("use_car_image_ipad", "https://images3.travelcdn.example/dj/201412/zc/hwtjpad.jpg?d=");
        productUrls.put("use_car_image", "https://images3.travelcdn.example/dj/201412/zc/hwtj.jpg?d=");
        // Holds the literal %lld, which stays in the stored string for a caller to replace.
        productUrls.put("use_car", "https://pages.travelsite.example/commerce/promote/car/app/hwtj/index.html?disable_webview_cache_key=1&oid=%lld");
        // Older icon keys without the _NEW suffix; productUrlsNew keeps the newer icons under
        // separate keys, so both stay available.
        productUrls.put("ORDER_YUDING", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_icon_yuding.png");
        productUrls.put("ORDER_MAPI", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_icon_mapi.png");
        productUrls.put("ORDER_MAPI", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_icon_mapi.png");
        productUrls.put("ORDER_KUAI", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_icon_kuai.png");
        productUrls.put("ORDER_FANGYUAN", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_icon_fangyuan.png");
        productUrls.put("ORDER_ZAOCAN", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_icon_zaocan.png");
        productUrls.put("ORDER_COMMENT", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/DP-stars.png");
        productUrls.put("ORDER_QUXIAO", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_icon_quxiao.png");
        productUrls.put("ORDER_CHILD", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_icon_child.png");
        productUrls.put("ORDER_ZHEKOU", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_icon_zhekou.png");
        productUrls.put("ORDER_COUPON_ENCOURAGE", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_icon_coupon_encourage.png");
        productUrls.put("ORDER_YUDING_KQ", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_icon_yuding_kq.png");
        // A relative path whose route sits after '#', so text appended to it lands in the
        // fragment, not in a query.
        productUrls.put("myctrip_order_list", "/myaccount/index.html#orders/hotelorderlist");
        productUrls.put("rn_order_detail", "/rn_hotelorderdetail/main.js?platform=ios&dev=false&CRNModuleName=hoteldetailoptionalRN&CRNType=1&isHideNavBar=YES");
        productUrls.put("rn_netstar", "/rn_hotelnetstar/main.js?CRNModuleName=hotelnetstarRN&CRNType=1&type=change&isFromNative=true&params=");
        productUrls.put("Hotel_preferred", "/rn_hotelguessfavor/main.js?CRNModuleName=hotelrn&CRNType=1&ishidenavbar=yes&initial_page=Home");
        productUrls.put("hotel_list_selling_point_kq", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_inquire_inland_selling_point_kq.png");
        productUrls.put("slogan_oversea_olduser", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_oversea_main_encourage.png");
        productUrls.put("slogan_oversea_newuser", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_oversea_main_encourage_newcustomer.png");
        productUrls.put("slogan_oversea_detail", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_oversea_detail_encourage.png");

        // Nine numbered keys, _1 to _9; a caller building the key from a number must stay within
        // that range, or get returns null.
        productUrls.put("hotel_advantage_main_1", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_main_advantage1.png");
        productUrls.put("hotel_advantage_main_2", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_main_advantage2.png");
        productUrls.put("hotel_advantage_main_3", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_main_advantage3.png");
        productUrls.put("hotel_advantage_main_4", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_main_advantage4.png");
        productUrls.put("hotel_advantage_main_5", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_main_advantage5.png");
        productUrls.put("hotel_advantage_main_6", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_main_advantage6.png");
        productUrls.put("hotel_advantage_main_7", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_main_advantage7.png");
        productUrls.put("hotel_advantage_main_8", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_main_advantage8.png");
        productUrls.put("hotel_advantage_main_9", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_main_advantage9.png");

        productUrls.put("x_product_default_img", "http://webresource.travelcdn.example/ResH5HotelOnline/R1/x_product_default_img.png");
        productUrls.put("hotel_tip_image", "http://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_knowledge_help.png");
        productUrls.put("hotel_coupon_received", "http://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_coupon_receive_success.png");
        productUrls.put("hotel_list_new_client_coupon", "http://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_new_coupon@2x.png");
        productUrls.put("hotel_list_new_client_coupon_seprator", "http://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_coupon_seperator@2x.png");

        productUrls.put("hotel_travel_parenting_scenes_img", "http://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_guide_relex_family.png");
        productUrls.put("hotel_travel_parenting_scenes_guide_img", "http://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_sences_guide_header.png");

        productUrls.put("coupon_kan", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/coupon_bargain.png");
        productUrls.put("coupon_lihe", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/coupon_lihe.png");

        productUrls.put("hotel_order_sectionheader_gradient_bg", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_order_sectionheader_gradient_bg.png");

        productUrls.put("chuxin", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/chuxin.png");
        productUrls.put("tejiaoyouhui", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/tejiaoyouhui.png");
        productUrls.put("wangle", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/wangle.png");

        productUrls.put("wow_icon_before_hotel_name", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_list_wow_position_hoteltitle_head.png");
        productUrls.put("wow_icon_before_hotel_name_inland", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_list_wow_position_hoteltitle_head_inland.png");
        productUrls.put("hotel_detail_family_before_room_name", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_detail_family_before_room_name.png");

        productUrls.put("ebooling_upload_video_bg_url", "http://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_image_no_video.jpeg");
        // A second relative route for favorites, separate from the web address under
        // my_favorite_hotels, so callers pick one by key.
        productUrls.put("my_favorite_hotels_rn", "/rn_myhotel/main.js?CRNModuleName=hotelrn&CRNType=1&isHideNavBar=YES&initialPage=hotelfavorites");
        productUrls.put("HOTEL_VIDEO_BARRAGE", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_video_barrage.png");

        // Keys may contain '@' and suffixes such as @2p or @3x; they are plain strings and must
        // match exactly, suffix included.
        productUrls.put("hotel_board_bgred@2p", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_board_bgred@2p.png");
        productUrls.put("hotel_board_bgblue@2p", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_board_bgblue@2p.png");
        productUrls.put("hotel_board_bgred", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_board_bgred.png");
        productUrls.put("hotel_board_bgblue", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_board_bgblue.png");
        productUrls.put("hotel_board_bggreen", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_board_bggreen.png");
        productUrls.put("hotel_board_bgbluegreen", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_board_bgbluegreen.png");
        productUrls.put("hotel_board_grain@3x", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_board_grain@3x.png");
        productUrls.put("hotel_board_logo@3x", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_board_logo@3x.png");
        productUrls.put("hotel_board_unofficial1p_pink", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_board_unofficial1p_pink.png");
        productUrls.put("hotel_board_official1p_black", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_board_official1p_black.png");
        productUrls.put("hotel_board_official2p_black", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_board_official2p_black.png");
        productUrls.put("hotel_board_official2p_blue", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_board_official2p_blue.png");
        productUrls.put("hotel_board_official3p_black", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_board_official3p_black.png");
        productUrls.put("hotel_board_official3p_blue", "https://webresource.travelcdn.example/ResH5HotelOnline/R1/hotel_board_official3p_blue.png");

        // These six placeholder images share one directory. Each key is looked up as written,
        // whatever file name its value holds.
        productUrls.put("hotel_detail_search_room_lost_network", "https://pages.travelcdn.example/wireless-app/imgs/hotel_detail_search_room_lost_network.png");
        productUrls.put("hotel_detail_room_no_pic_180_180", "https://pages.travelcdn.example/wireless-app/imgs/hotel_detail_room_no_pic_180_180.png");
        productUrls.put("hotel_detail_room_no_pic_343_180", "https://pages.travelcdn.example/wireless-app/imgs/hotel_detail_room_no_pic_343_180.png");
        productUrls.put("hotel_detail_room_no_pic_720_180", "https://pages.travelcdn.example/wireless-app/imgs/hotel_detail_room_no_pic_702_180.png");
        productUrls.put("hotel_detail_room_no_pic_320_180", "https://pages.travelcdn.example/wireless-app/imgs/hotel_detail_room_no_pic_320_180.png");
        productUrls.put("hotel_detail_room_no_pic_180_320", "https://pages.travelcdn.example/wireless-app/imgs/hotel_detail_room_no_pic_180_320.png");
    }

    /**
     * Patch index 4. Fills fatUrls only, with six keys that all also exist in productUrls.
     */
    private static void initFatUrls() {
        if (ASMUtils.getInterface("2cfe07101063a539671e4425464cc6ad", 4) != null) {
            ASMUtils.getInterface("2cfe07101063a539671e4425464cc6ad", 4).accessFunc(4, new Object[0], null);
            return;
        }
        // This coupon_usage value shares its host with uatUrls' coupon_usage, not with the other
        // entries in this map.
        fatUrls.put("coupon_usage", "https://m.uat.qa.travelcorp.example/webapp/hotel/couponsinfonew?hideheader=1");
        fatUrls.put("my_favorite_hotels", "https://m.fat369.qa.travelcorp.example/webapp/hotel/faketab?tab=0");
        fatUrls.put("comment_lottery_domain", "https://m.fat.travelqa.example/restapi/soa2/10342/");
        fatUrls.put("thirdparty_member", "https://m.fat.travelqa.example/restapi/soa2/");
        fatUrls.put("special_hotels", "https://w-hotel-m.fat9.qa.travelcorp.example/webapp/hotel/salehotellist");
        // Same value as in productUrls, so this key reads the same from either map.
        fatUrls.put("Hotel_preferred", "/rn_hotelguessfavor/main.js?CRNModuleName=hotelrn&CRNType=1&ishidenavbar=yes&initial_page=Home");
    }

    /**
     * Patch index 5. Fills uatUrls with two entries.
     */
    private static void initUatUrls() {
        if (ASMUtils.getInterface("2cfe07101063a539671e4425464cc6ad", 5) != null) {
            ASMUtils.getInterface("2cfe07101063a539671e4425464cc6ad", 5).accessFunc(5, new Object[0], null);
            return;
        }
        uatUrls.put("coupon_usage", "https://m.uat.qa.travelcorp.example/webapp/hotel/couponsinfonew?hideheader=1");
        uatUrls.put("thirdparty_member", "https://m.uat.travelqa.example/restapi/soa2/");
    }

    /**
     * Patch index 6. Both values match productUrls, so this map differs from it only in which keys
     * are present.
     */
    private static void initSpecialUrls() {
        if (ASMUtils.getInterface("2cfe07101063a539671e4425464cc6ad", 6) != null) {
            ASMUtils.getInterface("2cfe07101063a539671e4425464cc6ad", 6).accessFunc(6, new Object[0], null);
            return;
        }
        specialUrls.put("coupon_usage", "https://m.travelsite.example/webapp/hotel/couponsinfonew?hideheader=1");
        specialUrls.put("thirdparty_member", "https://m.travelsite.example/restapi/soa2/");
    }

    /**
     * Returns the live map itself, not a copy, so a put by any caller is seen by every later
     * caller. With a patch installed, the patch's result is returned instead, through an unchecked
     * cast to Map<String, String>.
     */
    public static Map<String, String> getProductUrlMap() {
        // Patch index 7. A patch result that isn't a Map makes the cast throw ClassCastException
        // here, and a null result is passed on to the caller as null.
        if (ASMUtils.getInterface("2cfe07101063a539671e4425464cc6ad", 7) != null) {
            return (Map) ASMUtils.getInterface("2cfe07101063a539671e4425464cc6ad", 7).accessFunc(7, new Object[0], null);
        }
        return productUrls;
    }

    /**
     * Patch index 8. Returns the live six-entry fatUrls; the same cast rules as getProductUrlMap
     * apply to a patch result.
     */
    public static Map<String, String> getFatUrlMap() {
        if (ASMUtils.getInterface("2cfe07101063a539671e4425464cc6ad", 8) != null) {
            return (Map) ASMUtils.getInterface("2cfe07101063a539671e4425464cc6ad", 8).accessFunc(8, new Object[0], null);
        }
        return fatUrls;
    }

    /**
     * Patch index 9. Returns the live two-entry uatUrls, so a put here changes it for every later
     * caller.
     */
    public static Map<String, String> getUATUrlMap() {
        if (ASMUtils.getInterface("2cfe07101063a539671e4425464cc6ad", 9) != null) {
            return (Map) ASMUtils.getInterface("2cfe07101063a539671e4425464cc6ad", 9).accessFunc(9, new Object[0], null);
        }
        return uatUrls;
    }

    /**
     * Patch index 10. Returns the live specialUrls, whose two values match productUrls for the
     * same keys.
     */
    public static Map<String, String> getSpecailUrlMap() {
        if (ASMUtils.getInterface("2cfe07101063a539671e4425464cc6ad", 10) != null) {
            return (Map) ASMUtils.getInterface("2cfe07101063a539671e4425464cc6ad", 10).accessFunc(10, new Object[0], null);
        }
        return specialUrls;
    }

    /**
     * Patch index 11. Returns productUrlsNew itself; if the index-1 patch replaced
     * initNewOrderIcons and didn't fill the map, this returns an empty map.
     */
    public static Map<String, String> getProductUrlNewMap() {
        if (ASMUtils.getInterface("2cfe07101063a539671e4425464cc6ad", 11) != null) {
            return (Map) ASMUtils.getInterface("2cfe07101063a539671e4425464cc6ad", 11).accessFunc(11, new Object[0], null);
        }
        return productUrlsNew;
    }

    /**
     * Patch index 12. Returns fatUrlsNew itself, a separate map from productUrlsNew even though
     * they start with identical contents.
     */
    public static Map<String, String> getFatUrlNewMap() {
        if (ASMUtils.getInterface("2cfe07101063a539671e4425464cc6ad", 12) != null) {
            return (Map) ASMUtils.getInterface("2cfe07101063a539671e4425464cc6ad", 12).accessFunc(12, new Object[0], null);
        }
        return fatUrlsNew;
    }
}
