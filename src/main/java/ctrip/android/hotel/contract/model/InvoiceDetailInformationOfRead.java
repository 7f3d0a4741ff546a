/*
 * Holds the read-only invoice delivery details of an order as a protobuf-tagged bean. The public
 * fields start at non-null defaults, and the ctrip.business protobuf layer fills them by tag
 * number; they include a PriceType fee and a 64-bit order ID.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 发票信息
 */
public class InvoiceDetailInformationOfRead extends CtripBusinessBean
		implements Cloneable {

	public InvoiceDetailInformationOfRead() {
		super.realServiceCode = "";
	}

	/**
	 * 1：EMS
	 */
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String deliveryTypeName = "";

	/**
	 * Tag 2 uses the framework's Price wire type, so this field must stay a PriceType. It starts
	 * as a fresh instance, not null.
	 */
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
	public PriceType deliveryFee = new PriceType();

	/**
	 * 3：邮寄方式
	 */
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int postType = 0;

	/**
	 * 4：邮寄付款方式
	 */
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int postPayType = 0;

	/**
	 * 5：关联订单号主订单ID
	 */
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
	public long referenceOrderID = 0l;
}
