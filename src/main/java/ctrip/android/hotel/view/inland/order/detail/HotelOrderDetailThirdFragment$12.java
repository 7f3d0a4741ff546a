/*
 * Click handler that closes the room-gift tips. It removes the fragment tagged
 * DIALOG_ROOMGIFT_TIPS only when roomGiftDialog is set, so a click made before that dialog exists
 * does nothing.
 */
package ctrip.android.hotel.view.inland.order.detail;

import android.view.View;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;

class HotelOrderDetailThirdFragment$12
implements View.OnClickListener {
    final HotelOrderDetailThirdFragment fragment;

    HotelOrderDetailThirdFragment$12(HotelOrderDetailThirdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.roomGiftDialog != null) {
            CtripFragmentExchangeController.removeFragment(this.fragment.getFragmentManager(), "DIALOG_ROOMGIFT_TIPS");
        }
    }
}
