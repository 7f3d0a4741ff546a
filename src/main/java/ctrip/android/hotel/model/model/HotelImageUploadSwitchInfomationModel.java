/*
 * Carries the switch for the reward offered on check-in photo uploads: a title string and an int
 * bitmap. The bitmap's format text lists bit 1 as showing the entry and bit 2 as showing the
 * reward label, and it is the only field marked require = true.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 入住照片上传给奖励开关Model
 */
public class HotelImageUploadSwitchInfomationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 标题提示内容
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String switchTitle = "";

	/**
	 * 位图;1=展示入口;2=显示奖标签
	 */
	@SerializeField(format = "1=展示入口;2=显示奖标签", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int controlBitMap = 0;

	/**
	 * controlBitMap starts at 0, with neither bit set; a value of 3 (1 | 2) sets both, and
	 * (controlBitMap & 2) != 0 tests the label bit alone.
	 */
	public HotelImageUploadSwitchInfomationModel() {
		// Sets the inherited realServiceCode to a code that differs from the photo-source model's.
		super.realServiceCode = "15101401";
	}
}
