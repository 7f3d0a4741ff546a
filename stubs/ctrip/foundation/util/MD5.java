// Stand-in for the app's ctrip.foundation.util.MD5 (not available here): MD5 digests.
package ctrip.foundation.util;

import java.nio.charset.StandardCharsets;

public class MD5 {
    /** the MD5 digest of the text's UTF-8 bytes as lower-case hex */
    public static String hex(String text) {
        return StringUtil.getMD5(text == null ? null : text.getBytes(StandardCharsets.UTF_8));
    }
}
