package ctrip.android.hotel.view.common.widget;

import android.view.View;

/**
 * Hears taps on the two sides of a HotelCustomToggleButton.
 */
public interface OnToggleListener {

    /**
     * The left side was tapped and is now selected.
     */
    void onLeftChecked(View v);

    /**
     * The right side was tapped and is now selected.
     */
    void onRightChecked(View v);

    /**
     * A side was tapped while toggling is off; the selection did not change.
     */
    void onClickWithoutToggle(View v);
}
