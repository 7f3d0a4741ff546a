/*
 * Request for the question-ranking overlay, service 17600101 as named in the class comment; the
 * constructor stores that code in realServiceCode. It pages through a hotel's questions with
 * pageIndex and pageSize and can narrow them by keyword. It also sends the hotel id, hotel type,
 * source page and a service version. All ints start at 0 and keyword at an empty string, so an
 * unset page size reads as 0 rather than null.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 *  提问榜浮层接口 17600101
 */
public class HotelQuestionAndAnswerInfoServiceSearchRequest extends CtripBusinessBean implements Cloneable {

	public HotelQuestionAndAnswerInfoServiceSearchRequest()
	{
		this.realServiceCode = "17600101";
	}

	/**
	 * The nested header object is created here, so callers can fill its fields directly without a
	 * null check or a new assignment.
	 */
	@ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
	public ctrip.android.hotel.contract.model.RequestHead head = new ctrip.android.hotel.contract.model.RequestHead();

	// [optional]
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int serviceVersion = 0;

	// [optional]
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int hotelID = 0;

	// [optional]
	@ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int hotelType = 0;

	// [optional]
	@ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int sourcePage = 0;

	// [optional]
	@ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int pageIndex = 0;

	// [optional]
	@ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int pageSize = 0;

	// [optional]
	@ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String keyword = "";
}
