/*
 * Handles the server request that loads the invoice title. While the request runs, the title bar
 * shows a loading text. On success the title comes from the order source when useOrderAddress is
 * set, and otherwise from titleCache; it is shown in bold, or resetTitleBar runs when it is empty.
 * Failure and cancel both reset the bar.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.base.core.util.CommonUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

class InvoiceTitleRequestCallback implements BaseServerInterface {
    final HotelOrderInvoiceFragment owner;

    InvoiceTitleRequestCallback(HotelOrderInvoiceFragment fragment) {
      owner = fragment;
    }

    public void bussinessStar(SenderResultModel senderResultModel) {
      owner.titleBar.setValueText("发票抬头加载中...");
    }

    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
      // When useOrderAddress is set, titleCache is ignored even if it is present.
      if (owner.useOrderAddress) {
        if (!StringUtil.emptyOrNull(owner.orderSource)) {
          owner.invoiceTitle = owner.orderSource;
          owner.titleBar.setValueStyle(ctrip.android.hotel.R.style.hotel_order_receiver_bar_blod);
          owner.titleBar.setValueText(owner.invoiceTitle);
        } else {
          owner.resetTitleBar();
        }
      } else {
        // A null titleCache keeps whatever invoiceTitle already held, so an earlier chosen title
        // is shown again.
        if (owner.titleCache != null) {
          owner.invoiceTitle = owner.titleCache.invoiceTitle;
        }
        if (StringUtil.emptyOrNull(owner.invoiceTitle)) {
          owner.resetTitleBar();
        } else {
          owner.titleBar.setValueStyle(ctrip.android.hotel.R.style.hotel_order_receiver_bar_blod);
          owner.titleBar.setValueText(owner.invoiceTitle);
        }
      }
    }

    /**
     * Failure clears the title and shows the response's error info in a toast.
     */
    public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache) {
      owner.invoiceTitle = "";
      owner.resetTitleBar();
      // responseModel is read without a null check.
      String errorInfo = responseModel.getErrorInfo();
      CommonUtil.showToast(errorInfo);
    }

    /**
     * Cancel resets the bar but, unlike failure, keeps the stored invoiceTitle.
     */
    public void bussinessCancel(String tag, ResponseModel responseModel) {
      owner.resetTitleBar();
    }
}
