/*
 * Keeps one process-wide record of the most recent valid UBT action code and its values, so page
 * traces can report which action came before them. The code-logging path of HotelActionLogUtil
 * feeds updateLastActionInfo. On first use that method loads the allowed codes from a stored JSON
 * array, and it records an action only when its code is on that list. The two
 * logServerPageMapTrace methods read the record back, serialize it into page values and pass them
 * to HotelActionLogUtil's page-trace methods. The allowed codes stay cached until clear empties
 * them, after which the next update reloads them.
 */
package ctrip.android.hotel.monitor.logubt;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.storage.database.HotelDBUtils;
import ctrip.base.component.CtripBaseFragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class HotelLogGlobalConfig {

    /**
     * Declared volatile so the double-checked lazy creation in getInstance hands other threads a
     * fully built object.
     */
    private static volatile HotelLogGlobalConfig instance;
    /**
     * Stored entry whose content is parsed as the JSON array of allowed codes.
     */
    private final int remarkSpecialOfferId = 153605;
    /**
     * Used as a set: each key maps to itself.
     */
    private Map<String, String> validCodes;//有效的埋点code集合
    private String lastActionCode;//记录上一个ubt事件id
    private Map<String, Object> lastActionValues;//记录上一个ubt事件id参数

    /**
     * Starts with an empty code and map, so a page trace sent before any valid action carries
     * actionCode as an empty string and no actionValue.
     */
    private HotelLogGlobalConfig() {
        validCodes = new HashMap<>();
        lastActionCode = "";
        lastActionValues = new HashMap<>();
    }

    public static HotelLogGlobalConfig getInstance() {
        if (ASMUtils.getInterface("3ed827c114082b29472cc7ad155685ec", 1) != null) {
            return (HotelLogGlobalConfig) ASMUtils.getInterface("3ed827c114082b29472cc7ad155685ec", 1).accessFunc(1, new Object[0], null);
        }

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
     * 保存发送ubt记录,随页面打印日志
     */
    public void updateLastActionInfo(String logCode, Map<String, Object> logMap) {
        if (ASMUtils.getInterface("3ed827c114082b29472cc7ad155685ec", 2) != null) {
            ASMUtils.getInterface("3ed827c114082b29472cc7ad155685ec", 2).accessFunc(2, new Object[]{logCode, logMap}, this);
            return;
        }
        // Empty codes are ignored, and a code not on the list leaves the previous record in place,
        // so page traces report the last valid action rather than the latest call.
        if (!TextUtils.isEmpty(logCode)) {
            loadValidCodes();
            if (isValidCode(logCode)) {
                lastActionCode = logCode;
                // Keeps the caller's reference rather than a copy; a null map is accepted and
                // later treated like an empty one.
                lastActionValues = logMap;
            }
        }

    }

    /**
     * 加载有效的code
     */
    private void loadValidCodes() {
        if (ASMUtils.getInterface("3ed827c114082b29472cc7ad155685ec", 3) != null) {
            ASMUtils.getInterface("3ed827c114082b29472cc7ad155685ec", 3).accessFunc(3, new Object[0], this);
            return;
        }
        try {
            // The list is read only while the cache is empty, so an empty stored array or one that
            // fails to parse is read again on every update.
            if (isValidCodesEmpty()) {
                String content = HotelDBUtils.getRemarkSpecialOfferByID(remarkSpecialOfferId);
                JSONArray arr = new JSONArray(content);
                for (int i = 0, length = arr.length(); i < length; i++) {
                    // optString turns a non-string element into text, e.g. 123 becomes "123", and
                    // duplicate codes collapse into a single key.
                    String code = arr.optString(i);
                    validCodes.put(code, code);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 判断Code是否有效
     */
    private boolean isValidCode(String code) {
        if (ASMUtils.getInterface("3ed827c114082b29472cc7ad155685ec", 4) != null) {
            return (boolean) ASMUtils.getInterface("3ed827c114082b29472cc7ad155685ec", 4).accessFunc(4, new Object[]{code}, this);
        }
        if (TextUtils.isEmpty(code) || !validCodes.containsKey(code)) {
            return false;
        }
        return true;
    }

    /**
     * 判断ValidCodes是否为空
     *
     * @return true表示为空
     */
    private boolean isValidCodesEmpty() {
        if (ASMUtils.getInterface("3ed827c114082b29472cc7ad155685ec", 5) != null) {
            return (boolean) ASMUtils.getInterface("3ed827c114082b29472cc7ad155685ec", 5).accessFunc(5, new Object[0], this);
        }
        // A null map reports not empty, which keeps loadValidCodes from trying to fill it.
        if (validCodes != null) {
            return validCodes.isEmpty();
        }
        return false;
    }

    /**
     * 清除validCodes
     */
    public void clear() {
        if (ASMUtils.getInterface("3ed827c114082b29472cc7ad155685ec", 6) != null) {
            ASMUtils.getInterface("3ed827c114082b29472cc7ad155685ec", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // Emptying the cache makes the next updateLastActionInfo reload the list; the recorded
        // last action is kept.
        if (validCodes != null) {
            validCodes.clear();
        }
    }

    /**
     * 打印上一次的Action信息
     */
    public void logServerPageMapTrace(CtripBaseFragment fragment, String pageCode) {
        if (ASMUtils.getInterface("3ed827c114082b29472cc7ad155685ec", 7) != null) {
            ASMUtils.getInterface("3ed827c114082b29472cc7ad155685ec", 7).accessFunc(7, new Object[]{fragment, pageCode}, this);
            return;
        }
        // An empty pageCode sends nothing; if serializing the values fails, the error is logged
        // and the trace still goes out with actionCode alone.
        if (!TextUtils.isEmpty(pageCode)) {
            Map<String, String> pageValues = new HashMap<>();
            try {
                pageValues.put("actionCode", lastActionCode);
                if (lastActionValues != null && lastActionValues.size() > 0) {
                    pageValues.put("actionValue", JSONObject.toJSON(lastActionValues).toString());
                }
            } catch (Exception e) {
                HotelLogUtil.e("logServerPageMapTrace", e.getMessage());
            }
            // A null fragment is passed through, and HotelActionLogUtil then drops the call.
            HotelActionLogUtil.logServerPageMapTrace(fragment, pageCode, pageValues);
        }
    }

    /**
     * 打印上一次的Action信息
     */
    public void logServerPageMapTrace(CtripBaseActivity activity, String pageCode) {
        if (ASMUtils.getInterface("3ed827c114082b29472cc7ad155685ec", 8) != null) {
            ASMUtils.getInterface("3ed827c114082b29472cc7ad155685ec", 8).accessFunc(8, new Object[]{activity, pageCode}, this);
            return;
        }
        // Same steps as the fragment version, routed through the activity overload.
        if (!TextUtils.isEmpty(pageCode)) {
            Map<String, String> pageValues = new HashMap<>();
            try {
                pageValues.put("actionCode", lastActionCode);
                if (lastActionValues != null && lastActionValues.size() > 0) {
                    pageValues.put("actionValue", JSONObject.toJSON(lastActionValues).toString());
                }
            } catch (Exception e) {
                HotelLogUtil.e("logServerPageMapTrace", e.getMessage());
            }
            HotelActionLogUtil.logServerPageMapTrace(activity, pageCode, pageValues);
        }
    }



}
