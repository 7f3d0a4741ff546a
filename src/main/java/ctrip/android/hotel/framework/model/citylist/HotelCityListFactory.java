/*
 * Makes the special entries of the city list. These are a "my location" entry with id 0, a
 * current-location entry with id -1 whose name is shortened for hour hotels, and a wrapper that
 * marks a real city as coming from positioning.
 */
package ctrip.android.hotel.framework.model.citylist;

import ctrip.base.component.CtripBaseApplication;
import ctrip.business.R;

public class HotelCityListFactory {

	/**
	 * Read from the app resources when the class loads, so the application instance must already
	 * exist at that point.
	 */
	public final static String locationTag = CtripBaseApplication.getInstance().getString(R.string.citylist_tag_itemprocess_location);


	public static HotelModelForCityList createMyLocationItem() {
		HotelModelForCityList data = new HotelModelForCityList();
		HotelCity city = new HotelCity();
		city.cityName = "我的位置";
		city.cityName_Combine = "我的位置";
		city.cityID = 0;
		data.cityModel = city;
		return data;
	}
	
	public static HotelModelForCityList createCurrentLocationItem(boolean isHourHotel) {
		HotelModelForCityList data = new HotelModelForCityList();
		HotelCity city = new HotelCity();
		city.cityName = "当前定位城市";
		city.cityName_Combine = "当前定位城市";
		if (isHourHotel) {
			city.cityName = "当前";
			city.cityName_Combine = "当前";
		}
		city.cityID = -1;
		data.cityModel = city;
		return data;
	}
	
	
	public static HotelModelForCityList createPositionItem(HotelCity city) {
		HotelModelForCityList model = new HotelModelForCityList();
		model.cityModel = city;
		// Unlike the two fixed entries, this keeps the given city as is and only sets the
		// positioning flag.
		model.isFromPositionLocation = true;
		return model;
	}


	
}
