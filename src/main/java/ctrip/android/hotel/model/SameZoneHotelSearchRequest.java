/*
 * Requests hotels in the same business zone as a given hotel, sending the city, hotel, stay dates,
 * oversea flag, hotel coordinates and zone ID. These are serialized by protobuf tag only; unlike
 * the reminder and time-zone models, no field here has a SerializeField annotation. The head uses
 * tag 255, apart from the field tags 1 to 7. The head, the date strings and the coordinate list
 * all start non-null, so an unfilled request still serializes with zero IDs, empty dates and no
 * coordinates.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 同商圈酒店
 */
public class SameZoneHotelSearchRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * 请求基本信息
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 255, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE)
	public RequestHead head = new RequestHead();

	/**
	 * 城市ID
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 1, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32)
	public int cityID = 0;

	/**
	 * 酒店id
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 2, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32)
	public int hotelID = 0;

	/**
	 * 入住时间
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 3, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String checkInDate = "";

	/**
	 * 离店时间
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 4, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String checkOutDate = "";

	/**
	 * 是否海外
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 5, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.BOOL)
	public boolean isOversea = false;

	/**
	 * 酒店坐标
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED, tag = 6, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<BasicCoordinate> hotelCoordinate = new ArrayList<>();

	/**
	 * 区域ID
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 7, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32)
	public int zoneID = 0;


	/**
	 * Assigns the service code that SameZoneHotelSearchResponse also uses, so this request and its
	 * response share it.
	 */
	public SameZoneHotelSearchRequest(){
		super.realServiceCode = "17110201";
	}
}
