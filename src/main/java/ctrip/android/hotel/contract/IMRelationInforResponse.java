/*
 * Reply bean for IMRelationInforRequest, with which it shares its service code. It holds a
 * response head, a result code and message, and a repeated list of OrderInfor entries.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.OrderInfor;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class IMRelationInforResponse extends CtripBusinessBean implements Cloneable{
	public IMRelationInforResponse(){
		super.realServiceCode = "17301005";
	}
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.MESSAGE,
		tag = 255
	)
	
	public ResponseHead head = new ResponseHead();
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.INT32,
		tag = 1
	)
	
	public int result = 0;
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.STRING,
		tag = 2
	)
	
	public String resultMessage = "";
	
	/**
	 * Repeated message field at tag 3. On a new instance the list is empty rather than null, so
	 * callers can iterate it without a null check.
	 */
	@ProtoBufferField(
		label =ProtoBufferField.Label.REPEATED,
		type =ProtoBufferField.Datatype.MESSAGE,
		tag = 3
	)
	
	public ArrayList<OrderInfor> hotelOrders = new ArrayList<>();
	
}
