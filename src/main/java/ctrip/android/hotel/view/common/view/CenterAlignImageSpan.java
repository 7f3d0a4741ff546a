/*
 * Image span that centers its drawable vertically on the text line. getSize reports the drawable's
 * width and, when line metrics are requested, sets ascent and descent around half the drawable
 * height, shifted up by a quarter of the font height. draw moves the drawable so its center sits
 * midway between the line's ascent and descent.
 */
package ctrip.android.hotel.view.common.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * <p>
 * 更改{@link ImageSpan}的垂直对齐方式，使其垂直居中。
 */

public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (ASMUtils.getInterface("f258dca02eb2b9bbba11f1acb68a6050", 1) != null) {
            return (int) ASMUtils.getInterface("f258dca02eb2b9bbba11f1acb68a6050", 1)
                    .accessFunc(1, new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this);
        }
        // The drawable's bounds must already be set; the advance is rect.right, so bounds starting
        // at 0 give the drawable's width.
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            int halfDrHeight = drHeight / 2;

            // Example: font height 40 and drawable height 30 give half 15 and offset 10, so top
            // and ascent become -25 and bottom and descent 5.
            int offset = fontHeight / 4;
            fm.top = fm.ascent = -(halfDrHeight + offset);
            fm.bottom = halfDrHeight - offset;
            fm.descent = fm.bottom;
        }

        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (ASMUtils.getInterface("f258dca02eb2b9bbba11f1acb68a6050", 2) != null) {
            ASMUtils.getInterface("f258dca02eb2b9bbba11f1acb68a6050", 2)
                    .accessFunc(2, new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this);
            return;
        }
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        // centerY is twice the midpoint of y + ascent and y + descent, and halving it then
        // subtracting half the drawable height centers the image there. Example: y 100, ascent
        // -30, descent 8 and drawable 40 give centerY 178 and transY 69.
        int centerY = y + fmPaint.descent + y + fmPaint.ascent;
        int transY = centerY / 2 - drawable.getBounds().bottom / 2;
        // Saving and restoring keeps the translation from affecting later drawing on the canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
