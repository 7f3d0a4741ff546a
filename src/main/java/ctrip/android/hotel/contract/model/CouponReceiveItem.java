/*
 * Carries two optional INT32 fields, tags 1 and 2, for a coupon strategy id and a coupon category.
 * Both start at 0, so on a fresh instance an unset field reads as zero.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class CouponReceiveItem extends CtripBusinessBean implements Cloneable{

	public CouponReceiveItem() {
		super.realServiceCode = "";
	}

	//CouponStrategyId
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int couponStrategyId = 0;
	//CouponCategory
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int couponCategory = 0;
}
