/*
 * Sends the front-page order-summary request through one shared sender. sendGetHotelOrderSummary
 * runs a check that always passes, then builds a HotelFrontPageRequest with fixed values. It
 * passes the request to senderService along with GetHotelOrderSummaryCallBack, and that callback
 * writes the summaries into the caller's cache bean.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.model.HotelFrontPageRequest;
import ctrip.android.hotel.viewmodel.hotel.HotelOrderSummaryCacheBean;
import ctrip.business.BusinessRequestEntity;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.android.hotel.model.HotelFrontPageResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

/**
 * 首页订单概要请求
 * 
 */

public class HotelOrderSummarySender extends Sender {
	
	private static HotelOrderSummarySender instance;

	/**
	 * The constructor is private, so getInstance is the only way to obtain the sender.
	 */
	private HotelOrderSummarySender() {}

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static HotelOrderSummarySender getInstance() {
		if (instance == null) {
			instance = new HotelOrderSummarySender();
		}
		return instance;
	}
	
	public SenderResultModel sendGetHotelOrderSummary(final HotelOrderSummaryCacheBean bean){
		// The GetHotelOrderSummaryCheck check always passes, so the request is always built and sent.
		SenderResultModel resultModel = this.checkValueAndGetSenderResul(new GetHotelOrderSummaryCheck(this), "sendGetHotelOrderSummary");
		
		if(resultModel.isCanSender()){
			HotelFrontPageRequest request = new HotelFrontPageRequest();
			// serviceVersion and flag are both fixed at 1 and take nothing from the bean.
			request.serviceVersion = 1;
			request.flag = 1;
			
			BusinessRequestEntity jSONData = BusinessRequestEntity.getInstance();
			jSONData.setRequestBean(request);
			
			this.senderService(resultModel, new GetHotelOrderSummaryCallBack(this, bean), new BusinessRequestEntity[]{jSONData});
		}
		
		return resultModel;
	}

	/**
	 * 首页订单概要请求参数校验
	 * 
	 */

	static class GetHotelOrderSummaryCheck implements Sender.CheckValueInterface {
		GetHotelOrderSummaryCheck( HotelOrderSummarySender widget) {

			sender = widget;
		}
	
		@Override
		public boolean checkValue(String value, StringBuilder detailMsg) {
			return true;
		}
		final HotelOrderSummarySender sender;
	}

	/**
	 * 首页订单概要请求结果处理
	 * 
	 */

	static class GetHotelOrderSummaryCallBack extends SenderCallBack {
		GetHotelOrderSummaryCallBack( HotelOrderSummarySender widget,final HotelOrderSummaryCacheBean bean) {

			sender = widget;
			this.bean = bean;
		}
	
		/**
		 * Updates the bean only when the list is non-empty, so an empty or missing list never
		 * wipes summaries already in the bean.
		 */
		@Override
		public boolean senderSuccess(SenderTask senderTask, int requestIndex) {
			HotelFrontPageResponse response = (HotelFrontPageResponse) senderTask.getResponseEntityArr()[requestIndex].getResponseBean();
			if(null != response.orderSummaryList && !response.orderSummaryList.isEmpty()){
				bean.orderSummaryList.clear();
				bean.orderSummaryList.addAll(response.orderSummaryList);
				bean.orderTotal = response.orderTotal;
			}
			return true;
		}
	
		/**
		 * On failure it returns false without touching the bean.
		 */
		@Override
		public boolean senderFail(SenderTask senderTask, int requestIndex) {
			return false;
		}
	
		final HotelOrderSummarySender sender;
		final HotelOrderSummaryCacheBean bean;
	}
}
