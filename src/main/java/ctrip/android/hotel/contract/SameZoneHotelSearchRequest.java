/*
 * Describes the request for a search of hotels around a zone, given by city, hotel, stay dates and
 * coordinates. The fields are plain and tagged for encoding, with a RequestHead at tag 255. The
 * constructor binds the request to the service code it shares with SameZoneHotelSearchResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

// 周边搜索列表
public class SameZoneHotelSearchRequest extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag = 255,
					label = Label.OPTIONAL,
					type = Datatype.MESSAGE)
	public RequestHead head = new RequestHead();

	@ProtoBufferField(tag = 1,
					label = Label.OPTIONAL,
					type = Datatype.INT32)
	public int cityID = 0;

	@ProtoBufferField(tag = 2,
					label = Label.OPTIONAL,
					type = Datatype.INT32)
	public int hotelID = 0;

	@ProtoBufferField(tag = 3,
					label = Label.OPTIONAL,
					type = Datatype.STRING)
	public String checkInDate = "";

	@ProtoBufferField(tag = 4,
					label = Label.OPTIONAL,
					type = Datatype.STRING)
	public String checkOutDate = "";

	@ProtoBufferField(tag = 5,
					label = Label.OPTIONAL,
					type = Datatype.BOOL)
	public boolean isOversea = false;
	/**
	 * This repeated field can hold any number of BasicCoordinate entries. It starts as an empty
	 * list and stays empty until callers add entries.
	 */
	@ProtoBufferField(tag = 6,
			label = Label.REPEATED,
			type = Datatype.MESSAGE)
	public ArrayList<BasicCoordinate> hotelCoordinate = new ArrayList<>();

	/**
	 * Like cityID and hotelID, zoneID starts at 0. The business tags run in order from 1 to 7 and
	 * the head uses 255, so every tag in this class is distinct.
	 */
	@ProtoBufferField(tag = 7,
		label = Label.OPTIONAL,
		type = Datatype.INT32)
	public int zoneID = 0;

	public SameZoneHotelSearchRequest(){
		realServiceCode = "17110201";
	}
}
