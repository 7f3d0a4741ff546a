/*
 * Singleton key-value store for business data. parseJson copies every top-level member of a JSON
 * object into a concurrent map, and get reads entries back by key. Repeated parses merge rather
 * than replace, so keys from earlier payloads stay until a later payload overwrites them.
 */
package ctrip.android.hotel.view.UI.increment.dataprovider;

import android.util.Log;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class HotelBusinessDataProvider extends HotelDataProvider {
    private static HotelBusinessDataProvider instance;
    private Map<String,Object> cache;
    private static String logTag = HotelBusinessDataProvider.class.getSimpleName();

    private HotelBusinessDataProvider() {
        cache = new ConcurrentHashMap<String,Object>(500);
    }

    public synchronized static HotelBusinessDataProvider getInstance() {
        if (instance == null) {
            instance = new HotelBusinessDataProvider();
        }
        return instance;
    }

    /**
     * Returns false and logs when the text is not a JSON object. That failure happens in the
     * constructor, before anything is put, so the cache is left as it was.
     */
    @Override
    public synchronized boolean parseJson(String json) {
        boolean result = true;
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                cache.put(key, jsonObject.opt(key));
            }
        } catch (Exception e) {
            result = false;
            Log.e(logTag, String.valueOf(e.getLocalizedMessage()));
        }
        return result;
    }


    @Override
    public synchronized Object get(String key) {
        // The empty string is returned only after setCache has replaced the map with null;
        // otherwise a missing key gives null.
        return cache == null ? "" : cache.get(key);
    }

    public Map<String, Object> getHotelBusinessDataCache() {
        return cache;
    }

    public void setCache(Map<String, Object> cache) {
        this.cache = cache;
    }
}
