/*
 * Turns one push broadcast action into a system notification. onReceive ignores null intents and
 * every other action; showPushNotification resolves the home activity class through the Bus,
 * copies the message extras onto an intent for it, and posts a notification only when the push
 * setting is "T" and the body is non-empty. A lazily created shared instance keeps the latest
 * context in a static field, and parseHotelInfo reads hotel and order ids from JSON.
 */
package ctrip.android.hotel.view.common.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import ctrip.android.bus.Bus;
import ctrip.business.database.UserSettingUtil;
import ctrip.business.notification.NotificationUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 接收推送消息的广播类
 *
 */
public class HotelMessagePushReceiver extends BroadcastReceiver{

	private static IntentFilter intentFilter;
	private static HotelMessagePushReceiver instance;
	private static Context appContext;
	/**
	 * Both ids stay 0 until parseHotelInfo runs; nothing else in the class writes them.
	 */
	private int hotelId;
	private long orderId;
	public int getHotelId() {
		return hotelId;
	}

	public long getOrderId() {
		return orderId;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent == null){
			return;
		}
		String action = intent.getAction();
		LogUtil.d("tag", "sendBroadcast action " + action);
		if("ctrip.business.push.receiver.1.128".equals(action)){
			showPushNotification(context, intent);
		}
	}
	
	private void showPushNotification(Context context, Intent intent){
		boolean isPushOpen = "T".equals(UserSettingUtil.getUserSetting(UserSettingUtil.OPTION_PUSH_OPEN));
		String msgBody = intent.getStringExtra("PARAM_PUSH_MSG_BODY");
		String msgExt = intent.getStringExtra("PARAM_PUSH_MSG_EXT");
		// The flag defaults to true when the extra is absent, so only an explicit false is
		// forwarded as false.
		boolean isFromPush = intent.getBooleanExtra("FromPushIntent", true);
		String homeActivityName = Bus.callData(context,  "common/base_CtripHomeActivityClassName").toString();
		
		Intent homeIntent = null;
		// If the resolved name is not a loadable class, the method returns here and no
		// notification is shown.
		try {
			homeIntent = new Intent(context, Class.forName(homeActivityName));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return;
		}
		homeIntent.setAction("UNKOWN_MESSAGE");
		homeIntent.putExtra("FromPushIntent", isFromPush);
		if (!StringUtil.emptyOrNull(msgExt)) {
			homeIntent.putExtra("Addition", msgExt);
		}
		if (!StringUtil.emptyOrNull(msgBody)) {
			homeIntent.putExtra("message", msgBody);
		}
		if (isPushOpen && !StringUtil.emptyOrNull(msgBody) && homeIntent != null) {
			// The modulo keeps the millisecond clock inside int range, e.g. 2147483650 becomes 3;
			// differing request codes keep FLAG_CANCEL_CURRENT from cancelling the intent of an
			// earlier notification.
			int requestCode = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
			PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode, homeIntent,
					PendingIntent.FLAG_CANCEL_CURRENT);
						// 配置 Notitication
			NotificationUtil.executeNotification(context, null, context.getString(2131230740), null, msgBody, null, null, contentIntent, 0, null);
		}
	}
    
    public  HotelMessagePushReceiver() {}

	private HotelMessagePushReceiver(Context context) {
		super();
	}
	
	/**
	 * Creates the shared receiver and an empty filter on the first call only; every call replaces
	 * appContext with the given context.
	 */
	public static HotelMessagePushReceiver getInstance(Context context) {
		if(instance == null) {
			instance = new HotelMessagePushReceiver(context);
			intentFilter = new IntentFilter();
		}
		
		appContext = context;
		return instance;
	}
	
	/**
	 * Missing keys give 0 through optInt and optLong. Invalid JSON sets both ids to 0.
	 */
	public void parseHotelInfo(String jsonStr) {
		try {
			JSONObject json = new JSONObject(jsonStr);
			
			hotelId = json.optInt("hid");
			orderId = json.optLong("oid");
		} catch (JSONException e) {
			hotelId = 0;
			orderId = 0;
			e.printStackTrace();
		}
	}



}
