// Stand-in for the speech recognizer library's StringUtils (not available here): text checks.
package com.ctrip.lib.speechrecognizer.utils;

import ctrip.foundation.util.StringUtil;

public class StringUtils {
    public static boolean isEmpty(String text) {
        return StringUtil.isEmpty(text);
    }

    /** the whole number the text holds, -1 when it holds none */
    public static int toInt(String text) {
        return StringUtil.toInt(text);
    }
}
