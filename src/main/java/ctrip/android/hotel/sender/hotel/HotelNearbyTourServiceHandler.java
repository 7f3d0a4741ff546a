/*
 * Builds a nearby day-tour request for one city and, on success, stores the returned tour list in
 * the static nearByTourData map keyed by that city id. Instances come only from getNewInstance,
 * which sets the cache bean supplying the check-in and check-out dates and the target city id.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.model.HotelNearByTourRequest;
import ctrip.android.hotel.model.HotelNearByTourResponse;
import ctrip.android.hotel.sender.HotelBussinessServiceHandler;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.business.CtripBusinessBean;
import ctrip.business.util.SenderTask;

public class HotelNearbyTourServiceHandler extends HotelBussinessServiceHandler {
	private HotelInquireMainCacheBean mDataCache;
	private int mTargetCityId;

	public static HotelNearbyTourServiceHandler getNewInstance(HotelInquireMainCacheBean dataCache, int ciytId) {
		HotelNearbyTourServiceHandler nearbyTourServiceHandler = new HotelNearbyTourServiceHandler();
		nearbyTourServiceHandler.mDataCache = dataCache;
		nearbyTourServiceHandler.mTargetCityId = ciytId;
		return nearbyTourServiceHandler;
	}

	private HotelNearbyTourServiceHandler() {

	}

	/**
	 * 组装日游请求数据
	 * 
	 * @return
	 */
	private CtripBusinessBean buildRequest() {
		HotelNearByTourRequest request = new HotelNearByTourRequest();
		// mDataCache must be non-null here, or building the request throws NullPointerException.
		request.checkInDate = this.mDataCache.checkInDate;
		request.checkOutDate = this.mDataCache.checkOutDate;
		request.cityID = this.mTargetCityId;
		return request;
	}

	@Override
	public CtripBusinessBean getServiceRequest() {
		return buildRequest();
	}

	@Override
	public boolean onServiceSuccess(SenderTask senderTask, int mPositionInSenderTask) {

		// The cast assumes the entry at this position holds a HotelNearByTourResponse; any other
		// type throws ClassCastException.
		HotelNearByTourResponse response = (HotelNearByTourResponse) senderTask.getResponseEntityArr()[mPositionInSenderTask]
				.getResponseBean();
		// Only result code 200 counts as success; otherwise false is returned and the map is left
		// as it was.
		if (response != null && response.result == 200 && mDataCache != null
				&& HotelInquireMainCacheBean.nearByTourData != null) {
			// Clearing first keeps only the latest city: after loading city 1 and then city 2,
			// only key "2" remains.
			HotelInquireMainCacheBean.nearByTourData.clear();
			HotelInquireMainCacheBean.nearByTourData.put(String.valueOf(mTargetCityId), response.hotelNearByTourInfoList);
			return true;
		}

		return false;
	}

	@Override
	public boolean onServiceFail(SenderTask senderTask, int mPositionInSenderTask) {
		return false;
	}
}
