/*
 * Carries a notify record as a protobuf bean: a notifyType code, a hotelID and a message text
 * under tags 1 to 3.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelNotifyV2 extends CtripBusinessBean implements Cloneable{

	@ProtoBufferField(tag=1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int notifyType = 0;

	/**
	 * hotelID is INT32, so IDs are limited to the Java int range.
	 */
	@ProtoBufferField(tag=2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int hotelID = 0;

	@ProtoBufferField(tag=3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String message = "";

	/**
	 * Unlike the other beans here, this constructor sets realServiceCode to a fixed non-empty code
	 * instead of an empty string.
	 */
	public HotelNotifyV2(){
		super.realServiceCode = "17100202";
	}		
}
