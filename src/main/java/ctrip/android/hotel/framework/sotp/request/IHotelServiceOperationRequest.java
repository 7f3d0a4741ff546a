/*
 * Answers three questions for each service code: which error handler to use, which response bean
 * class to decode into, and whether protobuf is supported.
 */
package ctrip.android.hotel.framework.sotp.request;

import ctrip.android.hotel.framework.handler.ResponseHandler;
import ctrip.business.CtripBusinessBean;

public interface IHotelServiceOperationRequest {
    ResponseHandler getErrorHandler(String serviceCode);

    Class<? extends CtripBusinessBean> getServiceResponseClassz(String serviceCode);

    boolean isServiceSupportProtoBuf(String serviceCode);
}
