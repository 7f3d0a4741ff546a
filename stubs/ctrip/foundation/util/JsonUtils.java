// Stand-in for the app's ctrip.foundation.util.JsonUtils (not available here): JSON to and from
// Java objects, by fastjson.
package ctrip.foundation.util;

import com.alibaba.fastjson.JSON;

public class JsonUtils {
    public static <T> T parse(String json, Class<T> type) {
        return JSON.parseObject(json, type);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}
