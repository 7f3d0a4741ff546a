/*
 * Turns push broadcasts with action ctrip.business.push.receiver.1.128 into a system notification
 * that opens the home activity. onReceive filters by action. handlePushMessage then resolves the
 * home activity class name through the Bus and builds an intent carrying the push body and extra
 * string. It posts a notification only when the push-open user setting is T and the body is not
 * empty. getInstance keeps one shared receiver and refreshes a static context on each call;
 * parseIds separately reads hotel and order ids from a JSON string into the fields behind the two
 * getters.
 */
package ctrip.android.hotel.dispatch.broadcast;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.bus.Bus;
import ctrip.business.database.UserSettingUtil;
import ctrip.business.notification.NotificationUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelMessagePushReceiver extends BroadcastReceiver {

    private static HotelMessagePushReceiver instance = null;
    private static IntentFilter intentFilter;
    /**
     * Overwritten by every getInstance call with the context passed in.
     */
    private static Context context;

    public int getHotelId() {
        if (ASMUtils.getInterface("490e49a8f7ef3547bd32536dcb2d5b26", 1) != null) {
            return ((Integer) ASMUtils.getInterface("490e49a8f7ef3547bd32536dcb2d5b26", 1).accessFunc(1, new Object[0], this)).intValue();


        }

        return hotelId;
    }

    public long getOrderId() {
        if (ASMUtils.getInterface("490e49a8f7ef3547bd32536dcb2d5b26", 2) != null) {
            return ((Long) ASMUtils.getInterface("490e49a8f7ef3547bd32536dcb2d5b26", 2).accessFunc(2, new Object[0], this)).longValue();


        }

        return orderId;
    }

    /**
     * Both ids are set only by parseIds and stay 0 until a successful parse.
     */
    private int hotelId;
    private long orderId;

    public HotelMessagePushReceiver() {
    }

    public static HotelMessagePushReceiver getInstance(Context mContext) {
        if (ASMUtils.getInterface("490e49a8f7ef3547bd32536dcb2d5b26", 5) != null) {
            return (HotelMessagePushReceiver) ASMUtils.getInterface("490e49a8f7ef3547bd32536dcb2d5b26", 5).accessFunc(5, new Object[]{mContext}, null);


        }

        // The instance and IntentFilter are created together on the first call only; later calls
        // reuse them and just refresh the static context.
        if (instance == null) {
            instance = new HotelMessagePushReceiver(mContext);
            intentFilter = new IntentFilter();
        }
        HotelMessagePushReceiver.context = mContext;
        return instance;
    }

    private HotelMessagePushReceiver(Context context) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ASMUtils.getInterface("490e49a8f7ef3547bd32536dcb2d5b26", 3) != null) {
            ASMUtils.getInterface("490e49a8f7ef3547bd32536dcb2d5b26", 3).accessFunc(3, new Object[]{context, intent}, this);
            return;

        }

        if (intent == null) return;

        String action = intent.getAction();
        LogUtil.d("tag", "sendBroadcast action " + action);
        // Any other action is ignored.
        if ("ctrip.business.push.receiver.1.128".equals(action)) {
            handlePushMessage(context, intent);
        }
    }

    private void handlePushMessage(Context context, Intent intent) {
        if (ASMUtils.getInterface("490e49a8f7ef3547bd32536dcb2d5b26", 4) != null) {
            ASMUtils.getInterface("490e49a8f7ef3547bd32536dcb2d5b26", 4).accessFunc(4, new Object[]{context, intent}, this);
            return;

        }

        // Notifications are allowed only when the push-open setting is exactly T; any other value,
        // including a missing one, blocks them.
        boolean enable = "T".equals(UserSettingUtil.getUserSetting(UserSettingUtil.OPTION_PUSH_OPEN));
        String text = intent.getStringExtra("PARAM_PUSH_MSG_BODY");
        String queryString = intent.getStringExtra("PARAM_PUSH_MSG_EXT");
        // The result of callData is converted with toString, so a null result would throw
        // NullPointerException here.
        String className = Bus.callData(context, "common/base_CtripHomeActivityClassName").toString();
        Class<?> galleryClass = null;
        Intent messageIntent = null;
        try {
            // If the class name cannot be resolved, the push is dropped after printing the stack
            // trace.
            galleryClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return;
        }

        messageIntent = new Intent(context, galleryClass);

        messageIntent.setAction("UNKOWN_MESSAGE");
        // FromPushIntent defaults to true when the incoming intent lacks it.
        messageIntent.putExtra("FromPushIntent", intent.getBooleanExtra("FromPushIntent", true));
        if (!StringUtil.emptyOrNull(queryString)) {
            messageIntent.putExtra("Addition", queryString);
        }
        if (!StringUtil.emptyOrNull(text)) {
            messageIntent.putExtra("message", text);
        }
        // The body check is repeated here, so an empty message gets no notification even though
        // the other extras were set above.
        if (enable && !StringUtil.emptyOrNull(text) && messageIntent != null) {
            // The request code is the current time in milliseconds modulo Integer.MAX_VALUE, so it
            // fits an int (0 to 2147483646) and differs between pushes. FLAG_CANCEL_CURRENT
            // replaces any earlier pending intent with the same code.
            PendingIntent pintent = PendingIntent.getActivity(context,
                    (int) (System.currentTimeMillis() % 2147483647L), messageIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            NotificationUtil.executeNotification(context, null,
                    context.getString(2131361813), null,
                    text, null, null, pintent, 0, null);
        }
    }

    public void parseIds(String ids) {
        if (ASMUtils.getInterface("490e49a8f7ef3547bd32536dcb2d5b26", 7) != null) {
            ASMUtils.getInterface("490e49a8f7ef3547bd32536dcb2d5b26", 7).accessFunc(7, new Object[]{ids}, this);
            return;

        }

        try {
            // Expects JSON such as {"hid":123,"oid":456}; missing keys give 0 through optInt and
            // optLong.
            JSONObject json = new JSONObject(ids);
            hotelId = json.optInt("hid");
            orderId = json.optLong("oid");
        } catch (JSONException e) {
            // Malformed JSON resets both ids to 0 rather than keeping earlier values.
            hotelId = 0;
            orderId = 0;
            e.printStackTrace();
        }
    }


}
