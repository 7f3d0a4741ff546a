/*
 * Carries the inputs for a recommendation call: hotel and city ids, a stay date range, a zone
 * string, a star value, the user's coordinate and a page id. Unlike most requests here it has no
 * RequestHead field, so tag 1 is the first field sent. The constructor sets the service code
 * shared with HotelFireflyRecommendResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelFireflyRecommendRequest extends CtripBusinessBean implements Cloneable 
{

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int masterHotelId = 0;  //酒店id

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int cityId = 0;  //城市id

	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String checkInDate = "";  //入住日期

	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String checkOutDate = "";  //离店日期

	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String hotelZone = "";  //酒店区域

	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
	public int hotelStar = 0;  //酒店星级

	/**
	 * Starts as a new BasicCoordinate, so it is never null even when the caller has no position.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.MESSAGE)
	public BasicCoordinate userCoordinate = new BasicCoordinate();  //用户坐标

	/**
	 * Sent as a plain string under tag 8, empty unless a caller sets it.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
	public String pageId = "";  //页面id

	public HotelFireflyRecommendRequest()
	{
		this.realServiceCode = "17100701";
	}


}
