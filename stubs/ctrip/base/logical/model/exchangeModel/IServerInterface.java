// Stand-in for the app's ctrip.base.logical.model.exchangeModel.IServerInterface (not available here):
// an older form of a screen's handling of a request it follows through CtripServerManager.
package ctrip.base.logical.model.exchangeModel;

import java.util.List;

import ctrip.business.comm.AppError;
import ctrip.business.comm.RequestAndResult;
import ctrip.business.viewmodel.ResponseModel;

public interface IServerInterface {
    void onError(AppError appError);

    void onError(ResponseModel responseModel);

    void onFailed(RequestAndResult requestAndResult);

    void onFailed(List<RequestAndResult> requestAndResultList);

    void onSuccess(RequestAndResult requestAndResult);

    void onSuccess(List<RequestAndResult> requestAndResultList);
}
