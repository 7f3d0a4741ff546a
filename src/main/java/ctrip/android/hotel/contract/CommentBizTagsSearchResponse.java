/*
 * Reply to the comment-tag search, with the same service code as its request. It holds an int
 * result, a resultMessage, a remindText string and the returned commentTags list of
 * HotelBasicItemSetting, the same type the request sends.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelBasicItemSetting;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class CommentBizTagsSearchResponse extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
	public ResponseHead head;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int result;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String resultMessage;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String remindText;
	/**
	 * This list is tag 4 here but tag 5 in CommentBizTagsSearchRequest. Because the two beans
	 * number the same list differently, copy between them by field name, not by tag.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE)
	public ArrayList<HotelBasicItemSetting> commentTags;

	public CommentBizTagsSearchResponse() {
		this.head = new ResponseHead();
		this.result = 0;
		this.resultMessage = "";
		this.remindText = "";
		this.commentTags = new ArrayList<>();
		this.realServiceCode = "15005521";
	}
}
