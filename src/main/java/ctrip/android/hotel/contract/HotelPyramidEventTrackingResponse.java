/*
 * Reply bean for the pyramid event report, tied to HotelPyramidEventTrackingRequest by the same
 * realServiceCode. Besides the response header it holds only a result code and a message, which
 * start at 0 and empty. A reply that leaves them unset reads as those defaults.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 *  酒店金字塔通用事件上报
 */
public class HotelPyramidEventTrackingResponse extends CtripBusinessBean implements Cloneable {

	public HotelPyramidEventTrackingResponse()
	{
		this.realServiceCode = "17503201";
	}

	@ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
	public ctrip.android.hotel.contract.model.ResponseHead head = new ctrip.android.hotel.contract.model.ResponseHead();

	// [optional]
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int result = 0;

	// [optional]
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String resultMessage = "";
}
