/*
 * Returns the result of an event query as a list of event categories under tag 1, with the
 * response header at tag 255, using the service code of HotelEventQueryRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelEventCategory;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelEventQueryResponse extends CtripBusinessBean implements Cloneable 
{

	@ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
	public ResponseHead head = new ResponseHead();

	/**
	 * Starts empty, so a reply without categories still gives callers a list to iterate.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 1, type = Datatype.MESSAGE)
	public ArrayList<HotelEventCategory> allEvents = new ArrayList<HotelEventCategory>();

	public HotelEventQueryResponse()
	{
		this.realServiceCode = "15003001";
	}


}
