/*
 * A typed request that exposes its service code, request model and result callback; the callback
 * and the real service code can be set after creation.
 */
package ctrip.android.hotel.framework.sotp.request;

import ctrip.android.hotel.framework.sotp.response.INetworkResultCallback;
import ctrip.business.CtripBusinessBean;

public interface IRequest<T extends CtripBusinessBean> {
    String getServiceCode();

    CtripBusinessBean getRequestModel();

    INetworkResultCallback<T> getCallBack();

    void setNetworkResultCallback(INetworkResultCallback<T> callback);

    void setRealServiceCode(String serviceCode);
}
