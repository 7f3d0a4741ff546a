/*
 * Holds three optional protobuf-annotated string fields, tags 1 to 3, for a start time, an end
 * time and a coupon code. Each field starts as an empty string rather than null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class CouponReceiveInfoItem extends CtripBusinessBean implements Cloneable{

	public CouponReceiveInfoItem() {
		// Java runs the field initializers before this body, so resetting the inherited
		// realServiceCode is all the body changes.
		super.realServiceCode = "";
	}

	//StartTime
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String startTime = "";
	//EndTime
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String endTime = "";
	//CouponCode
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String couponCode = "";
}
