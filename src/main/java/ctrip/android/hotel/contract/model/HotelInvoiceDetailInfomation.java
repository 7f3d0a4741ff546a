/*
 * Carries one invoice type's code, status, description and help link as tagged fields 1 to 4,
 * which default to zero and empty strings; the constructor sets the inherited realServiceCode to
 * the empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelInvoiceDetailInfomation extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int invoiceType = 0;
	/**
	 * A plain INT32 int; no constants or checks in this class limit which values it may take.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int invoiceTypeStatus = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String invoiceTypeDesc = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String invoiceHelpLink = "";

	public HotelInvoiceDetailInfomation() {
		this.realServiceCode = "";
	}
}
