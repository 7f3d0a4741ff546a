/*
 * Carries a room's stock display: an integer display type and the stock number to show. Both are
 * protobuf-only fields at tags 1 and 2 and default to 0.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 房间显示信息（包含库存）
 * 
 */
@SuppressWarnings("serial")
public class RoomDisplayCountInfoModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 库存数字显示类型
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int dispalyType = 0;

	/**
	 * 库存数字
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int dispalyValue = 0;

	/**
	 * Fixes the inherited realServiceCode for every instance of this model.
	 */
	public RoomDisplayCountInfoModel() {
		super.realServiceCode = "17100202";
	}
}
