/*
 * On each tap, passes the hotelDescription of the OrderOptionalModel to
 * HotelOrderDetailAdditionalService.openIllustrate, together with the service the listener was
 * built with.
 */
package ctrip.android.hotel.view.inland.order.detail;

import android.view.View;

import ctrip.android.hotel.model.model.OrderOptionalModel;

class DescriptionClickListener implements android.view.View.OnClickListener {

    final HotelOrderDetailAdditionalService service;
    final OrderOptionalModel orderOptionalModel;

    DescriptionClickListener(HotelOrderDetailAdditionalService service, OrderOptionalModel orderOptionalModel) {
        this.service = service;
        this.orderOptionalModel = orderOptionalModel;
    }

    @Override
    public void onClick(View view) {
        // The description is read from the model at each tap rather than copied when the listener
        // is made.
        HotelOrderDetailAdditionalService.openIllustrate(service, orderOptionalModel.hotelDescription);
    }
}
