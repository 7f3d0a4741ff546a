/*
 * Reply to the wait-comment order query: a response head, a result code and message, two repeated
 * lists of comment entries, two counters and display text. Each repeated field maps to an
 * ArrayList that starts empty, so a freshly built instance reads as zero entries rather than null.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelAppendCommentInfo;
import ctrip.android.hotel.contract.model.HotelWaitCommentInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelWaitCommentOrderQueryResponse extends CtripBusinessBean implements Cloneable{
	public HotelWaitCommentOrderQueryResponse(){
		super.realServiceCode = "15901701";
	}
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.MESSAGE,
		tag = 255
	)
	
	public ResponseHead head = new ResponseHead();
	
	/**
	 * A count kept separate from totalCommentCount at tag 6; nothing here ties either count to the
	 * size of the lists.
	 */
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.INT32,
		tag = 1
	)
	
	public int totalCount = 0;
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.INT32,
		tag = 2
	)
	
	public int result = 0;
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.STRING,
		tag = 3
	)
	
	public String resultMessage = "";
	
	/**
	 * Repeated message field; each HotelWaitCommentInfo element travels as one entry under tag 4.
	 */
	@ProtoBufferField(
		label =ProtoBufferField.Label.REPEATED,
		type =ProtoBufferField.Datatype.MESSAGE,
		tag = 4
	)
	
	public ArrayList<HotelWaitCommentInfo> waitCommentList = new ArrayList<>();
	
	/**
	 * A second repeated list, independent of waitCommentList, holding HotelAppendCommentInfo
	 * entries under tag 5.
	 */
	@ProtoBufferField(
		label =ProtoBufferField.Label.REPEATED,
		type =ProtoBufferField.Datatype.MESSAGE,
		tag = 5
	)
	
	public ArrayList<HotelAppendCommentInfo> appendCommentList = new ArrayList<>();
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.INT32,
		tag = 6
	)
	
	public int totalCommentCount = 0;
	
	/**
	 * Starts as an empty string, so an unset value reads as "" rather than null.
	 */
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.STRING,
		tag = 7
	)
	
	public String detailPageInspireText = "";
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.INT32,
		tag = 8
	)
	
	public int commentPageModel = 0;
	
}
