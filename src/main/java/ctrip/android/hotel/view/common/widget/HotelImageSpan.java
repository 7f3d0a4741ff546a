/*
 * ImageSpan that centres its drawable vertically: getSize reports the drawable's right bound as
 * its width and rewrites the line's font metrics, and draw shifts the canvas so the drawable sits
 * in the middle of the line box.
 */
package ctrip.android.hotel.view.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.miderel.patchdispatcher.ASMUtils;

public class HotelImageSpan extends ImageSpan {
    public HotelImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (ASMUtils.getInterface("a43448dd204fa54f1f2e73eca1ed612f", 1) != null) {
            return (int) ASMUtils.getInterface("a43448dd204fa54f1f2e73eca1ed612f", 1).accessFunc(1, new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this);
        }
        Drawable d = getDrawable();
        if (d == null) {
            return 0;
        }

        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // Example: fontHeight 40 and drawable height 30 give centerY 20, halfDrHeight 15,
            // offset 15 - 10 = 5 and ascent -25, so the line reserves 30 with 25 above the
            // baseline.
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = fontHeight / 2;
            int halfDrHeight = drHeight / 2;
            int offset = halfDrHeight - centerY / 2; // 显示一半
            fm.ascent = -(halfDrHeight + centerY / 2);
            fm.descent = offset;
            fm.bottom = offset;
            fm.top = fm.ascent;
        }

        // The right bound equals the drawable's width when its bounds start at 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (ASMUtils.getInterface("a43448dd204fa54f1f2e73eca1ed612f", 2) != null) {
            ASMUtils.getInterface("a43448dd204fa54f1f2e73eca1ed612f", 2).accessFunc(2, new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this);
            return;
        }

        Drawable b = getDrawable();
        if (b == null) {
            return;
        }

        // save and restore keep the translation from affecting later drawing.
        canvas.save();

        Rect boundsRect = b.getBounds();
        // Centres the drawable in the line box; for example top 0, bottom 40 and bounds.bottom 30
        // give transY 5.
        int transY = ((bottom - top) - boundsRect.bottom) / 2 + top;
        canvas.translate(x, transY);

        b.draw(canvas);
        canvas.restore();
    }
}
