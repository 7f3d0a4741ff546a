package ctrip.android.hotel.view.inland.filter;

import ctrip.android.hotel.framework.filter.FilterGroup;

/**
 * Told by a LazyLoader that the group at the position has been loaded (or could not be).
 */
public interface FilterLoadCallback {
    void onLoadFinished(FilterGroup filterGroup, int position);
}
