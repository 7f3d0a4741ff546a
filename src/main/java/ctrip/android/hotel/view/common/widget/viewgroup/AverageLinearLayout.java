/*
 * Lays out a list of views as a grid of equal-width cells: a vertical layout holding one
 * horizontal row per group of mColumnCount views. bindViewList works out the row count, empties
 * the old rows and hands each slice of the list to a, which builds one row and pads it with
 * invisible cells. Settings from setChildLayoutParams and setDividingWidthDrawable apply only to
 * rows built after they are set. Each method first asks ASMUtils for a handler; if one is
 * returned, the call goes to it and the method's own body is skipped.
 */
package ctrip.android.hotel.view.common.widget.viewgroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;

import java.util.List;

public class AverageLinearLayout extends LinearLayout {

    /**
     * Cells per row. bindViewList divides by it, so it must be positive before binding.
     */
    public int mColumnCount;
    /**
     * Upper bound on rows, so views past maxRowCount * mColumnCount are not shown. It starts at
     * 100, but the three-argument constructor's default is 3.
     */
    private int maxRowCount = 100;
    private int rowCount;
    /**
     * Created lazily by getChildLayoutParams and given to every cell.
     */
    private LayoutParams childLayoutParams;

    public AverageLinearLayout(Context context) {
        super(context);
    }

    public AverageLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    } 

    /**
     * Only this constructor reads the styled attributes and sets vertical orientation.
     */
    public AverageLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AverageLinearLayout);
        //设置默认的列数
        mColumnCount = array.getInt(0, 3);
        //设置默认最大行数
        maxRowCount = array.getInt(1, 3);
        // A TypedArray is pooled, so it has to be recycled once its values are read.
        array.recycle();
        setOrientation(VERTICAL);
        initAttr(mColumnCount, maxRowCount);
    }

    /**
     * Non-positive arguments keep the current value. For example, initAttr(4, 0) sets four columns
     * and leaves the row limit as it was.
     */
    public void initAttr(int columnCount, int maxRow) {
        if (ASMUtils.getInterface("53478b8830fd3373b7b1a114fad72624", 1) != null) {
            ASMUtils.getInterface("53478b8830fd3373b7b1a114fad72624", 1).accessFunc(1, new Object[]{new Integer(columnCount), new Integer(maxRow)}, this);
            return;
        }
        if (columnCount > 0) this.mColumnCount = columnCount;
        if (maxRow > 0) this.maxRowCount = maxRow;
    }

    public void bindViewList(List<View> viewList) {
        if (ASMUtils.getInterface("53478b8830fd3373b7b1a114fad72624", 2) != null) {
            ASMUtils.getInterface("53478b8830fd3373b7b1a114fad72624", 2).accessFunc(2, new Object[]{viewList}, this);
            return;
        }
        // Example: 7 views in 3 columns give ceil(7 / 3.0) = 3 rows. With maxRowCount 2, the next
        // line cuts this to 2 rows and the seventh view is left out. An empty list gives 0 rows.
        rowCount = (int) Math.ceil((double) viewList.size() / (double) mColumnCount);

        rowCount = rowCount > maxRowCount ? maxRowCount : rowCount;

        // Rebinding replaces all earlier rows instead of appending to them. The old rows let go of
        // their views first, so the same views can go into the new rows.
        for (int i = 0; i < getChildCount(); i++) {
            ((ViewGroup) getChildAt(i)).removeAllViews();
        }
        this.removeAllViews();

        for (int i = 0; i < rowCount; i++) {
            int start = i * mColumnCount;
            int end = start + mColumnCount;
            // The last slice is clipped to the list size. For 7 views in 3 columns, row 2 runs
            // from index 6 to 7 and holds one view.
            end = end > viewList.size() ? viewList.size() : end;
            a(viewList.subList(start, end));
        }

        // Dividers go only between rows. A drawable set through setDividingWidthDrawable takes
        // priority over the resource default.
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        if (dividingWidthDrawable != null) {
            setDividerDrawable(dividingWidthDrawable);
        } else {
            setDividerDrawable(getResources().getDrawable(ctrip.android.hotel.contract.R.drawable.city_dividing_width_drawable));
        }
    }

    private void a(List<View> viewList) {
        if (ASMUtils.getInterface("53478b8830fd3373b7b1a114fad72624", 3) != null) {
            ASMUtils.getInterface("53478b8830fd3373b7b1a114fad72624", 3).accessFunc(3, new Object[]{viewList}, this);
            return;
        }
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setBaselineAligned(false);
        LayoutParams linearLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(HORIZONTAL);

        linearLayout.setShowDividers(SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(getResources().getDrawable(ctrip.android.hotel.contract.R.drawable.city_dividing_height_drawable));

        for (int i = 0; i < mColumnCount; i++) {
            // Short slices are padded with INVISIBLE text views rather than GONE ones, so the
            // padding still takes a weighted share and the cells line up with those of full rows.
            // A two-view slice in three columns gets one placeholder.
            if (i >= viewList.size()) {
                TextView textView = (TextView) View.inflate(getContext(), ctrip.android.hotel.contract.R.layout.hotel_common_textview, null);
                textView.setVisibility(INVISIBLE);
                linearLayout.addView(textView, getChildLayoutParams());
            } else {
                View view = viewList.get(i);
                // Views are made visible here even if the caller hid them.
                view.setVisibility(VISIBLE);
                linearLayout.addView(view, getChildLayoutParams());
            }
        }
        addView(linearLayout, linearLayoutParams);
    }

    /**
     * Width 0 with weight 1 splits a row equally among its mColumnCount cells. The same object is
     * returned on every call until setChildLayoutParams replaces it.
     */
    private LayoutParams getChildLayoutParams() {
        if (ASMUtils.getInterface("53478b8830fd3373b7b1a114fad72624", 4) != null)
            return (LayoutParams) ASMUtils.getInterface("53478b8830fd3373b7b1a114fad72624", 4).accessFunc(4, new Object[0], this);
        if (childLayoutParams == null) {
            childLayoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            childLayoutParams.weight = 1;
        }
        return childLayoutParams;
    }

    /**
     * Passing null makes the next call to getChildLayoutParams build the default again. Rows
     * already built keep the params they were given.
     */
    public void setChildLayoutParams(LayoutParams childLayoutParams) {
        if (ASMUtils.getInterface("53478b8830fd3373b7b1a114fad72624", 5) != null) {
            ASMUtils.getInterface("53478b8830fd3373b7b1a114fad72624", 5).accessFunc(5, new Object[]{childLayoutParams}, this);
            return;
        }
        this.childLayoutParams = childLayoutParams;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (ASMUtils.getInterface("53478b8830fd3373b7b1a114fad72624", 6) != null) {
            ASMUtils.getInterface("53478b8830fd3373b7b1a114fad72624", 6).accessFunc(6, new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this);
            return;
        }
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Read only by bindViewList, where null falls back to a fixed resource drawable.
     */
    private Drawable dividingWidthDrawable;

    public void setDividingWidthDrawable(Drawable dividingWidthDrawable) {
        if (ASMUtils.getInterface("53478b8830fd3373b7b1a114fad72624", 7) != null) {
            ASMUtils.getInterface("53478b8830fd3373b7b1a114fad72624", 7).accessFunc(7, new Object[]{dividingWidthDrawable}, this);
            return;
        }
        this.dividingWidthDrawable = dividingWidthDrawable;
    }
}
