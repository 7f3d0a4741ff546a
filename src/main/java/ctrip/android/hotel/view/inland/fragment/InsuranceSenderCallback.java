/*
 * Receives the answer to the insurance price check that InsuranceSwitchListener sends when
 * insurance is turned on. On success it re-renders the order page. On failure it turns insurance
 * back off in the expense model, re-renders the page and shows the server's error text as a toast.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.base.core.util.CommonUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class InsuranceSenderCallback implements BaseServerInterface {
    final InsuranceSwitchListener owner;

    InsuranceSenderCallback(InsuranceSwitchListener switchListener)
    {
    	owner = switchListener;
    }

    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
    	owner.fragment.refreshAfterOptionChange();
    }

    public void bussinessCancel(String tag, ResponseModel responseModel) {
    }
    public void bussinessStar(SenderResultModel senderResultModel) {
    }

    @Override
    public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache) {
    	InsuranceSwitchListener switchListener = owner;
    	// Undoes the hasInsurances = true that the switch listener set before sending, so the page
    	// no longer shows insurance as chosen.
    	switchListener.fragment.orderCacheBean.listOfExpensesModel.hasInsurances = false;
    	owner.fragment.refreshAfterOptionChange();
    	CommonUtil.showToast(responseModel.getErrorInfo());
    }
}
