/*
 * Builds the request message for service code 17301401, the same code its matching response class
 * sets. Each public field carries a ProtoBufferField annotation giving its wire tag, type and
 * label, so the field set and tags must stay in step with the server's schema. The header sits at
 * tag 255 and the payload at tags 1 to 7. The constructor gives every field a non-null or zero
 * default, so a caller only overwrites what it needs.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.OpRedUserValue;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelOpRedSendGiftRequest extends CtripBusinessBean implements Cloneable{
    
	@ProtoBufferField(
    		tag=255,
    		type=Datatype.MESSAGE,
    		label=Label.OPTIONAL
    	)
    public RequestHead head;

	
    
	@ProtoBufferField(
    		tag=1,
    		type=Datatype.INT32,
    		label=Label.OPTIONAL
    	)
    public int serviceVersion;

	
    
	@ProtoBufferField(
    		tag=2,
    		type=Datatype.INT64,
    		label=Label.OPTIONAL
    	)
    public long sessionId;

	
    
	@ProtoBufferField(
    		tag=3,
    		type=Datatype.INT64,
    		label=Label.OPTIONAL
    	)
    public long giftId;

	
    
	@ProtoBufferField(
    		tag=4,
    		type=Datatype.INT32,
    		label=Label.OPTIONAL
    	)
    public int number;

	
    
	/**
	 * Repeated string field: the list holds zero or more ids and starts empty rather than null.
	 */
	@ProtoBufferField(
    		tag=5,
    		type=Datatype.STRING,
    		label=Label.REPEATED
    	)
    public ArrayList<String> opRedIdList;

	
    
	@ProtoBufferField(
    		tag=6,
    		type=Datatype.MESSAGE,
    		label=Label.OPTIONAL
    	)
    public OpRedUserValue value;

	
    
	@ProtoBufferField(
    		tag=7,
    		type=Datatype.STRING,
    		label=Label.OPTIONAL
    	)
    public String bu;

	
	public HotelOpRedSendGiftRequest()
	{
                super.realServiceCode = "17301401";

		this.head = new RequestHead();
		this.serviceVersion = 0;
		this.sessionId = 0l;
		this.giftId = 0l;
		this.number = 0;
		this.opRedIdList = new ArrayList<String>();
		// value is an OpRedUserValue message, the same type HotelOpRedUserValueResponse returns at
		// its tag 3.
		this.value = new OpRedUserValue();
		this.bu = "";
	}
}
