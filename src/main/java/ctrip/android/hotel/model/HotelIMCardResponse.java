/*
 * Reply to the IM card request with the response head at tag 255, a result code and message, the
 * card content as a string and an int card type. It uses the same service code as
 * HotelIMCardRequest.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelIMCardResponse extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";

    /**
     * cardContent is a plain string and cardType is an int defaulting to 0; no mapping of type
     * values appears here.
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String cardContent = "";

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int cardType = 0;

	public HotelIMCardResponse()
	{
		this.realServiceCode = "17030302";
	}
}
