/*
 * Bridges calls from a React Native page, registered under the plugin name "Hotel", to native
 * hotel screens and services. Each annotated method reads the ReadableMap it is given and then
 * does one of four things: calls a named Bus route, sends a "ctrip.rn.action.EVENT" intent through
 * LocalBroadcastManager, posts a message on the event center, or answers at once through the
 * Callback. Answers reach JavaScript by converting fastjson or org.json objects into React Native
 * maps and arrays. The asynchronous flows store the shared asyncCallResultListener field, and
 * sometimes the request JSON, in the Session under fixed keys before they open the native screen
 * that will answer. The instance also keeps state between calls: the share fields, a first-lottery
 * flag, and the comment fragment that is added and later removed when the event center reports
 * show or hide.
 */
package ctrip.android.hotel.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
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

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;
import ctrip.android.hotel.framework.storage.cachebean.comment.HotelCommentsSubmitCacheBean;
import ctrip.android.hotel.common.comment.sender.HotelCommentsSubmitSender;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.common.rn.HotelRNHostUtil;
import ctrip.android.hotel.sender.database.HotelDBUtils;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.view.common.tools.HotelInquireParamHelper;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.viewmodel.HotListPageRequestModel;
import ctrip.android.hotel.viewmodel.HotelCommentImageUploadDataModel;
import ctrip.android.hotel.framework.model.comment.CommentSubmitViewModel;
import ctrip.android.reactnative.CRNBaseFragment;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.gallery.Gallery;
import ctrip.base.ui.gallery.ImageItem;
import ctrip.broadcast.HotelCommentLuckDrawStatusReceiver;
import ctrip.business.comm.CommConfig;
import ctrip.business.map.MapModel;
import ctrip.business.map.MapNavigationUtil;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.EncryptUtil;
import ctrip.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONException;

/**
 * Declares no constructor, so its fields start at their initial values and are shared by every
 * call made on this instance; a later call overwrites what an earlier one left in
 * asyncCallResultListener, the share fields or mCRNBaseFragment.
 */
public class CRNHotelPlugin implements CRNPlugin {

    /**
     * These five keys are read only by buildHotHotelListParameter, from the nested "param" map
     * that the page sends with gotoHotelListViewController.
     */
    private final static String RN_Hot_List_Parameter_Url = "listUrl";

    private final static String RN_Hot_List_Parameter_Title = "listTitle";

    private final static String RN_Hot_List_Parameter_SubTitle = "listSubTitle";

    private final static String RN_Hot_List_Parameter_Hotel_IDs = "hotelIDs";

    private final static String RN_Hot_List_Parameter_City_ID = "cityId";

    @Override
    public String getPluginName() {
        return "Hotel";
    }

    @CRNPluginMethod("goToHotel")
    public void goToHotel(final Activity activity, String event, ReadableMap data, final Callback callback) {
        // The "hotel" map and its "id" and "htype" values are read before the try block, so only
        // failures while building the JSON or calling the route are caught and printed.
        ReadableMap hotelBaseInfo = data.getMap("hotel");
        int hotelId = hotelBaseInfo.getInt("id");
        int dataType = hotelBaseInfo.getInt("htype");
        try {
            // The imported JSONObject is the fastjson one, so put accepts plain ints and strings
            // and throws no checked exception.
            JSONObject ctripParams = new JSONObject();
            ctripParams.put("hotel_id", hotelId);
            ctripParams.put("hotel_data_type", dataType);
            ctripParams.put("check_in", DateUtil.getCurrentDate());
            ctripParams.put("check_out", DateUtil.getNextDate());
            Bus.callData(activity, "hotel/detail_action", ctripParams);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @CRNPluginMethod("saveImage")
    public void saveImage(final Activity activity, String event, ReadableMap data, final Callback callback) {
        // No data from the page is forwarded; the route receives only the activity, and the
        // callback is not used.
        Bus.callData(activity, "hotel_order/saveImage");
    }

    @CRNPluginMethod("goToImgDetail")
    public void goToImgDetail(final Activity activity, String event, ReadableMap data, final Callback callback) {
        // A null payload returns at once, so nothing is shown and the callback is not invoked.
        if (data == null) return;
        try {
            ArrayList<ImageItem> mImageList = new ArrayList<>();
            int index = data.getInt("index");
            // The cast to ReadableNativeArray and the later cast to HashMap depend on toArrayList
            // turning nested maps into HashMaps; any other shape throws, and the catch below
            // prints it.
            ReadableNativeArray imgListArray = (ReadableNativeArray) data.getArray("imgList");
            ArrayList<Object> list = imgListArray.toArrayList();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                HashMap<String, Object> eItemImageInfo = (HashMap<String, Object>) list.get(i);
                // Null entries are dropped, so item positions can move down, and the start index
                // refers to the shortened list.
                if (eItemImageInfo == null) continue;
                ImageItem imageItem = new ImageItem();
                // A missing "biu" or "siu" becomes an empty string rather than null, so the
                // gallery always receives non-null URL fields.
                imageItem.largeUrl = eItemImageInfo.get("biu") == null ? "" : eItemImageInfo.get("biu").toString();
                imageItem.smallUrl = eItemImageInfo.get("siu") == null ? "" : eItemImageInfo.get("siu").toString();

                HashMap<String, Object> imgInfo = (HashMap<String, Object>) eItemImageInfo.get("imginfo");
                // Only the "date" field of imginfo is used, and it becomes the caption; items
                // without imginfo keep the default description of ImageItem.
                if (imgInfo != null) {
                    imageItem.description = imgInfo.get("date") == null ? "" : imgInfo.get("date").toString();
                }
                mImageList.add(imageItem);
            }

            // The index is passed on unchecked, so the gallery has to cope with values outside the
            // list.
            Gallery.showLargeImages(activity, mImageList, index);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @CRNPluginMethod("showTonightSheet")
    public void showTonightSheet(final Activity activity, String event, ReadableMap dataBody, final Callback callback) {
        Bus.asyncCallData(activity, "hotel/receipt_coupon_action", new BusObject.AsyncCallResultListener() {
            @Override
            public void asyncCallResult(String resultCode, Object... result) {
                //得到返回结果
                if (resultCode.equals("yes")) {
                    callback.invoke("yes");
                } else {
                    callback.invoke("no");
                }
            }
        }, new Object());
    }

    @CRNPluginMethod("handleCheckDate")
    public void handleCheckDate(final Activity activity, String event, ReadableMap dataBody, final Callback callback) {
        try {
            Object result = Bus.callData(activity, "hotel/get_hotel_detail_parmas_to_rn", new Object());
            // The callback fires only when the route returns a fastjson JSONObject. A null or
            // differently typed result sends no answer at all, while an exception answers an empty
            // string.
            if (result != null && result instanceof JSONObject) {
                callback.invoke(ReactNativeJson.convertJsonToMap((JSONObject) result));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.invoke("");
        }
    }

    @CRNPluginMethod("goToChat")
    public void goToChat(final Activity activity, String event, ReadableMap dataBody, final Callback callback) {
        Bus.callData(activity,"hotel_order/hotel_red_jump_chat", ReactNativeJson.convertMapToJson(dataBody));
        CtripBaseApplication.getInstance().getCurrentActivity().finish();
    }

    @CRNPluginMethod("showBigImg")
    public void showBigImg(final Activity activity, String event, ReadableMap dataBody, final Callback callback) {
        ReadableArray array = dataBody.getMap("param").getArray("bigImageList");
        int index = dataBody.getMap("param").getInt("index");
        ArrayList<ImageItem> mImageList = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            String s = array.getString(i);
            ImageItem imageItem = new ImageItem();
            imageItem.largeUrl = s;
            mImageList.add(imageItem);
        }
        Gallery.showLargeImages(activity, mImageList, index);
    }

    @CRNPluginMethod("backClicked")
    public void backClicked(final Activity activity, String event, ReadableMap dataBody, final Callback callback) {
        activity.finish();
    }

    /**
     * Holds the listener of the most recent asynchronous call only. The flows below also put their
     * listener into the Session under a key of their own, so the native screen that answers can
     * look up the right one after this field has been replaced.
     */
    private BusObject.AsyncCallResultListener asyncCallResultListener;

    @CRNPluginMethod(functions = {"nativeservice", "pbservice"})
    public void sendPBService(final Activity activity, String event, ReadableMap data, final Callback callback) {
        String requestName = data.getString("requestName");
        String serviceCode = data.getString("serviceCode");
        org.json.JSONObject requestJson = ReactNativeJson.convertMapToJson(data.getMap("params"));

        asyncCallResultListener = new BusObject.AsyncCallResultListener() {
            @Override
            public void asyncCallResult(String resultCode, Object... result) {
                try {
                    // Result code "1" means success, and result[0] must then be a String holding a
                    // JSON object; for example "{\"id\":3}" reaches the page as {id: 3}. Any other
                    // code answers an empty string.
                    if ("1".equals(resultCode)) {
                        WritableNativeMap map = ReactNativeJson.convertJsonToMap(new org.json.JSONObject((String) result[0]));
                        callback.invoke(map);
                    } else {
                        callback.invoke("");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        // The listener is the last argument, and the synchronous return value of the route is not
        // used.
        Bus.callData(activity, "hotel/send_pbservice", requestName, serviceCode, requestJson, asyncCallResultListener);
    }

    @CRNPluginMethod("backChatForChange")
    public void backChatForChange(final Activity activity, String event, ReadableMap data, final Callback callback) {
        try {
            ReadableMap param = data.getMap("param");
            String orderId = param.getString("orderID");
            String chatTitle = param.getString("chatTitle");
            String hotelExtend = param.getString("hotelExtend");
            String orderTitle = param.getString("orderTitle");
            String orderDesc = param.getString("orderDesc");
            org.json.JSONObject jsonObject = ReactNativeJson.convertMapToJson(param.getMap("response"));
            CtripBaseApplication.getInstance().getCurrentActivity().finish();
            // The arguments are passed in a different order from the one they were read in:
            // orderId, chatTitle, orderTitle, orderDesc, hotelExtend, then the response JSON. The
            // route depends on this order.
            Bus.callData(activity, "hotel_order/net_star_gochat_for_change", orderId, chatTitle, orderTitle, orderDesc, hotelExtend, jsonObject);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @CRNPluginMethod("getSheetData")
    public void getSheetData(final Activity activity, String event, ReadableMap data, final Callback callback) {
        try {
            Object result = Bus.callData(activity, "hotel/get_hotel_order_detail_common_operation", new Object());
            if (result != null && result instanceof JSONObject) {
                callback.invoke(ReactNativeJson.convertJsonToMap((JSONObject) result));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.invoke("");
        }
    }

    @CRNPluginMethod("loopgetAirData")
    public void loopgetAirData(final Activity activity, String event, ReadableMap data, final Callback callback) {
        // The callback itself is handed to the route, which answers the page with each polled air
        // reading; this method sends nothing of its own.
        Bus.callData(activity, "hotel_order/loop_air_data", callback);
    }

    @CRNPluginMethod("switchAirClean")
    public void switchAirClean(final Activity activity, String event, ReadableMap data, final Callback callback) {
        // Reads param.on, which must be present, and passes the callback before the flag, the
        // order the route expects.
        boolean isOn=data.getMap("param").getBoolean("on");
        Bus.callData(activity, "hotel_order/switch_air_quality", callback,isOn);
    }

    @CRNPluginMethod("releaseAirPurifier")
    public void releaseAirPurifier(final Activity activity, String event, ReadableMap data, final Callback callback) {
        // Ends the purifier session on the order screen; no data or callback is forwarded.
        Bus.callData(activity, "hotel_order/release_air_purifier");
    }

    @CRNPluginMethod("getAirQuality")
    public void getAirQuality(final Activity activity, String event, ReadableMap data, final Callback callback) {
        // As in loopgetAirData, the route owns the callback and answers with the air quality data.
        Bus.callData(activity, "hotel_order/request_air_quality", callback);
    }

    @CRNPluginMethod("selectSheetClick")
    public void selectSheetClick(final Activity activity, String event, ReadableMap data, final Callback callback) {
        ReadableMap param = data.getMap("param");
        ReadableMap item = param.getMap("item");
        Bus.callData(activity, "hotel_order/hotel_order_detail_click_callback", item.getString("actionCode"), item.getString("displayName"));
    }

    @CRNPluginMethod("buildHeader")
    public void buildHeader(final Activity activity, String event, ReadableMap data, final Callback callback) {
        // The service code defaults to "" unless data, data.param and param.ServiceCode all exist;
        // each level is checked before it is read.
        String serviceCode = "";
        if (data != null && data.hasKey("param")) {
            ReadableMap param = data.getMap("param");
            if (param != null && param.hasKey("ServiceCode")) {
                serviceCode = param.getString("ServiceCode");
            }
        }

        JSONObject headerJson = new JSONObject();
        headerJson.put("ClientVersion", CommConfig.getInstance().getCommConfigSource().getVersion());
        headerJson.put("ServiceCode", serviceCode);
        // MessageNumber is the current time in milliseconds as a string, for example
        // "1234567890123", so two headers built within the same millisecond share the value.
        headerJson.put("MessageNumber", String.valueOf(System.currentTimeMillis()));
        headerJson.put("ClientId", CommConfig.getInstance().getCommConfigSource().getClientID());
        callback.invoke(ReactNativeJson.convertJsonToMap(headerJson));
    }

    @CRNPluginMethod(functions = {"getOrderDetailData"})
    public void getOrderDetailData(final Activity activity, String event, ReadableMap data, final Callback callback) {
        Log.d("CRNHotelPlugin", "getOrderDetailData");
        Bus.callData(activity, "hotel_order/getOrderDetailData", data, callback);
    }

    @CRNPluginMethod(functions = {"getOrderDetailJson"})
    public void getOrderDetailResponse(final Activity activity, String event, ReadableMap data, final Callback callback) {
        Log.d("CRNHotelPlugin", "getOrderDetailResponse");
        Bus.callData(activity, "hotel_order/get_hotel_order_detail_response", data, callback);
    }

    /**
     * configid is read as a string and converted to an int. Any failure, including a missing key,
     * answers "".
     */
    @CRNPluginMethod(functions = {"getConfigJson"})
    public void getConfigJson(final Activity activity, String event, ReadableMap data, final Callback callback) {
        Log.d("CRNHotelPlugin", "getConfigJson");
        org.json.JSONObject json = ReactNativeJson.convertMapToJson(data);
        try {
            // The id is converted with StringUtil.toInt, and the stored remark or special-offer
            // text is loaded from the local database by that id.
            String jsonInfo = HotelDBUtils.getRemarkSpecialOfferByID(StringUtil.toInt(json.getString("configid")));
            // Only text whose first character is "[" is treated as an array. Any other text,
            // including text that starts with whitespace, is parsed as an object, and a parse
            // failure ends in the empty-string answer.
            if (jsonInfo != null && jsonInfo.startsWith("[")) {
                callback.invoke(ReactNativeJson.convertJsonToArray(JSON.parseArray(jsonInfo)));
                return;
            }
            JSONObject result = JSON.parseObject(jsonInfo);
            callback.invoke(ReactNativeJson.convertJsonToMap(result));
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.invoke("");
        }
    }

    @CRNPluginMethod("checkRoomListClick")
    public void checkRoomListClick(final Activity activity, String event, ReadableMap data, final Callback callback) {
        Bus.callData(activity, "hotel_detail/anchor_to_detail_rooms", data, callback);
    }

    @CRNPluginMethod("goToChatClick")
    public void goToChatClick(final Activity activity, String event, ReadableMap data, final Callback callback) {
        Bus.callData(activity, "hotel_order/goToChatClick", data, callback);
    }

    @CRNPluginMethod("goFoodSectionClick")
    public void goFoodSectionClick(final Activity activity, String event, ReadableMap data, final Callback callback) {
        Bus.callData(activity, "hotel_detail/anchor_to_detail_food", data, callback);
    }

    @CRNPluginMethod("commentShareClick")
    public void commentShareClick(Activity activity, String event, ReadableMap data, Callback callback) {
        ReadableMap param = data.getMap("param");
        // Each value is read twice, once for the empty test and once as the result, so the value
        // passed on is the same string that was tested.
        String HotelScore = (StringUtil.emptyOrNull(param.getString("HotelScore")) ? "" : param.getString("HotelScore"));
        String HotelName = (StringUtil.emptyOrNull(param.getString("HotelName")) ? "" : param.getString("HotelName"));
        String HotelType = (StringUtil.emptyOrNull(param.getString("HotelType")) ? "" : param.getString("HotelType"));
        String ShareDes = (StringUtil.emptyOrNull(param.getString("ShareDes")) ? "" : param.getString("ShareDes"));
        String ShareUrl = (StringUtil.emptyOrNull(param.getString("ShareUrl")) ? "" : param.getString("ShareUrl"));
        String HotelImageUrl = (StringUtil.emptyOrNull(param.getString("HotelImageUrl")) ? "" : param.getString("HotelImageUrl"));
        // The route takes the values by position: score, name, type, description, URL, then image
        // URL.
        Bus.callData(activity, "hotel_order/show_my_comment_share_dialog"
                , HotelScore
                , HotelName
                , HotelType
                , ShareDes
                , ShareUrl
                , HotelImageUrl
        );
    }

    @CRNPluginMethod("commentAppendClick")
    public void commentAppendClick(final Activity activity, String event, ReadableMap data, final Callback callback) {
        org.json.JSONObject jsonData = ReactNativeJson.convertMapToJson(data.getMap("param"));
        Bus.callData(CtripBaseApplication.getInstance().getCurrentActivity(), "hotel_order/comment/append_comment_from_rn", jsonData);
    }

    @CRNPluginMethod("showLoading")
    public void showLoading(final Activity activity, String event, ReadableMap data, final Callback callback) {
        Bus.callData(CtripBaseApplication.getInstance().getCurrentActivity(), "hotel_order/show_loading_from_rn");
    }

    @CRNPluginMethod("hideLoading")
    public void hideLoading(final Activity activity, String event, ReadableMap data, final Callback callback) {
        Bus.callData(CtripBaseApplication.getInstance().getCurrentActivity(), "hotel_order/hide_loading_from_rn");
    }


    @CRNPluginMethod(functions = {"roomInfoClick", "pullDownToRefreshData", "backBarButtonAction",
            "clickAccount", "applyCashBack", "clickPriceDetail", "goPayForORGuarantee", "reSubmitOrder",
            "askothers", "confirmClick", "urgeConfirmOperation",
            "detailAction", "jifenClick", "modifyOrderOptional",
            "hotelOrderHurry", "switchToNative", "navToHotel",
            "showHotelTip", "uploadClick"})
    public void clickCallback(final Activity activity, String event, ReadableMap data, final Callback callback) {
        Intent intent = new Intent("ctrip.rn.action.EVENT");
        intent.putExtra("event", event);
        intent.putExtra("param", ReactNativeJson.convertMapToFastJson(data));
        // LocalBroadcastManager reaches receivers in this process only; the application instance
        // is used as the context, so the broadcast does not depend on the calling activity.
        LocalBroadcastManager.getInstance(CtripBaseApplication.getInstance()).sendBroadcast(intent);
    }

    @CRNPluginMethod("continuePaymentClick")
    public void continuePaymentClick(final Activity activity, String event, ReadableMap data, final Callback callback) {
        Intent intent = new Intent("ctrip.rn.action.EVENT");
        intent.putExtra("event", event);
        int type = 0;
        if (data != null && data.getMap("param") != null) {
            type = data.getMap("param").getInt("type");
        }
        intent.putExtra("param", ReactNativeJson.convertMapToFastJson(data));
        intent.putExtra("type", type);
        LocalBroadcastManager.getInstance(CtripBaseApplication.getInstance()).sendBroadcast(intent);
    }

    @CRNPluginMethod("clickInsReturn")
    public void clickInsReturn(final Activity activity, String event, ReadableMap data, final Callback callback) {
        Intent intent = new Intent("ctrip.rn.action.EVENT");
        intent.putExtra("event", event);
        ReadableMap insureData = data.getMap("param");
        String title = "";
        String desc = "";
        int status = 0;
        int detailId = 0;
        int insurancesType = 0;
        // The three nested fields are read only when insuranceReturnInfo exists; each of them is
        // then checked for separately.
        if (insureData.hasKey("insuranceReturnInfo")) {
            title = insureData.getMap("insuranceReturnInfo").hasKey("title") ? insureData.getMap("insuranceReturnInfo").getString("title") : "";
            desc = insureData.getMap("insuranceReturnInfo").hasKey("desc") ? insureData.getMap("insuranceReturnInfo").getString("desc") : "";
            status = insureData.getMap("insuranceReturnInfo").hasKey("status") ? insureData.getMap("insuranceReturnInfo").getInt("status") : 0;
        }
        detailId = insureData.hasKey("detailID") ? insureData.getInt("detailID") : 0;
        insurancesType = insureData.hasKey("insurancesType") ? insureData.getInt("insurancesType") : 0;
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        intent.putExtra("status", status);
        intent.putExtra("detailID", detailId);
        intent.putExtra("insurancesType", insurancesType);
        LocalBroadcastManager.getInstance(CtripBaseApplication.getInstance()).sendBroadcast(intent);
    }

    @CRNPluginMethod(functions = {"rnDetailAction"})
    public void clickCallbackWithParam(final Activity activity, String event, ReadableMap data, final Callback callback) {
        Intent intent = new Intent("ctrip.rn.action.EVENT");
        intent.putExtra("event", event);
        String action = data.getMap("param").getString("rnAction");
        com.alibaba.fastjson.JSONObject jsonObject = ReactNativeJson.convertMapToFastJson(data);
        intent.putExtra("param", jsonObject);
        intent.putExtra("action", action);
        LocalBroadcastManager.getInstance(CtripBaseApplication.getInstance()).sendBroadcast(intent);
    }

    @CRNPluginMethod("nearByBtnGoToMap")
    public void handlePOIClick(final Activity activity, String event, ReadableMap data, final Callback callback) {
        Intent intent = new Intent("ctrip.rn.action.EVENT");
        intent.putExtra("event", event);
        int type = data.getMap("param").getInt("type");
        intent.putExtra("type", type);
        LocalBroadcastManager.getInstance(CtripBaseApplication.getInstance()).sendBroadcast(intent);
    }

    @CRNPluginMethod("goToSignRoomInfoView")
    public void handleSignRoomInfoClick(final Activity activity, String event, ReadableMap data, final Callback callback) {
        Intent intent = new Intent("ctrip.rn.action.EVENT");
        intent.putExtra("event", event);
        int type = data.getInt("param");
        intent.putExtra("param", type);
        LocalBroadcastManager.getInstance(CtripBaseApplication.getInstance()).sendBroadcast(intent);
    }


    @CRNPluginMethod("*")
    public void allElseEntry(final Activity activity, String event, ReadableMap data, final Callback callback) {
        Log.d("CRNHotelPlugin", "default handle for:" + event);
        //默认兜底处理
        callback.invoke("");
    }

    @CRNPluginMethod("showRoomDialogClick")
    public void showRoomDialogClick(final Activity activity, String event, ReadableMap data, final Callback callback) {
        ReadableMap param = data.getMap("param");
        String busMoudle = data.hasKey("hotelBusMoudle") ? data.getString("hotelBusMoudle") : "";
        int roomId = param.getInt("roomID");
        int hotelId = param.getInt("hotelId");
        String roomName = StringUtil.emptyOrNull(param.getString("roomName")) ? "" : param.getString("roomName");
        // Both ids are read from param, but hotelId is passed before roomId, and the route expects
        // that order. An empty or null roomName becomes "".
        Bus.callData(activity, "hotel_detail/show_room_dailog", hotelId, roomId, roomName, busMoudle);
    }

    @CRNPluginMethod("getRemarkSpecialOfferJsonByID")
    public void getRemarkSpecialOfferJsonByID(final Activity activity, String event, ReadableMap data, final Callback callback) {
        String itemID = data.getMap("param").getString("itemID");
        String roomName = (String) Bus.callData(CtripBaseApplication.getInstance().getCurrentActivity(), "hotel/getRemarkSpecialOfferJsonByID", itemID);
        callback.invoke(roomName);
    }

    @CRNPluginMethod("getRNConfig")
    public void getRNConfig(final Activity activity, String event, ReadableMap data, final Callback callback) {

        String channel = data.getMap("param").getString("channel");
        // Fetches the React Native configuration text for param.channel and answers it as a plain
        // string, not as a parsed map.
        String configs = (String) Bus.callData(activity, "hotel/getRNConfig", channel);
        callback.invoke(configs);
    }

    @CRNPluginMethod("photoBrowser")
    public void photoBrowser(final Activity activity, String event, ReadableMap data, final Callback callback) {
        ReadableArray crnArray = data.getMap("param").getArray("commentDetailList");
        String commentDetailList = crnArray.toString();
        int imageId = data.getMap("param").getInt("imageId");
        String source = data.getMap("param").hasKey("source") ? data.getMap("param").getString("source") : "";
        boolean closePreLoadFlag = data.getMap("param").hasKey("closePreLoadFlag") ? data.getMap("param").getBoolean("closePreLoadFlag") : false;
        // 展示图片浏览器
        Bus.callData(activity, "hotel_order/show_photo_brower_rn", commentDetailList, imageId,source,closePreLoadFlag,callback);
    }

    @CRNPluginMethod("cancelOrderWalletDrawback")
    public void cancelOrderWalletDrawback(final Activity activity, String event, ReadableMap data, final Callback callback) {
        // Runs the wallet-refund route for order cancellation on the current foreground activity,
        // with no arguments.
        String userDefaultValue = (String) Bus.callData(CtripBaseApplication.getInstance().getCurrentActivity(), "hotel_order/cancelOrderWalletDrawback");
    }

    @CRNPluginMethod("getUserDefaultValueForKey")
    public void getUserDefaultValueForKey(final Activity activity, String event, ReadableMap data, final Callback callback) {
        String key = data.getMap("param").getString("key");
        String userDefaultValue = (String) Bus.callData(CtripBaseApplication.getInstance().getCurrentActivity(), "hotel_order/getUserDefaultValueForKey", key);
        WritableMap wm = new WritableNativeMap();
        wm.putString("value", userDefaultValue);
        callback.invoke(wm);
    }

    @CRNPluginMethod("getNativeMaps")
    public void getNativeMaps(final Activity activity, String event, ReadableMap data, final Callback callback) {
        // Lists the map apps that the navigation utility reports as supported. Each becomes {name,
        // type}, with type taken from the model's tag, and an empty list answers an empty array.
        List<MapModel> mapModels = MapNavigationUtil.getInstance(activity).getSupportedMap();
        JSONArray mapArr = new JSONArray();
        for (MapModel map : mapModels) {
            JSONObject object = new JSONObject();
            object.put("name", map.getName());
            object.put("type", map.getTag());
            mapArr.add(object);
        }
        callback.invoke(ReactNativeJson.convertJsonToArray(mapArr));
    }

    @CRNPluginMethod("sendEmail")
    public void sendEmail(final Activity activity, String event, ReadableMap data, final Callback callback) {
        Intent intent = new Intent("ctrip.rn.action.EVENT");
        intent.putExtra("event", event);
        ReadableMap param = data.getMap("param");
        String emailAddr = param.hasKey("email") ? param.getString("email") : "";
        intent.putExtra("email", emailAddr);
        LocalBroadcastManager.getInstance(CtripBaseApplication.getInstance()).sendBroadcast(intent);
    }

    @CRNPluginMethod("bookClick")
    public void bookClick(final Activity activity, String event, ReadableMap data, final Callback callback) {
        // Passes the booking tap, with its payload and callback, to the detail screen.
        Bus.callData(activity, "hotel_detail/book_click", data, callback);
    }

    @CRNPluginMethod("closeClick")
    public void roomDialogCloseClick(final Activity activity, String event, ReadableMap data, final Callback callback) {
        // Posts a message with a null payload; whichever screen listens on this tag closes the
        // room dialog. The page gets no answer.
        CtripEventCenter.getInstance().sendMessage("HOTEL_DETAIL_ROOM_DIALOG_CLOSE_MSG_TAG", null);
    }

    @CRNPluginMethod("expand")
    public void roomDialogExpandClick(final Activity activity, String event, ReadableMap data, final Callback callback) {
        // Same pattern as closeClick, under the expand tag.
        CtripEventCenter.getInstance().sendMessage("HOTEL_DETAIL_ROOM_DIALOG_EXPAND_MSG_TAG", null);
    }

    @CRNPluginMethod("gotoCommentList")
    public void gotoCommentList(final Activity activity, String event, ReadableMap data, final Callback callback) {
        // Same pattern as closeClick, under the tag for opening the comment list.
        CtripEventCenter.getInstance().sendMessage("HOTEL_DETAIL_ROOM_DIALOG_GO_TO_COMMENTS_MSG_TAG", null);
    }

    @CRNPluginMethod("showBigImage")
    public void showBigImage(final Activity activity, String event, ReadableMap data, final Callback callback) {
        com.alibaba.fastjson.JSONObject jsonData = ReactNativeJson.convertMapToFastJson(data);
        try {
            org.json.JSONObject mJsonObject = new org.json.JSONObject(jsonData.toJSONString());
            CtripEventCenter.getInstance().sendMessage("HOTEL_DETAIL_ROOM_DIALOG_GALLERY_IMAGE_TAG", mJsonObject);
        } catch (JSONException e) {
        }

    }

    @CRNPluginMethod(functions = {"commentHotel", "submitComment"})
    public void commentAndSubmit(final Activity activity, String event, ReadableMap data, final Callback callback) {
        Intent intent = new Intent();
        ReadableMap param = data.getMap("param");
        //评分参数
        ReadableNativeArray crnArray = (ReadableNativeArray) param.getArray("hotelLevel");
        // For example, a hotelLevel of three entries fills ratPoint, raAtPoint and servPoint with
        // those values as strings, leaves faclPoint out, and copies the first entry into initRate.
        ArrayList<Object> list = crnArray.toArrayList();
        // Sub-scores missing from a shorter list are left out.
        String[] ratingKeys = {"ratPoint", "raAtPoint", "servPoint", "faclPoint"};
        for (int index = 0; index < ratingKeys.length && index < list.size(); index++) {
            intent.putExtra(ratingKeys[index], String.valueOf(list.get(index)));
        }
        if (!list.isEmpty()) {
            intent.putExtra("initRate", String.valueOf(list.get(0)));
        }
        //印象标签参数
        String labelSelect = param.hasKey("labelSelect") ? param.getString("labelSelect") : null;
        intent.putExtra("purposes", labelSelect);
        //其他参数
        if (param.hasKey("HotelName")) {
            String hotelName = param.getString("HotelName");
            intent.putExtra("hotelName", hotelName);
        }
        // HotelId arrives as a number but is passed on as a string, unlike the other extras, which
        // are strings already.
        if (param.hasKey("HotelId")) {
            int hotelId = param.getInt("HotelId");
            intent.putExtra("hotelId", String.valueOf(hotelId));
        }
        if (param.hasKey("OrderId")) {
            String orderId = param.getString("OrderId");
            intent.putExtra("orderId", orderId);
        }
        // The page id is added only when labelSelect is not "-1"; a missing labelSelect adds it.
        if (!"-1".equals(labelSelect)) {
            intent.putExtra("pageId", "hotel_orderdetail_commentfloat");
        }
        // The event name is passed so the route can tell whether the page asked to open the
        // comment screen or to submit.
        Bus.callData(activity, "hotel_order/getOrderCommentParams", intent, event, callback);
    }

    @CRNPluginMethod("startTicketPersonPick")
    public void startTicketPersonPick(final Activity activity, String event, ReadableMap data, final Callback callback) {
        HotelActionLogUtil.logCode("c_ticketholder_choose");
        com.alibaba.fastjson.JSONObject jsonData = ReactNativeJson.convertMapToFastJson(data);
        try {
            org.json.JSONObject mJsonObject = new org.json.JSONObject(jsonData.toJSONString());
            CtripEventCenter.getInstance().sendMessage("REQUEST_CODE_TICKET_LINKED_PERSON_PICK", mJsonObject);
        } catch (JSONException e) {
        }
    }

    @CRNPluginMethod("startTicketPersonEdit")
    public void startTicketPersonEdit(final Activity activity, String event, ReadableMap data, final Callback callback) {
        HotelActionLogUtil.logCode("c_ticketholder_edit");
        com.alibaba.fastjson.JSONObject jsonData = ReactNativeJson.convertMapToFastJson(data);
        try {
            org.json.JSONObject mJsonObject = new org.json.JSONObject(jsonData.toJSONString());
            CtripEventCenter.getInstance().sendMessage("REQUEST_CODE_TICKET_LINKED_PERSON_EDIT", mJsonObject);
        } catch (JSONException e) {
        }
    }

    @CRNPluginMethod("pushXProductOptionSelectedResult")
    public void pushXProductOptionSelectedResult(final Activity activity, String event, ReadableMap data, final Callback callback) {
        HotelActionLogUtil.logCode("c_ticketholder_edit");
        com.alibaba.fastjson.JSONObject jsonData = ReactNativeJson.convertMapToFastJson(data);
        try {
            org.json.JSONObject mJsonObject = new org.json.JSONObject(jsonData.toJSONString());
            CtripEventCenter.getInstance().sendMessage("HOTEL_DETAIL_ROOM_X_PRODUCT_OPTION_SELECTED_RESULT", mJsonObject);
        } catch (JSONException e) {
        }
    }

    @CRNPluginMethod("delTicketPerson")
    public void delTicketPerson(final Activity activity, String event, ReadableMap data, final Callback callback) {
        HotelActionLogUtil.logCode("c_ticketholder_edit");
        com.alibaba.fastjson.JSONObject jsonData = ReactNativeJson.convertMapToFastJson(data);
        try {
            org.json.JSONObject mJsonObject = new org.json.JSONObject(jsonData.toJSONString());
            CtripEventCenter.getInstance().sendMessage("REQUEST_CODE_TICKET_LINKED_PERSON_DEL", mJsonObject);
        } catch (JSONException e) {
        }
    }

    @CRNPluginMethod("audltsKidsRooms")
    public void audltsKidsRooms(final Activity activity, String event, ReadableMap data, final Callback callback) {
        JSONObject jsonObject = new JSONObject();
        ReadableMap param = data.getMap("param");
        HotelInquireParamHelper hotelInquireParamHelper = new HotelInquireParamHelper(param);
        jsonObject = hotelInquireParamHelper.toJsonObject();
        ((HotelInquireParamHelper) null).completeJsonObject(jsonObject);
        asyncCallResultListener = new BusObject.AsyncCallResultListener() {
            @Override
            public void asyncCallResult(String resultCode, Object... result) {
                if (result != null && result.length > 0 && result[0] instanceof JSONObject) {
                    WritableNativeMap map = ReactNativeJson.convertJsonToMap((JSONObject) result[0]);
                    callback.invoke(map);
                }
            }

        };
        // Both values are stored before the async call so the picker can read them when it starts.
        // "rn_JsonValue" is shared with selectCity and searchHotelList, so the last of these calls
        // decides what it holds.
        Session.getSessionInstance().putAttribute("rn_JsonValue", jsonObject);
        Session.getSessionInstance().putAttribute("adult_asyncCallResultListener", asyncCallResultListener);

        Bus.asyncCallData(activity, "hotel/goto_hotel_adult_child", asyncCallResultListener, jsonObject);
    }

    @CRNPluginMethod("gotoHotelListViewController")
    public void gotoHotelPopularRankListPage(final Activity activity, String event, ReadableMap data, final Callback callback) {
        final HotListPageRequestModel rnHotelPopularRankListParamModel = buildHotHotelListParameter(data);

        // A null model means there was no cached search or a field was missing. isInvalid lets the
        // model reject a complete but unusable request.
        if (rnHotelPopularRankListParamModel == null || rnHotelPopularRankListParamModel.isInvalid()) {
            return;
        }
        Bus.callData(activity,"hotel_detail/goto_hot_hotel_list_page",rnHotelPopularRankListParamModel);
    }


    private static HotListPageRequestModel buildHotHotelListParameter(ReadableMap data) {
        // Returns null unless a HotListPageRequestModel was cached in the Session under
        // "HotListPageSessionKey". Otherwise it builds a new model from the five page fields and
        // copies the stay dates and the overseas flag from the cached one.
        HotListPageRequestModel rnHotelPopularRankListParamModel = null;
        Object cacheValue = Session.getSessionInstance().getAttribute("HotListPageSessionKey");
        if (cacheValue instanceof HotListPageRequestModel) {
            HotListPageRequestModel requestModel = (HotListPageRequestModel) cacheValue;
            try {
                rnHotelPopularRankListParamModel = new HotListPageRequestModel();
                ReadableMap param = data.getMap("param");
                rnHotelPopularRankListParamModel.imageUrl = param.getString(RN_Hot_List_Parameter_Url);
                rnHotelPopularRankListParamModel.mainTitle = param.getString(RN_Hot_List_Parameter_Title);
                rnHotelPopularRankListParamModel.subTitle = param.getString(RN_Hot_List_Parameter_SubTitle);
                rnHotelPopularRankListParamModel.hotelIds = param.getString(RN_Hot_List_Parameter_Hotel_IDs);
                rnHotelPopularRankListParamModel.hotelCityId = param.getInt(RN_Hot_List_Parameter_City_ID);
                rnHotelPopularRankListParamModel.checkInDate = requestModel.checkInDate;
                rnHotelPopularRankListParamModel.checkOutDate = requestModel.checkOutDate;
                rnHotelPopularRankListParamModel.isOverseas = requestModel.isOverseas;
            } catch (Exception ex) {
                // Any failure, such as a missing param or key, discards the half-filled model, so
                // the caller gets either a full model or null.
                rnHotelPopularRankListParamModel = null;
            }
        }
        return rnHotelPopularRankListParamModel;
    }

    @CRNPluginMethod("selectCity")
    public void selectCity(final Activity activity, String event, ReadableMap data, final Callback callback) {
        JSONObject jSonData = new JSONObject();
        ReadableMap param = data.getMap("param");
        HotelInquireParamHelper hotelInquireParamHelper = new HotelInquireParamHelper(param);
        jSonData = hotelInquireParamHelper.toJsonObject();
        asyncCallResultListener = new BusObject.AsyncCallResultListener() {
            @Override
            public void asyncCallResult(String resultCode, Object... result) {
                if (result != null && result.length > 0 && result[0] instanceof JSONObject) {
                    WritableNativeMap map = ReactNativeJson.convertJsonToMap((JSONObject) result[0]);
                    callback.invoke(map);
                }
            }

        };
        // The JSON and the listener are stored before the async call. The listener key is specific
        // to this flow, while "rn_JsonValue" is shared with the other search flows.
        Session.getSessionInstance().putAttribute("rn_JsonValue", jSonData);
        Session.getSessionInstance().putAttribute("city_asyncCallResultListener", asyncCallResultListener);

        Bus.asyncCallData(activity, "hotel/goto_hotel_destination_from_rn", asyncCallResultListener, jSonData);
    }

    @CRNPluginMethod("searchHotelList")
    public void searchHotelList(final Activity activity, String event, ReadableMap data, final Callback callback) {
        JSONObject jSonData = new JSONObject();
        ReadableMap param = data.getMap("param");
        HotelInquireParamHelper hotelInquireParamHelper = new HotelInquireParamHelper(param);
        jSonData = hotelInquireParamHelper.toJsonObject();
        asyncCallResultListener = new BusObject.AsyncCallResultListener() {
            @Override
            public void asyncCallResult(String resultCode, Object... result) {
                if (result != null && result.length > 0 && result[0] instanceof JSONObject) {
                    WritableNativeMap map = ReactNativeJson.convertJsonToMap((JSONObject) result[0]);
                    // The callback is checked for null here, unlike in selectCity and
                    // audltsKidsRooms.
                    if(callback!=null)
                        callback.invoke(map);
                }
            }

        };
        // Both Session values are written before the list is opened; the order of the two writes
        // does not matter, because the async call comes after both.
        Session.getSessionInstance().putAttribute("list_asyncCallResultListener", asyncCallResultListener);
        Session.getSessionInstance().putAttribute("rn_JsonValue", jSonData);
        Bus.asyncCallData(activity, "hotel/goto_hotel_list_from_rn", asyncCallResultListener, jSonData);
    }

    @CRNPluginMethod("flagshipLogin")
    public void gotoFlagShipLogin(final Activity activity, String event, ReadableMap data, final Callback callback) {
        ReadableMap param = data.getMap("param");
        String groupId = param.getString("groupid");
        String groupUrl = param.getString("groupUrl");
        int signUp = param.getInt("signup");
        asyncCallResultListener = new BusObject.AsyncCallResultListener() {
            @Override
            public void asyncCallResult(String resultCode, Object... result) {
                if (result != null && result.length > 0 && result[0] instanceof JSONObject) {
                    WritableNativeMap map = ReactNativeJson.convertJsonToMap((JSONObject) result[0]);
                    if(callback!=null)
                        callback.invoke(map);
                }
            }

        };
        Session.getSessionInstance().putAttribute("flagship_asyncCallResultListener", asyncCallResultListener);
        // The route takes the group id, the source marker "rn", the group URL and the sign-up flag
        // by position, after the listener.
        Bus.asyncCallData(activity, "hotel_order/go_flagship_login", asyncCallResultListener, groupId, "rn", groupUrl, signUp);
    }

    @CRNPluginMethod("gotoMyCtripWaitingCommentList")
    public void gotoMyCtripWaitingCommentList(final Activity activity, String event, ReadableMap data, final Callback callback) {
        HotelActionLogUtil.logCode("c_myctrip_waitcommentlist");
        Bus.callData(activity, "myctrip/gotoUncommentsList");
    }

    @CRNPluginMethod("uploadPic")
    public void uploadPic(final Activity activity, String event, ReadableMap data, final Callback callback) {
        asyncCallResultListener = new BusObject.AsyncCallResultListener() {
            @Override
            public void asyncCallResult(String resultCode, Object... result) {
                if (result != null && result.length > 0) {
                    if (result[0] instanceof JSONArray) {
                        WritableArray array = ReactNativeJson.convertJsonToArray((JSONArray) result[0]);
                        callback.invoke(array);
                    } else if (result[0] instanceof JSONObject) {
                        WritableNativeMap map = ReactNativeJson.convertJsonToMap((JSONObject) result[0]);
                        if(callback!=null)
                            callback.invoke(map);
                    }
                }
            }

        };
        ReadableMap param = data.getMap("param");
        HotelCommentImageUploadDataModel uploadModel = new HotelCommentImageUploadDataModel();
        // Each field is set only when its key exists; otherwise the model keeps its own default. A
        // null param leaves the whole model at its defaults.
        if (param != null && param.hasKey("piccount")) {
            int picCount = param.getInt("piccount");
            uploadModel.picCount = picCount;
        }
        if (param != null && param.hasKey("commentSource")) {
            String commentSource = param.getString("commentSource");
            uploadModel.commentSource = commentSource;
        }
        if (param != null && param.hasKey("commentId")) {
            int commentId = param.getInt("commentId");
            uploadModel.commentId = commentId;
        }
        if (param != null && param.hasKey("hotelId")) {
            int hotelId = param.getInt("hotelId");
            uploadModel.hotelId = hotelId;
        }
        // The listener is stored under "uploadPicListener"; the route itself receives the upload
        // model and the page callback.
        Session.getSessionInstance().putAttribute("uploadPicListener", asyncCallResultListener);


        Bus.callData(activity, "hotel_order/comment/upload_pic", uploadModel, callback);
    }

    @CRNPluginMethod("uploadPicSvc")
    public void uploadPicSvc(final Activity activity, String event, ReadableMap data, final Callback callback) {
        asyncCallResultListener = new BusObject.AsyncCallResultListener() {
            @Override
            public void asyncCallResult(String resultCode, Object... result) {
                if (result != null && result.length > 0 && result[0] instanceof JSONArray) {
                    WritableArray array = ReactNativeJson.convertJsonToArray((JSONArray) result[0]);
                    callback.invoke(array);
                }
            }
        };
        ReadableMap param = data.getMap("param");

        List<String> imageList = new ArrayList<String>();
        // A missing param or imageList sends an empty list rather than null.
        if (param != null && param.hasKey("imageList")) {
            ReadableArray  readableArray=param.getArray("imageList");
            for (int i=0;i<readableArray.size();i++){
                imageList.add(readableArray.getString(i));
            }
        }
        Boolean isDrap = false;
        if (param != null && param.hasKey("isDraft")) {
            isDrap = param.getBoolean("isDraft");
        }
        Session.getSessionInstance().putAttribute("uploadPicSvcListener", asyncCallResultListener);
        Bus.callData(activity, "hotel_order/comment/upload_pic_svc", imageList,isDrap, callback);
    }

    @CRNPluginMethod("uploadVideo")
    public void uploadVideo(final Activity activity, String event, ReadableMap data, final Callback callback) {
        String source = "";
        ReadableMap param = data.getMap("param");
        if (param != null && param.hasKey("pagesrc")) {
            source = param.getString("pagesrc");
        }
        asyncCallResultListener = new BusObject.AsyncCallResultListener() {
            @Override
            public void asyncCallResult(String resultCode, Object... result) {

                if (result != null && result.length > 0) {
                    if (result[0] instanceof JSONObject) {
                        WritableNativeMap map = ReactNativeJson.convertJsonToMap((JSONObject) result[0]);
                        callback.invoke(map);
                    }
                }

            }
        };
        // Both the listener and the source are stored, so the upload screen can read the source
        // from the Session as well as from the route arguments.
        Session.getSessionInstance().putAttribute("uploadVideoListener", asyncCallResultListener);
        Session.getSessionInstance().putAttribute("pagesrc", source);

        Bus.callData(activity, "hotel_order/comment/upload_video", source, callback);
    }

    /**
     * One receiver per plugin instance; it is registered by the first commentLottery call.
     */
    private HotelCommentLuckDrawStatusReceiver hotelCommentLuckDrawStatusReceiver = new HotelCommentLuckDrawStatusReceiver();

    private void registerLuckDrawStatusReceiver(final Activity activity, final Callback callback) {
        // Stores a listener that answers the page with the draw status map, then registers the
        // receiver for the local action "h5_comment_luck_draw" that the lottery web page sends.
        asyncCallResultListener = new BusObject.AsyncCallResultListener() {
            @Override
            public void asyncCallResult(String resultCode, Object... result) {
                if (result != null && result.length > 0 && result[0] instanceof JSONObject) {
                    WritableNativeMap map = ReactNativeJson.convertJsonToMap((JSONObject) result[0]);
                    callback.invoke(map);
                }
            }

        };

        Session.getSessionInstance().putAttribute("luckDrawStatusListener", asyncCallResultListener);

        IntentFilter filter = new IntentFilter();
        filter.addAction("h5_comment_luck_draw");
        // LocalBroadcastManager is a single instance for the whole process, so the registration
        // does not end with the activity passed in.
        LocalBroadcastManager.getInstance(activity).registerReceiver(hotelCommentLuckDrawStatusReceiver, filter);
    }

    /**
     * Starts true and is set to false by the first commentLottery call, so only that first call
     * registers the receiver.
     */
    boolean isFristLottery = true;

    private void jumpFristCommentLottery(Activity activity, String lotterUrl, int commentId) {
        // Opens the lottery URL with "&commentid=" appended; for example, "p?enterType=1" and id 7
        // give "p?enterType=1&commentid=7". An empty or null URL opens nothing.
        if (!StringUtil.emptyOrNull(lotterUrl)) {
            StringBuilder url = new StringBuilder(lotterUrl);
            url.append("&commentid=").append(commentId);
            HotelUtils.goHotelH5Page(activity, url.toString());
        }
    }

    private void jumpMoreCommentLottery(Activity activity, String lotterUrl, int commentId) {
        // Rewrites the URL so that enterType is 2 and then adds the comment id. Everything from
        // "enterType=" to the end is cut off, which also drops any parameters after it; for
        // example, "p?a=1&enterType=1&b=2" with id 7 becomes "p?a=1&enterType=2&commentid=7".
        if (!StringUtil.emptyOrNull(lotterUrl)) {
            StringBuilder url = new StringBuilder(lotterUrl);
            int index = url.indexOf("enterType=");
            // A URL without "enterType=", or with it at position 0, opens nothing.
            if (index > 0) {
                url.delete(index, url.length());
                // The separator is added only when the remaining text does not already end with
                // one; for example, "pathenterType=1" becomes "path?enterType=2".
                if (url.toString().endsWith("?") || url.toString().endsWith("&")) {
                    url.append("enterType=2");
                } else {
                    url.append("?enterType=2");
                }
                url.append("&commentid=").append(commentId);
                HotelUtils.goHotelH5Page(activity, url.toString());
            }
        }
    }

    @CRNPluginMethod("commentLottery")
    public void commentLottery(final Activity activity, String event, ReadableMap data, final Callback callback) {
        ReadableMap param = data.getMap("param");
        String lotterUrl = "";
        if (param != null && param.hasKey("lotterUrl")) {
            lotterUrl = param.getString("lotterUrl");
        }
        int commentId = 0;
        if (param != null && param.hasKey("commentId")) {
            commentId = param.getInt("commentId");
        }
        if (isFristLottery) {
            registerLuckDrawStatusReceiver(activity, callback);
            jumpFristCommentLottery(activity, lotterUrl, commentId);
            // The flag is cleared only after the first jump has been made, and it is never set
            // back to true on this instance.
            isFristLottery = false;
        } else {
            jumpMoreCommentLottery(activity, lotterUrl, commentId);
        }

    }

    @CRNPluginMethod("commentHotel")
    public void commentHotel(final Activity activity, String event, ReadableMap data, final Callback callback) {
        HotelActionLogUtil.logCode("c_click_comment");
        ReadableMap param = data.getMap("param");
        String hotelName = "";
        String scoreString = "";
        String labelSelect = "";
        long orderId = 0;
        int hotelId = 0;
        if (param != null && param.hasKey("hotelName")) {
            hotelName = param.getString("hotelName");
        }
        if (param != null && param.hasKey("hotelLevel")) {
            ReadableArray crnArray = param.getArray("hotelLevel");
            for (int i = 0; i < crnArray.size(); i++) {
                int score = crnArray.getInt(i);
                // The last score gets no trailing comma, so one score gives "5" and an empty array
                // gives "".
                if (i == crnArray.size() - 1) {
                    scoreString += String.valueOf(score);
                } else {
                    scoreString += String.valueOf(score) + ",";
                }
            }
        }
        if (param != null && param.hasKey("labelSelect")) {
            labelSelect = param.getString("labelSelect");
        }
        if (param != null && param.hasKey("orderId")) {
            // orderId arrives as a string and is converted to a long with StringUtil.toLong.
            orderId = StringUtil.toLong(param.getString("orderId"));
        }
        if (param != null && param.hasKey("hotelId")) {
            hotelId = param.getInt("hotelId");
        }
        // With no scores the page id "hotel_comment_newresult" is used; with any score the
        // "_float" variant is used.
        HotelUtils.jumpHotelOrderComment(activity, orderId, hotelId, hotelName, scoreString, StringUtil.emptyOrNull(scoreString) ? "hotel_comment_newresult" : "hotel_comment_newresult_float", labelSelect);
    }

    @CRNPluginMethod("submitComment")
    public void submitComment(final Activity activity, String event, ReadableMap data, final Callback callback) {
        HotelActionLogUtil.logCode("c_click_comment");
        ReadableMap param = data.getMap("param");
        String hotelName = "";
        String scoreString = "";
        String labelSelect = "";
        long orderId = 0;
        int hotelId = 0;
        if (param != null && param.hasKey("hotelName")) {
            hotelName = param.getString("hotelName");
        }
        if (param != null && param.hasKey("hotelLevel")) {
            ReadableArray crnArray = param.getArray("hotelLevel");
            for (int i = 0; i < crnArray.size(); i++) {
                int score = crnArray.getInt(i);
                if (i == crnArray.size() - 1) {
                    scoreString += String.valueOf(score);
                } else {
                    scoreString += String.valueOf(score) + ",";
                }
            }
        }
        if (param != null && param.hasKey("orderId")) {
            orderId = StringUtil.toLong(param.getString("orderId"));
        }
        if (param != null && param.hasKey("hotelId")) {
            hotelId = param.getInt("hotelId");
        }
        if (param != null && param.hasKey("labelSelect")) {
            labelSelect = param.getString("labelSelect");
        }

        HotelCommentsSubmitCacheBean commentsCache = new HotelCommentsSubmitCacheBean();
        commentsCache.hotelIdComment = hotelId;
        commentsCache.orderId = orderId;
        List<Integer> scores = new ArrayList<>();
        // With a comma the string is split into its scores; for example, "5,4,3" gives [5, 4, 3].
        // Without one, the single value is repeated four times, so "4" gives [4, 4, 4, 4] and ""
        // gives [0, 0, 0, 0].
        if (!StringUtil.emptyOrNull(scoreString) && scoreString.contains(",")) {
            String[] strings = scoreString.split(",");
            List<String> list = Arrays.asList(strings);
            for (String s : list) {
                scores.add(StringUtil.toInt(s));
            }
        } else {
            for (int i = 0; i < 4; i++) {
                scores.add(StringUtil.emptyOrNull(scoreString) ? 0 : StringUtil.toInt(scoreString));
            }
        }
        // The four point fields are filled only when exactly four scores exist; for example,
        // "5,4,3" leaves all four at the bean's defaults.
        if (scores.size() == 4) {
            commentsCache.ratPoint = String.valueOf(scores.get(0));
            commentsCache.raAtPoint = String.valueOf(scores.get(1));
            commentsCache.servPoint = String.valueOf(scores.get(2));
            commentsCache.faclPoint = String.valueOf(scores.get(3));
        }
        commentsCache.content = "";

        // selectIdentity is set only when labelSelect converts to a positive int; "0", "" or "-1"
        // leave it unset.
        if(StringUtil.toInt(labelSelect)>0){
            commentsCache.selectIdentity = new CommentSubmitViewModel();
            commentsCache.selectIdentity.dataValue = labelSelect;
        }
        HotelCommentsSubmitSender.getInstance().sendSubmitHotelComments(commentsCache,callback);
    }

    /**
     * These fields persist between shareComment calls; a key missing from a later call keeps the
     * value from the earlier one.
     */
    String shareDes = "";
    String hotelName = "";
    String hotelScore = "";
    String hotelImageUrl = "";
    String shareUrl = "";
    String hotelType = "";


    @CRNPluginMethod("shareComment")
    public void shareComment(final Activity activity, String event, ReadableMap data, final Callback callback) {
        ReadableMap param = data.getMap("param");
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

        // The title is fixed when the sheet opens, but getShareModel reads shareDes, shareUrl and
        // hotelImageUrl from the fields when each target asks. A later shareComment call in the
        // meantime would change them.
        final String shareTitle = getShareTitle(hotelName, hotelScore, hotelType);
        CTShare.CTShareDataSourceListener opListener = new CTShare.CTShareDataSourceListener() {
            public CTShareModel getShareModel(CTShare.CTShareType shareType) {
                String des = getShareMessage(shareType, shareTitle, shareDes, shareUrl);
                return new CTShareModel(shareTitle, des, shareUrl, hotelImageUrl);
            }
        };
        CTShare.CTShareResultListener resultListener = new CTShare.CTShareResultListener() {
            public void onShareResultBlock(CTShare.CTShareResult result, CTShare.CTShareType shareType, String hotelId) {
            }
        };

        // "hotel_comment_result" is the source name handed to CTShare for this share.
        CTShare share = new CTShare(activity, "hotel_comment_result");
        share.doCustomShare(opListener, resultListener);

    }

    private String getShareTitle(String hotelName, String score, String hotelType) {
        // Puts the score directly before the name, then a space and the type; for example, "4.8",
        // "H", "Inn" give "4.8H Inn".
        return String.format("%s%s %s", score, hotelName, hotelType);
    }

    private String getShareMessage(CTShare.CTShareType shareType, String shareTitle, String shareDes, String shareUrl) {
        // Picks the message text by share target. One target gets the title only. Another gets the
        // tagged title and description with a closing mention. SMS, copy and email get the tagged
        // title and description. Every other target also gets the URL after a comma.
        String message;
        if (shareType == CTShare.CTShareType.CTShareTypeWeixinCircle) {
            message = shareTitle;
        } else if (shareType == CTShare.CTShareType.CTShareTypeSinaWeibo) {
            message = String.format("#示例应用#%s。%s@示例应用", shareTitle, shareDes);
        } else if (shareType == CTShare.CTShareType.CTShareTypeSMS || shareType == CTShare.CTShareType.CTShareTypeSMS || shareType == CTShare.CTShareType.CTShareTypeCopy || shareType == CTShare.CTShareType.CTShareTypeEmail) {
            message = String.format("#示例应用#%s。%s", shareTitle, shareDes);
        } else {
            message = String.format("#示例应用#%s。%s，%s", shareTitle, shareDes, shareUrl);
        }
        return message;
    }

    @CRNPluginMethod("encryptUid")
    public void encryptUid(final Activity activity, String event, ReadableMap data, final Callback callback) {
        ReadableMap param = data.getMap("param");
        String uid = "";
        String encryptedUid = "";

        if (param != null && param.hasKey("uid")) {
            uid = param.getString("uid");
        }

        try {
            encryptedUid = EncryptUtil.encrypt(uid);
        } catch (Exception ex) {
            //加密错误
        }
        JSONObject encryptedJson = new JSONObject();
        encryptedJson.put("encryptedUid", encryptedUid);
        callback.invoke(ReactNativeJson.convertJsonToMap(encryptedJson));
    }

    @CRNPluginMethod("gotoAllComment")
    public void gotoAllComment(final Activity activity, String event, ReadableMap data, final Callback callback) {
        HotelActionLogUtil.logCode("c_open_mycomment");
        HotelBusinessUtils.jumpToMyCommentH5Page(activity);
    }

    @CRNPluginMethod("updateFavoriteState")
    public void updateFavoriteState(final Activity activity, String event, ReadableMap data, final Callback callback) {
        ReadableMap param = data.getMap("param");
        String favoriteState = param.getString("favorite");
        Bus.callData(activity, "hotel_detail/update_favorite_state", favoriteState);
    }

    @CRNPluginMethod("closeOptionFloatInfoView")
    public void closeCurrentActivity(final Activity activity, String event, ReadableMap data, final Callback callback) {
        if (CtripBaseApplication.getInstance().getCurrentActivity() != null) {
            activity.finish();
        }
    }

    /**
     * Holds the comment modal fragment from loadCommentSubmitFragment until removeRNFragment
     * clears it. It is null whenever no modal has been added.
     */
    CRNBaseFragment mCRNBaseFragment;

    @CRNPluginMethod("commentSubmitModalWindow")
    public void commentSubmitModalWindow(final Activity activity, String event, ReadableMap data, final Callback callback) {
        Activity currentActivity = CtripBaseApplication.getInstance().getCurrentActivity();
        if (currentActivity == null || currentActivity.isFinishing() || !HotelUtils.isLogin()) {
            return;
        }

        FragmentManager fragmentManager = null;
        if (currentActivity != null && currentActivity instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity) currentActivity).getSupportFragmentManager();
        }
        if (fragmentManager == null) {
            return;
        }

        String hotelName = "";
        String elasticLayerButton = "";
        String elasticLayerTitle = "";
        String orderId = "";
        int hotelId = 0;
        String checkInDate = "";
        String orderdetailcommentjson = "";
        ReadableMap param = data.getMap("param");
        if (param != null && param.hasKey("OrderDetailCommentInfo")) {
            ReadableMap orderDetailCommentInfo = param.getMap("OrderDetailCommentInfo");
            if (orderDetailCommentInfo.hasKey("HotelName")) {
                hotelName = orderDetailCommentInfo.getString("HotelName");
            }
            if (orderDetailCommentInfo.hasKey("ElasticLayerButton")) {
                elasticLayerButton = orderDetailCommentInfo.getString("ElasticLayerButton");
            }
            if (orderDetailCommentInfo.hasKey("ElasticLayerTitle")) {
                elasticLayerTitle = orderDetailCommentInfo.getString("ElasticLayerTitle");
            }
            if (orderDetailCommentInfo.hasKey("OrderId")) {
                orderId = orderDetailCommentInfo.getString("OrderId");
            }
            if (orderDetailCommentInfo.hasKey("CheckInDate")) {
                checkInDate = orderDetailCommentInfo.getString("CheckInDate");
            }
            if (orderDetailCommentInfo.hasKey("HotelId")) {
                hotelId = orderDetailCommentInfo.getInt("HotelId");
            }
            // Only these six keys are passed on, with "" or 0 for missing ones, so any other
            // fields of OrderDetailCommentInfo do not reach the modal page.
            Map<String, Object> OrderDetailCommentInfo = new HashMap<>();
            OrderDetailCommentInfo.put("HotelName", hotelName);
            OrderDetailCommentInfo.put("ElasticLayerButton", elasticLayerButton);
            OrderDetailCommentInfo.put("ElasticLayerTitle", elasticLayerTitle);
            OrderDetailCommentInfo.put("OrderId", orderId);
            OrderDetailCommentInfo.put("HotelId", hotelId);
            OrderDetailCommentInfo.put("CheckInDate", checkInDate);

            JSONObject jsonObject = new JSONObject(OrderDetailCommentInfo);
            String jsonContentCrn = jsonObject.toString();

            try {
                // The JSON is URL-encoded because it becomes a query parameter of the page URL.
                // UTF-8 is a charset every Java platform must support, so the catch only covers
                // the checked exception.
                orderdetailcommentjson = java.net.URLEncoder.encode(jsonContentCrn, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Without an OrderDetailCommentInfo, orderId stays "" and nothing is shown.
        if (!StringUtil.emptyOrNull(orderId)) {
            if (HotelInquireUtils.isNeedShowInquireCommentDialog(true, orderId)) {
                final String orderIdTemp = orderId;
                final FragmentManager fragmentManagerTemp = fragmentManager;
                // The show and hide handlers are registered before the fragment is added, so they
                // are already in place when the modal page reports either event.
                bindCommentFloatShowOrCloseEvent(currentActivity, fragmentManagerTemp, orderIdTemp);
                loadCommentSubmitFragment(fragmentManagerTemp, orderdetailcommentjson);
            }
        }
    }


    private void loadCommentSubmitFragment(final FragmentManager fragmentManager, String jsonContent) {
        // Builds the module URL for the comment modal page, with the navigation bar and default
        // loading hidden and the encoded comment info attached, and adds it as a fragment.
        Map<String, String> params = new HashMap<>();
        params.put("CRNModuleName", "hotelrn");
        params.put("initialPage", "CommentModalPage");
        params.put("isHideNavBar", "YES");
        params.put("hideDefaultLoading", "YES");
        params.put("OrderDetailCommentInfo", jsonContent);
        String crnUrl = HotelRNHostUtil.Companion.getUrl("/rn_hotelCommentSubmit/main.js?CRNType=1", params);
        mCRNBaseFragment = new CRNBaseFragment();
        try {
            Bundle bundle = new Bundle();
            bundle.putString("CRNURLKey", crnUrl);
            mCRNBaseFragment.setArguments(bundle);
        } catch (Exception ignored) {
        }

        try {
            CtripFragmentExchangeController.addFragment(fragmentManager, mCRNBaseFragment, "");
        } catch (Exception ignored) {
            // If adding the fragment fails, the field is cleared, so isManagerReady reports false
            // and removeRNFragment does nothing.
            mCRNBaseFragment = null;
        }
    }


    private void removeRNFragment(@Nullable FragmentManager fragmentManager) {
        // Nothing is removed unless the fragment exists and is added and a manager was supplied.
        if (!isManagerReady() || fragmentManager == null) {
            return;
        }
        try {
            if (mCRNBaseFragment != null) {
                CtripFragmentExchangeController.removeFragment(fragmentManager, mCRNBaseFragment);
            }
        } catch (Exception ignored) {
        } finally {
            // The finally block clears the field even when removal throws, so a second hide event
            // finds nothing to remove.
            mCRNBaseFragment = null;
        }
    }

    private boolean isManagerReady() {
        // True only while the stored fragment is attached to a manager.
        return mCRNBaseFragment != null && mCRNBaseFragment.isAdded();
    }


    private void bindCommentFloatShowOrCloseEvent(final Activity activity, final FragmentManager fragmentManager, final String orderId) {
        // Registers two one-shot handlers under the same owner id. The hide handler runs on the UI
        // thread: it saves the "never show" key for the order when flag is 1, and removes the
        // fragment in every case, including a missing flag.
        CtripEventCenter.getInstance().register(
                "EVENT_HOTEL_COMMENTMODAL_SHOULD_EVENT_ID",
                "EVENT_HOTEL_ORDERDETAIL_COMMENTMODAL_SHOULD_HIDE",
                new CtripEventCenter.OnInvokeResponseCallback() {
                    @Override
                    public void invokeResponseCallback(String action, final org.json.JSONObject jsonObject) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null payload leaves the modal in place and the hide handler
                                // registered.
                                if (jsonObject != null) {
                                    try {
                                        int flag = jsonObject.getInt("flag");
                                        if (flag == 1) {
                                            HotelInquireUtils.saveNeverShowKey(true, orderId);
                                        }
                                        removeRNFragment(fragmentManager);
                                    } catch (JSONException e) {
                                        removeRNFragment(fragmentManager);
                                    }
                                    // Only the hide registration is removed here; the show
                                    // registration is removed by its own handler.
                                    CtripEventCenter.getInstance().unregister("EVENT_HOTEL_COMMENTMODAL_SHOULD_EVENT_ID", "EVENT_HOTEL_ORDERDETAIL_COMMENTMODAL_SHOULD_HIDE");
                                }
                            }
                        });
                    }
                }
        );

        CtripEventCenter.getInstance().register(
                "EVENT_HOTEL_COMMENTMODAL_SHOULD_EVENT_ID",
                "EVENT_HOTEL_ORDERDETAIL_COMMENTMODAL_SHOULD_SHOW",
                new CtripEventCenter.OnInvokeResponseCallback() {
                    @Override
                    public void invokeResponseCallback(String action, org.json.JSONObject jsonObject) {
                        // Records that the modal was shown for this order today, which
                        // HotelInquireUtils can use to limit how often it appears, and then
                        // removes only the show registration.
                        HotelInquireUtils.saveOneADayShowKey(true, orderId);
                        CtripEventCenter.getInstance().unregister("EVENT_HOTEL_COMMENTMODAL_SHOULD_EVENT_ID", "EVENT_HOTEL_ORDERDETAIL_COMMENTMODAL_SHOULD_SHOW");

                    }
                }
        );
    }

}
