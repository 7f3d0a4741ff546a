/*
 * Holds a request naming one session by its 64-bit sessionID, along with the shared user-value
 * message and a bu string, under the service code that HotelOpDequeueSessionResponse also uses.
 * Unlike most requests here, serviceVersion and sessionID carry explicit 0 initializers, which
 * match Java's defaults.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.OpRedUserValue;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOpDequeueSessionRequest extends CtripBusinessBean implements
		Cloneable {

	public HotelOpDequeueSessionRequest() {
		super();
		realServiceCode = "17301201";
	}

	@ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public RequestHead head = new RequestHead();
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int serviceVersion = 0;
	/**
	 * Spelled sessionID here, while the status and tags requests spell it sessionId; the encoded
	 * message carries only tag 2, not the name.
	 */
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
	public long sessionID = 0;
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public OpRedUserValue value = new OpRedUserValue();
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String bu = "";

}
