// Stand-in for the app's ctrip.foundation.util.EncodeUtil (not available here): the client key
// that signs a request's values with its time, and the page render type the native layer notes.
package ctrip.foundation.util;

import java.nio.charset.StandardCharsets;

public class EncodeUtil {
    private static int renderType;

    /** the MD5 hex of the values followed by the time */
    public static String GetClientKey(String values, long time) {
        return StringUtil.getMD5(((values == null ? "" : values) + time).getBytes(StandardCharsets.UTF_8));
    }

    /** the sign of the values: their MD5 hex */
    public String getInfo(String values) {
        return StringUtil.getMD5((values == null ? "" : values).getBytes(StandardCharsets.UTF_8));
    }

    /** the client key that signs the values with the time, as GetClientKey */
    public String getSignClientKey(String values, long time) {
        return GetClientKey(values, time);
    }

    public void setRenderType(int type) {
        renderType = type;
    }
}
