/*
 * Mutable holder for a single SOTP send: createSOTPResult fills token, serviceCallBack and
 * requestEntity; the send routes store serviceToken for cancelling; the response callback fills
 * the response, bean and error fields before handlers read them.
 */
package ctrip.android.hotel.sender.service;

import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.comm.SOTPClient;

import java.io.Serializable;

public class HotelSOTPResult<T> implements Serializable {
    public String token;
    public HotelServiceCallBack serviceCallBack;
    public BusinessResponseEntity responseEntity;
    public Class<?> responseClass;
    public BusinessRequestEntity requestEntity;
    public T responseBean;
    public String errorInfo;
    public String serviceTraceId;
    public int errorCode;
    public String serviceErrorInfo;
    public SOTPClient.SOTPError sOTPError;
    public String resultMessage = "";
    public String requestTag;
    public String serviceToken;//响应服务标识，用于取消

}
