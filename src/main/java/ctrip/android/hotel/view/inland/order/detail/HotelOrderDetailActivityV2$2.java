/*
 * Server callback for the reminder request: success passes control to the activity's
 * handleReminderResult, and failure shows the response's error text as a toast.
 */
package ctrip.android.hotel.view.inland.order.detail;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.util.HotelCommonUtil;
import ctrip.base.core.util.CommonUtil;
import ctrip.business.viewmodel.ResponseModel;

class HotelOrderDetailActivityV2$2 extends CtripServerInterfaceNormal {

    final HotelOrderDetailActivityV2 activity;

    HotelOrderDetailActivityV2$2(HotelOrderDetailActivityV2 activity) {
        this.activity = activity;
    }
    @Override
    public void bussinessSuccess(String s, ResponseModel responsemodel, boolean flag) {
    	activity.handleReminderResult();
    }
    @Override
    public void bussinessFail(String s, ResponseModel responsemodel, boolean flag) {
        // fillErrorInfo receives the network-unconnected tip first, then the toast shows whatever
        // error text the response holds afterwards.
        HotelCommonUtil.fillErrorInfo(responsemodel, activity.getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
        CommonUtil.showToast(responsemodel.getErrorInfo());
    }
}
