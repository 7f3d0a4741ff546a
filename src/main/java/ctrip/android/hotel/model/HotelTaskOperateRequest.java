/*
 * Request naming a task by its 64-bit taskId and an operateType string, plus the head on tag 255;
 * both fields default to 0 and empty text, and the service code equals HotelTaskOperateResponse's.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelTaskOperateRequest extends CtripBusinessBean implements Cloneable {

    public HotelTaskOperateRequest() {
        super.realServiceCode = "17105002";
    }

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE, tag = 255)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64, tag = 1)
    public long taskId = 0l;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 2)
    public String operateType = "";
}
