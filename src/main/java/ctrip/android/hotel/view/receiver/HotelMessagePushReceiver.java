/*
 * Turns incoming push broadcasts into hotel notifications, and separately parses hotel push
 * payloads for later reads. onReceive branches on the broadcast action. One action rebroadcasts
 * the unread count and targets the hotel comment screen; the other targets a home activity whose
 * class name comes from Bus. A notification is shown only when the push setting is on, the content
 * is non-empty and a target intent was built. parseIds stores the raw message and its hid and oid
 * in instance fields, which the getters then return.
 */
package ctrip.android.hotel.view.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import ctrip.android.hotel.view.inland.HotelOrderCommentActivity;
import ctrip.android.view.push.PushReceiver;
import ctrip.base.logical.component.commonview.notification.CtripNotification;
import ctrip.base.logical.component.commonview.notification.ParamModel;
import ctrip.android.bus.Bus;
import ctrip.business.database.OtherDBUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives hotel push messages and shows them as notifications.
 */
public class HotelMessagePushReceiver extends BroadcastReceiver {
	
	/**
	 * Extra-name keys: fromPushIntentKey marks intents launched from a notification, and
	 * unreadCountKey is read from the incoming broadcast.
	 */
	public static String fromPushIntentKey = "FromPushIntent";
	public static String unreadCountKey = "UnreadCount";
	public static String typeKey = "Type";
	public static String titleKey = "Title";

	public int getHid() {
		return hid;
	}

	public int getOid() {
		return oid;
	}

	public String getLabel() {
		return label;
	}

	

	public void setLabel(String label) {
		this.label = label;
	}

	private int hid;
	private int oid;
	private String label;
	private String pushMessage;

	/** the extension string of the push last parsed by parseIds */
	public String getPushMessage() {
		return pushMessage;
	}
	
	/**
	 * Shared receiver created lazily by getInstance; context is static and is replaced on every
	 * getInstance call, so it holds the most recent caller's context.
	 */
	private static HotelMessagePushReceiver instance = null;

	private static Context context = null;
	
	private static IntentFilter intentFilter = null;	
	

	public HotelMessagePushReceiver(){
		
	}
	
	private HotelMessagePushReceiver(Context context) {			
	}
	
	public static HotelMessagePushReceiver getInstance(Context context) {
		if (instance == null) {
			instance = new HotelMessagePushReceiver(context);
			intentFilter = new IntentFilter();
		}
		HotelMessagePushReceiver.context = context;
		return instance;
	}
	
	/**
	 * optInt yields 0 for a missing key, so {"hid":12} gives hid 12 and oid 0. Text that is not
	 * valid JSON resets both to 0. pushMessage is stored before parsing, so it keeps the text even
	 * when parsing fails.
	 */
	public void parseIds(String message){
		pushMessage = message;
		JSONObject json = null;
		try {
			json = new JSONObject(message);
			hid = json.optInt("hid");
			oid = json.optInt("oid");
		} catch (JSONException e) {
			hid = 0;
			oid = 0;
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String content = intent.getStringExtra("PARAM_PUSH_MSG_BODY");
			// Defaults to 0 when the broadcast carries no unread count.
			int typCount = intent.getIntExtra(unreadCountKey, 0);
			// True only when the stored setting is exactly "T"; a null or any other value
			// suppresses the notification.
			boolean isNeedHint = "T".equals(OtherDBUtil.getUserSetting(OtherDBUtil.OPTION_PUSH_OPEN));
			String additionData = intent.getStringExtra("PARAM_PUSH_MSG_EXT");
			LogUtil.d("tag", "additionData:" + additionData);
			Intent notificationIntent = null;
			String intentAction = intent.getAction();
			LogUtil.d("tag", "sendBroadcast action " + intentAction);
			// In this branch the count broadcast is sent even when content is empty; only the
			// notification intent depends on content.
			if("ctrip.android.view.push.receiver.1.16".equals(intentAction)){
				Intent intentCount = new Intent("HOTEL_ORDER_TAG");
				intentCount.putExtra("message_count", typCount);
				if(!StringUtil.emptyOrNull(additionData)){
					intentCount.putExtra("PARAM_PUSH_MSG_EXT", additionData);
				}
				context.sendBroadcast(intentCount);
				LogUtil.d("tag", "sendBroadcast intent " + "HOTEL_COMMENT_PUSH_MESSAGE_RECEIVER");
				if(!StringUtil.emptyOrNull(content)){
					notificationIntent = new Intent(context, HotelOrderCommentActivity.class);
					notificationIntent.setAction("hotel_message_push_action");
					notificationIntent.putExtra(fromPushIntentKey, true);
					if(!StringUtil.emptyOrNull(additionData)){
						notificationIntent.putExtra("PARAM_PUSH_MSG_EXT", additionData);
					}
					LogUtil.d("tag", "clik intent");
				}
			}else if("ctrip.android.view.push.receiver.1.128".equals(intentAction)){
				// If the class named by Bus cannot be loaded, notificationIntent stays null and no
				// notification is posted.
				String activityName = Bus.callData(context,"common/base_CtripHomeActivityClassName", new Object[0]).toString();
				try {
					notificationIntent = new Intent(context, Class.forName(activityName));
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
				if (notificationIntent != null) {
					notificationIntent.setAction("UNKOWN_MESSAGE");
					// Keeps the incoming flag, defaulting to true when the broadcast lacks it.
					notificationIntent.putExtra(PushReceiver.FROMPUSHINTENT, intent.getBooleanExtra(PushReceiver.FROMPUSHINTENT, true));
					if(!StringUtil.emptyOrNull(additionData)){
						notificationIntent.putExtra(PushReceiver.ADDITION, additionData);
					}
					if(!StringUtil.emptyOrNull(content)){
						notificationIntent.putExtra("message", content);
					}
				}
			}
			
			
			// Any other action leaves notificationIntent null, so nothing is shown.
			if(isNeedHint && !StringUtil.emptyOrNull(content) && notificationIntent != null){
				// The remainder fits in an int, e.g. 2147483650 % 2147483647 = 3, and it serves as
				// the request code. With FLAG_CANCEL_CURRENT, a matching pending intent already
				// registered under that code is cancelled and replaced.
				long id = System.currentTimeMillis() % Integer.MAX_VALUE;
				PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) id, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
				CtripNotification ctripNotification = new CtripNotification(context);
				ParamModel paramModel = new ParamModel();
				paramModel.pendingIntent = pendingIntent;
				// Title comes from a string resource looked up by id.
				paramModel.title = context.getString(2131296256);
				paramModel.content = content;
				paramModel.notifyType = 0;
				ctripNotification.execute(paramModel);
			}
		}
	}
	
	
}
