/*
 * Links a vendor code to a bound room ID, mapping each field both by SerializeField index and by
 * protobuf tag.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 房型绑定信息
 */
public class HotelGroupRoomBindingInformation extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, require = false, type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String vendorCode = "";

	/**
	 * Unlike vendorCode, this field is required in the SerializeField mapping, and it is written
	 * as SerializeType.Int10 rather than as a dynamic string.
	 */
	@SerializeField(index = 1, require = true, type = SerializeType.Int10)
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int bindingRoomID = 0;

	/**
	 * Sets a fixed non-empty realServiceCode.
	 */
	public HotelGroupRoomBindingInformation() {
		realServiceCode = "15002103";
	}
}
