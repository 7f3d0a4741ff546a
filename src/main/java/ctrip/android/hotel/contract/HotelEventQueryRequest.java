/*
 * Carries the filters for an event query: a service version, city, district and province ids, a
 * check-in and check-out date pair and an event type. The header sits at tag 255. The service code
 * set in the constructor is shared with HotelEventQueryResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelEventQueryRequest extends CtripBusinessBean implements Cloneable 
{

	@ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
	public RequestHead head = new RequestHead();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int serviceVersion = 0;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int cityID = 0;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
	public int districtID = 0;

	/**
	 * Dates travel as plain strings, and nothing here checks their format or that check-out
	 * follows check-in.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String checkInDate = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String checkOutDate = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
	public int eventType = 0;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32)
	public int provinceID = 0;

	/**
	 * Matches the code in HotelEventQueryResponse.
	 */
	public HotelEventQueryRequest()
	{
		this.realServiceCode = "15003001";
	}


}
