/*
 * Carries the inputs for a travel-time lookup: a current coordinate, one or more hotel
 * coordinates, hotel and city ids, a point of interest, search coordinates and experiment groups.
 * Each field is bound to a protobuf tag by its annotation. Every field is public and starts at a
 * non-null default (zero, empty string, empty list or a new object), so code that reads an
 * unfilled field gets a default rather than null. The constructor stamps the same service code
 * that HotelDetailTravelTimeResponse uses.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ABExperiment;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.PoiInfo;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelDetailTravelTimeRequest extends CtripBusinessBean implements Cloneable 
{

	/**
	 * Tag 255 keeps the shared request header apart from the numbered business fields 1 to 11;
	 * changing any tag breaks decoding on the receiving side.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
	public RequestHead head = new RequestHead();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int hotelDataType = 0;  //酒店类型

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.MESSAGE)
	public BasicCoordinate currentPosition = new BasicCoordinate();  //当前位置

	/**
	 * Repeated field: each list entry goes out as one coordinate message, and an empty list sends
	 * none.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 3, type = Datatype.MESSAGE)
	public ArrayList<BasicCoordinate> hotelPosition = new ArrayList<BasicCoordinate>();  //酒店位置

	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
	public int controlBitMap = 0;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
	public int hotelID = 0;  //酒店id

	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
	public int cityID = 0;  //城市id

	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
	public String pOIName = "";  //POI名称

	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
	public String pOIId = "";  //POIId

	@ProtoBufferField(label = Label.REPEATED, tag = 9, type = Datatype.MESSAGE)
	public ArrayList<ABExperiment> clientAbs = new ArrayList<ABExperiment>();  //abtest实验

	@ProtoBufferField(label = Label.REPEATED, tag = 10, type = Datatype.MESSAGE)
	public ArrayList<BasicCoordinate> searchHotelPosition = new ArrayList<BasicCoordinate>();  //搜索的位置

	@ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.MESSAGE)
	public PoiInfo poiInfo = new PoiInfo();  //poi信息

	public HotelDetailTravelTimeRequest()
	{
		// realServiceCode is inherited from CtripBusinessBean, so each new instance carries the
		// code without the caller setting it.
		this.realServiceCode = "15005701";
	}


}
