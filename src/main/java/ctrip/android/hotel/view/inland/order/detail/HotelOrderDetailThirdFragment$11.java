/*
 * Click handler for the breakfast entry. It logs the click, then has a new
 * ContinueBookingController show breakfast details for the current order, and keeps the returned
 * dialog in breakfastDialog.
 */
package ctrip.android.hotel.view.inland.order.detail;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class HotelOrderDetailThirdFragment$11
implements View.OnClickListener {
    final HotelOrderDetailThirdFragment fragment;

    HotelOrderDetailThirdFragment$11(HotelOrderDetailThirdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CtripActionLogUtil.logCode("c_breakfast_detail");
        this.fragment.breakfastDialog = new ContinueBookingController(this.fragment).showBreakfastDetail(this.fragment.getActivity(), this.fragment.orderDetailModel);
    }
}
