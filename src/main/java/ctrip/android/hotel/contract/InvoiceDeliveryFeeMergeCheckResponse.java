/*
 * Holds the reply to the invoice delivery-fee merge check: a result code with its message,
 * optional prompt text, the merged delivery fee as a PriceType, and the order-invoice list. Every
 * field starts non-null, and each protobuf tag is its SerializeField index plus one, running from
 * index 0/tag 1 to index 4/tag 5.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelOrderInvoiceRef;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 发票邮寄费的合单校验
 */
public class InvoiceDeliveryFeeMergeCheckResponse extends CtripBusinessBean implements Cloneable
{

	/**
	 * This is the only constructor. Apart from the field defaults, it does one thing: it binds the
	 * reply to its service.
	 */
	public InvoiceDeliveryFeeMergeCheckResponse()
	{
		// Uses the same code as InvoiceDeliveryFeeMergeCheckRequest, so the reply matches its
		// request only while both literals agree.
		super.realServiceCode = "15003701";
	}
	
	//返回码
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.INT32)
	public int result = 0;
	
	//返回信息
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=2, type=ProtoBufferField.Datatype.STRING)
	public String resultMessage = "";
	
	//发票文案
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=3, type=ProtoBufferField.Datatype.STRING)
	public String promptText = "";
	
	//合单邮费
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Price)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=4, type=ProtoBufferField.Datatype.Price)
	public PriceType deliveryFee = new PriceType();
	
	//订单的发票关系列表
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "HotelOrderInvoiceRef", type = SerializeType.List)
	@ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=5, type=ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<HotelOrderInvoiceRef> invoicesList = new ArrayList<HotelOrderInvoiceRef>();
}
