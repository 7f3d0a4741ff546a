/*
 * Wraps the platform's action-logging calls so that hotel trace and code events are enriched and
 * fanned out. Before logging, a Map, fastjson or org.json value gets the current activity's
 * sub-channel and, outside production, a price-sync automation cookie. The event then goes to
 * CtripActionLogUtil and is pushed on a background thread when its key is listed in
 * HotelUbtPushConfig. Outside production, traces are also sent as an incremental data trace.
 * logCode records the last allowed action in HotelLogGlobalConfig, whose page-view logging later
 * reads it.
 */
package ctrip.android.hotel.common.logubt;

import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.model.model.HotelDownloadableTrace;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelCompareBaseRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.view.UI.increment.HotelIncrementDataTraceService;
import ctrip.android.hotel.view.UI.increment.HotelIncrementFileUtils;
import ctrip.android.hotel.view.UI.list.BaseActivity;
import ctrip.android.hotel.view.common.hotelcookie.HotelCookieBusiness;
import ctrip.android.serverpush.PushServerClient;
import ctrip.android.serverpush.ServerPushMessage;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.CtripBaseFragment;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.model.CtripActionObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 酒店埋点工具类
 */
public class HotelActionLogUtil {

	/**
	 * log actioncode for trace
	 *
	 * @param key
	 * @param value
	 *            参数集合｜ 结果
	 */
	public static void logTrace(final String key, final Object value) {
		// The caller's value is mutated first, so the map the caller passed in gains the
		// subchannel and cookie keys. The logged, pushed and sent copies all include them.
		appendSubChannel(key, value, null);
		appendAutotestCookie(value);
		CtripActionLogUtil.logTrace(key, value);
		pushTraceToServer(key, value, null);
        sendDataTrace(key, value);
	}
	/**
	 * log actioncode for trace
	 *
	 * @param key
	 * @param value
	 *            参数集合｜ 结果
	 * @param contextMap
	 *            上下文
	 */
	public static void logTrace(final String key, final Object value,
			final Map<String, String> contextMap) {
		// contextMap reaches only CtripActionLogUtil; the push and data-trace steps get the value
		// alone.
		appendSubChannel(key, value, null);
		appendAutotestCookie(value);
		CtripActionLogUtil.logTrace(key, value, contextMap);
		pushTraceToServer(key, value, null);
		sendDataTrace(key, value);
	}
	/**
	 * log actioncode
	 *
	 */
	public static void logCode(String s) {
		CtripActionLogUtil.logCode(s);
		// Records the code with an empty value, if the code is allowed, so the next page view
		// reports no actionValue for it.
		HotelLogGlobalConfig.getInstance().updateLastActionInfo(s, new HashMap<String, Object>());
	}
	/**
	 * log actioncode
	 *
	 * @param key
	 * @param value
	 *            参数集合｜ 结果
	 */
	public static void logCode(final String key, final Map<String, Object> value) {
		appendSubChannel(key, value, null);
		appendAutotestCookie(value);
		CtripActionLogUtil.logCode(key, value);
		pushTraceToServer(key, value, null);
		// Unlike logTrace, no data trace is sent. The value is remembered by reference when its
		// code is allowed and is read by the next page-view log.
		HotelLogGlobalConfig.getInstance().updateLastActionInfo(key,	value);
	}
	/**
	 * log actioncode for trace
	 *
	 */
	public static CtripActionObject logTraceWithCode(String actionCode) {
		return CtripActionLogUtil.logTraceWithCode(actionCode);
	}

	/**
	 * log actioncode for metrics
	 *
	 * @param key
	 *            参数集合 ｜ 结果
	 * @param duration
	 *            参数集合 ｜ 持续时间
	 * @param contextMap
	 *            上下文
	 */
	public static void logMetrics(String key, Double duration,
			Map<String, String> contextMap) {
		CtripActionLogUtil.logMetrics(key, duration, contextMap);
	}

	/**
	 * 推送指定日志到服务端
	 *
	 * @param key
	 *            , value 参数集合
	 * @param contextMap
	 *            上下文
	 */
    private static void pushTraceToServer(final String key, final Object value, final Map<String, String> contextMap){
		// Empty keys and null values are neither pushed nor queued.
		if (TextUtils.isEmpty(key) || value == null) {
			return;
		}
		try {
			// The config lookup and push run on the thread pool. The catch below covers only a
			// failure to submit the task, not errors thrown inside run.
			ThreadPool.getInstance().execute(new Runnable(
			) {
				@Override
				public void run() {
					HotelUbtPushConfig hotelUbtPushConfig = HotelUbtPushConfig.getInstance();
					// The push config is loaded on first use. While the stored list stays empty,
					// it is re-read on every push.
					if(hotelUbtPushConfig.isEmpty()){
						hotelUbtPushConfig.parse();
					}
					if(hotelUbtPushConfig.isContain(key)){
					    String realValue = "";
					    // Maps are serialized with fastjson, and values of other types are pushed
					    // as an empty string.
					    if (value instanceof Map) {
                            realValue = JSON.toJSON(value).toString();
                        } else if (value instanceof String) {
                            realValue = value.toString();
                        } else if (value instanceof com.alibaba.fastjson.JSONObject) {
                            realValue = value.toString();
                        }else if (value instanceof org.json.JSONObject) {
                            realValue = value.toString();
                        }
                        // The message data is a one-entry JSON object from the key to the
                        // flattened value, so key k with map {a=1} gives {"k":"{\"a\":1}"}.
                        com.alibaba.fastjson.JSONObject kv = new com.alibaba.fastjson.JSONObject();
					    kv.put(key, realValue);
						ServerPushMessage message = new ServerPushMessage();
						message.bizCode = "10000005";
						message.messageData = kv.toJSONString();
						PushServerClient.getInstance().sendMessage(message);
					}
				}
			});
		} catch (final Exception e) {
				// A submit failure is reported as a downloadable trace whose errorDesc is the
				// stack frames joined without separators.
				HotelDownloadableTrace downloadableTrace = new HotelDownloadableTrace();
				downloadableTrace.type = 32000;
				StringBuilder sb = new StringBuilder();
				for (StackTraceElement frame : e.getStackTrace()) {
					sb.append(frame.toString());
				}
				downloadableTrace.errorDesc = sb.toString();
				HotelIncrementFileUtils
						.senIncrementDataTraceService(downloadableTrace);
		}
	}

	/**
	 * 为日志添加渠道号
	 *
	 * @param key
	 * @param value
	 * @param contextMap
	 *            上下文
	 */
	private static void appendSubChannel(String key, Object value,
			Map<String, String> contextMap) {
		// Applies only when the current activity is a hotel BaseActivity with a non-empty
		// sub-channel. Any exception, such as from a read-only map, is printed and logging
		// continues.
		try {
			CtripBaseActivity activity = CtripBaseApplication.getInstance()
					.getCurrentActivity();
			if (activity != null && value != null) {
				if (activity instanceof BaseActivity) {
					String subChannel = ((BaseActivity) activity)
							.getSubChannel();
					if (!TextUtils.isEmpty(subChannel)) {
						if (value instanceof Map) {
							((Map) value).put("subchannel",
									subChannel);
						} else if (value instanceof com.alibaba.fastjson.JSONObject){
                            ((com.alibaba.fastjson.JSONObject) value).put("subchannel",
                                    subChannel);
                        } else if (value instanceof org.json.JSONObject){
                            ((org.json.JSONObject) value).putOpt("subchannel",
                                    subChannel);
                        }
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     *UBT上报添加cookie
     * 为了酒店价格同步自动化
     *
     * @param value
     */
    private static void appendAutotestCookie(Object value) {
        // Skipped in production. Elsewhere the cookie value, when set, is added to the value under
        // the cookie name.
        if (Env.isProductEnv()) {
            return;
        }
        try {
            String cookieName = "htl-autotest-pricesync-monitor";
                String cookieValue = HotelCookieBusiness.getCookie(cookieName);
                if (!TextUtils.isEmpty(cookieValue) && value != null) {
                    if (value instanceof Map) {
                        ((Map) value).put(cookieName,
                                cookieValue);
                    } else if (value instanceof com.alibaba.fastjson.JSONObject){
                        ((com.alibaba.fastjson.JSONObject) value).put(cookieName,
                                cookieValue);
                    } else if (value instanceof org.json.JSONObject){
                        ((org.json.JSONObject) value).putOpt(cookieName,
                                cookieValue);
                    }
                }
            } catch(Exception e){
                e.printStackTrace();
            }
    }

	/**
	 * pageView
	 * @param fragment
	 * @param s
	 * @param contextMap
	 */
	public static void logServerPageMapTrace(CtripBaseFragment fragment, String s,
											 Map<String, String> contextMap){

		// Does nothing for a null fragment or empty s. After logging, a hotel BaseActivity host
		// has its trace log id cleared.
		if(fragment != null && !TextUtils.isEmpty(s)){
            CtripActionLogUtil.logServerPageMapTrace(fragment, s, contextMap);
			FragmentActivity activity = fragment.getActivity();
			if (activity != null) {
				if (activity instanceof BaseActivity) {
					BaseActivity baseActivity = (BaseActivity) activity;
					baseActivity.clearTraceLogID();
				}
			}
		}
	}
	/**
	 * pageView
	 * @param activity
	 * @param s
	 * @param contextMap
	 */
	public static void logServerPageMapTrace(CtripBaseActivity activity, String s,
											 Map<String, String> contextMap){
		if(activity != null && !TextUtils.isEmpty(s)){
            CtripActionLogUtil.logServerPageMapTrace(activity, s, contextMap);
			if (activity != null) {
				if (activity instanceof BaseActivity) {
					BaseActivity baseActivity = (BaseActivity) activity;
					baseActivity.clearTraceLogID();
				}
			}
		}
	}


	/**
     * 非生产环境下发送埋点数据
     *
     * @param key
     * @param value
     *            参数集合｜ 结果
     */
    private static void sendDataTrace(String key, Object value) {
		// Runs only outside production, and only for a non-empty key and a non-null value. Key k
		// with map {a=1} becomes {"code":"k","info":{"a":1}}, and a non-Map value goes under
		// "info" as its toString text.
		if (Env.isProductEnv()) {
			return;
		}
		if (TextUtils.isEmpty(key)) {
			return;
		}
		if (value == null) {
			return;
		}
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("code", key);
			if (value != null) {
				if (value instanceof Map) {
					jsonObject.put("info", JSONObject.parseObject(JSON.toJSONString(value)));
				}else{
					jsonObject.put("info", value.toString());
				}
			}
			HotelDownloadableTrace downloadableTrace = new HotelDownloadableTrace();
			downloadableTrace.type = 10;
			downloadableTrace.jsonLog = jsonObject.toJSONString();
			HotelIncrementDataTraceService hotelIncrementDataTraceService = new HotelIncrementDataTraceService(
					downloadableTrace);
			hotelIncrementDataTraceService.sendIncrementDataTraceService();
		}

	/**
	 * Logs which base room of the price comparison was opened: its place in the list, the city,
	 * the hotel and the room.
	 */
	public static void logRoomPosition(int position, int cityId, int hotelId, HotelCompareBaseRoomViewModel room) {
		// A null room logs room id 0.
		logRoomPosition(position, cityId, hotelId, room == null ? 0 : room.baseRoomID);
	}

	/**
	 * Logs which sub-room of the price comparison was acted on: its place in its list, the city,
	 * the hotel and the room.
	 */
	public static void logRoomPosition(int position, int cityId, int hotelId, HotelRoomInfoViewModel room) {
		// A null room logs 0. A non-null room must have roomBasicInfo set, or this throws.
		logRoomPosition(position, cityId, hotelId, room == null ? 0 : room.roomBasicInfo.roomID);
	}

	/**
	 * Every room-position event uses the trace key o_hotel_room_position and goes through
	 * logTrace, so it is enriched and may be pushed like any other trace.
	 */
	private static void logRoomPosition(int position, int cityId, int hotelId, int roomId) {
		Map<String, Object> value = new HashMap<String, Object>();
		value.put("position", position);
		value.put("cityId", cityId);
		value.put("hotelId", hotelId);
		value.put("roomId", roomId);
		logTrace("o_hotel_room_position", value);
	}
}
