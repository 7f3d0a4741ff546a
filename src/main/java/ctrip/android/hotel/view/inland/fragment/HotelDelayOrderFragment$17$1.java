/*
 * Server callback for the invoice delivery-fee request, holding the address the user just chose.
 * Success adopts that address: a clone becomes the fragment's addressModel, then either a
 * confirmation dialog with the cache's prompt text is shown or the invoice screen is dismissed,
 * and the invoice summary is rebuilt. Failure reports the error, shows it as a toast and rolls the
 * cached invoice back to the values the fragment last kept.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.util.HotelCommonUtil;
import ctrip.base.core.util.CommonUtil;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

class HotelDelayOrderFragment$17$1 implements BaseServerInterface
{
    final HotelDelayOrderFragment$17 invoiceCallback;
    final CustomerAddressItemModel address;

    HotelDelayOrderFragment$17$1(final HotelDelayOrderFragment$17 invoiceCallback, final CustomerAddressItemModel address) {
        this.invoiceCallback = invoiceCallback;
        this.address = address;
    }
    
    public void bussinessCancel(final String s, final ResponseModel responseModel) {
    }
    
    public void bussinessFail(final String s, final ResponseModel responseModel, final boolean b) {
        HotelCommonUtil.handleErrorResponse(responseModel, this.invoiceCallback.fragment.getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
        CommonUtil.showToast(responseModel.getErrorInfo());
        // With no earlier address (addressModel null or its address text empty) there is nothing
        // to roll back to, so invoicing is just switched off in the cache.
        if (this.invoiceCallback.fragment.addressModel == null || StringUtil.emptyOrNull(this.invoiceCallback.fragment.addressModel.address)) {
            this.invoiceCallback.fragment.orderCache.invoiceModel.needInvoice = false;
            return;
        }
        // Otherwise each field is written back from the fragment's kept invoice state, replacing
        // what onInvoiceSubmit put into the cache before the request. The address fields come from
        // addressModel, with cantonName going into locationName, and the rest come from the
        // fragment's invoice fields.
        this.invoiceCallback.fragment.orderCache.invoiceModel.title = this.invoiceCallback.fragment.invoiceTitle;
        this.invoiceCallback.fragment.orderCache.invoiceModel.postCode = this.invoiceCallback.fragment.addressModel.postCode;
        this.invoiceCallback.fragment.orderCache.invoiceModel.address = this.invoiceCallback.fragment.addressModel.address;
        this.invoiceCallback.fragment.orderCache.invoiceModel.revPerName = this.invoiceCallback.fragment.addressModel.recipient;
        this.invoiceCallback.fragment.orderCache.invoiceModel.provinceName = this.invoiceCallback.fragment.addressModel.provinceName;
        this.invoiceCallback.fragment.orderCache.invoiceModel.cityName = this.invoiceCallback.fragment.addressModel.cityName;
        this.invoiceCallback.fragment.orderCache.invoiceModel.locationName = this.invoiceCallback.fragment.addressModel.cantonName;
        this.invoiceCallback.fragment.orderCache.invoiceModel.postPayType = this.invoiceCallback.fragment.invoicePostPayType;
        this.invoiceCallback.fragment.orderCache.invoiceModel.postType = this.invoiceCallback.fragment.invoicePostType;
        this.invoiceCallback.fragment.orderCache.invoiceModel.referenceOrderID = this.invoiceCallback.fragment.invoiceReferenceOrderId;
        this.invoiceCallback.fragment.orderCache.invoiceModel.mobilephone = this.invoiceCallback.fragment.invoiceMobile;
        // The selected invoice body is restored from the fragment's invoiceTypeModel through
        // clone().
        this.invoiceCallback.fragment.orderCache.selectInvoicebody = this.invoiceCallback.fragment.invoiceTypeModel.clone();
    }
    
    public void bussinessStar(final SenderResultModel senderResultModel) {
    }
    
    public void bussinessSuccess(final String s, final ResponseModel responseModel, final boolean b) {
        // The stored addressModel is what a later failed request restores from, so success updates
        // it before anything else.
        this.invoiceCallback.fragment.addressModel = this.address.clone();
        // With isShowPrompText the invoice screen stays open under the dialog; otherwise it is
        // removed here. initInvoice runs on both paths.
        if (this.invoiceCallback.fragment.orderCache.isShowPrompText) {
            this.invoiceCallback.fragment.dialogHelper.showDialog(CtripDialogType.SINGLE, "MERGE_DELIVERY", "", HotelCommonUtil.getResourceString(R.string.hotel_confirm), this.invoiceCallback.fragment.orderCache.prompText, "", true, true);
        }
        else {
            this.invoiceCallback.fragment.dismissFragmentByTag("HOTEL_INVOICE_FRAG");
        }
        this.invoiceCallback.fragment.initInvoice();
    }
}
