/*
 * Holds coupon usage information: whether a coupon is used, its description, and its amount.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 优惠券信息
 */
public class HotelCouponInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * This defaults to false, so a new instance reads as no coupon used.
	 */
	@SerializeField (format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	@ProtoBufferField(tag = 1, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isUseCoupon = false;
	@SerializeField (format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String couponDesp = "";
	/**
	 * Unlike isUseCoupon and couponDesp, couponAmount has no SerializeField annotation and carries
	 * only the protobuf Price tag. A new instance holds a fresh PriceType.
	 */
	@ProtoBufferField(tag = 3, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType couponAmount = new PriceType();
	
	public HotelCouponInformationModel(){
		realServiceCode = "17100202";
	}

}
