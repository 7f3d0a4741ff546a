/*
 * Request to clear room browse data for the listed subHotelIds within a check-in and check-out
 * date range. Each value is encoded through its protocol-buffer tag.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class ClearRoomBrowseRequest extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
	public RequestHead head;
	/**
	 * Repeated tag 1 holds any number of ids. They are boxed as Integer because an ArrayList
	 * cannot hold int.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 1, type = Datatype.INT32)
	public ArrayList<Integer> subHotelIds;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String checkInDate;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String checkOutDate;

	public ClearRoomBrowseRequest() {
		this.head = new RequestHead();
		this.subHotelIds = new ArrayList<>();
		// Both dates are plain strings, and this bean does not check their format. Empty strings
		// are the defaults until the caller sets real dates.
		this.checkInDate = "";
		this.checkOutDate = "";
		this.realServiceCode = "17600701";
	}
}
