/*
 * Holds invoice data for a continued payment: a bit-map of flags and a delivery fee as a
 * PriceType, both tagged for protobuf only. The constructor zeroes the flags, creates an empty fee
 * and leaves the inherited service code empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelContinuePaymentInvoiceInformation extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int flagBitMap;
	@ProtoBufferField(tag = 2, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType invoiceDeliveryFee;
	public HotelContinuePaymentInvoiceInformation() {
		super.realServiceCode = "";
		flagBitMap = 0;
		invoiceDeliveryFee = new PriceType();
	}
}
