package ctrip.android.hotel.view.inland.order.detail;

import android.view.View;

import ctrip.android.hotel.model.model.OrderOptionalModel;

class HotelOrderDetailAdditionalService$2 implements android.view.View.OnClickListener {

    final HotelOrderDetailAdditionalService service;
    final OrderOptionalModel orderoptionalmodel;

    HotelOrderDetailAdditionalService$2(HotelOrderDetailAdditionalService service, OrderOptionalModel orderoptionalmodel) {
        this.service = service;
        this.orderoptionalmodel = orderoptionalmodel;
    }

    @Override
    public void onClick(View view) {
        // Opens the full hotel description of the captured item, not the truncated text shown on
        // screen.
        HotelOrderDetailAdditionalService.openIllustrate(service, orderoptionalmodel.hotelDescription);
    }
}
