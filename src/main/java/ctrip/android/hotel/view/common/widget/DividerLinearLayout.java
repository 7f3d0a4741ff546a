/*
 * Draws a straight divider between each pair of adjacent children that are not GONE, painted over
 * the children after they are drawn. The constructor reads color, thickness and two end insets
 * from styled attributes into one Paint, and the setters change them later. onLayout rebuilds the
 * list of visible children after every layout pass, and dispatchDraw reads that list, so the
 * dividers follow the latest child positions. In horizontal orientation each divider is vertical
 * at a child's right edge; otherwise it is horizontal at a child's bottom edge.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;

import java.util.ArrayList;
import java.util.List;

public class DividerLinearLayout extends LinearLayout {
    private int dividerColor;
    private Paint dividerPaint;
    /**
     * Stroke width of dividerPaint in pixels; the line is centered on the child edge, so half of
     * it overlaps the next child.
     */
    private int dividerSize;
    /**
     * Inset from the top (horizontal layout) or the left (vertical layout) where each divider
     * begins.
     */
    private int dividerPaddingStart;
    /**
     * Inset from the bottom or the right where each divider stops.
     */
    private int dividerPaddingEnd;
    /**
     * Filled only in onLayout, so it is empty before the first layout and dispatchDraw then draws
     * nothing.
     */
    private List<View> visibleChildren;

    public DividerLinearLayout(Context context) {
        this(context, null);
    }

    public DividerLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DividerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        visibleChildren = new ArrayList<>();
        dividerPaint = new Paint();
        dividerColor = 0;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DividerLinearLayout, defStyleAttr, 0);
        // Styleable indices: 0 color, 3 size, 2 padding start, 1 padding end
        dividerColor = array.getColor(0, 0);
        dividerSize = array.getDimensionPixelSize(3, 0);
        dividerPaddingStart = array.getDimensionPixelSize(2, 0);
        dividerPaddingEnd = array.getDimensionPixelSize(1, 0);
        // Recycled only after every read, since the TypedArray cannot be used after recycle.
        array.recycle();
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStrokeWidth(dividerSize);
    }

    public void setDividerColor(int color) {
        // As in the other methods, ASMUtils is asked for a handler under this class key and method
        // index; when one exists the arguments go to it and the local body is skipped.
        if (ASMUtils.getInterface("0b40df4e6b8184233e585280d3efcadf", 1) != null) {
            ASMUtils.getInterface("0b40df4e6b8184233e585280d3efcadf", 1).accessFunc(1, new Object[]{new Integer(color)}, this);
            return;
        } else {
            dividerColor = color;
            // No redraw is requested here, so the new color shows on the next draw of the layout.
            dividerPaint.setColor(dividerColor);
        }
    }

    public void setDividerSize(int dividerSize) {
        if (ASMUtils.getInterface("0b40df4e6b8184233e585280d3efcadf", 2) != null) {
            ASMUtils.getInterface("0b40df4e6b8184233e585280d3efcadf", 2).accessFunc(2, new Object[]{new Integer(dividerSize)}, this);
            return;
        } else {
            this.dividerSize = dividerSize;
            dividerPaint.setStrokeWidth(dividerSize);
        }
    }

    public void setDividerPaddingStart(int paddingStart) {
        if (ASMUtils.getInterface("0b40df4e6b8184233e585280d3efcadf", 3) != null) {
            ASMUtils.getInterface("0b40df4e6b8184233e585280d3efcadf", 3).accessFunc(3, new Object[]{new Integer(paddingStart)}, this);
            return;
        } else {
            // Only stored; dispatchDraw reads it on each draw.
            this.dividerPaddingStart = paddingStart;
        }
    }

    public void setDividerPaddingEnd(int paddingEnd) {
        if (ASMUtils.getInterface("0b40df4e6b8184233e585280d3efcadf", 4) != null) {
            ASMUtils.getInterface("0b40df4e6b8184233e585280d3efcadf", 4).accessFunc(4, new Object[]{new Integer(paddingEnd)}, this);
            return;
        } else {
            this.dividerPaddingEnd = paddingEnd;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (ASMUtils.getInterface("0b40df4e6b8184233e585280d3efcadf", 5) != null) {
            ASMUtils.getInterface("0b40df4e6b8184233e585280d3efcadf", 5).accessFunc(5, new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this);
            return;
        }
        // The superclass lays out the children first, so their edges are final before the visible
        // list is collected.
        super.onLayout(changed, left, top, right, bottom);
        visibleChildren.clear();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // INVISIBLE children stay in the list because they still take space; only GONE ones
            // are left out.
            if (child.getVisibility() != GONE) {
                visibleChildren.add(child);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (ASMUtils.getInterface("0b40df4e6b8184233e585280d3efcadf", 6) != null) {
            ASMUtils.getInterface("0b40df4e6b8184233e585280d3efcadf", 6).accessFunc(6, new Object[]{canvas}, this);
            return;
        }
        super.dispatchDraw(canvas);
        final int size = visibleChildren.size();
        int orientation = getOrientation();
        // Stops one short of the end, so no divider follows the last visible child; with three
        // visible children, lines are drawn at the edges of the first two, and with zero or one
        // child none are drawn.
        for (int i = 0; i < size - 1; i++) {
            View child = visibleChildren.get(i);
            if (orientation == HORIZONTAL) {
                int top = getPaddingTop() + dividerPaddingStart;
                int bottom = getHeight() - getPaddingBottom() - dividerPaddingEnd;
                // getRight is in this layout's coordinates, which the canvas in dispatchDraw uses,
                // so no translation is needed.
                float x = child.getRight();
                canvas.drawLine(x, top, x, bottom, dividerPaint);
            } else {
                int left = getPaddingLeft() + dividerPaddingStart;
                int right = getWidth() - getPaddingRight() - dividerPaddingEnd;
                float y = child.getBottom();
                canvas.drawLine(left, y, right, y, dividerPaint);
            }
        }
    }
}
