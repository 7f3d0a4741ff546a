/*
 * Describes one recommended coupon as thirteen optional or repeated fields tagged 1 to 13: eight
 * single strings, three booleans, one INT64 held in a long and one repeated string list. Every
 * field gets a non-null default (empty string, false, 0L or an empty ArrayList), so a fresh
 * instance can be read without null checks.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * The amount is a STRING field rather than a number, so any arithmetic on it needs parsing by the
 * caller. Tag 7 is the only REPEATED field, and its values collect in couponFullReduceSubList.
 */
public class CouponRecommendInformation extends CtripBusinessBean implements Cloneable{

	public CouponRecommendInformation() {
		super.realServiceCode = "";
	}

	//CouponName
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String couponName = "";
	//CouponTitle
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String couponTitle = "";
	//CouponAmount
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String couponAmount = "";
	//IsDiscount
	@ProtoBufferField(tag = 4, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isDiscount = false;
	//IsFullReduce
	@ProtoBufferField(tag = 5, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isFullReduce = false;
	//CouponDescription
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String couponDescription = "";
	//CouponFullReduceSubList
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.REPEATED)
	public ArrayList<String> couponFullReduceSubList = new ArrayList<String>();
	//StartDate
	@ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
	public String startDate = "";
	//EndDate
	@ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
	public String endDate = "";
	//Url
	@ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
	public String url = "";
	//ActionName
	@ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
	public String actionName = "";
	//IsPicked
	@ProtoBufferField(tag = 12, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isPicked = false;
	//PromotionId
	@ProtoBufferField(tag = 13, type = Datatype.INT64, label = Label.OPTIONAL)
	public long promotionId = 0L;
}
