// Stand-in for the app's ctrip.android.activity.manager.OnGetTargetFinished (not available here):
// told by CtripServerManager, with the request's exchange model, when the answer arrived, or with
// the failure when it did not.
package ctrip.android.activity.manager;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.viewmodel.ResponseModel;

public abstract class OnGetTargetFinished extends CtripServerInterfaceNormal {

    /** the exchange model of the request this is told about; set by CtripServerManager */
    CtripBussinessExchangeModel exchangeModel;

    public abstract void onGetTargetSuccess(CtripBussinessExchangeModel exchangeModel);

    public abstract void onGetTargetFailed(ResponseModel responseModel);

    @Override
    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
        onGetTargetSuccess(exchangeModel);
    }

    @Override
    public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache) {
        onGetTargetFailed(responseModel);
    }
}
