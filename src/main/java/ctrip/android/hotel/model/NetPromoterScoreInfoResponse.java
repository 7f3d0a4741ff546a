/*
 * Holds the reply for service code 17503101. Unlike the other HotelCommonSimpleResultResponse
 * subclasses in this document, its result and message carry ProtoBufferField annotations at tags 1
 * and 2. They start as 0 and empty.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class NetPromoterScoreInfoResponse extends HotelCommonSimpleResultResponse

{
	@ProtoBufferField(
    		tag=1,
    		type=Datatype.INT32,
    		label=Label.OPTIONAL
    	)
    public int result;

	
    
	@ProtoBufferField(
    		tag=2,
    		type=Datatype.STRING,
    		label=Label.OPTIONAL
    	)
    public String resultMessage;

	
	public NetPromoterScoreInfoResponse()
	{
		super("17503101");
		this.result = 0;
		this.resultMessage = "";
	}
}
