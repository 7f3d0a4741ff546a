/*
 * Handles hotel-related calls from H5 pages. doBusinessJob runs the base handling, then picks a
 * branch by numeric tag: it answers the listener with JSON, starts a bus navigation, posts a
 * CtripEventBus event or sends a local broadcast. Native code stores check-in/check-out dates and
 * filter options through the attribute methods, and tag 100904 or getHotelDetailParamsToH5RNPage
 * reads and then clears them. Passengers chosen natively come in through setSelectPassengerList
 * and are handed back once on tag 100802. Every method first asks ASMUtils for a dispatcher under
 * its own index; if one exists, it forwards the call there and skips its own body.
 */
package ctrip.android.hotel.bus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.inquire.HotelInquireCoreFragment;
import ctrip.android.hotel.viewmodel.CreditPurchaseEvent;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.android.view.h5.plugin.H5BusinessJob;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used as one shared instance obtained from getInstance, since the constructor is private, so the
 * attribute map and passenger array are shared by every H5 page that reaches this job.
 */
public class H5HotelBusinessJob extends H5BusinessJob {
    public static final String KEY_CHECK_OUT_DATE = "key_check_out_date";
    public static final String KEY_CHECK_IN_DATE = "key_check_in_date";
    public static final String KEY_CHECK_FILTER_OPTIONS = "key_filter_options";
    public static final String KEY_RESET_BASIC_ROOM = "h5_reset_basic_room";
    public static final String SIGNIN_SUCCESS_ACTION = "h5_sign_in_success";

    /**
     * Holds the dates and filter options that native screens put here for H5 to read; putAttribute
     * never stores an empty key or a null value.
     */
    private Map<String, Object> attributes = new ConcurrentHashMap<String, Object>();
    /**
     * Filled by setSelectPassengerList and replaced by an empty array after tag 100802 returns it,
     * so each selection is delivered to H5 at most once.
     */
    JSONArray passengerArray = new JSONArray();
    /**
     * Static and set only through setCurrentContext; while it is null, tags 100905, 100907,
     * 101001, 100803 and 101101 do nothing.
     */
    private static Context currentContext;

    private H5HotelBusinessJob() {

    }

    public void putAttribute(String key, Object value) {
        if (ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 1) != null) {
            ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 1).accessFunc(1, new Object[]{key, value}, this);
            return;
        }
        // Empty keys and null values are dropped silently, so a later getAttribute for that key
        // returns null or whatever was stored before.
        if (!TextUtils.isEmpty(key) && value != null) {
            attributes.put(key, value);
        }
    }

    public Object getAttribute(String key) {
        if (ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 2) != null) {
            return ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 2).accessFunc(2, new Object[]{key}, this);
        }
        if (!attributes.containsKey(key)) return null;
        return attributes.get(key);
    }

    public void removeAttribute(String key) {
        if (ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 3) != null) {
            ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 3).accessFunc(3, new Object[]{key}, this);
            return;
        }
        if (attributes != null && attributes.containsKey(key)) {
            attributes.remove(key);
        }
    }

    /**
     * Without a dispatcher, returns the holder's instance, which the JVM creates once on first use
     * of InstanceHolder.
     */
    public static H5HotelBusinessJob getInstance() {
        if (ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 4) != null) {
            return (H5HotelBusinessJob) ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 4).accessFunc(4, new Object[0], null);
        }
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {

        private static final H5HotelBusinessJob INSTANCE = new H5HotelBusinessJob();
    }

    public static void setCurrentContext(Context context) {
        if (ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 5) != null) {
            ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 5).accessFunc(5, new Object[]{context}, null);
            return;
        }
        // Keeps the application context rather than the one passed in, so the static field does
        // not hold on to an Activity.
        currentContext = context.getApplicationContext();
    }

    @Override
    public void doBusinessJob(String tag, H5Fragment fragment, JSONObject data, BusinessResultListener listener) {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 6);
        if (dispatcher != null) {
            ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 6).accessFunc(6, new Object[]{tag, fragment, data, listener}, this);
            return;
        }
        // The base job runs first for every tag; the branches below only add hotel-specific
        // handling, and unknown tags get nothing more.
        super.doBusinessJob(tag, fragment, data, listener);
        if ("100901".equals(tag)) {
            openCommentInput(mUseActivity, data);
        } else if ("100902".equals(tag)) {
            if (listener != null) {
                JSONObject jsonObject = new JSONObject();
                String dateStringOut = (String) getAttribute(KEY_CHECK_OUT_DATE);
                String dateStringIn = (String) getAttribute(KEY_CHECK_IN_DATE);
                try {
                    jsonObject.put(KEY_CHECK_IN_DATE, dateStringIn);
                    jsonObject.put(KEY_CHECK_OUT_DATE, dateStringOut);
                } catch (JSONException e) {
                }
                listener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, jsonObject, "");
            }
        } else if ("100904".equals(tag)) {
            if (listener != null) {
                JSONObject jsonObject = new JSONObject();
                String dateStringOut = (String) getAttribute(KEY_CHECK_OUT_DATE);
                String dateStringIn = (String) getAttribute(KEY_CHECK_IN_DATE);
                String filterOption = (String) getAttribute(KEY_CHECK_FILTER_OPTIONS);
                try {
                    jsonObject.put(KEY_CHECK_IN_DATE, dateStringIn);
                    jsonObject.put(KEY_CHECK_OUT_DATE, dateStringOut);
                    jsonObject.put(KEY_CHECK_FILTER_OPTIONS, filterOption);
                } catch (JSONException e) {
                } finally {
                    removeAttribute(KEY_CHECK_IN_DATE);
                    removeAttribute(KEY_CHECK_OUT_DATE);
                    removeAttribute(KEY_CHECK_FILTER_OPTIONS);
                }
                listener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, jsonObject, "");
            }
        } else if ("100905".equals(tag)) {//登录成功通知H5
            // Plain broadcast with no payload; unlike sendBroadcastWithData, it uses the stored
            // application context and gives the listener no reply.
            if (currentContext != null) {
                LocalBroadcastManager lbmInstance = LocalBroadcastManager.getInstance(currentContext);
                Intent i = new Intent();
                i.setAction(SIGNIN_SUCCESS_ACTION);
                lbmInstance.sendBroadcast(i);
            }
        } else if ("100801".equals(tag)) {//跳转携程常用出行人
            HotelActionLogUtil.logCode("c_dayu_get_passenger");
            openOrderPassengers(mUseActivity, data);
        } else if ("100802".equals(tag)) {//处理携程常用出行人返回数据
            HotelActionLogUtil.logCode("c_dayu_return_passenger");
            JSONObject jsonObject = new JSONObject();
            // When no passengers were set, the listener still receives success with an empty JSON
            // object.
            if (passengerArray != null && passengerArray.length() > 0) {
                try {
                    jsonObject.put("passengers", passengerArray);
                } catch (JSONException e) {
                }
            }
            if (listener != null) {
                listener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, jsonObject, "");
            }
            // Reset after answering, so a second 100802 without a new selection returns no
            // passengers.
            passengerArray = new JSONArray();
        } else if ("100907".equals(tag) && currentContext != null) {
            sendBroadcastWithData(KEY_RESET_BASIC_ROOM, data);
        } else if ("101001".equals(tag) && currentContext != null) {
            postCityChange(data);
        } else if ("100803".equals(tag) & currentContext != null) {
            broadcastPassengerPicked(data);
            // Broadcasts the picked passengers, then closes the hosting activity.
            mUseActivity.finish();
        } else if ("101101".equals(tag) && currentContext != null) {
            // The listener gets success with no data whether or not the flag caused an event.
            handleHiddenFlag(data);
            if (listener != null) {
                listener.businessResult(eBusinessResultCode.BusinessResultCode_Sucess, null, "");
            }
        }
    }

    /**
     * 广播：携程常用出行人选择成功
     */
    private void broadcastPassengerPicked(JSONObject data) {
        if (ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 7) != null) {
            ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 7).accessFunc(7, new Object[]{data}, this);
            return;
        }
        sendBroadcastWithData("ctrip.android.action.PASSENGER_PICKED", data);
    }

    private void postCityChange(JSONObject data) {
        if (ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 8) != null) {
            ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 8).accessFunc(8, new Object[]{data}, this);
            return;
        }
        if (data == null) return;
        // Missing or unreadable fields fall back to the sentinels -1 and "NoCityName".
        int cityId = data.optInt("cityid", -1);
        String cityName = data.optString("cityname", "NoCityName");
        // Only gives up when both are absent; {"cityid":2} posts city 2 with name "", and
        // {"cityname":"X"} posts city 0 named "X".
        if (cityId == -1 && cityName.equals("NoCityName")) return;
        HotelInquireCoreFragment.CityResult cityResult = new HotelInquireCoreFragment.CityResult();
        cityResult.cityList.cityModel.cityID = cityId == -1 ? 0 : cityId;
        cityResult.cityList.cityModel.cityName = cityName.equals("NoCityName") ? "" : cityName;
        CtripEventBus.post(cityResult);
    }

    private void handleHiddenFlag(JSONObject data) {
        if (ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 9) != null) {
            ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 9).accessFunc(9, new Object[]{data}, this);
            return;
        }
        if (data == null) return;
        // Only the string "1" hides credit purchase; a missing field counts as "0", and there is
        // no event to show it again.
        String isHidden = data.optString("isHidden", "0");
        if (("1").equals(isHidden)) {
            postCreditPurchaseHidden();
        }
    }

    private void postCreditPurchaseHidden() {
        if (ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 10) != null) {
            ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 10).accessFunc(10, new Object[0], this);
            return;
        }
        CreditPurchaseEvent creditPurchaseEvent = new CreditPurchaseEvent();
        creditPurchaseEvent.isHidden = true;
        CtripEventBus.post(creditPurchaseEvent);
    }

    private void sendBroadcastWithData(String action, JSONObject data) {
        if (ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 11) != null) {
            ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 11).accessFunc(11, new Object[]{action, data}, this);
            return;
        }
        LocalBroadcastManager lbmInstance = LocalBroadcastManager.getInstance(CtripBaseApplication.getInstance());
        Intent i = new Intent();
        i.setAction(action);
        // A null payload is sent as an empty string, so receivers always find a jsonData extra.
        i.putExtra("jsonData", data == null ? "" : data.toString());
        lbmInstance.sendBroadcast(i);
    }

    private void openCommentInput(final Activity activity, JSONObject data) {
        if (ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 12) != null) {
            ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 12).accessFunc(12, new Object[]{activity, data}, this);
            return;
        }
        Intent bus1 = new Intent();
        // Expects non-null data; the whole object is passed through as the jsonData extra of the
        // comment-input bus call.
        bus1.putExtra("jsonData", data.toString());
        Bus.callData(activity, "hotel_order/comment/input_comment", null, 0, bus1);
    }

    private void openOrderPassengers(final Activity activity, JSONObject data) {
        if (ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 13) != null) {
            ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 13).accessFunc(13, new Object[]{activity, data}, this);
            return;
        }
        Intent bus1 = new Intent();
        int hotelDataType = 0;
        int isSpecialRegion = 0;
        int limitNum = 1;
        JSONArray passengers = null;
        try {
            // hotelDataType, isSpecialRegion and passengers are required; if any is missing or has
            // the wrong type, the error is logged and nothing opens.
            hotelDataType = data.getInt("hotelDataType");
            isSpecialRegion = data.getInt("isSpecialRegion");
            passengers = data.getJSONArray("passengers");
        } catch (JSONException e) {
            LogUtil.e("h5error", e.fillInStackTrace());
            return;
        }
        try {
            // maxNum is optional; if it is absent or not an int, limitNum stays 1.
            limitNum = data.getInt("maxNum");
        } catch (JSONException e) {
        }
        bus1.putExtra("hotelDataType", hotelDataType);
        bus1.putExtra("isSpecialRegion", isSpecialRegion);
        if (passengers != null) {
            bus1.putExtra("passengers", passengers.toString());
        }
        bus1.putExtra("limitNum", limitNum);
        // Unlike the comment call, this passes the activity and request code 6, so the picker
        // result returns to that activity.
        Bus.callData(activity, "hotel_order/jump_to_order_passengers", activity, 6, bus1);
    }

    /**
     * 设置选择的出行人列表
     */
    public void setSelectPassengerList(ArrayList<CtripPassengerModel> selectedPassengerList) {
        if (ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 14) != null) {
            ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 14).accessFunc(14, new Object[]{selectedPassengerList}, this);
            return;
        }
        // A null or empty list leaves the previous passengerArray untouched instead of clearing
        // it.
        if (selectedPassengerList != null && selectedPassengerList.size() > 0) {
            passengerArray = new JSONArray();
            for (CtripPassengerModel model : selectedPassengerList) {
                // Null entries are skipped, so a list of three with one null yields two JSON
                // objects holding infoID, nameCN and nameEN.
                if (model == null) continue;
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("infoID", model.inforID);
                    jsonObject.put("nameCN", model.nameCN);
                    jsonObject.put("nameEN", model.nameEN);
                    passengerArray.put(jsonObject);
                } catch (JSONException e) {
                }
            }
        }
    }

    /**
     * Same read-and-clear as tag 100904, but returns the JSON to native callers instead of a
     * listener; after one call, the three attributes come back null.
     */
    public JSONObject getHotelDetailParamsToH5RNPage() {
        if (ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 15) != null) {
            return (JSONObject) ASMUtils.getInterface("a41d5e2d4181d81136d18a684dd25e32", 15).accessFunc(15, new Object[0], this);
        }
        JSONObject jsonObject = new JSONObject();
        String dateStringOut = (String) getAttribute(KEY_CHECK_OUT_DATE);
        String dateStringIn = (String) getAttribute(KEY_CHECK_IN_DATE);
        String filterOption = (String) getAttribute(KEY_CHECK_FILTER_OPTIONS);
        try {
            jsonObject.put(KEY_CHECK_IN_DATE, dateStringIn);
            jsonObject.put(KEY_CHECK_OUT_DATE, dateStringOut);
            jsonObject.put(KEY_CHECK_FILTER_OPTIONS, filterOption);
        } catch (JSONException e) {
        } finally {
            removeAttribute(KEY_CHECK_IN_DATE);
            removeAttribute(KEY_CHECK_OUT_DATE);
            removeAttribute(KEY_CHECK_FILTER_OPTIONS);
        }
        return jsonObject;
    }
}
