/*
 * Routes an in-app scheme URI to a hotel screen or hand-off and reports whether it was handled.
 * handleURLSchema takes the page name from the first path segment through formatURIPageName,
 * clears the hour-room cookie for most pages, may start the increment-data fetch, and rewrites two
 * special-source URIs before reading the name again. A chain of page-name comparisons then either
 * hands the URI to a bus route or proxy and returns, or sets up one shared Intent that is launched
 * at the end. List and detail pages with invalid dates wait for a time-zone request, and detail
 * pages also wait for a shop-mode request, before starting. Each method first asks
 * ASMUtils.getInterface for a replacement and delegates to it when one exists.
 */
package ctrip.android.hotel.dispatch.url;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.MimeTypeMap;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.bus.HotelChatBusProxy;
import ctrip.android.hotel.view.common.tools.HotelChatControl;
import ctrip.android.hotel.bus.HotelDetailBusProxy;
import ctrip.android.hotel.bus.HotelOrderBusProxy;
import ctrip.android.hotel.bus.HotelBusNavigator;
import ctrip.android.hotel.dispatch.plugin.HotelRNHostUtil;
import ctrip.android.hotel.model.HotelShopModeInfoRequest;
import ctrip.android.hotel.model.HotelShopModeInfoResponse;
import ctrip.android.hotel.contract.model.BasicItemSetting;
import ctrip.android.hotel.contract.model.HotelShopModeInfoDetail;
import ctrip.android.hotel.sender.hotel.HotelInquireMainSender;
import ctrip.android.hotel.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.storage.cookie.HotelCookieBusiness;
import ctrip.android.hotel.storage.increment.HotelIncrementFileUtils;
import ctrip.android.hotel.view.UI.image.gallery.HotelGalleryActivityNew;
import ctrip.android.hotel.view.UI.inquire.HotelInquireActivity;
import ctrip.android.hotel.view.UI.inquire.IOnTimeZoneChange;
import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.view.UI.list.map.HotelUrlMapLaunchActivity;
import ctrip.android.hotel.view.UI.list.toplist.HotelTopListActivity;
import ctrip.android.hotel.view.UI.video.HotelVideoActivity;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.view.common.tools.HotelDateUtil;
import ctrip.android.hotel.framework.HotelGlobalDateCache;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.citylist.CityModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * URL 跳转入口Handler处理类
 */
public class HotelUrlHandler {

    /**
     * Page names compared against the value returned by formatURIPageName. Every comparison in
     * handleURLSchema is case-sensitive except the one for HOTEL_NEARLIST.
     */
    public static final String HOTEL_INLAND_LIST_PAGE = "hotel_inland_list";
    public static final String HOTEL_MAP_LIST_PAGE = "hotel_list_map";
    public static final String HOTEL_OVERSEA_LIST_PAGE = "hotel_oversea_list";
    public static final String HOTEL_WISE_DETAIL_PAGE = "hotel_wise_detail";
    public static final String HOTEL_INLAND_ORDER_DETAIL_PAGE = "hotel_inland_orderdetail";
    public static final String HOTEL_OVERSEA_ORDER_DETAIL_PAGE = "hotel_oversea_orderdetail";
    public static final String HOTEL_OVERSEA_DETAIL_PAGE = "hotel_oversea_detail";
    public static final String HOTEL_HISTROY = "hotel_history";
    public static final String HOTEL_IMAGE_ALBUM = "hotel_image_album";
    public static final String HOTEL_VIDEO_PLAY = "hotel_video_play";
    public static final String HOTEL_NET_CHAT = "hotel_chat";
    public static final String HOTEL_NET_CHAT_2 = "hotel_netstar";
    public static final String HOTEL_ORDER_FILL = "hotel_order_fill";
    public static final String HOTEL_FAST_CHAT = "hotel_fastchat";
    public static final String HOTEL_MY_COMMENT = "hotel_mycomments";
    public static final String HOTEL_INTELLIGENT = "hotel_intelligent";//智能规划
    public static final String HOTEL_NAVIGATION = "hotel_navigation"; //导航
    public static final String HOTEL_REPLENISH_INVOICE = "hotel_replenishInvoice";// 补开发票
    public static final String HOTEL_CHECK_INVOICE = "hotel_checkInvoice";//查看发票
    public static final String HOTEL_NEARLIST = "hotel_nearlist";//附近的酒店
    public static final String HOTEL_SPECIAL_REQUIREMENT = "hotel_specailRequirement";//特殊要求、

    public static final String KEY_PAGE_NAME = "KEY_PAGE_NAME";
    /**
     * Maps a lowercased alias to a canonical page name. It is filled lazily by initCompatMap only
     * while it is empty, so any entry put into this public map beforehand stops the built-in
     * aliases from being loaded.
     */
    public static HashMap<String, String> compatMap = new HashMap<>();

    public HotelUrlHandler() {
    }

    /**
     * 处理APP内部Scheme 跳转
     */
    public static boolean handleURLSchema(Context context, Uri uri) {
        // When ASMUtils.getInterface returns an object for this key and index 1, the whole call
        // goes to its accessFunc with the same arguments and that boolean is returned. Every
        // method below opens with the same check under its own index.
        if (ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 1) != null)
            return (boolean) ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 1).accessFunc(1, new Object[]{context, uri}, null);

        // A null uri or context counts as not handled, and no cookie, fetch or metric side effect
        // has run yet.
        if (uri == null || context == null) {
            return false;
        }

        // The page name is first read from the incoming uri, before the rewrites below, and is
        // read again from the rewritten uri before the branch chain compares against it.
        String path = formatURIPageName(uri);

        // 旗舰店页和hotel_netstar页不清除计时房的cookie
        boolean shouldClearCatCookie = !("hotel_order_flagship".equals(path) || HotelUrlHandler.HOTEL_NET_CHAT_2.equals(path));
        if (HotelCookieBusiness.isHourRoomCookie() && shouldClearCatCookie) {
            HotelCookieBusiness.clearHourRoomCookie();
        }
        // Reads a static flag, so the fetch is triggered on each URI handled while
        // HotelIncrementFileUtils still reports false.
        if(!HotelIncrementFileUtils.HOTEL_INCREMENT_SERVICE_SEND) {
            HotelIncrementFileUtils.fetchHotelIncrementDataService();
        }

        // Both rewrites return the URI unchanged unless it matches their special case. Each one
        // computes the page name on its own, so their order only matters if both could match.
        uri = rewriteMyCtripDetailMap(uri);
        uri = rewriteFlightDetailUri(uri);
        getSourceParam(uri);
        getFromFlightFlag(uri);
        getHotelId(uri);
        // Recomputed so that a rewritten flight URI now resolves to hotel_inland_detail or
        // hotel_oversea_detail rather than hotel_detail.
        path = formatURIPageName(uri);


        // A URI with no path segments yields an empty name and is declined before the metric is
        // logged.
        if (StringUtil.emptyOrNull(path)) {
            return false;
        }

        Map<String, Object> tags = new HashMap<>();
        tags.put("url", uri.toString());
        tags.put("page", path);
        // One metric per non-empty page name, including names that no branch recognises.
        CtripActionLogUtil.logMetrics("100958", 1d, tags);

        // Branches that only set up this Intent and do not return fall through to the date check
        // and launch after the chain. Branches that return have already handed the URI off or
        // ended with no navigation.
        Intent intent = new Intent();
        //酒店的主要页面
        if (path.equals("hotel_inland_inquire") || path.equals("hotel_oversea_inquire")) {
            intent.setClass(context, HotelInquireActivity.class);
        } else if (path.equals(HOTEL_INLAND_LIST_PAGE) || path.equals(HOTEL_OVERSEA_LIST_PAGE) || path.equals("hotel_inland_voicelist")) {
            intent.setClass(context, HotelListActivity.class);
            // List pages carry ACTION_SEARCH, which the launched activity can read back through
            // getActionFormActivity.
            intent.setAction(Intent.ACTION_SEARCH);
        } else if (path.equals("hotel_inland_detail") || path.equals("hotel_oversea_detail")) {
            intent.setClass(context, HotelDetailBusProxy.obtainHotelDetailActivityClass());
        } else if (path.equals("hotel_inland_comment")) {
            intent.setData(uri);
            // The intent travels only as the third element of the argument array, carrying the URI
            // as its data.
            Bus.callData(context, "hotel_order/comment/input_comment", new Object[]{null, 0, intent});
            return true;
        } else if (path.equals("hotel_append_comment")) {
            intent.setData(uri);
            Bus.callData(context, "hotel_order/comment/append_comment", new Object[]{null, 0, intent});
            return true;
        } else if (path.equals("hotel_inland_detailmap")) {
            HotelDetailBusProxy.handleHotelDetailMapURL(context, uri);
            return true;
        } else if (path.equals("hotel_overseas_detailmap")) {
            HotelDetailBusProxy.handleHotelOverseaDetailMapURL(context, uri);
            return true;
        } else if (path.equals(HOTEL_MAP_LIST_PAGE)) {
            intent.setClass(context, HotelUrlMapLaunchActivity.class);
        } else if (path.equals("hotel_inland_modifyorder")) {
            // Modify-order navigates only when the c5 parameter is non-empty. Otherwise it still
            // returns true, so the URI counts as handled without opening any page.
            CtripActionLogUtil.logMetrics("hotel_inland_modifyorder", 1d, new HashMap<>());
            HashMap<String, String> paramsMap = CtripURLUtil.getValueMap(uri);
            if (paramsMap != null && paramsMap.size() > 0) {
                String c5 = paramsMap.get("c5");
                if (!StringUtil.emptyOrNull(c5)) {
                    HotelOrderBusProxy.jumpToOrderBookingPageModify(context, uri);
                    return true;
                }
            }
            return true;
        } else if (path.equals("hotel_inland_delayorder")) {
            CtripActionLogUtil.logMetrics("hotel_inland_delayorder", 1d, new HashMap<>());
            intent.setClass(context, HotelOrderBusProxy.obtainOrderExtendActivityClass());
        } else if (path.equals("hotel_inland_commentlist")) {
            intent.setData(uri);
            Bus.callData(context, "hotel_order/view", new Object[]{null, 0, intent});
            return true;
        } else if (path.equals(HOTEL_IMAGE_ALBUM)) {
            intent.setClass(context, HotelGalleryActivityNew.class);
            intent.setData(uri);
        } else if (HOTEL_VIDEO_PLAY.equals(path)) {
            HashMap<String, String> paramsMap = CtripURLUtil.getValueMap(uri);
            // Boolean.valueOf gives true only for "true" in any letter case, and false for a
            // missing value.
            boolean isSystem = Boolean.valueOf(paramsMap.get("isSystem"));
            // A missing videourl becomes an empty string, whose parsed scheme is null, so it is
            // not treated as a web video.
            String url = paramsMap.get("videourl") != null ? paramsMap.get("videourl") : "";
            Uri videoUri = Uri.parse(url);
            String videoScheme = videoUri.getScheme();
            boolean isWebVideo = "http".equalsIgnoreCase(videoScheme) || "https".equalsIgnoreCase(videoScheme);
            if (isSystem && isWebVideo) {
                // The MIME type comes from the URL's file extension. For example, ".../clip.mp4"
                // gives "mp4", which maps to "video/mp4". An unknown extension leaves mimeType
                // null and the intent untyped.
                String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                Intent it = new Intent(Intent.ACTION_VIEW);
                it.setDataAndType(videoUri, mimeType);
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    context.startActivity(it);
                    return true;
                } catch (ActivityNotFoundException e) {
                    // no app plays it: the in-app player below does
                }
            }
            // Reached when the external viewer is not wanted, the URL is not http(s), or no app
            // can open it.
            intent.setClass(context, HotelVideoActivity.class);
            intent.setData(uri);
        } else if (path.equals("hotel_sale_list")) {
            // asActivity uses the context when it is an Activity and otherwise uses the
            // application's current activity.
            HotelBusNavigator.getInstance().openSpecialHotels(asActivity(context));// 活动列表页
            return true;
        } else if (path.equals(HOTEL_ORDER_FILL)) { // 预定
            HotelOrderBusProxy.handleHotelOrderFillURL(context, uri);
            return true;
        } else if (path.equals(HOTEL_INLAND_ORDER_DETAIL_PAGE) || path.equals(HOTEL_OVERSEA_ORDER_DETAIL_PAGE)) {
            HotelOrderBusProxy.handleHotelOrderDetailURL(context, uri);
            return true;
        } else if (path.equals(HOTEL_HISTROY)) {

            // History opens the top list using the globally cached stay dates. If they are
            // invalid, it falls back to today and tomorrow, formatted with DateUtil format 6.
            String checkInDate = HotelGlobalDateCache.getInstance().getCheckInDate(false);
            String checkOutDate = HotelGlobalDateCache.getInstance().getCheckOutDate(false);

            if (!HotelDateUtil.isValidCheckDate(checkInDate, checkOutDate)) {
                Calendar currentDate = CtripTime.getCurrentCalendar();
                checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(currentDate, 6);
                checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(currentDate, Calendar.DATE, 1), 6);
            }
            //调用列表页
            intent.putExtra("checkindate", checkInDate);
            intent.putExtra("checkoutdate", checkOutDate);
            intent.putExtra("latitude", "");
            intent.putExtra("longitude", "");
            intent.putExtra("isfromlocation", false);
            intent.putExtra("enterType", 3);

            intent.putExtra("city", new HotelCity());
            intent.putExtra("isoversea", false);
            intent.putExtra("serviceflag", 8);
            intent.putExtra("sourcefrom", "");
            intent.putExtra("timer_value", new BasicItemSetting());

            intent.putExtra("is_from_my_hotel", true);
            intent.putExtra("hotel_room_room_quantity", 1);
            intent.putExtra("hotel_adult_child", "");
            intent.setClass(context, HotelTopListActivity.class);

            // Started from the current foreground activity with request code 24, not from the
            // passed context, so the result goes back to that activity. The branch returns before
            // the shared launch below.
            CtripBaseApplication.getInstance().getCurrentActivity().startActivityForResult(intent, 24);
            return true;
        } else if (HOTEL_NET_CHAT.equals(path)) {
            HotelChatControl.jumpToHotalChatPageByUrl(asActivity(context), uri);
            return true;
        } else if (HOTEL_NET_CHAT_2.equals(path)) {
            // HOTEL_NET_CHAT_2 and HOTEL_FAST_CHAT are both sent to the same login-checking jump.
            HotelChatControl.checkLoginAndJumpUrl2(asActivity(context), uri);
            return true;
        } else if (HOTEL_FAST_CHAT.equals(path)) {
            HotelChatControl.checkLoginAndJumpUrl2(asActivity(context), uri);
            return true;
        } else if (HOTEL_INTELLIGENT.equals(path)) {//智能规划
            HotelOrderBusProxy.handleIntelligent(context, uri);
            return true;
        } else if (HOTEL_NAVIGATION.equals(path)) {//导航
            HotelOrderBusProxy.handleShowNavigation(context, uri);
            return true;
        } else if (HOTEL_REPLENISH_INVOICE.equals(path)) {//补开发票
            Bus.callData(context, "hotel_chat/replenish_invoice", new Object[]{uri});
            return true;
        } else if (HOTEL_NEARLIST.equalsIgnoreCase(path)) {//附近的酒店
            HotelBusinessUtils.gotoHotelNearList(context);
            return true;
        } else if (HOTEL_SPECIAL_REQUIREMENT.equals(path)) {//特殊要求
            // The URI is passed directly rather than wrapped in an Object array, unlike the
            // neighbouring bus calls.
            Bus.callData(context, "hotel_order/hotel_specailRequirement", uri);
            return true;
        } else if (HOTEL_CHECK_INVOICE.equals(path)) {//查看发票
            Bus.callData(context, "hotel_chat/check_invoice", new Object[]{uri});
            return true;
        } else if ("hotel_info".equals(path)) {//酒店、民宿简介
            Bus.callData(context, "hotel_detail/hotel_info", new Object[]{uri});
            return true;
        } else if (path.equals("hotel_orderdetail_XProduct")) {
            // Reads orderID with a capital D. When it is missing, the URI is consumed without
            // navigation. Otherwise the id is escaped with Uri.encode before it is appended.
            String orderId = uri.getQueryParameter("orderID");
            if (StringUtil.emptyOrNull(orderId)) {
                return true;
            }
            HotelUtils.goHotelH5Page(context, "/rn_hotelReservation/main.js?CRNModuleName=hotel_reservation&CRNType=1&isHideNavBar=YES&inavbarhidden=1&initial_page=OrderDetailXProductPage&orderID=" + Uri.encode(orderId));
            return true;
        } else if ("hotel_travel_guides".equals(path)) {
            // This branch reads orderId with a lowercase d and opens order detail with page-from
            // value 10.
            HotelOrderBusProxy.jumpToOrderDetailWithPageFrom(context, StringUtil.toLong(uri.getQueryParameter("orderId")), 10);
            return true;
        } else if ("hotel_order_cancel".equals(path)) {
            String baseHotelOrderCancelurl = "/rn_hotelorderdetail/main.js?CRNModuleName=orderdetail_pages&CRNType=1&isHideNavBar=YES&inavbarhidden=1&initial_page=CancelOrderPage";
            // Every query parameter of the incoming URI is appended after the fixed RN settings.
            // For example, ?orderId=1&x=2 gives ...initial_page=CancelOrderPage&orderId=1&x=2.
            // getQueryParameter returns the first value of a key, so a repeated key is appended as
            // repeated copies of that first value.
            Uri.Builder urlBuilder = Uri.parse(baseHotelOrderCancelurl).buildUpon();
            Set<String> keys = uri.getQueryParameterNames();
            if (keys != null) {
                for (String key : keys) {
                    urlBuilder.appendQueryParameter(key, uri.getQueryParameter(key));
                }
            }
            String hotelOrderCancelurl = urlBuilder.build().toString();
            // The built path is resolved through HotelRNHostUtil with an empty extra-parameter map
            // before opening.
            HotelUtils.goHotelH5Page(context, HotelRNHostUtil.Companion.getUrl(hotelOrderCancelurl, new HashMap<String, String>()));
            return true;
        } else if ("hotel_order_flagship".equals(path)) {
            // Builds the flagship URL the same way as the cancel branch, copying all incoming
            // query parameters onto the flagship RN path.
            String baseHotelOrderFlagshipurl = "/rn_hotelInStoreFlagShip/main.js?CRNModuleName=instoreflagship&CRNType=1&isHideNavBar=YES";
            Uri.Builder urlBuilder = Uri.parse(baseHotelOrderFlagshipurl).buildUpon();
            Set<String> keys = uri.getQueryParameterNames();
            if (keys != null) {
                for (String key : keys) {
                    urlBuilder.appendQueryParameter(key, uri.getQueryParameter(key));
                }
            }
            String hotelOrderFlagshipurl = urlBuilder.build().toString();
            HotelUtils.goHotelH5Page(context, HotelRNHostUtil.Companion.getUrl(hotelOrderFlagshipurl, new HashMap<String, String>()));
            return true;
        } else if (HOTEL_MY_COMMENT.equals(path)) {
            // These RN settings are handed to HotelRNHostUtil.getUrl as a map instead of being
            // written into the path string.
            Map<String, String> params = new HashMap<>();
            params.put("CRNModuleName", "CommentList");
            params.put("initialPage", "MyCommentsPage");
            params.put("isHideNavBar", "YES");
            params.put("hideDefaultLoading", "YES");
            CtripH5Manager.openUrl(context, HotelRNHostUtil.Companion.getUrl("/rn_hotelCommentList/main.js?CRNType=1", params), "");
            return true;
        } else {
            // Unknown names return false after the cookie, increment-fetch and metric steps have
            // already run.
            return false;
        }

        String[] strs = (new String(uri.toString())).split("\\?");
        HashMap<String, String> paramsMap = CtripURLUtil.getValueMap(uri);
        // List pages with c5 equal to 1, a positive c3 city id and invalid c1/c2 dates first fetch
        // the city's time-zone gap. For example, c3=2&c5=1 with no c1 takes this route.
        if (path.equals(HOTEL_INLAND_LIST_PAGE) || path.equals(HOTEL_OVERSEA_LIST_PAGE)) {
            final String checkInDate = paramsMap.get("c1");
            final String checkOutDate = paramsMap.get("c2");
            final int cityId = StringUtil.cityIDToInt(paramsMap.get("c3"));
            final int hotelDataType = StringUtil.toInt(paramsMap.get("c5"));
            //noinspection ConstantConditions
            if (strs != null && strs.length > 0
                    && (hotelDataType == 1)
                    && cityId > 0) {
                if (!HotelDateUtil.isValidCheckDate(checkInDate, checkOutDate)) {
                    HotelCity city = new HotelCity();
                    city.cityID = cityId;
                    city.countryEnum = CityModel.CountryEnum.Global;
                    // The city is marked Global for the request. Both the arrived and cancel
                    // callbacks launch the same way, so a failed request still starts the page,
                    // using dates from the local cache.
                    HotelInquireMainSender.getInstance().sendGetTimeZoneGap(city, "", "", new IOnTimeZoneChange() {
                        @Override
                        public void onTimeZoneArrvied() {
                            // Inner-class delegation passes the callback object itself as the
                            // receiver.
                            if (ASMUtils.getInterface("3bf20442f32b03b70e9898ce468ddf32", 1) != null) {
                                ASMUtils.getInterface("3bf20442f32b03b70e9898ce468ddf32", 1).accessFunc(1, new Object[0], this);
                                return;
                            }
                            startWithCityDateParams(context, intent, city, paramsMap, strs[0]);

                        }

                        @Override
                        public void onTimeZoneCancel() {
                            if (ASMUtils.getInterface("3bf20442f32b03b70e9898ce468ddf32", 2) != null) {
                                ASMUtils.getInterface("3bf20442f32b03b70e9898ce468ddf32", 2).accessFunc(2, new Object[0], this);
                                return;
                            }
                            startWithCityDateParams(context, intent, city, paramsMap, strs[0]);
                        }
                    });
                    // Returns as soon as the request is sent. The page starts later from a
                    // callback, and the "p" check below does not apply on this route.
                    return true;
                }
            }
        } else if ((path.equals("hotel_inland_detail") || path.equals(HOTEL_OVERSEA_DETAIL_PAGE))) {
            // Detail pages name their dates checkInDate and checkOutDate, with missing values
            // treated as empty strings, and their city id cityId.
            String checkInDate = paramsMap.get("checkInDate") != null ? paramsMap.get("checkInDate") : "";
            String checkOutDate = paramsMap.get("checkOutDate") != null ? paramsMap.get("checkOutDate") : "";
            final int cityId = StringUtil.cityIDToInt(paramsMap.get("cityId"));
            int hotelDataType = StringUtil.toInt(paramsMap.get("hotelDataType"));
            // The time-zone route applies to the oversea detail page, or to the inland detail page
            // when hotelDataType is 2, given a positive city id and invalid dates.
            if (strs != null && strs.length > 0
                    && (path.contains(HOTEL_OVERSEA_DETAIL_PAGE) || hotelDataType == 2)
                    && cityId > 0) {
                if (!HotelDateUtil.isValidCheckDate(checkInDate, checkOutDate)) {
                    HotelCity city = new HotelCity();
                    city.cityID = cityId;
                    city.countryEnum = CityModel.CountryEnum.Global;
                    HotelInquireMainSender.getInstance().sendGetTimeZoneGap(city, "", "", new IOnTimeZoneChange() {
                        @Override
                        public void onTimeZoneArrvied() {
                            if (ASMUtils.getInterface("a60d4ee98999af46a4c9016acfd9f527", 1) != null) {
                                ASMUtils.getInterface("a60d4ee98999af46a4c9016acfd9f527", 1).accessFunc(1, new Object[0], this);
                                return;
                            }
                            startWithShopModeDates(context, intent, city, paramsMap, strs[0]);
                        }

                        @Override
                        public void onTimeZoneCancel() {
                            if (ASMUtils.getInterface("a60d4ee98999af46a4c9016acfd9f527", 2) != null) {
                                ASMUtils.getInterface("a60d4ee98999af46a4c9016acfd9f527", 2).accessFunc(2, new Object[0], this);
                                return;
                            }
                            startWithShopModeDates(context, intent, city, paramsMap, strs[0]);
                        }
                    });
                    // Like the list route, this returns before the launch, which happens in
                    // startWithShopModeDates after the time-zone reply.
                    return true;
                }
            }
        }
        // A "p" value of exactly "1" shows an upgrade toast instead of navigating. Any other
        // value, or none, launches the prepared intent.
        final String attr = paramsMap.get("p");
        if ("1".equals(attr))
            HotelUtils.showToast("该版本暂不支持此类信息查看，请升级至最新版本");
        else {
            launchWithShopMode(context, intent, uri, path);
        }

        return true;
    }

    /**
     * Replaces the c1/c2 dates with check-in taken from HotelCacheableDB's current date for the
     * city and check-out one day later, both in format 6. It rebuilds the URI as urlPath plus
     * every other parameter, in HashMap order and without re-encoding, followed by c1 and c2, then
     * starts the intent.
     */
    private static void startWithCityDateParams(Context context, Intent intent, HotelCity city, HashMap<String, String> paramsMap, String urlPath) {
        if (ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 2) != null) {
            ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 2).accessFunc(2, new Object[]{context, intent, city, paramsMap, urlPath}, null);
            return;
        }
        Calendar CheckInDate = HotelCacheableDB.instance().getCurrentDateForHotel(city.cityID, "", "");
        Calendar CheckOutDate = DateUtil.calculateCalendar(CheckInDate, Calendar.DATE, 1);
        String checkInString = DateUtil.getCalendarStrBySimpleDateFormat(CheckInDate, 6);
        String checkOutString = DateUtil.getCalendarStrBySimpleDateFormat(CheckOutDate, 6);

        Set<String> set = paramsMap.keySet();
        Iterator it = set.iterator();
        // For example, base ".../hotel_inland_list" with {c3=2, c5=1, c1=x} gives
        // ".../hotel_inland_list?c3=2&c5=1&c1=<in>&c2=<out>", with the order of c3 and c5
        // depending on the HashMap. The trailing '&' from the loop is always followed by c1.
        StringBuilder uriPathBuilder = new StringBuilder(urlPath + "?");
        while (it.hasNext()) {
            String key = (String) it.next();
            String value = paramsMap.get(key);
            if ("c1".equals(key) || "c2".equals(key))
                continue;
            uriPathBuilder.append(key).append("=").append(value);
            uriPathBuilder.append("&");
        }
        uriPathBuilder.append("c1").append("=").append(checkInString)
                .append("&").append("c2").append("=").append(checkOutString);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // setPackage limits resolution of the intent to this app's own package.
        intent.setPackage(context.getPackageName());
        intent.setData(Uri.parse(uriPathBuilder.toString()));
        context.startActivity(intent);
    }

    /**
     * Does the same date rewrite as startWithCityDateParams, but with the checkInDate/checkOutDate
     * keys. It then delays the launch until the shop-mode reply for the hotelId parameter has
     * added its extras.
     */
    private static void startWithShopModeDates(Context context, Intent intent, HotelCity city, HashMap<String, String> paramsMap, String urlPath) {
        if (ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 3) != null) {
            ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 3).accessFunc(3, new Object[]{context, intent, city, paramsMap, urlPath}, null);
            return;
        }
        Calendar CheckInDate = HotelCacheableDB.instance().getCurrentDateForHotel(city.cityID, "", "");
        Calendar CheckOutDate = DateUtil.calculateCalendar(CheckInDate, Calendar.DATE, 1);
        String checkInString = DateUtil.getCalendarStrBySimpleDateFormat(CheckInDate, 6);
        String checkOutString = DateUtil.getCalendarStrBySimpleDateFormat(CheckOutDate, 6);

        Set<String> set = paramsMap.keySet();
        Iterator it = set.iterator();
        StringBuilder uriPathBuilder = new StringBuilder(urlPath + "?");
        while (it.hasNext()) {
            String key = (String) it.next();
            String value = paramsMap.get(key);
            if ("checkInDate".equals(key) || "checkOutDate".equals(key))
                continue;
            uriPathBuilder.append(key).append("=").append(value);
            uriPathBuilder.append("&");
        }
        uriPathBuilder.append("checkInDate").append("=").append(checkInString)
                .append("&").append("checkOutDate").append("=").append(checkOutString);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setPackage(context.getPackageName());
        intent.setData(Uri.parse(uriPathBuilder.toString()));

        final HotelShopModeInfoRequest requestModel = new HotelShopModeInfoRequest();
        int hotelId = StringUtil.toInt(paramsMap.get("hotelId"));
        // Cleared before adding, so the request carries exactly one hotel id.
        requestModel.hotelIds.clear();
        requestModel.hotelIds.add(hotelId);
        // The Handler is bound to the main looper, and obtainMessage makes a message targeting it.
        // That message goes to requestHotelShopMode together with the context, and handleMessage
        // below reads msg.obj as a HotelShopModeInfoResponse.
        HotelUtils.requestHotelShopMode(requestModel, new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                if (ASMUtils.getInterface("de5bf81f28fc3d219edc8e0da86cf559", 1) != null) {
                    ASMUtils.getInterface("de5bf81f28fc3d219edc8e0da86cf559", 1).accessFunc(1, new Object[]{msg}, this);
                    return;
                }
                super.handleMessage(msg);
                // With no response or an empty list, the extras come from a freshly constructed
                // detail object, so the page still opens with its default field values.
                HotelShopModeInfoDetail hotelShopModeInfoDetail = new HotelShopModeInfoDetail();
                if(msg != null && msg.obj != null){
                    HotelShopModeInfoResponse response = (HotelShopModeInfoResponse) msg.obj;
                    List<HotelShopModeInfoDetail> hotelShopModeInfo = response.hotelShopModeInfo;
                    if(hotelShopModeInfo != null && hotelShopModeInfo.size()> 0){
                        // Only the first entry is used, matching the single hotel id in the
                        // request.
                        hotelShopModeInfoDetail = hotelShopModeInfo.get(0);
                    }
                }
                intent.putExtra("hotel_shop_mode", hotelShopModeInfoDetail.showShopMode);
                intent.putExtra("hotel_second_shop_mode", hotelShopModeInfoDetail.secondShowShopMode);
                intent.putExtra("hotel_base_room_id", hotelShopModeInfoDetail.baseRoomID);
                context.startActivity(intent);

            }
        }.obtainMessage(), context
        );
    }

    /**
     * Sets NEW_TASK, package and data on the prepared intent. Non-detail pages start at once,
     * while the two detail pages wait for a shop-mode reply that adds three extras first. List
     * pages that skipped the time-zone route also arrive here with their original URI.
     */
    private static void launchWithShopMode(Context context, Intent intent, Uri uri, String path) {
        if (ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 4) != null) {
            ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 4).accessFunc(4, new Object[]{context, intent, uri, path}, null);
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setPackage(context.getPackageName());
        intent.setData(uri);
        if (!path.equals("hotel_inland_detail") && !path.equals("hotel_oversea_detail")) {
            context.startActivity(intent);
        } else {
            // Handler on the main looper whose message is passed to requestHotelShopMode. Its
            // handler applies the same defaulting and extras as in startWithShopModeDates.
            Message message = new Handler(Looper.getMainLooper()){
                @Override
                public void handleMessage(Message msg) {
                    if (ASMUtils.getInterface("27d10a6088539450d165e9d036887e6f", 1) != null) {
                        ASMUtils.getInterface("27d10a6088539450d165e9d036887e6f", 1).accessFunc(1, new Object[]{msg}, this);
                        return;
                    }
                    super.handleMessage(msg);
                    HotelShopModeInfoDetail hotelShopModeInfoDetail = new HotelShopModeInfoDetail();
                    if(msg != null && msg.obj != null){
                        HotelShopModeInfoResponse response = (HotelShopModeInfoResponse) msg.obj;
                        List<HotelShopModeInfoDetail> hotelShopModeInfo = response.hotelShopModeInfo;
                        if(hotelShopModeInfo != null && hotelShopModeInfo.size()> 0){
                            hotelShopModeInfoDetail = hotelShopModeInfo.get(0);
                        }
                    }
                    intent.putExtra("hotel_shop_mode", hotelShopModeInfoDetail.showShopMode);
                    intent.putExtra("hotel_second_shop_mode", hotelShopModeInfoDetail.secondShowShopMode);
                    intent.putExtra("hotel_base_room_id", hotelShopModeInfoDetail.baseRoomID);
                    context.startActivity(intent);

                }
            }.obtainMessage();
            // The hotel id is read from the URI's hotelId parameter, unlike
            // startWithShopModeDates, which reads it from the parsed map.
            int hotelId = getHotelIdValue(uri);
            final HotelShopModeInfoRequest requestModel = new HotelShopModeInfoRequest();
            requestModel.hotelIds.add(hotelId);
            HotelUtils.requestHotelShopMode(requestModel, message, context
            );

        }
    }

    /**
     * Returns the data URI of the intent that started the activity, or null when the activity or
     * its intent is null.
     */
    public static Uri getUriFormActivity(Activity activity) {
        Uri uri;
        if (ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 5) != null) {
            uri = (Uri) ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 5).accessFunc(5, new Object[]{activity}, null);
        } else if (activity != null && activity.getIntent() != null) {
            uri = activity.getIntent().getData();
        } else {
            uri = null;
        }

        return uri;
    }

    /**
     * Returns the action of the activity's starting intent, for example ACTION_SEARCH for list
     * pages opened here, or null when the activity or its intent is missing.
     */
    public static String getActionFormActivity(Activity activity) {
        String action;
        if (ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 6) != null) {
            action = (String) ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 6).accessFunc(6, new Object[]{activity}, null);
        } else if (activity != null && activity.getIntent() != null) {
            action = activity.getIntent().getAction();
        } else {
            action = null;
        }
        return action;
    }

    public static String formatURIPageName(Uri uri) {
        if (ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 7) != null)
            return (String) ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 7).accessFunc(7, new Object[]{uri}, null);
        String path = "";
        if (uri != null) {
            List<String> segmentsList = uri.getPathSegments();
            if (segmentsList != null && segmentsList.size() > 0) {
                //noinspection ConstantConditions
                path = segmentsList.get(0);
            }
        }
        // Every call logs the raw first segment at error level, before alias mapping.
        LogUtil.e("jumpcode==" + path);
        if (!StringUtil.emptyOrNull(path)) {
            if (compatMap.isEmpty()) {
                initCompatMap();
            }
            // Only the lookup key is lowercased, independent of the device locale, so callers
            // still compare the unmapped name case-sensitively.
            String key = path.toLowerCase(Locale.ROOT);
            if (compatMap.containsKey(key)) {
                path = compatMap.get(key);
            }
        }
        return path;
    }

    /**
     * Loads the built-in aliases. The last entry maps the intelligent-planning name to itself, so
     * any letter case of it resolves to the constant.
     */
    private static void initCompatMap() {
        if (ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 8) != null) {
            ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 8).accessFunc(8, new Object[0], null);
            return;
        }
        compatMap.put("overseahotel", "hotel_oversea_detail");
        compatMap.put("overseahotelorder", "hotel_oversea_orderdetail");
        compatMap.put("grouponhotelorder", "hotel_groupon_orderdetail");
        compatMap.put("hotelcommentsubmit", "hotel_inland_comment");
        compatMap.put("hotel_inquire", "hotel_inland_inquire");
        compatMap.put("inlandhotel", "hotel_inland_detail");
        compatMap.put("normalhotelorder", "hotel_inland_orderdetail");
        compatMap.put(HOTEL_INTELLIGENT, HOTEL_INTELLIGENT);
    }

    /**
     * 来源为MyCtrip的酒店地图跳转，按坐标改写为国内或海外地图页
     */
    private static Uri rewriteMyCtripDetailMap(Uri uri) {
        // Applies only to hotel_inland_detailmap URIs whose c9 value equals the checked source
        // string, ignoring case. c2 and c3 are read as latitude and longitude and passed to
        // CTCoordinate2D in longitude-then-latitude order. An oversea location switches the page
        // to hotel_overseas_detailmap.
        if (ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 9) != null)
            return (Uri) ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 9).accessFunc(9, new Object[]{uri}, null);
        String path = formatURIPageName(uri);
        final HashMap<String, String> params = CtripURLUtil.getValueMap(uri);
        String source = params.get("c9") != null ? params.get("c9") : "";

        if ("hotel_inland_detailmap".equals(path)
                && "MyCtrip".equalsIgnoreCase(source)) {
            String cityId = params.get("c1") != null ? params.get("c1") : "";
            String lat = params.get("c2") != null ? params.get("c2") : "";
            String lon = params.get("c3") != null ? params.get("c3") : "";
            double dLat = StringUtil.toDouble(lat);
            double dLon = StringUtil.toDouble(lon);
            CTCoordinate2D coord = new CTCoordinate2D(dLon, dLat);
            boolean isOversa = CTLocationUtil.isOverseaLocation(coord);
            if (isOversa) {
                path = "hotel_overseas_detailmap";
            }
            // The rebuilt URI keeps only c1, c2, c3 and c9, so other parameters are dropped.
            // Coordinates go through String.valueOf(double), so "31" becomes "31.0". Values are
            // inserted by String.format without encoding.
            uri = Uri.parse(String.format("ctrip://wireless/%s?c1=%s&c2=%s&c3=%s&c9=%s",
                    path, cityId, String.valueOf(dLat), String.valueOf(dLon), source));
        }

        return uri;
    }

    private static Uri rewriteFlightDetailUri(Uri uri) {
        if (ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 10) != null)
            return (Uri) ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 10).accessFunc(10, new Object[]{uri}, null);
        final String path = formatURIPageName(uri);
        final HashMap<String, String> params = CtripURLUtil.getValueMap(uri);
        String source = params.get("c9") != null ? params.get("c9") : "";
        String sourceFlight = params.get("source_flight") != null ? params.get("source_flight") : "";

        // Matches the page name "hotel_detail" in any letter case when c9 is "flight", again
        // ignoring case.
        if ("hotel_detail".equalsIgnoreCase(path)
                && "flight".equalsIgnoreCase(source)) {
            int hotelDataType;
            String newPath;
            String isOversea = params.get("isOversea") != null ? params.get("isOversea") : "";
            // Only an isOversea value of exactly "0" selects the inland page with type 1. Any
            // other value, including a missing one, selects the oversea page with type 2.
            if (isOversea.equals("0")) {
                hotelDataType = 1;
                newPath = "hotel_inland_detail";
            } else {
                hotelDataType = 2;
                newPath = "hotel_oversea_detail";
            }
            String hotelId = params.get("hotelId");
            String checkInDate = params.get("checkInDate") != null ? params.get("checkInDate") : "";
            String checkOutDate = params.get("checkOutDate") != null ? params.get("checkOutDate") : "";
            // A missing cityId defaults to "2", while dates and roomList default to empty strings.
            String cityId = params.get("cityId") != null ? params.get("cityId") : "2";
            String roomList = params.get("roomList") != null ? params.get("roomList") : "";

            // The rebuilt URI carries only the listed parameters, with c9 fixed to "flight" and
            // source_flight passed through. Any other incoming parameter is dropped.
            uri = Uri.parse(String.format("ctrip://wireless/%s?checkInDate=%s&checkOutDate=%s&hotelId=%s&cityId=%s&hotelDataType=%s&roomList=%s&c9=%s&source_flight=%s",
                    newPath, checkInDate, checkOutDate, hotelId, cityId, String.valueOf(hotelDataType), roomList, "flight", sourceFlight));
        }

        return uri;
    }

    /**
     * Returns the c9 parameter, or an empty string when it is absent.
     */
    private static String getSourceParam(Uri uri) {
        String source;
        if (ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 11) != null) {
            source = (String) ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 11).accessFunc(11, new Object[]{uri}, null);
        } else {
            final HashMap<String, String> params = CtripURLUtil.getValueMap(uri);
            source = params.get("c9") != null ? params.get("c9") : "";
        }
        return source;
    }

    /**
     * Returns the fromFlightFlag parameter, or an empty string when it is absent.
     */
    private static String getFromFlightFlag(Uri uri) {
        String s;
        if (ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 12) != null) {
            s = (String) ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 12).accessFunc(12, new Object[]{uri}, null);
        } else {
            final HashMap<String, String> params = CtripURLUtil.getValueMap(uri);
            s = params.get("fromFlightFlag") != null ? params.get("fromFlightFlag") : "";
        }
        return s;
    }

    /**
     * Returns 0 when hotelId is absent, and otherwise StringUtil.toInt of its value.
     */
    private static int getHotelId(Uri uri) {
        int i;
        if (ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 13) != null) {
            i = (Integer) ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 13).accessFunc(13, new Object[]{uri}, null);
        } else {
            final HashMap<String, String> params = CtripURLUtil.getValueMap(uri);
            i = params.get("hotelId") != null ? StringUtil.toInt(params.get("hotelId")) : 0;
        }
        return i;
    }

    /**
     * Null-tolerant hotel id lookup used by launchWithShopMode. A null URI gives 0, and this
     * method delegates under index 15.
     */
    private static int getHotelIdValue(Uri uri) {
        int i;
        if (ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 15) != null) {
            i = (Integer) ASMUtils.getInterface("540fdd63e97eab1a274745e6c5e48c4a", 15).accessFunc(15, new Object[]{uri}, null);
        } else {
            if(uri != null){
                final HashMap<String, String> params = CtripURLUtil.getValueMap(uri);
                i = StringUtil.toInt(params.get("hotelId"));
            }else{
                i  = 0;
            }
        }
        return i;
    }

    /**
     * Lets Activity-only navigation work from a non-Activity context by falling back to the
     * application's current activity.
     */
    private static Activity asActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return CtripBaseApplication.getInstance().getCurrentActivity();
    }
}
