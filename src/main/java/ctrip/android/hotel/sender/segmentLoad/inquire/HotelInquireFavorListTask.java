/*
 * Task that requests the user's favourite hotel list for one city and keeps the returned items for
 * getHotelFavorList. buildRequest fills a HotelFavorListSearchV2Request from the city given at
 * construction, and onSenderSuccess replaces the stored items when the response has the expected
 * type.
 */
package ctrip.android.hotel.sender.segmentLoad.inquire;

import ctrip.android.hotel.model.HotelFavorListSearchV2Request;
import ctrip.android.hotel.model.HotelFavorListSearchV2Response;
import ctrip.android.hotel.model.model.FavorHotelInformationModel;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;

/**
 * 酒店收藏列表task
 */
public class HotelInquireFavorListTask extends HotelSenderTask {

	private int mCityID = 0;
	/**
	 * The same list object lasts for the task's life and is handed out by the getter, so callers
	 * holding it see later refreshes.
	 */
	private ArrayList<FavorHotelInformationModel> mFavorInfos = new ArrayList<FavorHotelInformationModel>();
	
	public HotelInquireFavorListTask(int mCityID) {
		super();
		this.mCityID = mCityID;
	}

	@Override
	public CtripBusinessBean buildRequest() {
		HotelFavorListSearchV2Request request=new HotelFavorListSearchV2Request();
		// The request uses the mCityID passed to the constructor and start offset 1.
		request.favorSearchSettingModel.cityID=mCityID;
		request.favorSearchSettingModel.startOffset=1;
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
		if(response!=null && response instanceof HotelFavorListSearchV2Response) {
			HotelFavorListSearchV2Response ResponseResult=(HotelFavorListSearchV2Response)response;
			// Clearing before addAll makes the list hold only the latest response's items instead
			// of adding to them on each call. A response of another type leaves the list
			// unchanged.
			mFavorInfos.clear();
			mFavorInfos.addAll(ResponseResult.favorInfoList);
		}
	}
	public ArrayList<FavorHotelInformationModel> getHotelFavorList() {
		return mFavorInfos;
	}
}
