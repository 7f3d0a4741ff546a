/*
 * Listens for the "h5_comment_luck_draw" broadcast and reads its "jsonData" extra as JSON. When
 * the payload reports no prize for the comment event held by HotelCommentEncourageInfoV2ViewModel,
 * it takes the listener stored in the session under "luckDrawStatusListener" and calls it with an
 * empty JSON object.
 */
package ctrip.android.hotel.route.broadcast;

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

public class HotelCommentLuckDrawStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // When ASMUtils.getInterface yields an object for this key and index 1, the call is handed
        // to its accessFunc with the context and intent, and nothing below runs.
        if (ASMUtils.getInterface("4251cea1c475c3975bab887b2896800f", 1) != null) {
            ASMUtils.getInterface("4251cea1c475c3975bab887b2896800f", 1).accessFunc(1, new Object[]{context, intent}, this);
            return;
        }
        if ("h5_comment_luck_draw".equals(intent.getAction())) {


            String jsonData = intent.getStringExtra("jsonData");
            LogUtil.e("hj:jsonData="+jsonData);

            // A null or empty extra is ignored; a malformed JSON string throws JSONException,
            // which is only printed.
            if (!StringUtil.emptyOrNull(jsonData)) {
                try {
                    JSONObject contentObj = new JSONObject(jsonData);
                    // optInt gives 0 when the field is missing or not numeric, so a payload
                    // without "isgetpriz" takes the same path as 0 below.
                    int isgetprize = contentObj.optInt("isgetpriz");// 是否中奖
                    int eventid = contentObj.optInt("eventid");

                    if (isgetprize == 0) {
                        HotelCommentEncourageInfoV2ViewModel encourageInfo = HotelCommentEncourageInfoV2ViewModel.parseFromJson();
                        if (encourageInfo.commentEventId == eventid) {

                            // The listener is fetched with removeAttribute rather than a plain
                            // read; a null result means no callback is made.
                            BusObject.AsyncCallResultListener callResultListener = (BusObject.AsyncCallResultListener) Session.getSessionInstance().removeAttribute("luckDrawStatusListener");
                            if (callResultListener != null) {
                                callResultListener.asyncCallResult("", new Object[]{new com.alibaba.fastjson.JSONObject()});
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
