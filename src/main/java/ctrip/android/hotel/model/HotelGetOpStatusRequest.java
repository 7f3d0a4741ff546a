/*
 * Holds a status request for op-red sessions: a list of user IDs, session and order IDs, a robot
 * flag, the shared user-value message and a bu string, all under the service code that
 * HotelGetOpStatusResponse also uses. The primitive fields have no initializers, so they read as 0
 * or false until the caller fills them.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.OpRedUserValue;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelGetOpStatusRequest extends CtripBusinessBean implements
		Cloneable {

	public HotelGetOpStatusRequest() {
		super();
		realServiceCode = "17300901";
	}

	@ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public RequestHead head = new RequestHead();
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int serviceVersion;
	/**
	 * The only repeated field in this request; several opRedUID strings can be sent at once, and
	 * the list starts empty rather than null.
	 */
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<String> opRedUID = new ArrayList<String>();
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
	public long sessionId;
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
	public long orderId;
	/**
	 * Sent as a protobuf BOOL under tag 5; it stays false unless set.
	 */
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
	public boolean isRobot;
	@ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public OpRedUserValue value = new OpRedUserValue();
	@ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String bu = "";

}
