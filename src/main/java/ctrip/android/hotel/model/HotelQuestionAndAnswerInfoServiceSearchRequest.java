/*
 * Requests question-and-answer data for one hotel, sending a service version, a hotel id, a hotel
 * type and the source page as protobuf fields.
 */
package ctrip.android.hotel.model;

import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Unlike the sibling request beans, this one has no RequestHead field; only tags 1 to 4 are sent.
 */
public class HotelQuestionAndAnswerInfoServiceSearchRequest extends ctrip.business.CtripBusinessBean implements Cloneable {

	/**
	 * The service version is sent as a plain int and starts at 0.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int serviceVersion = 0;

	/**
	 * The hotel id to query. It is 0 until set.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int hotelID = 0;

	//hotelType : 0
	/**
	 * 查询总返回中类型为【酒店】使用 0
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
	public int hotelType = 0;

	/**
	 * 进详情页来源 0 旧版本 1 新版本 2 从直播页面进去
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
	public int sourcePage = 0;

	/**
	 * Sets the code shared with HotelQuestionAndAnswerInfoServiceSearchResponse. sourcePage 0 is
	 * the default and means the old version, per the field's note.
	 */
	public HotelQuestionAndAnswerInfoServiceSearchRequest(){
		super.realServiceCode = "17600101";
	}

}
