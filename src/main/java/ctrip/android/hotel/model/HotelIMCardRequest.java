/*
 * Request for IM card content for a given request URL string, with the common request head at tag
 * 255; its service code matches HotelIMCardResponse.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelIMCardRequest extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String requestUrl = "";

	public HotelIMCardRequest()
	{
		this.realServiceCode = "17030302";
	}
}
