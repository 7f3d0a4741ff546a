/*
 * Gives a Drawable a View-like measure and layout cycle: subclasses compute measuredWidth and
 * measuredHeight in measure, layout stores the chosen rectangle as bounds, and a shared paint
 * draws an optional underline along the bottom of the measured area. The underline paint starts
 * transparent, so nothing visible is drawn until a subclass calls setStrokeAndColor.
 */
package ctrip.android.hotel.view.common.widget.label;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.util.DeviceUtil;

public abstract class HotelLabelBaseDrawable extends Drawable {

    /**
     * Set by subclasses in measure; read through the getters and by drawUnderline.
     */
    protected int measuredWidth = 0;
    protected int measuredHeight = 0;
    //label横向拉伸时，下划线的画笔
    private final Paint paint = new Paint();
    /**
     * Subclasses check this to decide whether to style and draw the underline.
     */
    protected boolean showUnderline;

    /**
     * The transparent default keeps drawUnderline invisible until a color is set.
     */
    public HotelLabelBaseDrawable() {
        paint.setAntiAlias(true);
        paint.setStrokeWidth(DeviceUtil.getPixelFromDip(1.5f));
        paint.setColor(Color.TRANSPARENT);
    }

    @Override
    public void setAlpha(int alpha) {
        // Apart from the dispatch check, alpha is ignored.
        if (ASMUtils.getInterface("b42472fae0ed18d6bc08aca97c10d88b", 2) != null) {
            ASMUtils.getInterface("b42472fae0ed18d6bc08aca97c10d88b", 2).accessFunc(2, new Object[]{alpha}, this);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Apart from the dispatch check, color filters are ignored.
        if (ASMUtils.getInterface("b42472fae0ed18d6bc08aca97c10d88b", 3) != null) {
            ASMUtils.getInterface("b42472fae0ed18d6bc08aca97c10d88b", 3).accessFunc(3, new Object[]{colorFilter}, this);
        }
    }

    @Override
    public int getOpacity() {
        if (ASMUtils.getInterface("b42472fae0ed18d6bc08aca97c10d88b", 4) != null) {
            return (int) ASMUtils.getInterface("b42472fae0ed18d6bc08aca97c10d88b", 4).accessFunc(4, new Object[]{}, this);
        }

        // Unless dispatched, this always reports TRANSLUCENT, so callers treat the label as
        // possibly transparent.
        return PixelFormat.TRANSLUCENT;
    }

    public void layout(int l, int t, int r, int b) {
        if (ASMUtils.getInterface("b42472fae0ed18d6bc08aca97c10d88b", 1) != null) {
            ASMUtils.getInterface("b42472fae0ed18d6bc08aca97c10d88b", 1).accessFunc(1, new Object[]{l, t, r, b}, this);
            return;
        }

        // Callers measure first and then call layout with the rectangle they chose; drawing reads
        // these bounds.
        this.setBounds(l, t, r, b);
    }

    public final int getMeasuredWidth() {
        if (ASMUtils.getInterface("b42472fae0ed18d6bc08aca97c10d88b", 5) != null) {
            return (int) ASMUtils.getInterface("b42472fae0ed18d6bc08aca97c10d88b", 5).accessFunc(5, new Object[]{}, this);
        }

        return measuredWidth;
    }

    public final int getMeasuredHeight() {
        if (ASMUtils.getInterface("b42472fae0ed18d6bc08aca97c10d88b", 6) != null) {
            return (int) ASMUtils.getInterface("b42472fae0ed18d6bc08aca97c10d88b", 6).accessFunc(6, new Object[]{}, this);
        }

        return measuredHeight;
    }


    protected void setStrokeAndColor(int w, int color) {
        if (ASMUtils.getInterface("b42472fae0ed18d6bc08aca97c10d88b", 7) != null) {
            ASMUtils.getInterface("b42472fae0ed18d6bc08aca97c10d88b", 7).accessFunc(7, new Object[]{w, color}, this);
            return;
        }

        // Any exception from the paint setters is swallowed, which may leave the earlier stroke or
        // color in place.
        try {
            this.paint.setStrokeWidth(w);
            this.paint.setColor(color);
        } catch (Exception e) {

        }
    }

    protected void drawUnderline(Canvas canvas) {
        if (ASMUtils.getInterface("b42472fae0ed18d6bc08aca97c10d88b", 8) != null) {
            ASMUtils.getInterface("b42472fae0ed18d6bc08aca97c10d88b", 8).accessFunc(8, new Object[]{canvas}, this);
            return;
        }

        // The line runs along y = measured height from x 0 to the measured width; the stroke is
        // centered on it, so half its width falls below the measured box.
        if (canvas == null) return;
        canvas.save();
        canvas.drawLine(0, this.getMeasuredHeight(), this.getMeasuredWidth(), this.getMeasuredHeight(), this.paint);
        canvas.restore();
    }

    /**
     * Must set measuredWidth and measuredHeight from the specs before layout and drawing use them.
     */
    public abstract void measure(int widthMeasureSpec, int heightMeasureSpec);

    /**
     * @param underline 是否需要显示下划线
     */
    public void setIsShowUnderline(boolean underline) {
        if (ASMUtils.getInterface("b42472fae0ed18d6bc08aca97c10d88b", 9) != null) {
            ASMUtils.getInterface("b42472fae0ed18d6bc08aca97c10d88b", 9).accessFunc(9, new Object[]{new Byte(underline ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        // Read at draw time, and by subclasses while deriving style, as updateStyle does.
        this.showUnderline = underline;
    }
}
