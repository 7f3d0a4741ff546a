/*
 * Request for business comment tags. It names the comment by commentId, orderId and hotelId
 * strings, nests a HotelCommentGroupSearchInformation as searchInfo, and may send a repeated list
 * of HotelBasicItemSetting tags.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelBasicItemSetting;
import ctrip.android.hotel.contract.model.HotelCommentGroupSearchInformation;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class CommentBizTagsSearchRequest extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
	public RequestHead head;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String commentId;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String orderId;
	/**
	 * hotelId is a STRING here, while other requests in this package send hotelId as INT32, so
	 * convert before assigning.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String hotelId;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.MESSAGE)
	public HotelCommentGroupSearchInformation searchInfo;
	@ProtoBufferField(label = Label.REPEATED, tag = 5, type = Datatype.MESSAGE)
	public ArrayList<HotelBasicItemSetting> commentTags;

	public CommentBizTagsSearchRequest() {
		this.head = new RequestHead();
		this.commentId = "";
		this.orderId = "";
		this.hotelId = "";
		// Built eagerly so callers fill searchInfo in place. commentTags likewise starts as an
		// empty list, not null.
		this.searchInfo = new HotelCommentGroupSearchInformation();
		this.commentTags = new ArrayList<>();
		this.realServiceCode = "15005521";
	}
}
