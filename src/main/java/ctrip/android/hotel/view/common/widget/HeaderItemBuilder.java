/*
 * Collects one section's settings into a single DetailSectionHolder through chained setters, each
 * writing one holder field and returning the builder. Fields left unset keep the holder's
 * defaults. build makes no views, so headerView stays null until createViews is called.
 */
package ctrip.android.hotel.view.common.widget;

import android.widget.ListAdapter;

/**
 * Builds a DetailSectionHolder: the adapter of its rows, its header item and how it shows.
 */
public class HeaderItemBuilder {

    /**
     * One holder per builder: build returns this same instance each time, so later setter calls
     * still change a holder already handed out.
     */
    private final DetailSectionHolder holder = new DetailSectionHolder();

    public HeaderItemBuilder setAdapter(ListAdapter adapter) {
        holder.adapter = adapter;
        return this;
    }

    /** the header row's item */
    public HeaderItemBuilder setSectionItem(DetailSectionItem item) {
        holder.item = item;
        return this;
    }

    public HeaderItemBuilder setHeaderVisible(boolean headerVisible) {
        holder.headerVisible = headerVisible;
        return this;
    }

    public HeaderItemBuilder setDividerVisible(boolean dividerVisible) {
        holder.dividerVisible = dividerVisible;
        return this;
    }

    public HeaderItemBuilder setFooterVisible(boolean footerVisible) {
        holder.footerVisible = footerVisible;
        return this;
    }

    public HeaderItemBuilder setExpanded(boolean expanded) {
        holder.expanded = expanded;
        return this;
    }

    public HeaderItemBuilder setFirst(boolean first) {
        holder.first = first;
        return this;
    }

    /** whether the section shows at all */
    public HeaderItemBuilder setShown(boolean shown) {
        // Maps to holder.visible, which both hasHeader and getRowCount check; false hides the
        // header row and makes the row count 0.
        holder.visible = shown;
        return this;
    }

    public HeaderItemBuilder setClickable(boolean clickable) {
        holder.clickable = clickable;
        return this;
    }

    public DetailSectionHolder build() {
        return holder;
    }
}
