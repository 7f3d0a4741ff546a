package ctrip.android.hotel.view.common.view;

/**
 * Receives the stay picked in a date popup.
 */
public interface DateSelectListener {
    void onDateSelected(DateSelection dateSelection);
}
