package ctrip.android.hotel.view.inland.filter;

import ctrip.android.hotel.framework.filter.FilterNode;

/**
 * Told which age was picked for the child at the given position (0 for the first child).
 */
public interface ChildNodeListener {
    void onChildNodeChanged(int position, FilterNode node);
}
