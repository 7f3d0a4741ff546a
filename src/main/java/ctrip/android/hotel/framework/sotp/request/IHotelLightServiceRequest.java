/*
 * Describes one lightweight request: it builds its request bean, then handles either the response
 * or a failure response.
 */
package ctrip.android.hotel.framework.sotp.request;

import ctrip.business.CtripBusinessBean;

/**
 * 一个请求对应一个快速的sotp请求逻辑
 */
public interface IHotelLightServiceRequest {
    CtripBusinessBean buildRequest();

    void handle(CtripBusinessBean response);

    void handleFail(CtripBusinessBean response);
}
