/*
 * Holds invoice data for continuing a payment: a flag and an invoice delivery fee, both optional
 * and annotated for both SerializeField and protobuf.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 发票信息
 */
public class HotelContinuePaymentInvoiceInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * The format text defines 1 as meaning the order total includes the invoice delivery fee.
	 */
	@SerializeField (format = "1=订单总额是否包含发票快递费用", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int flagBitMap = 0;
	/**
	 * This uses the Price type in both encodings and is held as a PriceType. A new instance holds
	 * a fresh PriceType rather than null.
	 */
	@SerializeField (format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Price)
	@ProtoBufferField(tag = 2, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType invoiceDeliveryFee = new PriceType();
	
	public HotelContinuePaymentInvoiceInformationModel(){
		realServiceCode = "15006901";
	}

}
