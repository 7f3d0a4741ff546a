/*
 * Pairs a hotel id with a remaining quantity and annotates both fields for two serialisers.
 * SerializeField gives each field a position and a type and marks it required, and
 * ProtoBufferField gives tags 1 and 2. Unlike the request and response classes here, it has no
 * header field.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelEncourageUserInfo extends CtripBusinessBean implements Cloneable 
{

	/**
	 * index fixes the order in the SerializeField layout: hotelID at 0, then remainQuantity at 1.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int hotelID = 0;  //酒店ID

	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int remainQuantity = 0;  //剩余数量

	public HotelEncourageUserInfo()
	{
		this.realServiceCode = "15108201";
	}


}
