// Stand-in for the app's ctrip.base.logical.component.CtripServerCallback (not available here): a
// server interface that hears only the outcome of a sending: success or failure, with the
// sending's tag and the response model.
package ctrip.base.logical.component;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

public abstract class CtripServerCallback implements BaseServerInterface {

    public abstract void onBusinessSuccess(Object reqData, Object respData);

    public abstract void onBusinessFail(Object reqData, Object errorMessage);

    @Override
    public void bussinessStar(SenderResultModel senderResultModel) {
    }

    @Override
    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
        onBusinessSuccess(tag, responseModel);
    }

    @Override
    public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache) {
        onBusinessFail(tag, responseModel);
    }

    @Override
    public void bussinessCancel(String tag, ResponseModel responseModel) {
    }
}
