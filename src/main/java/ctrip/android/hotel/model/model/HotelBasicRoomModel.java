/*
 * Holds four room identifiers, two ints and two strings, described only by protobuf tags 1 to 4,
 * with no SerializeField on any field.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelBasicRoomModel extends CtripBusinessBean implements
		Cloneable {
	
	// 房型ID
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 1)
	public int roomID = 0;
	// 影子ID
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 2)
	public int shadowID = 0;
	// 可用性ID
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 3)
	public String checkAvID = "";
	// 价格计划ID
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 4)
	public String ratePlanID = "";

	public HotelBasicRoomModel() {
		// Sets the inherited realServiceCode; the fields keep their defaults of 0 and an empty
		// string.
		super.realServiceCode = "17100212";
	}
}
