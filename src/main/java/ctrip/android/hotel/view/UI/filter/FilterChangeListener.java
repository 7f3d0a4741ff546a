package ctrip.android.hotel.view.UI.filter;

/**
 * Told when a filter panel of the list (the tile panel, the drop-down) closes, so the list shows
 * the filters as they now stand.
 */
public interface FilterChangeListener {
    void onFilterChanged();
}
