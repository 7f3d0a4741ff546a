/*
 * Handles the reply to submitting an invoice for an existing order. On result 200 it stops the
 * order from adding another invoice. It then copies the invoice details the user entered into the
 * order's invoice model; these are held in the constructor's invoiceRefModel, remark flag and
 * remark. Any other result reports failure and changes nothing in the cache bean.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.SubmitInvoiceAddResponse;
import ctrip.android.hotel.model.model.HotelOrderInvoiceRefModel;
import ctrip.android.hotel.model.model.InvoiceInformationModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class HotelOrderDetailSender$17 extends SenderCallBack {
    final HotelOrderDetailSender sender;
    final HotelOrderDetailCacheBean cacheBean;
    final boolean hasRemark;
    final HotelOrderInvoiceRefModel invoiceRefModel;
    final String remark;

    HotelOrderDetailSender$17(HotelOrderDetailSender hotelOrderDetailSender, HotelOrderDetailCacheBean hotelOrderDetailCacheBean, HotelOrderInvoiceRefModel hotelOrderInvoiceRefModel, boolean z, String str) {
        super();
        this.sender = hotelOrderDetailSender;
        this.cacheBean = hotelOrderDetailCacheBean;
        this.invoiceRefModel = hotelOrderInvoiceRefModel;
        this.hasRemark = z;
        this.remark = str;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i) {
        boolean z = false;
        SubmitInvoiceAddResponse submitInvoiceAddResponse = (SubmitInvoiceAddResponse) senderTask.getResponseEntityArr()[i].getResponseBean();
        if (200 == submitInvoiceAddResponse.result) {
            // Clearing canAddInvoice stops the bean from allowing a second invoice for this order.
            this.cacheBean.canAddInvoice = false;
            // Fields are written into the existing invoiceModel object, so every holder of that
            // reference sees the update.
            InvoiceInformationModel invoiceInformationModel = this.cacheBean.orderInfoViewModel.invoiceModel;
            invoiceInformationModel.needInvoice = true;
            invoiceInformationModel.title = this.invoiceRefModel.title;
            invoiceInformationModel.postCode = this.invoiceRefModel.postCode;
            invoiceInformationModel.address = this.invoiceRefModel.address;
            invoiceInformationModel.revPerName = this.invoiceRefModel.receiver;
            invoiceInformationModel.provinceName = this.invoiceRefModel.provinceName;
            invoiceInformationModel.cityName = this.invoiceRefModel.cityName;
            invoiceInformationModel.locationName = this.invoiceRefModel.districtName;
            invoiceInformationModel.mobilephone = this.invoiceRefModel.mobilephone;
            invoiceInformationModel.maskMobilephone = this.invoiceRefModel.mobilephone;
            invoiceInformationModel.postPayType = this.invoiceRefModel.postPayType;
            invoiceInformationModel.postType = this.invoiceRefModel.postType;
            // An invoicebody of 1 selects the first label; any other value, including 0, selects
            // the second.
            invoiceInformationModel.invoicebody = 1 == this.invoiceRefModel.invoicebody ? "代订房费" : "代订住宿费";
            invoiceInformationModel.postCode = this.invoiceRefModel.postCode;
            // Post types 0, 1 and 2 map to three delivery names; any other value leaves
            // deliveryTypeName as it was.
            switch (this.invoiceRefModel.postType) {
                case 0:
                    invoiceInformationModel.deliveryTypeName = "平邮";
                    break;
                case 1:
                    invoiceInformationModel.deliveryTypeName = "EMS";
                    break;
                case 2:
                    invoiceInformationModel.deliveryTypeName = "顺丰";
                    break;
            }
            // The delivery fee text is cleared rather than taken from the reply.
            invoiceInformationModel.deliveryFeeDisplayText = "";
            // The remark is used only when hasRemark is true; otherwise an empty string replaces
            // any earlier remark.
            invoiceInformationModel.remark = this.hasRemark ? this.remark : "";
            // Delivery status text is the only field here that comes from the server reply; all
            // others come from invoiceRefModel or constants.
            invoiceInformationModel.postStatusRemark = submitInvoiceAddResponse.invoiceDeliveryStatus;
            z = true;
        }
        return z;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int i) {
        return false;
    }
}
