// Stand-in for the app's ctrip.android.activity.interfaces.CtripServerInterfaceNormal (not
// available here): a BaseServerInterface that answers only the events it overrides.
package ctrip.android.activity.interfaces;

import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

public abstract class CtripServerInterfaceNormal implements BaseServerInterface {

    @Override
    public void bussinessStar(SenderResultModel senderResultModel) {
    }

    @Override
    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
    }

    @Override
    public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache) {
    }

    @Override
    public void bussinessCancel(String tag, ResponseModel responseModel) {
    }

    /**
     * Called last, once the request has succeeded or failed: resultModel.isOk() tells which, and
     * resultModel.getErrMsg() why it failed. index is the request's place among the model's.
     */
    public void onFinish(SenderResultModel resultModel, int index) {
    }
}
