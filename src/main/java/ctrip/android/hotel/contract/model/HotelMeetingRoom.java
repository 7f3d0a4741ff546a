/*
 * Models a meeting-room group with three descriptive strings and a nested list of
 * HotelMeetingSubRoom entries. One room message carries its sub-rooms inside it under tag 4.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelMeetingRoom extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String baseName = "";

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String baseRoomPic = "";

	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String hyperLink = "";

	/**
	 * Begins as an empty list; each encoded sub-room is a separate HotelMeetingSubRoom message.
	 */
	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<HotelMeetingSubRoom> subRoom = new java.util.ArrayList<HotelMeetingSubRoom>();

	public HotelMeetingRoom() {
		realServiceCode = "";
	}
}
