/*
 * Bridges calls from React Native pages to native hotel screens and services. Each method tagged
 * with CRNPluginMethod receives the calling activity, the event name, a ReadableMap of arguments
 * (usually nested under "param") and an RN Callback. It then does one of four things: forwards
 * values over Bus.callData or Bus.asyncCallData to a route string, posts a CtripEventCenter
 * message, opens a native screen, or answers through the callback with data converted by
 * ReactNativeJson. The upload and login methods keep their result listener in the shared
 * asyncCallResultListener field and in the Session under a named key. shareComment fills instance
 * fields that CustomShare reads later, when a share target is picked.
 */
package ctrip.android.hotel.route.plugin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;
import ctrip.android.hotel.bus.HotelDetailBusProxy;
import ctrip.android.hotel.common.comment.sender.HotelCommentsSubmitSender;
import ctrip.android.hotel.contract.model.HotelBaseRoomDataInfo;
import ctrip.android.hotel.contract.model.HotelRoomDataInfo;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.model.comment.CommentSubmitViewModel;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.sotp.callback.SyncCallBackT;
import ctrip.android.hotel.framework.storage.cachebean.comment.HotelCommentsSubmitCacheBean;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.HotListPageRequestModel;
import ctrip.android.hotel.viewmodel.HotelCommentImageUploadDataModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.gallery.Gallery;
import ctrip.base.ui.gallery.ImageItem;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.map.MapModel;
import ctrip.business.map.MapNavigationUtil;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.EncodeUtil;
import ctrip.foundation.util.EncryptUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * rn和native的交互管理类
 */
public class CRNHotelPlugin implements CRNPlugin {
    /**
     * Key names read from the "param" map by buildHotHotelListParameter; cityId is read as an int,
     * the other four as strings.
     */
    private static final String RN_Hot_List_Parameter_City_ID = "cityId";
    private static final String RN_Hot_List_Parameter_Hotel_IDs = "hotelIDs";
    private static final String RN_Hot_List_Parameter_SubTitle = "listSubTitle";
    private static final String RN_Hot_List_Parameter_Title = "listTitle";
    private static final String RN_Hot_List_Parameter_Url = "listUrl";
    /**
     * Bus route of the native handler that receives the event Intents built by clickCallback,
     * continuePaymentClick, clickInsReturn and the other event methods below, which pass the same
     * string literally.
     */
    private static final String RN_PLUGIN_EVENT_ROUTER = "hotel_order/rn_plugin_event";

    /**
     * Reports "Hotel" as the plugin name unless the getInterface lookup below supplies a delegate.
     */
    public String getPluginName() {
        // Methods in this class open with this guard. getInterface is asked with the class key and
        // the method's own index (1 for this method, rising in declaration order). A non-null
        // result takes the whole call through accessFunc, with the arguments packed in an Object
        // array and this as receiver, and the body below is skipped.
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 1) != null) {
            return (String) ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 1).accessFunc(1, new Object[0], this);
        }
        return "Hotel";
    }

    /**
     * Opens native hotel detail for the nested "hotel" map, whose id and htype are read as ints;
     * the RN callback is not invoked on any path.
     */
    @CRNPluginMethod("goToHotel")
    public void goToHotel(final Activity activity, final String s, final ReadableMap readableMap, final Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 2) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 2).accessFunc(2, new Object[]{activity, s, readableMap, callback}, this);
            return;
        }
        // Without a "hotel" map nothing is sent.
        if (readableMap != null && readableMap.getMap("hotel") != null) {
            ReadableMap hotel = readableMap.getMap("hotel");
            int id = hotel.getInt("id");
            int htype = hotel.getInt("htype");
            try {
                // The detail parameters use fastjson's JSONObject; the stay is fixed to today and
                // the next day from DateUtil, whatever the RN page shows.
                JSONObject para = new JSONObject();
                para.put("hotel_id", id);
                para.put("hotel_data_type", htype);
                para.put("check_in", DateUtil.getCurrentDate());
                para.put("check_out", DateUtil.getNextDate());
                // A failure while building or sending is swallowed, so RN gets no signal that the
                // detail page did not open.
                Bus.callData(activity, "hotel/detail_action", new Object[]{para});
            } catch (Exception exception) {

            }
        }
    }

    /**
     * Ignores all RN arguments and asks the order module to save an image with an empty argument
     * list.
     */
    @CRNPluginMethod("saveImage")
    public void saveImage(final Activity activity, final String s, final ReadableMap readableMap, final Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 3) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 3).accessFunc(3, new Object[]{activity, s, readableMap, callback}, this);
            return;
        }
        Bus.callData(activity, "hotel_order/saveImage", new Object[0]);
    }

    /**
     * Last listener created by sendPBService, gotoFlagShipLogin, uploadPic, uploadPicSvc or
     * uploadVideo. Each of those calls replaces it, so only the newest one is held here. The field
     * keeps that listener, its RN callback and the captured page alive as long as this plugin
     * instance lives.
     */
    private BusObject.AsyncCallResultListener asyncCallResultListener;

    /**
     * testMock请求
     */
    @CRNPluginMethod("mockRequest")
    public void mockRequest(final Activity activity, final String s, final ReadableMap readableMap, final Callback callback) {
        // Sends a mock request for the RN-supplied serviceCode and returns the mock response to RN
        // as a map.
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 4) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 4).accessFunc(4, new Object[]{activity, s, readableMap, callback}, this);
            return;
        }
        // Both the argument map and the callback are required, because every answer below goes
        // through the callback.
        if (readableMap == null || callback == null) {
            return;
        }
        final String hotelServiceCode = readableMap.getString("serviceCode");
        if (StringUtil.emptyOrNull(hotelServiceCode)) {
            return;
        }
        // Puts a fresh CtripBusinessBean carrying the service code into the shared
        // BusinessRequestEntity instance, replacing any request bean it held, before the mock send
        // is triggered.
        BusinessRequestEntity instance = BusinessRequestEntity.getInstance();
        CtripBusinessBean bean = new CtripBusinessBean();
        bean.setRealServiceCode(hotelServiceCode);
        instance.setRequestBean(bean);
        // The Bus handler receives the code and a SyncCallBackT. On success the result text is
        // parsed with fastjson and passed to RN; on failure RN gets an empty map.
        Bus.callData(activity, "hotel_tool/HotelMockServer_send_mock_rn", new Object[]{hotelServiceCode, new SyncCallBackT<String>() {
            public void sycnSuccess(String result) {
                // Anonymous callbacks use their own key with the same guard pattern.
                if (ASMUtils.getInterface("a6cf5eceecdc0c8e3e5f375d0e761c2f", 1) != null) {
                    ASMUtils.getInterface("a6cf5eceecdc0c8e3e5f375d0e761c2f", 1).accessFunc(1, new Object[]{result}, this);
                    return;
                }
                // An empty result string ends here without calling back, so the RN side waits with
                // no answer.
                if (StringUtil.emptyOrNull(result)) {
                    return;
                }
                WritableMap writableMap = null;
                try {
                    // A parse that returns null still answers with an empty WritableNativeMap. A
                    // parse that throws is caught below and leaves RN without an answer.
                    JSONObject jsonResult = JSON.parseObject(result);
                    if (jsonResult != null) {
                        writableMap = ReactNativeJson.convertJsonToMap(jsonResult);
                        callback.invoke(writableMap);
                    } else {
                        WritableMap res = new WritableNativeMap();
                        callback.invoke(res);
                    }
                } catch (Exception e) {
                    //ignore e
                }
            }

            // Failure text is discarded; RN only sees an empty map and cannot tell a failure from
            // a null parse.
            public void sycnFail(String error) {
                if (ASMUtils.getInterface("a6cf5eceecdc0c8e3e5f375d0e761c2f", 2) != null) {
                    ASMUtils.getInterface("a6cf5eceecdc0c8e3e5f375d0e761c2f", 2).accessFunc(2, new Object[]{error}, this);
                    return;
                }
                WritableMap res = new WritableNativeMap();
                callback.invoke(res);
            }
        }});
    }

    /**
     * Opens the native gallery for a list of image maps and a starting index.
     */
    @CRNPluginMethod("goToImgDetail")
    public void goToImgDetail(final Activity activity, final String s, final ReadableMap readableMap, final Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 5) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 5).accessFunc(5, new Object[]{activity, s, readableMap, callback}, this);
            return;
        }
        // A missing argument map returns quietly. Any later cast or read error is swallowed by the
        // catch, and no gallery appears.
        if (readableMap == null) {
            return;
        }
        try {
            ArrayList<ImageItem> listPhotoItem = new ArrayList();
            int index = readableMap.getInt("index");
            // The array is cast to ReadableNativeArray so toArrayList can turn each entry into a
            // HashMap; a non-native array fails the cast and lands in the catch.
            ArrayList image_list = ((ReadableNativeArray) readableMap.getArray("imgList")).toArrayList();
            for (int i = 0; i < image_list.size(); i++) {
                // Null entries are skipped, which shifts positions. With imgList [null, A, B] and
                // index 1 the gallery opens on B, not A.
                HashMap map = (HashMap) image_list.get(i);
                if (map != null) {
                    ImageItem imageItem = new ImageItem();
                    // Large and small URLs come from the "biu" and "siu" keys; a missing key gives
                    // "" rather than null.
                    imageItem.largeUrl = map.get("biu") == null ? "" : map.get("biu").toString();
                    imageItem.smallUrl = map.get("siu") == null ? "" : map.get("siu").toString();
                    // The description shown for an image is the "date" value inside an optional
                    // "imginfo" map; it stays unset when imginfo is absent or null.
                    if (map.containsKey("imginfo")) {
                        HashMap imginfo = (HashMap) map.get("imginfo");
                        if (imginfo != null) {
                            imageItem.description = imginfo.get("date") == null ? "" : imginfo.get("date").toString();
                        }
                    }
                    listPhotoItem.add(imageItem);
                }
            }
            Gallery.showLargeImages(activity, listPhotoItem, index);
        } catch (Exception e) {
        }
    }

    /**
     * Asks native code whether a coupon sheet action was accepted and tells RN with the string
     * "yes" or "no".
     */
    @CRNPluginMethod("showTonightSheet")
    public void showTonightSheet(final Activity activity, final String s, final ReadableMap readableMap, final Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 6) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 6).accessFunc(6, new Object[]{activity, s, readableMap, callback}, this);
            return;
        }
        // The call is asynchronous; the placeholder Object is the only argument, and the answer
        // arrives in the listener.
        Bus.asyncCallData(activity, "hotel/receipt_coupon_action", new BusObject.AsyncCallResultListener() {
            public void asyncCallResult(String resultKey, Object... values) {
                if (ASMUtils.getInterface("3359a2243b1428da643b0cec9d8081b4", 1) != null) {
                    ASMUtils.getInterface("3359a2243b1428da643b0cec9d8081b4", 1).accessFunc(1, new Object[]{resultKey, values}, this);
                    return;
                }
                // Only a resultKey equal to "yes" is reported as "yes"; every other key becomes
                // "no".
                if (resultKey.equals("yes")) {
                    callback.invoke("yes");
                } else {
                    callback.invoke("no");
                }
            }
        }, new Object[]{new Object()});
    }

    /**
     * Returns the current hotel detail parameters from native code to RN as a map.
     */
    @CRNPluginMethod("handleCheckDate")
    public void handleCheckDate(Activity activity, String s, ReadableMap readableMap, final Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 7) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 7).accessFunc(7, new Object[]{activity, s, readableMap, callback}, this);
            return;
        }
        try {
            Object result = Bus.callData(activity, "hotel/get_hotel_detail_parmas_to_rn", new Object[]{new Object()});
            // Only a fastjson JSONObject produces an answer; null or any other type returns
            // without calling back, while an exception answers "".
            if (result != null && result instanceof JSONObject) {
                WritableMap map = ReactNativeJson.convertJsonToMap((JSONObject) result);
                callback.invoke(map);
            }
        } catch (Exception e) {
            callback.invoke("");
        }
    }

    /**
     * Hands the whole RN argument map, converted to org.json, to the order chat route, then
     * finishes the application's current activity.
     */
    @CRNPluginMethod("goToChat")
    public void goToChat(Activity activity, String s, ReadableMap readableMap, final Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 8) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 8).accessFunc(8, new Object[]{activity, s, readableMap, callback}, this);
            return;
        }
        Bus.callData(activity, "hotel_order/hotel_red_jump_chat", new Object[]{ReactNativeJson.convertMapToJson(readableMap)});
        // The activity finished is whatever CtripBaseApplication reports as current, not
        // necessarily the one passed in; this runs only after the Bus call returns.
        CtripBaseApplication.getInstance().getCurrentActivity().finish();
    }


    /**
     * Shows a gallery of plain URL strings from param.bigImageList, starting at param.index.
     */
    @CRNPluginMethod("showBigImg")
    public void showBigImg(Activity activity, String s, ReadableMap readableMap, final Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 9) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 9).accessFunc(9, new Object[]{activity, s, readableMap, callback}, this);
            return;
        }
        // Without a "param" map nothing is shown.
        if (readableMap == null || readableMap.getMap("param") == null) {
            return;
        }
        ReadableMap param = readableMap.getMap("param");
        ReadableArray bigImageList = param.getArray("bigImageList");
        int index = param.getInt("index");
        ArrayList<ImageItem> listPhotoItem = new ArrayList();
        for (int i = 0; i < bigImageList.size(); i++) {
            String url = bigImageList.getString(i);
            // Only the large URL is set on each item; there is no small URL or description here,
            // unlike goToImgDetail.
            ImageItem imageItem = new ImageItem();
            imageItem.largeUrl = url;
            listPhotoItem.add(imageItem);
        }
        Gallery.showLargeImages(activity, listPhotoItem, index);
    }

    /**
     * Closes the RN host activity passed in by the bridge.
     */
    @CRNPluginMethod("backClicked")
    public void backClicked(Activity activity, String s, ReadableMap readableMap, final Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 10) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 10).accessFunc(10, new Object[]{activity, s, readableMap, callback}, this);
            return;
        }
        activity.finish();
    }

    /**
     * Registered under two event names. It runs a native service request named by requestName and
     * serviceCode with the "params" map converted to org.json, then answers RN from the async
     * result.
     */
    @CRNPluginMethod(functions = {"nativeservice", "pbservice"})
    public void sendPBService(Activity activity, final String s, ReadableMap readableMap, final Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 11) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 11).accessFunc(11, new Object[]{activity, s, readableMap, callback}, this);
            return;
        }
        String requestName = readableMap.getString("requestName");
        String serviceCode = readableMap.getString("serviceCode");
        ReadableMap r_params = readableMap.getMap("params");
        org.json.JSONObject params = ReactNativeJson.convertMapToJson(r_params);
        // A new listener replaces the shared field on each call; the Bus route also receives it
        // directly as the fourth argument.
        asyncCallResultListener = new BusObject.AsyncCallResultListener() {
            public void asyncCallResult(String resultKey, Object... values) {
                if (ASMUtils.getInterface("d5ef5c94bcf612e10b0fbd0ca2bb1872", 1) != null) {
                    ASMUtils.getInterface("d5ef5c94bcf612e10b0fbd0ca2bb1872", 1).accessFunc(1, new Object[]{resultKey, values}, this);
                    return;
                }
                try {
                    // Result key "1" means values[0] is JSON text, which is parsed into a map for
                    // RN; any other key answers "". A parse or cast failure is swallowed, leaving
                    // RN unanswered.
                    if ("1".equals(resultKey)) {
                        org.json.JSONObject jsonObject = new org.json.JSONObject((String) values[0]);
                        WritableMap map = ReactNativeJson.convertJsonToMap(jsonObject);
                        callback.invoke(map);
                    } else {
                        callback.invoke("");
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        };
        Bus.callData(activity, "hotel/send_pbservice", new Object[]{requestName, serviceCode, params, asyncCallResultListener});
    }

    /**
     * Switches from the RN page back to a native chat with order details and a "response" map from
     * param.
     */
    @CRNPluginMethod("backChatForChange")
    public void backChatForChange(Activity activity, String s, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 12) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 12).accessFunc(12, new Object[]{activity, s, readableMap, callback}, this);
            return;
        }
        // A read that throws, such as a missing key or a missing param map, ends in the catch, so
        // nothing is finished or sent.
        try {
            ReadableMap paramsMap = readableMap.getMap("param");
            String orderID = paramsMap.getString("orderID");
            String chatTitle = paramsMap.getString("chatTitle");
            String hotelExtend = paramsMap.getString("hotelExtend");
            String orderTitle = paramsMap.getString("orderTitle");
            String orderDesc = paramsMap.getString("orderDesc");
            ReadableMap param = paramsMap.getMap("response");
            org.json.JSONObject response = ReactNativeJson.convertMapToJson(param);
            // The current activity is finished before the chat route is called, the reverse of the
            // order in goToChat.
            CtripBaseApplication.getInstance().getCurrentActivity().finish();
            Bus.callData(activity, "hotel_order/net_star_gochat_for_change", new Object[]{orderID, chatTitle, orderTitle, orderDesc, hotelExtend, response});
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Same answer pattern as handleCheckDate, but it fetches common operations for the order
     * detail: a fastjson object is answered as a map, another result gets no answer, and an
     * exception answers "".
     */
    @CRNPluginMethod("getSheetData")
    public void getSheetData(Activity activity, String s, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 13) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 13).accessFunc(13, new Object[]{activity, s, readableMap, callback}, this);
            return;
        }
        try {
            Object result = Bus.callData(activity, "hotel/get_hotel_order_detail_common_operation", new Object[]{new Object()});
            if (result != null && result instanceof JSONObject) {
                WritableMap map = ReactNativeJson.convertJsonToMap((JSONObject) result);
                callback.invoke(map);
            }
        } catch (Exception e) {
            callback.invoke("");
        }
    }

    /**
     * Passes the RN callback itself to native code, which owns answering, possibly more than once
     * for repeated air data.
     */
    @CRNPluginMethod("loopgetAirData")
    public void loopgetAirData(Activity activity, String s, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 14) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 14).accessFunc(14, new Object[]{activity, s, readableMap, callback}, this);
            return;
        }
        Bus.callData(activity, "hotel_order/loop_air_data", new Object[]{callback});
    }

    /**
     * Forwards param.on as a boolean, together with the RN callback, so native code can report the
     * switch result.
     */
    @CRNPluginMethod("switchAirClean")
    public void switchAirClean(Activity activity, String s, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 15) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 15).accessFunc(15, new Object[]{activity, s, readableMap, callback}, this);
            return;
        }
        // A missing "param" map or "on" key throws here, before anything is sent.
        ReadableMap param = readableMap.getMap("param");
        boolean on = param.getBoolean("on");
        Bus.callData(activity, "hotel_order/switch_air_quality", new Object[]{callback, on});
    }


    /**
     * Releases the native air purifier link with no arguments; RN gets no answer.
     */
    @CRNPluginMethod("releaseAirPurifier")
    public void releaseAirPurifier(Activity activity, String s, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 16) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 16).accessFunc(16, new Object[]{activity, s, readableMap, callback}, this);
            return;
        }
        Bus.callData(activity, "hotel_order/release_air_purifier", new Object[]{});
    }


    /**
     * Like loopgetAirData, the RN callback is handed over and native code answers with the air
     * quality.
     */
    @CRNPluginMethod("getAirQuality")
    public void getAirQuality(Activity activity, String s, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 17) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 17).accessFunc(17, new Object[]{activity, s, readableMap, callback}, this);
            return;
        }
        Bus.callData(activity, "hotel_order/request_air_quality", new Object[]{callback});
    }


    /**
     * Reports a sheet item selection to the order detail page using the item's actionCode and
     * displayName.
     */
    @CRNPluginMethod("selectSheetClick")
    public void selectSheetClick(Activity activity, String s, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 18) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 18).accessFunc(18, new Object[]{activity, s, readableMap, callback}, this);
            return;
        }
        ReadableMap param = readableMap.getMap("param");
        ReadableMap item = param.getMap("item");
        String actionCode = item.getString("actionCode");
        String displayName = item.getString("displayName");
        Bus.callData(activity, "hotel_order/hotel_order_detail_click_callback", new Object[]{actionCode, displayName});
    }

    /**
     * Builds a request header map for RN service calls.
     */
    @CRNPluginMethod("buildHeader")
    public void buildHeader(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 19) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 19).accessFunc(19, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        // ServiceCode is taken from param.ServiceCode when present and stays "" otherwise.
        String serviceCode = "";
        if (readableMap != null && readableMap.hasKey("param")) {
            ReadableMap param = readableMap.getMap("param");
            if (param != null && param.hasKey("ServiceCode")) {
                serviceCode = param.getString("ServiceCode");
            }
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ClientVersion", AppInfoConfig.getAppInnerVersionCode());
        jsonObject.put("ServiceCode", serviceCode);
        // MessageNumber is the current time in milliseconds as text, so two headers built within
        // the same millisecond share a number.
        jsonObject.put("MessageNumber", String.valueOf(System.currentTimeMillis()));
        jsonObject.put("ClientId", AppInfoConfig.getClientId());
        WritableMap head = ReactNativeJson.convertJsonToMap(jsonObject);
        callback.invoke(head);
    }

    /**
     * Forwards the raw ReadableMap and the callback; the order module decides what detail data to
     * return.
     */
    @CRNPluginMethod(functions = {"getOrderDetailData"})
    public void getOrderDetailData(final Activity activity, final String s, final ReadableMap readableMap, final Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 20) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 20).accessFunc(20, new Object[]{activity, s, readableMap, callback}, this);
            return;
        }
        Log.d("CRNHotelPlugin", "getOrderDetailData");
        Bus.callData(activity, "hotel_order/getOrderDetailData", new Object[]{readableMap, callback});
    }


    /**
     * Exposed to RN as getOrderDetailJson; forwards the raw map and callback to the route that
     * answers with the order detail response.
     */
    @CRNPluginMethod(functions = {"getOrderDetailJson"})
    public void getOrderDetailResponse(final Activity activity, String event, ReadableMap readableMap, final Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 21) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 21).accessFunc(21, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        Log.d("CRNHotelPlugin", "getOrderDetailResponse");
        Bus.callData(activity, "hotel_order/get_hotel_order_detail_response", new Object[]{readableMap, callback});
    }

    /**
     * Looks up a stored configuration text by the "configid" value in the RN map, returning ""
     * when there is no map, no id, or an error.
     */
    private String getIncrementString(ReadableMap readableMap) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 22) != null) {
            return (String) ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 22).accessFunc(22, new Object[]{readableMap}, this);
        }
        if (readableMap == null) {
            return "";
        }
        String value = "";
        try {
            // optString yields "" for a missing key, so the database lookup only runs for a
            // non-empty id. For {"configid":"12"} it reads offer text 12.
            org.json.JSONObject jsonObject = ReactNativeJson.convertMapToJson(readableMap);
            String valueID = "";
            if (jsonObject != null) {
                valueID = jsonObject.optString("configid");
            }
            if (!StringUtil.emptyOrNull(valueID)) {
                value = HotelDBUtils.getRemarkSpecialOfferByID(StringUtil.toInt(valueID));
            }
        } catch (Throwable e) {
            //ignore
        }
        return value;
    }

    /**
     * Answers RN with the stored configuration text from getIncrementString, shaped by what the
     * text parses to.
     */
    @CRNPluginMethod(functions = {"getConfigJson"})
    public void getConfigJson(Activity activity, String event, ReadableMap readableMap, final Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 23) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 23).accessFunc(23, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        Log.d("CRNHotelPlugin", "getConfigJson");
        String stringValue = getIncrementString(readableMap);
        // No stored text still answers RN, with {value: ""}, so the caller is not left waiting.
        if (StringUtil.emptyOrNull(stringValue)) {
            WritableMap mapValue = new WritableNativeMap();
            mapValue.putString("value", "");
            callback.invoke(mapValue);
            return;
        }

        Object objValue = null;
        try {
            // A JSON array becomes a WritableArray and a JSON object a WritableMap. Other parse
            // results, such as the number 5 from "5", leave objValue null.
            Object parsed = JSON.parse(stringValue);
            if (parsed instanceof JSONArray) {
                objValue = ReactNativeJson.convertJsonToArray((JSONArray) parsed);
            } else if (parsed instanceof JSONObject) {
                objValue = ReactNativeJson.convertJsonToMap((JSONObject) parsed);
            }
        } catch (Exception exception) {
            //ignore convert error when some value is not json
        }
        // Unparsed or non-container text is wrapped as {value: text}; for stored text "abc" the
        // parse throws and RN receives {value: "abc"}.
        if (objValue == null) {
            WritableMap mapValue = new WritableNativeMap();
            mapValue.putString("value", stringValue);
            objValue = mapValue;
        }
        callback.invoke(objValue);
    }

    /**
     * Reads the native check-in and check-out dates and answers RN with a map holding checkIn and
     * checkOut.
     */
    @CRNPluginMethod("getCheckInOutDate")
    public void getCheckInOutDate(final Activity activity, String event, ReadableMap readableMap, final Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 24) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 24).accessFunc(24, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        Log.d("CRNHotelPlugin", "getCheckInOutDate");
        // A null activity returns without answering, because the Bus call needs it.
        if (activity == null) {
            return;
        }
        try {
            // The route must return a HashMap; a null or a different type throws, which is logged
            // as a warning and leaves RN without an answer.
            HashMap<String, String> map = (HashMap<String, String>) Bus.callData(activity, "hotel/getCheckDate", new Object[0]);
            JSONObject json = new JSONObject();
            json.put("checkIn", map.get("checkIn"));
            json.put("checkOut", map.get("checkOut"));
            WritableMap value = ReactNativeJson.convertJsonToMap(json);
            callback.invoke(value);
        } catch (Exception exception) {
            Log.w("CRNHotelPlugin", "getCheckInOutDate failed");
        }
    }

    /**
     * Forwards the raw map and callback to the detail page, which scrolls to its room list.
     */
    @CRNPluginMethod("checkRoomListClick")
    public void checkRoomListClick(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 25) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 25).accessFunc(25, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        Bus.callData(activity, "hotel_detail/anchor_to_detail_rooms", new Object[]{readableMap, callback});
    }

    /**
     * Forwards the raw map and callback to the order module's chat handler.
     */
    @CRNPluginMethod("goToChatClick")
    public void goToChatClick(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 26) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 26).accessFunc(26, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        Bus.callData(activity, "hotel_order/goToChatClick", new Object[]{readableMap, callback});
    }

    /**
     * Forwards the raw map and callback to the detail page, which scrolls to its food section.
     */
    @CRNPluginMethod("goFoodSectionClick")
    public void goFoodSectionClick(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 27) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 27).accessFunc(27, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        Bus.callData(activity, "hotel_detail/anchor_to_detail_food", new Object[]{readableMap, callback});
    }

    /**
     * Sends the param map, as org.json, to add a comment. The target is the application's current
     * activity rather than the one passed in.
     */
    @CRNPluginMethod("commentAppendClick")
    public void commentAppendClick(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 28) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 28).accessFunc(28, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        ReadableMap param = readableMap.getMap("param");
        org.json.JSONObject params = ReactNativeJson.convertMapToJson(param);
        Bus.callData(CtripBaseApplication.getInstance().getCurrentActivity(), "hotel_order/comment/append_comment_from_rn", new Object[]{params});
    }

    /**
     * Shows native loading on the application's current activity; the argument map and callback
     * are ignored.
     */
    @CRNPluginMethod("showLoading")
    public void showLoading(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 29) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 29).accessFunc(29, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        Bus.callData(CtripBaseApplication.getInstance().getCurrentActivity(), "hotel_order/show_loading_from_rn", new Object[]{});
    }

    /**
     * Pairs with showLoading, hiding the loading view on whatever activity is current at the time
     * of the call.
     */
    @CRNPluginMethod("hideLoading")
    public void hideLoading(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 30) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 30).accessFunc(30, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        Bus.callData(CtripBaseApplication.getInstance().getCurrentActivity(), "hotel_order/hide_loading_from_rn", new Object[]{});
    }

    /**
     * Handles eighteen event names with one body. The Intent carries the event name and the whole
     * RN map as fastjson under "param", and the order module tells the events apart by "event".
     */
    @CRNPluginMethod(functions = {"roomInfoClick",
            "pullDownToRefreshData", "backBarButtonAction",
            "clickAccount", "applyCashBack",
            "clickPriceDetail", "goPayForORGuarantee",
            "askothers", "confirmClick",
            "urgeConfirmOperation", "detailAction",
            "jifenClick", "modifyOrderOptional",
            "switchToNative", "navToHotel",
            "showHotelTip", "uploadClick",
            "giftPacksClicked"}
    )
    public void clickCallback(Activity activity, final String eventName, final ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 31) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 31).accessFunc(31, new Object[]{activity, eventName, param, callback}, this);
            return;
        }
        // The Intent is used only as a bundle of extras passed through Bus; it is never started
        // here.
        Intent intent = new Intent();
        intent.putExtra("event", eventName);
        intent.putExtra("param", ReactNativeJson.convertMapToFastJson(param));
        Bus.callData(activity, "hotel_order/rn_plugin_event", new Object[]{intent});
    }

    /**
     * Like clickCallback, but it also sends param.type as an int extra, which defaults to 0 when
     * there is no "param" map.
     */
    @CRNPluginMethod("continuePaymentClick")
    public void continuePaymentClick(Activity activity, String eventName, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 32) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 32).accessFunc(32, new Object[]{activity, eventName, param, callback}, this);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("event", eventName);
        int type = 0;
        if (param != null && param.getMap("param") != null) {
            type = param.getMap("param").getInt("type");
        }
        intent.putExtra("param", ReactNativeJson.convertMapToFastJson(param));
        intent.putExtra("type", type);
        Bus.callData(activity, "hotel_order/rn_plugin_event", new Object[]{intent});
    }

    /**
     * Sends insurance return details as separate extras rather than the whole map.
     */
    @CRNPluginMethod("clickInsReturn")
    public void clickInsReturn(Activity activity, String eventName, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 33) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 33).accessFunc(33, new Object[]{activity, eventName, param, callback}, this);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("event", eventName);
        // From here on param refers to the nested "param" map; when it is absent nothing is sent.
        param = param.getMap("param");
        if (param == null) {
            return;
        }
        String insurTitle = "";
        String insurDesc = "";
        int status = 0;
        // title, desc and status are each read from insuranceReturnInfo when present and default
        // to "", "" and 0. detailID and insurancesType default to 0.
        if (param.hasKey("insuranceReturnInfo")) {
            insurTitle = param.getMap("insuranceReturnInfo").hasKey("title") ? param.getMap("insuranceReturnInfo").getString("title") : "";
            insurDesc = param.getMap("insuranceReturnInfo").hasKey("desc") ? param.getMap("insuranceReturnInfo").getString("desc") : "";
            status = param.getMap("insuranceReturnInfo").hasKey("status") ? param.getMap("insuranceReturnInfo").getInt("status") : 0;
        }
        int detailID = param.hasKey("detailID") ? param.getInt("detailID") : 0;
        int insurancesType = param.hasKey("insurancesType") ? param.getInt("insurancesType") : 0;
        intent.putExtra("title", insurTitle);
        intent.putExtra("desc", insurDesc);
        intent.putExtra("status", status);
        intent.putExtra("detailID", detailID);
        intent.putExtra("insurancesType", insurancesType);
        Bus.callData(activity, "hotel_order/rn_plugin_event", new Object[]{intent});
    }


    /**
     * Sends the whole map plus param.rnAction as the "action" extra, so the order module can
     * branch on the action string.
     */
    @CRNPluginMethod(functions = {"rnDetailAction"})
    public void clickCallbackWithParam(final Activity activity, final String eventName, final ReadableMap param, final Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 34) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 34).accessFunc(34, new Object[]{activity, eventName, param, callback}, this);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("event", eventName);
        if (param == null || param.getMap("param") == null) {
            return;
        }
        String rnAction = param.getMap("param").getString("rnAction");
        intent.putExtra("param", ReactNativeJson.convertMapToFastJson(param));
        intent.putExtra("action", rnAction);
        Bus.callData(activity, "hotel_order/rn_plugin_event", new Object[]{intent});
    }


    /**
     * Sends only the event name and param.type; a missing "param" map sends nothing.
     */
    @CRNPluginMethod("nearByBtnGoToMap")
    public void handlePOIClick(final Activity activity, final String eventName, final ReadableMap param, final Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 35) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 35).accessFunc(35, new Object[]{activity, eventName, param, callback}, this);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("event", eventName);
        if (param == null || param.getMap("param") == null) {
            return;
        }
        intent.putExtra("type", param.getMap("param").getInt("type"));
        Bus.callData(activity, "hotel_order/rn_plugin_event", new Object[]{intent});
    }

    /**
     * Here "param" holds an int directly, not a nested map; a non-numeric value throws before
     * anything is sent.
     */
    @CRNPluginMethod("goToSignRoomInfoView")
    public void handleSignRoomInfoClick(final Activity activity, final String eventName, final ReadableMap param, final Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 36) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 36).accessFunc(36, new Object[]{activity, eventName, param, callback}, this);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("event", eventName);
        intent.putExtra("param", param.getInt("param"));
        Bus.callData(activity, "hotel_order/rn_plugin_event", new Object[]{intent});
    }

    /**
     * Registered under "*"; it logs the event name and answers an empty string so the RN caller
     * gets a reply.
     */
    @CRNPluginMethod("*")
    public void allElseEntry(Activity activity, String eventName, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 37) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 37).accessFunc(37, new Object[]{activity, eventName, readableMap, callback}, this);
            return;
        }
        Log.d("CRNHotelPlugin", "default handle for:" + eventName);
        callback.invoke("");
    }


    /**
     * Opens the native room dialog for param.roomID and param.hotelId.
     */
    @CRNPluginMethod("showRoomDialogClick")
    public void showRoomDialogClick(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 38) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 38).accessFunc(38, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        // A missing "param" map returns without effect.
        ReadableMap readableParamsMap = readableMap.getMap("param");
        if (readableParamsMap == null) {
            return;
        }

        // hotelBusMoudle is read from the top-level map, not from "param", and defaults to "".
        String hotelBusMoudle = "";
        if (readableMap.hasKey("hotelBusMoudle")) {
            hotelBusMoudle = readableMap.getString("hotelBusMoudle");
        }

        int roomId = readableParamsMap.getInt("roomID");
        int hotelId = readableParamsMap.getInt("hotelId");
        String roomName = "";
        // roomName is kept only when it is non-empty, so null and "" both become "".
        if (!StringUtil.emptyOrNull(readableParamsMap.getString("roomName"))) {
            roomName = readableParamsMap.getString("roomName");
        }
        // Argument order for the route is hotel id, room id, name, module; the first two are
        // swapped relative to the order in which they are read above.
        Bus.callData(activity, "hotel_detail/show_room_dailog", new Object[]{hotelId, roomId, roomName, hotelBusMoudle});
    }


    /**
     * Answers RN with the raw string the Bus route returns for param.itemID; without an itemID the
     * callback is not invoked.
     */
    @CRNPluginMethod("getRemarkSpecialOfferJsonByID")
    public void getRemarkSpecialOfferJsonByID(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 39) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 39).accessFunc(39, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        ReadableMap readableParamsMap = readableMap.getMap("param");
        if (readableParamsMap != null && readableParamsMap.hasKey("itemID")) {
            String itemID = readableParamsMap.getString("itemID");
            String result = (String) Bus.callData(CtripBaseApplication.getInstance().getCurrentActivity(), "hotel/getRemarkSpecialOfferJsonByID", new Object[]{itemID});
            callback.invoke(result);
        }
    }

    /**
     * Same shape as getRemarkSpecialOfferJsonByID, keyed by param.channel; the string result from
     * native code is passed to RN as is.
     */
    @CRNPluginMethod("getRNConfig")
    public void getRNConfig(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 40) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 40).accessFunc(40, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        ReadableMap readableParamsMap = readableMap.getMap("param");
        if (readableParamsMap != null && readableParamsMap.hasKey("channel")) {
            String channel = readableParamsMap.getString("channel");
            String result = (String) Bus.callData(activity, "hotel/getRNConfig", new Object[]{
                    channel
            });
            callback.invoke(result);
        }

    }

    /**
     * Opens the native photo browser for comment images, with every optional field given a
     * default.
     */
    @CRNPluginMethod("photoBrowser")
    public void photoBrowser(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 41) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 41).accessFunc(41, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        ReadableMap readableParamsMap = readableMap.getMap("param");

        if (readableParamsMap == null) {
            return;
        }
        // commentDetailList is sent as the ReadableArray's toString text, not as structured data.
        String commentDetailList = readableParamsMap.hasKey("commentDetailList") ? readableParamsMap.getArray("commentDetailList").toString() : "";
        int imageId = readableParamsMap.hasKey("imageId") ? readableParamsMap.getInt("imageId") : 0;
        String source = readableParamsMap.hasKey("source") ? readableParamsMap.getString("source") : "";

        // closePreLoadFlag and clickUrl are read again through readableMap.getMap("param"), which
        // is the same map as readableParamsMap; they default to false and "".
        boolean closePreLoadFlag = readableParamsMap.hasKey("closePreLoadFlag") ? readableMap.getMap("param").getBoolean("closePreLoadFlag") : false;
        String clickUrl = readableParamsMap.hasKey("clickUrl") ? readableMap.getMap("param").getString("clickUrl") : "";

        Bus.callData(activity, "hotel_order/show_photo_brower_rn", new Object[]{commentDetailList, imageId, source, closePreLoadFlag, clickUrl, callback});
    }

    /**
     * Opens the browser for comment images and videos, passing URL lists as comma-joined strings.
     */
    @CRNPluginMethod("commentImageVideoBrowser")
    public void commentImageVideoBrowser(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 42) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 42).accessFunc(42, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        ReadableMap readableParamsMap = readableMap.getMap("param");

        if (readableParamsMap == null) {
            return;
        }
        String videoUrlList = "", imageUrlList = "", currentUrl = "";
        // Each URL gets a trailing comma, so ["a","b"] becomes "a,b," and an absent or empty list
        // gives "".
        if (readableParamsMap.hasKey("videoUrlList")) {
            ReadableArray videoUrlsArray = readableMap.getMap("param").getArray("videoUrlList");
            for (int i = 0; i < videoUrlsArray.size(); i++) {
                videoUrlList = videoUrlList + videoUrlsArray.getString(i) + ",";
            }
        }
        if (readableParamsMap.hasKey("imageUrlList")) {
            ReadableArray imageUrlsArray = readableMap.getMap("param").getArray("imageUrlList");
            for (int i = 0; i < imageUrlsArray.size(); i++) {
                imageUrlList = imageUrlList + imageUrlsArray.getString(i) + ",";
            }
        }
        if (readableParamsMap.hasKey("currentUrl")) {
            currentUrl = readableMap.getMap("param").getString("currentUrl");
        }

        Bus.callData(activity, "hotel_order/comment_submit_image_video_browse_rn", new Object[]{videoUrlList, imageUrlList, currentUrl, callback});
    }

    /**
     * Triggers the wallet drawback step on the current activity. The returned string is kept in a
     * local and RN is not answered.
     */
    @CRNPluginMethod("cancelOrderWalletDrawback")
    public void cancelOrderWalletDrawback(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 43) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 43).accessFunc(43, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        String result = (String) Bus.callData(CtripBaseApplication.getInstance().getCurrentActivity(), "hotel_order/cancelOrderWalletDrawback", new Object[]{});
    }

    /**
     * Reads a stored value for param.key, "" by default, and answers {value: result}. A null
     * result from the route is put into the map as is.
     */
    @CRNPluginMethod("getUserDefaultValueForKey")
    public void getUserDefaultValueForKey(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 44) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 44).accessFunc(44, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        ReadableMap readableParamsMap = readableMap.getMap("param");

        if (readableParamsMap == null) {
            return;
        }
        String key = readableParamsMap.hasKey("key") ? readableParamsMap.getString("key") : "";
        String result = (String) Bus.callData(CtripBaseApplication.getInstance().getCurrentActivity(), "hotel_order/getUserDefaultValueForKey", new Object[]{key});

        WritableMap value = new WritableNativeMap();
        value.putString("value", result);
        callback.invoke(value);
    }


    /**
     * Lists the map apps MapNavigationUtil reports as supported, each as {name, type}, where type
     * is the model's tag; with none supported RN gets an empty array.
     */
    @CRNPluginMethod("getNativeMaps")
    public void getNativeMaps(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 45) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 45).accessFunc(45, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        List<MapModel> maps = MapNavigationUtil.getInstance(activity).getSupportedMap();
        JSONArray array = new JSONArray();
        for (MapModel model : maps) {
            JSONObject object = new JSONObject();
            object.put("name", model.getName());
            object.put("type", model.getTag());
            array.add(object);
        }
        WritableArray value = ReactNativeJson.convertJsonToArray(array);
        callback.invoke(value);
    }

    /**
     * Sends the event name and param.email, or "" when missing, to the order module as an Intent.
     */
    @CRNPluginMethod("sendEmail")
    public void sendEmail(Activity activity, String eventName, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 46) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 46).accessFunc(46, new Object[]{activity, eventName, readableMap, callback}, this);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("event", eventName);
        ReadableMap readableParamsMap = readableMap.getMap("param");
        intent.putExtra("email", readableParamsMap != null && readableParamsMap.hasKey("email") ? readableParamsMap.getString("email") : "");
        Bus.callData(activity, "hotel_order/rn_plugin_event", new Object[]{intent});
    }


    /**
     * Forwards the raw map and callback to the detail page's booking handler.
     */
    @CRNPluginMethod("bookClick")
    public void bookClick(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 47) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 47).accessFunc(47, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        Bus.callData(activity, "hotel_detail/book_click", new Object[]{readableMap, callback});
    }

    /**
     * Tells native listeners registered for this tag to close the room dialog; the message carries
     * no payload.
     */
    @CRNPluginMethod("closeClick")
    public void roomDialogCloseClick(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 48) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 48).accessFunc(48, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        CtripEventCenter.getInstance().sendMessage("HOTEL_DETAIL_ROOM_DIALOG_CLOSE_MSG_TAG", null);
    }

    /**
     * Posts the gift pack close tag with no payload; RN arguments are ignored.
     */
    @CRNPluginMethod("giftPacksEventClose")
    public void giftPacksCloseClick(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 49) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 49).accessFunc(49, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        CtripEventCenter.getInstance().sendMessage("gift_packs_tag", null);
    }

    /**
     * Posts the room dialog expand tag with no payload.
     */
    @CRNPluginMethod("expand")
    public void roomDialogExpandClick(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 50) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 50).accessFunc(50, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        CtripEventCenter.getInstance().sendMessage("HOTEL_DETAIL_ROOM_DIALOG_EXPAND_MSG_TAG", null);
    }

    /**
     * Posts the tag that asks the room dialog owner to go to comments; there is no payload.
     */
    @CRNPluginMethod("gotoCommentList")
    public void gotoCommentList(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 51) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 51).accessFunc(51, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        CtripEventCenter.getInstance().sendMessage("HOTEL_DETAIL_ROOM_DIALOG_GO_TO_COMMENTS_MSG_TAG", null);
    }

    /**
     * Passes the whole RN map to the room dialog gallery as an org.json object.
     */
    @CRNPluginMethod("showBigImage")
    public void showBigImage(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 52) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 52).accessFunc(52, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        // fastjson output is re-parsed from text into org.json, the type sent in the message. A
        // JSONException drops the message silently.
        JSONObject params = ReactNativeJson.convertMapToFastJson(readableMap);
        try {
            final org.json.JSONObject json = new org.json.JSONObject(params.toJSONString());
            CtripEventCenter.getInstance().sendMessage("HOTEL_DETAIL_ROOM_DIALOG_GALLERY_IMAGE_TAG", json);
        } catch (JSONException e) {
        }
    }

    /**
     * Collects comment form values into Intent extras and lets the order module choose how to open
     * or submit the comment.
     */
    @CRNPluginMethod(functions = {"commentHotel", "submitComment"})
    public void commentAndSubmit(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 53) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 53).accessFunc(53, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        // The Intent only carries extras through Bus; it is not started here.
        Intent intent = new Intent();

        ReadableMap readableParamsMap = readableMap.getMap("param");

        if (readableParamsMap == null) {
            return;
        }
        // hotelLevel is read by position as ratPoint, raAtPoint, servPoint and faclPoint; missing
        // entries are left out. The first entry is also sent as initRate. For [5, 4, 3, 2] the
        // extras are "5", "4", "3", "2" and initRate "5"; for [5] only ratPoint and initRate "5".
        if (readableParamsMap.hasKey("hotelLevel")) {
            ReadableNativeArray hotelLevelList = (ReadableNativeArray) readableParamsMap.getArray("hotelLevel");
            List<Object> ratingList = hotelLevelList.toArrayList();

            String[] ratingKeys = {"ratPoint", "raAtPoint", "servPoint", "faclPoint"};
            for (int index = 0; index < ratingKeys.length && index < ratingList.size(); index++) {
                intent.putExtra(ratingKeys[index], String.valueOf(ratingList.get(index)));
            }
            if (!ratingList.isEmpty()) {
                intent.putExtra("initRate", String.valueOf(ratingList.get(0)));
            }
        }
        // labelSelect, HotelName, HotelId and OrderId are each copied only when present. HotelId
        // is read as an int and sent as its decimal string.
        if (readableParamsMap.hasKey("labelSelect")) {
            intent.putExtra("purposes", readableParamsMap.getString("labelSelect"));
        }
        if (readableParamsMap.hasKey("HotelName")) {
            intent.putExtra("hotelName", readableParamsMap.getString("HotelName"));
        }
        if (readableParamsMap.hasKey("HotelId")) {
            intent.putExtra("hotelId", String.valueOf(readableParamsMap.getInt("HotelId")));
        }
        if (readableParamsMap.hasKey("OrderId")) {
            intent.putExtra("orderId", readableParamsMap.getString("OrderId"));
        }
        // pageId is added unless labelSelect is exactly "-1"; it is added when labelSelect is
        // absent or holds "3".
        if (!readableParamsMap.hasKey("labelSelect") || !"-1".equals(readableParamsMap.getString("labelSelect"))) {
            intent.putExtra("pageId", "hotel_orderdetail_commentfloat");
        }

        // The event name and callback go along, so the receiver can tell the two registered events
        // apart and answer RN.
        Bus.callData(activity, "hotel_order/getOrderCommentParams", new Object[]{intent, event, callback});
    }

    /**
     * Logs a dev trace, then sends the whole RN map to the linked-person picker listener as an
     * org.json message.
     */
    @CRNPluginMethod("startTicketPersonPick")
    public void startTicketPersonPick(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 54) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 54).accessFunc(54, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        UBTLogUtil.logDevTrace("c_ticketholder_choose", null);
        // The JSON text round trip turns the fastjson object into an org.json one; a parse error
        // drops the request without a trace of failure.
        JSONObject params = ReactNativeJson.convertMapToFastJson(readableMap);
        try {
            final org.json.JSONObject json = new org.json.JSONObject(params.toJSONString());
            CtripEventCenter.getInstance().sendMessage("REQUEST_CODE_TICKET_LINKED_PERSON_PICK", json);
        } catch (JSONException e) {
        }
    }

    /**
     * Same conversion as startTicketPersonPick, posted under the edit tag.
     */
    @CRNPluginMethod("startTicketPersonEdit")
    public void startTicketPersonEdit(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 55) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 55).accessFunc(55, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        UBTLogUtil.logDevTrace("c_ticketholder_edit", null);
        JSONObject params = ReactNativeJson.convertMapToFastJson(readableMap);
        try {
            final org.json.JSONObject json = new org.json.JSONObject(params.toJSONString());
            CtripEventCenter.getInstance().sendMessage("REQUEST_CODE_TICKET_LINKED_PERSON_EDIT", json);
        } catch (JSONException e) {
        }
    }

    /**
     * Converts the RN map the same way and posts it as the selected option result for the room's
     * extra product; the dev trace key logged is the edit one.
     */
    @CRNPluginMethod("pushXProductOptionSelectedResult")
    public void pushXProductOptionSelectedResult(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 56) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 56).accessFunc(56, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        UBTLogUtil.logDevTrace("c_ticketholder_edit", null);
        JSONObject params = ReactNativeJson.convertMapToFastJson(readableMap);
        try {
            final org.json.JSONObject json = new org.json.JSONObject(params.toJSONString());
            CtripEventCenter.getInstance().sendMessage("HOTEL_DETAIL_ROOM_X_PRODUCT_OPTION_SELECTED_RESULT", json);
        } catch (JSONException e) {
        }
    }


    /**
     * Converts the RN map the same way and posts it under the delete tag, after logging the edit
     * trace key.
     */
    @CRNPluginMethod("delTicketPerson")
    public void delTicketPerson(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 57) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 57).accessFunc(57, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        UBTLogUtil.logDevTrace("c_ticketholder_edit", null);
        JSONObject params = ReactNativeJson.convertMapToFastJson(readableMap);
        try {
            final org.json.JSONObject json = new org.json.JSONObject(params.toJSONString());
            CtripEventCenter.getInstance().sendMessage("REQUEST_CODE_TICKET_LINKED_PERSON_DEL", json);
        } catch (JSONException e) {
        }
    }

    /**
     * 跳转到热门榜单列表页
     */
    @CRNPluginMethod("gotoHotelListViewController")
    public void gotoHotelPopularRankListPage(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        // Opens the popular ranking list only when a complete request can be built; otherwise it
        // returns without a reply.
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 58) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 58).accessFunc(58, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        HotListPageRequestModel listParam = buildHotHotelListParameter(readableMap);
        if (listParam == null || listParam.isInvalid()) {
            return;
        }
        Bus.callData(activity, "hotel_detail/goto_hot_hotel_list_page", new Object[]{listParam});
    }

    /**
     * 热门榜单列表页面入参
     */
    private static HotListPageRequestModel buildHotHotelListParameter(ReadableMap readableMap) {
        // Static, so a delegate receives null as its receiver.
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 59) != null) {
            return (HotListPageRequestModel) ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 59).accessFunc(59, new Object[]{readableMap}, null);
        }
        // Check-in, check-out and overseas flag come from a model stored earlier in the Session
        // under HotListPageSessionKey; without that model there is no list request.
        Object sessionObject = Session.getSessionInstance().getAttribute("HotListPageSessionKey");
        if (!(sessionObject instanceof HotListPageRequestModel)) {
            return null;
        }
        HotListPageRequestModel hotel = (HotListPageRequestModel) sessionObject;
        HotListPageRequestModel listParam = new HotListPageRequestModel();
        try {
            // RN supplies the image URL, titles, hotel id list text and city id; if any read
            // throws, for example because a key or the param map is missing, the result is null.
            ReadableMap param = readableMap.getMap("param");
            listParam.imageUrl = param.getString(RN_Hot_List_Parameter_Url);
            listParam.mainTitle = param.getString(RN_Hot_List_Parameter_Title);
            listParam.subTitle = param.getString(RN_Hot_List_Parameter_SubTitle);
            listParam.hotelIds = param.getString(RN_Hot_List_Parameter_Hotel_IDs);
            listParam.hotelCityId = param.getInt(RN_Hot_List_Parameter_City_ID);

            listParam.checkInDate = hotel.checkInDate;
            listParam.checkOutDate = hotel.checkOutDate;
            listParam.isOverseas = hotel.isOverseas;
            return listParam;
        } catch (Exception e) {
            //do nothing
        }
        return null;
    }

    /**
     * 旗舰店登录接口
     */
    @CRNPluginMethod("flagshipLogin")
    public void gotoFlagShipLogin(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        // Starts the flagship store login for param.groupid, groupUrl and signup, then answers RN
        // with the login result map.
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 60) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 60).accessFunc(60, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        try {
            ReadableMap param = readableMap.getMap("param");
            String groupID = param.getString("groupid");
            String groupUrl = param.getString("groupUrl");
            int signup = param.getInt("signup");
            // The listener answers only when the first value is a fastjson JSONObject; other
            // results, or none, leave RN waiting.
            asyncCallResultListener = new BusObject.AsyncCallResultListener() {
                public void asyncCallResult(String resultKey, Object... values) {
                    if (ASMUtils.getInterface("f7f11657a34ed787e26927b720522c6c", 1) != null) {
                        ASMUtils.getInterface("f7f11657a34ed787e26927b720522c6c", 1).accessFunc(1, new Object[]{resultKey, values}, this);
                        return;
                    }
                    WritableMap mapValue = null;
                    if (values != null && values.length > 0) {
                        Object object = values[0];
                        if (object instanceof JSONObject) {
                            mapValue = ReactNativeJson.convertJsonToMap((JSONObject) object);
                            if (callback != null) {
                                callback.invoke(mapValue);
                            }
                        }
                    }
                }
            };
            // The listener is kept in the Session under flagship_asyncCallResultListener as well
            // as passed to asyncCallData, so a later native step can find it.
            Session.getSessionInstance().putAttribute("flagship_asyncCallResultListener", asyncCallResultListener);
            // The literal "rn" is sent as the second argument, between the group id and the group
            // URL.
            Bus.asyncCallData(activity, "hotel_order/go_flagship_login", asyncCallResultListener, new Object[]{groupID, "rn", groupUrl, signup});
        } catch (Exception e) {
            // ignore
        }
    }


    /**
     * 跳转至待评价订单页面
     */
    @CRNPluginMethod("gotoMyCtripWaitingCommentList")
    public void gotoMyCtripWaitingCommentList(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 61) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 61).accessFunc(61, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        // Logs a dev trace and opens the list of orders waiting for comments; there is no reply to
        // RN.
        UBTLogUtil.logDevTrace("c_myctrip_waitcommentlist", null);
        Bus.callData(activity, "myctrip/gotoUncommentsList", new Object[0]);
    }

    @CRNPluginMethod("uploadPic")
    public void uploadPic(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 62) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 62).accessFunc(62, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        // The listener answers with an array or a map, whichever type arrives first in values.
        asyncCallResultListener = new BusObject.AsyncCallResultListener() {
            public void asyncCallResult(String resultKey, Object... values) {
                if (ASMUtils.getInterface("0058e4277d140cfacd16996f13277b5c", 1) != null) {
                    ASMUtils.getInterface("0058e4277d140cfacd16996f13277b5c", 1).accessFunc(1, new Object[]{resultKey, values}, this);
                    return;
                }
                if (values != null && values.length > 0) {
                    if (values[0] instanceof JSONArray) {
                        WritableArray valueArray = ReactNativeJson.convertJsonToArray((JSONArray) values[0]);
                        callback.invoke(valueArray);
                    } else if (values[0] instanceof JSONObject) {
                        WritableMap valueMap = ReactNativeJson.convertJsonToMap((JSONObject) values[0]);
                        if (callback != null)
                            callback.invoke(valueMap);
                    }
                }
            }
        };
        // A missing "param" map is allowed; the upload model then keeps its default field values.
        ReadableMap param = readableMap.getMap("param");

        HotelCommentImageUploadDataModel commentImageUploadDataModel = new HotelCommentImageUploadDataModel();
        // picCount, commentSource, commentId and hotelId are each set only when their key is
        // present.
        if (param != null && param.hasKey("piccount")) {
            commentImageUploadDataModel.picCount = param.getInt("piccount");
        }
        if (param != null && param.hasKey("commentSource")) {
            commentImageUploadDataModel.commentSource = param.getString("commentSource");
        }
        if (param != null && param.hasKey("commentId")) {
            commentImageUploadDataModel.commentId = param.getInt("commentId");
        }
        if (param != null && param.hasKey("hotelId")) {
            commentImageUploadDataModel.hotelId = param.getInt("hotelId");
        }

        // The Bus call gets the model and the RN callback, not this listener; the listener is
        // reachable only through the Session key uploadPicListener and the field.
        Session.getSessionInstance().putAttribute("uploadPicListener", asyncCallResultListener);
        Bus.callData(activity, "hotel_order/comment/upload_pic", new Object[]{commentImageUploadDataModel, callback});
    }

    @CRNPluginMethod("uploadPicSvc")
    public void uploadPicSvc(final Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 63) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 63).accessFunc(63, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        // This listener answers only a JSONArray result; any other value type gets no reply.
        asyncCallResultListener = new BusObject.AsyncCallResultListener() {
            public void asyncCallResult(String resultKey, Object... values) {
                if (ASMUtils.getInterface("cd9015ac05499791d9073f8f99ffd502", 1) != null) {
                    ASMUtils.getInterface("cd9015ac05499791d9073f8f99ffd502", 1).accessFunc(1, new Object[]{resultKey, values}, this);
                    return;
                }
                if (values != null && values.length > 0 && values[0] instanceof JSONArray) {
                    WritableArray valueArray = ReactNativeJson.convertJsonToArray((JSONArray) values[0]);
                    callback.invoke(valueArray);
                }
            }
        };
        ReadableMap param = readableMap.getMap("param");

        // Image entries are read as strings in order; no "imageList" or a null array gives an
        // empty list.
        List<String> imageList = new ArrayList<>();
        if (param != null && param.hasKey("imageList")) {
            ReadableArray array = param.getArray("imageList");
            if (array != null) {
                for (int i = 0; i < array.size(); i++) {
                    imageList.add(array.getString(i));
                }
            }
        }

        // isDraft defaults to false when the key is absent.
        boolean isDraft = false;
        if (param != null && param.hasKey("isDraft")) {
            isDraft = param.getBoolean("isDraft");
        }

        // Stored in the Session under uploadPicSvcListener for the native upload step, which
        // receives the list, the draft flag and the RN callback.
        Session.getSessionInstance().putAttribute("uploadPicSvcListener", asyncCallResultListener);
        Bus.callData(activity, "hotel_order/comment/upload_pic_svc", new Object[]{imageList, isDraft, callback});
    }

    @CRNPluginMethod("uploadVideo")
    public void uploadVideo(final Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 64) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 64).accessFunc(64, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        // pagesrc defaults to "" and is both stored in the Session and passed to the upload route.
        ReadableMap param = readableMap.getMap("param");
        String pagesrc = "";
        if (param != null && param.hasKey("pagesrc")) {
            pagesrc = param.getString("pagesrc");
        }

        // Answers RN only when the first value is a fastjson JSONObject.
        asyncCallResultListener = new BusObject.AsyncCallResultListener() {
            public void asyncCallResult(String resultKey, Object... values) {
                if (ASMUtils.getInterface("8310d2be777b0306eb6189942707ef5d", 1) != null) {
                    ASMUtils.getInterface("8310d2be777b0306eb6189942707ef5d", 1).accessFunc(1, new Object[]{resultKey, values}, this);
                    return;
                }
                if (values != null && values.length > 0 && values[0] instanceof JSONObject) {
                    WritableMap valueMap = ReactNativeJson.convertJsonToMap((JSONObject) values[0]);
                    callback.invoke(valueMap);
                }
            }
        };
        // The Session keys uploadVideoListener and pagesrc are replaced on each call, so a second
        // upload overwrites the first one's entries.
        Session.getSessionInstance().putAttribute("uploadVideoListener", asyncCallResultListener);
        Session.getSessionInstance().putAttribute("pagesrc", pagesrc);
        Bus.callData(activity, "hotel_order/comment/upload_video", new Object[]{pagesrc, callback});
    }

    /**
     * Opens the native order comment page with values read from param.
     */
    @CRNPluginMethod("commentHotel")
    public void commentHotel(final Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 65) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 65).accessFunc(65, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        UBTLogUtil.logDevTrace("c_click_comment", null);
        ReadableMap param = readableMap.getMap("param");
        String hotelName = "";
        if (param != null && param.hasKey("hotelName")) {
            hotelName = param.getString("hotelName");
        }
        // hotelLevel ints are joined with commas and no trailing comma: [5,4,3,2] gives "5,4,3,2",
        // [4] gives "4", and a missing array gives "".
        String hotelLevelStr = "";
        if (param != null && param.hasKey("hotelLevel")) {
            ReadableArray array = param.getArray("hotelLevel");
            for (int i = 0; i < array.size(); i++) {
                int level = array.getInt(i);
                if (i == array.size() - 1) {
                    hotelLevelStr = hotelLevelStr + String.valueOf(level);
                } else {
                    hotelLevelStr = hotelLevelStr + String.valueOf(level) + ",";
                }
            }
        }
        String labelSelect = "";
        if (param != null && param.hasKey("labelSelect")) {
            labelSelect = param.getString("labelSelect");
        }
        // orderId arrives as a string and is converted with StringUtil.toLong; orderId and hotelId
        // default to 0. An empty level string selects the "hotel_comment_newresult" page id,
        // otherwise the "_float" one.
        HotelUtils.jumpHotelOrderComment(activity, param != null && param.hasKey("orderId") ? StringUtil.toLong(param.getString("orderId")) : 0, param != null && param.hasKey("hotelId") ? param.getInt("hotelId") : 0, hotelName, hotelLevelStr, StringUtil.emptyOrNull(hotelLevelStr) ? "hotel_comment_newresult" : "hotel_comment_newresult_float", labelSelect);
    }

    /**
     * Submits a hotel comment straight from RN values and reports the service result through the
     * sender's handlers.
     */
    @CRNPluginMethod("submitComment")
    public void submitComment(final Activity activity, String event, ReadableMap readableMap, final Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 66) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 66).accessFunc(66, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        UBTLogUtil.logDevTrace("c_click_comment", null);
        ReadableMap param = readableMap.getMap("param");
        String hotelName = "";
        if (param != null && param.hasKey("hotelName")) {
            hotelName = param.getString("hotelName");
        }
        // Builds the same comma-joined level string as commentHotel.
        String hotelLevelStr = "";
        if (param != null && param.hasKey("hotelLevel")) {
            ReadableArray array = param.getArray("hotelLevel");
            for (int i = 0; i < array.size(); i++) {
                int level = array.getInt(i);
                if (i == array.size() - 1) {
                    hotelLevelStr = hotelLevelStr + String.valueOf(level);
                } else {
                    hotelLevelStr = hotelLevelStr + String.valueOf(level) + ",";
                }
            }
        }
        long orderId = param != null && param.hasKey("orderId") ? StringUtil.toLong(param.getString("orderId")) : 0;
        int hotelId = param != null && param.hasKey("hotelId") ? param.getInt("hotelId") : 0;
        String labelSelect = "";
        if (param != null && param.hasKey("labelSelect")) {
            labelSelect = param.getString("labelSelect");
        }

        HotelCommentsSubmitCacheBean bean = new HotelCommentsSubmitCacheBean();
        bean.hotelIdComment = hotelId;
        bean.orderId = orderId;

        // With commas, each part becomes one rating; "5,4,3,2" gives [5,4,3,2]. Without commas,
        // the single value is repeated four times, so "4" gives [4,4,4,4] and "" gives [0,0,0,0].
        List<Integer> ratingList = new ArrayList<>();
        int rating = 0;
        if (!StringUtil.emptyOrNull(hotelLevelStr) && hotelLevelStr.contains(",")) {
            List<String> valueList = Arrays.asList(hotelLevelStr.split(","));
            for (String value : valueList) {
                ratingList.add(StringUtil.toInt(value));
            }
        } else {
            for (int i = 0; i < 4; i++) {
                rating = !StringUtil.emptyOrNull(hotelLevelStr) ? StringUtil.toInt(hotelLevelStr) : 0;
                ratingList.add(rating);
            }
        }
        // The four point fields are filled only when there are exactly four ratings; "5,4,3"
        // leaves them unset.
        if (ratingList.size() == 4) {
            bean.ratPoint = String.valueOf(ratingList.get(0));
            bean.raAtPoint = String.valueOf(ratingList.get(1));
            bean.servPoint = String.valueOf(ratingList.get(2));
            bean.faclPoint = String.valueOf(ratingList.get(3));
        }
        // The content is sent empty. An identity is attached only when labelSelect parses to a
        // positive number, so "-1", "0" or "" add none.
        bean.content = "";
        if (StringUtil.toInt(labelSelect) > 0) {
            bean.selectIdentity = new CommentSubmitViewModel();
            bean.selectIdentity.dataValue = labelSelect;
        }
        HotelCommentsSubmitSender sender = HotelCommentsSubmitSender.getInstance();
        // The sender builds the request from the bean and callback, and requestSOTPRequest runs it
        // bound to the activity. Success and failure go back to the sender together with the RN
        // callback.
        HotelClientCommunicationUtils.requestSOTPRequest(sender.sendSubmitHotelComments(bean, callback), new HotelServiceUICallBack() {
            // The start hook does nothing locally beyond the guard.
            public void bussinessStar(HotelSOTPResult result) {
                if (ASMUtils.getInterface("0fe8f68c7beedac10ae0b9c9e4ada456", 1) != null) {
                    ASMUtils.getInterface("0fe8f68c7beedac10ae0b9c9e4ada456", 1).accessFunc(1, new Object[]{result}, this);
                }
            }

            public void bussinessSuccess(HotelSOTPResult result) {
                if (ASMUtils.getInterface("0fe8f68c7beedac10ae0b9c9e4ada456", 2) != null) {
                    ASMUtils.getInterface("0fe8f68c7beedac10ae0b9c9e4ada456", 2).accessFunc(2, new Object[]{result}, this);
                    return;
                }
                // A null result on success or failure is ignored, and RN gets no answer.
                if (result != null)
                    HotelCommentsSubmitSender.getInstance().handleSuccess(result, callback);
            }

            public void bussinessFail(HotelSOTPResult result) {
                if (ASMUtils.getInterface("0fe8f68c7beedac10ae0b9c9e4ada456", 3) != null) {
                    ASMUtils.getInterface("0fe8f68c7beedac10ae0b9c9e4ada456", 3).accessFunc(3, new Object[]{result}, this);
                    return;
                }
                if (result != null)
                    HotelCommentsSubmitSender.getInstance().handleFail(result, callback);
            }
        }, activity);
    }

    /**
     * Stores share values in instance fields, then opens the custom share sheet.
     */
    @CRNPluginMethod("shareComment")
    public void shareComment(Activity activity, String event, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 67) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 67).accessFunc(67, new Object[]{activity, event, readableMap, callback}, this);
            return;
        }
        ReadableMap param = readableMap.getMap("param");
        // A key missing from this call keeps the value left by an earlier shareComment call on the
        // same plugin instance, since the fields are never reset.
        if (param != null && param.hasKey("shareDes")) {
            shareDes = param.getString("shareDes");
        }
        if (param != null && param.hasKey("hotelName")) {
            hotelName = param.getString("hotelName");
        }
        if (param != null && param.hasKey("hotelScore")) {
            hotelScore = param.getString("hotelScore");
        }
        if (param != null && param.hasKey("hotelImageUrl")) {
            hotelImageUrl = param.getString("hotelImageUrl");
        }
        if (param != null && param.hasKey("shareUrl")) {
            shareUrl = param.getString("shareUrl");
        }
        if (param != null && param.hasKey("hotelType")) {
            hotelType = param.getString("hotelType");
        }
        final String shareTitle = getShareTitle(hotelName, hotelScore, hotelType);
        // CustomShare reads the fields later, when a share target is chosen; the result listener
        // does nothing locally.
        new CTShare(activity, "hotel_comment_result").doCustomShare(new CustomShare(shareTitle), new CTShare.CTShareResultListener() {
            public void onShareResultBlock(CTShare.CTShareResult shareResult, CTShare.CTShareType shareType, String errorMsg) {
                if (ASMUtils.getInterface("5004c82ea11a01af8f17717ed0a82b2e", 1) != null) {
                    ASMUtils.getInterface("5004c82ea11a01af8f17717ed0a82b2e", 1).accessFunc(1, new Object[]{shareResult, shareType, errorMsg}, this);
                }
            }
        });

    }

    /**
     * Joins score and name with no space, then a space and the type: "4.8", "Seaview", "Inn" gives
     * "4.8Seaview Inn".
     */
    private String getShareTitle(String hotelName, String hotelScore, String hotelType) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 68) != null) {
            return (String) ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 68).accessFunc(68, new Object[]{hotelName, hotelScore, hotelType}, this);
        }
        return String.format("%s%s %s", hotelScore, hotelName, hotelType);
    }

    /**
     * Shared between shareComment, which writes them, and CustomShare, which reads them; each
     * starts as "".
     */
    String shareDes = "", hotelName = "", hotelScore = "", hotelImageUrl = "", shareUrl = "", hotelType = "";

    /**
     * Inner class, so it reads the outer instance's share fields when getShareModel is called.
     */
    private class CustomShare implements CTShare.CTShareDataSourceListener {
        private String shareTitle = "";

        public CustomShare(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        @Override
        public CTShareModel getShareModel(CTShare.CTShareType shareType) {
            // Same delegation guard as the outer methods, with its own key.
            if (ASMUtils.getInterface("902216c6109412e79eff4cdb89c599f7", 1) != null) {
                return (CTShareModel) ASMUtils.getInterface("902216c6109412e79eff4cdb89c599f7", 1).accessFunc(1, new Object[]{shareType}, this);
            }
            // Every share model uses shareUrl and hotelImageUrl; only the message text depends on
            // the share type.
            String shareMessage = getShareMessage(shareType, shareTitle, shareDes, shareUrl);
            return new CTShareModel(shareTitle, shareMessage, shareUrl, hotelImageUrl);
        }
    }

    /**
     * Builds the share text per target from a fixed hashtag, the title and the description. With
     * title T, description D and URL U: Weixin circle gets T alone, Sina Weibo adds a trailing
     * mention, SMS, copy and email get hashtag, T and D, and every other type also appends U after
     * a full-width comma.
     */
    private String getShareMessage(CTShare.CTShareType type, String title, String des, String url) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 69) != null) {
            return (String) ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 69).accessFunc(69, new Object[]{type, title, des, url}, this);
        }
        String content = "";
        if (type == CTShare.CTShareType.CTShareTypeWeixinCircle) {
            content = title;
        } else if (type == CTShare.CTShareType.CTShareTypeSinaWeibo) {
            content = String.format("#云游天下#%s。%s@云游天下", title, des);
        } else if (type == CTShare.CTShareType.CTShareTypeSMS || type == CTShare.CTShareType.CTShareTypeSMS || type == CTShare.CTShareType.CTShareTypeCopy || type == CTShare.CTShareType.CTShareTypeEmail) {
            content = String.format("#云游天下#%s。%s", title, des);
        } else {
            content = String.format("#云游天下#%s。%s，%s", title, des, url);
        }
        return content;
    }

    /**
     * Encrypts param.uid, "" when missing, and answers {encryptedUid}.
     */
    @CRNPluginMethod("encryptUid")
    public void encryptUid(Activity activity, String s, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 70) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 70).accessFunc(70, new Object[]{activity, s, readableMap, callback}, this);
            return;
        }
        ReadableMap param = readableMap.getMap("param");
        String uid = "";
        if (param != null && param.hasKey("uid")) {
            uid = param.getString("uid");
        }
        String encryptedUid = "";
        // An encryption exception leaves encryptedUid as "", and RN still gets an answer.
        try {
            encryptedUid = EncryptUtil.encrypt(uid);
        } catch (Exception e) {
            //ignore
        }
        JSONObject uidJson = new JSONObject();
        uidJson.put("encryptedUid", encryptedUid);
        WritableMap uidMap = ReactNativeJson.convertJsonToMap(uidJson);
        callback.invoke(uidMap);
    }

    /**
     * Logs a dev trace and opens the user's comment page through HotelBusinessUtils.
     */
    @CRNPluginMethod("gotoAllComment")
    public void gotoAllComment(Activity activity, String s, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 71) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 71).accessFunc(71, new Object[]{activity, s, readableMap, callback}, this);
            return;
        }
        UBTLogUtil.logDevTrace("c_open_mycomment", null);
        HotelBusinessUtils.jumpToMyCommentH5Page(activity);
    }

    /**
     * Sends param.favorite as a string, "" by default, to the detail page.
     */
    @CRNPluginMethod("updateFavoriteState")
    public void updateFavoriteState(Activity activity, String s, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 72) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 72).accessFunc(72, new Object[]{activity, s, readableMap, callback}, this);
            return;
        }
        ReadableMap param = readableMap.getMap("param");
        String isFavorite = "";
        if (param != null && param.hasKey("favorite")) {
            isFavorite = param.getString("favorite");
        }
        Bus.callData(activity, "hotel_detail/update_favorite_state", new Object[]{isFavorite});
    }

    /**
     * Finishes the activity passed in, provided the application currently reports a non-null
     * current activity.
     */
    @CRNPluginMethod("closeOptionFloatInfoView")
    public void closeCurrentActivity(Activity activity, String s, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 73) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 73).accessFunc(73, new Object[]{activity, s, readableMap, callback}, this);
            return;
        }
        if (CtripBaseApplication.getInstance().getCurrentActivity() != null) {
            activity.finish();
        }
    }

    /**
     * Derives a client key from inputPara and the current millisecond time and answers
     * {outputPara}.
     */
    @CRNPluginMethod("handleParaForRN")
    public void handleParaForRN(Activity activity, String s, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 74) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 74).accessFunc(74, new Object[]{activity, s, readableMap, callback}, this);
            return;
        }
        // A missing map, callback or input returns without answering.
        if (readableMap == null || callback == null) {
            return;
        }
        String inputPara = readableMap.getString("inputPara");
        if (StringUtil.emptyOrNull(inputPara)) {
            return;
        }
        // The time goes through a string and back to a long, so it is the same millisecond value;
        // the output can differ between calls with the same input.
        String time = String.valueOf(System.currentTimeMillis());
        String outputPara = EncodeUtil.GetClientKey(inputPara.toString(), StringUtil.toLong(time));
        JSONObject uidJson = new JSONObject();
        uidJson.put("outputPara", outputPara);
        WritableMap uidMap = ReactNativeJson.convertJsonToMap(uidJson);
        callback.invoke(uidMap);
    }

    /**
     * Broadcasts a price change with the unavailable room info, "" by default, so other pages can
     * refresh; RN is not answered.
     */
    @CRNPluginMethod("rnBookingBackRefresh")
    public void rnBookingBackRefresh(Activity activity, String s, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 75) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 75).accessFunc(75, new Object[]{activity, s, readableMap, callback}, this);
            return;
        }
        Intent intent = new Intent();
        String unavaliableRoomInfo = "";
        intent.setAction("hotelorder.pricechange.broadcast");
        if (readableMap != null && readableMap.hasKey("unavailableRoomInfo")) {
            unavaliableRoomInfo = readableMap.getString("unavailableRoomInfo");
        }

        intent.putExtra("unavailableRoomInfo", unavaliableRoomInfo);
        // A null or finishing activity skips the broadcast, since it is sent through that
        // activity.
        if (activity != null && !activity.isFinishing()) {
            activity.sendBroadcast(intent);
        }
    }

    /**
     * Forwards the raw map and callback to the detail page's phone call handler.
     */
    @CRNPluginMethod("didPhoneCall")
    public void sendDidPhoneNum(Activity activity, String s, ReadableMap readableMap, Callback callback) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 76) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 76).accessFunc(76, new Object[]{activity, s, readableMap, callback}, this);
            return;
        }
        Bus.callData(activity, "hotel_detail/did_phoneNum", new Object[]{readableMap, callback});
    }

    /**
     * Opens the native room info dialog from the RN booking page, using room data sent as two
     * nested maps.
     */
    @CRNPluginMethod("showRoomDetailOrderBook")
    public void showRoomDetailOrderBook(Activity activity, String s, ReadableMap map, Callback cb) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 77) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 77).accessFunc(77, new Object[]{activity, s, map, cb}, this);
            return;
        }
        if (map == null) return;
        ReadableMap p = map.getMap("param");
        if (p == null) return;
        // Both nested maps must be present; instanceof is false for null, so a missing map returns
        // here.
        if (!(p.getMap("RoomDataInfo") instanceof ReadableMap) || !(p.getMap("HotelBaseRoomDataInfo") instanceof ReadableMap)) {
            return;
        }
        HotelRoomDataInfo roomDataInfo = null;
        try {
            // A conversion failure leaves the object null and the dialog is still requested, with
            // nulls passed on.
            roomDataInfo = (HotelRoomDataInfo) ReactNativeJson.convertToPOJO(p.getMap("RoomDataInfo"), HotelRoomDataInfo.class);
        } catch (Exception | Error e) {
        }
        HotelBaseRoomDataInfo hotelBaseRoomDataInfo = null;
        try {
            hotelBaseRoomDataInfo = (HotelBaseRoomDataInfo) ReactNativeJson.convertToPOJO(p.getMap("HotelBaseRoomDataInfo"), HotelBaseRoomDataInfo.class);
        } catch (Exception | Error e) {
        }

        boolean hotelDataType = false;
        try {
            // The flag is true for any HotelDataType other than 1; 2 gives true, 1 gives false,
            // and a failed read keeps false.
            hotelDataType = p.getInt("HotelDataType") != 1;
        } catch (Exception | Error e) {
        }

        int days = 1;
        try {
            days = p.getInt("Days");
        } catch (Exception | Error e) {
        }
        // Days below 1 are raised to 1, so 0 or -3 become 1, which is also the value when the read
        // fails.
        if (days < 1) days = 1;

        HotelDetailBusProxy.showRoomInfoDialogFromRNBookingPage(activity, roomDataInfo, hotelBaseRoomDataInfo, hotelDataType, days);
    }

    /**
     * Shows a native toast from param.message and param.icon, with param.duration in the unit
     * HotelUtil expects.
     */
    @CRNPluginMethod("rnToastShow")
    public void rnToastShow(Activity activity, String s, ReadableMap map, Callback cb) {
        if (ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 78) != null) {
            ASMUtils.getInterface("e37b05c6ffbb8bfae8f3595edd2870b4", 78).accessFunc(78, new Object[]{activity, s, map, cb}, this);
            return;
        }
        if (map == null || activity == null) return;
        ReadableMap p = map.getMap("param");
        if (p == null) return;
        // 3500 is kept when duration is missing or unreadable, and message and icon fall back to
        // "" the same way.
        int duration = 3500;
        try {
            duration = p.getInt("duration");
        } catch (Exception | Error e) {
        }

        String message = "";
        try {
            message = p.getString("message");
        } catch (Exception | Error e) {
        }
        String icon = "";
        try {
            icon = p.getString("icon");
        } catch (Exception | Error e) {
        }
        HotelUtil.showCustomToast(activity, icon, message, duration);
    }
}
