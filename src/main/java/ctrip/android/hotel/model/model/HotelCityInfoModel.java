/*
 * Pairs a city id with a district id, tags the bean with a service code, and copies it through
 * super.clone(), returning null after logging on failure.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *  城市信息
 */
public class HotelCityInfoModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * Both ids are required and start at 0 until filled.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int cityID = Integer.parseInt("0");
	
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int districtID = Integer.parseInt("0");

	public HotelCityInfoModel() {		
		super.realServiceCode = "17004001";
	}


	/**
	 * Both fields are primitives, so the copy from super.clone() needs no further steps.
	 */
	@Override
	public HotelCityInfoModel clone() {
		HotelCityInfoModel object = null;
		try {
			object = (HotelCityInfoModel) super.clone();
		}
		catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return object;
	}
}
