/*
 * Lays out an adapter's items as a two-row stepper: for each of up to three columns it places the
 * adapter's getView result in a top row and its getDropDownView result under it, then draws a
 * connecting drawable between neighbouring top views. onMeasure rebuilds all children from the
 * adapter and fills topViews and bottomViews. layoutChildren positions children from those lists,
 * and drawConnections reads the same lists and the laid-out bounds, so measuring must run before
 * layout and drawing. A data change in the registered adapter requests layout, which reruns that
 * sequence. Each method first asks ASMUtils for an object under a fixed key and index; when one is
 * returned, the call is handed to it and the method's own body is skipped.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.ArrayList;

public class StepProgressView extends AdapterView<BaseAdapter> {

    /**
     * Number of columns. It also caps how many adapter positions are shown, so with the default of
     * 3, items from position 3 on never get a view. The column width is the measured width divided
     * by this.
     */
    private int columnCount = 3;
    /**
     * Thickness in pixels of each connector band, centred on the middle computed in
     * drawConnections; 2 gives one pixel above and one below that middle.
     */
    private int lineWidth = 2;
    private BaseAdapter adapter;
    /**
     * Drawn between adjacent top views; while it is null, no connectors are drawn.
     */
    private Drawable connectionDrawable;

    /**
     * Registered on the current adapter by setAdapter. Any data change only requests layout, which
     * works because onMeasure rebuilds every child from the adapter.
     */
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (ASMUtils.getInterface("49dfe758689e8e41935788be1e30e667", 1) != null) {
                ASMUtils.getInterface("49dfe758689e8e41935788be1e30e667", 1).accessFunc(1, new Object[0], this);
                return;
            }
            super.onChanged();
            requestLayout();
        }
    };

    @Override
    public BaseAdapter getAdapter() {
        if (ASMUtils.getInterface("94765e38f4f47b01c9b2b09506a12f4e", 1) != null) {
            return (BaseAdapter) ASMUtils.getInterface("94765e38f4f47b01c9b2b09506a12f4e", 1).accessFunc(1, new Object[0], this);
        }
        return adapter;
    }

    @Override
    public void setAdapter(BaseAdapter adapter) {
        if (ASMUtils.getInterface("94765e38f4f47b01c9b2b09506a12f4e", 2) != null) {
            ASMUtils.getInterface("94765e38f4f47b01c9b2b09506a12f4e", 2).accessFunc(2, new Object[]{adapter}, this);
            return;
        }
        // Unregister from the previous adapter first, so its later changes no longer relayout this
        // view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        this.adapter.registerDataSetObserver(dataSetObserver);
    }

    @Override
    public View getSelectedView() {
        if (ASMUtils.getInterface("94765e38f4f47b01c9b2b09506a12f4e", 3) != null) {
            return (View) ASMUtils.getInterface("94765e38f4f47b01c9b2b09506a12f4e", 3).accessFunc(3, new Object[0], this);
        }
        // No selection is tracked; when the call is not delegated, this returns null.
        return null;
    }

    @Override
    public void setSelection(int position) {
        // Apart from delegation, selection requests are ignored.
        if (ASMUtils.getInterface("94765e38f4f47b01c9b2b09506a12f4e", 4) != null) {
            ASMUtils.getInterface("94765e38f4f47b01c9b2b09506a12f4e", 4).accessFunc(4, new Object[]{position}, this);
            return;
        }

    }

    /**
     * Views taken off in onMeasure and offered to the adapter as convertView, so existing views
     * can be rebound instead of created anew.
     */
    private ArrayList<View> spareTopViews = new ArrayList<>();
    private ArrayList<View> spareBottomViews = new ArrayList<>();
    /**
     * Children of the current pass for each row, in column order. Index i in both lists belongs to
     * column i, which layoutChildren and drawConnections rely on.
     */
    private ArrayList<View> topViews = new ArrayList<>();
    private ArrayList<View> bottomViews = new ArrayList<>();


    /**
     * Tags each child with its row, so the next measure pass can sort old children by the row they
     * were built for.
     */
    private class StepLayoutParams extends LayoutParams {
        // 1 for the top row, 2 for the bottom row
        int rowType;

        public StepLayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public StepProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StepProgressView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int view_spec_width, int view_spec_height) {
        if (ASMUtils.getInterface("94765e38f4f47b01c9b2b09506a12f4e", 5) != null) {
            ASMUtils.getInterface("94765e38f4f47b01c9b2b09506a12f4e", 5).accessFunc(5, new Object[]{view_spec_width, view_spec_height}, this);
            return;
        }
        super.onMeasure(view_spec_width, view_spec_height);

        // Sort the existing children by row tag before they are detached. Children tagged 1 become
        // reusable top views; the rest are added to bottomViews.
        for (int index = getChildCount() - 1; index >= 0; index--) {
            View child = getChildAt(index);
            StepLayoutParams layoutParams = (StepLayoutParams) child.getLayoutParams();
            if (layoutParams.rowType == 1) {
                spareTopViews.add(child);
            } else {
                bottomViews.add(child);
            }
        }

        // Detaching keeps the views out of the parent without removing them outright. They can
        // then be passed to the adapter again, and addViewInLayout reattaches children without
        // requesting another layout.
        detachAllViewsFromParent();
        // Clearing here means only the views built in the loops below are laid out and connected.
        topViews.clear();
        bottomViews.clear();
        // Positions 0 to min(count, columnCount) - 1 get a top view. With five items and three
        // columns, positions 0, 1 and 2 are shown; with zero items, no child is added.
        for (int index = 0; index < columnCount; index++) {
            if (index < getAdapter().getCount()) {
                View spareChild = spareTopViews.size() > 0 ? spareTopViews.remove(0) : null;
                View child = getAdapter().getView(index, spareChild, StepProgressView.this);
                StepLayoutParams layoutParams = createChildParams();
                layoutParams.rowType = 1;
                addViewInLayout(child, index, layoutParams);
                topViews.add(child);
            }
        }
        // The bottom row is built for the same positions from getDropDownView, so both lists end
        // up the same length.
        for (int index = 0; index < columnCount; index++) {
            if (index < getAdapter().getCount()) {
                View spareChild = spareBottomViews.size() > 0 ? spareBottomViews.remove(0) : null;
                View child = getAdapter().getDropDownView(index, spareChild, StepProgressView.this);
                StepLayoutParams layoutParams = createChildParams();
                layoutParams.rowType = 2;
                addViewInLayout(child, index, layoutParams);
                bottomViews.add(child);
            }
        }
        // Height is that of the tallest column, where a column is its top view plus its bottom
        // view. Columns of 40+20, 40+30 and 40+20 pixels give 70.
        int finalHeight = 0;
        int topCount = topViews.size();
        for (int index = 0; index < columnCount; index++) {
            int colHeight = 0;
            if (index < topCount) {
                View child = topViews.get(index);
                // Top views are measured unconstrained, so they take their natural size; only
                // children with a pending layout request are measured again.
                if (child.isLayoutRequested()) {
                    child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                }

                colHeight += child.getMeasuredHeight();
                // Safe at this index because both build loops add a view for exactly the same
                // positions.
                child = bottomViews.get(index);
                // Bottom views are capped at one column's width, so their content wraps inside the
                // column; for example, each gets at most 100 pixels in a 300-pixel view.
                // getMeasuredWidth here is the value set by super.onMeasure above.
                if (child.isLayoutRequested()) {
                    child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() / columnCount, MeasureSpec.AT_MOST),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                }

                colHeight += child.getMeasuredHeight();
            }
            if (colHeight > finalHeight) {
                finalHeight = colHeight;
            }
        }

        setMeasuredDimension(view_spec_width, MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY));
    }

    @NonNull
    private StepLayoutParams createChildParams() {
        if (ASMUtils.getInterface("94765e38f4f47b01c9b2b09506a12f4e", 6) != null) {
            return (StepLayoutParams) ASMUtils.getInterface("94765e38f4f47b01c9b2b09506a12f4e", 6).accessFunc(6, new Object[0], this);
        }

        return new StepLayoutParams(LayoutParams.WRAP_CONTENT
                , LayoutParams.WRAP_CONTENT);
    }

    private void layoutChildren(boolean change, int l, int t, int r, int b) {
        if (ASMUtils.getInterface("94765e38f4f47b01c9b2b09506a12f4e", 7) != null) {
            ASMUtils.getInterface("94765e38f4f47b01c9b2b09506a12f4e", 7).accessFunc(7, new Object[]{(byte) (change ? 1 : 0), l, t, r, b}, this);
            return;
        }

        // Equal share per column; 300 pixels over three columns gives 100.
        final int columnWidth = getMeasuredWidth() / columnCount;
        int nextY = 0;
        for (int index = 0; index < columnCount; index++) {
            if (index < topViews.size()) {
                View child = topViews.get(index);
                final int finalChildLeft;
                // The first top view is flush left and the last flush right, so the stepper's ends
                // touch the view's edges. Middle views are centred in their column: a 40-pixel
                // view in column 1 of width 100 starts at 100 + (100 - 40) / 2 = 130.
                if (index == 0) {
                    finalChildLeft = 0;
                } else if (index == columnCount - 1) {
                    finalChildLeft = getMeasuredWidth() - child.getMeasuredWidth();
                } else {
                    finalChildLeft = columnWidth * index + (columnWidth - child.getMeasuredWidth()) / 2;
                }

                final int finalTopViewRight = finalChildLeft + child.getMeasuredWidth();
                // nextY is assigned only once, so every top view starts at y 0.
                final int finalTopViewTop = nextY;
                final int finalTopViewBottom = nextY + child.getMeasuredHeight();
                child.layout(finalChildLeft, finalTopViewTop, finalTopViewRight, finalTopViewBottom);
            }
        }

        // Each bottom view starts below the top view at the same index
        for (int index = 0; index < columnCount; index++) {
            if (index < bottomViews.size()) {
                View topChild = topViews.get(index);
                View child = bottomViews.get(index);
                final int finalChildLeft;
                if (index == 0) {
                    finalChildLeft = 0;
                } else if (index == columnCount - 1) {
                    finalChildLeft = getMeasuredWidth() - child.getMeasuredWidth();
                } else {
                    // Middle bottom views are centred under their top view rather than in the
                    // column. A 40-pixel top view at x 130 with a 60-pixel bottom view gives 130 +
                    // (40 - 60) / 2 = 120. This reads the top view's left, so the top loop must
                    // run first.
                    finalChildLeft = (topChild.getMeasuredWidth() - child.getMeasuredWidth()) / 2 + topChild.getLeft();
                }

                final int finalChildRight = finalChildLeft + child.getMeasuredWidth();
                // Each bottom view starts at its own top view's bottom, so columns with top views
                // of different heights place their bottom views at different y values.
                final int finalChildTop = topChild.getBottom();
                final int finalChildBottom = finalChildTop + child.getMeasuredHeight();
                child.layout(finalChildLeft, finalChildTop, finalChildRight, finalChildBottom);
            }
        }
    }

    /**
     * The l, t, r, b bounds are passed along, but layoutChildren positions everything from the
     * measured width alone.
     */
    @Override
    protected void onLayout(boolean change, int l, int t, int r, int b) {
        if (ASMUtils.getInterface("94765e38f4f47b01c9b2b09506a12f4e", 8) != null) {
            ASMUtils.getInterface("94765e38f4f47b01c9b2b09506a12f4e", 8).accessFunc(8, new Object[]{(byte) (change ? 1 : 0), l, t, r, b}, this);
            return;
        }
        layoutChildren(change, l, t, r, b);
    }

    public void setConnectionDrawable(Drawable drawable) {
        if (ASMUtils.getInterface("94765e38f4f47b01c9b2b09506a12f4e", 9) != null) {
            ASMUtils.getInterface("94765e38f4f47b01c9b2b09506a12f4e", 9).accessFunc(9, new Object[]{drawable}, this);
            return;
        }
        // Setting the drawable does not invalidate, so the new one appears on the next draw.
        connectionDrawable = drawable;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (ASMUtils.getInterface("94765e38f4f47b01c9b2b09506a12f4e", 10) != null) {
            ASMUtils.getInterface("94765e38f4f47b01c9b2b09506a12f4e", 10).accessFunc(10, new Object[]{canvas}, this);
            return;
        }
        // Connectors are drawn before the children, so the step views paint over the ends of each
        // line.
        drawConnections(canvas);

        super.dispatchDraw(canvas);
    }

    private void drawConnections(Canvas canvas) {
        if (ASMUtils.getInterface("94765e38f4f47b01c9b2b09506a12f4e", 11) != null) {
            ASMUtils.getInterface("94765e38f4f47b01c9b2b09506a12f4e", 11).accessFunc(11, new Object[]{canvas}, this);
            return;
        }
        if (connectionDrawable == null) {
            return;
        }
        // One connector per adjacent pair of top views: three views give two connectors, and a
        // single view gives none.
        for (int index = 0; index < topViews.size() - 1; index++) {
            View leftView = topViews.get(index);
            View rightView = topViews.get(index + 1);
            // Because layoutChildren places top views at y 0, a 40-pixel-tall view gives a middle
            // of 0 + (40 - 0) / 2 = 20.
            int middleHeight = leftView.getTop() + (leftView.getHeight() - leftView.getTop()) / 2;
            // The band runs between the horizontal centres of the two views; views spanning 0..40
            // and 130..170 give x from 20 to 150.
            int leftViewMiddleWidth = leftView.getLeft() + (leftView.getRight() - leftView.getLeft()) / 2;
            int rightViewMiddleWidth = rightView.getLeft() + (rightView.getRight() - rightView.getLeft()) / 2;
            connectionDrawable.setBounds(leftViewMiddleWidth, middleHeight - lineWidth / 2, rightViewMiddleWidth, middleHeight + lineWidth / 2);
            // The connector takes the right view's drawable state, so a state-list drawable can
            // style each segment by the step it leads to.
            connectionDrawable.setState(rightView.getDrawableState());
            connectionDrawable.draw(canvas);
        }
    }
}
