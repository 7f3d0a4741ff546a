/*
 * Holds list-search settings as a protobuf-mapped bean. It has a repeated list of
 * HotelIdSearchSetting messages and four int32 options, and each field is bound to a fixed wire
 * tag through its annotation.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelListSearchSetting extends CtripBusinessBean implements Cloneable {

	/**
	 * Starts as an empty list rather than null, so callers can add entries directly; tag 1 is
	 * REPEATED, so each element is encoded as its own HotelIdSearchSetting message.
	 */
	@ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<HotelIdSearchSetting> searchHotelIdList = new java.util.ArrayList<HotelIdSearchSetting>();

	/**
	 * The two bitmap ints are plain int32 values defaulting to 0, so a fresh bean has no bits set.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int queryControlBitMap = 0;

	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int businessControlBitMap = 0;

	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
	public int moduleSourceType = 0;

	@ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
	public int queryTabType = 0;

	public HotelListSearchSetting() {
		realServiceCode = "";
	}
}
