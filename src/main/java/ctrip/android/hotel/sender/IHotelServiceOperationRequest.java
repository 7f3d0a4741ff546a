package ctrip.android.hotel.sender;

import ctrip.android.hotel.sender.handler.IErrorHandler;
import ctrip.business.CtripBusinessBean;

/**
 * @Description per-service config of requests: response class, error handler and protobuf support.
 */
public interface IHotelServiceOperationRequest {

    /**
     * All three lookups take the same service code string as their key.
     */
    public Class<? extends CtripBusinessBean> getServiceResponseClassz(String service);

    public IErrorHandler getErrorHandler(String service);

    public boolean isServiceSupportProtoBuf(String service);

}
