/*
 * Gives one sale price of a product as a protobuf message: a type code, currency, amount, exchange
 * rate, description and activity id.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * exchange is a STRING field that starts as the text "1", while the other strings here start
 * empty. Code that uses it as a number has to parse it first.
 */
public class HotelStoreProductSalePrice extends CtripBusinessBean implements Cloneable{
	/* 售卖价格类型*/
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int type = 0;
	
	/* 货币*/
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String currency = "";
	
	/* 价格*/
	@ProtoBufferField(tag = 3, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType price = new PriceType();
	
	/* 汇率*/
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String exchange = "1";
	
	/* 描述*/
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String desc = "";
	/**
	 * activeId (tag 6) links this price to an activity id and is 0 on a new instance.
	 */
	@ProtoBufferField(tag = 6, type = Datatype.INT64, label = Label.OPTIONAL)
	public long activeId = 0;
	
	public HotelStoreProductSalePrice() {
		super.realServiceCode = "";
	}
}
