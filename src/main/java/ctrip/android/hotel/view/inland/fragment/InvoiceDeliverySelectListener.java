/*
 * Records the invoice delivery mode chosen by the user on the owning fragment and updates its
 * display. Modes with postPayType and postType both equal to 1 show name, price and description;
 * the others show only name and description. A null mode is still stored but leaves the display
 * unchanged.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.model.model.HotelInvoiceDeliveryModeInformationModel;

class InvoiceDeliverySelectListener implements InvoiceDeliveryModeListener {
    final HotelOrderInvoiceFragment owner;

    InvoiceDeliverySelectListener(HotelOrderInvoiceFragment fragment) {
      owner = fragment;
    }

    @Override
    public void onDeliveryModeSelected(HotelInvoiceDeliveryModeInformationModel hotelinvoicedeliverymodeinformationmodel) {
      owner.selectedDelivery = hotelinvoicedeliverymodeinformationmodel;
      if (hotelinvoicedeliverymodeinformationmodel != null) {
        if (hotelinvoicedeliverymodeinformationmodel.postPayType == 1 && hotelinvoicedeliverymodeinformationmodel.postType == 1) {
          // value is dereferenced directly, so a priced mode must carry a non-null value.
          owner.showDeliveryPriced(hotelinvoicedeliverymodeinformationmodel.name, hotelinvoicedeliverymodeinformationmodel.value.getPriceValueForDisplay(), hotelinvoicedeliverymodeinformationmodel.hotelDescription);
        } else {
          owner.showDeliverySummary(hotelinvoicedeliverymodeinformationmodel.name, hotelinvoicedeliverymodeinformationmodel.hotelDescription);
        }
      }
    }
}
