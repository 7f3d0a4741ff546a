/*
 * Describes a protobuf request whose head sits at tag 255, apart from the body field at tag 1. The
 * constructor sets a realServiceCode shared with HotelWaitCommentOrderQueryResponse.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelWaitCommentOrderQueryRequest  extends CtripBusinessBean implements Cloneable
{
	
	@ProtoBufferField(tag = 255,label = Label.OPTIONAL,type = Datatype.MESSAGE)
	public RequestHead head = new RequestHead();
	
	@ProtoBufferField(tag = 1,label = Label.OPTIONAL,type = Datatype.INT32)
	public int serviceVersion = 0;

	
	public HotelWaitCommentOrderQueryRequest() {
		this.realServiceCode = "15901701";
	}
	
}
