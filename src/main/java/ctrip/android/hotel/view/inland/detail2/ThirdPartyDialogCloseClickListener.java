/*
 * Closes the third-party dialog through the fragment when the clicked view is tapped.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

class ThirdPartyDialogCloseClickListener implements View.OnClickListener {
    final HotelDetailFragment2 fragment;

    ThirdPartyDialogCloseClickListener(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dismissThirdPartyDialog();
    }
}
