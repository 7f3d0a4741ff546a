/*
 * Base for hotel service handlers passed to HotelBussinessSender: subclasses must supply the
 * request bean and may override the success and fail hooks, whose defaults return true and false.
 */
package ctrip.android.hotel.sender.ServiceHandler;

import ctrip.business.util.SenderTask;
import ctrip.business.CtripBusinessBean;

/**
 * 服务响应的回调，发送服务和处理异常回调到此类
 */
public abstract class HotelBussinessServiceHandler {

    /**
     * 子类实现此方法，提供服务请求数据
     */
    public abstract CtripBusinessBean getServiceRequest();

    /**
     * 校验用的方法名，默认为类名
     */
    public String getCheckValueMethodName() {
        return this.getClass().getName();
    }

    public boolean onServiceSuccess(final SenderTask createTask, final int payloadId) {
        return true;
    }

    public boolean onServiceFail(final SenderTask createTask, final int payloadId) {
        return false;
    }

}
