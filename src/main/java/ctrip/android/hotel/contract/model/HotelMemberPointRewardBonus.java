/*
 * Holds a display type code and an image link for a point-reward bonus, at tags 1 and 2.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelMemberPointRewardBonus extends CtripBusinessBean implements Cloneable {

	/**
	 * showType is a plain int defaulting to 0; this bean does not define what its values mean.
	 */
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int showType = 0;

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String imageUrl = "";

	public HotelMemberPointRewardBonus() {
		realServiceCode = "";
	}
}
