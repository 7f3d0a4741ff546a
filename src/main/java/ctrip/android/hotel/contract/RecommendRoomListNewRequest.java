/*
 * Request bean that bundles several room-list requests under one header, with each element a
 * HotelRoomListRequest message at repeated tag 1.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class RecommendRoomListNewRequest extends CtripBusinessBean implements Cloneable{
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
	public RequestHead head = new RequestHead();

	/**
	 * The request type used as an element lives in this same package, so it needs no import.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 1,type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<HotelRoomListRequest> roomRequestList;

	public RecommendRoomListNewRequest() {
		// The list is created in the constructor rather than where it is declared, so a new bean
		// starts with an empty list before the service code is set.
		roomRequestList = new ArrayList<HotelRoomListRequest>();
		this.realServiceCode = "17103103";
	}
}
