package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.model.model.HotelInvoiceDeliveryModeInformationModel;
import ctrip.android.hotel.model.model.HotelInvoiceTypeModel;
import ctrip.android.hotel.model.model.InvoiceInformationModel;
import ctrip.business.system.model.CustomerAddressItemModel;

/**
 * The invoice the user confirmed on the invoice page (HotelOrderInvoiceFragment): the invoice,
 * its address, kind and delivery way, the phone, and whether the remark is wanted. Without an
 * invoice, invoiceInfo.needInvoice is false.
 */
interface InvoiceSubmitCallback {
    void onSubmit(InvoiceInformationModel invoiceInfo, CustomerAddressItemModel address, HotelInvoiceTypeModel invoiceType,
                  HotelInvoiceDeliveryModeInformationModel delivery, String mobilePhone, boolean remarkChecked);
}
