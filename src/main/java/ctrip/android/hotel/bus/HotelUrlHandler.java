/*
 * Routes an incoming hotel URL to the matching screen or service. handleURLSchema first rewrites
 * two older URL shapes into current detail and map URLs, then takes the page name from the first
 * path segment through the shared, lazily filled compatMap, and logs a metric. Most page names are
 * handed straight to a bus route, a proxy, a chat helper or an in-app page, and the call returns
 * true. The rest only get an Intent class and fall into a second phase, which may replace stale
 * check-in dates after a time-zone request and, for detail pages, waits for a shop-mode lookup
 * before starting the activity.
 */
package ctrip.android.hotel.bus;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.MimeTypeMap;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.common.rn.HotelRNHostUtil;
import ctrip.android.hotel.view.common.tools.HotelChatControl;
import ctrip.android.hotel.model.HotelShopModeInfoRequest;
import ctrip.android.hotel.contract.model.BasicItemSetting;
import ctrip.android.hotel.sender.database.cache.HotelCacheableDB;
import ctrip.android.hotel.sender.hotel.HotelInquireMainSender;
import ctrip.android.hotel.view.UI.image.gallery.HotelGalleryActivityNew;
import ctrip.android.hotel.view.UI.increment.HotelIncrementFileUtils;
import ctrip.android.hotel.view.UI.inquire.HotelInquireActivity;
import ctrip.android.hotel.view.UI.inquire.IOnTimeZoneChange;
import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.view.UI.list.map.HotelUrlMapLaunchActivity;
import ctrip.android.hotel.view.UI.list.toplist.HotelTopListActivity;
import ctrip.android.hotel.view.UI.video.HotelVideoActivity;
import ctrip.android.hotel.view.common.hotelplugin.HotelForFlightPlusPlugin;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.view.common.tools.HotelDateUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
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
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static members. The page-name constants below are compared against the value
 * formatURIPageName returns, and most comparisons are case-sensitive.
 */
public class HotelUrlHandler {

    /**
     * List page names. Besides choosing HotelListActivity, these two are also the only names that
     * reach the c1/c2 date-repair branch in the second phase, so a voice list URL skips that
     * branch.
     */
    public static final String HOTEL_INLAND_LIST_PAGE = "hotel_inland_list";

    public static final String HOTEL_OVERSEA_LIST_PAGE = "hotel_oversea_list";

    public static final String HOTEL_INLAND_ORDER_DETAIL_PAGE = "hotel_inland_orderdetail";

    public static final String HOTEL_OVERSEA_ORDER_DETAIL_PAGE = "hotel_oversea_orderdetail";

    public static final String HOTEL_WISE_DETAIL_PAGE = "hotel_wise_detail";

    //国外酒店详情
    public static final String HOTEL_OVERSEA_DETAIL_PAGE = "hotel_oversea_detail";
    // 地图列表
    public static final String HOTEL_MAP_LIST_PAGE = "hotel_list_map";

    public final static String HOTEL_NET_CHAT = "hotel_chat";

    /**
     * HOTEL_NET_CHAT_2 and HOTEL_FAST_CHAT go through the same login-checking chat jump.
     * HOTEL_NET_CHAT uses a different helper that receives the same resolved activity and URI.
     */
    public final static String HOTEL_NET_CHAT_2 = "hotel_netstar";

    public final static String HOTEL_HISTROY = "hotel_history";

    public final static String HOTEL_FAST_CHAT = "hotel_fastchat";

    public final static String HOTEL_INTELLIGENT = "hotel_intelligent";

    public final static String HOTEL_ORDER_FILL = "hotel_order_fill";

    public final static String HOTEL_IMAGE_ALBUM = "hotel_image_album";

    public final static String HOTEL_VIDEO_PLAY = "hotel_video_play";

    public final static String HOTEL_NAVIGATION = "hotel_navigation";

    public final static String HOTEL_REPLENISH_INVOICE = "hotel_replenishInvoice";

    /**
     * This is the only page name matched with equalsIgnoreCase, so it is found whatever case the
     * URL uses.
     */
    public final static String HOTEL_NEARLIST = "hotel_nearlist";
    public final static String HOTEL_SPECIAL_REQUIREMENT = "hotel_specailRequirement";
    public final static String HOTEL_CHECK_INVOICE = "hotel_checkInvoice";
    /**
     * url兼容使用，旧的页面名（小写）会被转换为对应的值
     */
    public static HashMap<String, String> compatMap = new HashMap<String, String>();

    public final static String KEY_PAGE_NAME = "KEY_PAGE_NAME";

    /**
     * URL分流判断
     *
     * @param context
     * @param flightUri 待处理的URL
     * @return 是否已处理
     */
    public static boolean handleURLSchema(Context context, Uri flightUri) {
        // A null URI or context is reported as not handled, which leaves the caller free to try
        // other handlers.
        if (flightUri == null || context == null) {
            return false;
        }

        // The increment data fetch is triggered on every call while the static flag is still
        // false. Routing goes on straight away and does not wait for the fetch to finish.
        if (!HotelIncrementFileUtils.HOTEL_INCREMENT_SERVICE_SEND) {
            HotelIncrementFileUtils.fetchHotelIncrementDataService();
        }

        //“我的”入口的酒店地图转换
        flightUri = rewriteDetailMapUri(flightUri);
        //机票入口的酒店详情转换
        flightUri = rewriteFlightDetailUri(flightUri);

        // These values are read from the already rewritten URI. A flight "hotel_detail" link
        // therefore arrives here as hotel_inland_detail or hotel_oversea_detail, with c9=flight
        // and its hotelId preserved.
        String pageName = formatURIPageName(flightUri);
        String c9 = getC9Value(flightUri);
        int hotelId = getHotelId(flightUri);


        // An empty name, for example a URI with no path segment, is not handled.
        if (StringUtil.emptyOrNull(pageName)) {
            return false;
        }

        HashMap<String, String> valuesMap = null;
        final Intent intent;
        String url = new String(flightUri.toString());
        final String urlArray[] = url.split("\\?");

        Map<String, Object> extraMap = new HashMap<String, Object>();
        extraMap.put("url", flightUri.toString());
        extraMap.put("page", pageName);
        // The metric is logged for every URL with a non-empty page name, before it is known
        // whether any branch below matches it.
        CtripActionLogUtil.logMetrics("100958", 1.0, extraMap);

        // Branches that start their own screen return true right away. Branches that only set a
        // class fall through to the second phase. An unknown name returns false.
        intent = new Intent();
        if (pageName.equals("hotel_inland_inquire") || pageName.equals("hotel_oversea_inquire")) {
            intent.setClass(context, HotelInquireActivity.class);
        } else if (pageName.equals("hotel_inland_list") || pageName.equals("hotel_oversea_list") || pageName.equals("hotel_inland_voicelist")) {
            // 国内、国外列表页统一处理
            intent.setClass(context, HotelListActivity.class);
            // List pages get the SEARCH action in addition to their class.
            intent.setAction("android.intent.action.SEARCH");
        } else if (pageName.equals("hotel_inland_detail") || pageName.equals("hotel_oversea_detail")) {
            // 国内、国外详情页统一处理

            // 带有c9和hotelId参数时，按机票插件模式打开详情页
            if (!StringUtil.emptyOrNull(c9) && (hotelId > 0)) {
                HotelForFlightPlusPlugin.getInstance().setPluginModule(true);
                HotelForFlightPlusPlugin.getInstance().setFromOverSeaFlight(true);
                HotelForFlightPlusPlugin.getInstance().setHotelId(hotelId);
                HotelForFlightPlusPlugin.getInstance().setSourceFlight(getSourceFlight(flightUri));
            }

            // The detail activity class comes from the proxy instead of being named here.
            intent.setClass(context, HotelDetailBusProxy.obtainHotelDetailActivityClass());
        } else if (pageName.equals("hotel_inland_comment")) {
            // The comment pages pass the URI as intent data to a bus route with null and 0 as the
            // extra arguments. True is returned whatever the bus does with it.
            intent.setData(flightUri);
            Bus.callData(context, "hotel_order/comment/input_comment", null, 0, intent);
            return true;
        } else if (pageName.equals("hotel_append_comment")) {
            intent.setData(flightUri);
            Bus.callData(context, "hotel_order/comment/append_comment", null, 0, intent);
            return true;
        } else if (pageName.equals("hotel_inland_detailmap")) {
            HotelDetailBusProxy.handleHotelDetailMapURL(context, flightUri);
            return true;
        } else if (pageName.equals("hotel_overseas_detailmap")) {
            HotelDetailBusProxy.handleHotelOverseaDetailMapURL(context, flightUri);
            return true;
        } else if (pageName.equals( HOTEL_MAP_LIST_PAGE)) {
            // 地图列表
            intent.setClass(context, HotelUrlMapLaunchActivity.class);
        } else if (pageName.equals("hotel_inland_modifyorder")) {
            CtripActionLogUtil.logMetrics("hotel_inland_modifyorder", 1.0, new HashMap<String, Object>());
            // A static switch chooses between the new booking-modify page, which is launched
            // directly, and the older modify activity, which goes through the second phase.
            if (HotelUtils.sIsJumpNewModifyPage) {
                HotelOrderBusProxy.jumpToOrderBookingPageModify(context, flightUri);
                return true;

            } else {
                intent.setClass(context, HotelOrderBusProxy.obtainOrderModifyActivityClass());
            }
        } else if (pageName.equals("hotel_inland_delayorder")) {
            CtripActionLogUtil.logMetrics("hotel_inland_delayorder", 1.0, new HashMap<String, Object>());
            intent.setClass(context, HotelOrderBusProxy.obtainOrderExtendActivityClass());
        } else if (pageName.equals("hotel_inland_commentlist")) {
            intent.setData(flightUri);
            Bus.callData(context, "hotel_order/view", null, 0, intent);
            return true;
        } else if (pageName.equals(HOTEL_IMAGE_ALBUM)) {
            intent.setClass(context, HotelGalleryActivityNew.class);
            intent.setData(flightUri);
        } else if (pageName.equals(HOTEL_VIDEO_PLAY)) {
            valuesMap = CtripURLUtil.getValueMap(flightUri);
            // Boolean.valueOf gives true only for "true" in any case, so a missing or different
            // isSystem value keeps the in-app player.
            boolean isSystem = Boolean.valueOf(valuesMap.get("isSystem"));
            String videoUrl = "";
            if (valuesMap.get("videourl") != null) {
                videoUrl = valuesMap.get("videourl");
            }

            // An external player is tried only for http or https URLs. The MIME type comes from
            // the file extension and can be null for an unknown extension.
            if (isSystem && isWebUrl(videoUrl)) {
                String extemsion = MimeTypeMap.getFileExtensionFromUrl(videoUrl);
                String mimType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extemsion);
                Intent video = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(videoUrl);
                video.addCategory(Intent.CATEGORY_BROWSABLE);
                video.setDataAndType(uri, mimType);
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK on
                // Android.
                if (!(context instanceof Activity)) {
                    video.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // If no installed app can view the video, the exception is swallowed and the
                // in-app HotelVideoActivity is used with the original URI.
                try {
                    context.startActivity(video);
                    return true;
                } catch (ActivityNotFoundException e) {
                    // no app plays it: the in-app player below does
                }
            }
            intent.setClass(context, HotelVideoActivity.class);
            intent.setData(flightUri);

        } else if (pageName.equals("hotel_sale_list")) {
            // asActivity uses the context itself when it is an Activity, otherwise the
            // application's current activity.
            HotelBusNavigator.getInstance().openSpecialHotels(asActivity(context));
            return true;
        } else if (pageName.equals(HOTEL_ORDER_FILL)) {
            HotelOrderBusProxy.handleHotelOrderFillURL(context, flightUri);
            return true;
        } else if (pageName.equals(HOTEL_INLAND_ORDER_DETAIL_PAGE) || pageName.equals(HOTEL_OVERSEA_ORDER_DETAIL_PAGE)) {
            HotelOrderBusProxy.handleHotelOrderDetailURL(context, flightUri);
            return true;
        } else if (pageName.equals(HOTEL_HISTROY)) {
            //跳转酒店浏览历史列表
            Calendar calendar = CtripTime.getCurrentCalendar();
            // The history list opens with today as check-in and tomorrow as check-out, both
            // formatted with the same DateUtil pattern 6 used in the date-repair launches.
            String checkindate = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6);
            Calendar calendar2 = DateUtil.calculateCalendar(calendar, Calendar.DAY_OF_MONTH, 1);
            String checkoutdate = DateUtil.getCalendarStrBySimpleDateFormat(calendar2, 6);
            // The city is a fresh, empty HotelCity, and latitude and longitude are empty strings,
            // so the list is not tied to a location.
            HotelCity requestCity = new HotelCity();

            intent.putExtra("checkindate", checkindate);
            intent.putExtra("checkoutdate", checkoutdate);
            intent.putExtra("latitude", "");
            intent.putExtra("longitude", "");
            intent.putExtra("isfromlocation", false);
            intent.putExtra("enterType", 3);
            intent.putExtra("city", requestCity);
            intent.putExtra("isoversea", false);
            intent.putExtra("serviceflag", 8);
            intent.putExtra("sourcefrom", "");
            intent.putExtra("timer_value", new BasicItemSetting());
            intent.putExtra("is_from_my_hotel", true);
            intent.setClass(context, HotelTopListActivity.class);

            // The history page is launched for result with request code 24 from the application's
            // current activity, not from the given context. It therefore skips the flags and
            // package that startActivityWithShopMode applies.
            Activity acitvity = CtripBaseApplication.getInstance().getCurrentActivity();
            acitvity.startActivityForResult(intent, 24);
            return true;
        } else if (pageName.equals(HOTEL_NET_CHAT)) {
            HotelChatControl.jumpToHotalChatPageByUrl(asActivity(context), flightUri);
            return true;
        } else if (pageName.equals(HotelUrlHandler.HOTEL_NET_CHAT_2)) {
            HotelChatControl.checkLoginAndJumpUrl2(asActivity(context), flightUri);
            return true;
        } else if (HOTEL_FAST_CHAT.equals(pageName)) {
            HotelChatControl.checkLoginAndJumpUrl2(asActivity(context), flightUri);
            return true;
        } else if (HOTEL_INTELLIGENT.equals(pageName)) {
            HotelOrderBusProxy.handleIntelligent(context, flightUri);
            return true;
        } else if (HOTEL_NAVIGATION.equals(pageName)) {
            HotelOrderBusProxy.handleShowNavigation(context, flightUri);
            return true;
        } else if (HOTEL_REPLENISH_INVOICE.equals(pageName)) {
            // Both invoice routes wrap the URI in a one-element Object array before calling the
            // bus.
            Object invoiceParams[] = new Object[1];
            invoiceParams[0] = flightUri;
            Bus.callData(context, "hotel_chat/replenish_invoice", invoiceParams);
            return true;
        } else if (HOTEL_NEARLIST.equalsIgnoreCase(pageName)) {
            HotelBusinessUtils.gotoHotelNearList(context);
            return true;
        } else if (HotelUrlHandler.HOTEL_SPECIAL_REQUIREMENT.equals(pageName)) {
            Bus.callData(context, "hotel_order/hotel_specailRequirement", flightUri);
            return true;
        } else if (HotelUrlHandler.HOTEL_CHECK_INVOICE.equals(pageName)) {
            Object invoiceParams[] = new Object[1];
            invoiceParams[0] = flightUri;
            Bus.callData(context, "hotel_chat/check_invoice", invoiceParams);
            return true;
        } else if ("hotel_info".equals(pageName)) {
            Object params[] = new Object[1];
            params[0] = flightUri;
            Bus.callData(context, "hotel_detail/hotel_info", params);
            return true;
        } else if (pageName.equals("hotel_orderdetail_XProduct")) {
            // The key here is "orderID". Without it the method still returns true, so the URL
            // counts as handled even though nothing opens.
            String orderId = flightUri.getQueryParameter("orderID");
            if (StringUtil.emptyOrNull(orderId)) {
                return true;
            }
            // The order id is URL-encoded before it is appended to the fixed page path.
            HotelUtils.goHotelH5Page(context, "/rn_hotelReservation/main.js?CRNModuleName=hotel_reservation&CRNType=1&isHideNavBar=YES&inavbarhidden=1&initial_page=OrderDetailXProductPage&orderID=" + Uri.encode(orderId));
            return true;
        } else if ("hotel_order_find_back".equals(pageName)) {
            Object params[] = new Object[1];
            params[0] = flightUri;
            Bus.callData(context, "hotel_order/order_find_back", params);
            return true;
        } else if ("hotel_travel_guides".equals(pageName)) {
            // This branch reads "orderId", which differs in case from the key the XProduct branch
            // reads. The value is converted to a long and sent with page-from code 10.
            String orderId = flightUri.getQueryParameter("orderId");
            HotelOrderBusProxy.jumpToOrderDetailWithPageFrom(context,StringUtil.toLong(orderId),10);
            return true;
        } else if ("hotel_order_cancel".equals(pageName)) {
            String CRNPath = "/rn_hotelorderdetail/main.js?CRNModuleName=orderdetail_pages&CRNType=1&isHideNavBar=YES&inavbarhidden=1&initial_page=CancelOrderPage";
            Uri.Builder builder = Uri.parse(CRNPath).buildUpon();
            // getQueryParameterNames yields each name once, and getQueryParameter returns that
            // name's first value, so a key repeated in the incoming URL is copied once with its
            // first value. Uri.Builder encodes each appended value.
            Set<String> paramSet = flightUri.getQueryParameterNames();
            if (paramSet != null) {
                for (String keyItem : paramSet) {
                    builder.appendQueryParameter(keyItem, flightUri.getQueryParameter(keyItem));
                }
            }
            String url1 = builder.build().toString();
            // The built path is passed through HotelRNHostUtil.getUrl with an empty extra map
            // before the page opens. The flagship branch below does the same with its own path.
            HotelUtils.goHotelH5Page(context, HotelRNHostUtil.Companion.getUrl(url1,new HashMap<>()));
            return true;
        }else if ("hotel_order_flagship".equals(pageName)) {
            String CRNPath = "/rn_hotelInStoreFlagShip/main.js?CRNModuleName=instoreflagship&CRNType=1&isHideNavBar=YES";
            Uri.Builder builder = Uri.parse(CRNPath).buildUpon();
            Set<String> paramSet = flightUri.getQueryParameterNames();
            if (paramSet != null) {
                for (String keyItem : paramSet) {
                    builder.appendQueryParameter(keyItem, flightUri.getQueryParameter(keyItem));
                }
            }
            String url1 = builder.build().toString();
            HotelUtils.goHotelH5Page(context, HotelRNHostUtil.Companion.getUrl(url1,new HashMap<>()));
            return true;
        } else {
            // Unknown page names are left for other handlers.
            return false;
        }

        // From here on only the branches that set a class remain, and they read their values from
        // the rewritten URI.
        final HashMap<String, String> valueMap = CtripURLUtil.getValueMap(flightUri);
        if (pageName.equals(HOTEL_INLAND_LIST_PAGE) || pageName.equals(HOTEL_OVERSEA_LIST_PAGE)) {
            final String checkInDate = valueMap.get("c1");
            final String checkOutDate = valueMap.get("c2");
            // In list URLs c1 and c2 are the check-in and check-out dates, c3 is the city and c5
            // is the search type.
            final int cityId = StringUtil.cityIDToInt(valueMap.get("c3"));
            int searchType = StringUtil.toInt(valueMap.get("c5"));
            // Repair happens only when c5 is 1, the city id is positive and the c1/c2 pair is not
            // valid. In every other case the URL is launched unchanged further down.
            if (urlArray != null && urlArray.length > 0 && searchType == 1 && cityId > 0 && !HotelDateUtil.isValidCheckDate(checkInDate, checkOutDate)) {
                final HotelCity city = new HotelCity();
                city.cityID = cityId;
                // The city is marked Global before the time-zone request, as the comment below
                // notes for overseas handling.
                city.countryEnum = CityModel.CountryEnum.Global;
                //海外需要时间与时区的处理
                HotelInquireMainSender.getInstance().sendGetTimeZoneGap(city, "", "", new IOnTimeZoneChange() {
                    @Override
                    public void onTimeZoneArrvied() {
                        // Both callbacks launch with the same arguments, so the page opens whether
                        // the time-zone gap arrives or the request is cancelled.
                        HotelUrlHandler.launchWithC1C2Dates(context, intent, city, valueMap, urlArray[0]);
                    }

                    @Override
                    public void onTimeZoneCancel() {
                        HotelUrlHandler.launchWithC1C2Dates(context, intent, city, valueMap, urlArray[0]);
                    }
                });
                // True is returned before the launch, which only happens later from the callback.
                return true;
            }
        } else if (pageName.equals("hotel_inland_detail") || pageName.equals(HOTEL_OVERSEA_DETAIL_PAGE)) {
            // Missing dates become empty strings so that they can be passed to the validity check
            // and compared as keys later.
            final String checkInDate = valueMap.get("checkInDate") != null ? valueMap.get("checkInDate") : "";
            final String checkOutDate = valueMap.get("checkOutDate") != null ? valueMap.get("checkOutDate") : "";
            final int cityId = StringUtil.cityIDToInt(valueMap.get("cityId"));
            // The detail repair runs when the page name contains the overseas detail name or
            // hotelDataType is 2, and also the city id is positive and the dates are not valid. A
            // flight link rewritten with an isOversea value other than "0" meets the first part
            // through both of these tests.
            if (urlArray != null && urlArray.length > 0 && ((!StringUtil.emptyOrNull(formatURIPageName(flightUri)) && pageName.contains(HOTEL_OVERSEA_DETAIL_PAGE))
                    || (StringUtil.toInt(valueMap.get("hotelDataType"))) == 2) && cityId > 0 && !HotelDateUtil.isValidCheckDate(checkInDate, checkOutDate)) {
                final HotelCity city = new HotelCity();
                city.cityID = cityId;
                city.countryEnum = CityModel.CountryEnum.Global;
                //海外需要时间与时区的处理
                HotelInquireMainSender.getInstance().sendGetTimeZoneGap(city, "", "", new IOnTimeZoneChange() {
                    @Override
                    public void onTimeZoneArrvied() {
                        HotelUrlHandler.launchWithCheckDatesAndShopMode(context, intent, city, valueMap, urlArray[0]);
                    }

                    @Override
                    public void onTimeZoneCancel() {
                        HotelUrlHandler.launchWithCheckDatesAndShopMode(context, intent, city, valueMap, urlArray[0]);
                    }
                });
                return true;
            }

        }
        // With p=1 a fixed toast is shown and nothing is opened. This test runs only after neither
        // date-repair branch has taken the URL.
        if ("1".equals(valueMap.get("p"))) {
            HotelUtils.showToast("\u8be5\u7248\u672c\u6682\u4e0d\u652f\u6301\u6b64\u7c7b\u4fe1\u606f\u67e5\u770b\uff0c\u8bf7\u5347\u7ea7\u81f3\u6700\u65b0\u7248\u672c");
            return true;
        } else {
            // In the normal case the original rewritten URI is launched, and detail pages first
            // wait for the shop mode.
            startActivityWithShopMode(context, intent, flightUri, pageName);
            return true;
        }
    }

    /**
     * 列表页入住、离店日期无效时，按城市当前日期重新拼接 c1、c2 后跳转
     */
    private static void launchWithC1C2Dates(Context context, Intent intent, HotelCity city, HashMap<String, String> map, String orginUrl) {
        Calendar checkIn = null;
        Calendar checkOut = null;

        // Today's date comes from the city's cached current date, which the time-zone request has
        // just had a chance to update. Check-out is the following day.
        checkIn = HotelCacheableDB.instance().getCurrentDateForHotel(city.cityID, "", "");
        checkOut = DateUtil.calculateCalendar(checkIn, Calendar.DAY_OF_MONTH, 1);
        String checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(checkIn, 6);
        String checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(checkOut, 6);
        // The query is rebuilt from the map in HashMap order, so the original parameter order is
        // lost. Values are appended as they come from the map, with no encoding step here. The
        // fresh c1 and c2 always go last, e.g. "base?c3=2&c5=1&c1=<checkInDate>&c2=<checkOutDate>".
        Set<String> keySet = map.keySet();
        StringBuilder sb = new StringBuilder(orginUrl + "?");
        {

            for (String key : keySet) {
                String value = map.get(key);
                if (!"c1".equals(key) && !"c2".equals(key)) {
                    sb.append(key).append("=").append(value);
                    sb.append("&");
                }
            }
            sb.append("c1").append("=").append(checkInDate).append("&").append("c2").append("=").append(checkOutDate);
        }
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK. setPackage keeps the launch inside
        // this app's own package.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setPackage(context.getPackageName());
        intent.setData(Uri.parse(sb.toString()));
        context.startActivity(intent);
    }

    /**
     * 详情页入住、离店日期无效时，按城市当前日期重新拼接 checkInDate、checkOutDate，查询店铺模式后跳转
     */
    private static void launchWithCheckDatesAndShopMode(final Context context, final Intent intent, HotelCity city, HashMap<String, String> map, String orginUrl) {
        Calendar checkIn = null;
        Calendar checkOut = null;

        // Same date source as the list repair: the city's current date, with check-out one day
        // later.
        checkIn = HotelCacheableDB.instance().getCurrentDateForHotel(city.cityID, "", "");
        checkOut = DateUtil.calculateCalendar(checkIn, Calendar.DAY_OF_MONTH, 1);
        String checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(checkIn, 6);
        String checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(checkOut, 6);
        Set<String> keySet = map.keySet();
        StringBuilder sb = new StringBuilder(orginUrl + "?");
        {

            for (String key : keySet) {
                String value = map.get(key);
                // Only the two date keys are replaced. Every other pair is copied in map order
                // with no encoding, and the new dates are appended last.
                if (!"checkInDate".equals(key) && !"checkOutDate".equals(key)) {
                    sb.append(key).append("=").append(value);
                    sb.append("&");
                }
            }
            sb.append("checkInDate").append("=").append(checkInDate).append("&").append("checkOutDate").append("=").append(checkOutDate);
        }

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setPackage(context.getPackageName());
        intent.setData(Uri.parse(sb.toString()));
        // The hotel id is read from the value map. The list is cleared before the add so that the
        // request carries exactly that one id.
        HotelShopModeInfoRequest reqModel = new HotelShopModeInfoRequest();
        int hotelId = StringUtil.toInt(map.get("hotelId"));
        reqModel.hotelIds.clear();
        reqModel.hotelIds.add(hotelId);
        // The activity is started only from handleMessage on the main thread. If the message
        // passed to requestHotelShopMode is never sent, nothing is launched.
        Handler checkInRoomShopeModeHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int shopMode = 0;
                // A missing message object leaves shop mode at 0. A present one must be an
                // Integer, because the cast unboxes it.
                if (null != msg && null != msg.obj) {
                    shopMode = (int) msg.obj;
                }
                intent.putExtra("hotel_shop_mode", shopMode);
                context.startActivity(intent);
            }
        };
        HotelUtils.requestHotelShopMode(reqModel, checkInRoomShopeModeHandler.obtainMessage(), context);
    }

    /**
     * Launches the prepared intent with the URI as data. Detail pages wait for the shop-mode
     * answer, and every other page starts at once.
     */
    private static void startActivityWithShopMode(final Context context, final Intent intent, Uri flightUri, String pageName) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setPackage(context.getPackageName());
        intent.setData(flightUri);
        if (pageName.equals("hotel_inland_detail") || pageName.equals("hotel_oversea_detail")) {

            Handler checkInRoomShopeModeHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    int shopMode = 0;
                    if (null != msg && null != msg.obj) {
                        shopMode = (int) msg.obj;
                    }
                    intent.putExtra("hotel_shop_mode", shopMode);
                    context.startActivity(intent);
                }
            };
            // The id is parsed again from the URI, and a null URI gives 0.
            int hotelId = parseHotelIdFromUri(flightUri);
            HotelShopModeInfoRequest reqModel = new HotelShopModeInfoRequest();
            reqModel.hotelIds.add(hotelId);
            // As with the repair launch, startActivity runs only when the handler receives the
            // message, with 0 as the shop mode if the message carries no object.
            HotelUtils.requestHotelShopMode(reqModel, checkInRoomShopeModeHandler.obtainMessage(), context);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Null-safe read of the launching intent's data, returning null when there is no activity or
     * no intent.
     */
    public static Uri getUriFormActivity(Activity act) {
        if (act != null && act.getIntent() != null) {
            return act.getIntent().getData();
        }
        return null;
    }

    /**
     * Same guard as the URI getter, returning the intent's action or null.
     */
    public static String getActionFormActivity(Activity act) {
        if (act != null && act.getIntent() != null) {
            return act.getIntent().getAction();
        }
        return null;
    }

    /**
     * The page name is the first path segment. Lower-casing is done only for the compatMap lookup,
     * so a name without a match is returned in its original case. Example: "InlandHotel" becomes
     * "hotel_inland_detail", while "Hotel_Inland_List" comes back unchanged and does not equal the
     * list constant.
     */
    public static String formatURIPageName(Uri uri) {
        String act = "";
        if (uri != null) {
            List<String> paths = uri.getPathSegments();
            if (paths != null && paths.size() > 0) {
                act = paths.get(0);
            }
        }
        LogUtil.e("jumpcode==" + act);
        if (!StringUtil.emptyOrNull(act)) {
            // The map is filled on the first call that has a non-empty segment, and is reused by
            // every later call.
            if (compatMap.isEmpty()) {
                initCompatMap();
            }
            // 兼容表的key均为小写
            String tmpAct = act;
            // Locale.ROOT keeps the lower-casing independent of the device language, so rules such
            // as the Turkish dotless i do not change the key.
            tmpAct = tmpAct.toLowerCase(Locale.ROOT);
            if (compatMap.containsKey(tmpAct)) {
                act = compatMap.get(tmpAct);
            }
        }

        return act;
    }

    /**
     * Keys are lower-case old names and values are the current page names. "hotel_intelligent"
     * maps to itself.
     */
    private static void initCompatMap() {
        compatMap.put("overseahotel", HotelUrlHandler.HOTEL_OVERSEA_DETAIL_PAGE);
        compatMap.put("overseahotelorder", HotelUrlHandler.HOTEL_OVERSEA_ORDER_DETAIL_PAGE);
        compatMap.put("grouponhotelorder", "hotel_groupon_orderdetail");
        compatMap.put("hotelcommentsubmit", "hotel_inland_comment");
        compatMap.put("hotel_inquire", "hotel_inland_inquire");
        compatMap.put("inlandhotel", "hotel_inland_detail");
        compatMap.put("normalhotelorder", HOTEL_INLAND_ORDER_DETAIL_PAGE);
        compatMap.put("hotel_intelligent", "hotel_intelligent");
    }

    /**
     * “我的”入口的酒店地图URL转换，按坐标区分国内、海外地图页
     *
     * @param originUri
     * @return
     */
    private static Uri rewriteDetailMapUri(Uri originUri) {
        Uri newUri = originUri;

        // Only the inland detail-map page with c9 equal to MyCtrip, in any case, is rewritten.
        // Every other URI is returned as is.
        String pageName = formatURIPageName(originUri);

        HashMap<String, String> valuesMap = CtripURLUtil.getValueMap(originUri);
        String c9 = "";
        if (valuesMap.get("c9") != null) {
            c9 = valuesMap.get("c9");
        }

        if ("hotel_inland_detailmap".equals(pageName) && "MyCtrip".equalsIgnoreCase(c9)) {
            String hotelName = valuesMap.get("c1") != null ? valuesMap.get("c1") : "";
            // In this URL form c1 is the hotel name, c2 the latitude and c3 the longitude.
            double latitude = StringUtil.toDouble(valuesMap.get("c2") != null ? valuesMap.get("c2") : "");
            double longitude = StringUtil.toDouble(valuesMap.get("c3") != null ? valuesMap.get("c3") : "");

            String targetPageName = "hotel_inland_detailmap";

            // CTCoordinate2D takes longitude first and latitude second, which is the reverse of
            // the query order.
            CTCoordinate2D coord2D = new CTCoordinate2D(longitude, latitude);
            boolean isOversea = CTLocationUtil.isOverseaLocation(coord2D);

            if (isOversea) {
                targetPageName = "hotel_overseas_detailmap";
            }

            String uriTemplate = "app://wireless.example/%s?c1=%s&c2=%s&c3=%s&c9=%s";
            // The new URI carries only c1, c2, c3 and c9. The hotel name is inserted as is, and
            // the coordinates are written back as parsed doubles.
            String realUri = String.format(uriTemplate, targetPageName, hotelName, String.valueOf(latitude), String.valueOf(longitude), c9);

            newUri = Uri.parse(realUri);
        }

        return newUri;
    }

    /**
     * 将来自机票（c9=flight）的 hotel_detail 跳转转换为国内或海外酒店详情页URL
     *
     * @param originUri
     * @return
     */
    private static Uri rewriteFlightDetailUri(Uri originUri) {
        Uri newUri = originUri;

        // "hotel_detail" has no compatMap entry, so its original case survives, which is why the
        // match below ignores case.
        String pageName = formatURIPageName(originUri);
        HashMap<String, String> valuesMap = CtripURLUtil.getValueMap(originUri);

        String c9 = "";
        if (valuesMap.get("c9") != null) {
            c9 = valuesMap.get("c9");
        }

        String sourceFlight = "";
        if (valuesMap.get("source_flight") != null) {
            sourceFlight = valuesMap.get("source_flight");
        }

        // Only a flight-sourced hotel_detail link is rewritten, judged by c9=flight in any case.
        if ("hotel_detail".equalsIgnoreCase(pageName) && "flight".equalsIgnoreCase(c9)) {

            String isOverseaValue = valuesMap.get("isOversea") != null ? valuesMap.get("isOversea") : "";

            int hotelDataType = 1;
            String targetPageName = "hotel_inland_detail";
            // Only isOversea "0" gives the inland page with type 1. Any other value, including a
            // missing one, gives the overseas page with type 2.
            if (isOverseaValue.equals("0")) {
                hotelDataType = 1;
                targetPageName = "hotel_inland_detail";
            } else {
                hotelDataType = 2;
                targetPageName = HOTEL_OVERSEA_DETAIL_PAGE;
            }

            String hotelId = valuesMap.get("hotelId");
            String checkInDate = valuesMap.get("checkInDate") != null ? valuesMap.get("checkInDate") : "";
            String checkOutDate = valuesMap.get("checkOutDate") != null ? valuesMap.get("checkOutDate") : "";
            // A missing cityId defaults to "2". Missing dates and roomList become empty strings.
            String cityId = valuesMap.get("cityId") != null ? valuesMap.get("cityId") : "2";
            String roomList = valuesMap.get("roomList") != null ? valuesMap.get("roomList") : "";

            String uriTemplate = "app://wireless.example/%s?checkInDate=%s&checkOutDate=%s&hotelId=%s&cityId=%s&hotelDataType=%s&roomList=%s&c9=%s&source_flight=%s";
            // Parameters outside this list are dropped, and c9 is written as lower-case "flight".
            // Example: hotel_detail?c9=FLIGHT&hotelId=5&isOversea=0 becomes
            // hotel_inland_detail?...&hotelId=5&cityId=2&hotelDataType=1&...&c9=flight.
            String realUri = String.format(uriTemplate, targetPageName, checkInDate, checkOutDate,
                    hotelId, cityId, String.valueOf(hotelDataType), roomList, "flight", sourceFlight);

            newUri = Uri.parse(realUri);
        }

        return newUri;
    }

    /**
     * Returns the c9 value, or an empty string when it is absent. The value map is parsed again on
     * each call.
     */
    private static String getC9Value(Uri uri) {
        HashMap<String, String> valuesMap = CtripURLUtil.getValueMap(uri);

        String value = "";
        if (valuesMap.get("c9") != null) {
            value = valuesMap.get("c9");
        }

        return value;
    }

    /**
     * Returns 0 when hotelId is absent, which handleURLSchema treats as not a plugin launch.
     */
    private static int getHotelId(Uri uri) {
        HashMap<String, String> valuesMap = CtripURLUtil.getValueMap(uri);
        int hotelId = 0;

        if (valuesMap.get("hotelId") != null) {
            hotelId = StringUtil.toInt(valuesMap.get("hotelId"));
        }

        return hotelId;
    }

    /**
     * Returns source_flight, or an empty string when it is absent.
     */
    private static String getSourceFlight(Uri uri) {
        HashMap<String, String> valuesMap = CtripURLUtil.getValueMap(uri);
        if (valuesMap.get("source_flight") != null) {
            return valuesMap.get("source_flight");
        }

        return "";
    }

    /**
     * True only for an http or https scheme in any case. Empty input is rejected before any
     * parsing.
     */
    private static boolean isWebUrl(String url) {
        if (StringUtil.emptyOrNull(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private static int parseHotelIdFromUri(Uri uri) {
        int hotelid = 0;
        if (null != uri) {
            HashMap<String, String> valueMap = CtripURLUtil.getValueMap(uri);
            hotelid = StringUtil.toInt(valueMap.get("hotelId"));
        }
        return hotelid;
    }

    /**
     * Falls back to the application's current activity when the context is not itself an Activity.
     */
    private static Activity asActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return CtripBaseApplication.getInstance().getCurrentActivity();
    }

}
