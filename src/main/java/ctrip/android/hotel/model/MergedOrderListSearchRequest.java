/*
 * Builds the request for service code 15003805, sending a header at tag 255 and one string,
 * mergeOrderListTransmission, at tag 1.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MergedOrderListSearchRequest extends CtripBusinessBean implements Cloneable{
    
	@ProtoBufferField(
    		tag=255,
    		type=Datatype.MESSAGE,
    		label=Label.OPTIONAL
    	)
    public RequestHead head;

	
    
	@ProtoBufferField(
    		tag=1,
    		type=Datatype.STRING,
    		label=Label.OPTIONAL
    	)
    public String mergeOrderListTransmission;

	
	public MergedOrderListSearchRequest()
	{
                super.realServiceCode = "15003805";

		this.head = new RequestHead();
		// Starts as an empty string rather than null.
		this.mergeOrderListTransmission = "";
	}
}
