/*
 * Server callback for the invoice delivery fee request sent by HotelOrderFragmentV2$6, which it
 * reaches the fragment through. On success the submitted address becomes the fragment's saved
 * invoice address, then either a prompt dialog is shown or the invoice screen is closed, and the
 * order is refreshed. On failure the error is shown and the cached invoice is rolled back to the
 * saved address, or switched off when the saved address has no text.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.tools.HotelOrderUtils;
import ctrip.base.core.util.CommonUtil;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

    class HotelOrderFragmentV2$6$1 implements BaseServerInterface {
         /**
          * Listener that created this callback; its fragment field is the screen being updated.
          */
         final HotelOrderFragmentV2$6 owner;
      /**
       * Address from the invoice form at request time; it is cloned into the fragment only once
       * the server accepts it.
       */
      final CustomerAddressItemModel address;
      

   HotelOrderFragmentV2$6$1(HotelOrderFragmentV2$6 owner, CustomerAddressItemModel address) {
      this.owner = owner;
      this.address = address;
   }

            public void bussinessStar(SenderResultModel senderResult) {
            }

            public void bussinessSuccess(String token, ResponseModel response, boolean flag) {
               // A clone is stored rather than the form's object, and the failure path of later
               // requests restores the invoice from this copy.
               this.owner.fragment.addressItemModel = this.address.clone();
               // When the cache carries prompt text, a single-button dialog tagged MERGE_DELIVERY
               // shows it and the invoice screen stays open; otherwise the invoice fragment is
               // dismissed.
               if (this.owner.fragment.orderCacheBean.isShowPrompText) {
                  this.owner.fragment.showSimpleDialog(CtripDialogType.SINGLE, "MERGE_DELIVERY", "", HotelOrderUtils.getString(R.string.hotel_confirm), this.owner.fragment.orderCacheBean.prompText, "");
               } else {
                  HotelOrderFragmentV2.dismissFragmentByTag(this.owner.fragment, "HOTEL_INVOICE_FRAG");
               }

               // The refresh runs in both branches.
               this.owner.fragment.refreshAfterOptionChange();
            }

            public void bussinessFail(String token, ResponseModel response, boolean flag) {
               // Two messages are shown: the error tip, then a toast with the response's error
               // info.
               HotelOrderUtils.showErrorTip(response, this.owner.fragment.getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
               CommonUtil.showToast(response.getErrorInfo());
               // restore the last saved invoice address, or drop the invoice if there is none
               if (this.owner.fragment.addressItemModel != null && !StringUtil.emptyOrNull(this.owner.fragment.addressItemModel.address)) {
                  this.owner.fragment.orderCacheBean.invoiceModel.title = this.owner.fragment.contactPhoneText;
                  this.owner.fragment.orderCacheBean.invoiceModel.postCode = this.owner.fragment.addressItemModel.postCode;
                  this.owner.fragment.orderCacheBean.invoiceModel.address = this.owner.fragment.addressItemModel.address;
                  this.owner.fragment.orderCacheBean.invoiceModel.revPerName = this.owner.fragment.addressItemModel.recipient;
                  this.owner.fragment.orderCacheBean.invoiceModel.provinceName = this.owner.fragment.addressItemModel.provinceName;
                  this.owner.fragment.orderCacheBean.invoiceModel.cityName = this.owner.fragment.addressItemModel.cityName;
                  this.owner.fragment.orderCacheBean.invoiceModel.locationName = this.owner.fragment.addressItemModel.cantonName;
                  this.owner.fragment.orderCacheBean.invoiceModel.postPayType = this.owner.fragment.invoicePostPayType;
                  this.owner.fragment.orderCacheBean.invoiceModel.postType = this.owner.fragment.checkInCount;
                  this.owner.fragment.orderCacheBean.invoiceModel.referenceOrderID = this.owner.fragment.checkInDuration;
                  this.owner.fragment.orderCacheBean.invoiceModel.mobilephone = this.owner.fragment.contactNameText;
                  this.owner.fragment.orderCacheBean.selectInvoicebody = this.owner.fragment.invoiceTypeModel.clone();
               } else {
                  // With no saved address to fall back on, the invoice is dropped rather than left
                  // holding the rejected address.
                  this.owner.fragment.orderCacheBean.invoiceModel.needInvoice = false;
               }

            }

            public void bussinessCancel(String token, ResponseModel response) {
            }
         }
