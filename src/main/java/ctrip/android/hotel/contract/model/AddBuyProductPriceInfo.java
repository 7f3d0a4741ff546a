/*
 * Price block of an add-on product, giving its original price, sale price and discount amount.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class AddBuyProductPriceInfo extends CtripBusinessBean implements Cloneable
{
	/**
	 * All three amounts are strings on both the protobuf and JSON side, so their text is kept as
	 * sent and callers must parse it before comparing.
	 */
	@JSONField(name = "OriginalPrice")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String originalPrice = "";

	@JSONField(name = "SalePrice")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String salePrice = "";

	@JSONField(name = "DiscountAmount")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String discountAmount = "";


    public AddBuyProductPriceInfo() {
		super.realServiceCode = "";
	}
    
}
