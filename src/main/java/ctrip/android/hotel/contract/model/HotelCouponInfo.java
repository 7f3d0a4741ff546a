/*
 * Holds one promotion's coupon details: name, validity text, type, remarks, a receivable flag and
 * a nested tag object, all tagged for protobuf. The constructor sets the strings to empty,
 * receivable to 0 and creates a fresh HotelTagInformation. It never assigns promotionID, which
 * therefore keeps Java's default of 0. The inherited service code gets a fixed value.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelCouponInfo extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int promotionID;
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String name;
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String validate;
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String type;
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String remark;
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String remarkType;
	/**
	 * An int code with no meaning defined here; it is set explicitly to 0 in the constructor.
	 */
	@ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
	public int receivable;
	@ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelTagInformation tagInfo;

	public HotelCouponInfo() {
		super.realServiceCode = "17604002";
		name = "";
		validate = "";
		type = "";
		remark = "";
		remarkType = "";
		receivable = 0;
		tagInfo = new HotelTagInformation();
	}
}
