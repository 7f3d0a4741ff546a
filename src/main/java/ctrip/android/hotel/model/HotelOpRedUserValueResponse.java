/*
 * Holds the reply for service code 17302601, matching HotelOpRedUserValueRequest. The result code
 * and message sit at tags 1 and 2. Tag 3 carries an OpRedUserValue, the type that
 * HotelOpRedSendGiftRequest and HotelOpRedStartWithActionCodeRequest also hold in their value
 * fields. The constructor makes every object field non-null.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.OpRedUserValue;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOpRedUserValueResponse extends CtripBusinessBean implements Cloneable{
    
	@ProtoBufferField(
    		tag=255,
    		type=Datatype.MESSAGE,
    		label=Label.OPTIONAL
    	)
    public ResponseHead head;

	
    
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

	
    
	@ProtoBufferField(
    		tag=3,
    		type=Datatype.MESSAGE,
    		label=Label.OPTIONAL
    	)
    public OpRedUserValue value;

	
	public HotelOpRedUserValueResponse()
	{
                super.realServiceCode = "17302601";

		this.head = new ResponseHead();
		this.result = 0;
		this.resultMessage = "";
		this.value = new OpRedUserValue();
	}
}
