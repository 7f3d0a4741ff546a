package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.model.HotelFrontPageRequest;
import ctrip.android.hotel.viewmodel.hotel.HotelOrderSummaryCacheBean;
import ctrip.business.BusinessRequestEntity;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

/**
 * 首页订单概要请求
 * 
 */

public class HotelOrderSummarySender extends Sender {
	
	private static HotelOrderSummarySender instance;

	/**
	 * The constructor is private, so instances come only from getInstance.
	 */
	private HotelOrderSummarySender() {}

	public static HotelOrderSummarySender getInstance() {
		if (instance == null) {
			instance = new HotelOrderSummarySender();
		}
		return instance;
	}
	
	public SenderResultModel sendGetHotelOrderSummary(final HotelOrderSummaryCacheBean bean){
		// The $1 check always passes, so the request is always built and sent.
		SenderResultModel resultModel = this.checkValueAndGetSenderResul(new HotelOrderSummarySender$1(this), "sendGetHotelOrderSummary");
		
		if(resultModel.isCanSender()){
			HotelFrontPageRequest request = new HotelFrontPageRequest();
			// Fixed request: serviceVersion 1, flag 1, with no fields taken from the bean.
			request.serviceVersion = 1;
			request.flag = 1;
			
			BusinessRequestEntity jSONData = BusinessRequestEntity.getInstance();
			jSONData.setRequestBean(request);
			
			this.senderService(resultModel, new HotelOrderSummarySender$2(this, bean), new BusinessRequestEntity[]{jSONData});
		}
		
		return resultModel;
	}
}
