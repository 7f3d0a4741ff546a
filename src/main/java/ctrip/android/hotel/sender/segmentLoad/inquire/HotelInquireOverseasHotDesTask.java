/*
 * Task that fetches popular overseas destinations for a city. buildRequest puts the constructor's
 * city ID into a HotelOverseasHotDesRequest, and onSenderSuccess copies the response's item list
 * into a list exposed both as a public field and by getHotelOverseasHotDesList.
 */
package ctrip.android.hotel.sender.segmentLoad.inquire;

import ctrip.android.hotel.model.HotelOverseasHotDesRequest;
import ctrip.android.hotel.model.HotelOverseasHotDesResponse;
import ctrip.android.hotel.model.model.HotelOverseasHotDesItem;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;

/**
 * 酒店热门目的地Task
 */
public class HotelInquireOverseasHotDesTask extends HotelSenderTask {

	private int mCityID=0;
	public ArrayList<HotelOverseasHotDesItem> mHotelOverseasHotDesItems = new ArrayList<HotelOverseasHotDesItem>();

	public HotelInquireOverseasHotDesTask(int cityID) {
		super();
		mCityID = cityID;
	}

	@Override
	public CtripBusinessBean buildRequest() {
		HotelOverseasHotDesRequest request=new HotelOverseasHotDesRequest();
		request.cityID=mCityID;
		return request;
	}

	@Override
	public CtripBusinessBean getLastRequest() {
		
		return null;
	}

	@Override
	public void reset() {

	}


	@Override
	public void onSenderSuccess(CtripBusinessBean request,
			CtripBusinessBean response) {
		super.onSenderSuccess(request, response);
		if(response!=null && response instanceof HotelOverseasHotDesResponse) {
			HotelOverseasHotDesResponse responseResult=(HotelOverseasHotDesResponse)response;
			// The list object is reused, cleared and then refilled, so references already handed
			// out see the new items. Responses of other types leave the previous items in place.
			mHotelOverseasHotDesItems.clear();
			mHotelOverseasHotDesItems.addAll(responseResult.hotelOverseasHotDesItemList);
		}
	}
	public ArrayList<HotelOverseasHotDesItem> getHotelOverseasHotDesList() {
		return mHotelOverseasHotDesItems;
	}

}
