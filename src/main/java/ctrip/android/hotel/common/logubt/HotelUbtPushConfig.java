/*
 * Holds the set of trace keys that HotelActionLogUtil pushes to the server, read as a JSON array
 * of strings from a stored config entry. The singleton is created without locking. parse adds to
 * the existing set rather than replacing it, so callers run it only while isEmpty is true.
 */
package ctrip.android.hotel.common.logubt;

import android.text.TextUtils;

import ctrip.android.hotel.sender.database.HotelDBUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class HotelUbtPushConfig {
    private final int configId = 152001;
    private Map<String, String> pushCodes = new HashMap<>();

    private static HotelUbtPushConfig instance = null;

    private HotelUbtPushConfig() {
    }

    public static HotelUbtPushConfig getInstance() {
        if (instance == null) {
            instance = new HotelUbtPushConfig();
        }
        return instance;
    }

    /**
     * A missing or malformed entry is printed and leaves the set as it was.
     */
    public void parse() {
        try {
            String remarkSpecialOfferByID = HotelDBUtils.getRemarkSpecialOfferByID(configId);
            JSONArray arr = new JSONArray(remarkSpecialOfferByID);
            int length = arr.length();
            for (int i = 0; i < length; i++) {
                String code = arr.optString(i);
                pushCodes.put(code, code);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isContain(String key) {
        return !TextUtils.isEmpty(key) && pushCodes.containsKey(key);
    }

    public boolean isEmpty() {
        return pushCodes.isEmpty();
    }
}
