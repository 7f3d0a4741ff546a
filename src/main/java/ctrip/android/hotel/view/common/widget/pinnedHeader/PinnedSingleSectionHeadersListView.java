/*
 * Draws a fixed stack of pinned header views over the top of a list and routes touches and clicks
 * to them. When the adapter implements SectionedAdapter, its header count and views feed
 * getItemView, which builds each header once, measures it, attaches it to this list's window and
 * caches it by position. dispatchDraw paints the headers top-down after the list rows, with
 * dividers between them. dispatchTouchEvent walks the same vertical layout and lets each
 * position's SectionHeader consume an event before the list sees it. Setting an adapter or a data
 * change reported to the registered observer clears the cached views and resets every
 * SectionHeader.
 */
package ctrip.android.hotel.view.common.widget.pinnedHeader;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import ctrip.base.logical.component.widget.CtripBaseCommonListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PinnedSingleSectionHeadersListView extends CtripBaseCommonListView implements View.OnClickListener {

    /**
     * Measure mode from the last onMeasure, reused as the width mode when headers are measured.
     */
    private int withMode;
    private int heightMode;
    /**
     * Header views keyed by position, filled lazily by getItemView and emptied by
     * clearSectionState.
     */
    private SparseArray<View> cachedViews = new SparseArray<>();
    private SectionedAdapter adapter;
    /**
     * One SectionHeader per header position; the objects are reset rather than removed, so they
     * survive adapter changes.
     */
    private SparseArray<SectionHeader> sectionHeaders = new SparseArray<>();

    public PinnedSingleSectionHeadersListView(Context context) {
        this(context, null);
    }

    public PinnedSingleSectionHeadersListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinnedSingleSectionHeadersListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Cleared first so headers cached from the previous adapter are not drawn again.
        clearSectionState();
        // Non-sectioned adapters leave this null, so drawing and touch handling fall back to plain
        // list behaviour.
        this.adapter = null;
        if (adapter instanceof SectionedAdapter) {
            this.adapter = (SectionedAdapter) adapter;
            this.adapter.registerObserver(observer);
        }
        super.setAdapter(adapter);
    }

    private void clearSectionState() {
        if (cachedViews != null) cachedViews.clear();
        if (sectionHeaders != null) {
            int size = sectionHeaders.size();
            for (int i = 0; i < size; i++) {
                sectionHeaders.valueAt(i).reset();
            }
        }
    }

    private DataObservable.DataObserver observer = new DataObservable.DataObserver() {
        @Override
        public void onChanged(DataObservable observable) {
           // Dropping the cache makes the next draw ask the adapter for fresh header views.
           clearSectionState();
        }
    };


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        withMode = MeasureSpec.getMode(widthMeasureSpec);
        heightMode = MeasureSpec.getMode(heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached headers are re-measured with layoutChange true so they take the new width.
        int size = cachedViews.size();
        for (int i = 0; i < size; i++) {
            View view = cachedViews.valueAt(i);
            measureAndLayout(view, true);
        }
    }

    private View getItemView(int position) {
        if (cachedViews.indexOfKey(position) < 0) {
            // Positions at or beyond the header count are never created, and get then returns
            // null; callers only loop below the count.
            if (position < adapter.getPinnedHeaderCount()) {
                View view = adapter.getPinnedHeaderView(position, null, this);
                // The position travels as the content description so onClick can recover it.
                view.setContentDescription(String.valueOf(position));
                view.setOnClickListener(this);
                measureAndLayout(view, false);
                dispatchAttachToWindow(view);
                cachedViews.put(position, view);
            }
        }
        return cachedViews.get(position);
    }

    @Override
    public void onClick(View v) {
        OnItemClickListener listener = getOnItemClickListener();
        if (listener != null) {
            // If the description cannot be parsed, position stays 0. Example: the header built for
            // position 2 carries "2", so the listener gets position 2 and the view's id.
            String description = (String) v.getContentDescription();
            int position = 0;
            try {
                position = Integer.valueOf(description);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            listener.onItemClick(this, v, position, v.getId());
        }
    }


    private void measureAndLayout(View view, boolean layoutChange) {
        if (layoutChange || view.isLayoutRequested()) {
            // Available width is the list width minus horizontal padding: 1080 wide with 20px
            // padding on each side gives 1040.
            final int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), withMode);
            int heightSpec;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Only a positive explicit height is forced exactly; wrap, match or zero heights are
            // measured unspecified so the view picks its own height.
            if (layoutParams != null && layoutParams.height > 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            view.measure(widthSpec, heightSpec);
            if(layoutChange) //如果是 size 改变的时候，要给出一个正确的布局区域
            view.layout(view.getLeft(), view.getTop(), view.getLeft() + view.getMeasuredWidth(), view.getTop() + view.getMeasuredHeight());
            else
            view.layout(0, -1, view.getMeasuredWidth(), view.getMeasuredHeight() - 1);
        }
    }

    // Attaches the detached header view to this list's window through reflection
    private void dispatchAttachToWindow(View itemView) {
        if (!itemView.hasWindowFocus()) {
            try {
                Field mAttachInfoField = View.class.getDeclaredField("mAttachInfo");
                mAttachInfoField.setAccessible(true);
                // The header receives this list's attach info; if the list itself is not attached
                // the value is null and nothing is done. Any reflection failure is printed and
                // swallowed.
                Object mAttachInfo = mAttachInfoField.get(this);
                if (mAttachInfo != null) {
                    Method dispatchAttachedToWindow = ViewGroup.class.getDeclaredMethod("dispatchAttachedToWindow", mAttachInfo.getClass(), int.class);
                    dispatchAttachedToWindow.setAccessible(true);
                    dispatchAttachedToWindow.invoke(itemView, mAttachInfo, 0);
                    dispatchAttachedToWindow.setAccessible(false);
                }
                mAttachInfoField.setAccessible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // A negative divider height is treated as zero.
        int dividerHeight = Math.max(0, getDividerHeight());
        Drawable divider = getDivider();
        int y = 0;
        // Headers are drawn after super.dispatchDraw, so they paint over the list rows.
        if (adapter == null) return;
        int itemCount = adapter.getPinnedHeaderCount();
        for (int position = 0; position < itemCount; position++) {
            View itemView = getItemView(position);
            int saveCount = canvas.save();
            // Each header is shifted to the left padding and the running y, and clipped to its own
            // height plus one divider strip. Example: 100px headers with a 2px divider put the
            // second header at y = 102.
            canvas.translate(getPaddingLeft(), y);
            canvas.clipRect(0, 0, itemView.getWidth(), itemView.getHeight() + dividerHeight); //不绘制其他区域
            itemView.draw(canvas);

            if (divider != null) {
                divider.setBounds(0, itemView.getHeight(), itemView.getWidth(), itemView.getHeight() + dividerHeight);
                divider.draw(canvas);
                // y grows by the divider only when a divider drawable exists, matching the offsets
                // dispatchTouchEvent computes.
                y += dividerHeight;
            }
            y += itemView.getHeight();
            canvas.restoreToCount(saveCount);
        }
    }


    private SectionHeader getSectionHeader(int position) {
        if (sectionHeaders.indexOfKey(position) < 0) {
            // Created on first touch for each position, then reused.
            SectionHeader sectionHeader = new SectionHeader(this);
            sectionHeaders.put(position, sectionHeader);
        }
        return sectionHeaders.get(position);
    }

    @TargetApi(14)
    @Override
    public boolean shouldDelayChildPressedState() {
        int size = sectionHeaders.size();
        for (int i = 0; i < size; i++) {
            // Pressed-state delay is allowed only if every section header allows it and the base
            // list does too.
            if (!sectionHeaders.valueAt(i).canDelayPressedState()) return false;
        }
        return super.shouldDelayChildPressedState();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (adapter == null) return super.dispatchTouchEvent(event);
        int itemCount = adapter.getPinnedHeaderCount();
        if (itemCount == 0) return super.dispatchTouchEvent(event);
        int dividerHeight = getDividerHeight();
        Drawable divider = getDivider();
        int y = 0;
        for (int position = 0; position < itemCount; position++) {
            View itemView = getItemView(position);
            // Hit rectangle in list coordinates; the negated origin is passed so the event can be
            // offset into the header's own coordinates.
            Rect rect = new Rect(getPaddingLeft(), y, getPaddingLeft() + itemView.getWidth(), y + itemView.getHeight());
            SectionHeader sectionHeader = getSectionHeader(position);
            // The first header that consumes the event ends dispatch, so the rows underneath never
            // receive it.
            if (sectionHeader.handleTouchEvent(itemView, rect, event, -getPaddingLeft(), -y)) {
                return true;
            }
            y += itemView.getHeight();
            // Mirrors dispatchDraw's layout so touch areas line up with the painted headers.
            if (divider != null && dividerHeight > 0) {
                y += dividerHeight;
            }

        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * getPinnedHeaderView is called with a null convertView once per position until the cache is
     * cleared; registerObserver lets data changes reset the cached headers.
     */
    public interface SectionedAdapter {

        int getPinnedHeaderCount();

        View getPinnedHeaderView(int position, View convertView, ViewGroup parent);

        void registerObserver(DataObservable.DataObserver observer);
    }

}
