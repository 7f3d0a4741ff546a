/*
 * Sends a red packet id, a hotel id, a page id and a city id, with no header field, under the
 * service code set in the constructor.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelFireflyRedPacketRequest extends CtripBusinessBean implements Cloneable 
{

	/**
	 * Declared first but tagged 4; the tag, not the declaration order, places it on the wire.
	 * Without an initializer it still starts at Java's int default of 0.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
	public int cityId;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String redPacketID = "";  //红包ID

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int masterHotelId = 0;  //酒店id

	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String pageID = "";

	public HotelFireflyRedPacketRequest()
	{
		this.realServiceCode = "15500202";
	}


}
