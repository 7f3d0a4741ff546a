/*
 * Carries one meeting venue entry as nine optional strings and one boolean, mapped to protobuf
 * tags 1 to 10. The bean is flat and nests no other messages.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelMeetings extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String name = "";

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String areaRange = "";

	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String capacityRange = "";

	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String meetingPic = "";

	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String priceInfo = "";

	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String hyperLink = "";

	/**
	 * count is typed STRING on the wire, so it is held as text; an unset value is the empty
	 * string, not zero.
	 */
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String count = "";

	/**
	 * The only boolean here; it defaults to false, so an absent value and an explicit false look
	 * the same in this bean.
	 */
	@ProtoBufferField(tag = 8, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean hasPanoramaImage = false;

	/**
	 * tagTitle and tagLabelId are separate string fields at tags 9 and 10, and both default to
	 * empty.
	 */
	@ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String tagTitle = "";

	@ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String tagLabelId = "";

	public HotelMeetings() {
		realServiceCode = "";
	}
}
