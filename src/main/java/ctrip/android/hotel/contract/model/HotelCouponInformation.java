/*
 * Records whether a coupon is used, a text description and the coupon amount. The first two fields
 * carry both a SerializeField position (0 and 1) and a protobuf tag. couponAmount has only tag 3,
 * so it has no place in the ordered format. Defaults are false, an empty string and a fresh
 * PriceType.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelCouponInformation extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	@ProtoBufferField(tag = 1, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isUseCoupon;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String couponDesp;
	@ProtoBufferField(tag = 3, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType couponAmount;
	public HotelCouponInformation() {
		super.realServiceCode = "17100202";
		isUseCoupon = false;
		couponDesp = "";
		couponAmount = new PriceType();
	}
}
