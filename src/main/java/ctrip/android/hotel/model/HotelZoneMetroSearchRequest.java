/*
 * Request with a service version, a city id and a district id that is not required; all three
 * default to 0. The constructor sets the same service code that HotelZoneMetroSearchResponse uses.
 * clone needs only super.clone, because every field is an int.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelZoneMetroSearchRequest extends CtripBusinessBean implements Cloneable{

	/**
	 * 方法版本
	 * 
	 */
	@SerializeField(type = SerializeType.Int4,require=true, index = 0)
	public int serviceVersion = 0;
	/**
	 * 国内城市ID
	 * 
	 */
	@SerializeField(type = SerializeType.Int10,require=true, index = 1)
	public int cityId = 0;
	/**
	 * 商圈ID
	 * 
	 */
	@SerializeField(type = SerializeType.Int10,require=false, index = 2)
	public int districtID = 0;

	public HotelZoneMetroSearchRequest(){
		this.realServiceCode = "15005201";
	}

	@Override
	public HotelZoneMetroSearchRequest clone() {
		HotelZoneMetroSearchRequest bean = null;
		try {
			bean = (HotelZoneMetroSearchRequest) super.clone();
		} catch (Exception e) {
			// On failure the exception is logged and clone returns null.
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}


}
