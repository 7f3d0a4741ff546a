/*
 * Receives a request's outcome: success with its typed response, or failure with the response and
 * SOTP error, plus a completion notice.
 */
package ctrip.android.hotel.framework.sotp.response;

import ctrip.android.hotel.framework.sotp.request.IRequest;
import ctrip.business.CtripBusinessBean;
import ctrip.business.comm.SOTPClient;

public interface INetworkResultCallback<T extends CtripBusinessBean> {
    void onSuccess(IRequest request, T response);

    void onFail(IRequest request, T response, SOTPClient.SOTPError error);

    void onComplete();
}
