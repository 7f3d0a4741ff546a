/*
 * Handles the H5 comment lucky-draw broadcast. When the action matches and the JSON reports no
 * prize (isgetpriz 0) for the event id held by the parsed comment encourage view model, it takes
 * the listener stored in the session under luckDrawStatusListener. That listener is then called
 * with an empty fastjson object.
 */
package ctrip.android.hotel.dispatch.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.bus.BusObject;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.viewmodel.comment.HotelCommentEncourageInfoV2ViewModel;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5抽奖结果广播
 */
public class HotelCommentLuckDrawStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // When ASMUtils yields an interface for this key and index, the whole call is forwarded to
        // it and the local logic below is skipped.
        if (ASMUtils.getInterface("bd087f43588a64b2ba266aa5fe4bcf46", 1) != null) {
            ASMUtils.getInterface("bd087f43588a64b2ba266aa5fe4bcf46", 1).accessFunc(1, new Object[]{context, intent}, this);
            return;
        }
        if ("h5_comment_luck_draw".equals(intent.getAction())) {
            String jsonObject = intent.getStringExtra("jsonData");
            LogUtil.e("hj:jsonData=" + jsonObject);
            if (StringUtil.emptyOrNull(jsonObject)) {
                return;
            }
            try {
                JSONObject jsonExtra = new JSONObject(jsonObject);
                // optInt returns 0 when the key is absent or not numeric, so a payload without
                // isgetpriz is treated as no prize here.
                int isgetpriz = jsonExtra.optInt("isgetpriz");
                int eventId = jsonExtra.optInt("eventid");
                if (isgetpriz == 0 && HotelCommentEncourageInfoV2ViewModel.parseFromJson().commentEventId == eventId) {
                    // The listener is obtained through removeAttribute and cast to
                    // AsyncCallResultListener; a null result simply skips the callback.
                    BusObject.AsyncCallResultListener luckDrawStatusListener = (BusObject.AsyncCallResultListener) Session.getSessionInstance().removeAttribute("luckDrawStatusListener");
                    if (luckDrawStatusListener != null) {
                        luckDrawStatusListener.asyncCallResult("", new Object[]{new com.alibaba.fastjson.JSONObject()});
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON only prints the stack trace, and the listener is not called.
                e.printStackTrace();
            }
        }
    }
}
