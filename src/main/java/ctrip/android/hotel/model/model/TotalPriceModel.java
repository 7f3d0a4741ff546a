/*
 * Holds a total price: the amount rendered on the page, the amount converted to RMB, the currency
 * code and that currency's rate against RMB. Both amounts are PriceType objects, mapped as Decimal
 * with format #0.000000 (six decimal places) and length 16, and as protobuf Price. exchange uses
 * the same Decimal format in its SerializeField mapping, but is held as a Java String and sent as
 * protobuf STRING. Its default is "0.0" rather than empty.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 整体价格实体
 * 
 */
@SuppressWarnings("serial")
public class TotalPriceModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 页面渲染总价
	 */
	@SerializeField(format = "#0.000000", index = 0, length = 16, require = true, serverType = "Decimal", type = SerializeType.Decimal)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.Price)
	public PriceType amount = new PriceType();

	/**
	 * 折算总房价(人民币)金额
	 */
	@SerializeField(format = "#0.000000", index = 1, length = 16, require = true, serverType = "Decimal", type = SerializeType.Decimal)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.Price)
	public PriceType cNYAmount = new PriceType();

	/**
	 * 币种
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String currecyCode = "";

	/**
	 * 此货币兑RMB汇率
	 */
	@SerializeField(format = "#0.000000", index = 3, length = 16, require = true, serverType = "Decimal", type = SerializeType.Decimal)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String exchange = "0.0";

	/**
	 * Writes the inherited realServiceCode, which is unique to this class among the models
	 * alongside it.
	 */
	public TotalPriceModel() {
		super.realServiceCode = "17000301";
	}
}
