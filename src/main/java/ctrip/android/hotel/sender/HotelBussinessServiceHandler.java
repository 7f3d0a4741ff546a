/*
 * Base class for requests sent through HotelBussinessSender: subclasses must supply the request
 * bean and may override validation and the result hooks. By default validation passes, the method
 * name is the runtime class name, success returns true and failure returns false.
 */
package ctrip.android.hotel.sender;

import ctrip.business.CtripBusinessBean;
import ctrip.business.util.SenderTask;
import ctrip.sender.Sender;

/**
 * 常用的请求服务转发类
 * 
 */
public abstract class HotelBussinessServiceHandler {

	// 请求参数验证回调
	public Sender.CheckValueInterface getCheckValueInterface() {
		return new Sender.CheckValueInterface() {

			@Override
			public boolean checkValue(String methodName, StringBuilder msg) {
				return true;
			}
		};
	}

	// 请求参数验证方法
	public String getCheckValueMethodName() {
		// Because getClass() is used, each subclass reports its own name.
		return getClass().getName();
	}
	
	// 服务最终要请求的数据
	public abstract CtripBusinessBean getServiceRequest();

	// 服务返回成功
	public boolean onServiceSuccess(SenderTask senderTask, int mPositionInSenderTask) {
		return true;
	}

	// 服务返回失败
	public boolean onServiceFail(SenderTask senderTask, int mPositionInSenderTask) {
		return false;
	}
}
