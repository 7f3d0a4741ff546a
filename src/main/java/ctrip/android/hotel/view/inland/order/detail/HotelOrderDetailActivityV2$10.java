/*
 * When its request succeeds, this server callback resumes payment on the activity, based on the
 * operate type stored in the order cache. A failure shows the response's error text as a toast.
 * Start and cancel do nothing.
 */
package ctrip.android.hotel.view.inland.order.detail;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.base.core.util.CommonUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class HotelOrderDetailActivityV2$10 implements BaseServerInterface {

    final HotelOrderDetailActivityV2 activity;

    HotelOrderDetailActivityV2$10(HotelOrderDetailActivityV2 activity) {
        this.activity = activity;
    }
    public void bussinessStar(SenderResultModel senderresultmodel) {
    }
    public void bussinessSuccess(String s, ResponseModel responsemodel, boolean flag) {
        // Type 1 starts a new payment and type 2 continues an existing one; any other value leaves
        // the screen unchanged.
        switch (activity.orderDetailCache.continuePaymentInfo.mOrderOperateType) {
            case 1:
                activity.startPayment();
                break;

            case 2:
                activity.continuePayment();
                break;

            default:
                break;
        }
    }
    public void bussinessFail(String s, ResponseModel responsemodel, boolean flag) {
        CommonUtil.showToast(responsemodel.getErrorInfo());
    }
    public void bussinessCancel(String s, ResponseModel responsemodel) {
    }
}
