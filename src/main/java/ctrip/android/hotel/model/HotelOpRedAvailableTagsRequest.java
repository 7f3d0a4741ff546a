/*
 * Holds a request for available tags on one op-red user, sent under the service code of
 * HotelOpRedAvailableTagsResponse with a user ID, a session ID, the shared user-value message and
 * a bu string.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.OpRedUserValue;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOpRedAvailableTagsRequest extends CtripBusinessBean
		implements Cloneable {

	public HotelOpRedAvailableTagsRequest() {
		super();
		realServiceCode = "17301501";
	}

	@ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public RequestHead head = new RequestHead();
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int serviceVersion;
	/**
	 * A single string here, while HotelGetOpStatusRequest sends a field of the same name as a
	 * repeated list; a new instance holds the empty string.
	 */
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String opRedUID = "";
	/**
	 * No initializer, so sessionId reads 0 until the caller sets it.
	 */
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
	public long sessionId;
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public OpRedUserValue value = new OpRedUserValue();
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String bu = "";

}
