// Stand-in for the app's ctrip.android.activity.interfaces.BaseServerInterface (not available
// here): what a screen is told about a request that CtripServerManager follows for it: its start,
// its answer, its failure, its cancel. The tag is the request's token.
package ctrip.android.activity.interfaces;

import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

public interface BaseServerInterface {
    void bussinessStar(SenderResultModel senderResultModel);

    void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache);

    void bussinessFail(String tag, ResponseModel responseModel, boolean isCache);

    void bussinessCancel(String tag, ResponseModel responseModel);
}
