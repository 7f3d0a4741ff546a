/*
 * Reply to the zone and metro lookup: one list of metro information models, empty by default. It
 * carries the same service code as HotelZoneMetroSearchRequest. clone copies the bean and then
 * reassigns the list from BusinessListUtil.cloneList; if anything throws, the exception is logged,
 * and the result is null when super.clone itself failed.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelZoneMetroInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotelZoneMetroSearchResponse extends CtripBusinessBean implements Cloneable{

	/**
	 * 酒店商圈地铁站信息
	 * 
	 */
	@SerializeField(type = SerializeType.List, serverType = "HotelZoneMetroInformation", require=false, index = 0)
	public ArrayList<HotelZoneMetroInformationModel> hotelZoneMetroInforList = new ArrayList<HotelZoneMetroInformationModel>();

	public HotelZoneMetroSearchResponse(){
		this.realServiceCode = "15005201";
	}
	@Override
	public HotelZoneMetroSearchResponse clone() {
		HotelZoneMetroSearchResponse bean = null;
		try {
			bean = (HotelZoneMetroSearchResponse) super.clone();
			bean.hotelZoneMetroInforList = BusinessListUtil.cloneList(hotelZoneMetroInforList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}


}
