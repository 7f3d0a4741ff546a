/*
 * Routes string action IDs sent over the module bus to hotel features: doDataJob answers
 * synchronous calls, either by returning a value or by starting a screen, and doAsyncDataJob
 * answers later through a listener. Any ID that starts with "hotel/db/" is handed whole to
 * HotelBusDbDispatcher. The room-card flow spans two methods: doAsyncDataJob registers this object
 * on the event bus, stores the caller's listener and opens the hotel page. gotoSendRoomCardToIM
 * then delivers the picked card to that listener and unregisters. onBundleCreate registers the
 * React Native plugin and two app-wide location receivers, and a flag stops the receivers from
 * being registered twice.
 */
package ctrip.android.hotel.bus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.android.bus.BusObject;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.framework.HotelGlobalDateCache;
import ctrip.android.hotel.framework.db.HotelDBExecuteManager;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.db.histroyrecord.userrecord.HotelContactRecordUtil;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.timezone.HotelTimeZoneManager;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelDateUtil;
import ctrip.android.hotel.route.broadcast.HotelLocationBroadcast;
import ctrip.android.hotel.route.broadcast.HotelLocationFailBroadcast;
import ctrip.android.hotel.route.openurl.H5HotelURL;
import ctrip.android.hotel.route.openurl.HotelUrlHandler;
import ctrip.android.hotel.route.plugin.CRNHotelPlugin;
import ctrip.android.hotel.sender.BusinessHotel;
import ctrip.android.hotel.sender.BusinessOverseas;
import ctrip.android.hotel.sender.hotel.HotelInquireMainSender;
import ctrip.android.hotel.view.UI.image.gallery.HotelGalleryActivityNew;
import ctrip.android.hotel.view.UI.inquire.IOnTimeZoneChange;
import ctrip.android.hotel.view.UI.list.map.HotelListMapActivity;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.debug.SettingDbTowBtnActivity;
import ctrip.android.hotel.viewmodel.HotelSendRoomCardEvent;
import ctrip.android.hotel.viewmodel.utils.HotelRnPBSender;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.BusinessRequestEntity;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Bus entry point for the hotel module. Every override first offers the call to ASMUtils and runs
 * its own body only when no handler is returned.
 */
public class HotelBusObject extends BusObject {
    /**
     * Navigator singleton taken in the constructor and used for the list, order detail, special
     * hotels, class lookup and price list actions.
     */
    private HotelBusNavigator mHotelBusProcessor;
    /**
     * Set to true by the first registerLoactionBroadcast call and never cleared here, so the
     * location receivers are registered at most once per instance.
     */
    private boolean mLocationReceiverFlag;
    /**
     * Shared between the pick-room-card action, which writes it, and gotoSendRoomCardToIM, which
     * reads it. A second pick before an event arrives replaces the earlier listener, so only the
     * latest caller gets the card.
     */
    BusObject.AsyncCallResultListener mBusAsyncCallResultListener;
    public static final String HOTEL_HOME_PORTAL = "hotel/homeportal";
    /**
     * doAsyncDataJob compares this with equalsIgnoreCase, so any capitalisation of the ID is
     * accepted.
     */
    public static final String HOTEL_RED_BAG_VISIBLITY_JOB = "hotel/red_bag_visiblity";

    /**
     * Action ID strings matched by doDataJob and doAsyncDataJob. Most comparisons use equals, so
     * case must match exactly; the exceptions are noted where they occur.
     */
    public static class ActionType {
        /**
         * open hotel detail page
         */
        public static final String HOTEL_DEATAIL_ACTION = "hotel/detail_action";
        /**
         * open hotel list page
         */
        public static final String HOTEL_LIST_ACTION = "hotel/list_action";
        /**
         * get class for the hotel inquire page
         */
        public static final String HOTEL_INQUIRE_GET_CLASS_ACTION = "hotel/inquire_action";
        /**
         * open order detail page
         */
        public static final String HOTEL_ORDER_DETAIL_ACTION = "hotel/order_detail_action";
        /**
         * get class for the hotel detail page
         */
        public static final String HOTEL_DETAIL_GET_CLASS_ACTION = "hotel/detail_get_class_action";
        /**
         * get class for the hotel list page
         */
        public static final String HOTEL_LIST_GET_CLASS_ACTION = "hotel/list_get_class_action";
        /**
         * get class for the order detail page
         */
        public static final String HOTEL_ORDER_DETAIL_GET_CLASS_ACTION = "hotel/order_detail_get_class_action";
        /**
         * redirect to hotel home page
         */
        public static final String HOTEL_HOME_PAGE_TO_HOTEL_ACTION = "hotel/home_page_to_hotel_action";
        /**
         * redirect to wise home page
         */
        public static final String HOTEL_HOME_PAGE_TO_WISE_ACTION = "hotel/home_page_to_wise_action";
        /**
         * send PB request
         */
        public static final String HOTEL_SEND_PBSERVICE = "hotel/send_pbservice";
        public static final String HOTEL_GET_PARAMS_FROM_FLIGHT = "hotel/flight_order";
        public static final String Hotel_GET_PARAMS_FROM_FLIGHT_FOR_DETAIL = "hotel/flightorderdetail";
        public static final String SCHEDULE_ORDER_COMPLETE = "schedule/order_complete";
        /**
         * get hybridBusinessJob
         */
        public static final String HOTEL_HYBRID_BUSINESS_JOB = "hotel/hybridBusinessJob";
        /**
         * get order detail common operation data
         */
        public static final String HOTEL_ORDER_DEATIL_COMMON_OPERATION = "hotel/get_hotel_order_detail_common_operation";
        /**
         * get time zone
         */
        public static final String HOTEL_GET_TIME_ZONE = "hotel/get_time_zone";
        /**
         * get remark special offer by id
         */
        public static final String HOTEL_GET_INCREMENT_DATA = "hotel/getRemarkSpecialOfferJsonByID";
        /**
         * doDataJob starts SettingDbTowBtnActivity for this ID with a plain explicit intent on the
         * caller's context.
         */
        public static final String HOTEL_DB_INCREMENT_ACT = "hotel/SettingDbTowBtnActivity";
        public static final String HOTEL_LOCATION_RECEVIER = "hotel/initLocationReceiver";
        public static final String HOTEL_MAP_GO_TO_LIST_MAP_ACTION = "hotel_map/go_to_list_map";
        public static final String HOTEL_MAP_GO_TO_MAIN_LIST_MAP_ACTION = "hotel_map/go_to_main_list_map";
        /**
         * get global check-in and check-out date
         */
        public static final String HOTEL_GET_GLOBAL_DATE = "hotel/getCheckDate";
        /**
         * get city list
         */
        public static final String HOTEL_GET_CITY_LIST = "hotel/get_city_list";
        /**
         * pick room card
         */
        public static final String HOTEL_PICK_ROOM_CARD = "hotel/pick_room_card";
        /**
         * view gallery
         */
        public static final String HOTEL_GALLERY_VIEW = "hotel/gallery/view";
        /**
         * clean contact record
         */
        public static final String HOTEL_CLEAN_CONTACT_RECORD = "hotel/clean_contact_record";
        /**
         * reset contact record
         */
        public static final String HOTEL_RESET_CONTACT_RECORD = "hotel/reset_contact_record";
        /**
         * get hotel detail parmas to rn
         */
        public static final String HOTEL_GET_HOTEL_DETAIL_TO_RN_PARMAMS = "hotel/get_hotel_detail_parmas_to_rn";
        /**
         * get hotel list map class
         */
        public static final String HOTEL_GET_LIST_MAP_CLASS_ACTION = "hotel/get_list_map_class";
        /**
         * get rn config
         */
        public static final String HOTEL_GET_RN_CONFIG = "hotel/getRNConfig";
        /**
         * open street view
         */
        public static final String HOTEL_GO_STREET_VIEW = "hotel/go_street_view";
        /**
         * view image album
         */
        public static final String HOTEL_VIEW_IMAGE_ALBUM = "hotel/hotel_view_image_album";
        /**
         * show price list
         */
        public static final String HOTEL_PRICE_LIST_VIEW = "hotel/price_list_view";
        /**
         * get room person count
         */
        public static final String HOTEL_ROOM_PERSON_COUNT = "hotel/getRoomPersonCount";
    }
    /**
     * Builds the bus object under the given name, caches the navigator singleton, and starts the
     * FPS monitor each time an instance is constructed.
     */
    public HotelBusObject(String name) {
        super(name);
        mHotelBusProcessor =  HotelBusNavigator.getInstance();
        HotelUtils.startOpenFPSMonitor();
    }

    @Override
    public void onBundleCreate() {
        // When ASMUtils returns an interface for this method's index, the arguments are passed to
        // accessFunc and the local body is skipped. Each method below follows the same pattern
        // with its own index, and value-returning methods return whatever accessFunc gives back.
        if (ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 1) != null) {
            ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 1).accessFunc(1, new Object[0], this);
            return;
        }
        // The hotel React Native plugin is registered before the location receivers. Both happen
        // only when the bundle is created, not in the constructor.
        List<CRNPlugin> mPlugins = Arrays.asList(
                new CRNHotelPlugin());
        CRNPluginManager.get().registFunctions(mPlugins);
        registerLoactionBroadcast();
    }

    /**
     * Runs on the main thread, and only while this object is registered on the event bus, which
     * happens only in the pick-room-card branch of doAsyncDataJob.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gotoSendRoomCardToIM(HotelSendRoomCardEvent sendRoomCardEvent) {
        if (ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 2) != null) {
            ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 2).accessFunc(2, new Object[]{sendRoomCardEvent}, this);
            return;
        }
        // The card is serialised with fastjson and logged as a trace, then passed to the stored
        // listener with result code "1". With no listener, nothing is sent or logged.
        if (sendRoomCardEvent != null) {
            if (mBusAsyncCallResultListener != null) {
                String roomCardInfo = JSON.toJSON(sendRoomCardEvent).toString();
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                hashMap.put("room_card_info", roomCardInfo);
                HotelActionLogUtil.logTrace("hotel_send_room_card_info", hashMap);
                mBusAsyncCallResultListener.asyncCallResult("1", new Object[]{roomCardInfo});
            }
        }
        // Unregistering happens whatever the event or listener state was, so one posted event ends
        // the subscription. A later pick must go through doAsyncDataJob again to be registered.
        CtripEventBus.unregister(this);
    }

    @Override
    public Object doDataJob(Context context, String actionID, Object... parameters) {
        if (ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 3) != null) {
            return ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 3).accessFunc(3, new Object[]{context, actionID, parameters}, this);
        }
        Object parameter1;
        if (parameters != null && parameters.length > 0)
            parameter1 = parameters[0];

        // The navigator calls can throw JSONException while reading parameters[0]. It is
        // swallowed, so a bad payload opens nothing and the method returns null.
        if (actionID.equals(ActionType.HOTEL_DEATAIL_ACTION)) {
            try {
                HotelBusNavigator myBusNavigator = HotelBusNavigator.getInstance();
                myBusNavigator.openHotelDetail((Activity) context, parameters[0]);
            } catch (JSONException e) {
                // ignored
            }
        } else if (actionID.equals(ActionType.HOTEL_LIST_ACTION)) {
            try {
                mHotelBusProcessor.openHotelList((Activity) context, parameters[0]);
            } catch (JSONException e) {
                // ignored
            }
        } else if (actionID.equals(ActionType.HOTEL_ORDER_DETAIL_ACTION)) {
            // This branch catches every Exception, not just JSONException, so any failure while
            // opening the order detail is silent.
            try {
                mHotelBusProcessor.openOrderDetail(context, parameters[0]);
            } catch (Exception e) {
                // ignored
            }
        } else if (actionID.equals(ActionType.HOTEL_HOME_PAGE_TO_WISE_ACTION)) {
            mHotelBusProcessor.openSpecialHotels((Activity) context);
        } else if ((actionID.equals(ActionType.HOTEL_INQUIRE_GET_CLASS_ACTION))
                || (actionID.equals(ActionType.HOTEL_DETAIL_GET_CLASS_ACTION))
                || (actionID.equals(ActionType.HOTEL_LIST_GET_CLASS_ACTION))
                || (actionID.equals(ActionType.HOTEL_ORDER_DETAIL_GET_CLASS_ACTION))) {
            // All four get-class IDs go to one resolver, which picks the target from the ID string
            // itself.
            return mHotelBusProcessor.resolveActionTarget(actionID);
        } else if (actionID.equals("hotel/h5_makeUrl")) {
            // Expects a numeric value in parameters[0], which is read through toString and then
            // converted to int, and a CacheBean in parameters[1].
            return H5HotelURL.makeUrl(StringUtil.toInt(parameters[0].toString()), (CacheBean) parameters[1]);
        } else if (actionID.equals("hotel/shake_action")) {
            HotelBusinessUtils.sendShakeLocationService(context);
        } else if (actionID.equals("hotel/nearlist")) {
            HotelBusinessUtils.gotoHotelNearList(context);
        } else if ("hotel/ExecCommand".equalsIgnoreCase(actionID)) {
            return BusinessHotel.getInstance().execCommand((BusinessRequestEntity) parameters[0]);
        } else if ("hotel/overseasExecCommand".equalsIgnoreCase(actionID)) {
            return BusinessOverseas.getInstance().execCommand((BusinessRequestEntity) parameters[0]);
        } else if (actionID.equals("hotel/push_message_receiver")) {
            HotelUtils.handlePushMessageReceiver((Activity) context, parameters[0].toString());
        } else if (actionID.equals("hotel/login_result_when_in_push_message")) {
            HotelUtils.handleLoginResultWhenInPushMessage(context);
        } else if (TextUtils.isEmpty(actionID) || !actionID.startsWith("hotel/db/")) {
            // Uses startsWith, so any ID beginning with "hotel/handleURL" is treated as a URL
            // request. parameters[0] must be a Uri.
            if (!TextUtils.isEmpty(actionID) && actionID.startsWith("hotel/handleURL")) {
                Uri urlDao = (Uri) parameters[0];
                return HotelUrlHandler.handleURLSchema(context, urlDao);

            } else if (actionID.equals((ActionType.HOTEL_HOME_PAGE_TO_HOTEL_ACTION))) {
                // The home page tab index falls back to 0 when parameters[0] is not numeric.
                HotelBusinessUtils.gotoHotelMainPage(context, StringUtil.toInt(parameters[0].toString(), 0));
            } else if (actionID.equals(ActionType.HOTEL_HYBRID_BUSINESS_JOB)) {
                // The static context is set before the singleton is returned, so the job holds the
                // caller's context from that point on.
                H5HotelBusinessJob.setCurrentContext(context);
                return H5HotelBusinessJob.getInstance();
            } else if (ActionType.HOTEL_GALLERY_VIEW.equals(actionID)) {
                handleViewGallery(context, actionID, parameters);
            } else if (ActionType.HOTEL_CLEAN_CONTACT_RECORD.equals(actionID)) {
                HotelContactRecordUtil.getInstance().clean();
            } else if (ActionType.HOTEL_RESET_CONTACT_RECORD.equals(actionID)) {
                HotelContactRecordUtil.getInstance().reset();
            } else if (ActionType.HOTEL_GET_CITY_LIST.equals(actionID)) {
                // City type defaults to 0 when parameters[0] is null. The city list is returned as
                // a JSON string built by fastjson.
                int carId = 0;
                if (parameters[0] != null) {
                    carId = StringUtil.toInt(parameters[0].toString());
                }
                return JSONObject.toJSONString(HotelBusinessUtils.getCityDataList(carId));
            } else if (ActionType.HOTEL_GET_HOTEL_DETAIL_TO_RN_PARMAMS.equals(actionID)) {
                return H5HotelBusinessJob.getInstance().getHotelDetailParamsToH5RNPage();
            } else if (ActionType.HOTEL_SEND_PBSERVICE.equals(actionID)) {
                if (parameters != null && parameters.length > 0) {
                    // Expects four positional arguments: two Strings, an org.json JSONObject
                    // payload and the listener that receives the reply.
                    HotelRnPBSender.actionPBServiceFromRN((String) parameters[0], (String) parameters[1], (org.json.JSONObject) parameters[2], (AsyncCallResultListener) parameters[3]);
                }
            } else if (ActionType.HOTEL_ORDER_DEATIL_COMMON_OPERATION.equals(actionID)) {
                return getCommonOperateData();
            } else if (ActionType.HOTEL_GET_INCREMENT_DATA.equals(actionID)) {
                // The parameter goes through String.valueOf before conversion to int, so numbers
                // and numeric strings are both accepted as the ID.
                return HotelDBUtils.getRemarkSpecialOfferByID(StringUtil.toInt(String.valueOf(parameters[0])), true);
            } else if (ActionType.HOTEL_DB_INCREMENT_ACT.equals(actionID)) {
                context.startActivity(new Intent(context, SettingDbTowBtnActivity.class));
            } else if (ActionType.HOTEL_GET_RN_CONFIG.equals(actionID)) {
                return SharedUtils.getRNConfig((String) parameters[0]);
            } else if (actionID.equals(ActionType.HOTEL_GO_STREET_VIEW)) {
                // Defaults to an empty string when no parameters are passed, and goHotelStreetView
                // then does nothing.
                String jsonData = "";
                if (parameters != null && parameters.length >= 1) {
                    jsonData = (String) parameters[0];
                }
                goHotelStreetView(context, jsonData);
            } else if (ActionType.HOTEL_GET_LIST_MAP_CLASS_ACTION.equals(actionID)) {
                // Returns the Class object, not an instance, so callers can build their own
                // intent.
                return HotelListMapActivity.class;
            } else if (ActionType.HOTEL_VIEW_IMAGE_ALBUM.equals(actionID)) {
                startViewImageAlbum(context, actionID, parameters);
            } else if (ActionType.HOTEL_GET_GLOBAL_DATE.equals(actionID)) {
                return getCheckDate();
            } else if (ActionType.HOTEL_PRICE_LIST_VIEW.equals(actionID)) {
                // Any failure while showing the price description is swallowed, and the method
                // then returns null.
                try {
                    mHotelBusProcessor.showPriceDescription(context, parameters);
                } catch (Exception e) {
                    // ignored
                }
            } else if (ActionType.HOTEL_ROOM_PERSON_COUNT.equals(actionID)) {
                return getRoomPersonCount();
            }
        } else {
            try {
                // Every exception from the DB dispatcher becomes null, so callers cannot tell a
                // failed call from an empty result.
                return HotelBusDbDispatcher.dispatchDbCall(actionID, parameters);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Reads the order detail JSON stored in the session under "hotelOrderDetailResponse" and
     * returns null when it is absent. Otherwise it wraps the order with a flag saying whether its
     * time was updated.
     */
    public static JSONObject getCommonOperateData() {
        if (ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 4) != null) {
            return (JSONObject) ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 4).accessFunc(4, new Object[0], null);
        }
        JSONObject objectOrderDetail = (JSONObject) Session.getSessionInstance().getAttribute("hotelOrderDetailResponse");

        if (objectOrderDetail == null) {
            return null;
        }

        // The storage key is derived in two steps. The order ID is appended to "o_r_", so order
        // 123 gives "o_r_123", and the decimal hashCode of that string is the key actually read.
        String sharedPreferenceKey = "o_r_" + objectOrderDetail.getLong("orderID").longValue();
        // Only a stored value of exactly "1" counts as updated. A missing key reads as "" and
        // yields false.
        boolean timeUpdated = HotelUtils.readString(sharedPreferenceKey.hashCode() + "", "").equals("1") ? true : false;

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("jsonOrderDetail", objectOrderDetail);
        jsonObject.put("isTimeUpdated", timeUpdated);
        return jsonObject;
    }


    /**
     * Opens street view through an implicit ACTION_VIEW intent with a custom MIME type, limited by
     * setPackage to this app's own components. A null or empty jsonData launches nothing.
     */
    private void goHotelStreetView(Context context, String jsonData) {
        if (ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 5) != null) {
            ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 5).accessFunc(5, new Object[]{context, jsonData}, this);
            return;
        }

        if (!StringUtil.emptyOrNull(jsonData)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setType("ctrip/soso_street_view");
            intent.setPackage(context.getPackageName());
            intent.putExtra("soso_street_url", jsonData);
            context.startActivity(intent);
        }
    }

    /**
     * parameters must be a launch target, an Integer request code, and a caller-built Intent that
     * is retargeted to HotelGalleryActivityNew while keeping its extras.
     */
    private void startViewImageAlbum(Context context, String actionID, Object... parameters) {
        if (ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 6) != null) {
            ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 6).accessFunc(6, new Object[]{context, actionID, parameters}, this);
            return;
        }

        Object target = parameters[0];
        int requestcode = (Integer) parameters[1];
        Intent intent = (Intent) parameters[2];
        intent.setClass(context, HotelGalleryActivityNew.class);
        // A non-null target wins over the context. A platform or AndroidX Fragment starts the
        // gallery itself; a target of any other type launches nothing. A request code above 0 asks
        // for a result, so 0 or -1 starts the gallery with plain startActivity.
        if (target != null) {
            if (target instanceof android.app.Fragment) {
                android.app.Fragment fragment = (android.app.Fragment) target;
                if (requestcode > 0) {
                    fragment.startActivityForResult(intent, requestcode);
                } else {
                    fragment.startActivity(intent);
                }
            } else if (target instanceof androidx.fragment.app.Fragment) {
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) target;
                if (requestcode > 0) {
                    fragment.startActivityForResult(intent, requestcode);
                } else {
                    fragment.startActivity(intent);
                }
            }
        } else if (context instanceof Activity) {
            if (requestcode > 0) {
                ((Activity) context).startActivityForResult(intent, requestcode);
            } else {
                ((Activity) context).startActivity(intent);
            }
        } else {
            // A non-Activity context has no task to join, so the gallery is started in a new task
            // and no result can be returned.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Acts only when exactly seven parameters are passed, in this order: target, request code,
     * comment-upload flag, hotel ID, city ID, comment ID and hotel type. Any other count launches
     * nothing. The casts assume those exact boxed types.
     */
    private void handleViewGallery(Context context, String actionID, Object[] parameters) {
        if (ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 7) != null) {
            ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 7).accessFunc(7, new Object[]{context, actionID, parameters}, this);
            return;
        }

        Intent intent = new Intent(context, HotelGalleryActivityNew.class);
        if (parameters != null && parameters.length == 7) {
            Object target = parameters[0];
            int requestcode = (Integer) parameters[1];
            boolean isCommentUpload = (Boolean) parameters[2];
            int hotelId = (Integer) parameters[3];
            int cityId = (Integer) parameters[4];
            int commentId = (Integer) parameters[5];
            int hotelType = (Integer) parameters[6];
            intent.putExtra("is_comment_upload", isCommentUpload);
            intent.putExtra("hotelId", hotelId);
            intent.putExtra("cityId", cityId);
            intent.putExtra("commentId", commentId);
            intent.putExtra("hoteltype", hotelType);
            // the gallery asks the server for the album of the hotel its URL names
            intent.setData(Uri.parse("ctrip://wireless/hotel_image_album?c1=" + hotelId + "&hotelDataType=" + hotelType));

            // Same launch rules as startViewImageAlbum: a fragment target first, then an Activity
            // context, then a new task when only a plain Context is available.
            if (target != null) {
                if (target instanceof android.app.Fragment) {
                    android.app.Fragment fragment = (android.app.Fragment) target;
                    if (requestcode > 0) {
                        fragment.startActivityForResult(intent, requestcode);
                    } else {
                        fragment.startActivity(intent);
                    }
                } else if (target instanceof androidx.fragment.app.Fragment) {
                    androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) target;
                    if (requestcode > 0) {
                        fragment.startActivityForResult(intent, requestcode);
                    } else {
                        fragment.startActivity(intent);
                    }
                }
            } else if (context instanceof Activity) {
                if (requestcode > 0) {
                    ((Activity) context).startActivityForResult(intent, requestcode);
                } else {
                    ((Activity) context).startActivity(intent);
                }
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }


    /**
     * Handles three async actions; any other ID returns without ever calling the listener.
     */
    @Override
    public void doAsyncDataJob(Context context, String actionID, AsyncCallResultListener asyncCallResultListener, Object... parameters) {
        if (ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 8) != null) {
            ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 8).accessFunc(8, new Object[]{context, actionID, asyncCallResultListener, parameters}, this);
            return;
        }

        if (HOTEL_RED_BAG_VISIBLITY_JOB.equalsIgnoreCase(actionID)) {
            HotelUtils.getHotelRedBagVisibility(context, asyncCallResultListener);
        } else if (actionID.equals(ActionType.HOTEL_GET_TIME_ZONE)) {
            // Latitude and longitude stay null when parameters[0] is null. optString returns ""
            // for a missing key, so a JSON object without coordinates sends empty strings.
            String latitude = null;
            String longitude = null;
            org.json.JSONObject jsonObject = (org.json.JSONObject) parameters[0];
            if (jsonObject != null) {
                latitude = jsonObject.optString("latitude");
                longitude = jsonObject.optString("longitude");
            }
            // The null city is cast so the call binds to the HotelCity overload, and the lookup
            // then relies only on the coordinates.
            HotelInquireMainSender.getInstance().sendGetTimeZoneGap((ctrip.android.hotel.framework.model.citylist.HotelCity) null, latitude, longitude, new IOnTimeZoneChange() {
                @Override
                public void onTimeZoneArrvied() {
                    if (ASMUtils.getInterface("8a303f8a5e4f889077e00715aa2d41ab", 1) != null) {
                        ASMUtils.getInterface("8a303f8a5e4f889077e00715aa2d41ab", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    // Both callbacks reply the same way, so the caller gets the manager's current
                    // lat/lon time zone with result code "" whether the request arrived or was
                    // cancelled.
                    if (asyncCallResultListener != null) {
                        int timezone = HotelTimeZoneManager.INSTANCE.getTimeZoneByLatLon();
                        asyncCallResultListener.asyncCallResult("", new Object[]{timezone});
                    }
                }

                @Override
                public void onTimeZoneCancel() {
                    if (ASMUtils.getInterface("8a303f8a5e4f889077e00715aa2d41ab", 2) != null) {
                        ASMUtils.getInterface("8a303f8a5e4f889077e00715aa2d41ab", 2).accessFunc(2, new Object[0], this);
                        return;
                    }
                    if (asyncCallResultListener != null) {
                        int timezone = HotelTimeZoneManager.INSTANCE.getTimeZoneByLatLon();
                        asyncCallResultListener.asyncCallResult("", new Object[]{timezone});
                    }
                }
            });
        } else if (ActionType.HOTEL_PICK_ROOM_CARD.equalsIgnoreCase(actionID)) {
            // The hotel ID may arrive as an Integer or as a numeric String: 57 and "57" both give
            // 57. Non-numeric text such as "abc", or any other type, returns without answering the
            // listener.
            if (null == parameters || parameters.length <= 0) {
                return;
            }
            int hotelId = 0;
            if (parameters[0] instanceof Integer) {
                hotelId = (Integer) parameters[0];
            } else if (parameters[0] instanceof String && 1 == StringUtil.isNumString((String) parameters[0])) {
                hotelId = StringUtil.toInt((String) parameters[0]);
            } else {
                return;
            }

            // A zero or negative ID also returns early, before registration, so no subscription is
            // left behind.
            if (hotelId <= 0) {
                return;
            }
            // Registration and storing the listener both happen before the page opens, so an event
            // posted from that page reaches gotoSendRoomCardToIM with a listener in place.
            CtripEventBus.register(this);

            mBusAsyncCallResultListener = asyncCallResultListener;
            // open the hotel page in room card picking mode
            String url = "ctrip://wireless/InlandHotel?isSendRoomCardType=1&modifyRoomId=1&isStartBookPage=0&hotelId=" + hotelId;
            HotelUrlHandler.handleURLSchema(context, Uri.parse(url));
        }
    }

    @Override
    public void doAsyncURLJob(Context context, String url, AsyncCallResultListener asyncCallResultListener) {
        if (ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 10) != null) {
            ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 10).accessFunc(10, new Object[]{context, url, asyncCallResultListener}, this);
            return;
        }

    }

    @Override
    public Object doURLJob(Context context, String url) {
        // Without an ASMUtils handler, URL jobs return null.
        if (ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 9) != null) {
            return ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 9).accessFunc(9, new Object[]{context, url}, this);
        }
        return null;
    }

    /**
     * Registers a success receiver and a failure receiver for the location coordinate actions on
     * the application object, so they outlive any single activity. The flag keeps a second call
     * from registering them again.
     */
    private void registerLoactionBroadcast() {
        if (ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 11) != null) {
            ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 11).accessFunc(11, new Object[0], this);
            return;
        }
        if (!mLocationReceiverFlag) {
            mLocationReceiverFlag = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ctrip.location.coordinate.success");
            CtripBaseApplication.getInstance().registerReceiver(HotelLocationBroadcast.getInstance(), intentFilter);

            IntentFilter intentFailFilter = new IntentFilter();
            intentFailFilter.addAction("ctrip.location.coordinate.fail");
            CtripBaseApplication.getInstance().registerReceiver(HotelLocationFailBroadcast.Holder.INSTANCE.getInstance(), intentFailFilter);

        }
    }

    /**
     * Returns the global check-in and check-out dates as strings under "checkIn" and "checkOut".
     * When the cached pair fails validation, today and tomorrow are used instead.
     */
    private Map<String, Object> getCheckDate() {
        if (ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 12) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 12).accessFunc(12, new Object[0], this);
        }
        Map<String, Object> outPutMap = new HashMap<>();
        HotelGlobalDateCache mHotelGlobalDateCache = HotelGlobalDateCache.getInstance();
        String checkInDate = mHotelGlobalDateCache.getCheckInDate(false);
        String checkOutDate = mHotelGlobalDateCache.getCheckOutDate(false);
        if (!HotelDateUtil.isValidCheckDate(checkInDate, checkOutDate)) {
            Calendar currentCal = CtripTime.getCurrentCalendar();
            checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(currentCal, 6);
            checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(currentCal, Calendar.DAY_OF_MONTH, 1), 6);
        }

        // fall back to today when the cached check-in date lies in the past
        Calendar checkInCalendar = DateUtil.getCalendarByDateStr(checkInDate);
        Calendar outDateCal = CtripTime.getCurrentCalendar();
        // The millisecond difference is divided by 86400000, the length of a day, and truncated to
        // whole days. A result of 172800000 gives 2 and triggers the reset; any value under
        // 86400000 gives 0 and keeps the dates.
        long timeStampSubDay = DateUtil.compareCalendarByLevel(outDateCal, checkInCalendar, 2);
        if ((int) (timeStampSubDay / 86400000L) > 0) {
            Calendar currentCal = CtripTime.getCurrentCalendar();
            checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(currentCal, 6);
            // The check-out date is reset to tomorrow together with check-in, even if the cached
            // check-out was valid.
            checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(currentCal, Calendar.DAY_OF_MONTH, 1), 6);
        }
        // Both dates are parsed and formatted again so the two returned strings share one format.
        // The map is logged before it is returned.
        Calendar checkInDateFinal = DateUtil.getCalendarByDateStr(checkInDate);
        Calendar checkOutDateFinal = DateUtil.getCalendarByDateStr(checkOutDate);
        String checkInDateStr = DateUtil.getCalendarStrBySimpleDateFormat(checkInDateFinal, 6);
        String checkOutDateStr = DateUtil.getCalendarStrBySimpleDateFormat(checkOutDateFinal, 6);
        outPutMap.put("checkIn", checkInDateStr);
        outPutMap.put("checkOut", checkOutDateStr);
        HotelActionLogUtil.logCode("o_htl_third_date_provider", outPutMap);
        return outPutMap;
    }

    /**
     * Passes the user's saved room and guest counts from the database manager straight back to the
     * caller.
     */
    private Map<String, String> getRoomPersonCount() {
        if (ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 13) != null) {
            return (Map<String, String>) ASMUtils.getInterface("cd350d141758d6eee88218a0e368ce25", 13).accessFunc(13, new Object[0], this);
        }
        return HotelDBExecuteManager.INSTANCE.getUserRoomPersonCount();
    }
}
