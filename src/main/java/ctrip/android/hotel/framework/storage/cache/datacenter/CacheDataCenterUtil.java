/*
 * Reads one user's cached page data from the key-value store, where each page is kept as one JSON
 * object and turned back into a string map. On a miss, callers query the database.
 */
package ctrip.android.hotel.framework.storage.cache.datacenter;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

import ctrip.foundation.storage.CTKVStorage;

/**
 * 缓存数据中心：页面数据在键值存储中的副本，查不到时由调用方再查数据库
 */
public class CacheDataCenterUtil {
    private static final String DOMAIN = "hotel_cache_data_center";

    /**
     * 用户 user 的页面 pageKey 存下的键值表（存储中为一个 JSON 对象）；没有或不是 JSON 对象时返回 null
     */
    public static HashMap<String, String> getHotelUserInfoPageMap(String user, String pageKey) {
        // Key example: user "u1" and page "list" read "u1_list"; a null user gives "null_list"
        // through string concatenation.
        String text = CTKVStorage.getInstance().getString(DOMAIN, user + "_" + pageKey, null);
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(text);
            HashMap<String, String> map = new HashMap<>();
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns non-string values into text, e.g. 3 becomes "3".
                map.put(key, jsonObject.optString(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }
}
