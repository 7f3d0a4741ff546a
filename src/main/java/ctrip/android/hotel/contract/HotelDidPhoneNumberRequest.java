/*
 * Sends a hotel id and a phone number under tags 1 and 2, with the request header at tag 255, and
 * carries the same service code as HotelDidPhoneNumberResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelDidPhoneNumberRequest extends CtripBusinessBean implements Cloneable 
{

	@ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
	public RequestHead head = new RequestHead();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int masterHotelId = 0;  //酒店id

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String hotelPhoneNumber = "";  //电话号码

	public HotelDidPhoneNumberRequest()
	{
		// Same code as HotelDidPhoneNumberResponse, set once per instance.
		this.realServiceCode = "17111101";
	}


}
