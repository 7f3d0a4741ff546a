package ctrip.android.hotel.view.common.view;

/**
 * Receives the option picked in a booking choice popup, by its index.
 */
public interface OrderOptionListener {
    void onOrderOptionSelected(int index);
}
