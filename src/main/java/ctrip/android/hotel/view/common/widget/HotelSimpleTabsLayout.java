/*
 * Lays out one tab view per adapter item, side by side with equal weights when horizontal or
 * stacked when vertical, and draws an underline beneath the selected tab when horizontal. setTabs
 * stores the adapter, and createTabs or notifyDataSetChanged rebuilds the children, passing the
 * old children back to the adapter as convert views. A tab click updates the selection, redraws,
 * and passes the tab and its position to the listener. onMeasure adds selectLineHeight to the
 * height, so dispatchDraw can paint the line in that extra band below the children.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelSimpleTabsLayout extends LinearLayout {

    private BaseAdapter         adapter;
    /**
     * Pool of former tab views handed to the adapter as convert views; it is filled from the
     * current children just before they are removed and is emptied from the front.
     */
    private List<View>          scrapViews             = new ArrayList<>();
    private String              selectLineColor        = "#FF0000";
    private int                 selectLineHeight       = DeviceInfoUtil.getPixelFromDip(2.0F);
    private Paint               selectLinePaint        = new Paint();
    private int                 selectedIndex          = 0;
    /**
     * Holds the previous selectedIndex, saved on each click; drawSelectLine compares it only to
     * pick which way the line is drawn.
     */
    private int                 lastSelectedIndex      = 0;
    private OnTabItemClickListener tabItemClickLinstener;

    public HotelSimpleTabsLayout(Context context) {
        this(context, null);
    }

    public HotelSimpleTabsLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelSimpleTabsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        lastSelectedIndex = selectedIndex;
        selectLinePaint.setColor(Color.parseColor(selectLineColor));
        selectLinePaint.setStrokeWidth(selectLineHeight);
    }

    public void setSelectLineColor(String color) {
        // A null or empty color falls back to selectLineColor; any other string must parse, or
        // Color.parseColor throws IllegalArgumentException.
        selectLinePaint.setColor(Color.parseColor(TextUtils.isEmpty(color) ? selectLineColor : color));
        postInvalidate();
    }

    public void setSelectLineColorHeight(int height) {
        // Only the paint's stroke width changes; the extra measured height and the line's y
        // position still come from selectLineHeight.
        selectLinePaint.setStrokeWidth(height);
        postInvalidate();
    }

    private boolean isHorizontal() {
        if (getOrientation() == LinearLayout.HORIZONTAL) {
            return true;
        }
        return false;
    }

    public void setTabs(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public void notifyDataSetChanged() {
        // adapter is used without a null check, so setTabs must be called first.
        adapter.notifyDataSetChanged();
        requestLayout();
        invalidate();
        createTabs();
    }

    public void createTabs() {
        // Children go into the pool before removeAllViews so the adapter can reuse them; with a
        // null adapter they stay pooled and the layout is left empty.
        collectScrapViews();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        final int len = adapter.getCount();
        for (int i = 0; i < len; i++) {
            final int position = i;
            View scrapView = getScrapView();
            final View tabView = adapter.getView(position, scrapView, this);

            if (isHorizontal()) {
                addView(tabView, createTabLayoutParams());
            } else {
                addView(tabView);
            }
            // position is captured per tab, so each listener reports its own index; the selection
            // changes and a redraw is requested before the listener runs.
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    lastSelectedIndex = selectedIndex;
                    selectedIndex = position;
                    invalidate();
                    if (tabItemClickLinstener != null) {
                        tabItemClickLinstener.onTabItemClick(tabView, position);
                    }
                }
            });
        }
    }

    private LayoutParams createTabLayoutParams() {
        // Zero width with weight 1 gives each horizontal tab an equal share of the width, which
        // drawSelectLine relies on when it multiplies the index by one tab's width.
        LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        lp.weight = 1f;
        return lp;
    }

    private void collectScrapViews() {
        int childCount = getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View childView = getChildAt(i);
                if (childView != null) {
                    scrapViews.add(childView);
                }
            }
        }

    }

    public void setOnTabItemClickListener(OnTabItemClickListener listener) {
        tabItemClickLinstener = listener;
    }

    private View getScrapView() {
        if (scrapViews != null && scrapViews.size() > 0) {
            View convertView = scrapViews.remove(0);
            return convertView;
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getOrientation() == LinearLayout.HORIZONTAL) {
            super.onLayout(changed, l, t, r, b);
        } else {
            super.onLayout(changed, l, t, r, b);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawSelectLine(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // The underline thickness is added to the height while the parent's state bits are kept;
        // with a 6 px line, tabs measured at 144 px give 150 px.
        height += selectLineHeight;
        int measureSpecW = width | (getMeasuredWidthAndState() & MEASURED_STATE_MASK);
        int measureSpecH = height | (getMeasuredHeightAndState() & MEASURED_STATE_MASK);
        setMeasuredDimension(measureSpecW, measureSpecH);
    }

    private void drawSelectLine(Canvas canvas) {
        // Nothing is drawn with no tabs, or when the stored index is past the current children.
        if (getChildCount() == 0 || selectedIndex >= getChildCount()) {
            return;
        }
        if (!isHorizontal()) {
            return;
        }
        canvas.save();

        View firstChild = getChildAt(selectedIndex);
        // x positions assume equal tab widths: with left padding 10 and 100 px tabs, selectedIndex
        // 2 spans x 210 to 310.
        int width = firstChild.getMeasuredWidth();
        int startX;
        int endX;
        int startY;
        int endY;
        // All three branches cover that same span under the selected tab; they differ only in
        // drawing right to left or left to right.
        if (lastSelectedIndex > selectedIndex) {
            startX = (selectedIndex + 1) * width + getPaddingLeft();
            endX = selectedIndex * width + getPaddingLeft();
            // The line sits selectLineHeight above the bottom, inside the band that onMeasure
            // added.
            startY = getMeasuredHeight() - selectLineHeight;
            endY = startY;
            canvas.drawLine(startX, startY, endX, endY, selectLinePaint);
        } else if (lastSelectedIndex == selectedIndex) {
            startX = lastSelectedIndex * width + getPaddingLeft();
            endX = (selectedIndex + 1) * width + getPaddingLeft();
            startY = getMeasuredHeight() - selectLineHeight;
            endY = startY;
            canvas.drawLine(startX, startY, endX, endY, selectLinePaint);
        } else {
            startX = selectedIndex * width + getPaddingLeft();
            endX = (selectedIndex + 1) * width + getPaddingLeft();
            startY = getMeasuredHeight() - selectLineHeight;
            endY = startY;
            canvas.drawLine(startX, startY, endX, endY, selectLinePaint);
        }

        canvas.restore();
    }

    public interface OnTabItemClickListener {
        public void onTabItemClick(View v, int position);
    }

}
