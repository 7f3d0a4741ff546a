/*
 * Connects React Native pages to native hotel features. Each method marked with CRNPluginMethod
 * answers one or more RN function names. It reads its arguments from the ReadableMap, then mostly
 * calls a Bus route, sends a local broadcast with action "ctrip.rn.action.EVENT", posts a message
 * to the event center, or opens a native screen, and answers through the RN Callback where it
 * does. Every method first asks ASMUtils.getInterface for a handler under its own key and index;
 * if one exists, it passes its arguments there and skips its own body. Instance fields carry state
 * across calls: async listeners, share text, the first-lottery flag and the RN comment fragment.
 */
package ctrip.android.hotel.dispatch.plugin;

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
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;
import ctrip.android.hotel.framework.storage.cachebean.comment.HotelCommentsSubmitCacheBean;
import ctrip.android.hotel.common.comment.sender.HotelCommentsSubmitSender;
import ctrip.android.hotel.dispatch.broadcast.HotelCommentLuckDrawStatusReceiver;
import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil;
import ctrip.android.hotel.sender.BusinessHotelV2;
import ctrip.android.hotel.storage.database.HotelDBUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.HotListPageRequestModel;
import ctrip.android.hotel.viewmodel.HotelCommentImageUploadDataModel;
import ctrip.android.hotel.framework.model.comment.CommentSubmitViewModel;
import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.android.reactnative.CRNBaseFragment;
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
import ctrip.foundation.util.EncryptUtil;
import ctrip.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

import org.json.JSONException;

/**
 * Plugin object that the RN bridge routes to by the name from getPluginName and by each method's
 * CRNPluginMethod strings. Its fields are per-instance state. Calls that share one plugin object
 * therefore share asyncCallResultListener, the share fields, isFristLottery and mCRNBaseFragment.
 */
public class CRNHotelPlugin implements CRNPlugin {

    /**
     * Keys read from param.param by buildHotHotelListParameter to fill the hot-list request model.
     */
    private static final String RN_Hot_List_Parameter_Url = "listUrl";
    private static final String RN_Hot_List_Parameter_Title = "listTitle";
    private static final String RN_Hot_List_Parameter_SubTitle = "listSubTitle";
    private static final String RN_Hot_List_Parameter_Hotel_IDs = "hotelIDs";
    private static final String RN_Hot_List_Parameter_City_ID = "cityId";

    @Override
    public String getPluginName() {
        // When ASMUtils.getInterface returns a handler for this class key and index 1, the name
        // comes from that handler and the literal below is not reached. Every method in this class
        // opens with the same check under its own index, passing its arguments packed into an
        // Object array and returning the handler's result if it has one.
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 1) != null)
            return (String) ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 1).accessFunc(1, new Object[0], this);

        // Default plugin name used when no handler takes over the call.
        return "Hotel";
    }

    /**
     * Holds the listener most recently built by sendPBService, gotoFlagShipLogin, uploadPic,
     * uploadPicSvc, uploadVideo or registerLuckDrawStatusReceiver; each of these overwrites it.
     * All of them except sendPBService also put their listener into the Session under a key of its
     * own.
     */
    private BusObject.AsyncCallResultListener asyncCallResultListener;

    @CRNPluginMethod("goToHotel")
    public void goToHotel(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 2) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 2).accessFunc(2, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // These reads sit outside the try block below, so an exception from a missing "hotel" map
        // or a missing "id" or "htype" key is not caught by this method.
        ReadableMap hotelMap = param.getMap("hotel");
        int hid = hotelMap.getInt("id");
        int htype = hotelMap.getInt("htype");

        try {
            // The detail route gets a fastjson object with the hotel id, the data type and
            // check-in and check-out values from DateUtil.
            com.alibaba.fastjson.JSONObject hODJ = new com.alibaba.fastjson.JSONObject();
            hODJ.put("hotel_id", hid);
            hODJ.put("hotel_data_type", htype);
            // 设置入离日期
            hODJ.put("check_in",  DateUtil.getCurrentDate());
            hODJ.put("check_out", DateUtil.getNextDate());

            // The route's return value is ignored and the RN callback is never invoked by this
            // method.
            Bus.callData(activity, "hotel/detail_action", hODJ);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @CRNPluginMethod("saveImage")
    public void saveImage(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 3) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 3).accessFunc(3, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Only the activity reaches the route; param and callback are not read, so RN receives no
        // answer from here.
        Bus.callData(activity, "hotel_order/saveImage");
    }

    // mock request
    @CRNPluginMethod("mockRequest")
    public void mockRequest(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 4) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 4).accessFunc(4, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Without a param map or a callback there is nothing to answer, so the method returns; an
        // empty or null serviceCode also returns silently.
        if (param == null || callback == null) return;

        String serviceCode = param.getString("serviceCode");
        if (StringUtil.emptyOrNull(serviceCode)) return;

        // The request bean carries only the service code. execCommand returns its result directly,
        // so this method waits for it on the calling thread before answering.
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        CtripBusinessBean business = new CtripBusinessBean();
        business.setRealServiceCode(serviceCode);
        entity.setRequestBean(business);

        // The response bean takes a JSON round trip: fastjson writes it to a string and parses it
        // back into a JSONObject, and ReactNativeJson then turns that into a WritableNativeMap
        // that the callback can carry.
        String responseString = JSON.toJSONString(BusinessHotelV2.getInstance().execCommand(entity).getResponseBean());
        JSONObject responseJson = JSON.parseObject(responseString);
        WritableNativeMap data = ReactNativeJson.convertJsonToMap(responseJson);

        callback.invoke(data);
    }

    /**
     * 进入图片大图模式
     * @param param
     * @param callback
     */
    @CRNPluginMethod("goToImgDetail")
    public void goToImgDetail(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 5) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 5).accessFunc(5, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // A null param opens nothing. Any exception while reading, such as a missing "imgList" or
        // an entry that is not a map, is caught below and only printed.
        if (param == null) return;
        try {
            ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
            int curPos = param.getInt("index");
            // The cast to ReadableNativeArray gives access to toArrayList, which turns the RN
            // array into plain Java values with each RN map as a HashMap; the loop casts entries
            // on that basis.
            ReadableNativeArray imgListResArr = (ReadableNativeArray) param.getArray("imgList");
            ArrayList<Object> imgList = imgListResArr.toArrayList();
            int imgListSize = imgList.size();
            for (int i=0 ; i<imgListSize ; i++){
                // Null entries are skipped, while curPos is passed to the gallery unchanged.
                HashMap imgListRes = (HashMap)imgList.get(i);
                if(imgListRes != null){
                    ImageItem imageItem = new ImageItem();
                    // Missing "biu" or "siu" values become empty strings instead of null.
                    String largeUrl = imgListRes.get("biu") == null ? "" : imgListRes.get("biu").toString();
                    imageItem.largeUrl = largeUrl;
                    String smallUrl = imgListRes.get("siu") == null ? "" : imgListRes.get("siu").toString();
                    imageItem.smallUrl = smallUrl;

                    // Only the "date" field of "imginfo" is used, as the item's description;
                    // without it the description keeps the ImageItem default.
                    if(imgListRes.containsKey("imginfo")){//有图片时间信息
                        String imgDate = "";
                        HashMap imgInfo = (HashMap) imgListRes.get("imginfo");
                        if(imgInfo != null){
                            imgDate = imgInfo.get("date") == null ? "" : imgInfo.get("date").toString();
                            imageItem.description = imgDate;
                        }
                    }
                    imageItems.add(imageItem);
                }
            }

            // Opens the large-image gallery with the item at curPos selected.
            Gallery.showLargeImages(activity, imageItems, curPos);

        } catch (Exception JSONException) {
            JSONException.printStackTrace();
        }
    }

    /**
     * 显示优惠券
     * @param param
     * @param callback
     */
    @CRNPluginMethod("showTonightSheet")
    public void showTonightSheet(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 6) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 6).accessFunc(6, new Object[]{activity, event, param, callback}, this);
            return;
        }


        // The route answers later through the listener, and param is never read. A bare new
        // Object() is the only extra argument passed.
        Bus.asyncCallData(activity, "hotel/receipt_coupon_action", new BusObject.AsyncCallResultListener() {
            @Override
            public void asyncCallResult(String key, Object... args) {
                // Inner listeners carry their own ASMUtils key and index and use the same handoff
                // check as the outer methods.
                if (ASMUtils.getInterface("59e781722ae443516e92a5d9d8bc5e8a", 1) != null) {
                    ASMUtils.getInterface("59e781722ae443516e92a5d9d8bc5e8a", 1).accessFunc(1, new Object[]{key, args}, this);
                    return;
                }

                // The key is mapped to "yes" or "no" for RN, so any key other than "yes" reads as
                // no; key must not be null here, since equals is called on it.
                if (key.equals("yes")) {
                    callback.invoke("yes");
                } else {
                    callback.invoke("no");
                }
            }
        }, new Object());
    }

    /**
     * 修改入离日期
     * @param param
     * @param callback
     */
    @CRNPluginMethod("handleCheckDate")
    public void handleCheckDate(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 7) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 7).accessFunc(7, new Object[]{activity, event, param, callback}, this);
            return;
        }

        try {
            // The route returns the detail page parameters as a value. Only a fastjson JSONObject
            // is converted and sent. A null or any other type returns without invoking the
            // callback, while an exception answers with an empty string.
            Object date = Bus.callData(activity, "hotel/get_hotel_detail_parmas_to_rn", new Object());
            if (date == null) return;

            if (date instanceof JSONObject) {
                WritableNativeMap data = ReactNativeJson.convertJsonToMap((JSONObject)date);
                callback.invoke(data);
            }

        } catch (Exception e) {
            e.printStackTrace();
            callback.invoke("");
        }
    }

    /**
     * 判断跳转到ihotel or drn chat
     * @param param
     * @param callback
     */
    @CRNPluginMethod("goToChat")
    public void goToChat(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 8) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 8).accessFunc(8, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // The whole RN param map is converted to org.json and sent to the chat route.
        Bus.callData(activity, "hotel_order/hotel_red_jump_chat",ReactNativeJson.convertMapToJson(param));
        // After the route call, the application's current activity is finished; it comes from the
        // application singleton, not from the activity argument.
        Activity curActivity = CtripBaseApplication.getInstance().getCurrentActivity();
        curActivity.finish();
    }

    /**
     * 显示图片浏览器
     * @param param
     * @param callback
     */
    @CRNPluginMethod("showBigImg")
    public void showBigImg(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 9) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 9).accessFunc(9, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Expects param.param.bigImageList to be an array of URL strings and param.param.index to
        // be the selected position; each string becomes an ImageItem with only largeUrl set.
        ReadableArray jsonArray = param.getMap("param").getArray("bigImageList");
        int selectedPosition = param.getMap("param").getInt("index");
        ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();

        for (int index = 0; index < jsonArray.size(); index++) {
            String urlSrting = jsonArray.getString(index);
            ImageItem imageItem = new ImageItem();
            imageItem.largeUrl = urlSrting;
            imageItems.add(imageItem);
        }

        Gallery.showLargeImages(activity, imageItems, selectedPosition);
    }

    /**
     * 返回按钮点击事件
     * @param param
     * @param callback
     */
    @CRNPluginMethod("backClicked")
    public void backClicked(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 10) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 10).accessFunc(10, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Finishes the calling activity directly; no callback is sent.
        activity.finish();
    }


    /**
     * 互动通道
     * @param param
     * @param callback
     */
    @CRNPluginMethod(functions = { "nativeservice", "pbservice" })
    public void sendPBService(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 11) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 11).accessFunc(11, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // 1.交互类型：表示具体的接口（比如为getShowListData="call",该属性值根据RN不同的接口来决定）；
        // 2.serviceCode：servicode（比如为getShowListData="unnamed.getList",该属性值根据RN不同的接口来决定）；
        // 3.parameters：请求参数；
        String requestName = param.getString("requestName");
        String serviceCode = param.getString("serviceCode");
        // params is converted to org.json so the route can send it; requestName and serviceCode
        // pass through unchanged.
        org.json.JSONObject jsonParameter = ReactNativeJson.convertMapToJson(param.getMap("params"));

        // The listener is stored in the shared field and then passed as the last argument of the
        // route call below, which answers later through it.
        asyncCallResultListener  = new BusObject.AsyncCallResultListener() {
            @Override
            public void asyncCallResult(String sourceKey, Object... objects) {
                if (ASMUtils.getInterface("7753d556c4039401f0045e259c0c1542", 1) != null) {
                    ASMUtils.getInterface("7753d556c4039401f0045e259c0c1542", 1).accessFunc(1, new Object[]{sourceKey, objects}, this);
                    return;
                }

                try{
                    // A source key of "1" means success, with objects[0] holding the response JSON
                    // text, which is parsed with org.json and converted for RN. Any other key
                    // answers an empty string. If parsing fails or the payload is not a string,
                    // the exception is printed and RN receives nothing.
                    if ("1".equals(sourceKey)) {
                        WritableNativeMap data = ReactNativeJson.convertJsonToMap(new org.json.JSONObject((String) objects[0]));
                        callback.invoke(data);
                    } else {
                        callback.invoke("");
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        // Bus.callData is used here rather than asyncCallData; the answer still comes back through
        // the listener passed last.
        Bus.callData(activity, "hotel/send_pbservice",requestName, serviceCode, jsonParameter, asyncCallResultListener);

    }


    /**
     * 改签判断跳转到ihotel or drn chat
     * @param param
     * @param callback
     */
    @CRNPluginMethod("backChatForChange")
    public void backChatForChange(Activity activity, String event, ReadableMap data, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 12) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 12).accessFunc(12, new Object[]{activity, event, data, callback}, this);
            return;
        }

        try{
            // Every read and call sits in one try block. An exception in any of these reads is
            // caught and printed, which also skips finishing the activity and calling the chat
            // route.
            ReadableMap param = data.getMap("param");
            String orderID = param.getString("orderID");
            String chatTitle = param.getString("chatTitle");
            String hotelExtend = param.getString("hotelExtend");
            String orderTitle = param.getString("orderTitle");
            String orderDesc = param.getString("orderDesc");

            org.json.JSONObject response=ReactNativeJson.convertMapToJson(param.getMap("response"));
            // Here the current activity is finished before the chat route runs, the reverse of
            // goToChat's order.
            Activity curActivity = CtripBaseApplication.getInstance().getCurrentActivity();
            curActivity.finish();

            // Argument order differs from the read order: orderID, chatTitle, orderTitle,
            // orderDesc, then hotelExtend and the converted response.
            Bus.callData(activity, "hotel_order/net_star_gochat_for_change", orderID, chatTitle, orderTitle, orderDesc, hotelExtend, response);
        } catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * rn 获取 sheet 的数据
     * @param param
     * @param callback
     */
    @CRNPluginMethod("getSheetData")
    public void getSheetData(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 13) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 13).accessFunc(13, new Object[]{activity, event, param, callback}, this);
            return;
        }

        try {
            // Same pattern as handleCheckDate. A fastjson JSONObject from the route is converted
            // and returned. Other results return silently, and an exception answers with an empty
            // string.
            Object date = Bus.callData(activity, "hotel/get_hotel_order_detail_common_operation", new Object());
            // instanceof is already false for null, so the null test adds no extra case.
            if ((date == null) || !(date instanceof JSONObject)) return;
            WritableNativeMap data = ReactNativeJson.convertJsonToMap((JSONObject)date);
            callback.invoke(data);
        } catch (Exception e) {
            e.printStackTrace();
            callback.invoke("");

        }
    }


    /**
     * 开始轮询空气质量数据
     * @param activity
     * @param event
     * @param param
     * @param callback
     */
    @CRNPluginMethod("loopgetAirData")
    public void loopgetAirData(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 14) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 14).accessFunc(14, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // The RN callback itself is handed to the route, which decides when and whether to answer;
        // param is not read.
        Bus.callData(activity, "hotel_order/loop_air_data", callback);
    }

    /**
     * 切换净化器状态
     * @param activity
     * @param event
     * @param param
     * @param callback
     */
    @CRNPluginMethod("switchAirClean")
    public void switchAirClean(Activity activity, String event, ReadableMap param, Callback callback){
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 15) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 15).accessFunc(15, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Reads param.param.on as a boolean and passes it after the callback; a missing "param"
        // map throws before the route is reached.
        Bus.callData(activity, "hotel_order/switch_air_quality", callback, param.getMap("param").getBoolean("on"));
    }

    /**
     * 释放空气净化器
     * @param activity
     * @param event
     * @param param
     * @param callback
     */
    @CRNPluginMethod("releaseAirPurifier")
    public void releaseAirPurifier(Activity activity, String event, ReadableMap param, Callback callback){
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 16) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 16).accessFunc(16, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Fire and forget: neither param nor callback is used.
        Bus.callData(activity, "hotel_order/release_air_purifier");
    }


    /**
     * 获取空气质量信息
     * @param activity
     * @param event
     * @param param
     * @param callback
     */
    @CRNPluginMethod("getAirQuality")
    public void getAirQuality(Activity activity, String event, ReadableMap param, Callback callback){
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 17) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 17).accessFunc(17, new Object[]{activity, event, param, callback}, this);
            return;
        }
        // As with loopgetAirData, the callback is handed to the route, which answers RN itself.
        Bus.callData(activity, "hotel_order/request_air_quality", callback);
    }





    /**
     * sheet 选项点击回调
     * @param activity
     * @param event
     * @param param
     * @param callback
     */
    @CRNPluginMethod("selectSheetClick")
    public void selectSheetClick(Activity activity, String event, ReadableMap param, Callback callback){
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 18) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 18).accessFunc(18, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Reads param.param.item and sends its actionCode and displayName strings to the order
        // detail click route; no answer goes back to RN.
        ReadableMap map = param.getMap("param");
        ReadableMap dic = map.getMap("item");

        String actionCode = dic.getString("actionCode");
        String displayName = dic.getString("displayName");

        Bus.callData(activity, "hotel_order/hotel_order_detail_click_callback", actionCode, displayName);
    }

    @CRNPluginMethod("buildHeader")
    public void buildHeader(Activity activity, String event, ReadableMap param, Callback callback) {

        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 19) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 19).accessFunc(19, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // ServiceCode is optional. Without param, param.param or its "ServiceCode" key, the header
        // carries an empty string.
        String serviceCode = "";
        if (null != param && param.hasKey("param")) {
            ReadableMap paramMap = param.getMap("param");
            if(paramMap != null && paramMap.hasKey("ServiceCode")){
                serviceCode = paramMap.getString("ServiceCode");
            }
        }

        // Builds a request header from app info. MessageNumber is the current time in milliseconds
        // as a decimal string; for example, a call at 123456 ms since the epoch gives "123456".
        JSONObject head = new JSONObject();
        head.put("ClientVersion", AppInfoConfig.getAppInnerVersionCode());
        head.put("ServiceCode", serviceCode);
        head.put("MessageNumber", String.valueOf(System.currentTimeMillis()));
        head.put("ClientId", AppInfoConfig.getClientId());

        WritableNativeMap data = ReactNativeJson.convertJsonToMap(head);
        callback.invoke(data);
    }

    @CRNPluginMethod(functions = "getOrderDetailData")
    public void getOrderDetailData(Activity activity, String event, ReadableMap param, Callback callback) {

        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 20) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 20).accessFunc(20, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Logs the call, then passes the raw ReadableMap and the callback to the route, which
        // answers RN.
        Log.d("CRNHotelPlugin", "getOrderDetailData");

        Bus.callData(activity, "hotel_order/getOrderDetailData", param, callback);
    }

    /**
     * RN calls this handler as "getOrderDetailJson"; the Java method name differs from the
     * function name.
     */
    @CRNPluginMethod(functions = "getOrderDetailJson")
    public void getOrderDetailResponse(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 21) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 21).accessFunc(21, new Object[]{activity, event, param, callback}, this);
            return;
        }

        Log.d("CRNHotelPlugin", "getOrderDetailResponse");
        Bus.callData(activity, "hotel_order/get_hotel_order_detail_response", param, callback);
    }

    @CRNPluginMethod(functions = "getConfigJson")
    public void getConfigJson(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 22) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 22).accessFunc(22, new Object[]{activity, event, param, callback}, this);
            return;
        }

        Log.d("CRNHotelPlugin", "getConfigJson");

        // The conversion runs outside the try block. configid is then read from the org.json
        // object and turned into an int by StringUtil.toInt for the database lookup. A missing key
        // throws inside the try, and the empty catch leaves RN without an answer.
        org.json.JSONObject paramJson=ReactNativeJson.convertMapToJson(param);
        String jsonInfo = "";
        try {
            jsonInfo = HotelDBUtils.getRemarkSpecialOfferByID(StringUtil.toInt(paramJson.getString("configid")));
            WritableMap configs;
            // Text that is empty, null or starts with neither "{" nor "[" goes back wrapped as
            // {value: text}. For example, "abc" gives {value:"abc"}, "[1,2]" gives the array
            // [1,2], and "{\"a\":1}" gives {a:1}.
            if(StringUtil.emptyOrNull(jsonInfo) || !(jsonInfo.startsWith("{") || jsonInfo.startsWith("["))){
                configs = new WritableNativeMap();
                configs.putString("value", jsonInfo);
            }else{
                //注意，这里最后要转换为JSONObject或JSONArray，才不会转换失败"SON does not start with a"
                if (jsonInfo.startsWith("[")) {
                    // Returns right after answering with the array, so the map path below does not
                    // invoke the callback a second time.
                    callback.invoke(ReactNativeJson.convertJsonToArray(JSON.parseArray(jsonInfo)));
                    return;
                }
                JSONObject configJSON = JSON.parseObject(jsonInfo);
                configs = ReactNativeJson.convertJsonToMap(configJSON);
            }
            callback.invoke(configs);
        }catch (Exception e){

        }
    }

    @CRNPluginMethod("checkRoomListClick")
    public void checkRoomListClick(Activity activity, String event, ReadableMap param, Callback callback){
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 23) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 23).accessFunc(23, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Hands the raw param and the callback to the detail route, which answers RN itself.
        Bus.callData(activity, "hotel_detail/anchor_to_detail_rooms", param,callback);
    }

    @CRNPluginMethod("goToChatClick")
    public void goToChatClick(Activity activity, String event, ReadableMap param, Callback callback){
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 24) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 24).accessFunc(24, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Raw param and callback are forwarded unchanged to the order route.
        Bus.callData(activity, "hotel_order/goToChatClick",param,callback);
    }

    @CRNPluginMethod("goFoodSectionClick")
    public void goFoodSectionClick(Activity activity, String event, ReadableMap param, Callback callback){
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 25) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 25).accessFunc(25, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Same forwarding as checkRoomListClick, with a different detail route.
        Bus.callData(activity, "hotel_detail/anchor_to_detail_food",param,callback);
    }

    @CRNPluginMethod("commentAppendClick")
    public void commentAppendClick(Activity activity, String event, ReadableMap param, Callback callback){
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 26) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 26).accessFunc(26, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Only the inner param map is converted and sent. The target is the application's current
        // activity rather than the calling one.
        org.json.JSONObject jsonParam = ReactNativeJson.convertMapToJson(param.getMap("param"));
        Activity curActivity = CtripBaseApplication.getInstance().getCurrentActivity();
        Bus.callData(curActivity, "hotel_order/comment/append_comment_from_rn", jsonParam);
    }

    @CRNPluginMethod("showLoading")
    public void showLoading(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 27) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 27).accessFunc(27, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // The loading route targets the current activity, which is whatever screen is on top and
        // need not be the caller.
        Activity curActivity = CtripBaseApplication.getInstance().getCurrentActivity();
        Bus.callData(curActivity, "hotel_order/show_loading_from_rn");
    }

    @CRNPluginMethod("hideLoading")
    public void hideLoading(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 28) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 28).accessFunc(28, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Uses the current activity just like showLoading, so a show and a hide reach the same
        // screen only while it stays on top.
        Activity curActivity = CtripBaseApplication.getInstance().getCurrentActivity();
        Bus.callData(curActivity, "hotel_order/hide_loading_from_rn");
    }

    /**
     * One handler serves all these names; the event name in the broadcast tells receivers which
     * action was tapped.
     */
    @CRNPluginMethod(
            functions = {
                    "roomInfoClick",
                    "pullDownToRefreshData",
                    "backBarButtonAction",
                    "clickAccount",
                    "applyCashBack",
                    "clickPriceDetail",
                    "goPayForORGuarantee",
                    "reSubmitOrder",
                    "askothers",
                    "confirmClick",
                    "urgeConfirmOperation",
                    "detailAction",
                    "jifenClick",  /* 酒店积分*/
                    "modifyOrderOptional",  /*改签*/
                    "hotelOrderHurry",  /*催单*/
                    "switchToNative", /*RN 跳转至native 订单详情*/
                    "navToHotel",   /* 导航 */
                    "showHotelTip", /* 酒店小贴示 */
                    "uploadClick",
                    "giftPacksClicked"
            }
    )
    public void clickCallback(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 29) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 29).accessFunc(29, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Sent through LocalBroadcastManager, so only receivers registered in this app process for
        // "ctrip.rn.action.EVENT" get it. The extras are the event name and the whole param as a
        // fastjson object; no callback is invoked.
        Intent eventIntent = new Intent("ctrip.rn.action.EVENT");
        eventIntent.putExtra("event", event);
        eventIntent.putExtra("param", ReactNativeJson.convertMapToFastJson(param));
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(CtripBaseApplication.getInstance());
        broadcastManager.sendBroadcast(eventIntent);
    }

    @CRNPluginMethod("continuePaymentClick")
    public void continuePaymentClick(Activity activity, String event, ReadableMap param, Callback callback){
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 30) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 30).accessFunc(30, new Object[]{activity, event, param, callback}, this);
            return;
        }

        Intent eventIntent = new Intent("ctrip.rn.action.EVENT");
        eventIntent.putExtra("event", event);
        // type defaults to 0 when param or param.param is missing. It goes out both inside the
        // full param extra and as its own int extra "type".
        int type = 0;
        if (param != null && param.getMap("param") != null) {
            type = param.getMap("param").getInt("type");
        }
        eventIntent.putExtra("param", ReactNativeJson.convertMapToFastJson(param));
        eventIntent.putExtra("type", type);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(CtripBaseApplication.getInstance());
        broadcastManager.sendBroadcast(eventIntent);
    }

    @CRNPluginMethod("clickInsReturn")
    public void clickInsReturn(Activity activity, String event, ReadableMap param, Callback callback){
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 31) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 31).accessFunc(31, new Object[]{activity, event, param, callback}, this);
            return;
        }

        Intent eventIntent = new Intent("ctrip.rn.action.EVENT");
        eventIntent.putExtra("event", event);
        // param.param is required, while each field under insuranceReturnInfo is optional and
        // falls back to "" or 0. For example, {detailID: 5} alone gives title "", desc "", status
        // 0, detailID 5 and insurancesType 0.
        ReadableMap p = param.getMap("param");
        String title = "";
        String desc = "";
        int status = 0;
        if (p.hasKey("insuranceReturnInfo")) {
            title = p.getMap("insuranceReturnInfo").hasKey("title") ? p.getMap("insuranceReturnInfo").getString("title") : "";
            desc  = p.getMap("insuranceReturnInfo").hasKey("desc") ? p.getMap("insuranceReturnInfo").getString("desc") : "";
            status = p.getMap("insuranceReturnInfo").hasKey("status") ? p.getMap("insuranceReturnInfo").getInt("status") : 0;
        }
        int detailID = p.hasKey("detailID") ? p.getInt("detailID") : 0;
        int type = p.hasKey("insurancesType") ? p.getInt("insurancesType") : 0;
        eventIntent.putExtra("title", title);
        eventIntent.putExtra("desc", desc);
        eventIntent.putExtra("status", status);
        eventIntent.putExtra("detailID", detailID);
        eventIntent.putExtra("insurancesType", type);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(CtripBaseApplication.getInstance());
        broadcastManager.sendBroadcast(eventIntent);
    }

    // 统一带参数的push action 方法， 用以动态扩展rn对应的native行为。
    @CRNPluginMethod(functions = {"rnDetailAction"})
    public void clickCallbackWithParam(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 32) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 32).accessFunc(32, new Object[]{activity, event, param, callback}, this);
            return;
        }


        // param为ReadableMap类
        // 1. 远端rn注册的事件名字，在此处派发出去，native 实现响应就可以了
        // 2. actionName， param.getMap("param").getString("rnAction") 指代RN action 的名字

        Intent eventIntent = new Intent("ctrip.rn.action.EVENT");
        eventIntent.putExtra("event", event);

        // rnAction is read from param.param and goes out both inside the full param extra and as
        // the separate "action" extra. A missing param map throws before anything is broadcast.
        String rnAction = param.getMap("param").getString("rnAction");

        eventIntent.putExtra("param", ReactNativeJson.convertMapToFastJson(param));
        eventIntent.putExtra("action", rnAction);

        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(CtripBaseApplication.getInstance());
        broadcastManager.sendBroadcast(eventIntent);
    }

    @CRNPluginMethod("nearByBtnGoToMap")
    public void handlePOIClick(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 33) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 33).accessFunc(33, new Object[]{activity, event, param, callback}, this);
            return;
        }

        Intent eventIntent = new Intent("ctrip.rn.action.EVENT");
        eventIntent.putExtra("event", event);

        // Only the int param.param.type is broadcast; the rest of param is not included.
        int type = param.getMap("param").getInt("type");

        eventIntent.putExtra("type", type);

        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(CtripBaseApplication.getInstance());
        broadcastManager.sendBroadcast(eventIntent);
    }

    @CRNPluginMethod("goToSignRoomInfoView")
    public void handleSignRoomInfoClick(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 34) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 34).accessFunc(34, new Object[]{activity, event, param, callback}, this);
            return;
        }

        Intent eventIntent = new Intent("ctrip.rn.action.EVENT");
        eventIntent.putExtra("event", event);

        // Here "param" itself is an int, not a map. It is sent under the same "param" extra name
        // that other broadcasts use for a JSON object, so receivers tell the two apart by event
        // name.
        int originalId = param.getInt("param");
        eventIntent.putExtra("param", originalId);

        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(CtripBaseApplication.getInstance());
        broadcastManager.sendBroadcast(eventIntent);
    }

    @CRNPluginMethod("*")
    public void allElseEntry(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 35) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 35).accessFunc(35, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Logs the event name and answers with an empty string so the caller still receives a
        // reply; callback must not be null.
        Log.d("CRNHotelPlugin", "default handle for:" + event);
        callback.invoke("");
    }

    @CRNPluginMethod("showRoomDialogClick")
    public void showRoomDialogClick(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 36) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 36).accessFunc(36, new Object[]{activity, event, param, callback}, this);
            return;
        }

        ReadableMap roomParams = param.getMap("param");
        // hotelBusMoudle sits at the top level of param, not under "param", and defaults to "".
        // roomID and hotelId are read as required ints.
        String hotelBusMoudle = param.hasKey("hotelBusMoudle")?param.getString("hotelBusMoudle"):"";

        int roomID = roomParams.getInt("roomID");
        int hotelId = roomParams.getInt("hotelId");
        String roomName = roomParams.getString("roomName");
        // An empty or null roomName is sent as "". Note the route's argument order: hotelId,
        // roomID, roomName, hotelBusMoudle.
        if (StringUtil.emptyOrNull(roomName)) roomName = "";

        Bus.callData(activity, "hotel_detail/show_room_dailog", hotelId, roomID, roomName, hotelBusMoudle);
    }

    @CRNPluginMethod("getRemarkSpecialOfferJsonByID")
    public void getRemarkSpecialOfferJsonByID(Activity activity, String event, ReadableMap param, Callback callback){
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 37) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 37).accessFunc(37, new Object[]{activity, event, param, callback}, this);
            return;
        }

        ReadableMap map = param.getMap("param");
        // itemID is passed as a string. The route's return is cast to String, so a return of
        // another type throws ClassCastException, and null is forwarded to RN as is.
        String ID = map.getString("itemID");
        Activity curActivity = CtripBaseApplication.getInstance().getCurrentActivity();
        String jsonStr = (String) Bus.callData(curActivity, "hotel/getRemarkSpecialOfferJsonByID",ID);
        callback.invoke(jsonStr);
    }

    //getRNConfig
    @CRNPluginMethod("getRNConfig")
    public void getRNConfig(Activity activity, String event, ReadableMap param, Callback callback){
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 38) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 38).accessFunc(38, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Unlike getRemarkSpecialOfferJsonByID, this uses the calling activity. The string
        // returned for the channel goes back to RN unparsed.
        ReadableMap map = param.getMap("param");
        String channel = map.getString("channel");
        String jsonStr = (String) Bus.callData(activity, "hotel/getRNConfig",channel);
        callback.invoke(jsonStr);
    }

    @CRNPluginMethod("photoBrowser")
    public void photoBrowser(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 39) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 39).accessFunc(39, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // commentDetailList is sent as the ReadableArray's toString text rather than a parsed
        // structure, and imageId is required. source defaults to "" and closePreLoadFlag to false.
        final String commentDetailList = param.getMap("param").getArray("commentDetailList").toString();
        final int imageId = param.getMap("param").getInt("imageId");
        String source = "";
        if (param.getMap("param").hasKey("source")) {
            source = param.getMap("param").getString("source");
        }
        boolean closePreLoadFlag = false;
        if (param.getMap("param").hasKey("closePreLoadFlag")) {
            closePreLoadFlag = param.getMap("param").getBoolean("closePreLoadFlag");
        }
        Bus.callData(activity, "hotel_order/show_photo_brower_rn",commentDetailList,imageId,source,closePreLoadFlag, callback);
    }

    @CRNPluginMethod("cancelOrderWalletDrawback")
    public void cancelOrderWalletDrawback(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 40) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 40).accessFunc(40, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Runs the route against the current activity; param and callback are not read.
        Activity curActivity = CtripBaseApplication.getInstance().getCurrentActivity();
        String jsonStr = (String) Bus.callData(curActivity, "hotel_order/cancelOrderWalletDrawback");
    }


    @CRNPluginMethod("getUserDefaultValueForKey")
    public void getUserDefaultValueForKey(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 41) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 41).accessFunc(41, new Object[]{activity, event, param, callback}, this);
            return;
        }

        ReadableMap map = param.getMap("param");
        // Looks up the string stored for "key" through the route and wraps it as {value: ...}; a
        // null result gives a null value field.
        String key = map.getString("key");
        Activity curActivity = CtripBaseApplication.getInstance().getCurrentActivity();
        String value = (String) Bus.callData(curActivity, "hotel_order/getUserDefaultValueForKey", key);

        WritableMap data = new WritableNativeMap();
        data.putString("value", value);
        callback.invoke(data);
    }

    @CRNPluginMethod("getNativeMaps")
    public void getNativeMaps(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 42) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 42).accessFunc(42, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Each supported MapModel becomes {name, type}, where type is the model's tag. An empty
        // list answers with an empty array.
        List<MapModel> supportMaps = MapNavigationUtil.getInstance(activity).getSupportedMap();
        com.alibaba.fastjson.JSONArray arr = new com.alibaba.fastjson.JSONArray();
        for (MapModel mapModel : supportMaps) {
            com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
            json.put("name", mapModel.getName());
            json.put("type",mapModel.getTag());
            arr.add(json);
        }

        WritableArray data = ReactNativeJson.convertJsonToArray(arr);
        callback.invoke(data);
    }

    @CRNPluginMethod("sendEmail")
    public void sendEmail(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 43) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 43).accessFunc(43, new Object[]{activity, event, param, callback}, this);
            return;
        }

        Intent eventIntent = new Intent("ctrip.rn.action.EVENT");
        eventIntent.putExtra("event", event);
        // param.param is required; email defaults to "" when the key is absent, and no callback is
        // invoked.
        ReadableMap p = param.getMap("param");
        String email = "";
        if (p.hasKey("email")) {
            email = p.getString("email");
        }
        eventIntent.putExtra("email", email);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(CtripBaseApplication.getInstance());
        broadcastManager.sendBroadcast(eventIntent);
    }

    @CRNPluginMethod("bookClick")
    public void bookClick(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 44) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 44).accessFunc(44, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Book clicks go to the detail route with the raw param and the callback.
        Bus.callData(activity, "hotel_detail/book_click",param,callback);
    }

    @CRNPluginMethod("closeClick")
    public void roomDialogCloseClick(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 45) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 45).accessFunc(45, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Posts a tag-only message with a null payload to listeners on this tag; param and
        // callback are unused.
        CtripEventCenter.getInstance().sendMessage("HOTEL_DETAIL_ROOM_DIALOG_CLOSE_MSG_TAG", null);
    }

    @CRNPluginMethod("giftPacksEventClose")
    public void giftPacksCloseClick(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 46) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 46).accessFunc(46, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Same tag-only message as closeClick, under the gift packs tag.
        CtripEventCenter.getInstance().sendMessage("gift_packs_tag", null);
    }

    @CRNPluginMethod("expand")
    public void roomDialogExpandClick(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 47) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 47).accessFunc(47, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Tag-only message again, with null payload, for the expand tag.
        CtripEventCenter.getInstance().sendMessage("HOTEL_DETAIL_ROOM_DIALOG_EXPAND_MSG_TAG", null);
    }

    @CRNPluginMethod("gotoCommentList")
    public void gotoCommentList(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 48) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 48).accessFunc(48, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Tag-only message for the go-to-comments tag; nothing is sent back to RN.
        CtripEventCenter.getInstance().sendMessage("HOTEL_DETAIL_ROOM_DIALOG_GO_TO_COMMENTS_MSG_TAG", null);
    }

    @CRNPluginMethod("showBigImage")
    public void showBigImage(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 49) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 49).accessFunc(49, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // The fastjson form of param is serialized and reparsed with org.json, because sendMessage
        // is given an org.json JSONObject. A parse failure is swallowed and no message goes out.
        com.alibaba.fastjson.JSONObject paramJson = ReactNativeJson.convertMapToFastJson(param);
        try {
            org.json.JSONObject fastParam = new org.json.JSONObject(paramJson.toJSONString());
            CtripEventCenter.getInstance().sendMessage("HOTEL_DETAIL_ROOM_DIALOG_GALLERY_IMAGE_TAG", fastParam);
        } catch (org.json.JSONException e) {

        }
    }

    @CRNPluginMethod(functions = { "commentHotel", "submitComment"})
    public void commentAndSubmit(Activity activity, String event, ReadableMap param, Callback callback){
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 50) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 50).accessFunc(50, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // The Intent only carries extras. It has no action or target and goes to the route
        // together with the event name and the callback.
        Intent intent = new Intent();

        // param.param must hold a "hotelLevel" array; a missing map or array throws before any
        // extras are set.
        ReadableMap map = param.getMap("param");
        // hotelLevel entries 0 to 3 are read as far as the list goes; missing ones are left out.
        // Index 0 is used twice, as ratPoint and as initRate.
        ReadableNativeArray array = (ReadableNativeArray) map.getArray("hotelLevel");
        ArrayList<Object> levelValues = array.toArrayList();

        // Example: hotelLevel [5, 4, 3] yields ratPoint, raAtPoint and servPoint, no faclPoint,
        // and initRate equal to the first value. toArrayList gives RN numbers as Double, so
        // String.valueOf produces text such as "5.0".
        String[] ratingKeys = {"ratPoint", "raAtPoint", "servPoint", "faclPoint"};
        for (int index = 0; index < ratingKeys.length && index < levelValues.size(); index++) {
            intent.putExtra(ratingKeys[index], String.valueOf(levelValues.get(index)));
        }
        if (!levelValues.isEmpty())
            intent.putExtra("initRate", String.valueOf(levelValues.get(0)));
        // A missing labelSelect is sent as null. Only the value "-1" leaves out the pageId extra.
        String labelSelect = map.hasKey("labelSelect") ? map.getString("labelSelect") : null;
        intent.putExtra("purposes", labelSelect);
        // HotelId is read as an int and sent as its decimal string; HotelName and OrderId pass as
        // strings. Each is added only when its key is present.
        if(map.hasKey("HotelName"))
            intent.putExtra("hotelName", map.getString("HotelName"));
        if(map.hasKey("HotelId"))
            intent.putExtra("hotelId", String.valueOf(map.getInt("HotelId")));
        if(map.hasKey("OrderId"))
            intent.putExtra("orderId", map.getString("OrderId"));

        if (!"-1".equals(labelSelect) ) {
            intent.putExtra("pageId", "hotel_orderdetail_commentfloat");
        }

        // The route receives the prepared Intent, the event name and the RN callback, and answers
        // RN.
        Bus.callData(activity, "hotel_order/getOrderCommentParams",intent, event, callback);
    }

    /**
     * 订单详情点击常联系人bar进入常联系人选择
     *
     * @param activity
     * @param event
     * @param param
     * @param callback
     */
    @CRNPluginMethod("startTicketPersonPick")
    public void startTicketPersonPick(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 51) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 51).accessFunc(51, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Logs the action code, then reposts the whole param through the event center as org.json.
        // A conversion failure skips the message silently.
        HotelActionLogUtil.logCode("c_ticketholder_choose");
        com.alibaba.fastjson.JSONObject paramJson = ReactNativeJson.convertMapToFastJson(param);
        try {
            org.json.JSONObject fastParam = new org.json.JSONObject(paramJson.toJSONString());
            CtripEventCenter.getInstance().sendMessage("REQUEST_CODE_TICKET_LINKED_PERSON_PICK", fastParam);
        } catch (org.json.JSONException e) {
        }
    }

    /**
     * 订单详情点击常联系人bar进入常联系人编辑
     *
     * @param activity
     * @param event
     * @param param
     * @param callback
     */
    @CRNPluginMethod("startTicketPersonEdit")
    public void startTicketPersonEdit(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 52) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 52).accessFunc(52, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Same steps as startTicketPersonPick; only the log code and the message tag differ.
        HotelActionLogUtil.logCode("c_ticketholder_edit");
        com.alibaba.fastjson.JSONObject paramJson = ReactNativeJson.convertMapToFastJson(param);
        try {
            org.json.JSONObject fastParam = new org.json.JSONObject(paramJson.toJSONString());
            CtripEventCenter.getInstance().sendMessage("REQUEST_CODE_TICKET_LINKED_PERSON_EDIT", fastParam);
        } catch (org.json.JSONException e) {
        }
    }

    /**
     * 更新 X product 数据
     *
     * @param activity
     * @param event
     * @param param
     * @param callback
     */
    @CRNPluginMethod("pushXProductOptionSelectedResult")
    public void pushXProductOptionSelectedResult(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 53) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 53).accessFunc(53, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Logs the same "c_ticketholder_edit" code as the edit and delete handlers before posting
        // under its own tag.
        HotelActionLogUtil.logCode("c_ticketholder_edit");
        com.alibaba.fastjson.JSONObject paramJson = ReactNativeJson.convertMapToFastJson(param);
        try {
            org.json.JSONObject fastParam = new org.json.JSONObject(paramJson.toJSONString());
            CtripEventCenter.getInstance().sendMessage("HOTEL_DETAIL_ROOM_X_PRODUCT_OPTION_SELECTED_RESULT", fastParam);
        } catch (org.json.JSONException e) {
        }
    }

    /**
     * 订单详情点击常联系人bar进入常联系人删除
     *
     * @param activity
     * @param event
     * @param param
     * @param callback
     */
    @CRNPluginMethod("delTicketPerson")
    public void delTicketPerson(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 54) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 54).accessFunc(54, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Shares its log code with the edit handler; only the message tag differs.
        HotelActionLogUtil.logCode("c_ticketholder_edit");
        com.alibaba.fastjson.JSONObject paramJson = ReactNativeJson.convertMapToFastJson(param);
        try {
            org.json.JSONObject fastParam = new org.json.JSONObject(paramJson.toJSONString());
            CtripEventCenter.getInstance().sendMessage("REQUEST_CODE_TICKET_LINKED_PERSON_DEL", fastParam);
        } catch (org.json.JSONException e) {
        }
    }

    @CRNPluginMethod("gotoHotelListViewController")
    public void gotoHotelPopularRankListPage(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 55) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 55).accessFunc(55, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Nothing is opened when the model cannot be built or when its isInvalid check reports
        // true.
        HotListPageRequestModel parameterModel = buildHotHotelListParameter(param);
        if (parameterModel == null || parameterModel.isInvalid()) return;

        Bus.callData(activity, "hotel_detail/goto_hot_hotel_list_page", parameterModel);
    }

    /**
     * Combines list fields from param.param with the dates and overseas flag of the
     * HotListPageRequestModel stored in the Session under "HotListPageSessionKey". It returns null
     * when that model is absent or any read fails. Being static, its handoff check passes null as
     * the receiver.
     */
    private static HotListPageRequestModel buildHotHotelListParameter(ReadableMap param) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 56) != null)
            return (HotListPageRequestModel) ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 56).accessFunc(56, new Object[]{param}, null);

        Object objectRequestModel = Session.getSessionInstance().getAttribute("HotListPageSessionKey");
        // instanceof also rejects a missing attribute, since it is false for null.
        if (!(objectRequestModel instanceof HotListPageRequestModel)) return null;
        HotListPageRequestModel requestModel = (HotListPageRequestModel)objectRequestModel;

        HotListPageRequestModel hotHotelListParameterModel = new HotListPageRequestModel();
        try {
            ReadableMap line = param.getMap("param");
            // hotelIds stays a single string exactly as RN sent it; cityId must be an int or the
            // catch returns null.
            hotHotelListParameterModel.imageUrl  = line.getString(RN_Hot_List_Parameter_Url);
            hotHotelListParameterModel.mainTitle = line.getString(RN_Hot_List_Parameter_Title);
            hotHotelListParameterModel.subTitle  = line.getString(RN_Hot_List_Parameter_SubTitle);
            hotHotelListParameterModel.hotelIds  = line.getString(RN_Hot_List_Parameter_Hotel_IDs);
            hotHotelListParameterModel.hotelCityId = line.getInt(RN_Hot_List_Parameter_City_ID);

            // Dates and the overseas flag come from the session model, not from RN.
            hotHotelListParameterModel.checkInDate  = requestModel.checkInDate;
            hotHotelListParameterModel.checkOutDate = requestModel.checkOutDate;
            hotHotelListParameterModel.isOverseas   = requestModel.isOverseas;

            return hotHotelListParameterModel;
        } catch (Exception e) {
            return null;
        }
    }


    @CRNPluginMethod("flagshipLogin")
    public void gotoFlagShipLogin(Activity activity, String event, ReadableMap param, Callback callback){

        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 57) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 57).accessFunc(57, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // groupid, groupUrl and signup are read from param.param; a missing map throws before any
        // route is called.
        ReadableMap paramMap = param.getMap("param");
        String groupId = paramMap.getString("groupid");
        String groupUrl = paramMap.getString("groupUrl");
        final int signup = paramMap.getInt("signup");
        // Converts a fastjson JSONObject in params[0] into an RN map. Any other first value, an
        // empty or null array, or a null callback sends nothing.
        asyncCallResultListener = new BusObject.AsyncCallResultListener() {
            @Override
            public void asyncCallResult(String s, Object... params) {

                if (ASMUtils.getInterface("47bc4897b961bb79ab3732ce7c2fb05e", 1) != null) {
                    ASMUtils.getInterface("47bc4897b961bb79ab3732ce7c2fb05e", 1).accessFunc(1, new Object[]{s, params}, this);
                    return;
                }

                if(params != null && params.length > 0){
                    Object resultObj = params[0];
                    if (resultObj instanceof JSONObject) {
                        WritableNativeMap response = ReactNativeJson.convertJsonToMap((JSONObject)resultObj);
                        if (callback != null)
                            callback.invoke(response);
                    }
                }

            }
        };
        // The listener is put into the Session under "flagship_asyncCallResultListener" as well as
        // the shared field, so code that reads that key later can reach this RN callback.
        Session.getSessionInstance().putAttribute("flagship_asyncCallResultListener", asyncCallResultListener);
        // asyncCallData receives the listener, then groupId, the literal "rn", groupUrl and
        // signup, in that order.
        Bus.asyncCallData(activity, "hotel_order/go_flagship_login", asyncCallResultListener, groupId, "rn", groupUrl, signup);

    }

    @CRNPluginMethod("gotoMyCtripWaitingCommentList")
    public void gotoMyCtripWaitingCommentList(Activity activity, String event, ReadableMap param, Callback callback) {

        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 58) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 58).accessFunc(58, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Logs the click code and opens the route with no arguments; no answer goes to RN.
        HotelActionLogUtil.logCode("c_myctrip_waitcommentlist");
        Bus.callData(activity, "myctrip/gotoUncommentsList");
    }

    @CRNPluginMethod("uploadPic")
    public void uploadPic(Activity activity, String event, ReadableMap param, Callback callback) {

        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 59) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 59).accessFunc(59, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // A JSONArray in params[0] is sent back as an RN array and a JSONObject as an RN map;
        // other values are dropped. Only the map branch checks callback for null.
        asyncCallResultListener = new BusObject.AsyncCallResultListener() {
            @Override
            public void asyncCallResult(String s, Object... params) {

                if (ASMUtils.getInterface("a8f9e771a733bf75f50bf83c44aef2c1", 1) != null) {
                    ASMUtils.getInterface("a8f9e771a733bf75f50bf83c44aef2c1", 1).accessFunc(1, new Object[]{s, params}, this);
                    return;
                }

                if(params != null && params.length > 0){
                    Object resultObj = params[0];
                    if (resultObj instanceof JSONArray) {
                        WritableArray response = ReactNativeJson.convertJsonToArray((JSONArray)resultObj);
                        callback.invoke(response);
                    } else if (resultObj instanceof JSONObject) {
                        WritableNativeMap response = ReactNativeJson.convertJsonToMap((JSONObject)resultObj);
                        if (callback != null)
                            callback.invoke(response);
                    }
                }

            }
        };
        // Every field is optional; a missing param map or key leaves the data model's default
        // value.
        ReadableMap paramMap = param.getMap("param");
        HotelCommentImageUploadDataModel dataModel = new HotelCommentImageUploadDataModel();
        if (paramMap != null && paramMap.hasKey("piccount")) {
            dataModel.picCount = paramMap.getInt("piccount");
        }
        if (paramMap != null && paramMap.hasKey("commentSource")) {
            dataModel.commentSource = paramMap.getString("commentSource");
        }
        if (paramMap != null && paramMap.hasKey("commentId")) {
            dataModel.commentId = paramMap.getInt("commentId");
        }
        if (paramMap != null && paramMap.hasKey("hotelId")) {
            dataModel.hotelId = paramMap.getInt("hotelId");
        }
        // The listener is stored in the Session under "uploadPicListener", while the route itself
        // receives the data model and the RN callback.
        Session.getSessionInstance().putAttribute("uploadPicListener", asyncCallResultListener);
        Bus.callData(activity, "hotel_order/comment/upload_pic", dataModel, callback);
    }

    @CRNPluginMethod("uploadPicSvc")
    public void uploadPicSvc(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 60) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 60).accessFunc(60, new Object[]{activity, event, param, callback}, this);
            return;
        }

        asyncCallResultListener = new BusObject.AsyncCallResultListener() {
            @Override
            public void asyncCallResult(String s, Object... params) {
                if (ASMUtils.getInterface("43500c15fd3b15db7dc98daeae97c259", 1) != null) {
                    ASMUtils.getInterface("43500c15fd3b15db7dc98daeae97c259", 1).accessFunc(1, new Object[]{s, params}, this);
                    return;
                }

                // Only a JSONArray result is forwarded; a JSONObject or anything else is ignored.
                if(params != null && params.length > 0){
                    Object resultObj = params[0];
                    if (resultObj instanceof JSONArray) {
                        WritableArray response = ReactNativeJson.convertJsonToArray((JSONArray)resultObj);
                        callback.invoke(response);
                    }
                }
            }
        };
        ReadableMap paramMap = param.getMap("param");
        // imageList entries are read as strings by index, so a missing param.param.imageList
        // leaves the list empty. isDraft defaults to false.
        List<String> imageList = new ArrayList<>();
        if (paramMap != null && paramMap.hasKey("imageList")) {
            ReadableArray imageListData = paramMap.getArray("imageList");
            for (int i = 0; i < imageListData.size(); i++) {
                imageList.add(imageListData.getString(i));
            }
        }
        boolean isDraft = false;
        if (paramMap != null && paramMap.hasKey("isDraft")) {
            isDraft = paramMap.getBoolean("isDraft");
        }
        // Listener stored under "uploadPicSvcListener" before the route gets the images, the draft
        // flag and the callback.
        Session.getSessionInstance().putAttribute("uploadPicSvcListener", asyncCallResultListener);
        Bus.callData(activity, "hotel_order/comment/upload_pic_svc", imageList, isDraft, callback);
    }

    @CRNPluginMethod("uploadVideo")
    public void uploadVideo(Activity activity, String event, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 61) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 61).accessFunc(61, new Object[]{activity, event, param, callback}, this);
            return;
        }

        ReadableMap paramMap = param.getMap("param");
        // pagesrc defaults to "". It is stored in the Session under "pagesrc" and also passed to
        // the route.
        String pagesrc = "";
        if (paramMap != null && paramMap.hasKey("pagesrc")) {
            pagesrc = paramMap.getString("pagesrc");
        }
        asyncCallResultListener = new BusObject.AsyncCallResultListener() {
            @Override
            public void asyncCallResult(String s, Object... params) {
                if (ASMUtils.getInterface("e3633870eeccbf097aea24afa682c695", 1) != null) {
                    ASMUtils.getInterface("e3633870eeccbf097aea24afa682c695", 1).accessFunc(1, new Object[]{s, params}, this);
                    return;
                }

                // Only a fastjson JSONObject in params[0] is converted and sent to RN.
                if(params != null && params.length > 0){
                    Object resultObj = params[0];
                    if (resultObj instanceof JSONObject) {
                        WritableNativeMap response = ReactNativeJson.convertJsonToMap((JSONObject)resultObj);
                        callback.invoke(response);
                    }
                }
            }
        };
        Session.getSessionInstance().putAttribute("uploadVideoListener", asyncCallResultListener);
        Session.getSessionInstance().putAttribute("pagesrc", pagesrc);
        Bus.callData(activity, "hotel_order/comment/upload_video", pagesrc, callback);
    }

    /**
     * Stores a listener under "luckDrawStatusListener" that turns a JSONObject result into an RN
     * map. It then registers the shared hotelCommentLuckDrawStatusReceiver for the local action
     * "h5_comment_luck_draw". commentLottery calls this only while isFristLottery is true.
     */
    private void registerLuckDrawStatusReceiver(Activity activity, Callback callback) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 62) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 62).accessFunc(62, new Object[]{activity, callback}, this);
            return;
        }

        asyncCallResultListener = new BusObject.AsyncCallResultListener() {
            @Override
            public void asyncCallResult(String s, Object... params) {
                if (ASMUtils.getInterface("121cf9129a567fac92338b010773a14d", 1) != null) {
                    ASMUtils.getInterface("121cf9129a567fac92338b010773a14d", 1).accessFunc(1, new Object[]{s, params}, this);
                    return;
                }

                if(params != null && params.length > 0){
                    Object resultObj = params[0];
                    if (resultObj instanceof JSONObject) {
                        WritableNativeMap response = ReactNativeJson.convertJsonToMap((JSONObject)resultObj);
                        callback.invoke(response);
                    }
                }
            }
        };
        Session.getSessionInstance().putAttribute("luckDrawStatusListener", asyncCallResultListener);
        IntentFilter filter = new IntentFilter();
        filter.addAction("h5_comment_luck_draw");
        // LocalBroadcastManager.getInstance resolves to the application-wide manager, whichever
        // context is passed.
        LocalBroadcastManager.getInstance(activity).registerReceiver(hotelCommentLuckDrawStatusReceiver, filter);
    }
    /**
     * Starts true for each plugin instance; commentLottery sets it false after its first call, so
     * every later call takes the URL-rewriting path.
     */
    boolean isFristLottery = true;

    /**
     * rn调用h5抽奖页--首次
     * @param activity
     * @param lotterUrl
     * @param commentId
     */
    private void jumpFristCommentLottery(Activity activity, String lotterUrl, int commentId) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 63) != null) {
            // commentId is boxed so it fits into the Object array given to the handler.
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 63).accessFunc(63, new Object[]{activity, lotterUrl, new Integer(commentId)}, this);
            return;
        }

        // An empty or null URL opens nothing. commentid is appended with "&" directly, so the URL
        // is expected to carry a query already; for example, "page?enterType=1" with commentId 42
        // becomes "page?enterType=1&commentid=42".
        if (StringUtil.emptyOrNull(lotterUrl)) return;
        StringBuilder lotteryUrlBuilder = new StringBuilder(lotterUrl);
        lotteryUrlBuilder.append("&commentid=").append(commentId);
        HotelUtils.goHotelH5Page(activity, lotteryUrlBuilder.toString());
    }

    /**
     * rn调用h5抽奖页--多次
     * @param activity
     * @param lotterUrl
     * @param commentId
     */
    private void jumpMoreCommentLottery(Activity activity, String lotterUrl, int commentId) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 64) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 64).accessFunc(64, new Object[]{activity, lotterUrl, new Integer(commentId)}, this);
            return;
        }

        if (StringUtil.emptyOrNull(lotterUrl)) return;
        StringBuilder lotteryUrlBuilder = new StringBuilder(lotterUrl);
        // Requires "enterType=" after position 0; if it is missing or at the very start, nothing
        // opens. Everything from "enterType=" to the end is cut, so any parameters after it are
        // dropped.
        int enterTypeIndex = lotteryUrlBuilder.indexOf("enterType=");
        if (enterTypeIndex <= 0) return;
        lotteryUrlBuilder.delete(enterTypeIndex, lotteryUrlBuilder.length());
        // After the cut, the builder ends in "?" or "&" when "enterType=" began a query
        // parameter. In that case the separator is reused instead of adding a second one.
        if (lotteryUrlBuilder.toString().endsWith("?") || lotteryUrlBuilder.toString().endsWith("&")) {
            // Example: "page?a=1&enterType=1&x=2" with commentId 42 is cut to "page?a=1&" and
            // becomes "page?a=1&enterType=2&commentid=42". "pageXenterType=1" is cut to "pageX"
            // and becomes "pageX?enterType=2&commentid=42".
            lotteryUrlBuilder.append("enterType=2");
        } else {
            lotteryUrlBuilder.append("?enterType=2");
        }
        lotteryUrlBuilder.append("&commentid=").append(commentId);
        HotelUtils.goHotelH5Page(activity, lotteryUrlBuilder.toString());
    }

    /**
     * Single receiver instance per plugin, registered by registerLuckDrawStatusReceiver for the
     * "h5_comment_luck_draw" action.
     */
    private HotelCommentLuckDrawStatusReceiver hotelCommentLuckDrawStatusReceiver = new HotelCommentLuckDrawStatusReceiver();

    /**
     * 评价抽奖一入口
     * @param activity
     * @param event
     * @param param
     * @param callback
     */
    @CRNPluginMethod("commentLottery")
    public void commentLottery(Activity activity, String event, ReadableMap param, Callback callback){
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 65) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 65).accessFunc(65, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // lotterUrl defaults to "" and commentId to 0 when param.param or the keys are missing.
        ReadableMap paramMap = param.getMap("param");
        String lotterUrl = "";
        if (paramMap != null && paramMap.hasKey("lotterUrl")) {
            lotterUrl = paramMap.getString("lotterUrl");
        }

        int commentId = 0;
        if (paramMap != null && paramMap.hasKey("commentId")) {
            commentId = paramMap.getInt("commentId");
        }
        // On the first call, the receiver and listener are registered, the URL opens with
        // commentid added, and the flag is cleared. The flag flips even when the URL was empty and
        // nothing opened, so the next call still goes through jumpMoreCommentLottery.
        if (isFristLottery) {
            registerLuckDrawStatusReceiver(activity, callback);
            jumpFristCommentLottery(activity, lotterUrl, commentId);
            isFristLottery = false;
        } else {
            jumpMoreCommentLottery(activity, lotterUrl, commentId);
        }
    }


    /**
     * rn 点评
     * @param activity
     * @param event
     * @param param
     * @param callback
     */
    @CRNPluginMethod("commentHotel")
    public void commentHotel(Activity activity, String event, ReadableMap param, Callback callback){
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 66) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 66).accessFunc(66, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // The int entries of hotelLevel are joined with commas and no trailing comma; for example,
        // [5, 4, 4, 3] gives "5,4,4,3", and a missing or empty array gives "".
        HotelActionLogUtil.logCode("c_click_comment");
        // 订单详情快速点评
        ReadableMap map = param.getMap("param");
        String hotelName = "";
        if (map != null && map.hasKey("hotelName")) {
            hotelName = map.getString("hotelName");
        }
        String hotelLevel = "";
        if (map != null && map.hasKey("hotelLevel")) {
            ReadableArray array = map.getArray("hotelLevel");
            for (int i = 0; i < array.size(); i++) {
                int levelSouce = array.getInt(i);
                if(i == array.size() - 1){
                    hotelLevel += (String.valueOf(levelSouce));
                }else{
                    hotelLevel += (String.valueOf(levelSouce) + ",");
                }
            }
        }
        // orderId arrives as a string and is parsed to a long by StringUtil.toLong; without the
        // key it stays 0.
        long orderId = 0;
        if (map != null && map.hasKey("orderId")) {
            orderId = StringUtil.toLong(map.getString("orderId"));
        }
        int hotelId = 0;
        if (map != null && map.hasKey("hotelId")) {
            hotelId = map.getInt("hotelId");
        }
        String labelSelect = "";
        if (map != null && map.hasKey("labelSelect")) {
            labelSelect = map.getString("labelSelect");
        }
        // An empty hotelLevel selects "hotel_comment_newresult" and any scores select
        // "hotel_comment_newresult_float"; labelSelect is passed on as the raw string.
        HotelUtils.jumpHotelOrderComment(activity,
                orderId,
                hotelId, hotelName,
                hotelLevel,
                StringUtil.emptyOrNull(hotelLevel) ? "hotel_comment_newresult" : "hotel_comment_newresult_float",
                labelSelect);
    }

    @CRNPluginMethod("submitComment")
    public void submitComment(Activity activity, String event, ReadableMap param, Callback callback){
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 67) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 67).accessFunc(67, new Object[]{activity, event, param, callback}, this);
            return;
        }

        HotelActionLogUtil.logCode("c_click_comment");

        ReadableMap map = param.getMap("param");
        String hotelName = "";
        if (map != null && map.hasKey("hotelName")) {
            hotelName = map.getString("hotelName");
        }

        String hotelLevel = "";
        if (map != null && map.hasKey("hotelLevel")) {
            ReadableArray array = map.getArray("hotelLevel");
            for (int i = 0; i < array.size(); i++) {
                int levelSouce = array.getInt(i);
                if(i == array.size() - 1){
                    hotelLevel += (String.valueOf(levelSouce));
                }else{
                    hotelLevel += (String.valueOf(levelSouce) + ",");
                }
            }
        }

        long orderId = 0;
        if (map != null && map.hasKey("orderId")) {
            orderId = StringUtil.toLong(map.getString("orderId"));
        }
        int hotelId = 0;
        if (map != null && map.hasKey("hotelId")) {
            hotelId = map.getInt("hotelId");
        }
        String labelSelect = "";
        if (map != null && map.hasKey("labelSelect")) {
            labelSelect = map.getString("labelSelect");
        }

        // Unlike commentHotel, this builds a cache bean with empty text and submits it directly
        // instead of opening the comment page.
        HotelCommentsSubmitCacheBean submitCache = new HotelCommentsSubmitCacheBean();
        submitCache.hotelIdComment = hotelId;
        submitCache.orderId = orderId;
        List<Integer> dimensionScores = new ArrayList<>();
        // With no comma, the single value, or 0 when empty, is repeated four times; with commas,
        // each part is parsed. Example: "5" gives [5,5,5,5], "5,4,3,2" gives [5,4,3,2], and ""
        // gives [0,0,0,0].
        if (StringUtil.emptyOrNull(hotelLevel) || !hotelLevel.contains(",")) {
            for (int i = 0; i < 4; i++) {
                int score = !StringUtil.emptyOrNull(hotelLevel) ? StringUtil.toInt(hotelLevel) : 0;
                dimensionScores.add(score);
            }
        } else {
            List<String> scoreStrArray = Arrays.asList(hotelLevel.split(","));
            for (String scoreString : scoreStrArray) {
                int dimensionScore = StringUtil.toInt(scoreString);
                dimensionScores.add(dimensionScore);
            }
        }

        // The points are set only when exactly four scores exist. "5,4,3" gives three scores and
        // leaves all four points at the cache bean's defaults.
        if (dimensionScores.size() == 4) {
            submitCache.ratPoint = String.valueOf(dimensionScores.get(0));
            submitCache.raAtPoint = String.valueOf(dimensionScores.get(1));
            submitCache.servPoint = String.valueOf(dimensionScores.get(2));
            submitCache.faclPoint = String.valueOf(dimensionScores.get(3));
        }

        submitCache.content = "";// 文字点评

        // labelSelect is parsed with StringUtil.toInt; only a positive value attaches a
        // selectIdentity, which carries the raw string.
        if(StringUtil.toInt(labelSelect) > 0){
            submitCache.selectIdentity = new CommentSubmitViewModel();
            submitCache.selectIdentity.dataValue = labelSelect;
        }

        // The sender receives the prepared cache bean together with the RN callback.
        HotelCommentsSubmitSender.getInstance().sendSubmitHotelComments(submitCache, callback);
    }

    /**
     * Share data kept on the plugin instance. shareComment overwrites only the keys present in the
     * new param, so a key missing on a later call keeps the value from an earlier share.
     */
    String shareDes = "";
    String hotelName = "";
    String hotelScore = "";
    String hotelImageUrl = "";
    String shareUrl = "";
    String hotelType = "";

    @CRNPluginMethod("shareComment")
    public void shareComment(Activity activity, String event, ReadableMap param, Callback callback){

        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 68) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 68).accessFunc(68, new Object[]{activity, event, param, callback}, this);
            return;
        }

        ReadableMap map = param.getMap("param");

        if(map != null && map.hasKey("shareDes")){
            shareDes = map.getString("shareDes");
        }

        if(map != null && map.hasKey("hotelName")){
            hotelName = map.getString("hotelName");
        }

        if(map != null && map.hasKey("hotelScore")){
            hotelScore = map.getString("hotelScore");
        }

        if(map != null && map.hasKey("hotelImageUrl")){
            hotelImageUrl = map.getString("hotelImageUrl");
        }

        if(map != null && map.hasKey("shareUrl")){
            shareUrl = map.getString("shareUrl");
        }
        if(map != null && map.hasKey("hotelType")){
            hotelType = map.getString("hotelType");
        }

        // The title is built once from the merged fields. The data source builds the message per
        // share type when the share component asks for a model.
        final String title = getShareTitle(hotelName, hotelScore, hotelType);
        new CTShare(activity, "hotel_comment_result").doCustomShare(new CTShare.CTShareDataSourceListener() {
            @Override
            public CTShareModel getShareModel(CTShare.CTShareType shareType) {
                if (ASMUtils.getInterface("9345a839a7bc4a3d465f2f0ab5f27988", 1) != null)
                    return (CTShareModel)ASMUtils.getInterface("9345a839a7bc4a3d465f2f0ab5f27988", 1).accessFunc(1, new Object[]{shareType}, this);
                // The message depends on shareType. shareDes, shareUrl and hotelImageUrl are read
                // from the fields at the moment the model is requested.
                final String shareMessage = getShareMessage(shareType,title,shareDes, shareUrl);
                return new CTShareModel(title, shareMessage, shareUrl, hotelImageUrl);
            }

        }, new CTShare.CTShareResultListener() {
            @Override
            public void onShareResultBlock(CTShare.CTShareResult shareResult,
                                           CTShare.CTShareType shareType, String message) {
                // The result listener does nothing beyond its handoff check.
                if (ASMUtils.getInterface("80dc5632748ffbce5428f22e7b77876c", 1) != null) {
                    ASMUtils.getInterface("80dc5632748ffbce5428f22e7b77876c", 1).accessFunc(1, new Object[]{shareResult, shareType, message}, this);
                    return;
                }
            }
        });
    }

    private String getShareTitle(String name, String score, String type){
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 69) != null)
            return (String)ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 69).accessFunc(69, new Object[]{name, score, type}, this);
        // Score and name are joined with no space, then a space and the type. Example: score
        // "4.8", name "Sea View" and type "Hotel" give "4.8Sea View Hotel".
        return String.format("%s%s %s", score, name, type);
    }

    private String getShareMessage(CTShare.CTShareType shareType, final String titleStr,final String contentStr,final String shareUrl) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 70) != null)
            return (String)ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 70).accessFunc(70, new Object[]{shareType, titleStr, contentStr, shareUrl}, this);

        // Every branch below assigns the message. CTShareTypeWeixinCircle gets the title alone,
        // and CTShareTypeSinaWeibo gets the tagged title and content with a trailing mention. SMS,
        // copy and email get the tagged title and content, and any other type also appends the URL
        // after a comma; for example, title "T" and content "C" by email give "#示例应用#T。C".
        String shareMessageStr = null;
        if (shareType == CTShare.CTShareType.CTShareTypeWeixinCircle) {
            shareMessageStr = titleStr;
        } else if (shareType == CTShare.CTShareType.CTShareTypeSinaWeibo) {
            shareMessageStr = String.format("#示例应用#%s。%s@示例应用",
                    titleStr, contentStr);
        } else if (shareType == CTShare.CTShareType.CTShareTypeSMS || shareType == CTShare.CTShareType.CTShareTypeSinaWeibo || shareType == CTShare.CTShareType.CTShareTypeCopy || shareType == CTShare.CTShareType.CTShareTypeEmail) {
            shareMessageStr = String.format("#示例应用#%s。%s", titleStr, contentStr);
        } else {
            shareMessageStr = String.format("#示例应用#%s。%s，%s", titleStr, contentStr, shareUrl);
        }
        return shareMessageStr;
    }

    /**
     * rn加密uid
     * @param activity
     * @param event
     * @param param
     * @param callback
     */
    @CRNPluginMethod("encryptUid")
    public void encryptUid(Activity activity, String event, ReadableMap param, Callback callback){
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 71) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 71).accessFunc(71, new Object[]{activity, event, param, callback}, this);
            return;
        }

        ReadableMap map = param.getMap("param");
        String uid = "";
        // uid defaults to "". If EncryptUtil.encrypt throws, encryptedUid is sent as an empty
        // string, and RN is answered in every case.
        if (map != null && map.hasKey("uid")) {
            uid = map.getString("uid");
        }
        String result = "";
        try {
            result = EncryptUtil.encrypt(uid);
        } catch (Exception e) {

        }
        JSONObject jsonBaseRes = new JSONObject();
        jsonBaseRes.put("encryptedUid", result);
        WritableMap res = ReactNativeJson.convertJsonToMap(jsonBaseRes);
        callback.invoke(res);
    }

	/**
     * rn跳转全部点评
     * @param activity
     * @param event
     * @param param
     * @param callback
     */
    @CRNPluginMethod("gotoAllComment")
    public void gotoAllComment(Activity activity, String event, ReadableMap param, Callback callback){

        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 72) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 72).accessFunc(72, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Logs the click and opens the user's comment H5 page; param and callback are not read.
        HotelActionLogUtil.logCode("c_open_mycomment");
        HotelBusinessUtils.jumpToMyCommentH5Page(activity);
    }

	@CRNPluginMethod("updateFavoriteState")
    public void updateFavoriteState(Activity activity, String event, ReadableMap param, Callback callback){

        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 73) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 73).accessFunc(73, new Object[]{activity, event, param, callback}, this);
            return;
        }

        ReadableMap params = param.getMap("param");
        // param.param is required; favorite is read as a string and passed as is to the detail
        // route.
        String favoriteState = params.getString("favorite");
        Bus.callData(activity, "hotel_detail/update_favorite_state", favoriteState);
    }

	/**
     * 统一关闭控制器逻辑
     * @param activity
     * @param event
     * @param param
     * @param callback
     */
    @CRNPluginMethod("closeOptionFloatInfoView")
    public void closeCurrentActivity(Activity activity, String event, ReadableMap param, final Callback callback){
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 74) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 74).accessFunc(74, new Object[]{activity, event, param, callback}, this);
            return;
        }

        // Returns without action when the application has no current activity; otherwise it
        // finishes the calling activity, which may differ from the current one.
        Activity curActivity = CtripBaseApplication.getInstance().getCurrentActivity();
        if (curActivity == null) return;
        activity.finish();
    }

	
	/**
     * rn弹出评价完成后弹窗
     * @param activity
     * @param event
     * @param param
     * @param callback
     */
    @CRNPluginMethod("commentSubmitModalWindow")
    public void commentSubmitModalWindow(final Activity activity, String event, ReadableMap param, Callback callback){
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 75) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 75).accessFunc(75, new Object[]{activity, event, param, callback}, this);
            return;
        }

        final Activity curActivity = CtripBaseApplication.getInstance().getCurrentActivity();
        // Shows nothing unless the current activity exists, is not finishing, and the user is
        // logged in. The activity must also be a FragmentActivity so that it can supply a support
        // FragmentManager.
        if(curActivity == null || curActivity.isFinishing() || !HotelUtils.isLogin()) return;

        FragmentManager manager = null;
        if (curActivity != null && curActivity instanceof FragmentActivity) {
            manager = ((FragmentActivity) curActivity).getSupportFragmentManager();
        }
        if(manager == null) return;

        // Each field of param.param.OrderDetailCommentInfo falls back to "" or 0. Without that
        // map, OrderDetailCommentInfo and OrderId stay empty.
        ReadableMap paramMap = param.getMap("param");

        String OrderDetailCommentInfo = "";
        String HotelName = "";
        String ElasticLayerButton = "";
        String ElasticLayerTitle = "";
        String OrderId = "";
        int HotelId = 0;
        String CheckInDate = "";
        if (paramMap != null && paramMap.hasKey("OrderDetailCommentInfo")) {
            ReadableMap OrderDetailCommentInfoMap = paramMap.getMap("OrderDetailCommentInfo");
            if (OrderDetailCommentInfoMap.hasKey("HotelName")) {
                HotelName = OrderDetailCommentInfoMap.getString("HotelName");
            }
            if (OrderDetailCommentInfoMap.hasKey("ElasticLayerButton")) {
                ElasticLayerButton = OrderDetailCommentInfoMap.getString("ElasticLayerButton");
            }
            if (OrderDetailCommentInfoMap.hasKey("ElasticLayerTitle")) {
                ElasticLayerTitle = OrderDetailCommentInfoMap.getString("ElasticLayerTitle");
            }
            if (OrderDetailCommentInfoMap.hasKey("OrderId")) {
                OrderId = OrderDetailCommentInfoMap.getString("OrderId");
            }
            if (OrderDetailCommentInfoMap.hasKey("CheckInDate")) {
                CheckInDate = OrderDetailCommentInfoMap.getString("CheckInDate");
            }
            if (OrderDetailCommentInfoMap.hasKey("HotelId")) {
                HotelId = OrderDetailCommentInfoMap.getInt("HotelId");
            }
            // The fields are rebuilt into a fastjson object and URL-encoded as UTF-8, and the
            // encoded text becomes the OrderDetailCommentInfo page parameter. Example:
            // {"OrderId":"12"} encodes to %7B%22OrderId%22%3A%2212%22%7D.
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("HotelName", HotelName);
            map.put("ElasticLayerButton", ElasticLayerButton);
            map.put("ElasticLayerTitle", ElasticLayerTitle);
            map.put("OrderId", OrderId);
            map.put("HotelId", HotelId);
            map.put("CheckInDate", CheckInDate);
            JSONObject json = new JSONObject(map);
            String jsonString = json.toString();
            try {
                OrderDetailCommentInfo = URLEncoder.encode(jsonString,"utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Without an OrderId nothing is shown; this also covers a missing OrderDetailCommentInfo
        // map.
        if(StringUtil.emptyOrNull(OrderId)) return;

        // isNeedShowInquireCommentDialog decides per order. When it allows, the show and hide
        // listeners are registered first and the fragment is added after.
        if(HotelInquireUtils.isNeedShowInquireCommentDialog(true, OrderId)){
            bindCommentFloatShowOrCloseEvent(curActivity, manager, OrderId);
            loadCommentSubmitFragment(activity, manager, OrderDetailCommentInfo, OrderId);
        }
    }

    /**
     * The RN fragment added by loadCommentSubmitFragment. It is set to null when adding fails or
     * after removeRNFragment runs, so isManagerReady then reports false.
     */
    CRNBaseFragment mCRNBaseFragment;

    private void loadCommentSubmitFragment(Activity activity, FragmentManager manager, String OrderDetailCommentInfo, String OrderId) {

        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 76) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 76).accessFunc(76, new Object[]{activity, manager, OrderDetailCommentInfo, OrderId}, this);
            return;
        }

        // Page parameters for the RN comment modal: module, initial page, hidden nav bar and
        // loading, and the encoded comment info.
        HashMap<String, Object> originParams = new HashMap<>();
        originParams.put("CRNModuleName", "hotelrn");
        originParams.put("initialPage", "CommentModalPage");
        originParams.put("isHideNavBar", "YES");
        originParams.put("hideDefaultLoading", "YES");
        originParams.put("OrderDetailCommentInfo", OrderDetailCommentInfo);
        //1包含快捷评价时的评价固定浮层(基础邀约+其他浮层)；2基础邀约浮层。
        int floatType = HotelInquireUtils.isNeedShowCommentIdenticalDialog(true, OrderId)?1:2;
        originParams.put("floatType", floatType);
        // getUrl combines the bundle path with these parameters into the URL that the fragment
        // loads from its "CRNURLKey" argument.
        String url = HotelRNHostUtil.Companion.getUrl("/rn_hotelCommentSubmit/main.js?CRNType=1",originParams);

        mCRNBaseFragment = new CRNBaseFragment();
        try {
            Bundle bundle = new Bundle();
            bundle.putString("CRNURLKey", url);
            mCRNBaseFragment.setArguments(bundle);
            // When the caller is a CRNBaseActivity, it becomes the fragment's display listener. An
            // exception while preparing arguments is swallowed, and adding still proceeds.
            if(activity != null && activity instanceof CRNBaseActivity){
                CRNBaseActivity crnBaseActivity = (CRNBaseActivity) activity;
                mCRNBaseFragment.setReactViewDisplayListener(crnBaseActivity);
            }
        }catch (Exception e){

        }
        try {
            // If adding fails, the field is cleared, so removeRNFragment later finds nothing to
            // remove.
            CtripFragmentExchangeController.addFragment(manager, mCRNBaseFragment, "");
        } catch (Exception e) {
            mCRNBaseFragment = null;
        }

    }

    private void removeRNFragment(@Nullable final FragmentManager fragmentManager) {

        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 77) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 77).accessFunc(77, new Object[]{fragmentManager}, this);
            return;
        }

        // Removes the fragment only while the stored one is still added. The field is cleared in
        // the finally block even if removal throws.
        if (!isManagerReady()) return;
        if (fragmentManager == null || mCRNBaseFragment == null) return;

        try {
            CtripFragmentExchangeController.removeFragment(fragmentManager, mCRNBaseFragment);
        } catch (Exception e) {

        } finally {
            mCRNBaseFragment = null;
        }

    }

    private boolean isManagerReady() {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 78) != null)
            return (boolean) ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 78).accessFunc(78, new Object[0], this);
        // True only while mCRNBaseFragment exists and isAdded reports it attached.
        return mCRNBaseFragment != null && mCRNBaseFragment.isAdded();
    }

    private void bindCommentFloatShowOrCloseEvent(final Activity activity, final FragmentManager fragmentManager, final String orderIDStr) {
        if (ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 79) != null) {
            ASMUtils.getInterface("b5695aacd8329b925e025cba51085c7b", 79).accessFunc(79, new Object[]{activity, fragmentManager, orderIDStr}, this);
            return;
        }

        // The hide work is posted through activity.runOnUiThread, so the fragment is removed on
        // the main thread whichever thread sends the event.
        CtripEventCenter.getInstance().register("EVENT_HOTEL_COMMENTMODAL_SHOULD_EVENT_ID", "EVENT_HOTEL_ORDERDETAIL_COMMENTMODAL_SHOULD_HIDE", new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String eventId, final org.json.JSONObject paramJson) {
                if (ASMUtils.getInterface("d574db978afde982e4dc01b07cada14c", 1) != null) {
                    ASMUtils.getInterface("d574db978afde982e4dc01b07cada14c", 1).accessFunc(1, new Object[]{eventId, paramJson}, this);
                    return;
                }

                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        if (ASMUtils.getInterface("115ba809a41001112866d3ad7dfde082", 1) != null) {
                            ASMUtils.getInterface("115ba809a41001112866d3ad7dfde082", 1).accessFunc(1, new Object[0], this);
                            return;
                        }

                        // A null payload does nothing and leaves this listener registered.
                        if (paramJson != null){
                            try {
                                int flag = paramJson.getInt("flag");
                                // Flags 1 and 4 store a never-show mark for this order. Every flag
                                // removes the fragment, and a missing or non-int flag also removes
                                // it through the catch.
                                if (flag == 1) {
                                    //1等待点评浮层
                                    HotelInquireUtils.saveWaitCommentNeverShowKey(true, orderIDStr);
                                } else if (flag == 4) {
                                    //4快捷评价快速点评
                                    HotelInquireUtils.saveCommentIdenticalNeverShowKey(true, orderIDStr);
                                }
                                removeRNFragment(fragmentManager);
                            } catch (JSONException e) {
                                removeRNFragment(fragmentManager);
                            }
                            // The hide listener unregisters itself after handling one non-null
                            // payload.
                            CtripEventCenter.getInstance().unregister("EVENT_HOTEL_COMMENTMODAL_SHOULD_EVENT_ID", "EVENT_HOTEL_ORDERDETAIL_COMMENTMODAL_SHOULD_HIDE");
                        }
                    }
                });
            }
        });

        CtripEventCenter.getInstance().register("EVENT_HOTEL_COMMENTMODAL_SHOULD_EVENT_ID", "EVENT_HOTEL_ORDERDETAIL_COMMENTMODAL_SHOULD_SHOW", new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String s, org.json.JSONObject jsonObject) {
                if (ASMUtils.getInterface("7fcb9620109079cf11658b8eef7215ea", 1) != null) {
                    ASMUtils.getInterface("7fcb9620109079cf11658b8eef7215ea", 1).accessFunc(1, new Object[]{s, jsonObject}, this);
                    return;
                }

                // When the modal is shown, the order is marked through saveOneADayShowKey and the
                // show listener unregisters itself, so it fires once per registration.
                HotelInquireUtils.saveOneADayShowKey(true, orderIDStr);
                CtripEventCenter.getInstance().unregister("EVENT_HOTEL_COMMENTMODAL_SHOULD_EVENT_ID", "EVENT_HOTEL_ORDERDETAIL_COMMENTMODAL_SHOULD_SHOW");
            }
        });
    }
}
