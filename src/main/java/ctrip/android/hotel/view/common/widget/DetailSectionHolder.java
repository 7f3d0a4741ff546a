package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * One section of a sectioned list (ctrip.android.hotel.view.inland.list2.SectionAdapter): an
 * optional header row made by a DetailSectionItem, the rows of an adapter (shown while the section
 * is expanded) and an optional footer row. The section adapter sets startPosition and endPosition,
 * the section's first and last list positions, whenever it counts its rows.
 */
public class DetailSectionHolder {

    public ListAdapter adapter;
    public DetailSectionItem item;
    /** whether the section shows at all */
    public boolean visible = true;
    public boolean headerVisible = true;
    public boolean dividerVisible = true;
    public boolean footerVisible = false;
    /** whether the adapter's rows show */
    public boolean expanded = true;
    public boolean first = false;
    /** whether the header row takes clicks */
    public boolean clickable = true;
    /** whether the header stays pinned at the top of the list while its section is scrolled */
    public boolean pinnable = false;
    /** set by the list while the header row is hidden */
    public boolean hidden = false;

    /** the header row as shown in the list: the item's view and, below it, the divider */
    public View headerView;
    /** the item's view */
    public View contentView;
    /** the item's view (the same as contentView) */
    public View view;
    public View footerView;
    /** the item's pinned copy of the header row, made for a pinnable section; or null */
    public View pinnedView;
    public int startPosition;
    public int endPosition;

    /** a section of only a header row, made by the item */
    public static DetailSectionHolder create(Context context, DetailSectionItem item, boolean pinnable) {
        DetailSectionHolder holder = new DetailSectionHolder();
        holder.item = item;
        holder.pinnable = pinnable;
        holder.headerVisible = true;
        holder.createViews(context);
        return holder;
    }

    /** whether the section shows a header row */
    public boolean hasHeader() {
        return visible && headerVisible && item != null;
    }

    /** the number of the adapter's rows shown */
    public int getRowCount() {
        return visible && expanded && adapter != null ? adapter.getCount() : 0;
    }

    /** makes the header views, once */
    public void createViews(Context context) {
        if (headerView != null || item == null || context == null) {
            return;
        }
        item.context = context;
        item.holder = this;
        contentView = item.createView();
        view = contentView;
        LinearLayout wrapper = new LinearLayout(context);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.setLayoutParams(new android.widget.AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (contentView != null) {
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            wrapper.addView(contentView);
        }
        if (dividerVisible) {
            View divider = item.createDivider();
            if (divider != null) {
                wrapper.addView(divider);
            }
        }
        headerView = wrapper;
        if (footerView == null) {
            footerView = item.createFooterView();
        }
        if (pinnable) {
            pinnedView = item.createPinnedView();
        }
        bindViews();
    }

    /** fills the header row again from the item */
    public void bindViews() {
        if (item != null && headerView != null) {
            item.bindView(this);
            if (pinnedView != null) {
                item.bindPinnedView(this);
            }
        }
    }

    /**
     * Measures the header row again at its width when its content asked for layout, so the list
     * sizes its pinned copy from the row as it now is. It fills nothing: the list calls it on
     * every scroll and layout.
     */
    public void updateLayout() {
        if (contentView != null && contentView.getWidth() > 0 && contentView.isLayoutRequested()) {
            contentView.measure(View.MeasureSpec.makeMeasureSpec(contentView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
    }
}
