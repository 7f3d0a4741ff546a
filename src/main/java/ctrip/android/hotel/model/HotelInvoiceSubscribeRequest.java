/*
 * Holds a request pairing an order ID and a uid string with one HotelReserveInvoiceModel; its
 * service code matches HotelInvoiceSubscribeResponse, which extends a different base class.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelReserveInvoiceModel;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelInvoiceSubscribeRequest extends CtripBusinessBean implements
		Cloneable {

	public HotelInvoiceSubscribeRequest() {
		super();
		realServiceCode = "17631001";
	}

	@ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public RequestHead head = new RequestHead();
	/**
	 * Sixty-four-bit order ID that stays 0 until set.
	 */
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
	public long orderId = 0;
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String uid = "";
	/**
	 * The invoice model is created empty so callers can fill its fields in place.
	 */
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public HotelReserveInvoiceModel reserveInvoiceModel = new HotelReserveInvoiceModel();

}
