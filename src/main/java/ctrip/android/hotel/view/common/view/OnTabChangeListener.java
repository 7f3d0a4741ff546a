package ctrip.android.hotel.view.common.view;

/**
 * Told which tab (by index) of a tabbed popup is chosen.
 */
public interface OnTabChangeListener {
    void onTabChanged(int index);
}
