/*
 * Builds the request for service code 17601001. It carries a hotel id at tag 1, an order id at tag
 * 2 and a repeated list of HotelUserSatisfactionScoreItem at tag 3, beside the header at tag 255.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelUserSatisfactionSubmitRequest extends CtripBusinessBean implements Cloneable{
    
	@ProtoBufferField(
    		tag=255,
    		type=Datatype.MESSAGE,
    		label=Label.OPTIONAL
    	)
    public RequestHead head;

	
    
	/**
	 * hotelId is a 32-bit INT32 while orderId is a 64-bit INT64, so the two ids have different
	 * ranges.
	 */
	@ProtoBufferField(
    		tag=1,
    		type=Datatype.INT32,
    		label=Label.OPTIONAL
    	)
    public int hotelId;

	
    
	@ProtoBufferField(
    		tag=2,
    		type=Datatype.INT64,
    		label=Label.OPTIONAL
    	)
    public long orderId;

	
    
	/**
	 * Repeated messages, one entry per score item, starting as an empty list.
	 */
	@ProtoBufferField(
    		tag=3,
    		type=Datatype.MESSAGE,
    		label=Label.REPEATED
    	)
    public ArrayList<HotelUserSatisfactionScoreItem> scoreList;

	
	public HotelUserSatisfactionSubmitRequest()
	{
                super.realServiceCode = "17601001";

		this.head = new RequestHead();
		this.hotelId = 0;
		this.orderId = 0l;
		this.scoreList = new ArrayList<HotelUserSatisfactionScoreItem>();
	}
}
