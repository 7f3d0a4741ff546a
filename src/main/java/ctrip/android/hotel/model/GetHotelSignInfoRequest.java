/*
 * Request bean that carries an order id, a source code and a validation flag, with a clone method
 * that returns null and logs if copying fails.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class GetHotelSignInfoRequest extends CtripBusinessBean implements Cloneable{

	/**
	 * Sets the same service code as GetHotelSignInfoResponse, which pairs this request with that
	 * response.
	 */
	public GetHotelSignInfoRequest(){
		super.realServiceCode="17300102";
	}

	/**
	 * Each index gives the field's place in serialized order: orderId, then sourceFrom, then
	 * validateFlag. All three are marked required.
	 */
	@SerializeField(format = "", length = 0, require = true, serverType = "", type = SerializeType.Int20, index = 0)
	public long orderId=0;

	@SerializeField(format = "", length = 0, require = true, serverType = "", type = SerializeType.Int4, index = 1)
	public int sourceFrom=0;

	@SerializeField(format = "1=需要判断设备号    2=需要签到", length = 0, require = true, serverType = "", type = SerializeType.Int4, index = 2)
	public int validateFlag=0;


	@Override
	public GetHotelSignInfoRequest clone() {
		// Stays null if super.clone throws, so callers must handle a null copy.
		GetHotelSignInfoRequest copy = null;
		try {
			copy = (GetHotelSignInfoRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return copy;
	}


}
