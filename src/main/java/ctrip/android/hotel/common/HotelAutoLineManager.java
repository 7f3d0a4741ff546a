/*
 * Makes text wrap at any character by inserting a zero-width space after characters, through a
 * lazily created shared instance.
 */
package ctrip.android.hotel.common;

import android.text.TextUtils;

/**
 * 自动换行工具
 */
public class HotelAutoLineManager {

    private static HotelAutoLineManager instance;
    private static Object lock = new Object();

    private String lineBreakMark;

    private HotelAutoLineManager() {
        lineBreakMark = "\u200B";//正常字符，占位用
    }

    public static HotelAutoLineManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                instance = new HotelAutoLineManager();
            }
        }
        return instance;
    }

    /**
     *
     * @param text 需要换行的字符串
     * @param noBreakChars 过滤字符String
     */
    public String autoLine(String text, String noBreakChars) {

        if (!TextUtils.isEmpty(text)) {
            char[] origin = text.toCharArray();
            StringBuilder newText = new StringBuilder();
            for (char c : origin) {
                newText.append(c);
                // With an empty or null noBreakChars no marks are added; otherwise "ab-c" with "-"
                // gives a, mark, b, mark, -, c, mark, so no break follows the dash.
                if (!TextUtils.isEmpty(noBreakChars) && !noBreakChars.contains(c + "")) {
                    newText.append(lineBreakMark);
                }
            }
            return newText.toString();
        }

        // Null or empty input is returned as given.
        return text;

    }
}
