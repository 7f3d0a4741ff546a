/*
 * A protobuf request that carries only the head at tag 255 and no body fields. The constructor
 * sets the realServiceCode shared with IMRelationInforResponse.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class IMRelationInforRequest  extends CtripBusinessBean implements Cloneable
{

	@ProtoBufferField(tag = 255,label = Label.OPTIONAL,type = Datatype.MESSAGE)
	public RequestHead head = new RequestHead();
	
	public IMRelationInforRequest() {
		this.realServiceCode = "17301005";
	}
	
}
