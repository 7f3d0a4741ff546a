package ctrip.android.hotel.view.UI.filter.keyword.HotelKeyWordNew;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The keyword chips of one group, laid out like words in a paragraph: left to right with a gap
 * between them and a gap between lines, starting a new line when the next chip does not fit.
 * setData puts the given chips in, followed by the arrow view when one was set.
 */
public class ParagraphLayoutKeyWord extends ViewGroup {

    /**
     * alignType: children sit at the top of their line (0) or are centred in its height (1).
     */
    private int alignType = 0;
    private int horizionMargin = 0;
    private int verticalMargin = 0;
    private View arrowView;

    /**
     * The children of each line placed by the last measure.
     */
    private final List<List<View>> lines = new ArrayList<>();

    public ParagraphLayoutKeyWord(Context context) {
        super(context);
    }

    public ParagraphLayoutKeyWord(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParagraphLayoutKeyWord(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAlignType(int alignType) {
        this.alignType = alignType;
        requestLayout();
    }

    /**
     * The gap in pixels between two children of a line.
     */
    public void setHorizionMargin(int horizionMargin) {
        this.horizionMargin = horizionMargin;
        requestLayout();
    }

    /**
     * The gap in pixels between two lines.
     */
    public void setVerticalMargin(int verticalMargin) {
        this.verticalMargin = verticalMargin;
        requestLayout();
    }

    /**
     * The view placed after the chips by the next setData.
     */
    public void setArrowView(View arrowView) {
        this.arrowView = arrowView;
    }

    /**
     * Replaces the children with the given chips, then the arrow view if set.
     */
    public void setData(List<View> views) {
        removeAllViews();
        if (views != null) {
            for (View view : views) {
                addView(view);
            }
        }
        if (arrowView != null) {
            if (arrowView.getParent() instanceof ViewGroup) {
                ((ViewGroup) arrowView.getParent()).removeView(arrowView);
            }
            addView(arrowView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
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
            int needed = line == null ? childWidth : lineWidth + horizionMargin + childWidth;
            if (line == null || needed > availableWidth) {
                if (line != null) {
                    maxLineWidth = Math.max(maxLineWidth, lineWidth);
                    totalHeight += lineHeight + verticalMargin;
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
        for (List<View> line : lines) {
            int lineHeight = 0;
            for (View child : line) {
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
            int left = getPaddingLeft();
            for (View child : line) {
                int childTop = alignType == 1 ? top + (lineHeight - child.getMeasuredHeight()) / 2 : top;
                child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + horizionMargin;
            }
            top += lineHeight + verticalMargin;
        }
    }
}
