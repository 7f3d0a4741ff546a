/*
 * One entry of InvoiceInformation's repeated tag 57: amount, title and taxpayer number as strings
 * plus an INT32 title type, each bound to a protobuf tag. The amount is a STRING rather than a
 * PriceType, so any arithmetic on it needs parsing by the caller.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 已分拆的发票信息
 */
public class InvoiceSplitedInformation extends CtripBusinessBean
		implements Cloneable {

	public InvoiceSplitedInformation() {
		super.realServiceCode = "";
	}

	/**
	 * 1：发票金额
	 */
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String invoiceAmount = "";

	/**
	 * 2：发票抬头名称
	 */
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String invoiceTitle = "";

	/**
	 * 3：纳税人识别号
	 */
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String taxpayerNumber = "";

	/**
	 * 4：抬头类型
	 */
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int invoiceTitleType = 0;
}
