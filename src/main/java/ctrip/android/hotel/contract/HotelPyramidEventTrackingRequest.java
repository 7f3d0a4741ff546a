/*
 * Request body for the hotel pyramid generic event report. It carries a search context, a list of
 * filter items, and hotel ids, index, status and trace strings describing the reported event. The
 * constructor sets realServiceCode to the same string that HotelPyramidEventTrackingResponse sets,
 * which pairs the two beans for one call. Every field starts from a non-null default: zero, an
 * empty string, an empty list or a fresh nested object. A caller can therefore fill only the
 * values it knows and leave the rest.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 *  酒店金字塔通用事件上报
 */
public class HotelPyramidEventTrackingRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * Only the service code is set here. Field initializers run before this body, so every default
	 * below is already in place when it executes.
	 */
	public HotelPyramidEventTrackingRequest()
	{
		this.realServiceCode = "17503201";
	}

	/**
	 * The header takes tag 255, kept apart from the business tags 1 to 11. Tag numbers, not
	 * declaration order, identify each value in the protobuf encoding, so a new field needs an
	 * unused tag.
	 */
	@ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
	public ctrip.android.hotel.contract.model.RequestHead head = new ctrip.android.hotel.contract.model.RequestHead();

	// [optional]
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
	public ctrip.android.hotel.contract.model.HotelCommonSearch search = new ctrip.android.hotel.contract.model.HotelCommonSearch();

	// [optional]
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
	public java.util.ArrayList<ctrip.android.hotel.contract.model.HotelCommonFilterData> queryItems = new java.util.ArrayList<ctrip.android.hotel.contract.model.HotelCommonFilterData>();

	// [optional]
	@ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int hotelId = 0;

	// [optional]
	@ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int hotelIndex = 0;

	// [optional]
	@ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int hotelStatus = 0;

	// [optional]
	@ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String hotelTrace = "";

	// [optional]
	@ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String adHotelTrace = "";

	// [optional]
	@ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int detailHotelId = 0;

	// [optional]
	@ProtoBufferField(tag = 9, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int homePageHotelId = 0;

	// [optional]
	@ProtoBufferField(tag = 10, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int brandAdId = 0;

	// [optional]
	@ProtoBufferField(tag = 11, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int showPositionId = 0;
}
