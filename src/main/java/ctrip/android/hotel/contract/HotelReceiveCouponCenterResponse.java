/*
 * Reply from the coupon-collection center, service 17606001, carrying what the coupon page shows.
 * This covers the title, subtitle, description, button text and click tips. It also includes the
 * coupon list, privilege list, the list of what the user already holds, SVG coupon data, coupon
 * copy configuration, a coupon flow card and a rights gift-pack popup. Lists start empty and
 * nested messages start as fresh objects. A response that omits a section still leaves a non-null,
 * empty value to render from.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 *  领券中心接口 17606001
 */
public class HotelReceiveCouponCenterResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * The constructor records only the service code. The field initializers have already built
	 * every nested object and list, so each new response allocates them whether or not the server
	 * fills them.
	 */
	public HotelReceiveCouponCenterResponse()
	{
		this.realServiceCode = "17606001";
	}

	/**
	 * Business tags 1 to 14 are all used after the header at 255, so a new field needs 15 or
	 * above. hotelCouponList, primeBenefitList, hotelCouponUserHasList and svgCouponList are
	 * REPEATED and may each hold any number of entries, including none.
	 */
	@ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
	public ctrip.android.hotel.contract.model.ResponseHead head = new ctrip.android.hotel.contract.model.ResponseHead();

	// [optional] 结果码
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int result = 0;

	// [optional] 结果信息
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String resultMessage = "";

	// [optional] 标题 
	@ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String title = "";

	// [optional] 文案描述 
	@ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String hotelDescription = "";

	// [optional] 券列表
	@ProtoBufferField(tag = 5, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
	public java.util.ArrayList<ctrip.android.hotel.contract.model.HotelCouponEntity> hotelCouponList = new java.util.ArrayList<ctrip.android.hotel.contract.model.HotelCouponEntity>();

	// [optional] 特权列表 
	@ProtoBufferField(tag = 6, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
	public java.util.ArrayList<ctrip.android.hotel.contract.model.PrimeBenefit> primeBenefitList = new java.util.ArrayList<ctrip.android.hotel.contract.model.PrimeBenefit>();

	// [optional] 副标题
	@ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String subTitle = "";

	// [optional] 按钮文案描述 
	@ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String buttonText = "";

	// [optional] 点击信息
	@ProtoBufferField(tag = 9, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String popTips = "";

	// [optional] 是否可领用列表 
	@ProtoBufferField(tag = 10, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
	public java.util.ArrayList<ctrip.android.hotel.contract.model.HotelCouponUserHasInfo> hotelCouponUserHasList = new java.util.ArrayList<ctrip.android.hotel.contract.model.HotelCouponUserHasInfo>();

	// [optional] SVG列表
	@ProtoBufferField(tag = 11, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
	public java.util.ArrayList<ctrip.android.hotel.contract.model.SVGData> svgCouponList = new java.util.ArrayList<ctrip.android.hotel.contract.model.SVGData>();

	// [optional] 优惠券配置文案
	@ProtoBufferField(tag = 12, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
	public ctrip.android.hotel.contract.model.CouponConfigModel couponConfig = new ctrip.android.hotel.contract.model.CouponConfigModel();

	// [optional] 券流程卡片
	@ProtoBufferField(tag = 13, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
	public ctrip.android.hotel.contract.model.HotelCouponsFlowEntity hotelCouponsFlow = new ctrip.android.hotel.contract.model.HotelCouponsFlowEntity();

	// [optional] 用户权益礼包弹窗
	@ProtoBufferField(tag = 14, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
	public ctrip.android.hotel.contract.model.PopUpInfo userRightsPopUp = new ctrip.android.hotel.contract.model.PopUpInfo();
}
