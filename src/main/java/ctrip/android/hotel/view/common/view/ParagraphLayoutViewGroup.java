/*
 * Splits the children into lines during measure and keeps that split in lines, which onLayout
 * reads back, so layout always follows the latest measure. Measuring walks the children in order,
 * skipping GONE ones. It grows the current line until the next child plus the gap would pass the
 * width inside the padding. The view's height is the sum of the line heights. Layout stacks the
 * lines from the top padding, places children by the two alignment settings and shrinks any
 * left-over visible child to an empty rectangle.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its visible children out like words in a paragraph: left to right with a gap between them,
 * starting a new line when the next child does not fit, for at most maxLine lines. Children that
 * do not fit within maxLine lines are not shown.
 */
public class ParagraphLayoutViewGroup extends ViewGroup {

    /**
     * alignType: children sit at the top of their line (0) or are centred in its height (1).
     */
    private int alignType = 0;
    /**
     * horizonAlignType: lines start at the left edge (0) or end at the right edge (1).
     */
    private int horizonAlignType = 0;
    /**
     * Added only between neighbours on a line, never before the first child or after the last.
     * Measure and layout both use it, which is why its setter requests a layout.
     */
    private int horizionMargin = 0;
    /**
     * The default puts no cap on lines. A value of 0 or less shows no child, since the first child
     * already fails the line-count check.
     */
    private int maxLine = Integer.MAX_VALUE;

    /**
     * The children of each line placed by the last measure.
     */
    private final List<List<View>> lines = new ArrayList<>();

    public ParagraphLayoutViewGroup(Context context) {
        super(context);
    }

    public ParagraphLayoutViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParagraphLayoutViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAlignType(int alignType) {
        this.alignType = alignType;
        requestLayout();
    }

    public void setHorizonAlignType(int horizonAlignType) {
        this.horizonAlignType = horizonAlignType;
        requestLayout();
    }

    /**
     * The gap in pixels between two children of a line.
     */
    public void setHorizionMargin(int horizionMargin) {
        this.horizionMargin = horizionMargin;
        requestLayout();
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every child joins one line.
        int availableWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        lines.clear();
        List<View> line = null;
        int lineWidth = 0;
        int maxLineWidth = 0;
        int totalHeight = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int needed = line == null || line.isEmpty() ? childWidth : lineWidth + horizionMargin + childWidth;
            // A new line starts only when the current one is non-empty, so a child wider than the
            // space still gets a line of its own. Example: width 100, gap 10, children 40, 40, 30.
            // The second child needs 40+10+40=90 and stays. The third needs 130, so it opens line
            // two.
            if (line == null || (needed > availableWidth && !line.isEmpty())) {
                if (line != null) {
                    maxLineWidth = Math.max(maxLineWidth, lineWidth);
                    totalHeight += lineHeight;
                }
                // Setting line to null stops the closing step below from adding this line's height
                // a second time. Children after this point are not measured in this pass.
                if (lines.size() >= maxLine) {
                    line = null;
                    break;
                }
                line = new ArrayList<>();
                lines.add(line);
                lineWidth = childWidth;
                lineHeight = child.getMeasuredHeight();
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
            line.add(child);
        }
        if (line != null) {
            maxLineWidth = Math.max(maxLineWidth, lineWidth);
            totalHeight += lineHeight;
        }

        // When the width is not exact, the widest line plus padding is used, capped at the AT_MOST
        // size.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : maxLineWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int contentRight = r - l - getPaddingRight();
        for (List<View> line : lines) {
            int lineHeight = 0;
            int lineWidth = 0;
            for (View child : line) {
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
                lineWidth += child.getMeasuredWidth();
            }
            lineWidth += horizionMargin * (line.size() - 1);
            // For right alignment, the line's full width, gaps included, is taken back from the
            // right edge inside the padding.
            int left = horizonAlignType == 1 ? contentRight - lineWidth : getPaddingLeft();
            for (View child : line) {
                // Integer division rounds down: a 21-pixel child on a 30-pixel line sits 4 pixels
                // down.
                int childTop = alignType == 1 ? top + (lineHeight - child.getMeasuredHeight()) / 2 : top;
                child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + horizionMargin;
            }
            top += lineHeight;
        }
        // Children left over after maxLine lines get no room.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && !isPlaced(child)) {
                child.layout(0, 0, 0, 0);
            }
        }
    }

    /**
     * Scans every line, so the cost grows with the number of placed children.
     */
    private boolean isPlaced(View child) {
        for (List<View> line : lines) {
            if (line.contains(child)) {
                return true;
            }
        }
        return false;
    }
}
