/*
 * Splits a horizontal LinearLayout's inner width equally among its children and draws a divider
 * line at the right edge of each visible child except the last. Line colour, width and an optional
 * slant come from styleable attributes. onLayout records the visible children and dispatchDraw
 * draws the lines after the children, so dividers appear only after the first layout.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import ctrip.android.hotel.R;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelSlashDividerLayout extends LinearLayout {


    private int itemWidth;
    private List<View> visibleChildren = new ArrayList<>();
    private Paint paint = new Paint();
    private int lineWidth;
    private int lineColor;
    private boolean slanted;

    /**
     * Endpoints of the divider being drawn, overwritten for each child.
     */
    int lineStartX, lineStartY, lineEndX, lineEndY;

    public HotelSlashDividerLayout(Context context) {
        this(context, null);
    }

    public HotelSlashDividerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelSlashDividerLayout(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint.setAntiAlias(true);
        lineStartX = 0;
        lineStartY = 0;
        lineEndX = 0;
        lineEndY = 0;
        setWillNotDraw(false);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HotelSlashDividerLayout);
        try {
            // Indexes 0, 1 and 2 are the colour, width and slant attributes by their position in
            // the styleable, with defaults of light grey, 1dp and no slant.
            lineColor = typedArray.getColor(0, Color.parseColor("#dddddd"));
            lineWidth = typedArray.getDimensionPixelSize(1, DeviceInfoUtil.getPixelFromDip(1));
            slanted = typedArray.getBoolean(2, false);
            applyPaintStyle();
        } finally {
            typedArray.recycle();
        }

    }
    private void applyPaintStyle() {
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int count = getChildCount();
        if (count == 0) {
            return;
        }

        // Counts every child, including hidden ones; for example, width 1000 with 20px padding on
        // each side and 3 children gives 320. The widths are written after super.onMeasure, so
        // they take effect in the next measure pass.
        itemWidth = (getMeasuredWidth() - (getPaddingLeft() + getPaddingRight())) / count;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LinearLayout.LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.width = itemWidth;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
    }
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Dividers are drawn only for the horizontal orientation.
        if (getOrientation() == LinearLayout.HORIZONTAL) {
            drawDividers(canvas);
        }
    }

    private void drawDividers(Canvas canvas) {
        int save = canvas.getSaveCount();
        if (visibleChildren.isEmpty()) {
            return;
        }
        int childCount = visibleChildren.size();
        for (int index = 0; index < childCount; index++) {
            View child = visibleChildren.get(index);
            if (child.getVisibility() == VISIBLE) {
                lineStartX = child.getRight();
                // The line runs from y = the child's top padding to y = the child's height, in
                // this layout's coordinates.
                lineStartY = child.getPaddingTop();
                // With slant on, the bottom end sits 10dp left of the top, so the line leans down
                // to the left.
                lineEndX = slanted ? (lineStartX + DeviceInfoUtil.getPixelFromDip(-10)) : lineStartX;
                lineEndY = child.getHeight();
                // The last visible child gets no divider after it.
                if (index != visibleChildren.size() - 1) {
                    canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, paint);
                }
            }
        }
        canvas.restoreToCount(save);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        final int count = getChildCount();
        // Rebuilt on every layout so drawDividers sees current visibility.
        visibleChildren.clear();
        if (count == 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                visibleChildren.add(child);
            }
        }
    }

}
