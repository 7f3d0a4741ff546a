/*
 * Request for service 15006001 that fetches one room of one hotel, identified by hotelId and
 * roomID. It also sends a roomInfoTransmission string, flags for long/short-term rental and
 * overseas hotels, and an order detail block.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelRoomInfoRequest extends CtripBusinessBean implements Cloneable {

	public HotelRoomInfoRequest()
	{
		this.realServiceCode = "15006001";
	}

	/**
	 * orderDetailInfo at tag 6 is preallocated like the header, so it is non-null on a fresh
	 * request even when no order is involved. Both boolean flags default to false.
	 */
	@ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
	public ctrip.android.hotel.contract.model.RequestHead head = new ctrip.android.hotel.contract.model.RequestHead();

	// [optional]
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int hotelId = 0;

	// [optional]
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int roomID = 0;

	// [optional]
	@ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String roomInfoTransmission = "";

	// [optional]
	@ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
	public boolean isHotelLongShortRent = false;

	// [optional]
	@ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
	public boolean isOverSea = false;

	// [optional]
	@ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
	public ctrip.android.hotel.contract.model.HotelOrderDetailInfo orderDetailInfo = new ctrip.android.hotel.contract.model.HotelOrderDetailInfo();
}
