/*
 * Draws a coupon's vertical divider: a half-circle notch at the top edge and another at the bottom
 * edge, each filled white and outlined in the line color, joined by a dashed vertical line down
 * the middle. The colors, the gap between each notch and the line, and the dash size come from XML
 * attributes; only the line color can be changed later, through setColor.
 */
package ctrip.android.hotel.view.UI.coupon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import ctrip.android.hotel.R;

public class CouponInnerDividerView extends View {
    private int backgroundColor;
    private int lineColor;
    private int lineMargin;
    private int dashLength;
    private Paint paint;
    private PathEffect dashEffect;

    private int viewWidth;
    private int viewHeight;
    private RectF topRect;
    private RectF bottomRect;
    /**
     * Used as the stroke width. The arc rectangles are inset by half of it, 1 pixel, so the
     * outline stays inside the left and right sides of the view.
     */
    private final int strokeInset = 2;

    public CouponInnerDividerView(Context context) {
        this(context, null);
    }

    public CouponInnerDividerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponInnerDividerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CouponInnerDividerView);
        lineColor = typedArray.getColor(R.styleable.CouponInnerDividerView_cidvColor, 0);
        // Read as plain integers, so the margin and dash length are raw pixel counts; both are 0
        // when unset.
        lineMargin = typedArray.getInteger(R.styleable.CouponInnerDividerView_cidvOffset, 0);
        dashLength = typedArray.getInteger(R.styleable.CouponInnerDividerView_cidvSegmentWidth, 0);

        backgroundColor = typedArray.getColor(R.styleable.CouponInnerDividerView_cidvViewBackground, 0);

        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeWidth(strokeInset);
        // Each dash is drawn for twice dashLength and skipped for dashLength, so dashLength 5
        // gives 10 pixels drawn and 5 skipped. The effect is built once here, so the dash size
        // stays fixed afterwards.
        dashEffect = new DashPathEffect(new float[]{dashLength * 2, dashLength}, 0);
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
    }

    public void setColor(int color) {
        lineColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The geometry is computed on the first draw and reused on later draws.
        if (viewWidth == 0) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            // Both rects bound circles centered on the top and bottom edges, with a radius of
            // about half the width. For width 20 and height 200, topRect is (1,-9,19,9) and
            // bottomRect is (1,191,19,209).
            topRect = new RectF(1, 1-viewWidth/2, viewWidth-1, viewWidth/2-1);
            bottomRect = new RectF(1, viewHeight - viewWidth/2+1, viewWidth-1, viewHeight + viewWidth/2-1);
        }
        canvas.drawColor(backgroundColor);

        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setColor(Color.parseColor("#ffffff"));
        // A sweep from 0 to 180 covers the lower half of the top circle, and a sweep from 180 to
        // 360 covers the upper half of the bottom circle; these are the halves that fall inside
        // the view.
        canvas.drawArc(topRect, 0, 180, true, paint);
        canvas.drawArc(bottomRect, 180, 180, true, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        paint.setColor(lineColor);
        canvas.drawArc(topRect, 0, 180, false, paint);
        canvas.drawArc(bottomRect, 180, 180, false, paint);

        paint.setPathEffect(dashEffect);
        // The line runs from lineMargin below the top notch to lineMargin above the bottom notch.
        // With width 20, height 200 and margin 4, it spans y 14 to 186.
        canvas.drawLine(viewWidth/2, viewWidth/2+lineMargin, viewWidth/2, viewHeight-viewWidth/2-lineMargin,paint);
    }
}
