/*
 * Copies order summaries from a front-page response into the cache bean, but only when the
 * response's list is non-null and non-empty; otherwise the bean keeps its earlier list and total.
 * On failure it returns false.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.model.HotelFrontPageResponse;
import ctrip.android.hotel.viewmodel.hotel.HotelOrderSummaryCacheBean;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

/**
 * 首页订单概要请求结果处理
 * 
 */

class HotelOrderSummarySender$2 extends SenderCallBack {
	HotelOrderSummarySender$2( HotelOrderSummarySender widget,final HotelOrderSummaryCacheBean bean) {

		sender = widget;
		this.bean = bean;
	}
	
	@Override
	public boolean senderSuccess(SenderTask senderTask, int requestIndex) {
		HotelFrontPageResponse response = (HotelFrontPageResponse) senderTask.getResponseEntityArr()[requestIndex].getResponseBean();
		// bean.orderSummaryList is cleared in place, so it must already be non-null. orderTotal
		// changes only together with the list.
		if(null != response.orderSummaryList && !response.orderSummaryList.isEmpty()){
			bean.orderSummaryList.clear();
			bean.orderSummaryList.addAll(response.orderSummaryList);
			bean.orderTotal = response.orderTotal;
		}
		return true;
	}
	
	@Override
	public boolean senderFail(SenderTask senderTask, int requestIndex) {
		return false;
	}
	
	final HotelOrderSummarySender sender;
	final HotelOrderSummaryCacheBean bean;
}
