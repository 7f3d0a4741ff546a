/*
 * Carries one original price line of a room: whether it is room rate or tax, the amount in its own
 * currency, the same amount in CNY, the currency code and a display name.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelRoomOriPriceModel extends CtripBusinessBean implements Cloneable {
	/**
	 * The format lists 1 for room price and 2 for tax, so the default 0 matches neither.
	 */
	@SerializeField(format = "1.房价;2.税费", type = SerializeType.Int4, index = 0, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int type = 0;

	/**
	 * 价格
	 */
	@SerializeField(format = "#0", type = SerializeType.Price, index = 1, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 2, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType amount = new PriceType();

	/**
	 * 人民币金额
	 */
	@SerializeField(format = "#0", type = SerializeType.Price, index = 2, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 3, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType cNYAmount = new PriceType();

	/**
	 * 币种
	 */
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 3, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String currencyCode = "";

	/**
	 * priceName has only a protobuf tag, so it is not part of the SerializeField layout, whose
	 * indexes stop at 3.
	 */
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String priceName = "";

	/**
	 * Writes realServiceCode through super; this is the same inherited field the sibling models
	 * assign directly.
	 */
	public HotelRoomOriPriceModel() {
		super.realServiceCode = "15002103";
	}
}
