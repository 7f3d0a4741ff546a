/*
 * Request for service 17600601 that asks about rooms across one or more sub-hotels for a stay date
 * range and city.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelRoomBrowseRequest extends CtripBusinessBean implements Cloneable {

	public HotelRoomBrowseRequest()
	{
		this.realServiceCode = "17600601";
	}

	@ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
	public ctrip.android.hotel.contract.model.RequestHead head = new ctrip.android.hotel.contract.model.RequestHead();

	/**
	 * subHotelIds is REPEATED INT32 held as boxed Integers and has no [optional] note like the
	 * other fields. Its only default is an empty list, so a request built without adding ids
	 * carries no sub-hotels.
	 */
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.INT32)
	public java.util.ArrayList<Integer> subHotelIds = new java.util.ArrayList<Integer>();

	// [optional] 入住日期
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String checkInDate = "";

	// [optional] 离店日期
	@ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String checkOutDate = "";

	// [optional]
	@ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int cityId = 0;
}
