/*
 * Checks a pushed order with the server and records the hotel name for it. sendGetPushServiceCheck
 * copies the order ID from the caller's HotelPushServiceCacheBean into the request. The success
 * callback then writes the returned hotel name back into that same bean, so the result lands in
 * the bean passed in rather than in the returned SenderResultModel. The sender is a lazily created
 * singleton.
 */
package ctrip.android.hotel.sender.hotel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.sender.Sender;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.SenderResultModel;
import ctrip.android.hotel.contract.HotelOrderAndUIDCheckRequest;
import ctrip.android.hotel.contract.HotelOrderAndUIDCheckResponse;
import ctrip.android.hotel.viewmodel.hotel.HotelPushServiceCacheBean;
import ctrip.business.BusinessRequestEntity;

public class HotelPushServiceSender extends Sender {
	private static HotelPushServiceSender instance = null;

	private HotelPushServiceSender() {
	}

	public static HotelPushServiceSender getInstance() {
		// When the dispatcher returns an interface for this key and index, it supplies the
		// instance instead of the lazy creation below.
		if(ASMUtils.getInterface("77e24a97c3acc1a8b6897e26835a55da",1)!=null)
			return (HotelPushServiceSender) ASMUtils.getInterface("77e24a97c3acc1a8b6897e26835a55da",1).accessFunc(1, new Object[0],null);
		if (instance == null) {
			instance = new HotelPushServiceSender();
		}
		return instance;
	}

	/** 校验推送订单并获取酒店名称 **/
	public SenderResultModel sendGetPushServiceCheck(final HotelPushServiceCacheBean cacheBean) {
		// When a dispatcher interface is present, the bean is passed to it and nothing below runs.
		if(ASMUtils.getInterface("77e24a97c3acc1a8b6897e26835a55da",2)!=null)
			return (SenderResultModel) ASMUtils.getInterface("77e24a97c3acc1a8b6897e26835a55da",2).accessFunc(2, new Object[]{cacheBean}, this);
		SenderResultModel sendModel = createSenderResult("sendGetPushServiceCheck");

		// 构造请求报文
		HotelOrderAndUIDCheckRequest request = new HotelOrderAndUIDCheckRequest();
		// cacheBean must not be null. Its orderID is read here, and the callback below captures
		// the bean, which needs the parameter to be final or effectively final.
		request.orderID = cacheBean.orderID;

		BusinessRequestEntity RequestEntity = BusinessRequestEntity
				.getInstance();

		// Unlike the requests in HotelIncrementSender, no short-connection setting is made here.
		RequestEntity.setRequestBean(request);

		senderService(sendModel, new SenderCallBack() {

			@Override
			public boolean senderSuccess(SenderTask task, int index) {
				if(ASMUtils.getInterface("df63636f39192d78430897ea5e071915",1)!=null)
					return (Boolean) ASMUtils.getInterface("df63636f39192d78430897ea5e071915",1).accessFunc(1, new Object[]{task, new Integer(index)}, this);
				HotelOrderAndUIDCheckResponse response = (HotelOrderAndUIDCheckResponse) task
						.getResponseEntityArr()[index].getResponseBean();
				// After a successful response, the bean never keeps a name from an earlier check:
				// a missing orderInfoModel sets hotelName to the empty string.
				if (response.orderInfoModel != null) {
					cacheBean.hotelName = response.orderInfoModel.hotelName;
				} else {
					cacheBean.hotelName = "";
				}
				return true;
			}

			@Override
			public boolean senderFail(SenderTask task, int index) {
				if(ASMUtils.getInterface("df63636f39192d78430897ea5e071915",2)!=null)
					return (Boolean) ASMUtils.getInterface("df63636f39192d78430897ea5e071915",2).accessFunc(2, new Object[]{task, new Integer(index)}, this);
				// On failure, cacheBean.hotelName is left unchanged and false is returned.
				return false;
			}
		}, RequestEntity);
		return sendModel;
	}
}
