/*
 * Routes hotel-order navigation and lookups to other modules through Bus string keys, so callers
 * need no direct reference to the handling classes. Every method except
 * obtainOrderModifyActivityClass first asks ASMUtils.getInterface for an object bound to this
 * class's key and the method's own index, 1 through 18. When that object exists, the arguments go
 * to its accessFunc and the local body is skipped. Otherwise most methods forward to Bus.callData
 * with one of the key constants and cast what comes back. A few build the navigation themselves: a
 * URL parse feeding an RN booking page, a path-segment check, a login redirect for logged-out
 * users, and an invoice page URL assembled from a parameter map.
 */
package ctrip.android.hotel.bus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.common.HotelOrderPageRequest;
import ctrip.android.hotel.route.openurl.HotelUrlHandler;
import ctrip.android.hotel.route.openurl.HotelUrlLoginActivity;
import ctrip.android.hotel.dispatch.plugin.HotelRNHostUtil;
import ctrip.android.hotel.route.urlschema.HotelUrlSchemaManger;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseFragment;
import ctrip.business.login.CtripLoginManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelOrderBusProxy {
    /**
     * Bus keys used by the methods below and visible to other code. Each value must match,
     * character for character, the key that the handling module registers with Bus.
     */
    public static final String HANDLE_ORDER_DETAIL_URL = "hotel_order/handle_order_detail_url";
    public static final String CHAT_NAVIGATION = "hotel_order/show_navigation";
    public static final String HANDLE_ORDER_FILL_URL = "hotel_order/handle_order_fill_url";
    public static final String JUMP_TO_ORDER_DETAIL_WITH_SOURCE = "hotel_order/jump_to_order_detail_with_source";
    public static final String JUMP_TO_ORDER_DETAIL_WITH_PAGE_FROM =
            "hotel_order/jump_to_order_detail_with_page_from";
    public static final String JUMP_TO_ORDER_PASSENGERS = "hotel_order/jump_to_order_passengers";
    public static final String JUMP_TO_ORDER_DETAIL = "hotel_order/jump_to_order_detail";
    public static final String JUMP_TO_ORDER_EXTEND_ACTIVITY = "hotel_order/jump_to_order_extend_activity";
    public static final String Order_Show_Cancel = "hotel_order/show_cancel";
    public static final String Order_Flagship_Login = "hotel_order/go_flagship_login";
    public static final String Order_Point_Room_Fare_Rule = "hotel_order/show_point_room_fare_rule";
    public static final String Order_Makeup_Invoice = "hotel_order/makeup_invoice";
    public static final String POP_ARRIVE_TIME_POP_WINDOW = "hotel_order/pop_arrive_time_window";
    public static final String HOTEL_ORDER_SAVE_IMAGE = "hotel_order/saveImage";
    public static final String HOTEL_GET_ORDER_COMMENT_PARAMS = "hotel_order/getOrderCommentParams";
    public static final String HOTEL_ORDER_DEATIL_CLICK_CALLBACK = "hotel_order/hotel_order_detail_click_callback";
    public static final String HOTEL_ORDER_DETAIL_RESPONSE = "hotel_order/get_hotel_order_detail_response";
    /**
     * This key starts with hotel/ rather than hotel_order/ and has to be matched exactly as
     * written.
     */
    public static final String HOTEL_ORDER_DEATIL_COMMON_OPERATION =
            "hotel/get_hotel_order_detail_common_operation";

    public static final String HOTEL_ORDER_DETAIL_RN_PLUGIN_EVENT = "hotel_order/rn_plugin_event";
    public static final String MAKE_URL = "hotel_order/make_url";
    public static final String OBTAIN_ORDER_DETAIL_CLASS_NAME = "hotel_order/obtain_order_detail_class_name";
    public static final String OBTAIN_ORDER_EXTEND_ACTIVITY_CLASS = "hotel_order/obtain_order_extend_class";
    public static final String OBTAIN_ORDER_MODIFY_ACTIVITY_CLASS = "hotel_order/obtain_order_modify_class";
    public static final String GO_TO_PRE_PAY_PAGE = "hotel_order/go_to_pre_pay_page";

    /**
     * startFrom is autoboxed to Integer in the argument array, and the Bus context is null. The
     * returned Object is cast to String, so a handler that returns another type raises
     * ClassCastException here.
     */
    public static String makeUrl(int startFrom, CacheBean pageBean) {
        if (ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 1) != null) {
            return (String) ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 1).accessFunc(1,
                    new Object[]{startFrom, pageBean}, null);
        }
        return (String) Bus.callData(null, MAKE_URL, new Object[]{startFrom, pageBean});
    }

    /**
     * Both paths return whatever the receiver supplies, cast to String, with an empty argument
     * array.
     */
    public static String obtainOrderDetailActivityClassName() {
        if (ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 2) != null) {
            return (String) ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 2).accessFunc(2,
                    new Object[0], null);
        }
        return (String) Bus.callData(null, OBTAIN_ORDER_DETAIL_CLASS_NAME, new Object[0]);
    }

    /**
     * Forwards the Context as the Bus context and passes only the uri in the argument array.
     */
    public static void handleHotelOrderDetailURL(Context context, Uri uri) {
        if (ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 3) != null) {
            ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 3).accessFunc(3, new Object[]{context, uri},
                    null);
            return;
        }
        Bus.callData(context, HANDLE_ORDER_DETAIL_URL, new Object[]{uri});
    }

    public static void handleShowNavigation(Context context, Uri uri) {
        if (ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 4) != null) {
            ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 4).accessFunc(4, new Object[]{context, uri},
                    null);
            return;
        }
        Bus.callData(context, CHAT_NAVIGATION, new Object[]{uri});
    }

    /**
     * The receiver must return a Class object, or the cast fails.
     */
    public static Class<?> obtainOrderExtendActivityClass() {
        if (ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 5) != null) {
            return (Class) ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 5).accessFunc(5,
                    new Object[0], null);
        }
        return (Class<?>) Bus.callData(null, OBTAIN_ORDER_EXTEND_ACTIVITY_CLASS, new Object[0]);
    }

    /**
     * Has no ASMUtils check, so it always goes straight to Bus.
     */
    public static Class<?> obtainOrderModifyActivityClass() {
        return (Class<?>) Bus.callData(null, OBTAIN_ORDER_MODIFY_ACTIVITY_CLASS, new Object[0]);
    }

    /**
     * Returns the receiver's object uncast, so callers must cast it to whatever type the order
     * module builds.
     */
    public static Object makeOrderBookingCachBean(Context context, HotelOrderPageRequest hotelOrderPageRequest) {
        if (ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 6) != null) {
            return (Object) ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 6).accessFunc(6,
                    new Object[]{context, hotelOrderPageRequest}, null);
        }
        return Bus.callData(context, ORDER_MAKE_ORDER_CACHBEAN,
                new Object[]{hotelOrderPageRequest});
    }

    /**
     * Static methods above can refer to this constant even though it is declared after
     * makeOrderBookingCachBean.
     */
    public static final String ORDER_MAKE_ORDER_CACHBEAN = "hotel_order/make_order_cachbean";

    public static void jumpToOrderBookingPageModify(Context context, Uri uri) {
        if (ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 7) != null) {
            ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 7).accessFunc(7, new Object[]{context, uri},
                    null);
            return;
        }
        // An empty request is kept when parsing with type 5 yields null or another type, so Bus
        // always receives a non-null HotelOrderPageRequest.
        HotelOrderPageRequest request = new HotelOrderPageRequest();
        Object pageRequest = new HotelUrlSchemaManger().parse(5, uri, null);
        if (pageRequest instanceof HotelOrderPageRequest) {
            request = (HotelOrderPageRequest) pageRequest;
        }
        // A page opens only when the receiver returns Boolean.TRUE. For example, null,
        // Boolean.FALSE or a String result all leave the user where they are.
        Object object = Bus.callData(context, "hotel_detail/make_order_modify_rn_bundle",
                new Object[]{request, true});
        if (object != null && object instanceof Boolean && (Boolean) object) {
            // Fixed RN entry path for the booking module; it carries no order data of its own.
            String bookingUrl = "/rn_hotelBooking/main.js?CRNModuleName=hotelBooking&"
                    + "CRNType=1&isHideNavBar=YES";
            CtripH5Manager.openUrl(context, bookingUrl, "");
        }
    }

    public static void jumpToHotelOrderDetail(CtripBaseActivity activity, long orderID) {
        if (ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 8) != null) {
            ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 8).accessFunc(8,
                    new Object[]{activity, orderID}, null);
            return;
        }
        Bus.callData(activity, JUMP_TO_ORDER_DETAIL, new Object[]{orderID});
    }

    public static void handleIntelligent(Context context, Uri uri) {
        if (ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 9) != null) {
            ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 9).accessFunc(9, new Object[]{context, uri},
                    null);
            return;
        }
        // For a uri whose path is /intelligent/airquality, the segments are [intelligent,
        // airquality]: the size is 2 and index 1 matches, so the page opens. A single-segment
        // path, or any other second segment, does nothing.
        List<String> params = uri.getPathSegments();
        if (params.size() >= 2 && "airquality".equals(params.get(1))) {
            String bookingUrl = "/rn_orderDetailCompoment/main.js?CRNModuleName=orderDetail_Compoment&"
                    + "CRNType=1&inavbarhidden=1&ishidenavbar=yes&initial_page=Airpurifier";
            CtripH5Manager.openUrl(context, bookingUrl, "");
        }
    }

    public static void jumpToHotelOrderDetailWithSource(Activity activity, boolean startedByPush,
            boolean isBooking,
            long orderId, String source) {
        if (ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 10) != null) {
            // the patch dispatcher receives booleans as bytes
            ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 10).accessFunc(10,
                    new Object[]{activity, startedByPush ? (byte) 1 : (byte) 0, isBooking ? (byte) 1 : (byte) 0,
                            orderId, source}, null);
            return;
        }
        // Forwards with an empty extendParam. On this path the six-argument overload runs its own
        // index-11 check before reaching Bus.
        jumpToHotelOrderDetailWithSource(activity, startedByPush, isBooking, orderId, source, "");
    }

    public static void jumpToHotelOrderDetailWithSource(Activity activity, boolean startedByPush,
            boolean isBooking,
            long orderId, String source, String extendParam) {
        if (ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 11) != null) {
            ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 11).accessFunc(11,
                    new Object[]{activity, startedByPush ? (byte) 1 : (byte) 0, isBooking ? (byte) 1 : (byte) 0,
                            orderId, source, extendParam}, null);
            return;
        }
        // On this path the booleans are boxed as Boolean, not bytes. The activity becomes the Bus
        // context, and the array order must stay startedByPush, isBooking, orderId, source,
        // extendParam.
        Bus.callData(activity, JUMP_TO_ORDER_DETAIL_WITH_SOURCE, new Object[]{startedByPush, isBooking,
                orderId, source, extendParam});
    }

    public static void jumpToOrderExtendActivity(long orderId, Activity activity, Fragment fragment,
            String requestPage) {
        if (ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 12) != null) {
            ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 12).accessFunc(12,
                    new Object[]{orderId, activity, fragment, requestPage}, null);
            return;
        }
        // orderId comes first in this method's signature but first in the Bus array after the
        // activity is moved out to the context. The fragment is passed along for the receiver.
        Bus.callData(activity, JUMP_TO_ORDER_EXTEND_ACTIVITY, new Object[]{orderId, fragment, requestPage});
    }

    public static void goToPrePayPage(long orderId, Activity currentActivity, CtripBaseFragment fragment) {
        if (ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 13) != null) {
            ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 13).accessFunc(13,
                    new Object[]{orderId, currentActivity, fragment}, null);
            return;
        }
        // The third element is always false from this entry point.
        Bus.callData(currentActivity, GO_TO_PRE_PAY_PAGE, new Object[]{orderId, fragment, false});
    }

    public static void showPointRoomFareRuleWindow(Context context) {
        if (ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 14) != null) {
            ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 14).accessFunc(14, new Object[]{context},
                    null);
            return;
        }
        // The receiver gets only the context and an empty argument array.
        Bus.callData(context, Order_Point_Room_Fare_Rule, new Object[]{});
    }

    public static void jumpToOrderDetailWithPageFrom(Context context, long orderId,
            int pageSourceKey) {
        if (ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 15) != null) {
            ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 15).accessFunc(15,
                    new Object[]{context, orderId, pageSourceKey}, null);
            return;
        }
        // orderId and pageSourceKey are autoboxed to Long and Integer.
        Bus.callData(context, JUMP_TO_ORDER_DETAIL_WITH_PAGE_FROM, new Object[]{orderId, pageSourceKey});
    }

    /**
     * Reached only from handleHotelOrderFillURL when the user is logged out.
     */
    private static void jumpToLoginActivity(Context context, Uri uri) {
        if (ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 16) != null) {
            ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 16).accessFunc(16, new Object[]{context, uri},
                    null);
            return;
        }
        String pageName = HotelUrlHandler.formatURIPageName(uri);
        Intent loginIntent = new Intent();
        loginIntent.setClass(context, HotelUrlLoginActivity.class);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK; without it Android throws at startActivity.
        if (!(context instanceof Activity)) {
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Both the formatted page name and the original uri go to HotelUrlLoginActivity on the
        // intent.
        loginIntent.putExtra("KEY_PAGE_NAME", pageName);
        loginIntent.setData(uri);
        context.startActivity(loginIntent);
    }

    public static void handleHotelOrderFillURL(Context context, Uri uri) {
        if (ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 17) != null) {
            ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 17).accessFunc(17, new Object[]{context,
                    uri}, null);
            return;
        }
        // A logged-out user is sent to login and the uri is not parsed.
        if (CtripLoginManager.isLoginOut()) {
            jumpToLoginActivity(context, uri);
            return;
        }
        // Parses with type 4 and discards the result, so any navigation happens inside the parser.
        new HotelUrlSchemaManger().parse(4, uri, null);
    }

    public static void jumpToRnInvoicePage(Context context, String orderId,
            boolean isNeedAssign, String operType) {
        if (ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 18) != null) {
            ASMUtils.getInterface("a9aed4a565e6e4d84bf7bd34df4e0ef7", 18).accessFunc(18, new Object[]{context,
                    orderId, isNeedAssign ? (byte) 1 : (byte) 0, operType}, null);
            return;
        }
        // This check runs after the ASMUtils branch, so an index-18 handler still receives a null
        // context.
        if (context == null) {
            return;
        }
        // Seven entries fit within the initial capacity of 10.
        Map<String, String> paramMap = new HashMap<>(10);
        paramMap.put("CRNType", "1");
        paramMap.put("isHideNavBar", "YES");
        paramMap.put("inavbarhidden", "1");
        paramMap.put("initial_page", "InvoicePage");
        paramMap.put("orderId", orderId);
        // Maps the boolean to the strings 1 or 0 for the RN page.
        paramMap.put("isNewOrder", isNeedAssign ? "1" : "0");
        paramMap.put("operType", operType);
        // HotelRNHostUtil combines the fixed RN bundle path with the map entries; the result is
        // opened through HotelUtils.goHotelH5Page.
        String url = HotelRNHostUtil.Companion.getUrl("/rn_hotelorderdetail/main.js?CRNModuleName"
                + "=orderdetail_pages", paramMap);
        HotelUtils.goHotelH5Page(context, url);
    }

}
