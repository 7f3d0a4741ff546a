/*
 * Holds the reply to a comment submission as a protobuf-mapped bean. Each public field carries a
 * ProtoBufferField tag that ties it to one wire field. The constructor first sets the inherited
 * realServiceCode and then gives every field a non-null starting value. A field the reply omits
 * therefore reads as 0, an empty string or an empty nested object rather than null.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelDraftCommentInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelCommentSubmitResponse extends CtripBusinessBean implements
		Cloneable {

	/**
	 * Tag 255 sits well above the numbered payload tags 1 to 14, so payload tags can grow from 1
	 * upward without clashing with the head.
	 */
	@ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public ResponseHead head;

	/**
	 * Both result and commentId start at 0, so after decoding, a reply that left them out looks
	 * the same as one that sent 0.
	 */
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int result;

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String resultMessage;

	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int commentId;

	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
	public int hotelDataType;

	@ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
	public int cityID;

	@ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
	public int hotelId;

	/**
	 * The hotel score is carried as a STRING, while commentScore at tag 13 is an INT32, so the two
	 * scores arrive in different forms.
	 */
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelScore;

	@ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelName;

	@ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelImageUrl;

	@ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelType;

	@ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
	public String shareDes;

	@ProtoBufferField(tag = 12, type = Datatype.STRING, label = Label.OPTIONAL)
	public String shareUrl;

	@ProtoBufferField(tag = 13, type = Datatype.INT32, label = Label.OPTIONAL)
	public int commentScore;

	/**
	 * Starts as an empty HotelDraftCommentInfo instead of null, so its fields can be read without
	 * a null check unless the field is reassigned.
	 */
	@ProtoBufferField(tag = 14, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelDraftCommentInfo commentDraftInfo;

	public HotelCommentSubmitResponse() {
		super.realServiceCode = "15101701";
		head = new ResponseHead();
		result = 0;
		resultMessage = "";
		commentId = 0;
		hotelDataType = 0;
		cityID = 0;
		hotelId = 0;
		hotelScore = "";
		hotelName = "";
		hotelImageUrl = "";
		hotelType = "";
		shareDes = "";
		shareUrl = "";
		commentScore = 0;
		commentDraftInfo = new HotelDraftCommentInfo();
	}

}
