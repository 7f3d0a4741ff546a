/*
 * Draws a stroked rectangle with no fill, in one fixed color, inside the drawable's bounds. Each
 * overridden method first checks ASMUtils for a handler under this class's key and its own index,
 * and skips the local body when one exists.
 */
package ctrip.android.hotel.view.common.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.miderel.patchdispatcher.ASMUtils;

public class HotelBorderDrawable extends Drawable {
    private Paint borderPaint;
    public HotelBorderDrawable(int color){
        borderPaint = new Paint();
        borderPaint.setColor(color);
        borderPaint.setStyle(Paint.Style.STROKE);
        // A stroke of width 1 is one pixel wide and centered on the path, so drawing the edges at
        // coordinate 1 keeps the line inside the bounds.
        borderPaint.setStrokeWidth(1);
    }

    @Override
    public void draw(Canvas canvas) {
        if (ASMUtils.getInterface("7b23b4f00a0903d9662dbe807ded936d", 4) != null) {
            ASMUtils.getInterface("7b23b4f00a0903d9662dbe807ded936d", 4)
                    .accessFunc(4, new Object[]{canvas}, this);
            return;
        }
        Rect rect = getBounds();
        // Coordinates use only the bounds' size, measured from the canvas origin. For 100 x 40
        // bounds, the rectangle spans (1,1) to (99,38). That puts it one pixel in on the left, top
        // and right, and two pixels in on the bottom.
        canvas.drawRect(1,1,rect.width() - 1,rect.height() - 2 ,borderPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        if (ASMUtils.getInterface("7b23b4f00a0903d9662dbe807ded936d", 1) != null) {
            ASMUtils.getInterface("7b23b4f00a0903d9662dbe807ded936d", 1)
                    .accessFunc(1, new Object[]{new Integer(alpha)}, this);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (ASMUtils.getInterface("7b23b4f00a0903d9662dbe807ded936d", 2) != null) {
            ASMUtils.getInterface("7b23b4f00a0903d9662dbe807ded936d", 2)
                    .accessFunc(2, new Object[]{colorFilter}, this);
        }
    }

    @Override
    public int getOpacity() {
        if (ASMUtils.getInterface("7b23b4f00a0903d9662dbe807ded936d", 3) != null) {
            return (Integer) ASMUtils.getInterface("7b23b4f00a0903d9662dbe807ded936d", 3)
                    .accessFunc(3, new Object[0], this);
        }
        // Without a handler, this always reports TRANSLUCENT.
        return PixelFormat.TRANSLUCENT;
    }
}
