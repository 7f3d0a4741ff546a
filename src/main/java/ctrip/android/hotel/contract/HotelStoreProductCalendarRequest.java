/*
 * Request for a store product calendar, identified by a single 64-bit orderId under tag 1
 * alongside the request head. It shares its realServiceCode with
 * HotelStoreProductCalendarResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelStoreProductCalendarRequest extends CtripBusinessBean implements Cloneable{

	/**
	 * Tag 255 keeps the head apart from the business field, which is numbered from 1.
	 */
	@ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public RequestHead head = new RequestHead();

	/**
	 * 订单Id
	 */
	@ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL)
	public long orderId = 0L;

	public HotelStoreProductCalendarRequest(){
		realServiceCode = "17611003";
	}

}
