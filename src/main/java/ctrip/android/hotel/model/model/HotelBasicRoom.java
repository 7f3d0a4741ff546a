/*
 * Carries the identifiers of one room as a protobuf-annotated business bean: room ID, shadow ID,
 * CheckAv ID and rate plan ID. The numeric IDs default to 0 and the string IDs to "", so an unset
 * field reads as zero or empty rather than null.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 国内酒店房型基本信息
 * 
 */
public class HotelBasicRoom extends CtripBusinessBean implements Cloneable{
	/**
	 * 房型ID
	 */
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int roomID = 0;

	/**
	 * 房型的影子ID
	 */
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int shadowID = 0;

	/**
	 * CheckAvID
	 */
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String checkAvID = "";

	/**
	 * 价格计划ID
	 */
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String ratePlanID = "";

	/**
	 * ctor
	 */
	public HotelBasicRoom() {
		// Uses the same service code as HotelBaseRoomInfo, stored in the inherited realServiceCode
		// field.
		this.realServiceCode = "17100212";
	}

}
