/*
 * Request for competitor-app data, sent as two integers, oversea and scenarioBitmap, both zero by
 * default.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ClientCompetitorAppRequest extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
	public RequestHead head;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int oversea;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int scenarioBitmap;

	public ClientCompetitorAppRequest() {
		this.head = new RequestHead();
		this.oversea = 0;
		this.scenarioBitmap = 0;
		// Shared with ClientCompetitorAppResponse, so the two beans must keep the same code.
		this.realServiceCode = "17200301";
	}
}
