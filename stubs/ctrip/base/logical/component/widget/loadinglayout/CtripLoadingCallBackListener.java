// Stand-in for the app's CtripLoadingCallBackListener (not available here): hears the outcome of a
// sending that a CtripLoadingLayout shows.
package ctrip.base.logical.component.widget.loadinglayout;

import ctrip.business.viewmodel.ResponseModel;

public interface CtripLoadingCallBackListener {
    void businessSuccess(String tag, ResponseModel responseModel, boolean isFromCache);

    void businessFail(String tag, ResponseModel responseModel, boolean isFromCache);

    void businessCancel(String tag, ResponseModel responseModel);
}
