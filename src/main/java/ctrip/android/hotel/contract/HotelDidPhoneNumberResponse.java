/*
 * Returns a single phone number string under tag 1, with the response header at tag 255, and uses
 * the same service code as HotelDidPhoneNumberRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelDidPhoneNumberResponse extends CtripBusinessBean implements Cloneable 
{

	@ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
	public ResponseHead head = new ResponseHead();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String phoneNumber = "";  //did号码

	public HotelDidPhoneNumberResponse()
	{
		// Matches the code in HotelDidPhoneNumberRequest.
		this.realServiceCode = "17111101";
	}


}
