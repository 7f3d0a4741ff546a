package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.base.core.util.CommonUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

/**
 * Handles the reply to the insurance price check sent by InsuranceSwitchListener.
 */
class InsuranceSenderCallback implements BaseServerInterface {
    final InsuranceSwitchListener owner;

    InsuranceSenderCallback(InsuranceSwitchListener insuranceswitchlistener)
    {
    	owner = insuranceswitchlistener;
    }

    public void bussinessSuccess(String s, ResponseModel responsemodel, boolean flag) {
    	owner.fragment.refreshAfterOptionChange();
    }

    public void bussinessCancel(String s, ResponseModel responsemodel) {
    }
    public void bussinessStar(SenderResultModel senderresultmodel) {
    }

    @Override
    public void bussinessFail(String s, ResponseModel responsemodel, boolean flag) {
    	InsuranceSwitchListener insuranceswitchlistener = owner;
    	// On failure, insurance is switched back off before the refresh so the page drops it. The
    	// server error is then shown as a toast.
    	insuranceswitchlistener.fragment.orderCacheBean.listOfExpensesModel.hasInsurances = false;
    	owner.fragment.refreshAfterOptionChange();
    	CommonUtil.showToast(responsemodel.getErrorInfo());
    }
}
