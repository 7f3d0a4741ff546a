/*
 * A ViewGroup that lays its children out in a grid of columnCount columns, forces every child to
 * itemWidth by itemHeight, draws divider lines around the cells, and draws a toggle that switches
 * between showing every row and only the first collapsedCount rows. onMeasure rebuilds the shared
 * rows list and toggleBounds; onLayout, the drawing methods and onTouchEvent all read that state
 * afterwards. A touch inside toggleBounds flips isCollapsed and requests a new layout, so the grid
 * is measured, laid out and drawn again with the new row count.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.hotel.R;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelCollapseLayoutView extends ViewGroup {
    private Paint linePaint, textPaint;
    private int lineColor, textColor;
    private int lineWidth;
    private int itemWidth, itemHeight;
    private int verticalGap, horizontalGap;
    private int columnCount;
    private String toggleText = "更多";
    private Drawable toggleIcon;
    /**
     * Hit area of the toggle, in view coordinates; it is rebuilt in every onMeasure pass.
     */
    private Rect toggleBounds;
    /**
     * Bounds of the current toggle label, measured in onMeasure; drawToggleButton uses them to
     * size and center the text.
     */
    private Rect textBounds = new Rect();

    private int collapsedCount = 3;
    /**
     * Starts false, so the grid first shows all rows.
     */
    private boolean isCollapsed;

    /**
     * One entry per grid row, rebuilt on each measure pass and read by layout, drawing and touch
     * handling.
     */
    private List<CollapseRow> rows = new ArrayList<>(5);
    private final int defaultColumns = 5;
    private final int defaultRowCount = 3;

    public HotelCollapseLayoutView(Context context) {
        this(context, null);
    }

    public HotelCollapseLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelCollapseLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        // Must run after initAttrs, since the paints take the colors and stroke width read there.
        initPaints();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // The attribute indexes below are passed as raw numbers; the TypedArray must be recycled
        // once all values are read.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.HotelCollapseLayoutView);
        itemWidth = t.getDimensionPixelOffset(1, DeviceInfoUtil.getPixelFromDip(60.0F));
        itemHeight = t.getDimensionPixelOffset(0, DeviceInfoUtil.getPixelFromDip(60.0F));
        horizontalGap = t.getDimensionPixelOffset(6, DeviceInfoUtil.getPixelFromDip(4.0F));
        verticalGap = t.getDimensionPixelOffset(10, DeviceInfoUtil.getPixelFromDip(4.0F));
        toggleText = t.getString(3);
        textColor = t.getColor(4, Color.parseColor("#099fde"));
        lineColor = t.getColor(8, Color.parseColor("#ff0000"));
        lineWidth = t.getDimensionPixelOffset(9, DeviceInfoUtil.getPixelFromDip(1.0F));
        collapsedCount = t.getInteger(7, 3);
        // columnCount must be positive, because onMeasure starts rows with i % columnCount.
        columnCount = t.getInteger(5, defaultColumns);
        toggleIcon = t.getDrawable(2);
        t.recycle();
    }


    private void initPaints() {
        toggleBounds = new Rect();
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);

        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);
    }

    private CollapseRow createRow() {
        return new CollapseRow();
    }

    private class CollapseRow {
        private List<View> views = new ArrayList<>();
        /**
         * Sum of the children's measured widths; it is only valid after measureWidth, which
         * onMeasure calls for row 0 alone.
         */
        private int width;
        /**
         * Written directly by onMeasure from each added child's measured height.
         */
        private int height;

        public CollapseRow() {

        }

        public void measureWidth() {
            width = 0;
            for (View v : views) {
                width += v.getMeasuredWidth();
            }
        }

        public void addView(View child) {
            if (views == null) {
                return;
            }
            views.add(child);
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If there are no children, the size set here is kept, and the early return skips the grid
        // sizing.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        rows.clear();
        if (count == 0) {
            return;
        }
        CollapseRow lastRow = null;
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            view.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            // A new row starts every columnCount children; 7 children in 5 columns give rows of 5
            // and 2.
            if (i % columnCount == 0) {
                lastRow = createRow();
                rows.add(lastRow);
            }
            lastRow.addView(view);
            // All children are measured EXACTLY, so this ends up as itemHeight.
            lastRow.height = view.getMeasuredHeight();
        }
        int totalRow = rows.size();
        toggleText = isCollapsed ? "更多" : "收起";
        textPaint.getTextBounds(toggleText, 0, toggleText.length(), textBounds);
        // Hit area for the toggle: text bounds padded by 24px wide and 10px tall, moved further down
        // to the spot where drawToggleButton draws it; onTouchEvent tests touches against it.
        toggleBounds.set(0, 0, textBounds.width() + 24, textBounds.height() + 10);

        if (totalRow > 0) {
            CollapseRow row = rows.get(0);
            row.measureWidth();
            int width = row.getWidth();
            width += (columnCount + 1) * (horizontalGap + lineWidth) + toggleBounds.width();
            // Only the shown rows count; with 60px rows and gap 4, 3 collapsed rows
            // give 180 + 4*4 = 196 against 4 expanded rows at 240 + 5*4 = 260.
            int shownRows = shownRows();
            int height = shownRows * row.getHeight() + (shownRows + 1) * verticalGap;
            setMeasuredDimension(width, height);
            // Collapsed, the toggle's bottom sits half a gap below the last shown row; expanded,
            // it sits at the bottom of the view.
            int toggleTop = isCollapsed ? shownRows * row.getHeight() + verticalGap / 2 : height;
            toggleBounds.offsetTo(textBounds.width() + row.getWidth(), toggleTop - toggleBounds.height());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = verticalGap;
        if (rows.size() == 0) {
            return;
        }
        // Children in rows past shownRows are not laid out while collapsed.
        for (CollapseRow row : rows.subList(0, shownRows())) {
            int left = horizontalGap;
            for (View child : row.views) {
                // Child positions skip lineWidth; column 2 with gap 4 and width 60 starts at 4 +
                // 2*64 = 132.
                child.layout(left, top, left + itemWidth, top + itemHeight);
                left += horizontalGap + itemWidth;
            }
            top += row.height + verticalGap;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Lines and toggle are drawn after the children so they appear on top; save and restore
        // undo the translate in drawToggleButton.
        super.dispatchDraw(canvas);
        if (rows.size() > 0) {
            canvas.save();
            drawDividers(canvas);
            drawToggleButton(canvas);
            canvas.restore();
        }
    }

    private void drawDividers(Canvas canvas) {
        drawHorizontalLines(canvas);
        drawVerticalLines(canvas);
    }

    private void drawHorizontalLines(Canvas canvas) {
        int totalRow = rows.size();
        if (totalRow == 0) {
            return;
        }
        int height = rows.get(0).height;// 高度

        int width = rows.get(0).getWidth();
        // The integer division runs before the widening to float, so an odd gap loses its half
        // pixel.
        float x = horizontalGap / 2;// x起始位置
        float y = verticalGap / 2;// y起始位置

        int stopX = width + lineWidth * (columnCount + 1);
        int count = shownRows();
        // Draws shownRows + 1 lines, one above each shown row and one below the last; with height
        // 60 and gap 4 they fall at y 2, 66, 130 and so on.
        for (int i = 1; i <= count + 1; i++) {
            canvas.drawLine(x, y, stopX, y, linePaint);
            y = i * (height + verticalGap) + verticalGap / 2;
        }
    }

    private void drawVerticalLines(Canvas canvas) {
        int totalRow = rows.size();
        if (totalRow == 0) {
            return;
        }
        int height = rows.get(0).getHeight();// 高度
        float x = horizontalGap / 2;// x起始位置
        float y = verticalGap / 2;// y起始位置
        int stopY = verticalGap / 2 + shownRows() * (height + verticalGap);
        // Draws columnCount + 1 lines, so the outer edges are drawn even when the last row is
        // shorter.
        for (int i = 1; i <= columnCount + 1; i++) {
            canvas.drawLine(x, y, x, stopY, linePaint);
            // For itemWidth 60 and gap 4, line i=1 sits at 2 + 1*64 = 66.
            x = horizontalGap / 2 + i * (itemWidth + horizontalGap);
        }
    }

    /**
     * Rows on screen: all of them, or when collapsed the first collapsedCount, capped at the real
     * row count so subList stays in range.
     */
    private int shownRows() {
        return isCollapsed ? Math.min(collapsedCount, rows.size()) : rows.size();
    }

    private void drawToggleButton(Canvas canvas) {
        // Nothing is drawn without an icon, but onTouchEvent still tests touches against
        // toggleBounds.
        if (toggleIcon != null) {
            toggleText = isCollapsed ? "更多" : "收起";
            CollapseRow row = rows.get(0);
            // The translation repeats the offset applied to toggleBounds in onMeasure, so the
            // drawn toggle lines up with its hit area.
            int toggleLeft = textBounds.width() + row.getWidth();
            int normalToggleTop = getMeasuredHeight();
            int collapsedToggleTop = shownRows() * row.height + verticalGap / 2;
            canvas.translate(toggleLeft, (isCollapsed ? collapsedToggleTop : normalToggleTop) - toggleBounds.height());
            toggleIcon.setBounds(0, 0, toggleBounds.width(), toggleBounds.height());
            toggleIcon.draw(canvas);
            // Subtracting textBounds.left and textBounds.top moves the text from its baseline
            // origin so the text box is centered inside the toggle.
            canvas.drawText(toggleText, (toggleBounds.width() - textBounds.width()) / 2 - textBounds.left,
                (toggleBounds.height() - textBounds.height()) / 2 - textBounds.top, textPaint);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP)
                && toggleBounds.contains((int) event.getX(), (int) event.getY())) {
            setIsCollapsed(!isCollapsed);
            // Changing the collapsed state changes the measured height and the toggle position, so
            // a new measure pass is needed as well as a redraw.
            requestLayout();
            invalidate();
        }
        return super.onTouchEvent(event);
    }

    public void setIsCollapsed(boolean isCollapsed) {
        // Only stores the flag; a caller must request layout itself, as onTouchEvent does, or the
        // shown rows and size stay as they were.
        this.isCollapsed = isCollapsed;
    }

}
