/*
 * Holds one part of a room's total price, split by type: the amount in the original currency, the
 * same amount in CNY, the currency code and an exchange text. It mirrors the first four fields of
 * HotelRoomOriPriceModel. Here, though, both amounts use the format #0.###### instead of #0. The
 * fifth field, exchange, has a SerializeField index as well as a protobuf tag.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelRoomTotalPriceModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "1=房价;2=税费", type = SerializeType.Int4, index = 0, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int type = 0;
	/**
	 * Compared with the #0 format of the original-price model, this pattern adds six optional
	 * fraction digits. The same format applies to cNYAmount.
	 */
	@SerializeField(format = "#0.######", type = SerializeType.Price, index = 1, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 2, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType amount = new PriceType();
	@SerializeField(format = "#0.######", type = SerializeType.Price, index = 2, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 3, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType cNYAmount = new PriceType();
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 3, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String currencyCode = "";
	/**
	 * exchange is kept as a String, and nothing here parses it into a number or applies it to the
	 * amounts.
	 */
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 4, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String exchange = "";

	public HotelRoomTotalPriceModel() {
		realServiceCode = "15002103";
	}
}
