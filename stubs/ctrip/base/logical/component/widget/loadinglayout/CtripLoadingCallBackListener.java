// Stand-in for the app's CtripLoadingCallBackListener (not available here): hears the outcome of a
// sending that a CtripLoadingLayout shows, and a tap on its refresh button. The module's listeners
// take the outcome in one of two forms; each method does nothing unless overridden.
package ctrip.base.logical.component.widget.loadinglayout;

import android.view.View;

import ctrip.business.SotpServiceCode;
import ctrip.business.viewmodel.ResponseModel;

public interface CtripLoadingCallBackListener {
    default void businessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
    }

    default void businessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
    }

    default void businessCancel(String tag, ResponseModel responseModel) {
    }

    /** the sending succeeded; the service code is not known here and comes as null */
    default void onLoadingSuccess(SotpServiceCode serviceCode, Object response) {
    }

    /** the sending failed with the error code */
    default void onLoadingError(int errorCode) {
    }

    /** the refresh button was tapped */
    default void onClick(View view) {
    }
}
