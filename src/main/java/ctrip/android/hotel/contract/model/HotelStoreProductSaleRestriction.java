/*
 * Holds per-order purchase limits as three INT32 fields, a maximum, a minimum and a default count,
 * all starting at 0.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelStoreProductSaleRestriction extends CtripBusinessBean implements Cloneable{
	/* 单笔最大购买数量*/
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int maxSellCount = 0;
	
	/* 单笔最小购买数量*/
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int minSellCount = 0;
	
	/* 默认最小购买数量*/
	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int defaultSellCount = 0;
	
	/**
	 * Only resets the inherited realServiceCode; the three counts keep their zero initializers
	 * until they are set.
	 */
	public HotelStoreProductSaleRestriction() {
		super.realServiceCode = "";
	}
}
