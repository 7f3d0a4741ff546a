package ctrip.android.hotel.framework.sotp;

import ctrip.android.hotel.framework.service.HotelServiceCallBack;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.comm.SOTPClient;

import java.io.Serializable;

/**
 * SOTP请求结果
 */
public class HotelSOTPResult<T> implements Serializable {

    /**
     * 响应对象中的resultMessage信息
     */
    public String resultMessage = "";

    /**
     * 服务Token
     */
    public String serviceToken;

    /**
     * 服务请求Code
     */
    public String serviceCode;

    /**
     * 服务请求TraceId
     */
    public String serviceTraceId;

    /**
     * 服务请求ErrorInfo
     */
    public String serviceErrorInfo;

    /**
     * 服务请求错误码
     */
    public int errorCode;

    /**
     * 服务请求错误信息
     */
    public String errorInfo;

    /**
     * SOTP请求行为的Token
     */
    public String token;

    /**
     * SOTP 错误模型对象
     */
    public SOTPClient.SOTPError sOTPError;

    /**
     * 响应返回对象BusinessResponseEntity, 持有responseBean对象
     */
    public BusinessResponseEntity responseEntity;

    /**
     * 响应实体对象的Class属性
     */
    public Class<?> responseClass;

    /*
     *  业务的响应对象, responseBean就是接口的实际响应对象
     */
    public T responseBean;

    /**
     * 请求发起时传入的HotelServiceCallBack
     */
    public HotelServiceCallBack serviceCallBack;

    /**
     * SOTP请求时的发送的请求
     */
    public BusinessRequestEntity requestEntity;

    /**
     * 请求发起时的请求标签，用于记录哪个请求
     */
    public String requestTag;
}
