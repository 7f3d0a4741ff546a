/*
 * Replies to SubmitInvoiceAddRequest. result 0 means the invoice was added and any other value
 * means failure, with resultMessage as the text that goes with it. invoiceDeliveryStatus,
 * subOrderID and jumpType are strings or ints that start empty or 0. Because result also defaults
 * to 0, a response the server never filled reads as success.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 添加开票信息
 */
public class SubmitInvoiceAddResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * 响应基本信息
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 255, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE)
	public ResponseHead head = new ResponseHead();

	/**
	 * 添加是否成功
	 * <li>0=成功</li>
	 * <li>其他=失败</li>
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 1, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32)
	public int result = 0;

	/**
	 * 多语言信息
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 2, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String resultMessage = "";

	/**
	 * 发票寄送状态
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 3, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String invoiceDeliveryStatus = "";

	/**
	 * 子单ID，明细级的开票的时候会返回订单
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 4, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String subOrderID = "";

	/**
	 * 跳转方式：
	 * <ul>
	 *     <li>0：从“最近下过的订单页”跳转开票列表</li>
	 *     <li>1：从“订单详情页”跳转到开票列表</li>
	 *     <li>2：从“下单成功页”跳转到发票列表</li>
	 *     <li>默认：0</li>
	 * </ul>
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 5, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32)
	public int jumpType = 0;

	/**
	 * Sets the same service code as the request.
	 */
	public SubmitInvoiceAddResponse() {
		super.realServiceCode = "15003802";
	}
}
