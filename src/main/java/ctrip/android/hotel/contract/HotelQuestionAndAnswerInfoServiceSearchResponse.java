/*
 * Response to the question-ranking overlay request, carrying the same 17600101 service code. Apart
 * from the result code and message, it returns a basic-info block for the tab, a position value, a
 * reply-rate text and a hotel service item. Each nested message is preallocated, so reading code
 * finds a non-null object for it unless it has been overwritten.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 *  提问榜浮层接口 17600101
 */
public class HotelQuestionAndAnswerInfoServiceSearchResponse extends CtripBusinessBean implements Cloneable {

	public HotelQuestionAndAnswerInfoServiceSearchResponse()
	{
		this.realServiceCode = "17600101";
	}

	/**
	 * The business tags here run 1, 2, 4, 5, 9 and 10. Gaps are allowed because each value is
	 * matched by its tag. A new field therefore needs a number not listed here, with 255 staying
	 * with the header.
	 */
	@ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
	public ctrip.android.hotel.contract.model.ResponseHead head = new ctrip.android.hotel.contract.model.ResponseHead();

	// [optional]
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int result = 0;

	// [optional]
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String resultMessage = "";

	// [optional]
	@ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
	public ctrip.android.hotel.contract.model.DetailTagExtendServiceBasicInfoAQ tabBasicInfo = new ctrip.android.hotel.contract.model.DetailTagExtendServiceBasicInfoAQ();

	// [optional]
	@ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int position = 0;

	// [optional]
	@ProtoBufferField(tag = 9, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String replyRateMessage = "";

	// [optional]
	@ProtoBufferField(tag = 10, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
	public ctrip.android.hotel.contract.model.HotelServiceItem hotelServiceInfo = new ctrip.android.hotel.contract.model.HotelServiceItem();
}
