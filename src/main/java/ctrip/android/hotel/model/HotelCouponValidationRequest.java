/*
 * Builds the request to validate a coupon code against a stay. It carries the code, an app id, a
 * list of promotion ids, room and date details and an order amount, each bound to a protobuf tag.
 * The constructor sets service code 15005101, shared with HotelCouponValidationResponse. It gives
 * the strings, the list and the PriceType non-null starting values.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.BasicInt10;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelCouponValidationRequest extends CtripBusinessBean implements
		Cloneable {

	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int serviceVersion;

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String couponCode;

	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int appID;

	/**
	 * Each promotion id is wrapped in a BasicInt10 message rather than sent as a plain int, so
	 * entries are added as BasicInt10 objects.
	 */
	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<BasicInt10> promotionIDList;

	@ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
	public int roomDayCount;

	/**
	 * Uses the Price datatype with a PriceType object rather than INT32 or STRING, so the amount
	 * is set through a PriceType rather than a plain number.
	 */
	@ProtoBufferField(tag = 6, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType orderAmount;

	@ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
	public int roomId;

	/**
	 * Both dates are plain strings that default to empty, and nothing here checks their format.
	 */
	@ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
	public String checkInDate;

	@ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
	public String checkOutDate;

	@ProtoBufferField(tag = 10, type = Datatype.INT32, label = Label.OPTIONAL)
	public int shadowId;

	/**
	 * This field is not assigned in the constructor, so it starts at Java's boolean default of
	 * false.
	 */
	@ProtoBufferField(tag = 11, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isOversea;

	@ProtoBufferField(tag = 12, type = Datatype.STRING, label = Label.OPTIONAL)
	public String shadowExtensionType;

	public HotelCouponValidationRequest() {
		super.realServiceCode = "15005101";
		serviceVersion = 0;
		couponCode = "";
		appID = 0;
		promotionIDList = new ArrayList<BasicInt10>();
		roomDayCount = 0;
		orderAmount = new PriceType();
		roomId = 0;
		checkInDate = "";
		checkOutDate = "";
		shadowId = 0;
		shadowExtensionType = "";
	}

}
