/*
 * Holds the reply for service code 15003805, the code MergedOrderListSearchRequest also sets.
 * After the header at tag 255 come a result code, a message and, at tag 3, a repeated list of
 * MergedOrderList entries. The constructor makes the list empty, so a caller can iterate it before
 * any decoding.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.MergedOrderList;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class MergedOrderListSearchResponse extends CtripBusinessBean implements Cloneable{
    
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

	
    
	/**
	 * Repeated message field holding zero or more MergedOrderList items.
	 */
	@ProtoBufferField(
    		tag=3,
    		type=Datatype.MESSAGE,
    		label=Label.REPEATED
    	)
    public ArrayList<MergedOrderList> orderList;

	
	public MergedOrderListSearchResponse()
	{
                super.realServiceCode = "15003805";

		this.head = new ResponseHead();
		this.result = 0;
		this.resultMessage = "";
		this.orderList = new ArrayList<MergedOrderList>();
	}
}
