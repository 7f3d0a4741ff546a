/*
 * Wraps a single store order id as a one-field protobuf message (tag 1, INT64); the id is 0 until
 * it is set.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelStoreBookRequire extends CtripBusinessBean implements Cloneable{
	@ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL)
	public long storeOrderId = 0;
	
	public HotelStoreBookRequire() {
		super.realServiceCode = "";
	}
}
