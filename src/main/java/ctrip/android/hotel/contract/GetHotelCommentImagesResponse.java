/*
 * Response for one comment-image page, without a head. It holds result with its message, a
 * totalCount and the CommentImage messages as a repeated field.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.CommentImage;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class GetHotelCommentImagesResponse extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int result;
	/**
	 * 错误信息说明
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String resultMessage;
	/**
	 * 总数
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
	public int totalCount;
	/**
	 * Starts as an empty list, not null. Its size need not equal totalCount, which is a separate
	 * field filled on tag 3.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE)
	public ArrayList<CommentImage> commentImages;

	public GetHotelCommentImagesResponse() {
		this.result = 0;
		this.resultMessage = "";
		this.totalCount = 0;
		this.commentImages = new ArrayList<>();
		this.realServiceCode = "17100702";
	}
}
