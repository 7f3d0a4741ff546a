// Stand-in for the app's ctrip.crn.utils.ReactNativeJson (not available here): converts between
// JSON (org.json and fastjson) and React Native's bridge maps and arrays.
package ctrip.crn.utils;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import org.json.JSONException;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ReactNativeJson {

    public static WritableNativeMap convertJsonToMap(org.json.JSONObject json) {
        WritableNativeMap map = new WritableNativeMap();
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            putValue(map, key, json.opt(key));
        }
        return map;
    }

    public static WritableNativeMap convertJsonToMap(com.alibaba.fastjson.JSONObject json) {
        WritableNativeMap map = new WritableNativeMap();
        if (json == null) {
            return map;
        }
        for (Map.Entry<String, Object> entry : json.entrySet()) {
            putValue(map, entry.getKey(), entry.getValue());
        }
        return map;
    }

    public static WritableNativeArray convertJsonToArray(org.json.JSONArray json) {
        WritableNativeArray array = new WritableNativeArray();
        if (json != null) {
            for (int i = 0; i < json.length(); i++) {
                pushValue(array, json.opt(i));
            }
        }
        return array;
    }

    public static WritableNativeArray convertJsonToArray(com.alibaba.fastjson.JSONArray json) {
        WritableNativeArray array = new WritableNativeArray();
        if (json != null) {
            for (Object value : json) {
                pushValue(array, value);
            }
        }
        return array;
    }

    /** the map as org.json; nested maps and arrays too */
    public static org.json.JSONObject convertMapToJson(ReadableMap map) {
        return map == null ? new org.json.JSONObject() : (org.json.JSONObject) org.json.JSONObject.wrap(map.toHashMap());
    }

    /** the map as fastjson; nested maps and arrays too */
    public static com.alibaba.fastjson.JSONObject convertMapToFastJson(ReadableMap map) {
        return map == null ? new com.alibaba.fastjson.JSONObject()
                : (com.alibaba.fastjson.JSONObject) JSON.toJSON(map.toHashMap());
    }

    /** a Java object of the type filled from the map's values by name, as fastjson does it */
    public static Object convertToPOJO(ReadableMap map, Class<?> type) {
        return map == null ? null : JSON.parseObject(JSON.toJSONString(map.toHashMap()), type);
    }

    private static void putValue(WritableNativeMap map, String key, Object value) {
        if (value == null || value == org.json.JSONObject.NULL) {
            map.putNull(key);
        } else if (value instanceof Boolean) {
            map.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            map.putInt(key, (Integer) value);
        } else if (value instanceof Number) {
            map.putDouble(key, ((Number) value).doubleValue());
        } else if (value instanceof org.json.JSONObject) {
            map.putMap(key, convertJsonToMap((org.json.JSONObject) value));
        } else if (value instanceof com.alibaba.fastjson.JSONObject) {
            map.putMap(key, convertJsonToMap((com.alibaba.fastjson.JSONObject) value));
        } else if (value instanceof org.json.JSONArray) {
            map.putArray(key, convertJsonToArray((org.json.JSONArray) value));
        } else if (value instanceof com.alibaba.fastjson.JSONArray) {
            map.putArray(key, convertJsonToArray((com.alibaba.fastjson.JSONArray) value));
        } else if (value instanceof Map) {
            map.putMap(key, convertJsonToMap((com.alibaba.fastjson.JSONObject) JSON.toJSON(value)));
        } else if (value instanceof List) {
            map.putArray(key, convertJsonToArray((com.alibaba.fastjson.JSONArray) JSON.toJSON(value)));
        } else {
            map.putString(key, value.toString());
        }
    }

    private static void pushValue(WritableNativeArray array, Object value) {
        if (value == null || value == org.json.JSONObject.NULL) {
            array.pushNull();
        } else if (value instanceof Boolean) {
            array.pushBoolean((Boolean) value);
        } else if (value instanceof Integer) {
            array.pushInt((Integer) value);
        } else if (value instanceof Number) {
            array.pushDouble(((Number) value).doubleValue());
        } else if (value instanceof org.json.JSONObject) {
            array.pushMap(convertJsonToMap((org.json.JSONObject) value));
        } else if (value instanceof com.alibaba.fastjson.JSONObject) {
            array.pushMap(convertJsonToMap((com.alibaba.fastjson.JSONObject) value));
        } else if (value instanceof org.json.JSONArray) {
            array.pushArray(convertJsonToArray((org.json.JSONArray) value));
        } else if (value instanceof com.alibaba.fastjson.JSONArray) {
            array.pushArray(convertJsonToArray((com.alibaba.fastjson.JSONArray) value));
        } else if (value instanceof Map) {
            array.pushMap(convertJsonToMap((com.alibaba.fastjson.JSONObject) JSON.toJSON(value)));
        } else if (value instanceof List) {
            array.pushArray(convertJsonToArray((com.alibaba.fastjson.JSONArray) JSON.toJSON(value)));
        } else {
            array.pushString(value.toString());
        }
    }
}
