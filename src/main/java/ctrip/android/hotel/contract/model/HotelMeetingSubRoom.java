/*
 * Leaf bean for one sub-room inside HotelMeetingRoom, with three optional strings under tags 1 to
 * 3; price and discount are held as text, not numbers.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelMeetingSubRoom extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String name = "";

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String priceInfo = "";

	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String discountInfo = "";

	/**
	 * Sets the inherited realServiceCode to an empty string, as the sibling beans shown do.
	 */
	public HotelMeetingSubRoom() {
		realServiceCode = "";
	}
}
