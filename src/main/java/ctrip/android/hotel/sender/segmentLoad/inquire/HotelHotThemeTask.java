/*
 * Task that fetches hot-theme recommendations for a city. The constructor captures the city, the
 * cached location and the stay dates, and buildRequest copies them into a
 * HotelHotThemeRecommendRequest. The sender callbacks then fill or clear the list that
 * getHotelThemeInformations returns. The position is fixed at construction, so later location
 * changes do not reach requests from the same task.
 */
package ctrip.android.hotel.sender.segmentLoad.inquire;

import ctrip.android.hotel.model.HotelHotThemeRecommendRequest;
import ctrip.android.hotel.model.HotelHotThemeRecommendResponse;
import ctrip.android.hotel.model.model.HotelThemeInformation;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;

public class HotelHotThemeTask extends HotelSenderTask{
	
	private int cityId=0;
	private String position="";
	private String checkIn;
	private String checkOut;
	private ArrayList<HotelThemeInformation> mHotelThemeInformations=new ArrayList<HotelThemeInformation>();
	
	public HotelHotThemeTask( int cityId, boolean native1,String checkIn,String checkOut) {
		super();
		this.cityId = cityId;
		// A cached coordinate equal to -180 is sent as -1. The position joins latitude, longitude
		// and a flag that is 2 when native1 is true and 0 otherwise; for example, 31.2, 121.5 and
		// true give "31.2|121.5|2".
		double lat= CTLocationUtil.getCachedLatitude()==-180?-1: CTLocationUtil.getCachedLatitude();
		double lgt= CTLocationUtil.getCachedLongitude()==-180?-1: CTLocationUtil.getCachedLongitude();
		this.position = String.valueOf(lat)+"|"+String.valueOf(lgt)+"|"+(native1?2:0);
		this.checkIn=checkIn;
		this.checkOut=checkOut;
	}

	@Override
	public CtripBusinessBean buildRequest() {
		HotelHotThemeRecommendRequest request=new HotelHotThemeRecommendRequest();
		request.cityID= cityId;
		request.position=position;
		request.checkInDate=checkIn;
		request.checkOutDate=checkOut;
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
		
		if(response!=null) {
			// The field now refers to the response's own themeList rather than a copy, so a later
			// failure's clear() empties that list too.
			mHotelThemeInformations=((HotelHotThemeRecommendResponse)response).themeList;
		}	
	}

	@Override
	public void onSenderFail(CtripBusinessBean request, CtripBusinessBean response) {
		super.onSenderFail(request, response);
		mHotelThemeInformations.clear();
	}

	public ArrayList<HotelThemeInformation> getHotelThemeInformations() {
		return mHotelThemeInformations;
	}
}
