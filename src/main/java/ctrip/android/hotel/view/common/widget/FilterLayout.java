/*
 * Lays out children left to right and wraps them onto a new row when the next child would pass the
 * right padding. onMeasure measures every child at its natural size, groups them into FilterRow
 * lists in buildRows, and sizes the view from those rows. onLayout then stacks the rows from top
 * to bottom using the rows list left by the last measure, so layout depends on a measure having
 * run first. horizontalMargin separates children within a row and verticalMargin separates rows.
 * Every method except the constructors first asks ASMUtils for a handler under its key and index;
 * when one is returned, the call is handed to it and the local body is skipped.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterLayout extends ViewGroup {
    private int defaultMargin = 20;
    private int verticalMargin;
    private int horizontalMargin;
    /**
     * Rebuilt on every measure by buildRows and read by onLayout and getFilterMeasureHeight; rows
     * and their children keep child index order.
     */
    private List<FilterRow> rows = new ArrayList<>();

    /**
     * One wrapped line of children whose height is taken from its first child alone.
     */
    private class FilterRow {
        private List<View> children = new ArrayList<>();

        public int getRowHeight() {
            if (ASMUtils.getInterface("fdedfc172eef6dc7caf4b0c65c37106e", 1) != null) {
                return (Integer) ASMUtils.getInterface("fdedfc172eef6dc7caf4b0c65c37106e", 1).accessFunc(1, new Object[0], this);
            }
            // buildRows never stores an empty row, but this keeps the method defined for one.
            if (children.size() == 0) {
                return 0;
            }
            return children.get(0).getMeasuredHeight();
        }

        protected void layoutChildren(boolean changed, int l, int t, int r, int b) {
            if (ASMUtils.getInterface("fdedfc172eef6dc7caf4b0c65c37106e", 2) != null) {
                ASMUtils.getInterface("fdedfc172eef6dc7caf4b0c65c37106e", 2).accessFunc(2, new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this);
                return;
            }
            // The first child sits flush at l with no leading gap, and r is not read, so a child
            // past the right edge is not clipped here.
            int left = l;
            // Every child gets the row's top and bottom, so a child whose height differs from the
            // first child's is stretched or squeezed to the row height.
            for (View child : children) {
                // Children are placed using horizontalMargin as the gap.
                child.layout(left, t, left + child.getMeasuredWidth(), b);
                left += child.getMeasuredWidth() + horizontalMargin;
            }
        }
    }

    public FilterLayout(Context context) {
        super(context);
        // All three margins start at 10dp converted to pixels, replacing the field default.
        defaultMargin = verticalMargin = horizontalMargin = DeviceInfoUtil.getPixelFromDip(10f);
    }

    public FilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultMargin = verticalMargin = horizontalMargin = DeviceInfoUtil.getPixelFromDip(10f);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (ASMUtils.getInterface("97afdc8f61133afa57a78ab2ef771b9e", 1) != null) {
            ASMUtils.getInterface("97afdc8f61133afa57a78ab2ef771b9e", 1).accessFunc(1, new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this);
            return;
        }
        // Each row's bottom is its top plus its height, and the next row starts verticalMargin
        // below that.
        int top = getPaddingTop();
        int left = getPaddingLeft();
        for (FilterRow row : rows) {
            row.layoutChildren(changed, left, top, r, top + row.getRowHeight());
            top += row.getRowHeight() + verticalMargin;
        }
    }

    private int getFilterMeasureHeight() {
        if (ASMUtils.getInterface("97afdc8f61133afa57a78ab2ef771b9e", 2) != null) {
            return (Integer) ASMUtils.getInterface("97afdc8f61133afa57a78ab2ef771b9e", 2).accessFunc(2, new Object[0], this);
        }
        // The height is the padding plus the row heights plus verticalMargin between rows but not
        // after the last. For example, three 40px rows with a 10px margin and no padding give 120
        // + 20 = 140; with no rows only the padding remains.
        int filterMeasureHeight = getPaddingTop();
        for (int i=0;i<rows.size();i++) {
            filterMeasureHeight += rows.get(i).getRowHeight();
            if (i < rows.size() - 1) {
                filterMeasureHeight += verticalMargin;
            }
        }
        filterMeasureHeight += getPaddingBottom();
        return filterMeasureHeight;
    }

    private void buildRows() {
        if (ASMUtils.getInterface("97afdc8f61133afa57a78ab2ef771b9e", 3) != null) {
            ASMUtils.getInterface("97afdc8f61133afa57a78ab2ef771b9e", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // The wrap is greedy: a child opens a new row when it would end past the right padding and
        // the current row already holds a child, so an oversized child still gets a row to itself.
        // The running position counts one horizontalMargin before every child, the first included.
        // With a 300px width, no padding, a 10px margin and 100px children, child 0 ends at 110
        // and child 1 at 220; child 2 would reach 320, so it starts a second row.
        int count = getChildCount();
        int left = getPaddingLeft();
        rows.clear();
        FilterRow row = new FilterRow();
        for (int i=0;i<count;i++) {
            View child = getChildAt(i);
            boolean exceed = left + child.getMeasuredWidth() > getMeasuredWidth() - getPaddingRight();
            if (exceed && row.children.size() > 0) {
                rows.add(row);
                row = new FilterRow();
                left = getPaddingLeft() + horizontalMargin;
            } else {
                left += horizontalMargin;
            }
            left += child.getMeasuredWidth();
            row.children.add(child);
        }
        // Stores the last row, which holds at least one child whenever there are any children;
        // with no children, rows stays empty.
        if (!rows.contains(row) && row.children.size() > 0) {
            rows.add(row);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("97afdc8f61133afa57a78ab2ef771b9e", 4) != null) {
            ASMUtils.getInterface("97afdc8f61133afa57a78ab2ef771b9e", 4).accessFunc(4, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this);
            return;
        }
        // Runs first so that getMeasuredWidth is already set when buildRows reads it below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i=0;i<getChildCount();i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                TextView text = (TextView) child;
                text.setSingleLine(true);
                text.setEllipsize(TextUtils.TruncateAt.END);
            }
            // A spec of 0 is UNSPECIFIED with size 0, so each child measures at its natural size
            // regardless of the container width; text children are forced to a single line with an
            // end ellipsis.
            child.measure(0, 0);
        }
        // The width is the spec size whatever its mode, and the height comes from the rows just
        // built.
        int containerWidth = MeasureSpec.getSize(widthMeasureSpec);
        buildRows();
        setMeasuredDimension(containerWidth, getFilterMeasureHeight());
    }

    public void setHorizontalMargin(int horizontalMargin) {
        if (ASMUtils.getInterface("97afdc8f61133afa57a78ab2ef771b9e", 5) != null) {
            ASMUtils.getInterface("97afdc8f61133afa57a78ab2ef771b9e", 5).accessFunc(5, new Object[]{new Integer(horizontalMargin)}, this);
            return;
        }
        // Only stores the value, and this setter requests no new pass, so it takes effect at the
        // next measure and layout.
        this.horizontalMargin = horizontalMargin;
    }

    public void setVerticalMargin(int verticalMargin) {
        if (ASMUtils.getInterface("97afdc8f61133afa57a78ab2ef771b9e", 6) != null) {
            ASMUtils.getInterface("97afdc8f61133afa57a78ab2ef771b9e", 6).accessFunc(6, new Object[]{new Integer(verticalMargin)}, this);
            return;
        }
        // Like setHorizontalMargin, this is read only by the next measure and layout.
        this.verticalMargin = verticalMargin;
    }
}
