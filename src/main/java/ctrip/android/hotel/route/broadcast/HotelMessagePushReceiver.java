/*
 * A broadcast receiver that turns a push intent with one specific action into a system
 * notification opening the home activity, but only when the user has push enabled and the message
 * has a body. It also keeps a singleton reached through getInstance. It parses hid and oid out of
 * a JSON message string into instance fields, which getHid and getOid read back. Every method
 * first asks ASMUtils for a handler under its own index and, when one exists, forwards the call to
 * its accessFunc and skips the local body.
 */
package ctrip.android.hotel.route.broadcast;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.contract.R;
import ctrip.business.database.UserSettingUtil;
import ctrip.business.notification.NotificationUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 监听消息推送的广播
 */

public class HotelMessagePushReceiver extends BroadcastReceiver {
    private static HotelMessagePushReceiver instance;
    /**
     * Replaced by the context from every getInstance call, so it holds the most recent one.
     */
    private static Context appContext;
    private static IntentFilter intentFilter;
    /**
     * hid and oid are written only by parseMessage and stay 0 until it runs.
     */
    private int hid;
    private long oid;

    public HotelMessagePushReceiver() {

    }
    public int getHid() {
        if (ASMUtils.getInterface("e966bc6d22390868be13c2a963f3e7a7", 1) != null) {
            return (Integer) ASMUtils.getInterface("e966bc6d22390868be13c2a963f3e7a7", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return hid;
    }

    public long getOid() {
        if (ASMUtils.getInterface("e966bc6d22390868be13c2a963f3e7a7", 2) != null) {
            return (Long) ASMUtils.getInterface("e966bc6d22390868be13c2a963f3e7a7", 2)
                    .accessFunc(2, new Object[0], this);
        }
        return oid;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ASMUtils.getInterface("e966bc6d22390868be13c2a963f3e7a7", 3) != null) {
            ASMUtils.getInterface("e966bc6d22390868be13c2a963f3e7a7", 3)
                    .accessFunc(3, new Object[]{context, intent}, this);
            return;
        }
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        LogUtil.d("tag", "sendBroadcast action " + action);
        // Only this action leads to a notification; every other action is just logged.
        if ("ctrip.business.push.receiver.1.128".equals(action)) {//show notification
            showNotification(context, intent);
        }
    }

    private void showNotification(Context context, Intent intent) {
        if (ASMUtils.getInterface("e966bc6d22390868be13c2a963f3e7a7", 4) != null) {
            ASMUtils.getInterface("e966bc6d22390868be13c2a963f3e7a7", 4)
                    .accessFunc(4, new Object[]{context, intent}, this);
            return;
        }
        String showNotification = UserSettingUtil.getUserSetting(UserSettingUtil.OPTION_PUSH_OPEN);
        // Push display counts as enabled only when the stored setting is exactly T.
        boolean showNotify = "T".equals(showNotification);
        String body = intent.getStringExtra("PARAM_PUSH_MSG_BODY");
        String addition = intent.getStringExtra("PARAM_PUSH_MSG_EXT");
        // The home activity class is resolved by name through the Bus, and if that class cannot be
        // loaded the method returns without notifying.
        String className = Bus.callData(context, "common/base_CtripHomeActivityClassName", new Object[0]).toString();
        Class<?> cls = null;
        Intent mIntent;
        try {
            cls = Class.forName(className);
            mIntent = new Intent(context, cls);
        } catch (ClassNotFoundException e) {
            return;
        }
        mIntent.setAction("UNKOWN_MESSAGE");
        // FromPushIntent defaults to true when the incoming intent does not carry it.
        mIntent.putExtra("FromPushIntent", intent.getBooleanExtra("FromPushIntent", true));
        if (!StringUtil.emptyOrNull(addition)) {
            mIntent.putExtra("Addition", addition);
        }
        if (!StringUtil.emptyOrNull(body)) {
            mIntent.putExtra("message", body);
        }
        if (showNotify && !StringUtil.emptyOrNull(body)) {
            // The request code is the current time in milliseconds folded into int range, so
            // notifications posted at different moments get separate PendingIntents instead of
            // sharing one.
            PendingIntent pPendingITill = PendingIntent.getActivity(context, (int) (System.currentTimeMillis() % Integer.MAX_VALUE), mIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
            NotificationUtil.executeNotification(context, null, context.getString(R.string.app_name), null, body, null/*nRemoteViews*/, null, pPendingITill, 0, null);
        }

    }


    private HotelMessagePushReceiver(Context appContext) {

    }

    /**
     * The first call creates the instance and an empty IntentFilter; later calls return the same
     * instance but still overwrite appContext.
     */
    public static HotelMessagePushReceiver getInstance(Context context) {
        if (ASMUtils.getInterface("e966bc6d22390868be13c2a963f3e7a7", 5) != null) {
            return (HotelMessagePushReceiver) ASMUtils.getInterface("e966bc6d22390868be13c2a963f3e7a7", 5)
                    .accessFunc(5, new Object[]{context}, null);
        }
        if (instance == null) {
            instance = new HotelMessagePushReceiver(context);
            intentFilter = new IntentFilter();
        }
        appContext = context;
        return instance;
    }


    /**
     * The parsed values live on this instance, so they must be read through getHid and getOid of
     * the same object that parsed them.
     */
    public void parseMessage(String messageData) {
        if (ASMUtils.getInterface("e966bc6d22390868be13c2a963f3e7a7", 7) != null) {
            ASMUtils.getInterface("e966bc6d22390868be13c2a963f3e7a7", 7).accessFunc(7, new Object[]{messageData}, this);
            return;
        }
        try {
            // Invalid JSON, or a valid object without these keys, sets hid and oid to 0.
            JSONObject jsonObj = new JSONObject(messageData);
            // 解析hid,oid
            hid = jsonObj.optInt("hid");
            oid = jsonObj.optLong("oid");
        } catch (JSONException e) {
            hid = 0;
            oid = 0;
        }
    }
}
