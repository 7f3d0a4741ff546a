/*
 * Request for destination keyword search. It sends keyword text, the integers serviceVersion,
 * flag, mapType and cityID, an extension string, an isHomestay flag and a check-in/check-out date
 * pair, on tags 1 to 9 plus the head at 255.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class DestinationListSearchRequest extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
	public RequestHead head;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int serviceVersion;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String keyword;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
	public int flag;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String extension;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
	public int mapType;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
	public int cityID;
	/**
	 * BOOL field that the constructor sets to false, so a caller that never sets it sends false.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.BOOL)
	public boolean isHomestay;
	/**
	 * Dates travel as strings, and this bean applies no format check. Both start empty until the
	 * caller fills them.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
	public String checkInDate;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
	public String checkOutDate;

	public DestinationListSearchRequest() {
		this.head = new RequestHead();
		this.serviceVersion = 0;
		this.keyword = "";
		this.flag = 0;
		this.extension = "";
		this.mapType = 0;
		this.cityID = 0;
		this.isHomestay = false;
		this.checkInDate = "";
		this.checkOutDate = "";
		// Matches DestinationListSearchResponse, so keep the two codes identical. All other fields
		// above start at zero, false or an empty string.
		this.realServiceCode = "17000703";
	}
}
