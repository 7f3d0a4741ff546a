/*
 * Reply paired with HotelTaskMessageRequest through the same service code string; it holds the
 * response head on tag 255, an int result on tag 1 and a resultMessage string on tag 2, which
 * default to 0 and empty text.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelTaskMessageResponse extends CtripBusinessBean implements Cloneable {

    public HotelTaskMessageResponse() {
        super.realServiceCode = "17105001";
    }

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE, tag = 255)
    public ResponseHead head = new ResponseHead();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 1)
    public int result = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 2)
    public String resultMessage = "";
}
