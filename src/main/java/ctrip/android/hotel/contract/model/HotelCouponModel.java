/*
 * Groups coupon content for a hotel: headline texts, the hotel's coupons, benefit entries, coupons
 * the user already has, SVG coupon data, a config object and a reward-receival object. All of it
 * is tagged for protobuf only. The constructor creates every list and nested object empty, so
 * callers can iterate or read them on a new instance without null checks.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelCouponModel extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title;
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelDescription;
	/**
	 * Each entry is a HotelCouponEntity, which carries its own list of deduction entries, giving
	 * two levels of repeated messages.
	 */
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelCouponEntity> hotelCouponList;
	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<PrimeBenefit> primeBenefitList;
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String subTitle;
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String buttonText;
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String popTips;
	/**
	 * A separate repeated field for coupons the user already holds; it is kept apart from
	 * hotelCouponList rather than mixed into it.
	 */
	@ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelCouponUserHasInfo> hotelCouponUserHasList;
	@ProtoBufferField(tag = 9, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<SVGData> svgCouponList;
	@ProtoBufferField(tag = 10, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public CouponConfigModel couponConfig;
	@ProtoBufferField(tag = 11, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public RewardReceival rewardReceival;
	/**
	 * Builds five empty ArrayLists and two nested models, and gives an empty service code.
	 */
	public HotelCouponModel() {
		super.realServiceCode = "";
		title = "";
		hotelDescription = "";
		hotelCouponList = new ArrayList<HotelCouponEntity>();
		primeBenefitList = new ArrayList<PrimeBenefit>();
		subTitle = "";
		buttonText = "";
		popTips = "";
		hotelCouponUserHasList = new ArrayList<HotelCouponUserHasInfo>();
		svgCouponList = new ArrayList<SVGData>();
		couponConfig = new CouponConfigModel();
		rewardReceival = new RewardReceival();
	}
}
