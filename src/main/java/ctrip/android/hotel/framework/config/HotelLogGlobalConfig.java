/*
 * Records the latest user action whose code is on an allowlist and attaches it to server page-map
 * trace logs. The allowlist is read lazily from config 153605 as a JSON array the first time
 * updateLastActionInfo runs while the map is empty. logServerPageMapTrace sends whatever action
 * was stored last, or an empty code if none was stored. clear empties only the allowlist, so the
 * next update re-reads the config.
 */
package ctrip.android.hotel.framework.config;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.framework.HotelBusinessDataHelper;
import ctrip.android.hotel.framework.utils.HotelLogUtil;
import ctrip.business.ubt.UBTLogExtraUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class HotelLogGlobalConfig {
    /**
     * volatile lets the double-checked locking in getInstance work: no thread can see a half-built
     * instance.
     */
    private static volatile HotelLogGlobalConfig instance = null;
    private final int configId = 153605;
    private Map<String, String> allowedActions = new HashMap<>();
    private String lastActionCode = "";
    /**
     * Holds the caller's own map reference, assigned directly, so later changes the caller makes
     * show up in the next trace.
     */
    private Map<String, Object> lastActionValue = new HashMap<>();

    private HotelLogGlobalConfig() {
    }

    public static HotelLogGlobalConfig getInstance() {
        if (instance == null) {
            synchronized (HotelLogGlobalConfig.class) {
                if (instance == null) {
                    instance = new HotelLogGlobalConfig();
                }
            }
        }
        return instance;
    }

    /**
     * An empty code, or one not on the allowlist, leaves the earlier stored action as it was. With
     * allowlist ["a"], storing "a" and then calling with "b" keeps "a".
     */
    public void updateLastActionInfo(String actionCode, Map<String, Object> actionValue) {
        if (TextUtils.isEmpty(actionCode)) {
            return;
        }
        loadAllowedActions();

        if (isAllowedAction(actionCode)) {
            lastActionCode = actionCode;
            lastActionValue = actionValue;
        }
    }

    private void loadAllowedActions() {
        try {
            // Parses only while the map is empty. If the config array has no entries, the map
            // stays empty and every update parses it again.
            if (!isAllowedActionsEmpty()) {
                return;
            }

            // JSON array of the action codes that should be traced
            String configJsonString = HotelBusinessDataHelper.getDataString(configId);
            // If the config is missing or malformed, this throws; the catch swallows it and leaves
            // the map empty, so the next update retries.
            JSONArray configArray = new JSONArray(configJsonString);

            int length = configArray.length();
            for (int i = 0; i < length; i++) {
                String code = configArray.optString(i);
                allowedActions.put(code, code);
            }
        } catch (Exception e) {
        }
    }

    private boolean isAllowedAction(String actionCode) {
        return !TextUtils.isEmpty(actionCode) && allowedActions.containsKey(actionCode);
    }

    /**
     * Treats a null map as not empty, so loadAllowedActions skips parsing instead of dereferencing
     * null.
     */
    private boolean isAllowedActionsEmpty() {
        if (allowedActions == null) {
            return false;
        }
        return allowedActions.isEmpty();
    }

    public void clear() {
        if (allowedActions != null) {
            allowedActions.clear();
        }
    }

    public void logServerPageMapTrace(CtripBaseActivity activity, String pageName) {
        if (TextUtils.isEmpty(pageName)) {
            return;
        }
        Map<String, String> argument = new HashMap<>();
        try {
            argument.put("actionCode", lastActionCode);
            // actionValue is added only when the map has entries and is serialized with fastjson.
            // If that fails, the error is logged and the trace still goes out with actionCode
            // alone.
            if (lastActionValue != null && lastActionValue.size() > 0) {
                argument.put("actionValue", JSONObject.toJSON(lastActionValue).toString());
            }
        } catch (Exception e) {
            HotelLogUtil.INSTANCE.e("logServerPageMapTrace",e.getMessage());
        }

        traceServerPage(activity, pageName, argument);
    }

    /**
     * Skips when activity is null or pageName is empty. After logging, a BaseActivity has its
     * trace log id cleared.
     */
    private static void traceServerPage(CtripBaseActivity activity, String pageName, Map<String, String> argument) {
        if (activity == null) {
            return;
        }
        if (TextUtils.isEmpty(pageName)) {
            return;
        }
        UBTLogExtraUtil.logServerPageMapTrace(activity, pageName, argument);
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).clearTraceLogID();
        }

    }

}
