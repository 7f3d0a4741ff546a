/*
 * Holds one hotel's IDs (hotel, city, product, master hotel) and its name, short name and URL as a
 * protobuf message with tags 1 to 7. Every field starts at 0 or an empty string, so a fresh
 * instance has no null fields. All fields are ints or immutable Strings, so the shallow copy made
 * by clone is independent of the original.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.privateClass.BusinessLogUtil;

public class FireflyHotelInfo extends CtripBusinessBean implements Cloneable {
	// 酒店ID
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int hotelID = 0;

	// 城市ID
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int cityID = 0;

	// 产品ID
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
	public int productID = 0;

	// 母酒店ID
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
	public int masterHotelID = 0;

	// 酒店名
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
	public String hotelName = "";

	// 酒店简称
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
	public String hotelShortName = "";

	// 酒店URL
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
	public String hotelURL = "";

	/**
	 * Every instance carries the same inherited service code as the other Firefly models.
	 */
	public FireflyHotelInfo() {
		super.realServiceCode = "17100701";
	}

	@Override
	public FireflyHotelInfo clone() {
		// Stays null if super.clone throws, so callers must handle a null copy; the exception is
		// only logged.
		FireflyHotelInfo fireflyHotelInfo = null;
		try {
			fireflyHotelInfo = (FireflyHotelInfo) super.clone();

		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return fireflyHotelInfo;
	}
}
