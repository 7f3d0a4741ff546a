/*
 * Holds an invoice choice as two INT32 codes and three strings under tags 1 to 5, and the
 * constructor sets the inherited realServiceCode to the empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelInvoiceType extends CtripBusinessBean implements Cloneable {
	/**
	 * invoiceBody and invoiceWay are stored as int codes, so an unset field reads as 0 rather than
	 * as missing.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int invoiceBody = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String invoiceRemark = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
	public int invoiceWay = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String mainTitle = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String subTitle = "";

	public HotelInvoiceType() {
		this.realServiceCode = "";
	}
}
