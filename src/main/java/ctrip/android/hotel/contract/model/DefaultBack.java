/*
 * Carries five optional fields, tags 1 to 5: four strings (bu, extInfo, collectjson and orderId)
 * and an INT32 hotelId. The order id is kept as text while the hotel id is a 32-bit int, so
 * callers converting between the two must handle format and range themselves. Every field starts
 * empty or 0.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class DefaultBack extends CtripBusinessBean implements Cloneable{

	public DefaultBack() {
		super.realServiceCode = "";
	}

	//BU
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String bu = "";
	//ExtInfo
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String extInfo = "";
	//CollectJson
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String collectjson = "";
	//OrderId
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String orderId = "";
	//HotelId
	@ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
	public int hotelId = 0;
}
