/*
 * Receives the invoice form's result and writes it into the fragment's order cache. The invoice
 * model, phone number, selected invoice body and remark flag are stored on every call. When an
 * invoice is wanted, the address fields are copied in and, if a delivery mode was given, a
 * fee-merge request is sent under a progress cover, and its callback confirms or rolls back. When
 * no invoice is wanted, the invoice screen is removed and the summary rebuilt at once.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.model.model.HotelInvoiceDeliveryModeInformationModel;
import ctrip.android.hotel.model.model.HotelInvoiceTypeModel;
import ctrip.android.hotel.model.model.InvoiceInformationModel;
import ctrip.android.hotel.sender.order.HotelOrderSender;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.sender.SenderResultModel;

class HotelDelayOrderFragment$17 implements InvoiceSubmitCallback
{
    final HotelDelayOrderFragment fragment;

    HotelDelayOrderFragment$17(final HotelDelayOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onInvoiceSubmit(final InvoiceInformationModel invoiceModel, final CustomerAddressItemModel customerAddressItemModel, final HotelInvoiceTypeModel selectInvoicebody, final HotelInvoiceDeliveryModeInformationModel hotelInvoiceDeliveryModeInformationModel, final String mobilephone, final boolean needInvoiceRemark) {
        // The submitted model object itself becomes the cache's invoice model, and the phone
        // number is then set on it.
        this.fragment.orderCache.invoiceModel = invoiceModel;
        this.fragment.orderCache.invoiceModel.mobilephone = mobilephone;
        this.fragment.orderCache.selectInvoicebody = selectInvoicebody;
        this.fragment.orderCache.invoiceModel.needInvoice = invoiceModel.needInvoice;
        this.fragment.orderCache.needInvoiceRemark = needInvoiceRemark;
        if (invoiceModel.needInvoice) {
            // The request is built from orderCache, so these address fields must be written before
            // it is sent. If the request fails, its callback restores the previous values.
            this.fragment.orderCache.invoiceModel.postCode = customerAddressItemModel.postCode;
            this.fragment.orderCache.invoiceModel.address = customerAddressItemModel.address;
            this.fragment.orderCache.invoiceModel.revPerName = customerAddressItemModel.recipient;
            this.fragment.orderCache.invoiceModel.provinceName = customerAddressItemModel.provinceName;
            this.fragment.orderCache.invoiceModel.cityName = customerAddressItemModel.cityName;
            this.fragment.orderCache.invoiceModel.locationName = customerAddressItemModel.cantonName;
            // Without a delivery mode, nothing is sent and the invoice screen stays open. The
            // cache still keeps the new address.
            if (hotelInvoiceDeliveryModeInformationModel != null) {
                final SenderResultModel sendInvoiceDeliveryFeeMerge = HotelOrderSender.getInstance().sendInvoiceDeliveryFeeMerge(this.fragment.orderCache);
                final CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sendInvoiceDeliveryFeeMerge);
                // The request shows its error info, a progress indicator with a cover and a
                // progress text.
                builder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setbShowCover(true).setProcessText("\u4fdd\u5b58\u4e2d...");
                final CtripBussinessExchangeModel create = builder.create();
                // The chosen address goes to the callback, so a successful request can adopt it as
                // the fragment's address.
                create.addServerInterface(new HotelDelayOrderFragment$17$1(this, customerAddressItemModel));
                CtripServerManager.getTargetNow(create, this.fragment, (CtripBaseActivityV2)this.fragment.getActivity());
            }
        }
        else {
            CtripFragmentExchangeController.removeFragment(this.fragment.getFragmentManager(), "HOTEL_INVOICE_FRAG");
            this.fragment.initInvoice();
        }
    }
}
