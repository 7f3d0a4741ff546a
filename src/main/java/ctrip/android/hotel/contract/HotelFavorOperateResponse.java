/*
 * Reports the outcome of the operation as one boolean under tag 1, with the response header at tag
 * 255, using the service code of HotelFavorOperateRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelFavorOperateResponse extends CtripBusinessBean implements Cloneable 
{

	@ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
	public ResponseHead head = new ResponseHead();

	/**
	 * Starts false, so a reply that leaves it unset reads as not successful.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.BOOL)
	public boolean result = false;

	public HotelFavorOperateResponse()
	{
		this.realServiceCode = "15002802";
	}


}
