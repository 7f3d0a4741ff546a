/*
 * Wraps the visible children into rows within the given width and caps the number of rows at
 * maxLine. onMeasure rebuilds the list of Line records (each row's top, height, views and leftover
 * width), and onLayout reads that list, so positions always come from the most recent measure
 * pass. The fixed view is pinned to the right of the first row, and that row's budget is reduced
 * to make room for it. The preference view has space reserved on the last allowed row and is
 * appended there when the row cap stops the loop before reaching it. Optional stretching widens
 * the items on every row but the last, and accurate-width mode shrinks the measured width to the
 * widest row.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;

import java.util.ArrayList;
import java.util.List;

public class HotelFilterLayout extends ViewGroup {

    /**
     * Rows built by the latest onMeasure; onLayout only reads them, so with an empty list nothing
     * gets positioned.
     */
    private List<Line> lines = new ArrayList<>();

    /**
     * Row cap; the Integer.MAX_VALUE default means no cap, and rows are counted from 1 against it.
     */
    private int maxLine = Integer.MAX_VALUE;

    /**
     * Placed at the right edge of the first row by onLayout; its width plus fixedViewMargin is
     * taken from that row's budget.
     */
    private View fixedView;
    /**
     * Has effect only when it is also a child: onMeasure reserves its width on the last allowed
     * row and appends it there if the cap ends the loop first.
     */
    private View preferenceView;

    private int horizontalSpacing = 0;
    private int lineSpacing = 0;
    private int endSpace = 0;
    private int fixedViewMargin = 0;
    /**
     * When true, every row except the last is widened to fill its leftover width.
     */
    private boolean stretchItems = false;
    /**
     * When positive, a new row starts at each child index that is a multiple of it; the index
     * counts GONE children too.
     */
    private int itemsPerLine = 0;
    private boolean accurateWidthEnabled;

    public HotelFilterLayout(Context context) {
        this(context, null);
    }

    public HotelFilterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelFilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by styleable index, missing ones keep the defaults given here, and
        // the array is recycled once read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HotelFilterLayout, defStyleAttr, 0);
        maxLine = ta.getInt(2, Integer.MAX_VALUE);
        horizontalSpacing = ta.getDimensionPixelSize(1, 0);
        lineSpacing = ta.getDimensionPixelSize(4, 0);
        endSpace = ta.getDimensionPixelSize(3, 0);
        stretchItems = ta.getBoolean(0, false);
        ta.recycle();
    }

    /**
     * Takes effect on the next measure pass; unlike setMaxLine it does not request layout.
     */
    public void setEachLineItemNum(int num) {
        // When ASMUtils returns a handler for this index, the call and its arguments go to that
        // handler and the body is skipped; every method below except the constructors begins with
        // the same check under its own index.
        if (ASMUtils.getInterface("9110c8f3318979908160c930f357b71d", 1) != null) {
            ASMUtils.getInterface("9110c8f3318979908160c930f357b71d", 1).accessFunc(1, new Object[]{new Integer(num)}, this);
            return;
        }
        itemsPerLine = num;
    }

    public void setMaxLine(int maxLine) {
        if (ASMUtils.getInterface("9110c8f3318979908160c930f357b71d", 2) != null) {
            ASMUtils.getInterface("9110c8f3318979908160c930f357b71d", 2).accessFunc(2, new Object[]{new Integer(maxLine)}, this);
            return;
        }
        this.maxLine = maxLine;
        requestLayout();
    }

    public void setPreferenceView(View v) {
        if (ASMUtils.getInterface("9110c8f3318979908160c930f357b71d", 3) != null) {
            ASMUtils.getInterface("9110c8f3318979908160c930f357b71d", 3).accessFunc(3, new Object[]{v}, this);
            return;
        }
        preferenceView = v;
        requestLayout();
        invalidate();
    }

    public void setFixedView(View v) {
        if (ASMUtils.getInterface("9110c8f3318979908160c930f357b71d", 4) != null) {
            ASMUtils.getInterface("9110c8f3318979908160c930f357b71d", 4).accessFunc(4, new Object[]{v}, this);
            return;
        }
        // Each call adds v as a child again; the right margin comes from a dimension resource and
        // stays 0 without a context.
        fixedView = v;
        addView(fixedView);
        if (getContext() != null) {
            fixedViewMargin = getContext().getResources().getDimensionPixelOffset(ctrip.android.hotel.contract.R.dimen.hotel_common_px_20);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("9110c8f3318979908160c930f357b71d", 5) != null) {
            ASMUtils.getInterface("9110c8f3318979908160c930f357b71d", 5).accessFunc(5, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this);
            return;
        }
        // Sets only a provisional size, which setMeasuredDimension below replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Rows are rebuilt from scratch on every pass.
        lines.clear();

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int top = getPaddingTop();
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int remainingWidth = widthSize - horizontalPadding;

        // True while the preference view is a child that has not been placed yet; cleared once the
        // loop reaches it.
        boolean toRemove = hasChild(preferenceView);

        int count = getChildCount();
        Line line = null;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == GONE) {
                continue;
            }

            // Children are measured against this layout's spec less padding; margins from
            // LayoutParams are not counted.
            measureChild(child, widthMeasureSpec, heightMeasureSpec, horizontalPadding, verticalPadding);
            // A new row starts when there is none yet, when the child is wider than the row's
            // leftover width, or at an itemsPerLine boundary.
            if (line == null || remainingWidth < child.getMeasuredWidth() || (itemsPerLine > 0 && i % itemsPerLine == 0)) {
                // Row cap reached: a pending preference view goes onto the last row, whose width
                // already reserved it, and the remaining children are left unplaced.
                if (lines.size() >= maxLine) {
                    if (toRemove) {
                        line.height = Math.max(line.height, preferenceView.getMeasuredHeight());
                        line.views.add(preferenceView);
                    }
                    break; //exceed the max line
                }
                // With a one-row cap, a first child at least as wide as the space ends the pass
                // with no rows, so the height is just the vertical padding.
                if (i == 0 && remainingWidth <= child.getMeasuredWidth() && maxLine == 1) {
                    break; //has only one and exceed the max line
                }
                // top moves past the previous row plus lineSpacing; for the first row it stays at
                // the top padding.
                top = top + (line != null ? line.height + lineSpacing : 0);
                line = new Line();
                lines.add(line);
                // True only right after the first row is created, so only that row loses the fixed
                // view's width plus its margin.
                if (fixedView != null && lines.size() == 1 && lines.get(0).views != null && lines.get(0).views.size() == 0) {
                    measureChild(fixedView, widthMeasureSpec, heightMeasureSpec, horizontalPadding, verticalPadding);
                    remainingWidth = widthSize - horizontalPadding - (fixedView.getMeasuredWidth() + fixedViewMargin);
                } else {
                    remainingWidth = widthSize - horizontalPadding;
                }

                // The last allowed row also gives up endSpace and, while the preference view is
                // still pending, its width plus one spacing.
                if (lines.size() == maxLine) {
                    remainingWidth -= endSpace;
                    //has right aligned view
                    if (toRemove) {
                        measureChild(preferenceView, widthMeasureSpec, heightMeasureSpec, horizontalPadding, verticalPadding);
                        remainingWidth -= (preferenceView.getMeasuredWidth() + horizontalSpacing);
                    }
                }
            }

            line.top = top;
            line.height = Math.max(line.height, child.getMeasuredHeight());
            // FrameLayout children still use up row width and height but are not stored in the
            // row, so onLayout never positions them.
            if (!(child instanceof FrameLayout)) {
                line.views.add(child);
            }

            // When the preference view itself is reached on the last row, the width reserved for
            // it is given back, because the next step charges it like any other child.
            if (child == preferenceView) {
                if (lines.size() == maxLine) {
                    remainingWidth += (child.getMeasuredWidth() + horizontalSpacing);
                }
                toRemove = false;
            }

            // Each child also uses one horizontalSpacing, including the row's last, so
            // remainingWidth ends one spacing short of the real gap. Example: width 300, no
            // padding, children 100 and 100, spacing 10 give 300 - 110 - 110 = 80.
            remainingWidth -= (child.getMeasuredWidth() + horizontalSpacing);
            line.remainingWidth = remainingWidth;
        }

        //add fixedView
        if (fixedView != null && lines != null && lines.size() > 0
                && lines.get(0) != null && lines.get(0).views != null) {
            // Appended to the first row after the loop so that onLayout can pin it at the right
            // edge.
            lines.get(0).views.add(fixedView);
        }

        // Last row's top, which already includes the top padding, plus its height plus the bottom
        // padding.
        int newHeight = top + (line != null ? line.height : 0) + getPaddingBottom();
        setMeasuredDimension(widthSize, newHeight);

        if (stretchItems) {
            //stretch child view to fill the blank space
            int linesCount = lines.size();
            // The last row keeps its natural widths.
            for (int i = 0; i < linesCount - 1; i++) {
                Line oneLine = lines.get(i);
                int viewCount = oneLine.views.size();
                if (viewCount == 0) {
                    continue;
                }
                // Adding back the extra spacing gives the real gap, which is split evenly with
                // integer division. Continuing the example: (80 + 10) / 2 = 45, so both children
                // become 145 and 145 + 10 + 145 = 300.
                int averageRemainingWidth = (oneLine.remainingWidth + horizontalSpacing) / viewCount;
                for (View itemView : oneLine.views) {
                    // EXACTLY specs fix the new width and keep the measured height.
                    itemView.measure(MeasureSpec.makeMeasureSpec(itemView.getMeasuredWidth() + averageRemainingWidth, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(itemView.getMeasuredHeight(), MeasureSpec.EXACTLY));
                }
            }
        }

        if (accurateWidthEnabled) {
            // 调整容器的宽度为容纳内容的实际宽度 和 父布局给定空间的较小值
            int accurateWidth = getAccurateWidth();
            if (accurateWidth <= 0) {
                accurateWidth = widthSize;
            }
            // Clamped to the width less both paddings when that is positive. Example: widthSize
            // 400 with padding 10 on each side turns a 390 row into 380, while a 290 row stays
            // 290.
            if ((widthSize - horizontalPadding) > 0 && accurateWidth > (widthSize - horizontalPadding)) {
                // 实际需求宽度不超过容器的可用宽度
                accurateWidth = widthSize - horizontalPadding;
            }
            setMeasuredDimension(accurateWidth, newHeight);
        }
    }

    /**
     * Static overload of ViewGroup's measureChild that takes the padding as arguments; it reads
     * the child's LayoutParams.
     */
    private static void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec,
                                     int horizontalPadding, int verticalPadding) {
        if (ASMUtils.getInterface("9110c8f3318979908160c930f357b71d", 6) != null) {
            ASMUtils.getInterface("9110c8f3318979908160c930f357b71d", 6).accessFunc(6, new Object[]{child, new Integer(parentWidthMeasureSpec), new Integer(parentHeightMeasureSpec), new Integer(horizontalPadding), new Integer(verticalPadding)}, null);
            return;
        }
        final LayoutParams lp = child.getLayoutParams();
        final int childWidthMeasureSpec =
                getChildMeasureSpec(parentWidthMeasureSpec, horizontalPadding, lp.width);
        final int childHeightMeasureSpec =
                getChildMeasureSpec(parentHeightMeasureSpec, verticalPadding, lp.height);
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    /**
     * Identity comparison against the current children, used to tell whether the preference view
     * is attached here.
     */
    private boolean hasChild(View child) {
        if (ASMUtils.getInterface("9110c8f3318979908160c930f357b71d", 7) != null) {
            return (boolean) ASMUtils.getInterface("9110c8f3318979908160c930f357b71d", 7).accessFunc(7, new Object[]{child}, this);
        }
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (getChildAt(i) == child) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (ASMUtils.getInterface("9110c8f3318979908160c930f357b71d", 8) != null) {
            ASMUtils.getInterface("9110c8f3318979908160c930f357b71d", 8).accessFunc(8, new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this);
            return;
        }

        // Each row restarts at the left padding and places its children in stored order,
        // top-aligned to the row's top.
        for (Line line : lines) {
            int x = getPaddingLeft();
            for (View v : line.views) {
                // The fixed view sits fixedViewMargin in from the right edge and does not advance
                // x.
                if (v == fixedView) {
                    v.layout(getMeasuredWidth() - v.getMeasuredWidth() - fixedViewMargin, line.top,
                            getMeasuredWidth() - fixedViewMargin, line.top + v.getMeasuredHeight());
                } else {
                    v.layout(x, line.top, x + v.getMeasuredWidth(), line.top + v.getMeasuredHeight());
                    x += v.getMeasuredWidth() + horizontalSpacing;
                }
            }
        }
    }

    /**
     * One row: its top y, its tallest child height, its children in layout order, and the width
     * left after the last child and its trailing spacing.
     */
    private static class Line {
        int top = 0;
        int height = 0;
        List<View> views = new ArrayList<>();
        int remainingWidth = 0;
    }

    /**
     * 开启后，控件的宽度将适配内容宽度
     */
    public void setIsAccurateWidth(boolean accurate) {
        if (ASMUtils.getInterface("9110c8f3318979908160c930f357b71d", 9) != null) {
            ASMUtils.getInterface("9110c8f3318979908160c930f357b71d", 9).accessFunc(9, new Object[]{new Byte(accurate ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Does not request layout; the flag is read at the end of the next onMeasure.
        accurateWidthEnabled = accurate;
    }

    /**
     * Widest row, computed as left padding plus the child widths plus one spacing between each
     * pair; the right padding is not added, and the result is 0 when there are no rows.
     */
    private int getAccurateWidth() {
        if (ASMUtils.getInterface("9110c8f3318979908160c930f357b71d", 10) != null) {
            return (int) ASMUtils.getInterface("9110c8f3318979908160c930f357b71d", 10).accessFunc(10, new Object[0], this);
        }
        int width = 0;
        if (lines == null || lines.isEmpty()) {
            return width;
        }

        for (Line line : lines) {
            if (line == null || line.views == null) {
                continue;
            }

            int tempWidth = getPaddingLeft();
            for (View view : line.views) {
                if (view == null) {
                    continue;
                }
                tempWidth += view.getMeasuredWidth();
            }
            if (line.views.size() > 0) {
                tempWidth += (line.views.size() - 1) * horizontalSpacing;
            }
            width = tempWidth > width ? tempWidth : width;
        }

        return width;
    }
}
