/*
 * Holds the reply to the travel-time lookup: a response header, two time strings, the searched
 * place name, a list of nearby facility entries, a display style number and map details. Its
 * constructor sets the same service code as HotelDetailTravelTimeRequest. Every field starts at a
 * non-null default, so an unfilled value reads as empty or zero.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelDetailMapInfo;
import ctrip.android.hotel.contract.model.HotelNearbyFacilityInformation;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelDetailTravelTimeResponse extends CtripBusinessBean implements Cloneable 
{

	@ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
	public ResponseHead head = new ResponseHead();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String respectiveTime = "";  //综合时间

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String totalTimeStr = "";  //路程时间

	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String poiText = "";  //返回SEARCH搜索位置名字

	/**
	 * Starts as an empty list, so callers can iterate it without a null check.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE)
	public ArrayList<HotelNearbyFacilityInformation> poiList = new ArrayList<HotelNearbyFacilityInformation>();  //返回搜索位置名字和子距离

	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
	public int displayStyle = 0;  //显示样式

	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.MESSAGE)
	public HotelDetailMapInfo detailMapInfo = new HotelDetailMapInfo();

	public HotelDetailTravelTimeResponse()
	{
		// Matches the code in HotelDetailTravelTimeRequest.
		this.realServiceCode = "15005701";
	}


}
