/*
 * Holds a coupon entity with a name, ids, type codes, a validity window, a state, a list of
 * deductions and display text. It is carried by protobuf only, with tags 1 to 17 following
 * declaration order and no SerializeField annotations.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 优惠券实体
 */
public class HotelCouponEntityModel extends CtripBusinessBean implements Cloneable{
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String couponName = "";
	/**
	 * couponId, couponType, couponStrategyId, state and couponCategory are plain ints with no
	 * value list given here, and they all default to 0.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int couponId = 0;
	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int couponType = 0;
	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
	public int couponStrategyId = 0;
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String couponDesc = "";
	/**
	 * startTime and endTime are strings, and this class fixes no date format for them.
	 */
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String startTime = "";
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String endTime = "";
	@ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
	public int state = 0;
	/**
	 * This holds repeated HotelDeductionEntityModel messages and starts as an empty list, not
	 * null.
	 */
	@ProtoBufferField(tag = 9, type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<HotelDeductionEntityModel> deductionList = new java.util.ArrayList<HotelDeductionEntityModel>();
	@ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title = "";
	@ProtoBufferField(tag = 11, type = Datatype.INT32, label = Label.OPTIONAL)
	public int couponCategory = 0;
	@ProtoBufferField(tag = 12, type = Datatype.STRING, label = Label.OPTIONAL)
	public String subTitle = "";
	/**
	 * couponCode is a string field kept apart from the int couponId.
	 */
	@ProtoBufferField(tag = 13, type = Datatype.STRING, label = Label.OPTIONAL)
	public String couponCode = "";
	@ProtoBufferField(tag = 14, type = Datatype.STRING, label = Label.OPTIONAL)
	public String useDescription = "";
	@ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
	public String tagStyleId = "";
	@ProtoBufferField(tag = 16, type = Datatype.STRING, label = Label.OPTIONAL)
	public String tagTitle = "";
	@ProtoBufferField(tag = 17, type = Datatype.STRING, label = Label.OPTIONAL)
	public String iconUrl = "";
	
	/**
	 * The constructor only sets the inherited realServiceCode.
	 */
	public HotelCouponEntityModel(){
		realServiceCode = "17606001";
	}

}
