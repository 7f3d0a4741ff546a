/*
 * Request bean holding only a request head at tag 255, so the call sends no body fields; its
 * service code matches IMRelationInforResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class IMRelationInforRequest extends CtripBusinessBean implements Cloneable{
	public IMRelationInforRequest(){
		super.realServiceCode = "17301005";
	}
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.MESSAGE,
		tag = 255
	)
	
	public RequestHead head = new RequestHead();
	
}
