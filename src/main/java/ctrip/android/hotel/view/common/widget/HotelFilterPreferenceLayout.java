/*
 * Groups children into rows during onMeasure and keeps them in lines, which onLayout reads to
 * place each child, so layout follows the last measure pass. The styled attributes and
 * setPaddingLastLineEnd only set fields, and the next measure applies them.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.hotel.HotelStyleable;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout that places its children in rows from left to right, starting a new
 * row when the current one is full, up to a maximum number of rows. The last
 * allowed row keeps some extra space free at its end.
 */
public class HotelFilterPreferenceLayout extends HotelFilterLayout {
    /**
     * Rows from the last onMeasure; onLayout positions only the children held here.
     */
    private List<FlowLine> lines = new ArrayList<>();

    /**
     * With the default Integer.MAX_VALUE, the last-row end padding is never applied.
     */
    private int maxRows = Integer.MAX_VALUE;
    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    private int lastLinePaddingEnd = 0;

    public HotelFilterPreferenceLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Values are read by index, and a missing attribute takes the default given in each call.
        TypedArray a = context.obtainStyledAttributes(attrs, HotelStyleable.HotelFilterLayout, defStyle, 0);

        maxRows = a.getInt(2, Integer.MAX_VALUE);
        horizontalSpacing = a.getDimensionPixelSize(0, 0);
        verticalSpacing = a.getDimensionPixelSize(1, 0);
        lastLinePaddingEnd = a.getDimensionPixelSize(3, 0);

        a.recycle();
    }

    @Override
    public void setPaddingLastLineEnd(int padding) {
        lastLinePaddingEnd = padding;
        // requestLayout makes onMeasure rebuild the rows, since the padding changes which children
        // fit in the last row.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        lines.clear();

        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int top = getPaddingTop();
        int countedViewWidth = getPaddingLeft() + getPaddingRight();
        int lineWidth = selfWidth - countedViewWidth;
        int countedVewHeight = getPaddingTop() + getPaddingBottom();
        int remainWidth = lineWidth;
        FlowLine line = null;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams clp = child.getLayoutParams();
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, countedViewWidth,
                    clp.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec,
                    countedVewHeight, clp.height);
            child.measure(childWidthSpec, childHeightSpec);
            // A child fits while remainWidth is at least its width, because spacing was already
            // subtracted after the previous child. For example, with lineWidth 300, spacing 10 and
            // children 100 wide, the first two children leave 190 and then 80, so the third starts
            // a new row.
            if (i == 0 || remainWidth < child.getMeasuredWidth()) {
                // Children past the last allowed row join no row, so onLayout never positions
                // them.
                if (lines.size() >= maxRows) {
                    break;
                }
                // The new row sits below the previous one by that row's height plus
                // verticalSpacing.
                int offset = line == null ? 0 : line.height + verticalSpacing;
                top += offset;
                line = new FlowLine();
                lines.add(line);
                remainWidth = lineWidth;
                if (lines.size() == maxRows) {
                    remainWidth -= lastLinePaddingEnd;
                }
            }
            line.top = top;
            line.height = Math.max(line.height, child.getMeasuredHeight());
            line.views.add(child);
            remainWidth -= child.getMeasuredWidth() + horizontalSpacing;
        }

        // top holds the last row's top; with no children the height is just the vertical padding.
        int measuredHeight = top + (line == null ? 0 : line.height) + getPaddingBottom();
        setMeasuredDimension(selfWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (FlowLine line : lines) {
            // Each row restarts at the left padding and its children share the row top, so shorter
            // children align to that top.
            int offsetX = getPaddingLeft();
            for (View child : line.views) {
                child.layout(offsetX, line.top, offsetX + child.getMeasuredWidth(),
                        line.top + child.getMeasuredHeight());
                offsetX += child.getMeasuredWidth() + horizontalSpacing;
            }
        }
    }

    private View preferenceView;
    @Override
    public void setmPreferenceView(View preferenceView){
        this.preferenceView = preferenceView;
    }
}
