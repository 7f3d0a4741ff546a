/*
 * Measures text for a Paint: a height derived from its font metrics, and a string's width.
 */
package ctrip.android.hotel.viewmodel.utils;

import android.graphics.Paint;

public class HotelFontUtil {

    /**
     * 根据Paint属性，确定文字高度值
     */
    public static int getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float fontHeight = fm.bottom - fm.top;
        // With top -20 and bottom 5, fontHeight is 25 and the result is 12.5 - 5 + 25 = 32.5,
        // truncated to 32.
        return (int) (fontHeight / 2 - fm.bottom + fontHeight);
    }

    public static int getFontWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }
}
