/*
 * Holds a flag to show mileage coupon usage, a flag for deducting from the total, a deduction
 * price, and two mileage counts, all mapped only by protobuf tags 1 to 5. It also offers a clone
 * method that returns the base class copy.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MileageInfoModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 是否显示里程券使用信息
	 */
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isShow = false;

	/**
	 * 是否可以从总额抵扣
	 */
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isDeduct = false;

	/**
	 * 里程券的抵扣金额
	 */
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
	public String deductPrice = "";

	/**
	 * 多少里程数可以抵扣
	 */
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
	public int deductMileage = 0;

	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
	public int deductMileageThreshold = 0;


	public MileageInfoModel() {
		super();
		super.realServiceCode = "17020104";
	}

	/**
	 * The result of super.clone() is cast to this type. If any exception occurs, the stack trace
	 * is printed and null is returned instead of throwing, so a caller must check for null before
	 * using the copy.
	 */
	@Override
	public MileageInfoModel clone() {
		MileageInfoModel o = null;
		try {
			o = (MileageInfoModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

}
