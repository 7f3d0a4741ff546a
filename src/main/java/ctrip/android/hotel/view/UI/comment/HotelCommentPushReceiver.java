/*
 * Handles push broadcasts for hotel comments. onReceive reads the message body, unread count and
 * extra data from the intent. When the action matches BROAD_CAST_COMMENT_PUSH, it rebroadcasts a
 * HOTEL_ORDER_TAG intent carrying the count and any extra data. Separately,
 * parsonHotelCommentMessage turns a JSON message into hotel and order ids.
 */
package ctrip.android.hotel.view.UI.comment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.database.UserSettingUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelCommentPushReceiver extends BroadcastReceiver {

    public static String UNREADCOUNT = "UnreadCount";
    public static String FROMPUSHINTENT = "FromPushIntent";

    public static final String BROAD_CAST_COMMENT_PUSH = "ctrip.business.push.receiver.1.16";// 推送酒店点评，业务号为1.16

    /**
     * 使用广播接受推送消息
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (ASMUtils.getInterface("15fc68c707b9935f1802a9c4729dfbdd", 1) != null) {
            ASMUtils.getInterface("15fc68c707b9935f1802a9c4729dfbdd", 1).accessFunc(1,
                    new Object[]{context, intent}, this);
            return;
        }
        if(intent == null) return ;
        String pushMessageBody = intent.getStringExtra("PARAM_PUSH_MSG_BODY");
        // Defaults to 0 when the sender put no UnreadCount extra.
        int messageCount = intent.getIntExtra(UNREADCOUNT, 0);
        // 用户设置接受消息开关
        boolean ptIsOpen = "T".equals(UserSettingUtil.getUserSetting(UserSettingUtil.OPTION_PUSH_OPEN));
        String additionData = intent.getStringExtra("PARAM_PUSH_MSG_EXT");
        LogUtil.d("tag","additionData:" + additionData);
        String action = intent.getAction();
        LogUtil.d("tag","sendBroadcast action "+ action);
        if (BROAD_CAST_COMMENT_PUSH.equals(action)) {
            Intent setIntent = new Intent("HOTEL_ORDER_TAG");
            setIntent.putExtra("message_count", messageCount);
            // The extra is copied only when it is neither null nor empty, so receivers may see no
            // PARAM_PUSH_MSG_EXT at all.
            if (!StringUtil.emptyOrNull(additionData)) {
                setIntent.putExtra("PARAM_PUSH_MSG_EXT", additionData);
            }
            context.sendBroadcast(setIntent);
            LogUtil.d("tag","sendBroadcast intent HOTEL_COMMENT_PUSH_MESSAGE_RECEIVER");
            if (!StringUtil.emptyOrNull(pushMessageBody)) {
            }
        }
        if (ptIsOpen) {
            if (!StringUtil.emptyOrNull(pushMessageBody)) {
            }
        }
    }

    public static long[] parsonHotelCommentMessage(String jsonMsg) {
        if (ASMUtils.getInterface("15fc68c707b9935f1802a9c4729dfbdd", 2) != null) {
            return (long[]) ASMUtils.getInterface("15fc68c707b9935f1802a9c4729dfbdd", 2).accessFunc(2,
                    new Object[]{jsonMsg}, null);
        }
        // Slot 0 holds hid and slot 1 holds oid, and both stay 0 when a key is missing or the JSON
        // cannot be parsed; for example, {"oid":5} gives [0, 5].
        long[] hotelIds = new long[2];
        try {
            JSONObject orderInfo = new JSONObject(jsonMsg);
            // hid is read with optInt and widened to long, so it is limited to the int range.
            hotelIds[0] = orderInfo.optInt("hid");
            hotelIds[1] = orderInfo.optLong("oid");
        } catch (JSONException e) {
        }
        return hotelIds;
    }

}
