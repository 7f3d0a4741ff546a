/*
 * Routes hotel detail page actions from other modules through Bus by string route keys, so callers
 * do not reference the detail module's classes. Every method except jumpPhotoBrowsPage first asks
 * ASMUtils.getInterface for a handler, keyed by one fixed string and that method's own index from
 * 1 to 10. When a handler is returned, the arguments are boxed into an Object array (booleans as
 * Byte 1 or 0) and passed to accessFunc, and the method's own body does not run. Opening the
 * detail page goes from the four-argument startHotelDetailActivity to the five-argument overload,
 * which stores the request in the Session and then calls jumpToHotelDetail with an Intent that
 * carries only a handle.
 */
package ctrip.android.hotel.bus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.common.HotelDetailPageRequest;
import ctrip.android.hotel.contract.model.HotelBaseRoomDataInfo;
import ctrip.android.hotel.contract.model.HotelRoomDataInfo;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.ui.gallery.ImageItem;

import java.util.ArrayList;

public class HotelDetailBusProxy {

    /**
     * Bus route keys in module/action form. The string values, not the constant names, are what
     * reach the receiver, and several methods below pass the same strings as literals, so changing
     * a value here means changing those literals too.
     */
    public static final String BUS_DETAIL_JUMP_TO_DETAIL = "hotel_detail/jump_to_detail";
    public static final String BUS_DETAIL_SHOW_DETAIL_MAP_NEW = "hotel_detail/show_detail_map_new";
    /**
     * 新版地图，配置化
     */
    public static final String BUS_DETAIL_SHOW_DETAIL_MAP_NEW_WITHCONFIG = "hotel_detail/show_detail_map_new_withconfig";
    /**
     * 预加载sources
     */
    public static final String BUS_DETAIL_PRELOAD_SOURCE = "hotel_detail/preload_source";

    public static final String BUS_DETAIL_ON_SHOP_LOOK_FOOD_CLICK = "hotel_detail/on_shop_look_food_click";
    public static final String BUS_DETAIL_ON_SHOP_LOOK_ROOM_CLICK = "hotel_detail/on_shop_look_room_click";
    public static final String BUS_DETAIL_ANTHOR_TO_DETAIL_FOOD = "hotel_detail/anchor_to_detail_food";
    public static final String BUS_DETAIL_ANTHOR_TO_DETAIL_ROOMS = "hotel_detail/anchor_to_detail_rooms";
    public static final String BUS_DETAIL_ON_HOTEL_ENSHRINE_CLICK = "hotel_detail/on_hotel_enshrine_click";
    public static final String BUS_DETAIL_GOTO_HOT_HOTEL_LIST = "hotel_detail/goto_hot_hotel_list_page";
    public static final String BUS_DETAIL_BOOK_CLICK = "hotel_detail/book_click";
    public static final String BUS_DETAIL_SHOW_HOTEL_POLICY = "hotel_detail/show_hotel_policy";
    public static final String BUS_DETAIL_UPDATE_FAVORITE_STATE = "hotel_detail/update_favorite_state";
    public static final String BUS_DETAIL_OBTAIN_HOTEL_DETAIL_CLASS = "hotel_detail/obtain_hotel_detail_activity_class";
    public static final String BUS_DETAIL_SHOW_BASIC_ROOM_DETAIL = "hotel_detail/show_basic_room_detail";
    public static final String BUS_DETAIL_SHOW_SUB_ROOM_DETAIL = "hotel_detail/show_sub_room_detail";
    public static final String BUS_DETAIL_SHOW_DETAIL_MAP_WITH_NAVIGATION = "hotel_detail/show_navigation";
    public static final String BUS_DETAIL_LIVE_PROMOTION_CALENDA = "hotel_detail/hotel_live_promotion_calendar";
    public static final String BUS_DETAIL_PHONE_UPLOAD_INFO = "hotel_detail/obtain_hotel_detail_activity";
    public static final String BUS_DETAIL_DID_PHONE_CLICK = "hotel_detail/did_phoneNum";
    public static final String BUS_DETAIL_SHOW_ROOM_DIALOG = "hotel_detail/show_room_dailog";//ROOM_INFO_DIALOG
    public static final String BUS_DETAIL_SHOW_ROOM_INFO_DIALOG_FROM_RN_BOOKING_PAGE = "hotel_detail/show_room_dialog_from_rn_booking_page";//ROOM_INFO_DIALOG
    public static final String BUS_SEND_HOTEL_ROOM_LIST_SERVICE = "hotel_detail/send_hotel_room_list_service";
    public static final String BUS_DETAIL_JUMP_TO_DETAIL_FROM_MODIFY = "hotel_detail/obtain_hotel_from_modify";
    public static final String BUS_DETAIL_SHOW_HOUR_ROOM_DIALOG_FROM_LIST = "hotel_detail/show_hour_room_dialog_from_list";//ROOM_INFO_DIALOG_FROM_LIST
    public static final String ORDER_MAKE_ORDER_MODIFY_RN_BUNDLE = "hotel_detail/make_order_modify_rn_bundle";
    public static final String BUS_DETAIL_GET_FIRST_BASIC_ROOM_ADAPTER_INFO = "hotel_detail/get_first_basic_room_adapter_info";
    public static final String BUS_DETAIL_GET_LAST_BASIC_ROOM_ADAPTER_INFO = "hotel_detail/get_last_basic_room_adapter_info";

    public static final String BUS_DETAIL_HIDE_LUX_HOTEL_RECOMMEND_ROOM = "hotel_detail/hide_lux_hotel_recommend_room";

    public static final String sRoomInfoDialogTag = "RoomInfoDialogFragment";

    /**
     * Returns whatever the receiver of "hotel_detail/jump_to_detail" produces, cast without a
     * check to the builder type. The activity is passed as the Bus context, and fragment, intent
     * and request code go in one Object array in that order, so the receiver must read them by
     * position.
     */
    public static CtripBussinessExchangeModel.BussinessSendModelBuilder jumpToHotelDetail(Activity activity, Fragment fragment, Intent intent, int requestcode) {
        if(ASMUtils.getInterface("659e7e71e4768e2779eaaadba4f3e6d2",1)!=null){
            return (CtripBussinessExchangeModel.BussinessSendModelBuilder) ASMUtils.getInterface("659e7e71e4768e2779eaaadba4f3e6d2",1).accessFunc(1, new Object[]{activity, fragment, intent, new Integer(requestcode)}, null);
        }else{
            return (CtripBussinessExchangeModel.BussinessSendModelBuilder) Bus.callData(activity, "hotel_detail/jump_to_detail", new Object[]{fragment, intent, new Integer(requestcode)});
        }
    }

    /**
     * On the Bus path this overload always passes isFromMainListPage as false.
     */
    public static void startHotelDetailActivity(Activity activity, Fragment fragment, final HotelDetailPageRequest request, final int requestCode) {
        if(ASMUtils.getInterface("659e7e71e4768e2779eaaadba4f3e6d2",2)!=null){
            ASMUtils.getInterface("659e7e71e4768e2779eaaadba4f3e6d2",2).accessFunc(2, new Object[]{activity, fragment, request, new Integer(requestCode)}, null);
        }else{
            startHotelDetailActivity(activity, fragment, request, requestCode, false);
        }
    }

    /**
     * @param activity
     * @param fragment
     * @param request
     * @param requestCode
     * @param isFromMainListPage 是否是从主列表页进入的详情页
     */
    public static void startHotelDetailActivity(Activity activity, Fragment fragment, final HotelDetailPageRequest request, final int requestCode, boolean isFromMainListPage) {
        if(ASMUtils.getInterface("659e7e71e4768e2779eaaadba4f3e6d2",3)!=null){
            ASMUtils.getInterface("659e7e71e4768e2779eaaadba4f3e6d2",3).accessFunc(3, new Object[]{activity, fragment, request, new Integer(requestCode), new Byte(isFromMainListPage ? (byte)1 : (byte)0)}, null);
        }else{
            // Logs the current time under the tag "performance" so the start of a launch can be
            // found in logcat.
            Log.d("performance", "sendHotelDetailService t1:" + System.currentTimeMillis());
            // Only hotelDataType 2 sets the flag given to HotelUtils.isNewAdultChild. Its result
            // is written onto the request before the request is stored, so whoever reads the
            // stored request sees the updated value.
            boolean isNewAdultChildFlag = request.hotelDataType == 2 ? true : false;
            request.isNewAdultChild = HotelUtils.isNewAdultChild(isNewAdultChildFlag);
            // 请求对象放入Session，Intent中只传handle
            String handle = request.getClass().getName() + System.currentTimeMillis();
            // The request object itself goes into the Session and is not written into the Intent.
            // The receiving side must look it up with the "handle" extra.
            Session.getSessionInstance().putAttribute(handle, request);
            Intent intent = new Intent();
            intent.putExtra("handle", handle);
            intent.putExtra("hotelId", request.hotelId);
            intent.putExtra("hotel_detail_extra_key_is_from_main_list_page", isFromMainListPage);
            // The extra is added only when it is true, so a receiver that reads it with a false
            // default gets the same value either way.
            if(request.isFromNewModificationPage) {
                intent.putExtra("isFromNewModificationPage", request.isFromNewModificationPage);
            }
            // Only a non-null rect with positive width and positive height is sent. A rect of 0 by
            // 120, for example, fails the width check and is left out.
            if (request.shareImageRect != null && request.shareImageRect.width() > 0 && request.shareImageRect.height() > 0) {
                intent.putExtra("shareImageRect", request.shareImageRect);
            }
            // The fallback path ends on the same jump key that jumpToHotelDetail uses, with
            // requestCode passed through unchanged.
            jumpToHotelDetail(activity, fragment, intent, requestCode);
        }
    }

    public static Class<?> obtainHotelDetailActivityClass() {
        if(ASMUtils.getInterface("659e7e71e4768e2779eaaadba4f3e6d2",4)!=null){
            return (Class<?>) ASMUtils.getInterface("659e7e71e4768e2779eaaadba4f3e6d2",4).accessFunc(4, new Object[0], null);
        }else{
            // Passes null as the Bus context, so the receiver of this key gets no Context. The
            // returned object is cast to Class<?> without a check.
            return (Class<?>) Bus.callData(null, "hotel_detail/obtain_hotel_detail_activity_class", new Object[0]);
        }
    }

    public static void handleHotelDetailMapURL(Context context, Uri uri) {
        if(ASMUtils.getInterface("659e7e71e4768e2779eaaadba4f3e6d2",5)!=null){
            ASMUtils.getInterface("659e7e71e4768e2779eaaadba4f3e6d2",5).accessFunc(5, new Object[]{context, uri}, null);
        }else{
            // The domestic and overseas map handlers share this one key and differ only in the
            // trailing boolean: false here, true in handleHotelOverseaDetailMapURL.
            Bus.callData(context, "hotel_detail/show_detail_map_new", uri, false);//国内站地图
        }
    }

    public static void handleHotelOverseaDetailMapURL(Context context, Uri uri) {
        if(ASMUtils.getInterface("659e7e71e4768e2779eaaadba4f3e6d2",6)!=null){
            ASMUtils.getInterface("659e7e71e4768e2779eaaadba4f3e6d2",6).accessFunc(6, new Object[]{context, uri}, null);
        }else{
            Bus.callData(context, "hotel_detail/show_detail_map_new", uri, true);//国际站地图
        }
    }

    /**
     * 直播促销日历
     *
     * @param context
     * @param uri
     */
    public static void handleHotelLivePromotionCalendarURL(Context context, Uri uri) {
        if(ASMUtils.getInterface("659e7e71e4768e2779eaaadba4f3e6d2",7)!=null){
            ASMUtils.getInterface("659e7e71e4768e2779eaaadba4f3e6d2",7).accessFunc(7, new Object[]{context, uri}, null);
        }else{
            // Sends the URI with a trailing true, in the same argument shape as the map handlers;
            // what the flag means is decided by the receiver of this key.
            Bus.callData(context, "hotel_detail/hotel_live_promotion_calendar", uri, true);
        }
    }

    /**
     * Basic-room and sub-room detail differ only in their route key. Both forward the caller's
     * Intent unchanged as the only payload, so the extras it needs are set by the receiver.
     */
    public static void showBasicRoomDetail(Context context, Intent intent) {
        if(ASMUtils.getInterface("659e7e71e4768e2779eaaadba4f3e6d2",8)!=null){
            ASMUtils.getInterface("659e7e71e4768e2779eaaadba4f3e6d2",8).accessFunc(8, new Object[]{context, intent}, null);
        }else{
            Bus.callData(context, "hotel_detail/show_basic_room_detail", intent);
        }
    }

    public static void showSubRoomDetail(Context context, Intent intent) {
        if(ASMUtils.getInterface("659e7e71e4768e2779eaaadba4f3e6d2",9)!=null){
            ASMUtils.getInterface("659e7e71e4768e2779eaaadba4f3e6d2",9).accessFunc(9, new Object[]{context, intent}, null);
        }else{
            Bus.callData(context, "hotel_detail/show_sub_room_detail", intent);
        }
    }

    /**
     * 从RN预订页展示房型详情弹窗
     *
     * @param context Activity
     */
    public static void showRoomInfoDialogFromRNBookingPage(Context context, HotelRoomDataInfo hotelRoomDataInfo, HotelBaseRoomDataInfo hotelBaseRoomDataInfo, boolean isSubRoom, int pageType) {
        if(ASMUtils.getInterface("659e7e71e4768e2779eaaadba4f3e6d2",10)!=null){
            ASMUtils.getInterface("659e7e71e4768e2779eaaadba4f3e6d2",10).accessFunc(10, new Object[]{context, hotelRoomDataInfo, hotelBaseRoomDataInfo, new Byte(isSubRoom ? (byte)1 : (byte)0), new Integer(pageType)}, null);
        }else{
            // Unlike the handler branch, which boxes isSubRoom as Byte, this call passes the
            // boolean and the int as separate varargs. They are autoboxed to Boolean and Integer,
            // so a receiver of this key gets a Boolean in that position.
            Bus.callData(context, BUS_DETAIL_SHOW_ROOM_INFO_DIALOG_FROM_RN_BOOKING_PAGE, hotelRoomDataInfo, hotelBaseRoomDataInfo, isSubRoom, pageType);
        }
    }

    /**
     * Opens the photo browser at position. itemId (the travel guide item) is not read by the photo
     * page.
     */
    public static void jumpPhotoBrowsPage(Activity activity, String source, ArrayList<ImageItem> imageItems, int position, String itemId) {
        // Calls HotelUtils directly, with no ASMUtils lookup and no Bus route. Only activity,
        // source, imageItems and position are passed on.
        HotelUtils.jumpPhotoBrowsPage(activity, source, imageItems, position);
    }
}
