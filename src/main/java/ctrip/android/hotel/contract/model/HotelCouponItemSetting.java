/*
 * Holds one coupon setting as four strings: a key, a value, a name and a code. Each string has a
 * SerializeField index from 0 to 3 and a protobuf tag one higher, from 1 to 4, and none is
 * required. The constructor empties all four strings and sets a fixed inherited service code, so a
 * new instance has no null fields.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelCouponItemSetting extends CtripBusinessBean implements Cloneable {
	/**
	 * Keep the pairing tag = index + 1 when adding a field, or the two formats will disagree on
	 * field order.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String itemKey;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String itemValue;
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String itemName;
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String itemCode;
	public HotelCouponItemSetting() {
		super.realServiceCode = "15003801";
		itemKey = "";
		itemValue = "";
		itemName = "";
		itemCode = "";
	}
}
