/*
 * Represents one price entry with a type code, an amount, a cNYAmount, a currency code and a
 * display name. Each of the first four fields carries both a ProtoBufferField tag and a
 * SerializeField with index 0 to 3, while priceName has only the protobuf tag. realServiceCode is
 * set to the same fixed code as HotelRoomFacilityDetail.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelRoomOriPrice extends CtripBusinessBean implements Cloneable
{
	/**
	 * SerializeField marks type, amount and cNYAmount as required and currencyCode as not
	 * required; the format text of type lists codes 1 and 2.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	@SerializeField(require = true, type = SerializeType.Int4, format = "1.房价;2.税费", index = 0, length = 0, serverType = "")
	public int type = 0;
	/**
	 * Price fields use Datatype.Price and hold PriceType objects, created fresh so they start
	 * non-null, with serializer format "#0".
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.Price)
	@SerializeField(require = true, type = SerializeType.Price, format = "#0", index = 1, length = 0, serverType = "")
	public PriceType amount = new PriceType();
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.Price)
	@SerializeField(require = true, type = SerializeType.Price, format = "#0", index = 2, length = 0, serverType = "")
	public PriceType cNYAmount = new PriceType();
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	@SerializeField(require = false, type = SerializeType.Dynamic, format = "", index = 3, length = 0, serverType = "")
	public String currencyCode = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String priceName = "";

	public HotelRoomOriPrice()
	{
		super.realServiceCode = "15002103";
	}
}
