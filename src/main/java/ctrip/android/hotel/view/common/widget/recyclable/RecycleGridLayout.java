/*
 * Arranges the children in a grid of columnCount columns, filled row by row, and can draw divider
 * lines between cells. Sizes, spacing and divider style come from styled attributes in the
 * constructor or from setters that request a new layout. onMeasure forces every child to an exact
 * size, optionally shrinking the width so a full row fits, and sums row heights for its own
 * height; onLayout then places children from those measured sizes with the same spacing. After the
 * children are drawn, dispatchDraw adds horizontal and vertical lines centred in the gaps around
 * the cells.
 */
package ctrip.android.hotel.view.common.widget.recyclable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;

public class RecycleGridLayout extends RecycleBaseLayout {
    /**
     * A value of 0 or less puts every child in one row: measure and layout never break rows, and
     * no dividers are drawn.
     */
    private int columnCount = 1;
    /**
     * When positive, replaces the child's measured width; 0 means the child's own measured width
     * is used. childHeight works the same way for height.
     */
    private int childWidth = 0;
    private int childHeight = 0;
    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    private int dividerColor;
    private int dividerWidth;
    private Paint dividerPaint = new Paint();
    // 决定是否才最上方绘制横向分界线
    private boolean showLastDivider = false;

    /**
     * When true, a child width too wide for a full row is shrunk so the row fits; only read in
     * onMeasure.
     */
    private boolean remeasureWidth = true;

    public RecycleGridLayout(Context context) {
        this(context, null);
    }

    public RecycleGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecycleGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads by index from the RecycleGridLayout styleable; the defaults give one column, no
        // fixed child size, no spacing and, with color 0, no dividers.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecycleGridLayout, defStyleAttr, 0);
        columnCount = typedArray.getInt(2, 1);
        childWidth = typedArray.getDimensionPixelSize(1, 0);
        childHeight = typedArray.getDimensionPixelSize(0, 0);
        horizontalSpacing = typedArray.getDimensionPixelSize(6, 0);
        verticalSpacing = typedArray.getDimensionPixelSize(7, 0);
        dividerColor = typedArray.getColor(3, 0);
        dividerWidth = typedArray.getDimensionPixelSize(4, 0);
        showLastDivider = typedArray.getBoolean(5, false);
        typedArray.recycle();
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStrokeWidth(dividerWidth);
    }

    public void setChildSize(int width, int height) {
        if (ASMUtils.getInterface("f15d4d3e53250479d2c5b1405382ba5a", 1) != null) {
            ASMUtils.getInterface("f15d4d3e53250479d2c5b1405382ba5a", 1).accessFunc(1, new Object[]{width, height}, this);
            return;
        }
        childWidth = width;
        childHeight = height;
        requestLayout();
    }

    public void setColumnCount(int columnCount) {
        if (ASMUtils.getInterface("f15d4d3e53250479d2c5b1405382ba5a", 2) != null) {
            ASMUtils.getInterface("f15d4d3e53250479d2c5b1405382ba5a", 2).accessFunc(2, new Object[]{columnCount}, this);
            return;
        }
        this.columnCount = columnCount;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("f15d4d3e53250479d2c5b1405382ba5a", 3) != null) {
            ASMUtils.getInterface("f15d4d3e53250479d2c5b1405382ba5a", 3).accessFunc(3, new Object[]{widthMeasureSpec, heightMeasureSpec}, this);
            return;
        }
        // Only the size part of the width spec is used; the mode is not checked.
        int parentWidthSize = MeasureSpec.getSize(widthMeasureSpec);

        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();

        int childCount = getChildCount();
        View childView;
        int childWidth, childHeight;
        // Despite its name, rowWidth collects the total height: vertical padding plus, for each
        // finished row, its tallest child and verticalSpacing.
        int rowWidth = verticalPadding;
        int rowHeight = 0;
        for (int i = 0; i < childCount; i++) {
            // A new row starts at each multiple of columnCount after index 0.
            if (columnCount > 0 && i != 0 && i % columnCount == 0) {
                rowWidth += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec, horizontalPadding, verticalPadding);
            childWidth = this.childWidth > 0 ? this.childWidth : childView.getMeasuredWidth();
            childHeight = this.childHeight > 0 ? this.childHeight: childView.getMeasuredHeight();
            if (columnCount > 0) {
                // Example: parent 1000, padding 40, spacing 10, 3 columns gives 1000 - 40 - 20 =
                // 940 available; a 400 wide child gives 1200 > 940, so its width becomes 940 / 3 =
                // 313.
                if (childWidth * columnCount > (parentWidthSize - horizontalPadding - horizontalSpacing * (columnCount - 1)) && remeasureWidth) {
                    childWidth = (parentWidthSize - horizontalPadding - horizontalSpacing * (columnCount - 1)) / columnCount;
                }
            }
            // Exact specs let onLayout use the measured sizes directly.
            childView.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
            rowHeight = Math.max(rowHeight, childHeight);
        }
        // Adds the last row's height; with no children only the vertical padding remains.
        rowWidth += rowHeight;
        rowWidth = MeasureSpec.makeMeasureSpec(rowWidth, MeasureSpec.EXACTLY);
        setMeasuredDimension(widthMeasureSpec, rowWidth);
    }

    /**
     * Measures from the parent spec minus padding and the child's LayoutParams; the result only
     * matters where no fixed size is set, since onMeasure remeasures the child exactly afterwards.
     */
    private static void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec,
                                     int horizontalPadding, int verticalPadding) {
        if (ASMUtils.getInterface("f15d4d3e53250479d2c5b1405382ba5a", 4) != null) {
            ASMUtils.getInterface("f15d4d3e53250479d2c5b1405382ba5a", 4).accessFunc(4, new Object[]{child, parentWidthMeasureSpec, parentHeightMeasureSpec, horizontalPadding, verticalPadding}, (Object) null);
            return;
        }
        final LayoutParams lp = child.getLayoutParams();
        int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec, horizontalPadding, lp.width);
        int childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec, verticalPadding, lp.height);
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (ASMUtils.getInterface("f15d4d3e53250479d2c5b1405382ba5a", 5) != null) {
            ASMUtils.getInterface("f15d4d3e53250479d2c5b1405382ba5a", 5).accessFunc(5, new Object[]{Byte.valueOf((byte) (changed ? 1 : 0)), left, top, right, bottom}, this);
            return;
        }
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        View child;
        int childWidth;
        int childHeight;
        int rowHeight = 0;
        int childCount = getChildCount();
        int childLeft = paddingLeft, childTop = paddingTop;
        for (int i = 0; i < childCount; i++) {
            child = getChildAt(i);
            // A GONE child takes no space but still counts in i, so it uses up a column slot: with
            // 3 columns and child 1 GONE, child 2 ends the row next to child 0.
            if (child.getVisibility() != GONE) {
                childWidth = child.getMeasuredWidth();
                childHeight = child.getMeasuredHeight();
                rowHeight = Math.max(rowHeight, childHeight);
                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
                // After the last column the row resets: e.g. with 3 columns, child 3 starts at
                // paddingLeft, below the tallest of children 0 to 2 plus verticalSpacing.
                if (columnCount > 0 && (i + 1) % columnCount == 0) {
                    childLeft = paddingLeft;
                    childTop += rowHeight + verticalSpacing;
                    rowHeight = 0;
                } else {
                    childLeft += childWidth + horizontalSpacing;
                }
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (ASMUtils.getInterface("f15d4d3e53250479d2c5b1405382ba5a", 6) != null) {
            ASMUtils.getInterface("f15d4d3e53250479d2c5b1405382ba5a", 6).accessFunc(6, new Object[]{canvas}, this);
            return;
        }
        // Dividers are drawn after the children so the lines lie on top of them.
        super.dispatchDraw(canvas);
        drawDividers(canvas);
    }

    private void drawDividers(Canvas canvas) {
        if (ASMUtils.getInterface("f15d4d3e53250479d2c5b1405382ba5a", 7) != null) {
            ASMUtils.getInterface("f15d4d3e53250479d2c5b1405382ba5a", 7).accessFunc(7, new Object[]{canvas}, this);
            return;
        }
        // A divider width of 0 or less, or color 0, turns off both kinds of divider.
        if (dividerWidth <= 0 || dividerColor == 0)
            return;

        drawHorizontalDividers(canvas);
        drawVerticalDividers(canvas);
    }

    private void drawHorizontalDividers(Canvas canvas) {
        if (ASMUtils.getInterface("f15d4d3e53250479d2c5b1405382ba5a", 8) != null) {
            ASMUtils.getInterface("f15d4d3e53250479d2c5b1405382ba5a", 8).accessFunc(8, new Object[]{canvas}, this);
            return;
        }
        // Lines run past the outer cells by half the spacing plus half the stroke, reaching the
        // outer edge of a vertical line: spacing 10 and width 2 give 6 pixels.
        int expandLeft = (horizontalSpacing + dividerWidth) / 2;
        // Places each line halfway into the vertical gap below a row.
        int expandVertical = verticalSpacing / 2;

        View start, end;

        // A columnCount of 0 or less keeps all children in one row; no line is drawn then.
        if (columnCount <= 0)
            return;
        int childCount = getChildCount();
        // Rows = ceil(childCount / columnCount) - 1, so lines go only between rows; e.g. 7
        // children in 3 columns give 2 lines. With no children the loop does not run.
        int rowCount = childCount / columnCount + (childCount % columnCount > 0 ? 1 : 0);
        rowCount -= 1;
        int currentRowChildCount;
        int startX, stopX, y;
        // With showLastDivider one more pass draws a line under the last row, and the first pass
        // also draws one above the top row.
        for (int i = 0; i < rowCount || (showLastDivider && i == rowCount); i++) {
            start = getChildAt(i * columnCount);
            // The last row may be partial: 7 children in 3 columns give min(1, 3) = 1 child in row
            // 2, so end is the same view as start.
            currentRowChildCount = Math.min(childCount - i * columnCount, columnCount);
            end = getChildAt(i * columnCount + currentRowChildCount - 1);

            startX = start.getLeft() - expandLeft;
            stopX = end.getRight() + expandLeft;
            // The line sits below the row's first child.
            y = start.getBottom() + expandVertical;
            if(showLastDivider && i == 0){
                canvas.drawLine(startX, start.getTop() - expandVertical, stopX, start.getTop() - expandVertical, dividerPaint);
            }

            canvas.drawLine(startX, y, stopX, y, dividerPaint);
        }
    }

    private void drawVerticalDividers(Canvas canvas) {
        if (ASMUtils.getInterface("f15d4d3e53250479d2c5b1405382ba5a", 9) != null) {
            ASMUtils.getInterface("f15d4d3e53250479d2c5b1405382ba5a", 9).accessFunc(9, new Object[]{canvas}, this);
            return;
        }
        int expandHorizontal = horizontalSpacing / 2;
        // Vertical lines run past the top and bottom cells by half the spacing plus half the
        // stroke.
        int expandTop = (verticalSpacing + dividerWidth) / 2;
        View start, end;
        int childCount = getChildCount();
        // Caps the columns at the child count: 2 children in 3 columns give lines for only 2
        // columns.
        int columnCount = Math.min(this.columnCount, childCount);
        int rowCount;
        // Without showLastDivider the loop stops before the last configured column, so no line
        // follows the rightmost column; a loop bound of 0 or less draws nothing.
        for (int i = 0; i < columnCount && (showLastDivider || i < this.columnCount - 1); i++) {
            start = getChildAt(i);
            // Counts the children in column i: 7 children in 3 columns give 2 + 1 = 3 for column 0
            // and 2 for columns 1 and 2.
            rowCount = childCount / columnCount + (childCount % columnCount > i ? 1 : 0);
            if (rowCount > 0) {
                // The last child in column i sets where the line ends.
                end = getChildAt((rowCount - 1) * columnCount + i);
            } else {
                end = start;
            }
            int x = start.getRight() + expandHorizontal;
            int startY = start.getTop() - expandTop;
            int stopY = end.getBottom() + expandTop;

            // With showLastDivider a border is also drawn to the left of the first column.
            if (showLastDivider && i == 0) {
                canvas.drawLine(start.getLeft() - expandHorizontal, startY, start.getLeft() - expandHorizontal, stopY, dividerPaint);
            }

            canvas.drawLine(x, startY, x, stopY, dividerPaint);
        }
    }

    public void setRemeasureWidth(boolean remeasureWidth) {
        if (ASMUtils.getInterface("f15d4d3e53250479d2c5b1405382ba5a", 10) != null) {
            ASMUtils.getInterface("f15d4d3e53250479d2c5b1405382ba5a", 10).accessFunc(10, new Object[]{Byte.valueOf((byte) (remeasureWidth ? 1 : 0))}, this);
            return;
        }
        // No new layout is requested here, so the change applies on the next measure pass.
        this.remeasureWidth = remeasureWidth;
    }
}
