/*
 * Remembers the latest action code and value logged through HotelActionLogUtil.logCode, but only
 * for codes in an allow-list read from a stored config entry. It attaches them to page-view logs.
 * The allow-list is loaded on the first update and kept in memory until clear empties it; the next
 * update then reloads it. Page-view logging puts actionCode, plus actionValue as JSON when that
 * value is non-empty, into the context map and then delegates to HotelActionLogUtil.
 */
package ctrip.android.hotel.common.logubt;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.hotel.common.HotelLog;
import ctrip.android.hotel.sender.database.HotelDBUtils;
import ctrip.base.component.CtripBaseFragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class HotelLogGlobalConfig {
    /**
     * Id of the stored entry whose remark holds the allow-list as a JSON array of strings.
     */
    private final int configId = 153605;
    private Map<String, String> allowedActions = new HashMap<>();
    private String lastActionCode = "";
    private Map<String, Object> lastActionValue = new HashMap<>();


    /**
     * Created once with double-checked locking; the volatile field makes the finished instance
     * visible to other threads. The maps and strings it holds are read and written without
     * locking.
     */
    private static volatile HotelLogGlobalConfig instance;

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

    private HotelLogGlobalConfig() {
    }

    /**
     * 记录最后一个ActionCode和ActionValue
     *
     * @param actionCode
     * @param actionValue
     */
    public void updateLastActionInfo(String actionCode, Map<String, Object> actionValue) {
        // Empty codes are ignored. A code not in the list leaves the previous last action in
        // place.
        if (TextUtils.isEmpty(actionCode)) {
            return;
        }
        loadAllowedActions();
        if (isAllowedAction(actionCode)) {
            lastActionCode = actionCode;
            // The map is kept by reference, so later changes the caller makes to it show in the
            // next page-view log.
            lastActionValue = actionValue;
        }
    }

    private void loadAllowedActions() {
        try {
            // Loading happens only while the list is empty, so an empty or unreadable config entry
            // is re-read on every update. Duplicate codes collapse into one key.
            if (isAllowedActionsEmpty()) {
                String remarkSpecialOfferByID = HotelDBUtils.getRemarkSpecialOfferByID(configId);
                JSONArray arr = new JSONArray(remarkSpecialOfferByID);
                int length = arr.length();
                for (int i = 0; i < length; i++) {
                    String tempop = arr.optString(i);
                    allowedActions.put(tempop, tempop);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isAllowedAction(String actionCode) {
        return !TextUtils.isEmpty(actionCode) && allowedActions.containsKey(actionCode);
    }

    private boolean isAllowedActionsEmpty() {
        return allowedActions == null ? false : allowedActions.isEmpty();
    }

    /**
     * Empties only the allow-list; the last action code and value stay.
     */
    public void clear() {
        if (allowedActions != null) {
            allowedActions.clear();
        }
    }

    /**
     * HtlServerPageMapTrace加上LastActionCode和LastActionValue
     *
     * @param fragment
     * @param s
     */
    public void logServerPageMapTrace(CtripBaseFragment fragment, String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        try {
            // actionCode is always set, as "" before any allowed action has been recorded.
            // actionValue is added only for a non-empty value.
            map.put("actionCode", lastActionCode);
            if (lastActionValue != null && lastActionValue.size() > 0) {
                map.put("actionValue", com.alibaba.fastjson.JSONObject.toJSON(lastActionValue).toString());
            }
        } catch (Exception e) {
            HotelLog.e("logServerPageMapTrace", e.getMessage());
        }
        HotelActionLogUtil.logServerPageMapTrace(fragment, s, map);
    }

    /**
     * HtlServerPageMapTrace加上LastActionCode和LastActionValue
     *
     * @param activity
     * @param s
     */
    public void logServerPageMapTrace(CtripBaseActivity activity, String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        try {
            map.put("actionCode", lastActionCode);
            if (lastActionValue != null && lastActionValue.size() > 0) {
                map.put("actionValue", com.alibaba.fastjson.JSONObject.toJSON(lastActionValue).toString());
            }
        } catch (Exception e) {
            HotelLog.e("logServerPageMapTrace", e.getMessage());
        }
        HotelActionLogUtil.logServerPageMapTrace(activity, s, map);
    }

}
