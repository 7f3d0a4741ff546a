/*
 * Holds at most one value, stored under the fixed map key "oneKey" in a HashMap owned by a
 * singleton created on first use. put stores non-empty input upper-cased and replaces any earlier
 * value; for example, put("ab") makes getOneKey return "AB". Before any put or after clear,
 * getOneKey returns null.
 */
package ctrip.android.hotel.framework.ab;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class HotelSpecialABTManager {
    private static HotelSpecialABTManager instance;
    private Map<String, String> oneKeyCache;

    private HotelSpecialABTManager() {
        oneKeyCache = new HashMap<>();
    }

    public static HotelSpecialABTManager getsInstance() {
        if (null == instance) {
            instance = new HotelSpecialABTManager();
        }
        return instance;
    }

    /**
     * Returns the map itself, so changes made through it also change what getOneKey returns.
     */
    public Map<String, String> getOneKeyABTestCache() {
        return oneKeyCache;
    }


    public String getOneKey() {
        if (oneKeyCache != null) {
            return oneKeyCache.get("oneKey");
        } else {
            return "";
        }

    }

    public void put(String key) {
        if (!TextUtils.isEmpty(key)){
            oneKeyCache.put("oneKey", key.toUpperCase());
        }
    }

    public void clear() {
        if (oneKeyCache != null) {
            oneKeyCache.clear();
        }
    }
}
