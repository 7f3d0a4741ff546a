/*
 * Request for the hotel-detail review questionnaire, service 17601601; the constructor writes that
 * code into realServiceCode, pairing this bean with HotelQuestionaireResponse. It identifies the
 * stay by hotel id, user id string, order id and check-in date, and adds a jump page type and an
 * overseas flag. orderID is the only 64-bit field, marked INT64 to match the Java long. The
 * check-in date travels as a plain string with no format checked here.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 *  酒店详情点评调查问卷接口 17601601
 */
public class HotelQuestionaireRequest extends CtripBusinessBean implements Cloneable {

	public HotelQuestionaireRequest()
	{
		this.realServiceCode = "17601601";
	}

	@ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
	public ctrip.android.hotel.contract.model.RequestHead head = new ctrip.android.hotel.contract.model.RequestHead();

	// [optional]
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int hotelID = 0;

	// [optional]
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String uid = "";

	// [optional]
	@ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64)
	public long orderID = 0;

	// [optional]
	@ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String checkInDate = "";

	// [optional]
	@ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int jumpPageType = 0;

	// [optional]
	@ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
	public boolean isOverSea = false;
}
