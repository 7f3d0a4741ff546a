/*
 * Server callback for order detail requests; its behaviour depends on the action type given at
 * construction. On success, type 3 only refreshes the top fragment's status. Any other type
 * reloads the screen, requests the invoice post steps and, when the cached order state allows it,
 * opens the smart lock. Failure and cancel follow the rules noted below.
 */
package ctrip.android.hotel.view.inland.order.detail;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.util.HotelCommonUtil;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class HotelOrderDetailActivityV2$3 implements BaseServerInterface {

    final HotelOrderDetailActivityV2 activity;
    /**
     * Only 0, 1, 2 and 3 are tested; any other value takes the reload path on success and does
     * nothing on failure.
     */
    final int actionType;

    HotelOrderDetailActivityV2$3(HotelOrderDetailActivityV2 activity, int actionType) {
        this.activity = activity;
        this.actionType = actionType;
    }
    public void bussinessStar(SenderResultModel senderresultmodel) {
    }
    public void bussinessSuccess(String s, ResponseModel responsemodel, boolean flag) {
        if (actionType == 2) {
            CommonUtil.showToast(activity.getString(R.string.cancel_order_successed));
        }
        // Types 1 and 2 empty the cached invoice post status list before the reload and the
        // invoice step request below.
        if (actionType == 2 || actionType == 1) {
            activity.orderDetailCache.invoicePostStatusDetailList.clear();
        }
        if (actionType == 3) {
            if (activity.topFragment != null) {
            	activity.topFragment.refreshStatus();
            }
        } else {
        	activity.onDataLoaded();
        	activity.requestInvoicePostStep();
            if (activity.orderDetailCache.orderStateViewModel.isCanSupportIntelligentLock) {
            	 activity.openIntelligentLock();
            }
        }
    }
    public void bussinessFail(String s, ResponseModel responsemodel, boolean flag) {
        if (actionType == 2) {
            // Type 2 shows the cancel-success toast even on failure, then calls onOrderCancelled.
            // Type 0 fills in a fallback error and shows it in a single-button dialog. Types 1 and
            // 3 fail without showing anything.
            CommonUtil.showToast(activity.getString(R.string.cancel_order_successed));
            activity.onOrderCancelled();
        } else if (actionType == 0) {
            HotelCommonUtil.fillErrorInfo(responsemodel, activity.getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
            activity.continueBookingController.showDialog(CtripDialogType.SINGLE, "orderdetail_error", activity.getString(2131300150), "", responsemodel.getErrorInfo(), CtripBaseApplication.getInstance().getString(2131299674), false, false);
        }
    }
    public void bussinessCancel(String s, ResponseModel responsemodel) {
        // Cancel always leaves this screen: it goes to the inquiry page when the cache says the
        // user came from order info, and otherwise finishes the activity.
        if (activity.orderDetailCache.isFromOrderInfo) {
        	activity.navigateToInquire();
        } else {
        	activity.finish();
        }
    }
}
