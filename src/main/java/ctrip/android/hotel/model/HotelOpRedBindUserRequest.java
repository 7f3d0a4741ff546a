/*
 * Holds a request linking an order ID to an op-red user ID and a bu string; unlike the other
 * op-red requests, it has no serviceVersion and no user-value message.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOpRedBindUserRequest extends CtripBusinessBean implements
		Cloneable {

	public HotelOpRedBindUserRequest() {
		super();
		realServiceCode = "17303001";
	}

	@ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public RequestHead head = new RequestHead();
	/**
	 * orderId has no initializer and reads 0 until set, while the two strings start empty.
	 */
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
	public long orderId;
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String bu = "";
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String opRedUid = "";

}
