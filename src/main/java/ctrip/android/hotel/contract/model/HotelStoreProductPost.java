/*
 * Carries a buyer's choice of one store product as a protobuf message: product id, quantity, pay
 * type, product name and type, and an activity id. It gives the price twice, once in yuan and once
 * in the local currency named by currency.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelStoreProductPost extends CtripBusinessBean implements Cloneable{
	/* 产品id*/
	@ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL)
	public long productId = 0;
	
	/* 购买数量*/
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int quantity = 0;
	
	/* 支付方式*/
	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int payType = 0;
	
	/* 人民币售价*/
	@ProtoBufferField(tag = 4, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType cnySalePrice = new PriceType();
	
	/* 当地售价*/
	@ProtoBufferField(tag = 5, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType salePrice = new PriceType();
	
	/* 当地货币*/
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String currency = "";
	
	/* 产品名称*/
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String productName = "";
	
	/* 产品类型*/
	@ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
	public int productType = 0;
	
	/* 活动id*/
	@ProtoBufferField(tag = 9, type = Datatype.INT64, label = Label.OPTIONAL)
	public long activeId = 0;
	
	/**
	 * Resets the inherited realServiceCode. Quantity and pay type stay 0 and both prices stay as
	 * empty PriceType objects until a caller fills them, so any unfilled field keeps these
	 * defaults.
	 */
	public HotelStoreProductPost() {
		super.realServiceCode = "";
	}
}
