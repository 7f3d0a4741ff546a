package ctrip.android.hotel.view.common.widget.pinnedHeader;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import ctrip.base.logical.component.widget.CtripBottomRefreshListView;

/**
 * A list that loads more at the bottom and, with a SectionedListAdapter, keeps the header of the
 * section at its top pinned there while that section's rows scroll under it (for sections that
 * ask for it). The next section's header pushes the pinned one up as it arrives. It also tells
 * which way it was last scrolled.
 */
public class PinnedHeaderListView extends CtripBottomRefreshListView {

    private SectionedListAdapter sectionedAdapter;
    private View pinnedHeader;
    private int pinnedSection = -1;
    private int pinnedHeaderOffset;
    private int pinnedHeaderMarginTop;

    private int lastFirstVisibleItem = -1;
    private int lastFirstChildTop;
    private boolean scrollUp;
    private boolean scrollDown;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        sectionedAdapter = adapter instanceof SectionedListAdapter ? (SectionedListAdapter) adapter : null;
        pinnedHeader = null;
        pinnedSection = -1;
        super.setAdapter(adapter);
    }

    /**
     * The distance from the list's top at which the pinned header is drawn.
     */
    public void setPinnedHeaderMarginTop(int marginTop) {
        pinnedHeaderMarginTop = marginTop;
        invalidate();
    }

    /**
     * Every item is loaded, though some are not shown (a closed section): no more is asked for
     * and no "all loaded" prompt shows.
     */
    public void onAllLoadedWidthHideData() {
        setPromptText("");
        onAllLoaded();
    }

    /**
     * The header drawn pinned at the top now, or null when none is pinned.
     */
    public View getPinnedHeader() {
        return pinnedHeader;
    }

    /**
     * The last scroll moved the content up, bringing later rows into view.
     */
    public boolean isScrollDown() {
        return scrollDown;
    }

    /**
     * The last scroll moved the content down, bringing earlier rows back into view.
     */
    public boolean isScrollUp() {
        return scrollUp;
    }

    /**
     * The last scroll went back up and reached the top of the list.
     */
    public boolean isScrollUpForSmallMap() {
        return scrollUp && getFirstVisiblePosition() == 0;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View firstChild = getChildAt(0);
        int firstChildTop = firstChild != null ? firstChild.getTop() : 0;
        if (lastFirstVisibleItem >= 0) {
            if (firstVisibleItem > lastFirstVisibleItem
                    || (firstVisibleItem == lastFirstVisibleItem && firstChildTop < lastFirstChildTop)) {
                scrollDown = true;
                scrollUp = false;
            } else if (firstVisibleItem < lastFirstVisibleItem
                    || (firstVisibleItem == lastFirstVisibleItem && firstChildTop > lastFirstChildTop)) {
                scrollUp = true;
                scrollDown = false;
            }
        }
        lastFirstVisibleItem = firstVisibleItem;
        lastFirstChildTop = firstChildTop;
        updatePinnedHeader(firstVisibleItem);
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    private void updatePinnedHeader(int firstVisibleItem) {
        if (sectionedAdapter == null) {
            pinnedHeader = null;
            return;
        }
        int adapterPosition = firstVisibleItem - getHeaderViewsCount();
        int section = sectionedAdapter.getSectionForPosition(adapterPosition);
        SectionedListAdapter.AdapterInfo info = sectionedAdapter.getAdapterInfo(section);
        // Nothing is pinned while the section's own header row is still the top row.
        if (info == null || !info.shouldPinHeader() || !info.hasHeader() || !info.isExpanded()
                || (sectionedAdapter.isSectionHeader(adapterPosition) && firstChildTopIsInside())) {
            pinnedHeader = null;
            pinnedSection = -1;
            return;
        }
        if (section != pinnedSection || pinnedHeader == null) {
            pinnedHeader = sectionedAdapter.getSectionHeaderView(section, null, this);
            pinnedSection = section;
        }
        if (pinnedHeader == null) {
            return;
        }
        measurePinnedHeader();
        // The next section's header row pushes the pinned header up once it reaches its bottom.
        pinnedHeaderOffset = 0;
        for (int i = 1; i < getChildCount(); i++) {
            int position = firstVisibleItem + i - getHeaderViewsCount();
            if (sectionedAdapter.isSectionHeader(position)) {
                int nextTop = getChildAt(i).getTop() - pinnedHeaderMarginTop;
                if (nextTop < pinnedHeader.getMeasuredHeight()) {
                    pinnedHeaderOffset = nextTop - pinnedHeader.getMeasuredHeight();
                }
                break;
            }
        }
    }

    private boolean firstChildTopIsInside() {
        View firstChild = getChildAt(0);
        return firstChild != null && firstChild.getTop() >= pinnedHeaderMarginTop;
    }

    private void measurePinnedHeader() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        pinnedHeader.measure(widthSpec, heightSpec);
        pinnedHeader.layout(0, 0, pinnedHeader.getMeasuredWidth(), pinnedHeader.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedHeader != null) {
            int saveCount = canvas.save();
            canvas.translate(getPaddingLeft(), pinnedHeaderMarginTop + pinnedHeaderOffset);
            canvas.clipRect(0, 0, pinnedHeader.getWidth(), pinnedHeader.getHeight());
            pinnedHeader.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }
}
