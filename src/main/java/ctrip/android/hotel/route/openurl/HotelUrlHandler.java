/*
 * Routes an incoming app URI to the matching hotel screen, or reports that it cannot.
 * handleURLSchema logs the URI, resets coupon and hour-room cookies and filter state, rewrites two
 * special URI forms, and takes a page name from the first path segment through formatURIPageName
 * and the lazily filled compatMap. A long if-chain then either hands the URI straight to a bus,
 * proxy or H5 page and returns, or fills a single Intent for the shared tail. In that tail, list
 * and overseas-detail URIs whose dates fail validation wait for a time-zone request and are
 * relaunched with rebuilt dates; all other URIs go through launchHotelPage. Most methods first ask
 * ASMUtils for a replacement implementation and return its result when one is present.
 */
package ctrip.android.hotel.route.openurl;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import androidx.core.app.ActivityOptionsCompat;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.bus.HotelBusNavigator;
import ctrip.android.hotel.bus.HotelDetailBusProxy;
import ctrip.android.hotel.bus.HotelOrderBusProxy;
import ctrip.android.hotel.common.HotelOrderPageRequest;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.BasicItemSetting;
import ctrip.android.hotel.framework.HotelGlobalDateCache;
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness;
import ctrip.android.hotel.framework.cookie.HotelCookieManager;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.increment.HotelIncrementFileUtils;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelDateUtil;
import ctrip.android.hotel.framework.utils.HotelLocationUtils;
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils;
import ctrip.android.hotel.dispatch.plugin.HotelRNHostUtil;
import ctrip.android.hotel.route.urlschema.HotelUrlSchemaManger;
import ctrip.android.hotel.sender.hotel.HotelInquireMainSender;
import ctrip.android.hotel.storage.increment.HotelIncrementManager;
import ctrip.android.hotel.view.UI.citylist.HotelUniversalCouponCityListActivity;
import ctrip.android.hotel.view.UI.image.gallery.HotelGalleryActivityNew;
import ctrip.android.hotel.view.UI.inquire.HotelInquireActivity;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.UI.inquire.IOnTimeZoneChange;
import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.view.UI.list.map.HotelUrlMapLaunchActivity;
import ctrip.android.hotel.view.UI.list.toplist.HotelTopListActivity;
import ctrip.android.hotel.view.UI.video.HotelVideoActivity;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.view.common.tools.HotelChatControl;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.HotelRNModalActivity;
import ctrip.android.hotel.view.promotion.chimelong.HotelChimelongPromotionManager;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterDataSource;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class HotelUrlHandler {
    /**
     * Maps lowercased legacy first path segments to current page names. It starts empty and is
     * filled by initCompatMap on the first formatURIPageName call that finds it empty; being
     * public and mutable, entries added elsewhere also take part in the lookup.
     */
    public static HashMap<String, String> compatMap = new HashMap<>();
    public static final String HOTEL_INLAND_LIST_PAGE = "hotel_inland_list";
    public static final String HOTEL_OVERSEA_LIST_PAGE = "hotel_oversea_list";
    public static final String HOTEL_MAP_LIST_PAGE = "hotel_list_map";
    public static final String HOTEL_INLAND_ORDER_DETAIL_PAGE = "hotel_inland_orderdetail";
    public static final String HOTEL_OVERSEA_ORDER_DETAIL_PAGE = "hotel_oversea_orderdetail";
    public static final String HOTEL_OVERSEA_DETAIL_PAGE = "hotel_oversea_detail";
    public static final String HOTEL_WISE_DETAIL_PAGE = "hotel_wise_detail";
    public static final String HOTEL_IMAGE_ALBUM = "hotel_image_album";
    public static final String HOTEL_VIDEO_PLAY = "hotel_video_play";
    public static final String HOTEL_NET_CHAT = "hotel_chat";
    public static final String HOTEL_NET_CHAT_2 = "hotel_netstar";
    public static final String HOTEL_FAST_CHAT = "hotel_fastchat";
    public static final String HOTEL_MY_COMMENT = "hotel_mycomments";
    public static final String HOTEL_NEARLIST = "hotel_nearlist";
    /**
     * Shared-preferences key under which handleURLSchema stores the full text of the last incoming
     * URI.
     */
    public static final String HOTEL_LAST_REQUEST_URL = "hotel_last_request_url";
    public static final String HOTEL_ORDER_FILL = "hotel_order_fill";

    public static final String HOTEL_HISTROY = "hotel_history";
    public static final String HOTEL_INTELLIGENT = "hotel_intelligent";
    public static final String HOTEL_NAVIGATION = "hotel_navigation";
    public static final String HOTEL_REPLENISH_INVOICE = "hotel_replenishInvoice";
    public static final String HOTEL_SPECIAL_REQUIREMENT = "hotel_specailRequirement";
    public static final String HOTEL_CHECK_INVOICE = "hotel_checkInvoice";
    //RN弹窗
    public static final String HOTEL_RN_MODAL = "hotel_rn_modal";
    public static final String HOTEL_LIVE_PROMOTION_CALENDAR = "hotel_live_promotion_calendar";

    public static final String KEY_PAGE_NAME = "KEY_PAGE_NAME";

    /**
     * Every member is static, so an instance carries no state.
     */
    public HotelUrlHandler() {

    }

    /**
     * Returns false for a null context or URI, an empty page name, or a page name no branch knows;
     * otherwise returns true, even when a branch opens nothing because a required parameter such
     * as orderID is missing. Example: a URI whose first path segment is "InlandHotel" is
     * lowercased to "inlandhotel", mapped to "hotel_inland_detail", and ends in the detail
     * activity through launchHotelPage.
     */
    public static boolean handleURLSchema(Context context, Uri uri) {
        // When ASMUtils returns an interface for this key and index, the call and its arguments
        // are passed to accessFunc, and that result replaces the body below; the same check opens
        // most methods in this class with their own index.
        if (ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 1) != null) {
            return (boolean) ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 1).accessFunc(1, new Object[]{context, uri}, null);
        }
        // Checked before any cookie, preference or log work, so null input leaves all shared state
        // untouched.
        if (uri == null || context == null) {
            return false;
        }
        // The URI is written to preferences only when Package does not report the MCD release
        // package.
        if(!ctrip.android.basebusiness.env.Package.isMCDReleasePackage()) {
            HotelSharedPreferenceUtils.getInstance().saveStringValue(HOTEL_LAST_REQUEST_URL, uri.toString());
        }

        // This page name comes from the URI before it is rewritten, and the hour-room decision
        // below depends on it; it is computed again after the rewrites.
        String pageName = formatURIPageName(uri);//scheme格式化后的pageName
        String uriStr = uri.toString(); // 原始url

        {
            Map<String, String> hashMap = new HashMap<>();
            // Coupon cookies are cleared on every entry. openUniversalCouponList may write them
            // back later for this same URI through saveCouponCookies, so this clear must run
            // first.
            clearCouponCookies();
            hashMap.put("cookieName", "htl-traveltype");
            hashMap.put("cookieValue", HotelCookieBusiness.getCookie("htl-traveltype"));
            hashMap.put("isHourRoomCookie", HotelCookieBusiness.isHourRoomCookie() + "");
            // The trace records the hour-room cookie as found; "isClean" becomes "1" and
            // "resetCookieValue" is added only when the cookie is cleared below.
            hashMap.put("isClean", "0");

            // 旗舰店、枢纽聊天和钟点房列表以外的入口清除钟点房cookie
            boolean shouldClean = !"hotel_order_flagship".equals(pageName) && !"hotel_netstar".equals(pageName) && !uriStr.contains("c18=hourroom_list");

            // Clearing happens only when the hour-room cookie is set and the URI is not one of the
            // kept entries; the kept check searches the whole raw string, so "c18=hourroom_list"
            // anywhere in it keeps the cookie.
            if (HotelCookieBusiness.isHourRoomCookie() && shouldClean) {
                HotelCookieBusiness.clearHourRoomCookie();
                hashMap.put("isClean", "1");
                hashMap.put("resetCookieValue", HotelCookieBusiness.getCookie("htl-traveltype"));
            }
            HotelActionLogUtil.logTrace("o_hotel_hourroom_cookie", hashMap);
        }

        {
            // 从外部调用的方式进入，需要清除之前设置的筛选条件
            HotelAdvancedFilterDataSource.getInstance().clearFilterDataChangeSet();

            // The increment data service is requested only while the static
            // HOTEL_INCREMENT_SERVICE_SEND flag is false.
            if (!HotelIncrementFileUtils.HOTEL_INCREMENT_SERVICE_SEND) {
                HotelInquireUtils.fetchHotelIncrementDataService();
            }

            // Resource packages are installed and HotelUtils is initialised with the application
            // context before any page starts.
            HotelIncrementManager.INSTANCE.installHotelResPackages(true);
            HotelUtils.init(CtripBaseApplication.getInstance().getApplicationContext());
        }
        // The map rewrite acts only on "hotel_inland_detailmap" and the flight rewrite only on
        // "hotel_detail", so at most one of them changes a given URI; the flight rewrite still
        // runs on the result of the first.
        uri = rewriteDetailMapUri(uri);//重写酒店地图详情页url
        uri = rewriteFlightDetailUri(uri);//重写从机票进入的酒店详情页url
        // Recomputed because a rewrite can change the first path segment, for example from
        // "hotel_detail" to "hotel_oversea_detail".
        pageName = formatURIPageName(uri);

        String c9 = getC9Value(uri);
        String fromFlightFlag = getFromFlightFlag(uri);
        int from_hotel_id = getHotelIdFromUri(uri);

        // Happens when the URI has no path segments, since formatURIPageName then returns an empty
        // string.
        if (StringUtil.emptyOrNull(pageName))
            return false;
        // A metric is logged with the rewritten URI and its resolved page name, before any branch
        // runs.
        Map<String, String> map = new HashMap<String, String>();
        map.put("url", uri.toString());
        map.put("page", pageName);
        UBTLogUtil.logMetric("o_hotel_url", 1.0, map);
        // Branches that end in a return launch on their own and leave this Intent unused. The
        // inquire, list, detail, map-list, delay-order, album and video branches only set its
        // class or data, and the code after the chain starts it.
        Intent i = new Intent();

        // Page names are compared case-sensitively apart from HOTEL_NEARLIST; compatMap is applied
        // only to the legacy keys it holds.
        if (pageName.equals("hotel_inland_inquire")
                || pageName.equals("hotel_oversea_inquire")) {
            //查询页面
            i.setClass(context, HotelInquireActivity.class);
        } else if (pageName.equals(HOTEL_INLAND_LIST_PAGE)
                || pageName.equals(HOTEL_OVERSEA_LIST_PAGE)
                || pageName.equals("hotel_inland_voicelist")) {
            //列表页面
            i.setClass(context, HotelListActivity.class);
            // The search action is read back by activities through getActionFormActivity.
            i.setAction(Intent.ACTION_SEARCH);
        } else if (pageName.equals("hotel_inland_detail")
                || pageName.equals(HOTEL_OVERSEA_DETAIL_PAGE)) {
            // The detail activity class comes from the detail bus proxy, not from a class fixed in
            // this file.
            i.setClass(context,
                    HotelDetailBusProxy.obtainHotelDetailActivityClass());
        } else if (pageName.equals("hotel_inland_comment")) {//发表评论
            // Comment, append-comment and comment-list pages receive the URI as Intent data
            // through the bus and return at once.
            i.setData(uri);
            Bus.callData(context, "hotel_order/comment/input_comment", null, 0, i);
            return true;
        } else if (pageName.equals("hotel_append_comment")) {//追加评论
            i.setData(uri);
            Bus.callData(context, "hotel_order/comment/append_comment", null, 0, i);
            return true;
        } else if (pageName.equals("hotel_inland_detailmap")) {//酒店地图
            HotelDetailBusProxy.handleHotelDetailMapURL(context, uri);
            return true;
        } else if (pageName.equals("hotel_overseas_detailmap")) {//国际酒店地图
            HotelDetailBusProxy.handleHotelOverseaDetailMapURL(context, uri);
            return true;
        } else if (pageName.equals(HOTEL_MAP_LIST_PAGE)) {//地图列表
            i.setClass(context, HotelUrlMapLaunchActivity.class);
        } else if (pageName.equals("hotel_inland_modifyorder")) {//修改订单
            Map<String, String> mapMetric = new HashMap<>();
            UBTLogUtil.logMetric("hotel_inland_modifyorder", 1.0, mapMetric);
            Map<String, String> params = CtripURLUtil.getValueMap(uri);
            // The modify page opens only when the query has a non-empty "c5"; without it nothing
            // opens, yet true is still returned.
            if (params != null && params.size() > 0 && !StringUtil.emptyOrNull(params.get("c5"))) {
                HotelOrderBusProxy.jumpToOrderBookingPageModify(context, uri);
                return true;
            }
            return true;
        } else if (pageName.equals("hotel_inland_delayorder")) {
            Map<String, String> mapMetric = new HashMap<>();
            UBTLogUtil.logMetric("hotel_inland_delayorder", 1.0, mapMetric);
            // An empty request is the default, so the bus call below always receives a request
            // object even when the parse returns another type or null.
            HotelOrderPageRequest request = new HotelOrderPageRequest();
            Object object = new HotelUrlSchemaManger().parse(7, uri, null);
            if (object instanceof HotelOrderPageRequest) {
                request = (HotelOrderPageRequest) object;
            }
            // The React Native booking page opens only when the remark flag is on and the bus
            // returns Boolean true; in every other case the branch falls through to the
            // order-extend activity in the shared tail.
            Object result = Bus.callData(context, "hotel_detail/make_order_modify_rn_bundle", request, true);
            if (isSpecialOfferEnabled() && result != null && result instanceof Boolean && (Boolean) result) {
                String key = "/rn_hotelBooking/main.js?CRNModuleName=hotelBooking&CRNType=1&isHideNavBar=YES";
                CtripH5Manager.openUrl(context, key, "");
                return true;
            }
            i.setClass(context, HotelOrderBusProxy.obtainOrderExtendActivityClass());
        } else if (pageName.equals("hotel_inland_commentlist")) {//评论列表
            i.setData(uri);
            Bus.callData(context, "hotel_order/view", null, 0, i);
            return true;
        } else if (pageName.equals(HOTEL_IMAGE_ALBUM)) {//相册
            i.setClass(context, HotelGalleryActivityNew.class);
            i.setData(uri);
        } else if (pageName.equals(HOTEL_VIDEO_PLAY)) {//视频
            Map<String, String> params = CtripURLUtil.getValueMap(uri);
            // Boolean.valueOf yields true only for "true" ignoring case, so a missing or other
            // "isSystem" value selects the in-app player.
            boolean isSystem = Boolean.valueOf(params.get("isSystem"));
            String videoUrl = "";
            if (params.get("videourl") != (null)) {
                videoUrl = params.get("videourl");
            }
            if (isSystem) {
                // The MIME type is looked up from the URL's file extension; a URL ending in ".mp4"
                // gives "mp4" and then "video/mp4", while a URL with no known extension gives a
                // null type.
                String extension = MimeTypeMap.getFileExtensionFromUrl(videoUrl);
                String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                Intent musicIntent = new Intent(Intent.ACTION_VIEW);
                // A non-Activity context cannot start an activity without FLAG_ACTIVITY_NEW_TASK,
                // so the flag is added only in that case.
                if (!(context instanceof Activity)) {
                    musicIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                musicIntent.setDataAndType(Uri.parse(videoUrl),
                        mimetype);
                try {
                    context.startActivity(musicIntent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    // no app plays it: the in-app player below does
                }
            }
            // Reached when isSystem is false or no external app accepted the view intent; the
            // original URI is passed on to the in-app player.
            i.setClass(context, HotelVideoActivity.class);
            i.setData(uri);
        } else if (pageName.equals("hotel_sale_list")) {//优惠活动
            // asActivity uses the context when it is an Activity and otherwise the application's
            // current activity.
            HotelBusNavigator.getInstance().openSpecialHotels(asActivity(context));
            return true;
        } else if (pageName.equals(HOTEL_ORDER_FILL)) {//填写订单
            HotelOrderBusProxy.handleHotelOrderFillURL(context, uri);
            return true;

        } else if (pageName.equals(HOTEL_INLAND_ORDER_DETAIL_PAGE) || pageName.equals(HOTEL_OVERSEA_ORDER_DETAIL_PAGE)) {//订单详情
            HotelOrderBusProxy.handleHotelOrderDetailURL(context, uri);
            return true;
        } else if (pageName.equals(HOTEL_HISTROY)) {

            // Uses the globally cached check-in and check-out dates unless HotelDateUtil rejects
            // them.
            String checkinDate = HotelGlobalDateCache.getInstance().getCheckInDate(false);
            String checkoutDate = HotelGlobalDateCache.getInstance().getCheckOutDate(false);

            // Invalid cached dates are replaced by today and tomorrow, formatted with the same
            // format argument 6 used elsewhere in this file; a 5 June current date gives check-in
            // 5 June and check-out 6 June.
            if (!HotelDateUtil.isValidCheckDate(checkinDate, checkoutDate)) {
                Calendar todayCalendar = CtripTime.getCurrentCalendar();
                checkinDate = DateUtil.getCalendarStrBySimpleDateFormat(todayCalendar, 6);
                Calendar tomorrowCalendar = DateUtil.calculateCalendar(todayCalendar, Calendar.DATE, 1);
                checkoutDate = DateUtil.getCalendarStrBySimpleDateFormat(tomorrowCalendar, 6);
            }

            i.putExtra("checkindate", checkinDate);
            i.putExtra("checkoutdate", checkoutDate);
            i.putExtra("latitude", "");
            i.putExtra("longitude", "");
            i.putExtra("isfromlocation", false);
            i.putExtra("enterType", 3);
            HotelCity defaultCity = new HotelCity();
            i.putExtra("city", defaultCity);
            i.putExtra("isoversea", false);
            i.putExtra("serviceflag", 8);
            i.putExtra("sourcefrom", "");
            i.putExtra("timer_value", new BasicItemSetting());
            i.putExtra("is_from_my_hotel", true);
            i.putExtra("hotel_room_room_quantity", 1);
            i.putExtra("hotel_adult_child", "");
            i.setClass(context, HotelTopListActivity.class);
            // The page is started for result from the application's current activity with request
            // code 24, not from the passed context, which here only supplies the class for
            // setClass.
            CtripBaseApplication.getInstance().getCurrentActivity()
                    .startActivityForResult(i, 24);
            return true;
        } else if (pageName.equals(HOTEL_NET_CHAT)) {
            // Both chat branches resolve an Activity through asActivity because the chat helpers
            // take an Activity rather than a Context.
            HotelChatControl.jumpToHotalChatPageByUrl(asActivity(context), uri);
            return true;
        } else if (pageName.equals(HOTEL_NET_CHAT_2)) {
            // HOTEL_NET_CHAT_2 and HOTEL_FAST_CHAT go through the same login-checking chat helper
            // with the unchanged URI.
            HotelChatControl.checkLoginAndJumpUrl2(asActivity(context), uri);
            return true;
        } else if (HOTEL_FAST_CHAT.equals(pageName)) {
            HotelChatControl.checkLoginAndJumpUrl2(asActivity(context), uri);
            return true;
        } else if (HOTEL_INTELLIGENT.equals(pageName)) {
            HotelOrderBusProxy.handleIntelligent(context, uri);
            return true;
        } else if (HOTEL_NAVIGATION.equals(pageName)) {//查看地图
            HotelOrderBusProxy.handleShowNavigation(context, uri);
            return true;
        } else if (HOTEL_REPLENISH_INVOICE.equals(pageName)) {//重开发票
            // The query key "orderID" is case-sensitive; a missing key passes null on to the
            // invoice page helper.
            String orderId = uri.getQueryParameter("orderID");
            HotelOrderBusProxy.jumpToRnInvoicePage(context, orderId, false, "0");
            return true;
        } else if (HOTEL_NEARLIST.equalsIgnoreCase(pageName)) {
            HotelBusinessUtils.gotoHotelNearList(context);
            return true;
        } else if (HOTEL_SPECIAL_REQUIREMENT.equals(pageName)) {
            Bus.callData(context, "hotel_order/hotel_specailRequirement", uri);
            return true;
        } else if (HOTEL_CHECK_INVOICE.equals(pageName)) {
            String orderId = uri.getQueryParameter("orderID");
            // Without an order ID the branch opens nothing but still reports the URI as handled.
            if (StringUtil.emptyOrNull(orderId)) {
                return true;
            }

            // The order ID is run through StringUtil.toLong before it is joined into the page URL,
            // so the text is not copied into the query as it stands.
            String targetUrl = "/rn_hotelorderdetail/main.js?CRNModuleName=orderdetail_pages&CRNType=1&isHideNavBar=YES&inavbarhidden=1&initial_page=InvoiceInfoPage&orderId=" + StringUtil.toLong(orderId);
            HotelUtils.goHotelH5Page(context, targetUrl);
            return true;
        } else if ("hotel_info".equals(pageName)) {
            Map<String, String> paramsMap = CtripURLUtil.getValueMap(uri);
            // The hotel info page opens only for a non-empty "hotelID"; "biz" is appended only
            // when present, after StringUtil.toInt with 1 as its second argument.
            if (paramsMap != null && paramsMap.get("hotelID") != null && !StringUtil.emptyOrNull(paramsMap.get("hotelID"))) {
                String targetUrl = "/rn_hotelinfo/main.js?CRNModuleName=hotelinfo&CRNType=1&hotelid=" + StringUtil.toLong(paramsMap.get("hotelID"));
                if (paramsMap.get("biz") != null && !StringUtil.emptyOrNull(paramsMap.get("biz"))) {
                    targetUrl = targetUrl + "&biz=" + StringUtil.toInt(paramsMap.get("biz"), 1);
                }
                HotelUtils.goHotelH5Page(context, targetUrl);
                return true;
            }
            return true;
        } else if (pageName.equals("hotel_orderdetail_XProduct")) {
            //打开机酒联合产品订单详情
            String xOrderId = uri.getQueryParameter("orderID");
            if (StringUtil.emptyOrNull(xOrderId)) {
                return true;
            }
            // Uri.encode escapes the order ID so characters such as "&" or "=" cannot split the
            // page URL's query.
            String targetUrl = "/rn_hotelReservation/main.js?CRNModuleName=hotel_reservation&CRNType=1&isHideNavBar=YES&inavbarhidden=1&initial_page=OrderDetailXProductPage&orderID=" + Uri.encode(xOrderId);
            HotelUtils.goHotelH5Page(context, targetUrl);
            return true;
        } else if ("hotel_travel_guides".equals(pageName)) {
            String orderId = uri.getQueryParameter("orderId");
            HotelOrderBusProxy.jumpToOrderDetailWithPageFrom(context, StringUtil.toLong(orderId), 10);
            return true;
        } else if ("hotel_order_cancel".equals(pageName)) {
            // Every query parameter of the incoming URI is copied onto the fixed cancel-page URL
            // before the host helper resolves it.
            Uri.Builder builder = Uri.parse("/rn_hotelorderdetail/main.js?CRNModuleName=orderdetail_pages&CRNType=1&isHideNavBar=YES&inavbarhidden=1&initial_page=CancelOrderPage").buildUpon();
            // getQueryParameterNames returns each name once and getQueryParameter returns the
            // first value, so for "a=1&a=2" only "a=1" is copied.
            Set<String> queryKeys = uri.getQueryParameterNames();
            if (queryKeys != null) {
                for (String queryKey : queryKeys) {
                    String queryValue = uri.getQueryParameter(queryKey);
                    builder.appendQueryParameter(queryKey, queryValue);
                }
            }
            Uri newTargetUri = builder.build();
            String targetUrl = newTargetUri.toString();
            // An empty extra-parameter map is passed, so only the copied query reaches the host
            // helper.
            HotelUtils.goHotelH5Page(context, HotelRNHostUtil.Companion.getUrl(targetUrl, new HashMap<String, String>()));
            return true;
        } else if ("hotel_order_flagship".equals(pageName)) {
            Uri.Builder builder = Uri.parse("/rn_hotelInStoreFlagShip/main.js?CRNModuleName=instoreflagship&CRNType=1&isHideNavBar=YES").buildUpon();
            Set<String> queryKeys = uri.getQueryParameterNames();
            if (queryKeys != null) {
                for (String queryKey : queryKeys) {
                    String queryValue = uri.getQueryParameter(queryKey);
                    builder.appendQueryParameter(queryKey, queryValue);
                }
            }
            Uri newTargetUri = builder.build();
            String targetUrl = newTargetUri.toString();
            HotelUtils.goHotelH5Page(context, HotelRNHostUtil.Companion.getUrl(targetUrl, new HashMap<String, String>()));
            return true;
        } else if (HOTEL_MY_COMMENT.equals(pageName)) {
            String hotelModuleName = "CommentList";
            String hotelPageName = "MyCommentsPage";
            // Module, initial page and navigation-bar flags are handed to the host helper as a map
            // instead of being written into the path string.
            Map<String, String> params = new HashMap<>();
            params.put("CRNModuleName", hotelModuleName);
            params.put("initialPage", hotelPageName);
            params.put("isHideNavBar", "YES");
            params.put("hideDefaultLoading", "YES");
            CtripH5Manager.openUrl(context, HotelRNHostUtil.Companion.getUrl("/rn_hotelCommentList/main.js?CRNType=1", params), "");
            return true;
        } else if (HOTEL_RN_MODAL.equals(pageName)) {
            // "url" holds a Base64 string of a URL-encoded address; an empty or missing value
            // opens nothing and returns true.
            String destUrl = uri.getQueryParameter("url");
            String noAnim = uri.getQueryParameter("disableAnim");
            if (StringUtil.emptyOrNull(destUrl)) {
                return true;
            }
            try {
                // Decoding runs Base64 first, then builds a String with the platform default
                // charset, then URL-decodes as UTF-8; malformed Base64 throws
                // IllegalArgumentException, which is caught, so nothing opens.
                String realUrl = URLDecoder.decode(new String(Base64.decode(destUrl, Base64.DEFAULT)), "utf-8");
                i.setClass(context, HotelRNModalActivity.class);
                i.putExtra("url", realUrl);
                if (!(context instanceof Activity)) {
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Only "disableAnim" equal to "1" starts the modal with the custom animation pair
                // from ActivityOptionsCompat; any other value uses the default transition.
                if ("1".equals(noAnim)) {
                    Bundle bundle = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.hotel_alpha_anin_in, R.anim.hotel_alpha_anin_out).toBundle();
                    context.startActivity(i, bundle);
                } else {
                    context.startActivity(i);
                }
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            }
            // Returned whether or not decoding succeeded, because both exceptions are caught
            // above.
            return true;
        } else if (pageName.equals(HOTEL_LIVE_PROMOTION_CALENDAR)) {
            HotelDetailBusProxy.handleHotelLivePromotionCalendarURL(context, uri);
            return true;
        } else {
            // A page name no branch recognises returns false, and nothing has been launched for
            // it.
            return false;
        }
        String tempArg = new String(uri.toString());
        String[] arrayForCheckDate = tempArg.split("\\?");
        // This map is shared by the checks below and by the time-zone callbacks, which rebuild the
        // URI from it.
        HashMap<String, String> paramsMap = CtripURLUtil.getValueMap(uri);
        if (pageName.equals(HOTEL_INLAND_LIST_PAGE)
                || pageName.equals(HOTEL_OVERSEA_LIST_PAGE)) {
            final String checkinDate = paramsMap.get("c1");
            final String checkoutDate = paramsMap.get("c2");
            final int cityid = StringUtil.cityIDToInt(paramsMap.get("c3"));
            int type = StringUtil.toInt(paramsMap.get("c5"));
            final String tip = arrayForCheckDate[0];// 去掉参数的url

            // A universal-coupon order link is sent to the city list before any date handling and
            // returns at once.
            if (openUniversalCouponList(context, i, paramsMap, uri)) {
                // 通用券直接跳转城市选择页
                return true;
            }
            // The promotion jump casts the context to the base activity class, so this path needs
            // that kind of Activity as its context.
            if (HotelChimelongPromotionManager.INSTANCE.checkChimelongProduct((paramsMap))) {
                HotelChimelongPromotionManager.INSTANCE.jumpChimelongProductListPage((CtripBaseActivity) context, i, tip, paramsMap);
                return true;
            }
            if (arrayForCheckDate != null && arrayForCheckDate.length > 0) {
                // Only a list URI with "c5" of 1, a positive city ID from "c3" and dates that fail
                // validation waits for the time-zone request; other list URIs go straight to
                // launchHotelPage.
                if (type == 1 && cityid > 0 && !HotelDateUtil.isValidCheckDate(checkinDate, checkoutDate)) {// 对入住离店日期做判断
                    final HotelCity city = new HotelCity();
                    city.cityID = cityid;
                    city.countryEnum = CityModel.CountryEnum.Global;
                    // The city is marked global for the request. Both callbacks rebuild the dates
                    // and launch, so the page opens whether the gap arrives or the request is
                    // cancelled, and true is returned before either runs.
                    HotelInquireMainSender.getInstance().sendGetTimeZoneGap(city, "", "", new IOnTimeZoneChange() {

                        /**
                         * 时区已经返回,执行跳转代码:
                         */
                        @Override
                        public void onTimeZoneArrvied() {
                            if (ASMUtils.getInterface("c9b95421696e1054e15b20636adc4f03", 1) != null) {
                                ASMUtils.getInterface("c9b95421696e1054e15b20636adc4f03", 1).accessFunc(1, new Object[0], this);
                                return;
                            }

                            // Runs after the time-zone gap has arrived, so the current date looked
                            // up for the city reflects it; the stripped address from the split is
                            // the base of the new URI.
                            startHotelWithC1C2Dates(context, i, city, paramsMap, tip);
                        }

                        @Override
                        public void onTimeZoneCancel() {
                            if (ASMUtils.getInterface("c9b95421696e1054e15b20636adc4f03", 2) != null) {
                                ASMUtils.getInterface("c9b95421696e1054e15b20636adc4f03", 2).accessFunc(2, new Object[0], this);
                                return;
                            }
                            startHotelWithC1C2Dates(context, i, city, paramsMap, tip);
                        }
                    });
                    return true;
                }
            }

        } else if (pageName.equals("hotel_inland_detail")
                || pageName.equals(HOTEL_OVERSEA_DETAIL_PAGE)) {
            // Dates from the URI win; each missing one falls back to the global cache on its own.
            final String checkIn;
            if (paramsMap.get("checkInDate") != null) {
                checkIn = paramsMap.get("checkInDate");
            } else {
                checkIn = HotelGlobalDateCache.getInstance().getCheckInDate(false);
            }
            final String checkOut;
            if (paramsMap.get("checkOutDate") != null) {
                checkOut = paramsMap.get("checkOutDate");
            } else {
                checkOut = HotelGlobalDateCache.getInstance().getCheckOutDate(false);
            }
            final int cityid = StringUtil.cityIDToInt(paramsMap.get("cityId"));
            // Here the page name, not the stripped address, is held in this variable; it is only
            // tested for emptiness, and the callbacks use the split result instead.
            final String tip = formatURIPageName(uri);

            int hotelDataType = StringUtil.toInt(paramsMap.get("hotelDataType"));

            if (arrayForCheckDate != null && arrayForCheckDate.length > 0) {
                // A detail URI counts as overseas when its page name contains the overseas detail
                // name or "hotelDataType" is 2; inland details always skip the time-zone wait.
                if ((!StringUtil.emptyOrNull(tip) && pageName
                        .contains("hotel_oversea_detail")) || hotelDataType == 2) { // 国际酒店
                    // Needs a positive "cityId" and dates that fail validation; otherwise the URI
                    // is launched unchanged below.
                    if (cityid > 0
                            && !HotelDateUtil.isValidCheckDate(checkIn, checkOut)) {// 对入住离店日期做判断
                        final HotelCity city = new HotelCity();
                        city.cityID = cityid;
                        city.countryEnum = CityModel.CountryEnum.Global;
                        HotelInquireMainSender.getInstance().sendGetTimeZoneGap(city, "", "", new IOnTimeZoneChange() {

                            /**
                             * 时区已经返回,执行跳转代码:
                             */
                            @Override
                            public void onTimeZoneArrvied() {
                                if (ASMUtils.getInterface("2945bf539e3bd2494d379430c9638561", 1) != null) {
                                    ASMUtils.getInterface("2945bf539e3bd2494d379430c9638561", 1).accessFunc(1, new Object[0], this);
                                    return;
                                }
                                startHotelDetailWithDates(context, i, city, paramsMap, arrayForCheckDate[0]);
                            }

                            @Override
                            public void onTimeZoneCancel() {
                                if (ASMUtils.getInterface("2945bf539e3bd2494d379430c9638561", 2) != null) {
                                    ASMUtils.getInterface("2945bf539e3bd2494d379430c9638561", 2).accessFunc(2, new Object[0], this);
                                    return;
                                }
                                startHotelDetailWithDates(context, i, city, paramsMap, arrayForCheckDate[0]);
                            }
                        });
                        return true;
                    }
                }
            }
        }
        //auto check，start jump hotel
        if ("1".equals(paramsMap.get("p"))) {
            HotelUtils.showToast("该版本暂不支持此类信息查看，请升级至最新版本");
            return true;
        }
        // Adds the task flag, package and data to the prepared Intent and starts it; detail pages
        // take the shop-mode route there.
        launchHotelPage(context, i, uri, pageName);


        return true;
    }

    /**
     * Replaces "c1" and "c2" with the city's current date and the next day, rebuilds the URI from
     * the base address and the remaining parameters, and starts the prepared Intent.
     */
    private static void startHotelWithC1C2Dates(Context context, Intent i, HotelCity city, Map<String, String> paramsMap, String tip) {
        if (ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 2) != null) {
            ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 2).accessFunc(2, new Object[]{context, i, city, paramsMap, tip}, null);
            return;
        }
        // The date comes from HotelCacheableDB for the city ID, read after the time-zone request
        // has finished, and check-out is always exactly one day later.
        Calendar arrivalCal = HotelCacheableDB.instance().getCurrentDateForHotel(
                city.cityID, "", "");
        Calendar nextCal = DateUtil.calculateCalendar(arrivalCal,
                Calendar.DATE, 1);
        String arrival = DateUtil.getCalendarStrBySimpleDateFormat(
                arrivalCal, 6);
        String checkOut = DateUtil.getCalendarStrBySimpleDateFormat(
                nextCal, 6);
        // 按照新日期拼装URL启动酒店.
        Set<String> keys = paramsMap.keySet();
        // Each other parameter is appended as "key=value&" without re-encoding, in HashMap order;
        // {c3=2, c5=1, c1=x} gives "base?c3=2&c5=1&c1=<today>&c2=<tomorrow>" in some key order.
        StringBuilder builder = new StringBuilder(tip + "?");
        for (String key : keys) {
            String value = paramsMap.get(key);
            if (!("c1".equals(key) || "c2".equals(key))) {
                builder.append(key);
                builder.append("=");
                builder.append(value);
                builder.append("&");
            }
        }
        // The new dates come last, so the trailing "&" left by the loop is always followed by
        // "c1"; an empty map gives "base?c1=..&c2=..".
        builder.append("c1").append("=").append(arrival).append("&").append("c2").append("=").append(checkOut);
        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Limiting the Intent to this app's package keeps the data URI from resolving to an
        // activity in another app.
        i.setPackage(context.getPackageName());
        i.setData(Uri.parse(builder.toString()));
        context.startActivity(i);
    }

    /**
     * 通用券直接跳转城市选择页
     *
     * @return boolean 是否是通用券请求，是否可以跳转城市选择页
     */
    private static boolean openUniversalCouponList(Context context, Intent intent, HashMap<String, String> paramsMap, Uri uri) {
        // Returns true only when it has started the coupon city list; false lets handleURLSchema
        // go on with the promotion and date checks.
        if (ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 3) != null) {
            return (boolean) ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 3).accessFunc(3, new Object[]{context, intent, paramsMap, uri}, null);
        }
        String sourceFromTag = paramsMap.get("source_from_tag");
        String listType = paramsMap.get("listType");
        String couponJumpToList = paramsMap.get("couponJumpToList");
        // Any "source_from_tag" equal to "hotel_universal_coupon", ignoring case, saves coupon
        // cookies even when no jump follows.
        if ((StringUtil.isNotEmpty(sourceFromTag) && "hotel_universal_coupon".equalsIgnoreCase(sourceFromTag))) {
            saveCouponCookies(paramsMap);
            // The jump needs "listType" equal to "order", "couponJumpToList" not "true", and a URI
            // that is not a promotion product; otherwise false is returned after the cookies are
            // saved.
            if (StringUtil.isNotEmpty(listType) && "order".equalsIgnoreCase(listType) && !"true".equalsIgnoreCase(couponJumpToList)
                    && !HotelChimelongPromotionManager.INSTANCE.checkChimelongProduct((paramsMap))) {
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // 直接跳转城市选择页，URL也同时发给城市选择页
                intent.putExtra("universalCouponListUrl", uri.toString());
                intent.setClass(context, HotelUniversalCouponCityListActivity.class);
                context.startActivity(intent);
                return true;
            }
        }
        return false;
    }

    /**
     * 将优惠券参数保存到cookie中
     */
    private static void saveCouponCookies(Map<String, String> paramsMap) {
        if (ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 4) != null) {
            ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 4).accessFunc(4, new Object[]{paramsMap}, null);
            return;
        }
        // A null or empty map writes nothing, leaving the cookies as clearCouponCookies left them.
        if (paramsMap == null || paramsMap.isEmpty()) {
            return;
        }
        String campaignId = paramsMap.get("campaignId");
        String tagId = paramsMap.get("tagId");
        String orderId = paramsMap.get("orderId");
        // Each of the three values is trimmed and written only when non-empty, so " 12 " is stored
        // as "12" and a missing key leaves its cookie cleared.
        if (StringUtil.isNotEmpty(campaignId)) {
            String temp = campaignId.trim();
            HotelCookieManager.getInstance().setCookie("htl-CouponCampaignId", temp);
        }
        if (StringUtil.isNotEmpty(tagId)) {
            String temp = tagId.trim();
            HotelCookieManager.getInstance().setCookie("htl-CouponTagId", temp);
        }
        if (StringUtil.isNotEmpty(orderId)) {
            String temp = orderId.trim();
            HotelCookieManager.getInstance().setCookie("htl-CouponOrderId", temp);
        }
    }


    /**
     * 清除前端写入的优惠券参数
     */
    private static void clearCouponCookies() {
        if (ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 5) != null) {
            ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 5).accessFunc(5, new Object[0], null);
            return;
        }
        // Clears the same three cookie names that saveCouponCookies writes.
        HotelCookieManager.getInstance().clear("htl-CouponCampaignId");
        HotelCookieManager.getInstance().clear("htl-CouponTagId");
        HotelCookieManager.getInstance().clear("htl-CouponOrderId");
    }

    /**
     * Works like startHotelWithC1C2Dates but rewrites "checkInDate" and "checkOutDate", and starts
     * the page through the shop-mode helpers instead of startActivity.
     */
    private static void startHotelDetailWithDates(Context context, Intent i, HotelCity city, Map<String, String> paramsMap, String tip) {
        if (ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 6) != null) {
            ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 6).accessFunc(6, new Object[]{context, i, city, paramsMap, tip}, null);
            return;
        }
        // The arrival date is taken from HotelCacheableDB for the city, and check-out is the
        // following day.
        Calendar arrivalCal = HotelCacheableDB.instance().getCurrentDateForHotel(
                city.cityID, "", "");
        Calendar nextCal = DateUtil.calculateCalendar(arrivalCal,
                Calendar.DATE, 1);
        String arrival = DateUtil.getCalendarStrBySimpleDateFormat(
                arrivalCal, 6);
        String checkOut = DateUtil.getCalendarStrBySimpleDateFormat(
                nextCal, 6);
        // 按照新日期拼装URL启动酒店.
        Set<String> keys = paramsMap.keySet();
        // The base is element 0 of the split URI, so the original query is dropped and rebuilt
        // from the map without the two date keys.
        StringBuilder builder = new StringBuilder(tip + "?");
        for (String key : keys) {
            String value = paramsMap.get(key);
            if (!(("checkInDate").equals(key) || ("checkOutDate").equals(key))) {
                builder.append(key);
                builder.append("=");
                builder.append(value);
                builder.append("&");
            }
        }
        // For a current date of 5 June the URI ends with "checkInDate=" and "checkOutDate="
        // carrying 5 June and 6 June in format 6.
        builder.append("checkInDate").append("=").append(arrival).append("&").append("checkOutDate").append("=").append(checkOut);
        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        i.setPackage(context.getPackageName());
        i.setData(Uri.parse(builder.toString()));
        // The hotel ID is read from the case-sensitive key "hotelId"; when it is missing or not
        // positive, no page is started.
        int hotelId = StringUtil.toInt(paramsMap.get("hotelId"));
        if (hotelId > 0) {
            // A positive shop-mode cache count selects the helper without the shop-mode service;
            // zero or less selects the one with it.
            if (HotelUtils.getMaxCacheShopModeInfoCount() > 0) {
                HotelUtils.startHotelDetailWithOutShopModeService(context, null, i, hotelId, false, -1);
            } else {
                HotelUtils.startHotelDetailWithShopModeService(context, null, i, hotelId, false, -1);
            }
        }
    }

    /**
     * Starts the Intent prepared by handleURLSchema with the URI as its data; detail pages that do
     * not modify an order go through the shop-mode helpers.
     */
    private static void launchHotelPage(Context context, Intent i, Uri uri, String pageName) {
        if (ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 7) != null) {
            ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 7).accessFunc(7, new Object[]{context, i, uri, pageName}, null);
            return;
        }
        // Needed so an Application or Service context can start the activity.
        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        i.setPackage(context.getPackageName());
        i.setData(uri);
        // Only the two detail page names take the hotel-ID route; every other prepared Intent is
        // started directly.
        if (pageName.equals("hotel_inland_detail")
                || pageName.equals(HOTEL_OVERSEA_DETAIL_PAGE)) {
            int hotelId = parseHotelId(uri);
            boolean hasModifyOrder = hasModifyOrderParams(uri);
            // A detail link that modifies an order, with a positive hotel ID plus both modify
            // parameters, starts the activity directly and skips the shop-mode helpers.
            if (hotelId > 0 && hasModifyOrder) {
                context.startActivity(i);
            } else if (HotelUtils.getMaxCacheShopModeInfoCount() > 0) {
                HotelUtils.startHotelDetailWithOutShopModeService(context, null, i, hotelId, false, -1);
            } else {
                HotelUtils.startHotelDetailWithShopModeService(context, null, i, hotelId, false, -1);
            }
        } else {
            context.startActivity(i);
        }
    }

    /**
     * Returns the data URI the activity was started with, or null when the activity or its Intent
     * is null.
     */
    public static Uri getUriFormActivity(Activity activity) {
        if (ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 8) != null) {
            return (Uri) ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 8).accessFunc(8, new Object[]{activity}, null);
        }
        // Both activity and Intent are checked so a missing Intent gives null rather than an
        // exception.
        if (activity != null && activity.getIntent() != null) {
            return activity.getIntent().getData();
        }
        return null;
    }

    /**
     * Returns the Intent action, such as the search action set for list pages, or null when the
     * activity or its Intent is null.
     */
    public static String getActionFormActivity(Activity activity) {
        if (ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 9) != null) {
            return (String) ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 9).accessFunc(9, new Object[]{activity}, null);
        }
        if (activity != null && activity.getIntent() != null) {
            return activity.getIntent().getAction();
        }
        return null;
    }

    /**
     * 对外提供统一的方式解析scheme的pageName，可用于页面埋点
     */
    public static String formatURIPageName(Uri uri) {
        if (ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 10) != null) {
            return (String) ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 10).accessFunc(10, new Object[]{uri}, null);
        }
        List<String> paths = null;
        String jumpCode = "";
        if (uri != null && (paths = uri.getPathSegments()) != null && paths.size() > 0) {
            jumpCode = paths.get(0);
        }
        LogUtil.e("jumpcode==" + jumpCode);
        if (!StringUtil.emptyOrNull(jumpCode)) {
            // The map is filled on first use, and again whenever it is found empty.
            if (compatMap.isEmpty()) {
                initCompatMap();
            }
            // Lookup uses the lowercased segment with Locale.ROOT, but an unmapped segment is
            // returned with its original case, so "Hotel_Inland_List" stays unchanged and matches
            // no branch.
            String key = jumpCode.toLowerCase(Locale.ROOT);
            if (compatMap.containsKey(key)) {
                jumpCode = compatMap.get(key);
            }
        }
        // Returns an empty string when the URI is null or has no path segments.
        return jumpCode;
    }

    /**
     * Keys must be lowercase because formatURIPageName lowercases before the lookup.
     */
    private static void initCompatMap() {
        if (ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 11) != null) {
            ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 11).accessFunc(11, new Object[0], null);
            return;
        }
        compatMap.put("overseahotel", "hotel_oversea_detail");
        compatMap.put("overseahotelorder", "hotel_oversea_orderdetail");
        compatMap.put("grouponhotelorder", "hotel_groupon_orderdetail");
        compatMap.put("hotelcommentsubmit", "hotel_inland_comment");
        compatMap.put("hotel_inquire", "hotel_inland_inquire");
        compatMap.put("inlandhotel", "hotel_inland_detail");
        compatMap.put("normalhotelorder", "hotel_inland_orderdetail");
        // Maps to itself, so a lowercased "hotel_intelligent" resolves to the HOTEL_INTELLIGENT
        // name.
        compatMap.put("hotel_intelligent", "hotel_intelligent");


    }

    // c9=MyCtrip 的酒店地图详情页：按坐标是否在海外重写为国内或海外地图页
    private static Uri rewriteDetailMapUri(Uri uri) {
        if (ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 12) != null) {
            return (Uri) ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 12).accessFunc(12, new Object[]{uri}, null);
        }
        // Acts only on "hotel_inland_detailmap" URIs whose "c9" matches the fixed value ignoring
        // case; any other URI is returned unchanged.
        String pageName = formatURIPageName(uri);
        Map<String, String> paramsMap = CtripURLUtil.getValueMap(uri);
        String c9 = paramsMap.get("c9") != null ? paramsMap.get("c9") : "";
        if ("hotel_inland_detailmap".equals(pageName)) {
            if ("MyCtrip".equalsIgnoreCase(c9)) {
                String hotelId = paramsMap.get("c1") != null ? paramsMap.get("c1") : "";
                String cityId = paramsMap.get("c2") != null ? paramsMap.get("c2") : "";
                String cityName = paramsMap.get("c3") != null ? paramsMap.get("c3") : "";
                // "c2" and "c3" are parsed as doubles and passed to CTCoordinate2D in the order
                // c3, c2 to test whether the point lies overseas.
                double n_cityId = StringUtil.toDouble(cityId);
                double n_cityname = StringUtil.toDouble(cityName);
                boolean isOversea = HotelLocationUtils.isOverseaLocation(new CTCoordinate2D(n_cityname, n_cityId));
                if (isOversea) {
                    pageName = "hotel_overseas_detailmap";
                }
                // The rebuilt URI keeps only c1, c2, c3 and c9, with c2 and c3 printed by
                // String.valueOf, so "121" becomes "121.0"; a point found overseas also switches
                // the page to the overseas map.
                String juhe = String.format("ctrip://wireless/%s?c1=%s&c2=%s&c3=%s&c9=%s", pageName, hotelId, String.valueOf(n_cityId), String.valueOf(n_cityname), c9);
                uri = Uri.parse(juhe);
            }
        }
        return uri;
    }

    // 从机票进入的 hotel_detail（c9=flight）：按 isOversea 重写为国内或海外酒店详情页
    private static Uri rewriteFlightDetailUri(Uri uri) {
        // Acts only on "hotel_detail", ignoring case, with "c9" equal to "flight"; other URIs pass
        // through untouched.
        if (ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 13) != null) {
            return (Uri) ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 13).accessFunc(13, new Object[]{uri}, null);
        }
        String pageName = formatURIPageName(uri);
        Map<String, String> paramsMap = CtripURLUtil.getValueMap(uri);
        String c9 = paramsMap.get("c9") != null ? paramsMap.get("c9") : "";
        String sourceFlight = paramsMap.get("source_flight") != null ? paramsMap.get("source_flight") : "";
        if ("hotel_detail".equalsIgnoreCase(pageName)) {
            if ("flight".equalsIgnoreCase(c9)) {
                String realPageName = "";
                int hotelDataType = 1;
                // Only "isOversea" equal to "0" selects the inland detail with data type 1; a
                // missing or any other value selects the overseas detail with data type 2.
                if ((paramsMap.get("isOversea") != null ? paramsMap.get("isOversea") : "").equals("0")) {
                    realPageName = "hotel_inland_detail";
                    hotelDataType = 1;
                } else {
                    realPageName = HOTEL_OVERSEA_DETAIL_PAGE;
                    hotelDataType = 2;
                }
                // A missing "hotelId" stays null, and String.format writes it as the text "null"
                // in the rebuilt URI.
                String hotelId = paramsMap.get("hotelId");
                String checkInDate = paramsMap.get("checkInDate") != null ? paramsMap.get("checkInDate") : "";
                String checkOutDate = paramsMap.get("checkOutDate") != null ? paramsMap.get("checkOutDate") : "";
                // A missing "cityId" becomes "2", while missing dates and room list become empty
                // strings.
                String cityId = paramsMap.get("cityId") != null ? paramsMap.get("cityId") : "2";
                String roomList = paramsMap.get("roomList") != null ? paramsMap.get("roomList") : "";
                // The rebuilt URI carries only these named parameters; any other query parameter
                // of the flight link is dropped.
                String juhe = String.format("ctrip://wireless/%s?checkInDate=%s&checkOutDate=%s&hotelId=%s&cityId=%s&hotelDataType=%s&roomList=%s&c9=%s&source_flight=%s",
                        realPageName, checkInDate, checkOutDate, hotelId, cityId, String.valueOf(hotelDataType), roomList, "flight", sourceFlight);
                uri = Uri.parse(juhe);
            }
        }
        return uri;
    }

    /**
     * Returns the "c9" query value, or an empty string when it is absent.
     */
    private static String getC9Value(Uri uri) {
        if (ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 14) != null) {
            return (String) ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 14).accessFunc(14, new Object[]{uri}, null);
        }
        Map<String, String> paramsMap = CtripURLUtil.getValueMap(uri);
        String c9 = paramsMap.get("c9") != null ? paramsMap.get("c9") : "";
        return c9;
    }

    /**
     * Returns the "fromFlightFlag" query value, or an empty string when it is absent.
     */
    private static String getFromFlightFlag(Uri uri) {
        if (ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 15) != null) {
            return (String) ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 15).accessFunc(15, new Object[]{uri}, null);
        }
        Map<String, String> paramsMap = CtripURLUtil.getValueMap(uri);
        String fromFlightFlag = paramsMap.get("fromFlightFlag") != null ? paramsMap.get("fromFlightFlag") : "";
        return fromFlightFlag;
    }

    /**
     * Returns the "hotelId" query value parsed with StringUtil.toInt, or 0 when the key is absent.
     */
    private static int getHotelIdFromUri(Uri uri) {
        if (ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 16) != null) {
            return (int) ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 16).accessFunc(16, new Object[]{uri}, null);
        }
        Map<String, String> paramsMap = CtripURLUtil.getValueMap(uri);
        int hotelId = paramsMap.get("hotelId") != null ? StringUtil.toInt(paramsMap.get("hotelId")) : 0;
        return hotelId;
    }

    /**
     * Same lookup as getHotelIdFromUri but guards a null URI, returning 0; launchHotelPage uses
     * this one.
     */
    private static int parseHotelId(Uri uri) {
        if (ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 18) != null) {
            return (int) ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 18).accessFunc(18, new Object[]{uri}, null);
        }
        if (uri == null) {
            return 0;
        }
        Map<String, String> paramsMap = CtripURLUtil.getValueMap(uri);
        int hotelId = StringUtil.toInt(paramsMap.get("hotelId"));
        return hotelId;
    }

    /**
     * True only when "modifyRoomId" and "originalOrderID" both parse to positive longs; either one
     * missing or zero gives false.
     */
    private static boolean hasModifyOrderParams(Uri uri) {
        if (ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 19) != null) {
            return (boolean) ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 19).accessFunc(19, new Object[]{uri}, null);
        }
        if (uri == null) {
            return false;
        }
        Map<String, String> paramsMap = CtripURLUtil.getValueMap(uri);
        long modifyRoomId = StringUtil.toLong(paramsMap.get("modifyRoomId"));
        long originalOrderID = StringUtil.toLong(paramsMap.get("originalOrderID"));
        if (0 < modifyRoomId && 0 < originalOrderID) {
            return true;
        }
        return false;
    }

    /**
     * True only when the stored remark for ID 176001 parses to exactly 1; any exception from the
     * lookup gives false.
     */
    private static boolean isSpecialOfferEnabled() {
        if (ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 20) != null) {
            return (boolean) ASMUtils.getInterface("8acdf1fda1c92760b7fc8199ae64e18a", 20).accessFunc(20, new Object[0], null);
        }
        try {
            return StringUtil.toInt(HotelDBUtils.getRemarkSpecialOfferByID(176001)) == 1;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Gives the context itself when it is an Activity, so helpers that need an Activity can run
     * from other contexts.
     */
    private static Activity asActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // Falls back to the activity the application reports as current.
        return CtripBaseApplication.getInstance().getCurrentActivity();
    }
}
