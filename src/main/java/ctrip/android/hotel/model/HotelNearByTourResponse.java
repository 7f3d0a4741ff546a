package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Reply of the nearby tour service (15507201). The head is at tag 255 and the result code at tag 1.
 */
public class HotelNearByTourResponse extends CtripBusinessBean implements Cloneable {
    public HotelNearByTourResponse() {
        super.realServiceCode = "15507201";
    }

    @ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    /**
     * 返回码，200 为成功
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;
}
