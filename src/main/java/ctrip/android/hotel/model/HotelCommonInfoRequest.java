/*
 * Builds the request for a user's common info: a uid plus three boolean flags named after the
 * contacts, address and passenger lists of HotelCommonInfoResponse, which shares service code
 * 17300302.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelCommonInfoRequest extends CtripBusinessBean implements
		Cloneable {

	@ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public RequestHead head;

	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String uid;

	/**
	 * All three flags start false, so each is sent as false unless a caller sets it.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean onlyNeedDefaultContacts;

	@ProtoBufferField(tag = 3, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean onlyNeedDefaultAddress;

	@ProtoBufferField(tag = 4, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean onlyNeedDefaultPassenger;

	/**
	 * Encoded as INT32 under tag 5, and it stays 0 when the caller leaves it unset.
	 */
	@ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
	public int fromSource;

	public HotelCommonInfoRequest() {
		super.realServiceCode = "17300302";
		head = new RequestHead();
		uid = "";
		onlyNeedDefaultContacts = false;
		onlyNeedDefaultAddress = false;
		onlyNeedDefaultPassenger = false;
		fromSource = 0;
	}

}
