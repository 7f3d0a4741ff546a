/*
 * Request carrying only a head on tag 255 and an int actionCode on tag 1, which defaults to 0; its
 * service code matches HotelTaskMessageResponse.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelTaskMessageRequest extends CtripBusinessBean implements Cloneable {

    public HotelTaskMessageRequest() {
        super.realServiceCode = "17105001";
    }

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE, tag = 255)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 1)
    public int actionCode = 0;
}
