/*
 * Lays out children as one row of equal squares. The width left after padding and the gaps between
 * columnCount cells is split evenly, and the layout's height is one cell plus top and bottom
 * padding. Margin and column count come from styleable attributes (0 margin and 4 columns by
 * default) or from the setters, each of which requests a new layout.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;

public class SquaredChildLayout extends ViewGroup {

    /**
     * Gap in pixels between neighbouring cells; none is added before the first or after the last.
     */
    private int childMargin;
    /**
     * Number of cells in the row; children past this count are measured but never positioned.
     */
    private int columnCount;

    public SquaredChildLayout(Context context) {
        this(context, null);
    }

    public SquaredChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SquaredChildLayout);
        int m = a.getDimensionPixelOffset(0, 0);
        int column = a.getDimensionPixelOffset(1, 4);
        setChildMargin(m);
        setColumn(column);
        a.recycle();
    }

    public void setChildMargin(int childMargin) {
        // When ASMUtils returns an interface for this key and index, the call goes to its
        // accessFunc and the body is skipped; the other setter and both layout passes open with
        // the same check.
        if (ASMUtils.getInterface("37a6c9c9ea351d451627a8a8b32b64a2", 1) != null) {
            ASMUtils.getInterface("37a6c9c9ea351d451627a8a8b32b64a2", 1).accessFunc(1, new Object[]{childMargin}, this);
            return;
        }

        this.childMargin = childMargin;
        requestLayout();
    }

    public void setColumn(int column) {
        if (ASMUtils.getInterface("37a6c9c9ea351d451627a8a8b32b64a2", 2) != null) {
            ASMUtils.getInterface("37a6c9c9ea351d451627a8a8b32b64a2", 2).accessFunc(2, new Object[]{column}, this);
            return;
        }

        this.columnCount = column;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("37a6c9c9ea351d451627a8a8b32b64a2", 3) != null) {
            ASMUtils.getInterface("37a6c9c9ea351d451627a8a8b32b64a2", 3).accessFunc(3, new Object[]{widthMeasureSpec, heightMeasureSpec}, this);
            return;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Example: measured width 1000, padding 20 on each side, margin 10 and 4 columns give (960
        // - 30) / 4 = 232 px per cell after integer division, and a height of 20 + 232 + 20 = 272.
        int childWidth = (width - childMargin * (columnCount - 1)) / columnCount;
        //设置当前控件宽高
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getPaddingTop() + childWidth + getPaddingBottom(), MeasureSpec.EXACTLY));

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // Every child is forced to exactly childWidth in both directions, which keeps each
            // cell square.
            int childMeasureSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
            //第i个子View
            childView.measure(childMeasureSpec, childMeasureSpec);
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (ASMUtils.getInterface("37a6c9c9ea351d451627a8a8b32b64a2", 4) != null) {
            ASMUtils.getInterface("37a6c9c9ea351d451627a8a8b32b64a2", 4).accessFunc(4, new Object[]{(byte) (changed ? 1 : 0), l, t, r, b}, this);
            return;
        }

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (i >= columnCount) break;
            View child = getChildAt(i);
            // Cells step by child width plus margin: with the numbers above, the third child (i =
            // 2) starts at 20 + 2 × (232 + 10) = 504.
            int itemLeft = getPaddingLeft() + child.getMeasuredWidth() * i + childMargin * i;
            int itemTop = getPaddingTop();
            // These two values are the right and bottom edges passed to layout, not sizes.
            int childWidth = itemLeft + child.getMeasuredWidth();
            int childHeight = itemTop + child.getMeasuredHeight();
            child.layout(itemLeft, itemTop, childWidth, childHeight);
        }
    }
}
