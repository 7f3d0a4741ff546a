/*
 * Builds a protobuf request with the head at tag 255, a repeated string list at tag 11 and an int
 * at tag 13. It shares realServiceCode with InsideFlagshipStoreSearchResponse.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class InsideFlagshipStoreSearchRequest extends CtripBusinessBean implements Cloneable
{

	@ProtoBufferField(tag = 255,label = Label.OPTIONAL,type = Datatype.MESSAGE)
	public RequestHead head = new RequestHead();

	/**
	 * Tags here are 11 and 13, not 1 and 2. Protobuf matches fields by tag number, so these
	 * numbers must stay as the peer schema defines them.
	 */
	@ProtoBufferField(tag = 11,label = Label.REPEATED,type = Datatype.STRING)
	public ArrayList<String> returnData = new ArrayList<String>();

	@ProtoBufferField(tag = 13,label = Label.OPTIONAL,type = Datatype.INT32)
	public int masterHotelId = 0;


	public InsideFlagshipStoreSearchRequest() {
		this.realServiceCode = "15004403";
	}
	
}
