/*
 * Forwards a tap on the change-date control straight to the fragment's onChangeDateClick, with no
 * logging or checks of its own.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

class ChangeDateClickListener implements View.OnClickListener {
    final HotelDetailFragment2 fragment;

    ChangeDateClickListener(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onChangeDateClick();
    }
}
