/*
 * Clips an ImageView's drawing to a rectangle with a separate rounded radius per corner.
 * setCorners stores the four radii and invalidates. onDraw then clips the canvas to a rounded path
 * before the image is drawn, provided hasValidCorners accepts the radii for the current size. Each
 * method first hands the call to an ASMUtils dispatcher when one is returned.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 重写ImageView实现四个角圆角图
 */
public class HotelCornerImageView extends ImageView {

    /**
     * Radii in pixels; all are 0 by default, which clips to the plain view rectangle.
     */
    private int topLeftRadius = 0;
    private int topRightRadius = 0;
    private int bottomLeftRadius = 0;
    private int bottomRightRadius = 0;

    public HotelCornerImageView(Context context) {
        this(context, null);
    }

    public HotelCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("78260bc4eadd2171d509031d264a2a40", 1) != null) {
            ASMUtils.getInterface("78260bc4eadd2171d509031d264a2a40", 1).accessFunc(1, new Object[]{canvas}, this);
            return;
        }
        // The clip must be set before super.onDraw so the image is drawn inside it.
        clipToRoundedCorners(canvas);
        super.onDraw(canvas);
    }

    private void clipToRoundedCorners(Canvas canvas) {
        if (ASMUtils.getInterface("78260bc4eadd2171d509031d264a2a40", 2) != null) {
            ASMUtils.getInterface("78260bc4eadd2171d509031d264a2a40", 2).accessFunc(2, new Object[]{canvas}, this);
            return;
        }
        if (!hasValidCorners()) {
            return;
        }
        
        float right = getWidth();
        float bottom = getHeight();
        
        // The path runs clockwise from the end of the top-left curve; each corner is a quadratic
        // curve whose control point is the view's corner itself.
        Path path = new Path();
        path.moveTo(topLeftRadius, 0);
        path.lineTo(right - topRightRadius, 0);
        path.quadTo(right, 0, right, topRightRadius);
        path.lineTo(right, bottom - bottomRightRadius);
        path.quadTo(right, bottom, right - bottomRightRadius, bottom);
        path.lineTo(bottomLeftRadius, bottom);
        path.quadTo(0, bottom, 0, bottom - bottomLeftRadius);
        path.lineTo(0, topLeftRadius);
        path.quadTo(0, 0, topLeftRadius, 0);
        
        // Adds anti-aliasing and bitmap filtering to paints drawn on this canvas afterwards.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.clipPath(path);
    }

    private boolean hasValidCorners() {
        if (ASMUtils.getInterface("78260bc4eadd2171d509031d264a2a40", 3) != null) {
            return (Boolean) ASMUtils.getInterface("78260bc4eadd2171d509031d264a2a40", 3)
                    .accessFunc(3, new Object[0], this);
        }
        float right = getWidth();
        float bottom = getHeight();
        
        // Radii must be non-negative, and each pair on a side must fit that side's length. E.g.
        // width 100 with top radii 60 and 50 sums to 110, so no clip is set and the image draws
        // unclipped.
        return topLeftRadius >= 0 && topRightRadius >= 0 && bottomLeftRadius >= 0 && bottomRightRadius >= 0
                && topLeftRadius + topRightRadius <= right
                && bottomLeftRadius + bottomRightRadius <= right
                && topLeftRadius + bottomLeftRadius <= bottom
                && topRightRadius + bottomRightRadius <= bottom;
    }

    /**
     * The argument order is top-left, top-right, bottom-left, bottom-right, unlike the clockwise
     * order of the path.
     */
    public void setCorners(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        if (ASMUtils.getInterface("78260bc4eadd2171d509031d264a2a40", 4) != null) {
            ASMUtils.getInterface("78260bc4eadd2171d509031d264a2a40", 4)
                    .accessFunc(4, new Object[]{new Integer(topLeft), new Integer(topRight), new Integer(bottomLeft), new Integer(bottomRight)}, this);
            return;
        }
        this.topLeftRadius = topLeft;
        this.topRightRadius = topRight;
        this.bottomLeftRadius = bottomLeft;
        this.bottomRightRadius = bottomRight;
        invalidate();
    }

}
