/*
 * Holds the fields of a request keyed by a flagship group ID and a control bitmap, each bound to a
 * protobuf tag by its annotation.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelFlagShipInfoSearchRequest extends CtripBusinessBean
		implements Cloneable {

	public HotelFlagShipInfoSearchRequest() {
		super();
		// Assigned after super() so this value wins over anything the base constructor set;
		// HotelFlagShipInfoSearchResponse sets the same code, pairing the two.
		realServiceCode = "17300103";
	}

	@ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public RequestHead head = new RequestHead();
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int flagShipGroupID = 0;
	/**
	 * Sixty-four-bit bitmap that starts at 0, so no bit is set until the caller sets one.
	 */
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
	public long controlBitmap = 0;

}
