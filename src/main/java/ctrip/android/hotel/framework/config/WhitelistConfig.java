/*
 * Keeps a set of whitelisted strings loaded from the JSON array stored under data key 152001, and
 * answers membership queries. Entries are only ever added, so queries find nothing until
 * loadWhitelist has run.
 */
package ctrip.android.hotel.framework.config;

import android.text.TextUtils;

import ctrip.android.hotel.framework.HotelBusinessDataHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class WhitelistConfig {
    private static WhitelistConfig instance = null;
    private final int whitelistSwitchKey = 152001;

    private Map<String, String> whitelist;

    private WhitelistConfig() {
        whitelist = new HashMap<>();
    }

    public static WhitelistConfig getInstance() {
        if (instance == null) {
            instance = new WhitelistConfig();
        }
        return instance;
    }

    // 加载白名单
    public void loadWhitelist() {
        try {
            String configJSONStr = HotelBusinessDataHelper.getDataString(152001);
            // A parse failure, for example a non-array string, is swallowed before any entry is
            // added, leaving the map as it was. Reloading adds to the existing entries, and
            // duplicates collapse because each item is its own key.
            JSONArray aListGroup = new JSONArray(configJSONStr);
            int len = aListGroup.length();
            for (int i = 0; i < len; i++) {
                String item = aListGroup.optString(i);
                whitelist.put(item, item);
            }
        } catch (Exception e) {
        }
    }

    // 判断是否在白名单中
    public boolean isWhitelisted(String condition) {
        // Null or empty conditions are never whitelisted, even if an empty string was loaded.
        return !TextUtils.isEmpty(condition) && whitelist.containsKey(condition);
    }

    public boolean isWhitelistEmpty() {
        return whitelist.isEmpty();
    }

}
