/*
 * Carries the location for a coupon tip query: a request head, a city ID, an int marking overseas
 * or domestic, and latitude and longitude held as strings. Per its field comment, isOverseas takes
 * 1 or 2, so its default of 0 is neither value until a caller sets it. Because the coordinates are
 * strings, no numeric range is checked here.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOverseaUserCouponTipRequest extends CtripBusinessBean implements Cloneable {
	public HotelOverseaUserCouponTipRequest() {
		// Stores the service code in the inherited realServiceCode field.
		super.realServiceCode = "15500303";
	}

	
	/** 
	  request head object
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
	public RequestHead head = new RequestHead();
	
	/** 
	 <p>城市Id<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int cityID = 0;
	
	/** 
	 <p>1:海外,2:中国<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int isOverseas = 0;
	
	/** 
	 <p>纬度<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String latitude = "";
	
	/** 
	 <p>经度<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String longitude = "";
}
