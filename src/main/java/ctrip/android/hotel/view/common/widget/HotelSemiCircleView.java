/*
 * Draws a filled half circle whose diameter, color and facing come from styleable attributes read
 * once in the constructor. onDraw lays a size-by-size square at the origin, shifts the canvas so
 * the chosen half sits against one edge, and draws a 180-degree pie slice that closes along the
 * diameter.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;

/**
 * 半圆形
 */
public class HotelSemiCircleView extends View {

    /**
     * Holds a Direction ordinal read from attribute index 1, so the attribute's integer values
     * must follow the enum's order.
     */
    private int direction;//方向
    private int color;//颜色
    private int size;//尺寸
    /**
     * Color is set only at construction; later changes to color do not reach the paint.
     */
    private Paint paint;
    private RectF arcBounds;
    private Rect bounds = new Rect();

    public HotelSemiCircleView(Context context) {
        this(context, null);
    }

    public HotelSemiCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelSemiCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HotelSemiCircleView);
        direction = typedArray.getInt(1, Direction.LEFT.ordinal());
        color = typedArray.getColor(0, 0);
        size = typedArray.getDimensionPixelSize(2, 0);

        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        arcBounds = new RectF();
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (ASMUtils.getInterface("635e63155b349b2011254247e78c6eb2", 1) != null) {
            ASMUtils.getInterface("635e63155b349b2011254247e78c6eb2", 1).accessFunc(1, new Object[]{canvas}, this);
            return;
        }
        super.onDraw(canvas);
        canvas.save();
        bounds.set(0, 0, size, size);
        if (direction == Direction.LEFT.ordinal() ||
                direction == Direction.RIGHT.ordinal()) {
            // Example: size 21 gives ceil(10.5) = 11 pixels of horizontal shift.
            float translationSize = (float) Math.ceil(bounds.right / 2.0f);
            // RIGHT moves the right half, at x from size/2 to size, back to start at x 0.
            if (direction == Direction.RIGHT.ordinal()) {
                canvas.translate(-translationSize, 0);
            }
            // LEFT moves the left half, at x from 0 to size/2, to start at the middle of the
            // square.
            if (direction == Direction.LEFT.ordinal()) {
                canvas.translate(translationSize, 0);
            }
        } else if (direction == Direction.BOTTOM.ordinal()) {
            // BOTTOM moves the lower half up to the top; this uses integer division, unlike the
            // rounded-up horizontal shift, and TOP needs no shift.
            canvas.translate(0, -(bounds.bottom / 2));
        }

        arcBounds.set(bounds);
        // Angles start at 3 o'clock and run clockwise: 90 plus 180 covers the left half, -180 the
        // top, 270 the right and 0 the bottom.
        if (direction == Direction.LEFT.ordinal()) {
            canvas.drawArc(arcBounds, 90, 180, true, paint);
        } else if (direction == Direction.TOP.ordinal()) {
            canvas.drawArc(arcBounds, -180, 180, true, paint);
        } else if (direction == Direction.RIGHT.ordinal()) {
            canvas.drawArc(arcBounds, 270, 180, true, paint);
        } else if (direction == Direction.BOTTOM.ordinal()) {
            canvas.drawArc(arcBounds, 0, 180, true, paint);
        }
    }

    /**
     * Ordinals are compared with the stored attribute value, so reordering these constants changes
     * what existing layouts draw.
     */
    public enum Direction {
        LEFT,//弧形朝左
        RIGHT,//弧形朝右
        TOP,//弧形朝上
        BOTTOM//弧形朝下
    }
}
