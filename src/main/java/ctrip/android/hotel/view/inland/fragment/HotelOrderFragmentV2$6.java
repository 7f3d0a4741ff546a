/*
 * Applies the invoice form's result to the order cache. When an invoice is wanted, the delivery
 * address is copied in. If a delivery mode is also set, a delivery fee merge request is sent
 * through the sender that matches the fragment's hotel type, and HotelOrderFragmentV2$6$1 finishes
 * the work when the server answers. When no invoice is wanted, the invoice screen is closed and
 * the order refreshed at once.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.hotel.model.model.HotelInvoiceDeliveryModeInformationModel;
import ctrip.android.hotel.model.model.HotelInvoiceTypeModel;
import ctrip.android.hotel.model.model.InvoiceInformationModel;
import ctrip.android.hotel.sender.order.HotelOrderModifySender;
import ctrip.android.hotel.sender.order.HotelOrderSender;
import ctrip.android.hotel.sender.overseas.OverseasHotelOrderSender;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.sender.SenderResultModel;

class HotelOrderFragmentV2$6 implements InvoiceInfoChangeListener {
   final HotelOrderFragmentV2 fragment;

   HotelOrderFragmentV2$6(HotelOrderFragmentV2 fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onInvoiceInfoChanged(InvoiceInformationModel invoiceModel, CustomerAddressItemModel addressModel, HotelInvoiceTypeModel selectInvoicebody, HotelInvoiceDeliveryModeInformationModel deliveryMode, String mobilephone, boolean needInvoiceRemark) {
      // The cache now holds the passed invoiceModel itself, so the writes below to
      // orderCacheBean.invoiceModel also change the caller's object; mobilephone replaces whatever
      // value the model held.
      this.fragment.orderCacheBean.invoiceModel = invoiceModel;
      this.fragment.orderCacheBean.invoiceModel.mobilephone = mobilephone;
      this.fragment.orderCacheBean.selectInvoicebody = selectInvoicebody;
      this.fragment.orderCacheBean.invoiceModel.needInvoice = invoiceModel.needInvoice;
      this.fragment.orderCacheBean.needInvoiceRemark = needInvoiceRemark;
      if (invoiceModel.needInvoice) {
         CtripActionLogUtil.logCode("c_need_invoice");
         this.fragment.orderCacheBean.invoiceModel.postCode = addressModel.postCode;
         this.fragment.orderCacheBean.invoiceModel.address = addressModel.address;
         this.fragment.orderCacheBean.invoiceModel.revPerName = addressModel.recipient;
         this.fragment.orderCacheBean.invoiceModel.provinceName = addressModel.provinceName;
         this.fragment.orderCacheBean.invoiceModel.cityName = addressModel.cityName;
         this.fragment.orderCacheBean.invoiceModel.locationName = addressModel.cantonName;
         // Only a set delivery mode triggers the fee request; closing the screen and refreshing
         // then wait for HotelOrderFragmentV2$6$1.
         if (deliveryMode != null) {
            SenderResultModel senderResult = null;
            // INLAND, OVERSEA and MODIFY each have their own sender; any other type leaves
            // senderResult null.
            switch(this.fragment.hotelType) {
            case INLAND:
               senderResult = HotelOrderSender.getInstance().sendInvoiceDeliveryFeeMerge(this.fragment.orderCacheBean);
               break;
            case OVERSEA:
               senderResult = OverseasHotelOrderSender.getInstance().sendInvoiceDeliveryFeeMerge(this.fragment.orderCacheBean);
               break;
            case MODIFY:
               senderResult = HotelOrderModifySender.getInstance().sendInvoiceDeliveryFeeMerge(this.fragment.orderCacheBean);
               break;
            default:
               break;
            }

            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResult);
            // The request shows a progress overlay with saving text and a cover, and has error
            // display turned on.
            builder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setbShowCover(true).setProcessText("保存中...");
            CtripBussinessExchangeModel exchangeModel = builder.create();
            // addressModel travels with the callback so it becomes the saved address only after
            // success.
            exchangeModel.addServerInterface(new HotelOrderFragmentV2$6$1(this, addressModel));
            CtripServerManager.getTargetNow(exchangeModel, this.fragment, (CtripBaseActivityV2)this.fragment.getActivity());
         }
      } else {
         // Turning the invoice off needs no server round trip.
         HotelOrderFragmentV2.dismissFragmentByTag(this.fragment, "HOTEL_INVOICE_FRAG");
         this.fragment.refreshAfterOptionChange();
      }

   }
}
