/*
 * Holds one coupon's data as a flat bean whose fields are read and written through their
 * annotations. Each field's SerializeField index is its ProtoBufferField tag minus one, so iD sits
 * at index 0 and tag 1, and couponType sits at index 13 and tag 14. Every field starts at a
 * non-null default (an empty string, 0 or false), so a new instance can be read without null
 * checks. code is the only field marked require=false; the other thirteen are require=true.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * The int fields take the codes listed in their format strings. property is a bitmap where 1 means
 * no coupon code has to be entered and 2 means the coupon is not shown, so a value of 3 carries
 * both. itemType 1 means cash back at once and 2 means cash back later. flagBitMap 1 means cash
 * and 2 means a gift. couponType names only code 1. code holds the coupon code used for checking,
 * returned only when a code must be entered.
 */
public class CouponAddInfoModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Field initializers run after super() returns and before the rest of this body, so the
	 * defaults are in place before the service code is set.
	 */
	public CouponAddInfoModel(){
		super();
		// Assigned after super(), so this class's code replaces any value the base constructor
		// left in realServiceCode.
		super.realServiceCode = "17300301";
	}
	//券ID
	@SerializeField(format="",index=0,length=0,require=true,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String iD = "";
	//券表头部分内容
	@SerializeField(format="",index=1,length=0,require=true,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title = "";
	//券内容
	@SerializeField(format="",index=2,length=0,require=true,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String desription = "";
	//券属性特征位图
	@SerializeField(format="1=不需要填优惠券码;2=不显示的优惠券",index=3,length=0,require=true,serverType="",type=SerializeType.Int10)
	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
	public int property = 0;
	//优惠券码（当需要填优惠券码的时候返回，用于校验）
	@SerializeField(format="",index=4,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String code = "";
	//券返现方式( 1= 立即返;2= 后返)
	@SerializeField(format="1=立即返;2=后返",index=5,length=0,require=true,serverType="",type=SerializeType.Int10)
	@ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
	public int itemType = 0;
	//返现类型( 1= 返现金;2= 返礼）
	@SerializeField(format="1=返现金;2=返礼",index=6,length=0,require=true,serverType="",type=SerializeType.Int10)
	@ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
	public int flagBitMap = 0;
	//是否需要判断设备号（true=需要判断设备号                false=不需要判断设备号）
	@SerializeField(format="true=需要判断设备号                false=不需要判断设备号",index=7,length=0,require=true,serverType="",type=SerializeType.Boolean)
	@ProtoBufferField(tag = 8, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isCheckDevice = false;
	//是否需要签到（true=需要签到                      false=不需要签到）
	@SerializeField(format="true=需要签到                      false=不需要签到",index=8,length=0,require=true,serverType="",type=SerializeType.Boolean)
	@ProtoBufferField(tag = 9, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isCheckSign = false;
	//券诱导文本
	@SerializeField(format="",index=9,length=0,require=true,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
	public String incentiveText = "";
	//券存在时与之相关的描述
	@SerializeField(format="",index=10,length=0,require=true,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
	public String remarkDescription = "";
	//券金额前描述
	@SerializeField(format="",index=11,length=0,require=true,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 12, type = Datatype.STRING, label = Label.OPTIONAL)
	public String couponAmountTip = "";
	//券不可用原因
	@SerializeField(format="",index=12,length=0,require=true,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 13, type = Datatype.STRING, label = Label.OPTIONAL)
	public String unAvailableReason = "";
	//券类型:闪住券
	@SerializeField(format="1=闪住券",index=13,length=0,require=true,serverType="",type=SerializeType.Int10)
	@ProtoBufferField(tag = 14, type = Datatype.INT32, label = Label.OPTIONAL)
	public int couponType = 0;

}
