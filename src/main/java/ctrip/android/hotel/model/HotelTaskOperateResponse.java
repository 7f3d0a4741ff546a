/*
 * Reply to HotelTaskOperateRequest under the same service code: besides the head on tag 255 it
 * returns an operateType string, an icon URL, a receive tip, and a result code with its message.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelTaskOperateResponse extends CtripBusinessBean implements Cloneable {

    public HotelTaskOperateResponse() {
        super.realServiceCode = "17105002";
    }

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE, tag = 255)
    public ResponseHead head = new ResponseHead();

    /**
     * Every String field here starts as empty text, so reading one that was never set gives an
     * empty string rather than null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 1)
    public String operateType = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 2)
    public String iconUrl = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 3)
    public String receiveTip = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 4)
    public int result = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 5)
    public String resultMessage = "";
}
