/*
 * Holds a request for detail on one op-red user, identified by opUserId together with a user-value
 * message and a bu string, sent under the same service code as HotelGetOpRedDetailResponse.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.OpRedUserValue;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelGetOpRedDetailRequest extends CtripBusinessBean implements
		Cloneable {

	public HotelGetOpRedDetailRequest() {
		super();
		realServiceCode = "17302001";
	}

	@ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public RequestHead head = new RequestHead();
	/**
	 * Unlike the string fields, serviceVersion has no initializer, so it holds Java's default of 0
	 * until the caller sets it.
	 */
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int serviceVersion;
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String opUserId = "";
	/**
	 * Created empty so the caller can fill the nested message in place, without assigning a new
	 * one.
	 */
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public OpRedUserValue value = new OpRedUserValue();
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String bu = "";

}
