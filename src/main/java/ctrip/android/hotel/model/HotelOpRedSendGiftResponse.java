/*
 * Holds the reply for service code 17301401, the code the send-gift request also sets. The header
 * is at tag 255, and result, message and the gift model are at tags 1 to 3. The constructor fills
 * each field with an empty or zero value, so a reader meets no null before decoding fills them.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelOpRedGiftModel;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOpRedSendGiftResponse extends CtripBusinessBean implements Cloneable{
    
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
    public HotelOpRedGiftModel giftList;

	
	public HotelOpRedSendGiftResponse()
	{
                super.realServiceCode = "17301401";

		this.head = new ResponseHead();
		this.result = 0;
		this.resultMessage = "";
		this.giftList = new HotelOpRedGiftModel();
	}
}
