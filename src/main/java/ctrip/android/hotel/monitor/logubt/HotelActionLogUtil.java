/*
 * Wraps the base UBT action logger so hotel trace and code events get extra fields and side
 * channels around the base call. The two logTrace methods first write the current activity's
 * subchannel into the payload, and outside the production environment an autotest cookie as well.
 * They then hand the payload to CtripActionLogUtil, queue a push-server message for whitelisted
 * keys on ThreadPool, and in non-production builds forward a copy as an increment trace. The
 * code-logging path records each code in HotelLogGlobalConfig, which later reads it back and calls
 * the page-trace methods here; those clear the activity's trace log ID after logging. Every method
 * first asks ASMUtils for a handler under its own index, and when one exists it passes its
 * arguments there and skips its own body.
 */
package ctrip.android.hotel.monitor.logubt;

import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.framework.config.WhitelistConfig;
import ctrip.android.hotel.contract.model.HotelDownloadableTrace;
import ctrip.android.hotel.storage.cookie.HotelCookieBusiness;
import ctrip.android.hotel.storage.increment.HotelIncrementDataTraceService;
import ctrip.android.hotel.storage.increment.HotelIncrementFileUtils;
import ctrip.android.hotel.view.UI.list.BaseActivity;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.serverpush.PushServerClient;
import ctrip.android.serverpush.ServerPushMessage;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.CtripBaseFragment;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.model.CtripActionObject;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: ubt日志封装
 */
public class HotelActionLogUtil {

    /**
     * Order matters: the subchannel and cookie are written into value before CtripActionLogUtil
     * sees it, so the base log, the push message and the increment trace all carry them; attaching
     * them afterwards would leave the base log without them.
     */
    public static void logTrace(String key, Object value) {
        if (ASMUtils.getInterface("a7119c241406e98cc5d320509b59ac96", 1) != null) {
            ASMUtils.getInterface("a7119c241406e98cc5d320509b59ac96", 1).accessFunc(1, new Object[]{key, value}, null);
            return;
        }
        attachSubChannel(key, value, null);
        attachAutoTestCookie(value);
        CtripActionLogUtil.logTrace(key, value);
        pushToServer(key, value, null);
        sendIncrementTrace(key, value);
    }

    /**
     * Runs the same steps as logTrace(key, value); map reaches only the base logger, while
     * pushToServer receives null.
     */
    public static void logTrace(String key, Object value, Map<String, String> map) {
        if (ASMUtils.getInterface("a7119c241406e98cc5d320509b59ac96", 2) != null) {
            ASMUtils.getInterface("a7119c241406e98cc5d320509b59ac96", 2).accessFunc(2, new Object[]{key, value, map}, null);
            return;
        }
        attachSubChannel(key, value, null);
        attachAutoTestCookie(value);
        CtripActionLogUtil.logTrace(key, value, map);
        pushToServer(key, value, null);
        sendIncrementTrace(key, value);
    }

    /**
     * Records the code with an empty map, so a later page trace for this code carries actionCode
     * but no actionValue, because HotelLogGlobalConfig skips empty values.
     */
    public static void logCode(String logCode) {
        if (ASMUtils.getInterface("a7119c241406e98cc5d320509b59ac96", 3) != null) {
            ASMUtils.getInterface("a7119c241406e98cc5d320509b59ac96", 3).accessFunc(3, new Object[]{logCode}, null);
            return;
        }
        CtripActionLogUtil.logCode(logCode);
        HotelLogGlobalConfig.getInstance().updateLastActionInfo(logCode, new HashMap<String, Object>());
    }

    /**
     * Unlike logTrace, no increment trace is sent here; logMap is stamped in place, and if the
     * code is on the valid list HotelLogGlobalConfig keeps this very map, so later edits by the
     * caller show up in the next page trace.
     */
    public static void logCode(String logCode, Map<String, Object> logMap) {
        if (ASMUtils.getInterface("a7119c241406e98cc5d320509b59ac96", 4) != null) {
            ASMUtils.getInterface("a7119c241406e98cc5d320509b59ac96", 4).accessFunc(4, new Object[]{logCode, logMap}, null);
            return;
        }
        attachSubChannel(logCode, logMap, null);
        attachAutoTestCookie(logMap);
        CtripActionLogUtil.logCode(logCode, logMap);
        pushToServer(logCode, logMap, null);
        HotelLogGlobalConfig.getInstance().updateLastActionInfo(logCode, logMap);
    }


    /**
     * Returns whatever the handler or the base logger returns, with none of the hotel extras
     * added.
     */
    public static CtripActionObject logTraceWithCode(String actionCode) {
        if (ASMUtils.getInterface("a7119c241406e98cc5d320509b59ac96", 5) != null) {
            return (CtripActionObject) ASMUtils.getInterface("a7119c241406e98cc5d320509b59ac96", 5).accessFunc(5, new Object[]{actionCode}, null);
        }

        return CtripActionLogUtil.logTraceWithCode(actionCode);
    }

    /**
     * Passes straight through to the base metrics call with no subchannel, cookie, push or
     * increment trace.
     */
    public static void logMetrics(String name, Double value, Map<String, String> tags) {
        if (ASMUtils.getInterface("a7119c241406e98cc5d320509b59ac96", 6) != null) {
            ASMUtils.getInterface("a7119c241406e98cc5d320509b59ac96", 6).accessFunc(6, new Object[]{name, value, tags}, null);
            return;
        }

        CtripActionLogUtil.logMetrics(name, value, tags);
    }

    private static void pushToServer(final String key, final Object value, final Map<String, String> map) {
        if (ASMUtils.getInterface("a7119c241406e98cc5d320509b59ac96", 7) != null) {
            ASMUtils.getInterface("a7119c241406e98cc5d320509b59ac96", 7).accessFunc(7, new Object[]{key, value, map}, null);
            return;
        }

        // Empty keys and null values return at once; everything else is done inside a Runnable
        // handed to ThreadPool.
        if (!TextUtils.isEmpty(key) && value != null) {
            // This catch only covers a failure while handing over the Runnable; exceptions thrown
            // later inside run() are not caught here.
            try {
                ThreadPool.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (ASMUtils.getInterface("96293dc0b9358d41807e0948e127a329", 1) != null) {
                            ASMUtils.getInterface("96293dc0b9358d41807e0948e127a329", 1).accessFunc(1, new Object[0], this);
                            return;
                        }

                        WhitelistConfig whitelist = WhitelistConfig.getInstance();
                        // The whitelist is loaded on first use while it is empty, and only keys on
                        // it are sent.
                        if (whitelist.isWhitelistEmpty()) {
                            whitelist.loadWhitelist();
                        }
                        if (whitelist.isWhitelisted(key)) {
                            // Value types other than the four handled, for example an Integer,
                            // leave jsonStr empty, so the message still goes out with the key
                            // mapped to an empty string.
                            String jsonStr = "";
                            if (value instanceof Map) {
                                // A Map is serialized to JSON text, e.g. a map with a=1 gives
                                // {"a":1}.
                                jsonStr = JSON.toJSON(value).toString();
                            } else if (value instanceof String) {
                                jsonStr = value.toString();
                            } else if (value instanceof com.alibaba.fastjson.JSONObject) {
                                jsonStr = value.toString();
                            } else if (value instanceof org.json.JSONObject) {
                                jsonStr = value.toString();
                            }

                            // The payload is a one-entry object from key to the serialized text,
                            // so a Map value arrives as a JSON string nested inside the outer
                            // object.
                            com.alibaba.fastjson.JSONObject jsonParams = new com.alibaba.fastjson.JSONObject();
                            jsonParams.put(key, jsonStr);
                            ServerPushMessage message = new ServerPushMessage();
                            message.bizCode = "10000005";
                            message.messageData = jsonParams.toJSONString();
                            PushServerClient.getInstance().sendMessage(message);
                        }
                    }
                });
            } catch (Exception e) {
                // A hand-over failure is reported as an increment trace of type 32000 whose
                // errorDesc is every stack frame joined with no separator.
                HotelDownloadableTrace trace = new HotelDownloadableTrace();
                trace.type = 32000;
                StringBuilder stringBuilder = new StringBuilder();
                StackTraceElement[] stack = e.getStackTrace();
                for (StackTraceElement el : stack) {
                    stringBuilder.append(el.toString());
                }
                trace.errorDesc = stringBuilder.toString();
                HotelIncrementFileUtils.senIncrementDataTraceService(trace);
            }
        }
    }

    /**
     * The subchannel is read only when the current activity is a BaseActivity with a non-empty
     * subchannel, and written under "subchannel" into a Map or either JSONObject kind; a String
     * value is left unchanged.
     */
    private static void attachSubChannel(String key, Object value, Map<String, String> map) {
        if (ASMUtils.getInterface("a7119c241406e98cc5d320509b59ac96", 8) != null) {
            ASMUtils.getInterface("a7119c241406e98cc5d320509b59ac96", 8).accessFunc(8, new Object[]{key, value, map}, null);
            return;
        }

        // Any exception, such as an immutable Map rejecting put, is printed and swallowed so the
        // logging call carries on.
        try {
            CtripBaseActivity activity = CtripBaseApplication.getInstance().getCurrentActivity();
            if (activity != null && value != null && activity instanceof BaseActivity) {
                String subChannelName = ((BaseActivity) activity).getSubChannel();
                if (!TextUtils.isEmpty(subChannelName)) {
                    if (value instanceof Map) {
                        ((Map) value).put("subchannel", subChannelName);
                    } else if (value instanceof com.alibaba.fastjson.JSONObject) {
                        ((com.alibaba.fastjson.JSONObject) value).put("subchannel", subChannelName);
                    } else if (value instanceof org.json.JSONObject) {
                        ((org.json.JSONObject) value).putOpt("subchannel", subChannelName);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void attachAutoTestCookie(Object value) {
        if (ASMUtils.getInterface("a7119c241406e98cc5d320509b59ac96", 9) != null) {
            ASMUtils.getInterface("a7119c241406e98cc5d320509b59ac96", 9).accessFunc(9, new Object[]{value}, null);
            return;
        }

        // Only outside the production environment is the htl-autotest-pricesync-monitor cookie
        // copied into the payload, under the same key and with the same type rules as
        // attachSubChannel.
        if (!Env.isProductEnv()) {
            try {
                String autoTestCookie = HotelCookieBusiness.getCookie("htl-autotest-pricesync-monitor");
                if (!TextUtils.isEmpty(autoTestCookie)) {
                    if (value instanceof Map) {
                        ((Map) value).put("htl-autotest-pricesync-monitor", autoTestCookie);
                    } else if (value instanceof com.alibaba.fastjson.JSONObject) {
                        ((com.alibaba.fastjson.JSONObject) value).put("htl-autotest-pricesync-monitor", autoTestCookie);
                    } else if (value instanceof org.json.JSONObject) {
                        ((org.json.JSONObject) value).putOpt("htl-autotest-pricesync-monitor", autoTestCookie);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 酒店业务封装log日志
     */
    public static void logServerPageMapTrace(CtripBaseFragment fragment, String pageCode, Map<String, String> pageValue) {
        if (ASMUtils.getInterface("a7119c241406e98cc5d320509b59ac96", 10) != null) {
            ASMUtils.getInterface("a7119c241406e98cc5d320509b59ac96", 10).accessFunc(10, new Object[]{fragment, pageCode, pageValue}, null);
            return;
        }
        // A null fragment or empty pageCode drops the call with no log sent and the trace log ID
        // left in place.
        if (fragment == null || TextUtils.isEmpty(pageCode)) {
            return;
        }
        CtripActionLogUtil.logServerPageMapTrace(fragment, pageCode, pageValue);
        // The ID is cleared only after the base page trace has gone out, and only when the
        // fragment's host activity is a BaseActivity.
        FragmentActivity ctripBaseActivity = fragment.getActivity();
        // 清除从BaseActivity绑定的Ubt日志标志
        if (ctripBaseActivity != null && ctripBaseActivity instanceof BaseActivity) {
            ((BaseActivity) ctripBaseActivity).clearTraceLogID();
        }
    }

    /**
     * 酒店业务封装log日志
     */
    public static void logServerPageMapTrace(CtripBaseActivity activity, String pageCode, Map<String, String> pageValue) {
        if (ASMUtils.getInterface("a7119c241406e98cc5d320509b59ac96", 11) != null) {
            ASMUtils.getInterface("a7119c241406e98cc5d320509b59ac96", 11).accessFunc(11, new Object[]{activity, pageCode, pageValue}, null);
            return;
        }
        // Same guard as the fragment version: nothing is logged or cleared for a null activity or
        // an empty pageCode.
        if (activity == null || TextUtils.isEmpty(pageCode)) {
            return;
        }
        CtripActionLogUtil.logServerPageMapTrace(activity, pageCode, pageValue);
        // 清除从BaseActivity绑定的Ubt日志标志
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).clearTraceLogID();
        }
    }

    /**
     * 发送增量ubt
     */
    private static void sendIncrementTrace(String key, Object value) {
        if (ASMUtils.getInterface("a7119c241406e98cc5d320509b59ac96", 12) != null) {
            ASMUtils.getInterface("a7119c241406e98cc5d320509b59ac96", 12).accessFunc(12, new Object[]{key, value}, null);
            return;
        }
        // Only non-production APKs send this copy; note that it checks HotelUtils.isProductAPK,
        // while attachAutoTestCookie checks Env.isProductEnv.
        boolean isNeedSendUBT = !HotelUtils.isProductAPK() && !TextUtils.isEmpty(key) && value != null;
        if (isNeedSendUBT) {
            com.alibaba.fastjson.JSONObject itemJson = new com.alibaba.fastjson.JSONObject();
            itemJson.put("code", key);
            if (value != null) {
                // A Map is round-tripped through JSON text so that info becomes a nested object,
                // e.g. {"code":"k","info":{"a":1}}; any other value is stored as its toString
                // text.
                if (value instanceof Map) {
                    itemJson.put("info", com.alibaba.fastjson.JSONObject.parseObject(com.alibaba.fastjson.JSON.toJSONString(value)));
                } else {
                    itemJson.put("info", value.toString());
                }
            }

            HotelDownloadableTrace hotelLogEntity = new HotelDownloadableTrace();
            // Each call builds a type-10 entry holding the JSON text and sends it through a new
            // HotelIncrementDataTraceService.
            hotelLogEntity.type = 10;
            hotelLogEntity.jsonLog = itemJson.toJSONString();

            new HotelIncrementDataTraceService(hotelLogEntity).sendIncrementDataTraceService();

        }
    }

}
