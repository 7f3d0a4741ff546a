/*
 * Draws a row of label drawables along the bottom edge of a view, packing as many as fit into the
 * measured width. Callers hand in three source lists through the refresh and set methods, which
 * attach this view as each drawable's callback and request a new layout. Measuring then sorts the
 * labels that fit into a left run, taken from the header list, and a right run, taken from the
 * middle list and then the footer list. Layout and drawing use only these two runs. Calling
 * recycle detaches the drawables and returns them to the bin.
 */
package ctrip.android.hotel.view.common.widget.label;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.hotel.R;

public class HotelLabelView
        extends View {

    private int itemWidth;
    private int itemHeight;
    private int itemSpacing;

    private List<HotelLabelBaseDrawable> headerLabels = new ArrayList<>();
    private List<HotelLabelBaseDrawable> footerLabels = new ArrayList<>();
    private List<HotelLabelBaseDrawable> middleLabels = new ArrayList<>();
    private List<HotelLabelBaseDrawable> leftLabels = new ArrayList<>();
    private List<HotelLabelBaseDrawable> rightLabels = new ArrayList<>();

    public HotelLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HotelLabelView, defStyleAttr, 0);
        itemWidth = typedArray.getDimensionPixelSize(1, 0);
        itemHeight = typedArray.getDimensionPixelSize(0, 0);
        itemSpacing = typedArray.getDimensionPixelSize(2, 0);
        typedArray.recycle();
    }

    public HotelLabelView(Context context) {
        this(context, null);
    }

    public HotelLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the three source lists are handed to the bin. The left and right runs hold the same
     * objects, so they are just cleared, which keeps a drawable from being recycled twice.
     */
    public void recycle(HotelCommonRecycleBin recycler) {
        recycleLabels(headerLabels, recycler);
        recycleLabels(footerLabels, recycler);
        recycleLabels(middleLabels, recycler);

        leftLabels.clear();
        rightLabels.clear();
    }

    private static void recycleLabels(List<HotelLabelBaseDrawable> labels, HotelCommonRecycleBin recycler) {
        for (HotelLabelBaseDrawable label : labels) {
            // Removing the callback stops a pooled drawable from triggering a re-layout of this
            // view through invalidateDrawable.
            label.setCallback(null);
            recycler.recycle(label);
        }
        labels.clear();
    }

    public void refreshLeftLabelDrawables(List<? extends HotelLabelBaseDrawable> list) {
        headerLabels.clear();
        headerLabels.addAll(list);
        for (HotelLabelBaseDrawable label : headerLabels) {
            label.setCallback(this);
        }
        requestLayout();
        invalidate();
    }

    public void refreshEndDrawables(List<? extends HotelLabelBaseDrawable> list) {
        footerLabels.clear();
        footerLabels.addAll(list);
        for (HotelLabelBaseDrawable label : footerLabels) {
            label.setCallback(this);
        }
        requestLayout();
        invalidate();
    }

    public void setMiddleLabels(List<HotelLabelBaseDrawable> list) {
        middleLabels.clear();
        middleLabels.addAll(list);
        for (HotelLabelBaseDrawable label : middleLabels) {
            label.setCallback(this);
        }
        requestLayout();
        invalidate();
    }

    /**
     * A divider label is a lone vertical bar between tags; it takes no side padding.
     */
    public static boolean isDivider(String text) {
        return text != null && ("|".equals(text.trim()) || "｜".equals(text.trim()));
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // A change in a drawable can change its size, so the view measures again as well as
        // redrawing.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The runs are rebuilt on every measure pass, so labels placed earlier do not carry over.
        leftLabels.clear();
        rightLabels.clear();
        //优先级：正中 > 左上 > 右下
        int availableWidth = widthSize;
        // Middle labels get first claim on the width and sit at the far right. Footer labels are
        // appended to the same right run after them, so they end up further left.
        availableWidth = measureLabels(middleLabels, rightLabels, availableWidth);
        availableWidth = measureLabels(headerLabels, leftLabels, availableWidth);
        measureLabels(footerLabels, rightLabels, availableWidth);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int heightSpecSize = measureMaxHeight();
            int heightSpec = MeasureSpec.makeMeasureSpec(heightSpecSize, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightSpec);
        }
    }

    private int measureLabels(List<HotelLabelBaseDrawable> sourceLabels, List<HotelLabelBaseDrawable> targetLabels,
                              int availableWidth) {
        for (HotelLabelBaseDrawable label : sourceLabels) {
            int widthSpec = itemWidth > 0
                    ? MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY) : 0;
            int heightSpec = itemHeight > 0
                    ? MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY) : 0;
            label.measure(widthSpec, heightSpec);
            int width = label.getMeasuredWidth();
            // The loop stops at the first label that does not fit, so any later label in the list
            // is dropped even if it would have fit.
            if (availableWidth < width) {
                break;
            }
            targetLabels.add(label);
            // Spacing is also subtracted after the last label. For example, with 100 available,
            // spacing 5 and labels of width 40 and 40, the remaining width is 55 and then 10, so a
            // third label of width 20 breaks the loop.
            availableWidth -= width + itemSpacing;
        }
        return availableWidth;
    }

    private int measureMaxHeight() {
        int heightSize = 0;
        for (HotelLabelBaseDrawable label : leftLabels) {
            heightSize = Math.max(heightSize, label.getMeasuredHeight());
        }
        for (HotelLabelBaseDrawable label : rightLabels) {
            heightSize = Math.max(heightSize, label.getMeasuredHeight());
        }
        return heightSize;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutLeftLabels();
        layoutRightLabels();
    }

    private void layoutLeftLabels() {
        int bottom = getHeight();
        int l = 0;
        for (HotelLabelBaseDrawable label : leftLabels) {
            int width = label.getMeasuredWidth();
            int height = label.getMeasuredHeight();
            // Labels are aligned to the bottom and advance from the left edge by their width plus
            // the spacing.
            label.layout(l, bottom - height, l + width, bottom);

            l += width + itemSpacing;
        }
    }

    private void layoutRightLabels() {
        int right = getWidth();
        int bottom = getHeight();
        int r = 0;
        for (HotelLabelBaseDrawable label : rightLabels) {
            int width = label.getMeasuredWidth();
            int height = label.getMeasuredHeight();
            // The offset r counts from the right edge, so the first label in the run sits flush
            // right. For example, with a width of 300, spacing 8 and labels of width 50 and 60,
            // the bounds are 250–300 and then 182–242.
            label.layout(right - r - width, bottom - height, right - r, bottom);
            r += width + itemSpacing;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only labels placed during measure are drawn.
        for (HotelLabelBaseDrawable label : leftLabels) {
            label.draw(canvas);
        }
        for (HotelLabelBaseDrawable label : rightLabels) {
            label.draw(canvas);
        }
    }
}
