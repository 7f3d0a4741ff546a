/*
 * Draws a vertical dashed divider with a semicircular notch hanging from the top edge and another
 * rising from the bottom edge. The constructor reads four styled attributes by index and prepares
 * one shared Paint and a dash effect. onDraw takes the view size on its first call and builds the
 * two arc rectangles from it. It then reuses the one Paint, switching style, effect and color
 * between the notch fills, their outlines and the dashed line. setColor changes only the color of
 * the outlines and the line, and asks for a redraw.
 */
package ctrip.android.hotel.view.UI.list.coupon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;

public class CouponInnerDividerView extends View {
    private int lineColor;
    private int lineOffset;
    private int dashWidth;
    private int backgroundColor;
    private final int notchSize = 2;
    private int viewWidth;
    private int viewHeight;
    private Paint dividerPaint;
    private PathEffect dashEffect;
    private RectF topArcRect;
    private RectF bottomArcRect;

    public CouponInnerDividerView(Context context) {
        this(context, null);
    }

    public CouponInnerDividerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponInnerDividerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Indices 0 to 3 are read as line color, line offset, dash width and background color, so
        // the styleable's attribute order must match; any absent attribute becomes 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CouponInnerDividerView);
        lineColor = typedArray.getColor(0, 0);
        lineOffset = typedArray.getInteger(1, 0);
        dashWidth = typedArray.getInteger(2, 0);
        backgroundColor = typedArray.getColor(3, 0);
        typedArray.recycle();

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setDither(true);
        dividerPaint.setStrokeWidth(2F);
        // Each dash is twice dashWidth long and each gap is dashWidth long, so a dashWidth of 3
        // gives 6px dashes with 3px gaps.
        dashEffect = new DashPathEffect(new float[]{dashWidth * 2, dashWidth}, 0);
        setLayerType(LAYER_TYPE_SOFTWARE, dividerPaint);
    }

    public void setColor(int color) {
        if (ASMUtils.getInterface("4c3495199acdf355164113fd9b03f3c9", 1) != null) {
            ASMUtils.getInterface("4c3495199acdf355164113fd9b03f3c9", 1).accessFunc(1, new Object[]{new Integer(color)}, this);
            return;
        }
        lineColor = color;
        // Only lineColor changes; the notch fill stays white and the next onDraw applies the new
        // color to the outlines and the dashed line.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("4c3495199acdf355164113fd9b03f3c9", 2) != null) {
            ASMUtils.getInterface("4c3495199acdf355164113fd9b03f3c9", 2).accessFunc(2, new Object[]{canvas}, this);
            return;
        }
        // Size is captured on the first draw where viewWidth is still 0; later size changes do not
        // rebuild the rectangles.
        if (0 == viewWidth) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            // Circle centred on the top edge with a radius of about half the width, inset 1px so
            // the 2px stroke stays inside the view; a width of 20 gives (1, -9, 19, 9).
            topArcRect = new RectF(1, -viewWidth / 2 + 1, viewWidth - 1, viewWidth / 2 - 1);
            bottomArcRect = new RectF(1, viewHeight - viewWidth / 2 + 1, viewWidth - 1, viewHeight + viewWidth / 2 - 1);
        }
        canvas.drawColor(backgroundColor);

        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setPathEffect(null);
        dividerPaint.setColor(Color.parseColor("#ffffff"));
        // A sweep from 0 to 180 runs clockwise through the bottom, so only the lower half of the
        // top circle, the part inside the view, is filled white; the bottom arc starts at 180 and
        // fills the upper half of its circle.
        canvas.drawArc(topArcRect, 0, 180, true, dividerPaint);
        canvas.drawArc(bottomArcRect, 180, 180, true, dividerPaint);

        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setPathEffect(null);
        dividerPaint.setColor(lineColor);
        canvas.drawArc(topArcRect, 0, 180, false, dividerPaint);
        canvas.drawArc(bottomArcRect, 180, 180, false, dividerPaint);
        dividerPaint.setPathEffect(dashEffect);
        // The dash runs down the centre between the notches, shortened by lineOffset at each end;
        // a width of 20, height of 100 and offset of 4 give y from 14 to 86.
        canvas.drawLine(viewWidth / 2, viewWidth / 2 + lineOffset, viewWidth / 2, viewHeight - viewWidth / 2 - lineOffset, dividerPaint);
    }
}
