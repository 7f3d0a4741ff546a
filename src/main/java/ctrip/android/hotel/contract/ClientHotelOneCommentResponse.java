/*
 * Response to the single-hotel comment request, with the same service code as
 * ClientHotelOneCommentRequest. It holds two CommentRating messages, a repeated list of
 * CommentStatisticItem tags, an int totalCount, one Comment and an encouragement string. Like the
 * request it carries no head, and its tags start at 3.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.Comment;
import ctrip.android.hotel.contract.model.CommentRating;
import ctrip.android.hotel.contract.model.CommentStatisticItem;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class ClientHotelOneCommentResponse extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.MESSAGE)
	public CommentRating commentRating;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.MESSAGE)
	public CommentRating similarCommentRating;
	@ProtoBufferField(label = Label.REPEATED, tag = 5, type = Datatype.MESSAGE)
	public ArrayList<CommentStatisticItem> commentTagList;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
	public int totalCount;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.MESSAGE)
	public Comment comment;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
	public String encouragement;

	/**
	 * Each nested message is built here, so commentRating, similarCommentRating and comment are
	 * not null on a new instance. Two separate CommentRating objects are created, so the two
	 * ratings never share state.
	 */
	public ClientHotelOneCommentResponse() {
		this.commentRating = new CommentRating();
		this.similarCommentRating = new CommentRating();
		this.commentTagList = new ArrayList<>();
		this.totalCount = 0;
		this.comment = new Comment();
		this.encouragement = "";
		this.realServiceCode = "15100601";
	}
}
