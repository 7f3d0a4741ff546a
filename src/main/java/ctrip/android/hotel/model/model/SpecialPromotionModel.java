/*
 * Describes a special promotion: an integer category type, an order method within that category,
 * average and total amounts, and texts for the title, description, order remark and limit notice.
 * The eight fields are protobuf-only at tags 1 to 8. avgAmount and totalAmount use the Price
 * datatype backed by PriceType. Both PriceType fields are created by their initializers, so a
 * freshly constructed instance holds price objects rather than null.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 特殊促销实体类
 * 
 */
@SuppressWarnings("serial")
public class SpecialPromotionModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 对应特殊促销类别
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int type = 0;

	/**
	 * 平均价格金额
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.Price)
	public PriceType avgAmount = new PriceType();

	/**
	 * 总金额
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.Price)
	public PriceType totalAmount = new PriceType();

	/**
	 * 具体类别下面的下单类型
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
	public int method = 0;

	/**
	 * 标题
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
	public String title = "";

	/**
	 * 描述信息
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
	public String description = "";

	/**
	 * 用户订单信息提示
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
	public String remark = "";

	/**
	 * 限制提醒
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
	public String limitNotify = "";

	/**
	 * Sets the inherited realServiceCode. This body runs after the field initializers, including
	 * the two PriceType allocations, have completed.
	 */
	public SpecialPromotionModel() {
		super.realServiceCode = "17100212";
	}
}
