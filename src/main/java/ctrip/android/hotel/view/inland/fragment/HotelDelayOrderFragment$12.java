/*
 * Server callback for the order submission. Failure reports the error, shows its text as a toast
 * and calls ignoreTip with an empty string. Success, unless checkBlackInfo returns true, stores a
 * new order-result cache bean under a fixed view-data key, logs the order with the page code and
 * opens the order-result activity with that same bean.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.inland.HotelOrderResultActivity;
import ctrip.android.hotel.view.util.HotelCommonUtil;
import ctrip.android.hotel.viewmodel.order.HotelOrderResultCacheBean;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

import java.util.HashMap;

class HotelDelayOrderFragment$12 implements BaseServerInterface
{
    final HotelDelayOrderFragment fragment;

    HotelDelayOrderFragment$12(final HotelDelayOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    /**
     * Cancel and start need no reaction here.
     */
    public void bussinessCancel(final String s, final ResponseModel responseModel) {
    }
    
    public void bussinessFail(final String s, final ResponseModel responseModel, final boolean b) {
        HotelCommonUtil.handleErrorResponse(responseModel, this.fragment.getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
        CommonUtil.showToast(responseModel.getErrorInfo());
        this.fragment.ignoreTip("");
    }
    
    public void bussinessStar(final SenderResultModel senderResultModel) {
    }
    
    public void bussinessSuccess(final String s, final ResponseModel responseModel, final boolean b) {
        // A true result from checkBlackInfo stops the whole success path: nothing is saved, logged
        // or opened.
        if (!this.fragment.checkBlackInfo()) {
            final HotelOrderResultCacheBean obj = new HotelOrderResultCacheBean();
            // The key names the delay-order page, then the order-result page, then the delay-order
            // page again. The bean saved under it is the one later handed to goNext.
            this.fragment.orderCache.saveViewData("hotel_inland_delayorder#hotel_inland_orderresult#hotel_inland_delayorder", obj);
            final HashMap<String, String> hashMap = new HashMap<String, String>();
            // The log call gets an empty map, so only the order id and the fragment's page code
            // are passed.
            CtripActionLogUtil.logOrder(String.valueOf(obj.resultViewModel.orderID), this.fragment.PageCode, hashMap);
            // Navigation is skipped when the fragment has no activity, but the save and the log
            // above still happen.
            if (this.fragment.getActivity() != null) {
                CtripServerManager.goNext(ActivityInfoConfig.getInstance().getActivityCode(HotelOrderResultActivity.class), obj, null, null, (CtripBaseActivityV2)this.fragment.getActivity());
            }
        }
    }
}
