/*
 * Reply to the destination search, with the request's service code. It holds result and
 * resultMessage, a repeated list of DestKeywordInfo entries, an isNeedHideType boolean and a
 * source string.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.DestKeywordInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class DestinationListSearchResponse extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
	public ResponseHead head;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int result;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String resultMessage;
	/**
	 * Repeated tag 3, created empty so a new instance reports a list of size 0 rather than null.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 3, type = Datatype.MESSAGE)
	public ArrayList<DestKeywordInfo> keywordInfoList;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.BOOL)
	public boolean isNeedHideType;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String source;

	/**
	 * Every instance gets its own fresh ArrayList, so two responses never share one keyword list.
	 * Strings start empty and isNeedHideType starts false.
	 */
	public DestinationListSearchResponse() {
		this.head = new ResponseHead();
		this.result = 0;
		this.resultMessage = "";
		this.keywordInfoList = new ArrayList<>();
		this.isNeedHideType = false;
		this.source = "";
		this.realServiceCode = "17000703";
	}
}
