/*
 * Draws a solid horizontal line along the bottom edge of a TextView after the text itself. The
 * line is on by default, but its paint starts transparent, so nothing shows until
 * setUnderLineColor sets a color. setIsShowUnderline turns the drawing on or off. Each method
 * first defers to an ASMUtils handler when one is returned.
 */
package ctrip.android.hotel.view.common.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.util.DeviceUtil;

/**
 * 继承TextView，在控件底部绘制一条实线下划线
 */

public class SolidUnderLineTextView extends TextView {
    /**
     * Each of the three constructors sets this paint up the same way: anti-aliased, 1.5 dp wide as
     * converted by DeviceUtil, and transparent.
     */
    private final Paint underlinePaint = new Paint();
    private boolean underlineVisible;

    public SolidUnderLineTextView(Context context) {
        super(context);
        underlineVisible = true;
        underlinePaint.setAntiAlias(true);
        underlinePaint.setStrokeWidth(DeviceUtil.getPixelFromDip(1.5f));
        // Transparent by default, so the visible flag alone draws nothing.
        underlinePaint.setColor(Color.TRANSPARENT);
    }

    public SolidUnderLineTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        underlineVisible = true;
        underlinePaint.setAntiAlias(true);
        underlinePaint.setStrokeWidth(DeviceUtil.getPixelFromDip(1.5f));
        underlinePaint.setColor(Color.TRANSPARENT);
    }

    public SolidUnderLineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        underlineVisible = true;
        underlinePaint.setAntiAlias(true);
        underlinePaint.setStrokeWidth(DeviceUtil.getPixelFromDip(1.5f));
        underlinePaint.setColor(Color.TRANSPARENT);
    }

    public void setUnderLineColor(int col) {
        if (ASMUtils.getInterface("3ebcabe265153d9ed3b55f09163372e0", 1) != null) {
            ASMUtils.getInterface("3ebcabe265153d9ed3b55f09163372e0", 1).
                    accessFunc(1, new Object[]{new Integer(col)}, this);
            return;
        }
        // Invalidate so the new color shows right away.
        underlinePaint.setColor(col);
        invalidate();
    }

    public void setIsShowUnderline(boolean isShow) {
        if (ASMUtils.getInterface("3ebcabe265153d9ed3b55f09163372e0", 2) != null) {
            ASMUtils.getInterface("3ebcabe265153d9ed3b55f09163372e0", 2).
                    accessFunc(2, new Object[]{new Byte(
                            isShow ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Invalidate so the change shows right away.
        underlineVisible = isShow;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("3ebcabe265153d9ed3b55f09163372e0", 3) != null) {
            ASMUtils.getInterface("3ebcabe265153d9ed3b55f09163372e0", 3).accessFunc(3, new Object[]{canvas}, this);
            return;
        }
        super.onDraw(canvas);
        // When the line is hidden, only the TextView's own drawing runs.
        if (!underlineVisible) {
            return;
        }
        canvas.save();
        // The line runs from x 0 to the measured width, across any padding, at y equal to the
        // measured height. The stroke is centred on that edge, so only its upper half falls inside
        // the view's bounds.
        canvas.drawLine(0, getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight(), underlinePaint);
        canvas.restore();
    }
}
