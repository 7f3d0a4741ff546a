/*
 * Keeps one lazily created, shared set of city ids, read from a JSON array stored under a fixed
 * remark id, and answers whether a given city id is in it. Callers must call parse before
 * isContain. Until parse succeeds, isContain returns false for every id.
 */
package ctrip.android.hotel.view.UI.filter;

import ctrip.android.hotel.sender.database.HotelDBUtils;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * 超级老铁白名单城市
 */
public class HotelSuperHouseWhiteCityData {

    /**
     * Volatile, so the double-checked creation in getInstance never hands out a half-built object.
     */
    private static volatile HotelSuperHouseWhiteCityData instance;

    private Map<String, String> whiteCityMap = new HashMap<>(100);

    private final int remarkId = 151947;

    private HotelSuperHouseWhiteCityData() {
    }

    public static HotelSuperHouseWhiteCityData getInstance() {
        if (instance == null) {
            synchronized (HotelSuperHouseWhiteCityData.class) {
                if (instance == null) {
                    instance = new HotelSuperHouseWhiteCityData();
                }
            }

        }
        return instance;
    }

    public void parse() {
        try {
            // Reads only while the map is empty. An empty array leaves it empty, so the next call
            // reads again.
            if (whiteCityMap.values() == null || whiteCityMap.values().size() <= 0) {
                String whiteCity = HotelDBUtils.getRemarkSpecialOfferByID(remarkId);
                // A null or non-JSON string throws here; the catch leaves the map unchanged.
                JSONArray jsonArray = new JSONArray(whiteCity);
                for (int i = 0, len = jsonArray.length(); i < len; i++) {
                    String cityId = jsonArray.optString(i);
                    whiteCityMap.put(cityId, cityId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isContain(int cityId) {
        // Keys are decimal strings, so city 2 looks up "2". Zero is always reported as absent.
        if (cityId != 0 && whiteCityMap.get("" + cityId) != null) {
            // The stored value is the key itself, so "2" parses back to 2 and matches.
            return StringUtil.toInt(whiteCityMap.get("" + cityId)) == cityId;
        }
        return false;
    }

}
