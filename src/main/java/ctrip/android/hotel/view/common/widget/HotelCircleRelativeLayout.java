/*
 * Clips a RelativeLayout and its children to a circle centred in the view, with a radius of half
 * the height or the set radius, whichever is larger. draw and dispatchDraw both clip to one Path
 * that getRoundRectPath builds lazily, and onMeasure clears it when the measured size changes.
 * Each method first asks ASMUtils for a handler under its own index; if one is returned, the call
 * goes to it and the local body is skipped.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * description：圆形裁剪的相对布局
 * 优化点：
 * 1、绘制路径缓存起来
 */
public class HotelCircleRelativeLayout extends RelativeLayout {
    private float radius;
    /**
     * Reused between draws; it is reset and refilled only when pathCached is false.
     */
    private Path cachedPath = new Path();
    /**
     * Cleared by onMeasure when the size changes, and set once the path has been rebuilt.
     */
    private boolean pathCached;

    public HotelCircleRelativeLayout(Context context) {
        super(context);
    }

    public HotelCircleRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HotelCircleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (ASMUtils.getInterface("6bd994543ca37daa8ea09ce0d89bb19b", 1) != null) {
            ASMUtils.getInterface("6bd994543ca37daa8ea09ce0d89bb19b", 1).accessFunc(1, new Object[]{canvas}, this);
            return;
        }
        // Limits the children's drawing to the circle.
        canvas.clipPath(this.getRoundRectPath());
        super.dispatchDraw(canvas);
    }

    @Override
    public void draw(Canvas canvas) {
        if (ASMUtils.getInterface("6bd994543ca37daa8ea09ce0d89bb19b", 2) != null) {
            ASMUtils.getInterface("6bd994543ca37daa8ea09ce0d89bb19b", 2).accessFunc(2, new Object[]{canvas}, this);
            return;
        }
        // Clips the background and everything else the view draws.
        canvas.clipPath(this.getRoundRectPath());
        super.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("6bd994543ca37daa8ea09ce0d89bb19b", 3) != null) {
            ASMUtils.getInterface("6bd994543ca37daa8ea09ce0d89bb19b", 3).accessFunc(3, new Object[]{widthMeasureSpec, heightMeasureSpec}, this);
            return;
        }
        // Size from the previous measure pass, read before super.onMeasure overwrites it.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int newWidth = getMeasuredWidth();
        int newHeight = getMeasuredHeight();
        if (newWidth != width || newHeight != height) {
            // 尺寸大小有变化，需要重算路径
            pathCached = false;
        }
    }

    private Path getRoundRectPath() {
        if (ASMUtils.getInterface("6bd994543ca37daa8ea09ce0d89bb19b", 4) != null) {
            return (Path) ASMUtils.getInterface("6bd994543ca37daa8ea09ce0d89bb19b", 4).accessFunc(4, new Object[0], this);
        }

        if (pathCached) {
            return cachedPath;
        }
        cachedPath.reset();
        int width = getWidth();
        int height = getHeight() / 2;
        // Example: a 200x100 view with radius 30 gives a circle at (100, 50) with radius 50; with
        // radius 80 the circle reaches past the top and bottom.
        int trueRadius = Math.max(height, (int) radius);
        cachedPath.addCircle(width / 2, height, trueRadius, Path.Direction.CW);
        pathCached = true;
        return cachedPath;
    }

    public void setRadius(float p_radius) {
        if (ASMUtils.getInterface("6bd994543ca37daa8ea09ce0d89bb19b", 5) != null) {
            ASMUtils.getInterface("6bd994543ca37daa8ea09ce0d89bb19b", 5).accessFunc(5, new Object[]{p_radius}, this);
            return;
        }
        // Only stores the value; getRoundRectPath reads it the next time it rebuilds the path.
        this.radius = p_radius;
    }
}
