// Stand-in for the app's picture module MD5Util (not available here): MD5 digests of text.
package ctrip.business.pic.compress.common;

import ctrip.foundation.util.MD5;

public class MD5Util {
    /** the MD5 digest of the text's UTF-8 bytes as lower-case hex */
    public static String md5(String text) {
        return MD5.hex(text);
    }
}
