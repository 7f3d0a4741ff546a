/*
 * Builds the request for service code 17302101, carrying the header at tag 255 and an order id at
 * tag 1. The constructor gives a fresh header, and the id stays 0 until assigned.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelRedEnvelopeRequest extends CtripBusinessBean implements Cloneable{
    
	@ProtoBufferField(
    		tag=255,
    		type=Datatype.MESSAGE,
    		label=Label.OPTIONAL
    	)
    public RequestHead head;

	
    
	@ProtoBufferField(
    		tag=1,
    		type=Datatype.INT64,
    		label=Label.OPTIONAL
    	)
    public long orderId;

	
	public HotelRedEnvelopeRequest()
	{
                super.realServiceCode = "17302101";

		this.head = new RequestHead();
		this.orderId = 0l;
	}
}
