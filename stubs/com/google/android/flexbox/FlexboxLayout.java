// Stand-in for Google's flexbox-layout FlexboxLayout (not available here), in its default setup: one
// row, no wrapping, items left to right. When the items are wider than the row they shrink in
// proportion to their widths, none below its minimum width (a MATCH_PARENT item counts as the full
// row); across the row each item sits as its alignSelf says, stretched by default.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supports only the default single unwrapped row: unlike flexbox-layout, it has no flex direction,
 * wrap, justify-content or alignItems setting, and items never grow.
 */
public class FlexboxLayout extends ViewGroup {
    private static final int ALIGN_AUTO = -1;

    public FlexboxLayout(Context context) {
        super(context);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int[] widths = new int[count];
        int total = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidthSpec;
            if (lp.width == LayoutParams.MATCH_PARENT && widthMode != MeasureSpec.UNSPECIFIED) {
                childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, available - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY);
            } else {
                childWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        0, lp.width == LayoutParams.MATCH_PARENT ? LayoutParams.WRAP_CONTENT : lp.width);
            }
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height));
            widths[i] = Math.max(child.getMeasuredWidth(), lp.getMinWidth());
            total += widths[i] + lp.leftMargin + lp.rightMargin;
        }
        if (widthMode != MeasureSpec.UNSPECIFIED && total > available) {
            // flexbox-layout takes the overflow in equal parts per unit of each item's flexShrink,
            // which defaults to 1; this stub takes it in proportion to the items' widths instead,
            // so a 200px and a 100px item overflowing by 30 lose 20 and 10 rather than 15 each.
            shrink(widths, total - available);
        }
        int lineHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (widths[i] != child.getMeasuredWidth()) {
                child.measure(MeasureSpec.makeMeasureSpec(widths[i], MeasureSpec.EXACTLY), getChildMeasureSpec(heightMeasureSpec,
                        getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height));
            }
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        int usedWidth = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                usedWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
        }
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // stretched items take the height of the row
        int rowHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int align = lp.getAlignSelf() == ALIGN_AUTO ? AlignItems.STRETCH : lp.getAlignSelf();
            if (child.getVisibility() != GONE && align == AlignItems.STRETCH && lp.height == LayoutParams.WRAP_CONTENT) {
                int childHeight = Math.max(0, rowHeight - lp.topMargin - lp.bottomMargin);
                if (childHeight != child.getMeasuredHeight()) {
                    child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
                }
            }
        }
        setMeasuredDimension(width, height);
    }

    /** takes the overflow from the items in proportion to their widths, down to their minimum widths */
    private void shrink(int[] widths, int overflow) {
        int count = getChildCount();
        boolean[] frozen = new boolean[count];
        while (overflow > 0) {
            int shrinkable = 0;
            for (int i = 0; i < count; i++) {
                if (!frozen[i] && getChildAt(i).getVisibility() != GONE) {
                    shrinkable += widths[i];
                }
            }
            if (shrinkable <= 0) {
                return;
            }
            int taken = 0;
            boolean froze = false;
            for (int i = 0; i < count; i++) {
                if (frozen[i] || getChildAt(i).getVisibility() == GONE) {
                    continue;
                }
                int min = ((LayoutParams) getChildAt(i).getLayoutParams()).getMinWidth();
                int cut = (int) Math.ceil((double) overflow * widths[i] / shrinkable);
                if (widths[i] - cut <= min) {
                    cut = widths[i] - min;
                    frozen[i] = true;
                    froze = true;
                }
                widths[i] -= cut;
                taken += cut;
            }
            overflow -= taken;
            if (!froze) {
                return;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = b - t - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int align = lp.getAlignSelf() == ALIGN_AUTO ? AlignItems.STRETCH : lp.getAlignSelf();
            int childTop;
            if (align == AlignItems.FLEX_END) {
                childTop = top + rowHeight - lp.bottomMargin - childHeight;
            } else if (align == AlignItems.CENTER) {
                childTop = top + (rowHeight - childHeight - lp.topMargin - lp.bottomMargin) / 2 + lp.topMargin;
            } else {
                // BASELINE falls here and is laid out like FLEX_START, whereas flexbox-layout
                // lines items up on their text baselines.
                childTop = top + lp.topMargin;
            }
            left += lp.leftMargin;
            child.layout(left, childTop, left + childWidth, childTop + childHeight);
            left += childWidth + lp.rightMargin;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    /**
     * Carries only alignSelf and minWidth; flexbox-layout's parameters also hold order, flexGrow,
     * flexShrink, flexBasisPercent, maxWidth and the height limits, none of which exist here.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        private int alignSelf = ALIGN_AUTO;
        private int minWidth;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public int getAlignSelf() {
            return alignSelf;
        }

        public void setAlignSelf(int alignSelf) {
            this.alignSelf = alignSelf;
        }

        public int getMinWidth() {
            return minWidth;
        }

        public void setMinWidth(int minWidth) {
            this.minWidth = minWidth;
        }
    }
}
