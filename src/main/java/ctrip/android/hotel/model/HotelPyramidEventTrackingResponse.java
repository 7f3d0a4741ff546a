/*
 * Holds the acknowledgement for a tracking event: a header, a result code and an error message,
 * all protobuf-tagged.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelPyramidEventTrackingResponse extends ctrip.business.CtripBusinessBean implements Cloneable {

	/**
	 * The response header at tag 255, created non-null.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
	public ResponseHead head = new ResponseHead();

	//result : 0
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int result = 0;

	/**
	 * 错误信息
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String resultMessage = "";

	/**
	 * Pairs with HotelPyramidEventTrackingRequest through the same service code.
	 */
	public HotelPyramidEventTrackingResponse(){
		super.realServiceCode = "17503201";
	}

}
