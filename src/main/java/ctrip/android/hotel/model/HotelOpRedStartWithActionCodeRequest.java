/*
 * Carries the request for service code 17302301, the code the start-with-action-code response
 * class also sets. Eleven payload fields at tags 1 to 11, plus the header at tag 255, are declared
 * with ProtoBufferField annotations naming each field's wire tag and type. The constructor starts
 * every string as empty, both long ids as 0, serviceVersion as 0, and the header and value objects
 * as fresh instances. Nothing is null until a caller assigns it.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.OpRedUserValue;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOpRedStartWithActionCodeRequest extends CtripBusinessBean implements Cloneable{
    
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
    		type=Datatype.STRING,
    		label=Label.OPTIONAL
    	)
    public String opRedUID;

	
    
	@ProtoBufferField(
    		tag=3,
    		type=Datatype.INT64,
    		label=Label.OPTIONAL
    	)
    public long orderId;

	
    
	@ProtoBufferField(
    		tag=4,
    		type=Datatype.STRING,
    		label=Label.OPTIONAL
    	)
    public String chatTitle;

	
    
	@ProtoBufferField(
    		tag=5,
    		type=Datatype.STRING,
    		label=Label.OPTIONAL
    	)
    public String nickName;

	
    
	@ProtoBufferField(
    		tag=6,
    		type=Datatype.STRING,
    		label=Label.OPTIONAL
    	)
    public String avatar;

	
    
	@ProtoBufferField(
    		tag=7,
    		type=Datatype.STRING,
    		label=Label.OPTIONAL
    	)
    public String hotelExtend;

	
    
	@ProtoBufferField(
    		tag=8,
    		type=Datatype.STRING,
    		label=Label.OPTIONAL
    	)
    public String actionCode;

	
    
	@ProtoBufferField(
    		tag=9,
    		type=Datatype.STRING,
    		label=Label.OPTIONAL
    	)
    public String bu;

	
    
	/**
	 * Typed INT64 on the wire to match the long field; it starts at 0 like orderId.
	 */
	@ProtoBufferField(
    		tag=10,
    		type=Datatype.INT64,
    		label=Label.OPTIONAL
    	)
    public long priorSessionId;

	
    
	/**
	 * Tag 11 carries the same OpRedUserValue type that HotelOpRedSendGiftRequest sends at its tag
	 * 6.
	 */
	@ProtoBufferField(
    		tag=11,
    		type=Datatype.MESSAGE,
    		label=Label.OPTIONAL
    	)
    public OpRedUserValue value;

	
	public HotelOpRedStartWithActionCodeRequest()
	{
                super.realServiceCode = "17302301";

		this.head = new RequestHead();
		this.serviceVersion = 0;
		this.opRedUID = "";
		this.orderId = 0l;
		this.chatTitle = "";
		this.nickName = "";
		this.avatar = "";
		this.hotelExtend = "";
		this.actionCode = "";
		this.bu = "";
		this.priorSessionId = 0l;
		this.value = new OpRedUserValue();
	}
}
