/*
 * One add-on product offered with a booking: its id, name, type string and URL, plus three nested
 * messages for prices, food-specific details and a price-detail effect. AddBuyProductModuleInfo
 * groups these in a list. Each nested field is created eagerly, so it is never null unless
 * something assigns null.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class AddBuyProductInfo extends CtripBusinessBean implements Cloneable
{
	@JSONField(name = "ProductId")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int productId = 0;

	@JSONField(name = "ProductName")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String productName = "";

	@JSONField(name = "ProductType")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String productType = "";

	/**
	 * Prices arrive as strings in AddBuyProductPriceInfo, so any arithmetic needs parsing first.
	 */
	@JSONField(name = "ProductPriceInfo")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
	public AddBuyProductPriceInfo productPriceInfo = new AddBuyProductPriceInfo();

	@JSONField(name = "Url")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
	public String url = "";

	@JSONField(name = "AddBuyFoodSpecialInfo")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
	public AddBuyFoodSpecialInfo addBuyFoodSpecialInfo = new AddBuyFoodSpecialInfo();

	@JSONField(name = "PriceDetailEffect")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.MESSAGE)
	public PriceDetailEffect priceDetailEffect = new PriceDetailEffect();


    /**
     * Empty service code, as with the other nested model beans in this package.
     */
    public AddBuyProductInfo() {
		super.realServiceCode = "";
	}
    
}
