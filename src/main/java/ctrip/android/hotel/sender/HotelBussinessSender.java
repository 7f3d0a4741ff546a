/*
 * Sends one hotel service request described by a handler and routes the outcome back to it. The
 * handler supplies the validation callback and method name used to build the result model, and its
 * request bean is wrapped in a single BusinessRequestEntity for senderService. The anonymous
 * callback passes success and failure straight to the handler's hooks.
 */
package ctrip.android.hotel.sender;

import ctrip.android.hotel.sender.hotel.HotelSender;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.SenderResultModel;

/**
 * 常用的服务请求处理类
 * 
 */
public class HotelBussinessSender extends HotelSender {
	/**
	 * 发送常用请求
	 * 
	 * @param handler
	 * @return
	 */
	public static SenderResultModel sendHotelBussinessService(final HotelBussinessServiceHandler handler) {
		SenderResultModel result = HotelSender.checkValueAndGetSenderResul(handler.getCheckValueInterface(), handler
				.getCheckValueMethodName());
		CtripBusinessBean serviceRequest = handler.getServiceRequest();
		BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
		requestEntity.setRequestBean(serviceRequest);
		// The task and position are forwarded unchanged, so the handler can read its own response
		// from the task's response array.
		HotelBussinessSender.senderService(result, new SenderCallBack() {

			@Override
			public boolean senderSuccess(SenderTask senderTask, int mPositionInSenderTask) {
				return handler.onServiceSuccess(senderTask, mPositionInSenderTask);
			}

			@Override
			public boolean senderFail(SenderTask senderTask, int mPositionInSenderTask) {
				return handler.onServiceFail(senderTask, mPositionInSenderTask);
			}
		}, new BusinessRequestEntity[] { requestEntity });

		return result;
	}
}
