/*
 * Builds the request for service code 17302601, sending an order id at tag 1 and bu at tag 2
 * beside the header at tag 255.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOpRedUserValueRequest extends CtripBusinessBean implements Cloneable{
    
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

	
    
	@ProtoBufferField(
    		tag=2,
    		type=Datatype.STRING,
    		label=Label.OPTIONAL
    	)
    public String bu;

	
	public HotelOpRedUserValueRequest()
	{
                super.realServiceCode = "17302601";

		this.head = new RequestHead();
		this.orderId = 0l;
		// bu starts as the fixed string set here, unlike the other requests in this document whose
		// bu starts empty. A caller that leaves it alone still sends a non-empty value.
		this.bu = "HTL";
	}
}
