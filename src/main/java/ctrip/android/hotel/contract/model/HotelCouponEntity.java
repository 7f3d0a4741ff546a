/*
 * Describes one hotel coupon as protobuf-tagged public fields: ids and type codes, descriptive
 * texts, a start and end time, a state, display tags and icons, and a list of deduction entries.
 * The constructor gives every string an empty value, every int zero and the deduction list an
 * empty ArrayList, so a new instance has no null fields. Unlike some models beside it, no field
 * here carries a SerializeField annotation.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * Cloneable is declared, but no clone override appears in this class.
 */
public class HotelCouponEntity extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String couponName;
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int couponId;
	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int couponType;
	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
	public int couponStrategyId;
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String couponDesc;
	/**
	 * Start and end times are plain strings that this class never parses; both default to empty.
	 */
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String startTime;
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String endTime;
	@ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
	public int state;
	/**
	 * A repeated message field whose items are HotelDeductionEntity objects. HotelCouponModel
	 * holds entities of this class in its hotelCouponList.
	 */
	@ProtoBufferField(tag = 9, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelDeductionEntity> deductionList;
	@ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title;
	@ProtoBufferField(tag = 11, type = Datatype.INT32, label = Label.OPTIONAL)
	public int couponCategory;
	@ProtoBufferField(tag = 12, type = Datatype.STRING, label = Label.OPTIONAL)
	public String subTitle;
	@ProtoBufferField(tag = 13, type = Datatype.STRING, label = Label.OPTIONAL)
	public String couponCode;
	@ProtoBufferField(tag = 14, type = Datatype.STRING, label = Label.OPTIONAL)
	public String useDescription;
	@ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
	public String tagStyleId;
	@ProtoBufferField(tag = 16, type = Datatype.STRING, label = Label.OPTIONAL)
	public String tagTitle;
	@ProtoBufferField(tag = 17, type = Datatype.STRING, label = Label.OPTIONAL)
	public String iconUrl;
	/**
	 * Like couponType, couponCategory and state, this is an int code with no meaning defined here,
	 * and it defaults to 0.
	 */
	@ProtoBufferField(tag = 18, type = Datatype.INT32, label = Label.OPTIONAL)
	public int couponUserType;
	@ProtoBufferField(tag = 19, type = Datatype.STRING, label = Label.OPTIONAL)
	public String scene;
	@ProtoBufferField(tag = 20, type = Datatype.STRING, label = Label.OPTIONAL)
	public String tagUrl;
	@ProtoBufferField(tag = 21, type = Datatype.STRING, label = Label.OPTIONAL)
	public String receivedTagUrl;
	@ProtoBufferField(tag = 22, type = Datatype.INT32, label = Label.OPTIONAL)
	public int validDays;// 有效天数
	@ProtoBufferField(tag = 23, type = Datatype.STRING, label = Label.OPTIONAL)
	public String shortRemark;
	@ProtoBufferField(tag = 24, type = Datatype.STRING, label = Label.OPTIONAL)
	public String deductionAmountLimitDesc;
	/**
	 * Initializes all 24 tagged fields in tag order and sets an empty service code.
	 */
	public HotelCouponEntity() {
		super.realServiceCode = "";
		couponName = "";
		couponId = 0;
		couponType = 0;
		couponStrategyId = 0;
		couponDesc = "";
		startTime = "";
		endTime = "";
		state = 0;
		deductionList = new ArrayList<HotelDeductionEntity>();
		title = "";
		couponCategory = 0;
		subTitle = "";
		couponCode = "";
		useDescription = "";
		tagStyleId = "";
		tagTitle = "";
		iconUrl = "";
		couponUserType = 0;
		scene = "";
		tagUrl = "";
		receivedTagUrl = "";
		validDays = 0;
		shortRemark = "";
		deductionAmountLimitDesc = "";
	}
}
