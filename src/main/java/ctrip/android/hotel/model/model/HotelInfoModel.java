/*
 * Bundles a hotel's core identity and rating facts: its own ID, a status, its master hotel's ID, a
 * customer-review string, its opening and renovation years, a star type and whether it holds a
 * star certificate. All eight fields are marked require = true, and for each one the protobuf tag
 * equals the SerializeField index plus one.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 酒店基本信息
 */
public class HotelInfoModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 酒店ID
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int hotelID = 0;

	/**
	 * 状态
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int status = 0;

	/**
	 * 主酒店ID
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
	public int masterHotelID = 0;

	/**
	 * 客户点评
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String customerPoint = "";

	/**
	 * 开业年份。
	 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Date)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String openYear = "";

	/**
	 * 装修年份。
	 */
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Date)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
	public String fitmentYear = "";

	/**
	 * 酒店星级EType。
	 */
	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32)
	public int starEType = -1;

	/**
	 * 是否持有星级证书。
	 */
	@SerializeField(format = "", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.BOOL)
	public boolean isLicenseStar = false;

	/**
	 * openYear and fitmentYear use SerializeType.Date but are stored and tagged as strings, so
	 * callers receive text, not a date object. starEType starts at -1, while the other ints here
	 * start at 0.
	 */
	public HotelInfoModel() {
		// Only realServiceCode is assigned here, because every field already has a default from
		// its declaration.
		super.realServiceCode = "15108101";
	}
}
