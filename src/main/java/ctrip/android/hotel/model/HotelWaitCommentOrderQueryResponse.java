/*
 * Holds the protobuf reply for the waiting-comment order query, pairing with
 * HotelWaitCommentOrderQueryRequest through the same realServiceCode. The head sits at tag 255,
 * and body fields use tags 1 to 8. Two repeated message fields carry the waiting and appended
 * comment entries, and the rest are counts, a result code and text.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelAppendCommentInfo;
import ctrip.android.hotel.contract.model.HotelWaitCommentInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelWaitCommentOrderQueryResponse  extends CtripBusinessBean implements Cloneable
{

	@ProtoBufferField(tag = 255,label = Label.OPTIONAL,type = Datatype.MESSAGE)
	public ResponseHead head = new ResponseHead();
	
	/**
	 * totalCount at tag 1 is a separate wire field from totalCommentCount at tag 6, so the two are
	 * decoded independently.
	 */
	@ProtoBufferField(tag = 1,label = Label.OPTIONAL,type = Datatype.INT32)
	public int totalCount = 0;

	@ProtoBufferField(tag = 2,label = Label.OPTIONAL,type = Datatype.INT32)
	public int result = 0;

	@ProtoBufferField(tag = 3,label = Label.OPTIONAL,type = Datatype.STRING)
	public String resultMessage = "";

	/**
	 * A REPEATED message tag is held in an ArrayList that starts empty, so with no entries decoded
	 * it reads as size 0 rather than null.
	 */
	@ProtoBufferField(tag = 4,label = Label.REPEATED,type = Datatype.MESSAGE)
	public ArrayList<HotelWaitCommentInfo> waitCommentList = new ArrayList<HotelWaitCommentInfo>();

	@ProtoBufferField(tag = 5,label = Label.REPEATED,type = Datatype.MESSAGE)
	public ArrayList<HotelAppendCommentInfo> appendCommentList = new ArrayList<HotelAppendCommentInfo>();

	@ProtoBufferField(tag = 6,label = Label.OPTIONAL,type = Datatype.INT32)
	public int totalCommentCount = 0;

	@ProtoBufferField(tag = 7,label = Label.OPTIONAL,type = Datatype.STRING)
	public String detailPageInspireText = "";

	/**
	 * An int32 that defaults to 0 when tag 8 is not set.
	 */
	@ProtoBufferField(tag = 8,label = Label.OPTIONAL,type = Datatype.INT32)
	public int commentPageModel = 0;

	
	public HotelWaitCommentOrderQueryResponse() {
		this.realServiceCode = "15901701";
	}
	
}
