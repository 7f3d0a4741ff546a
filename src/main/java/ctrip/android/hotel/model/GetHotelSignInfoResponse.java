/*
 * Response bean holding a result code, a message and a nullable HotelSignInfoModel. Its clone
 * gives the copy its own cloned model, so the original and the copy do not share that object.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelSignInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class GetHotelSignInfoResponse extends CtripBusinessBean implements Cloneable{

	/**
	 * Uses the same service code as GetHotelSignInfoRequest.
	 */
	public GetHotelSignInfoResponse(){
		super.realServiceCode="17300102";
	}

	@SerializeField(format = "", length = 0, require = true, serverType = "", type = SerializeType.Int4, index = 0)
	public int result=0;

	@SerializeField(format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic, index = 1)
	public String resultMessage="";

	/**
	 * Starts as an empty model rather than null, even though its serialize type allows null.
	 */
	@SerializeField(format = "", length = 0, require = true, serverType = "HotelSignInfo", type = SerializeType.NullableClass, index = 2)
	public HotelSignInfoModel hotelSignInfoModel= new HotelSignInfoModel();


	@Override
	public GetHotelSignInfoResponse clone() {
		GetHotelSignInfoResponse copy = null;
		try {
			copy = (GetHotelSignInfoResponse) super.clone();
			// The field is public and may be set to null, so it is only cloned when present. A
			// null model stays null in the copy.
			if(this.hotelSignInfoModel!= null){
				copy.hotelSignInfoModel= (HotelSignInfoModel) this.hotelSignInfoModel.clone();
			}
		} catch (Exception e) {
			// If super.clone fails, null is returned. If only the model clone fails, the copy is
			// still returned but keeps the original's model reference.
			BusinessLogUtil.d("Exception", e);
		}
		return copy;
	}


}
