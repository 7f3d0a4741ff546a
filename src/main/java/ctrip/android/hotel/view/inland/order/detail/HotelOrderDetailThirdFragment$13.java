/*
 * Click handler that closes the other-order-info view by removing the fragment tagged
 * OTHER_ORDER_INFO. Unlike the room-gift close handler, it checks no field first.
 */
package ctrip.android.hotel.view.inland.order.detail;

import android.view.View;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;

class HotelOrderDetailThirdFragment$13
implements View.OnClickListener {
    final HotelOrderDetailThirdFragment fragment;

    HotelOrderDetailThirdFragment$13(HotelOrderDetailThirdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CtripFragmentExchangeController.removeFragment(this.fragment.getFragmentManager(), "OTHER_ORDER_INFO");
    }
}
