/*
 * Wraps UBTLogUtil so that hotel trace and code events are enriched, reported and mirrored.
 * logTrace and logCode first add the page sub-channel and, outside production, an autotest cookie
 * into the caller's info object in place. They then report it to UBT and hand it to
 * dispatchServerPush, which forwards whitelisted codes over the server-push channel on a pool
 * thread. logTrace also writes a downloadable trace, and logCode records the event as the last
 * action in HotelLogGlobalConfig. Enrichment runs before reporting so the added keys appear in
 * every output.
 */
package ctrip.android.hotel.framework.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.contract.model.HotelDownloadableTrace;
import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.framework.config.HotelLogGlobalConfig;
import ctrip.android.hotel.framework.config.WhitelistConfig;
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness;
import ctrip.android.hotel.framework.increment.HotelIncrementFileUtils;
import ctrip.android.hotel.framework.increment.TraceUploader;
import ctrip.android.serverpush.PushServerClient;
import ctrip.android.serverpush.ServerPushMessage;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点log日志输出
 */

public class HotelActionLogUtil {

    /**
     * ubt 普通action log
     *
     * @param code 如 “10320687645”
     * @param info 附加数据 eg.JsonObject or Map  例如:   {“abd”:“exp_test”, ......}
     */
    public static void logTrace(String code, Object info) {
        addSubChannel(code, info, null);
        addAutotestCookie(info);
        // Only a Map reaches UBT as event data. Any other info type, such as an
        // org.json.JSONObject, is logged with null data but still goes to push and the
        // downloadable trace.
        UBTLogUtil.logTrace(code, info instanceof Map ? (Map<String, String>) info : null);
        //此处不判断白名单，由分发方法内部判断
        dispatchServerPush(code, info, null);
        sendDownloadableTrace(code, info);
    }


    /**
     * ubt 普通action log
     *
     * @param code 如 “10320687645”
     * @param info 附加数据 eg.JsonObject or Map  例如:   {“abd”:“exp_test”, ......}
     * @param eventMap 上报给UBT的数据
     */
    public static void logTrace(String code, Object info, Map<String, String> eventMap) {
        addSubChannel(code, info, null);
        addAutotestCookie(info);
        // Enrichment goes into info, not eventMap, so the map sent to UBT here gets no sub-channel
        // or cookie entries.
        UBTLogUtil.logTrace(code, eventMap);
        //此处不判断白名单，由分发方法内部判断
        dispatchServerPush(code, info, null);
        sendDownloadableTrace(code, info);
    }

    /**
     * ubt dev Log，直接上报，不加附加数据
     */
    public static void logDevTrace(String code, Map<String, String> data) {
        UBTLogUtil.logDevTrace(code, data);
    }

    /**
     * ubt dev Log
     *
     * @param code 如 “10320687645”
     */
    public static void logCode(String code) {
        // This variant skips enrichment and push, and it stores an empty map as the last action
        // info.
        UBTLogUtil.logDevTrace(code, null);
        HotelLogGlobalConfig.getInstance().updateLastActionInfo(code, new HashMap<>());
    }

    /**
     * ubt dev Log
     *
     * @param code 如 “10320687645”
     * @param extKey 附加数据
     */
    public static void logCode(String code, Map<String, Object> extKey) {
        // extKey is changed in place, so the caller's map keeps the added keys after this call.
        addSubChannel(code, extKey, null);
        addAutotestCookie(extKey);
        UBTLogUtil.logDevTrace(code, extKey);
        //此处不判断白名单，由分发方法内部判断
        dispatchServerPush(code, extKey, null);
        HotelLogGlobalConfig.getInstance().updateLastActionInfo(code, extKey);
    }

    /**
     * ubt metric Log
     *
     * @param code 如 “10320687645”
     * @param average 指标数值
     * @param eventMap 业务自定义的Map信息
     */
    public static void logMetrics(String code, Double average, Map<String, String> eventMap) {
        UBTLogUtil.logMetric(code, average, eventMap);
    }


    private static void dispatchServerPush(String bizCode, Object messageObject, Map<String, String> eventMap) {
        // An empty code or a null message sends nothing.
        if (TextUtils.isEmpty(bizCode)) {
            return;
        }
        if (messageObject == null) {
            return;
        }
        try {
            // The catch below covers only handing the task to the pool. Exceptions thrown inside
            // run happen on the pool thread and are not caught here.
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    WhitelistConfig whitelistConfig = WhitelistConfig.getInstance();
                    // The whitelist is loaded lazily the first time it is found empty, and that
                    // load happens on the pool thread.
                    if (whitelistConfig.isWhitelistEmpty()) {
                        whitelistConfig.loadWhitelist();
                    }

                    if (whitelistConfig.isWhitelisted(bizCode)) {
                        String s = "";
                        // The message is read when the task runs, so it already contains the
                        // enrichment keys. A type not listed here is sent as an empty string.
                        if (messageObject instanceof Map) {
                            //Map
                            s = JSON.toJSON(messageObject).toString();
                        } else if (messageObject instanceof String) {
                            s = messageObject.toString();
                        } else if (messageObject instanceof JSONObject) {
                            //com.alibaba.fastjson.JSONObject
                            s = messageObject.toString();
                        } else if (messageObject instanceof org.json.JSONObject) {
                            //org.json.JSONObject
                            s = messageObject.toString();
                        }

                        // The payload is a one-entry JSON object keyed by the event code, for
                        // example {"123":"{...}"}, and it is sent under the fixed push biz code.
                        JSONObject map = new JSONObject();
                        map.put(bizCode, s);
                        ServerPushMessage pushMessage = new ServerPushMessage();
                        pushMessage.bizCode = "10000005";
                        pushMessage.messageData = map.toJSONString();

                        PushServerClient.getInstance().sendMessage(pushMessage);
                    }
                }
            });
        } catch (Exception e) {
            HotelDownloadableTrace downloadableTrace = new HotelDownloadableTrace();
            downloadableTrace.type = 32000;
            StringBuilder builder = new StringBuilder();
            StackTraceElement[] stackTrace = e.getStackTrace();
            // Stack frames are concatenated with no separator between them.
            for (StackTraceElement stackTraceElement : stackTrace) {
                builder.append(stackTraceElement.toString());
            }
            downloadableTrace.errorDesc = builder.toString();
            HotelIncrementFileUtils.senIncrementDataTraceService(downloadableTrace);
        }
    }

    /**
     * 把当前页面的子渠道信息添加到埋点数据中
     */
    private static void addSubChannel(String bizCode, Object messageObject, Map<String, String> eventMap) {
        try {
            CtripBaseActivity currentActivity = CtripBaseApplication.getInstance().getCurrentActivity();

            // Without a current activity or a message there is nothing to tag.
            if (currentActivity == null) {
                return;
            }
            if (messageObject == null) {
                return;
            }
            if (currentActivity instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) currentActivity;
                String subChannel = baseActivity.getSubChannel();
                // This brace-less if controls the whole type chain below, so an empty sub-channel
                // adds nothing.
                if (!TextUtils.isEmpty(subChannel))
                    //添加子渠道标识
                    if (messageObject instanceof Map) {
                        //Map
                        ((Map) messageObject).put("subchannel", subChannel);
                    } else if (messageObject instanceof JSONObject) {
                        //com.alibaba.fastjson.JSONObject
                        ((JSONObject) messageObject).put("subchannel", subChannel);
                    } else if (messageObject instanceof org.json.JSONObject) {
                        //org.json.JSONObject
                        ((org.json.JSONObject) messageObject).putOpt("subchannel", subChannel);
                    }
            }

        } catch (Exception e) {

        }
    }

    /**
     * 非生产环境下把自动化测试监控Cookie添加到埋点数据中
     */
    private static void addAutotestCookie(Object messageObject) {
        // Production builds never add the cookie.
        if (Env.isProductEnv()) {
            return;
        }
        try {
            String cookie = HotelCookieBusiness.getCookie("htl-autotest-pricesync-monitor");
            if (TextUtils.isEmpty(cookie)) {
                return;
            }
            if (messageObject instanceof Map) {
                //Map
                ((Map) messageObject).put("htl-autotest-pricesync-monitor", cookie);
            } else if (messageObject instanceof JSONObject) {
                //com.alibaba.fastjson.JSONObject
                ((JSONObject) messageObject).put("htl-autotest-pricesync-monitor", cookie);
            } else if (messageObject instanceof org.json.JSONObject) {
                //org.json.JSONObject
                ((org.json.JSONObject) messageObject).putOpt("htl-autotest-pricesync-monitor", cookie);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * 记录可下载的日志
     */
    private static void sendDownloadableTrace(String jsonObject, Object messageObject) {
        // Release packages for which isMCDReleasePackage is true produce no downloadable trace.
        if (ctrip.android.basebusiness.env.Package.isMCDReleasePackage()) {
            return;
        }

        // jsonObject holds the event code here, not JSON.
        if (TextUtils.isEmpty(jsonObject)) {
            return;
        }
        if (messageObject == null) {
            return;
        }
        JSONObject logObject = new JSONObject();
        logObject.put("code", jsonObject);
        if (messageObject instanceof Map) {
            //Map
            logObject.put("info", JSONObject.parseObject(JSON.toJSONString(messageObject)));
        } else {
            logObject.put("info", messageObject.toString());
        }
        HotelDownloadableTrace trace = new HotelDownloadableTrace();
        trace.type = 10;
        trace.jsonLog = logObject.toJSONString();
        // The trace is built on the calling thread and then handed to TraceUploader.
        TraceUploader traceUploador = new TraceUploader(trace);
        traceUploador.sendTrace();
    }
}
