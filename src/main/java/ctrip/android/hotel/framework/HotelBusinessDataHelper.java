package ctrip.android.hotel.framework;

import ctrip.android.hotel.framework.increment.HotelMemoryCache;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hotel业务数据帮助类
 */
@SuppressWarnings("WeakerAccess")
public class HotelBusinessDataHelper {
    private static final HotelBusinessDataProvider dataProvider = HotelBusinessDataProvider.getInstance();

    /**
     * 从数据提供接口中获取的字符串格式的数据
     *
     * @param key 标签
     *
     * @return 数据
     */
    public static String getDataString(int key) {
        // Keys are the int tag turned into a string. A null value, or a type other than String,
        // JSONObject or JSONArray, gives "".
        Object o = dataProvider.get(String.valueOf(key));

        if (o == null) {
            return "";
        }

        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof JSONObject) {
            return ((JSONObject) o).toString();
        } else if (o instanceof JSONArray) {
            return ((JSONArray) o).toString();
        } else {
            return "";
        }
    }

    /**
     * 将从数据提供接口中获取的数据放入缓存，然后从缓存中取数据返回
     *
     * @param key      键值
     * @param useCache 是否放入缓存
     *
     * @return 字符串数据
     */
    public static String getCachedData(int key, boolean useCache) {
        // Reads the provider directly whenever useCache is false. Entries are read back as String, so a non-string
        // value stored under the same key throws.
        HotelMemoryCache cache = HotelMemoryCache.getInstance();

        if (useCache && cache != null) {
            String data = (String) cache.get(String.valueOf(key));
            boolean exists = cache.contains(String.valueOf(key));

            if (exists && data != null) {
                return data;
            }

            String newData = getDataString(key);

            // getDataString never returns null; an empty result is not cached, so later calls
            // ask the provider again.
            if (!newData.isEmpty()) {
                cache.put(String.valueOf(key), newData);
            }
            return newData;
        }

        return getDataString(key);
    }
}
