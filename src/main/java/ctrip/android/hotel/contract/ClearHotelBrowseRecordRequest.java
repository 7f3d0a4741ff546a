/*
 * Request to clear hotel browse records. The integer clearType picks how, and the target
 * sessionIds go as a repeated string field on tag 2.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class ClearHotelBrowseRecordRequest extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
	public RequestHead head;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int clearType;
	@ProtoBufferField(label = Label.REPEATED, tag = 2, type = Datatype.STRING)
	public ArrayList<String> sessionIds;

	public ClearHotelBrowseRecordRequest() {
		this.head = new RequestHead();
		this.clearType = 0;
		// The list starts empty rather than null, so callers can add ids directly. An empty list
		// sends no entries for tag 2.
		this.sessionIds = new ArrayList<>();
		this.realServiceCode = "17600301";
	}
}
