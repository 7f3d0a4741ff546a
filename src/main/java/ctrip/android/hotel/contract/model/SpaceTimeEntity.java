/*
 * Holds one measured result as five fields under tags 1 to 5: an integer type code, a double
 * value, a double approximation, an integer unit code and a short text.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 客户端空间时间检测结果
 */

public class SpaceTimeEntity extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int type = 0;

	/**
	 * Both doubles start at 0, so a real zero reading cannot be told apart from an unset field.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.DOUBLE, label = Label.OPTIONAL)
	public double value = 0;

	@ProtoBufferField(tag = 3, type = Datatype.DOUBLE, label = Label.OPTIONAL)
	public double approximation = 0;

	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
	public int unit = 0;

	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String shortDesc = "";

	public SpaceTimeEntity() {
		super.realServiceCode = "";
	}
}
