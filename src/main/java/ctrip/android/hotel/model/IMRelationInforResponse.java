/*
 * Holds the protobuf reply paired with IMRelationInforRequest by a shared realServiceCode. The
 * head sits at tag 255, a result code and message at tags 1 and 2, and a repeated list of
 * OrderInfor messages at tag 3. Scalars default to 0 or an empty string.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.OrderInfor;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class IMRelationInforResponse  extends CtripBusinessBean implements Cloneable
{

	@ProtoBufferField(tag = 255,label = Label.OPTIONAL,type = Datatype.MESSAGE)
	public ResponseHead head = new ResponseHead();
	
	@ProtoBufferField(tag = 1,label = Label.OPTIONAL,type = Datatype.INT32)
	public int result = 0;

	@ProtoBufferField(tag = 2,label = Label.OPTIONAL,type = Datatype.STRING)
	public String resultMessage = "";

	/**
	 * Starts empty, so a reply with no orders gives a list of size 0.
	 */
	@ProtoBufferField(tag = 3,label = Label.REPEATED,type = Datatype.MESSAGE)
	public ArrayList<OrderInfor> hotelOrders = new ArrayList<OrderInfor>();

	
	public IMRelationInforResponse() {
		this.realServiceCode = "17301005";
	}
	
}
