/*
 * Asks for one kind of business data, chosen by dataFor, along with service and data version
 * numbers. All three are required Int4 fields that the constructor zeroes, and clone copies them
 * with no nested objects.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelBussinessDataSearchRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(
		index = 0,
		length = 0,
		require = true,
		format = "",
		type = SerializeType.Int4,
		serverType = ""
	)
	public int serviceVersion;

	@SerializeField(
		index = 1,
		length = 0,
		require = true,
		format = "",
		type = SerializeType.Int4,
		serverType = ""
	)
	public int dataVersion;

	/**
	 * 1 requests special-price tags and 2 requests static business wording. The default 0 selects
	 * neither.
	 */
	@SerializeField(
		index = 2,
		length = 0,
		require = true,
		format = "1 = 特价标签;2 = 静态业务话术",
		type = SerializeType.Int4,
		serverType = ""
	)
	public int dataFor;

	public HotelBussinessDataSearchRequest() {
		this.realServiceCode = "15901901";
		this.serviceVersion = 0;
		this.dataVersion = 0;
		this.dataFor = 0;
	}

	@Override
	public HotelBussinessDataSearchRequest clone() {
		HotelBussinessDataSearchRequest newObject = null;
		try
		{ 
			newObject = (HotelBussinessDataSearchRequest)super.clone();
		}
		catch(Exception e)
		{			
			BusinessLogUtil.d("Exception",e);
		}
		return newObject;
	}
}
