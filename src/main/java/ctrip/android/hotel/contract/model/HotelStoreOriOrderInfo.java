/*
 * Records one purchased store product as a protobuf message: product id and name, quantity, the
 * paid amount with its currency, and the same payment as a yuan amount.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * amount and cnyAmount are separate Price fields on the wire. Nothing in this class derives one
 * from the other, so the sender has to fill both.
 */
public class HotelStoreOriOrderInfo extends CtripBusinessBean implements Cloneable{
	/* 产品id*/
	@ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL)
	public long productId = 0;
	
	/* 产品名称*/
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String productName = "";
	
	/* 购买数量*/
	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int quantity = 0;
	
	/* 支付金额*/
	@ProtoBufferField(tag = 4, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType amount = new PriceType();
	
	/* 币种*/
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String currency = "";
	
	/* 人民币金额*/
	@ProtoBufferField(tag = 6, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType cnyAmount = new PriceType();
	
	public HotelStoreOriOrderInfo() {
		super.realServiceCode = "";
	}
}
