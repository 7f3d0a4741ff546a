/*
 * Builds the request for service code 17503101, wrapping one NetPromoterScore message at tag 1
 * beside the header at tag 255.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.NetPromoterScore;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class NetPromoterScoreInfoRequest extends CtripBusinessBean implements Cloneable{
    
	@ProtoBufferField(
    		tag=255,
    		type=Datatype.MESSAGE,
    		label=Label.OPTIONAL
    	)
    public RequestHead head;

	
    
	@ProtoBufferField(
    		tag=1,
    		type=Datatype.MESSAGE,
    		label=Label.OPTIONAL
    	)
    public NetPromoterScore netPromoterScore;

	
	public NetPromoterScoreInfoRequest()
	{
                super.realServiceCode = "17503101";

		this.head = new RequestHead();
		// A fresh NetPromoterScore is made here, so netPromoterScore is non-null from the start
		// and a caller can fill its fields in place.
		this.netPromoterScore = new NetPromoterScore();
	}
}
