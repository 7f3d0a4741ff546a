/*
 * Handles the "h5_comment_luck_draw" broadcast by parsing its "jsonData" extra. When "isgetpriz"
 * is 0 and "eventid" equals the comment event id from the encourage-info view model, it takes the
 * listener stored under "luckDrawStatusListener" out of the session and calls it once with an
 * empty result.
 */
package ctrip.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ctrip.android.bus.BusObject;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentEncourageInfoV2ViewModel;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelCommentLuckDrawStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, and calling equals on the literal copes with a null action.
        if ("h5_comment_luck_draw".equals(intent.getAction())) {
            String jsonData = intent.getStringExtra("jsonData");
            LogUtil.e("hj:jsonData="+jsonData);
            // A null or empty extra skips parsing altogether.
            if (!StringUtil.emptyOrNull(jsonData)) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    // optInt gives 0 for a missing key, so a payload without "isgetpriz" counts as
                    // 0, and one without "eventid" matches only event id 0.
                    int isgetpriz = jsonObject.optInt("isgetpriz");
                    int eventid = jsonObject.optInt("eventid");
                    if (isgetpriz == 0 && HotelCommentEncourageInfoV2ViewModel.parseFromJson().commentEventId == eventid) {
                        // removeAttribute both fetches and clears the listener, so a second
                        // matching broadcast finds null and does nothing.
                        BusObject.AsyncCallResultListener luckDrawStatusListener = (BusObject.AsyncCallResultListener) Session.getSessionInstance().removeAttribute("luckDrawStatusListener");
                        if (luckDrawStatusListener != null) {
                            // The listener gets an empty string and one empty fastjson object.
                            luckDrawStatusListener.asyncCallResult("", new Object[]{new com.alibaba.fastjson.JSONObject()});
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed, and the broadcast is dropped.
                    e.printStackTrace();
                }
            }
        }
    }
}
