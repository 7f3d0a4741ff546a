package ctrip.android.hotel.view.inland.filter;

import ctrip.android.hotel.framework.filter.FilterGroup;

/**
 * Loads the children of a group a FilterTreeView opens before they are known; the callback shows
 * them once loaded.
 */
public interface LazyLoader {
    void load(FilterTreeView treeView, FilterGroup filterGroup, int position, FilterLoadCallback callback);
}
