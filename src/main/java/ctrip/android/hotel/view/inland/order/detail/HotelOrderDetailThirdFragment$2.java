/*
 * Receives the invoice form's submission and turns it into a HotelOrderInvoiceRefModel, which it
 * passes to the fragment's submitInvoice. When the user says no invoice is needed, the form
 * fragment tagged HOTEL_INVOICE_FRAG is simply removed and nothing is sent.
 */
package ctrip.android.hotel.view.inland.order.detail;

import ctrip.android.hotel.model.model.HotelInvoiceDeliveryModeInformationModel;
import ctrip.android.hotel.model.model.HotelInvoiceTypeModel;
import ctrip.android.hotel.model.model.HotelOrderInvoiceRefModel;
import ctrip.android.hotel.model.model.InvoiceInformationModel;
import ctrip.android.hotel.view.inland.fragment.InvoiceSubmitCallback;
import ctrip.business.system.model.CustomerAddressItemModel;

class HotelOrderDetailThirdFragment$2
implements InvoiceSubmitCallback {
    final HotelOrderDetailThirdFragment fragment;

    HotelOrderDetailThirdFragment$2(HotelOrderDetailThirdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInvoiceSubmit(InvoiceInformationModel invoiceInformationModel, CustomerAddressItemModel customerAddressItemModel, HotelInvoiceTypeModel hotelInvoiceTypeModel, HotelInvoiceDeliveryModeInformationModel hotelInvoiceDeliveryModeInformationModel, String string, boolean bl) {
        // needInvoice chooses the path. The address, type and delivery arguments are read only on
        // the sending path, so they are dereferenced only when an invoice is wanted.
        if (invoiceInformationModel.needInvoice) {
            HotelOrderInvoiceRefModel hotelOrderInvoiceRefModel = new HotelOrderInvoiceRefModel();
            hotelOrderInvoiceRefModel.title = invoiceInformationModel.title;
            hotelOrderInvoiceRefModel.invoicebody = hotelInvoiceTypeModel.invoiceBody;
            hotelOrderInvoiceRefModel.address = customerAddressItemModel.address;
            hotelOrderInvoiceRefModel.provinceName = customerAddressItemModel.provinceName;
            hotelOrderInvoiceRefModel.cityName = customerAddressItemModel.cityName;
            // The address model's cantonName becomes the invoice's districtName.
            hotelOrderInvoiceRefModel.districtName = customerAddressItemModel.cantonName;
            hotelOrderInvoiceRefModel.receiver = customerAddressItemModel.recipient;
            hotelOrderInvoiceRefModel.postCode = customerAddressItemModel.postCode;
            // The plain string argument is stored as the delivery mobile phone number.
            hotelOrderInvoiceRefModel.mobilephone = string;
            hotelOrderInvoiceRefModel.postType = hotelInvoiceDeliveryModeInformationModel.postType;
            hotelOrderInvoiceRefModel.postPayType = hotelInvoiceDeliveryModeInformationModel.postPayType;
            // orderID comes from the order the fragment is showing, not from the form, which ties
            // the invoice to that order. The boolean argument is passed on to submitInvoice
            // unchanged.
            hotelOrderInvoiceRefModel.orderID = this.fragment.orderDetailModel.orderInfoViewModel.orderID;
            this.fragment.submitInvoice(this.fragment.orderDetailModel, hotelOrderInvoiceRefModel, bl);
        } else {
            HotelOrderDetailThirdFragment.removeFragmentByTag(this.fragment, "HOTEL_INVOICE_FRAG");
        }
    }
}
