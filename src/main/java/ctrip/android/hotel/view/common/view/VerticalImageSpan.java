/*
 * An ImageSpan that centres its drawable vertically in the text line. getSize reports line metrics
 * centred on the drawable's midpoint and returns the drawable's right edge as the span width. draw
 * shifts the canvas so the drawable sits midway between the line's top and bottom, plus an
 * optional downward offset. Each method first defers to an ASMUtils replacement when one is
 * registered.
 */
package ctrip.android.hotel.view.common.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 自定义ImageSpan，文本行居中
 *
 * @Class VerticalImageSpan
 */
public class VerticalImageSpan extends ImageSpan {
    /**
     * Extra downward shift in pixels for draw; only values above zero are applied.
     */
    private int extraTransY = 0;

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (ASMUtils.getInterface("385f6910e59c75d2a655ca2f4259798b", 1) != null) {
            return (Integer) ASMUtils.getInterface("385f6910e59c75d2a655ca2f4259798b", 1).accessFunc(1, new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this);
        }
        if (fm != null && getDrawable() != null && getDrawable().getBounds() != null && paint != null && paint.getFontMetricsInt() != null) {
            Rect rect = getDrawable().getBounds();
            Paint.FontMetricsInt fmpaint = paint.getFontMetricsInt();
            int fontHeight = fmpaint.bottom - fmpaint.top;
            int drHeight = rect.bottom - rect.top;
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
            return rect.right;
        } else {
            // Without metrics, bounds or paint, the span falls back to the default ImageSpan
            // sizing.
            return getSizeSafely(paint, text, start, end, fm);
        }
    }

    /**
     * Returns 0 instead of letting any Throwable from the default sizing escape to the text
     * layout.
     */
    private int getSizeSafely(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (ASMUtils.getInterface("385f6910e59c75d2a655ca2f4259798b", 2) != null) {
            return (Integer) ASMUtils.getInterface("385f6910e59c75d2a655ca2f4259798b", 2).accessFunc(2, new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this);
        }
        try {
            return super.getSize(paint, text, start, end, fm);
        } catch (Throwable throwable) {
            return 0;
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        if (ASMUtils.getInterface("385f6910e59c75d2a655ca2f4259798b", 3) != null) {
            ASMUtils.getInterface("385f6910e59c75d2a655ca2f4259798b", 3).accessFunc(3, new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this);
            return;
        }
        if (canvas != null && getDrawable() != null && getDrawable().getBounds() != null) {
            Drawable d = getDrawable();
            canvas.save();
            // With line top 0, line bottom 50 and a drawable bottom of 30, transY = 0 + (50 - 0 -
            // 30) / 2 = 10.
            int transY = top + (bottom - top - d.getBounds().bottom) / 2;
            if (extraTransY > 0) {
                canvas.translate(x, transY + extraTransY);

            } else {
                canvas.translate(x, transY);

            }
            d.draw(canvas);
            // restore undoes the translation so that later drawing on the same canvas is not
            // shifted.
            canvas.restore();
        }
    }

    public void setExtraTransY(int extraTransY) {
        if (ASMUtils.getInterface("385f6910e59c75d2a655ca2f4259798b", 4) != null) {
            ASMUtils.getInterface("385f6910e59c75d2a655ca2f4259798b", 4).accessFunc(4, new Object[]{new Integer(extraTransY)}, this);
            return;
        }
        this.extraTransY = extraTransY;
    }
}
