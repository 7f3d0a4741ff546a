/*
 * Request bean holding only the header at tag 255 and a sourcePage string at tag 1, with its
 * service code set in the constructor.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelKeywordPasswordRequest extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String sourcePage = "";

    public HotelKeywordPasswordRequest() {
        super();
        // Same code as HotelKeywordPasswordResponse; change both together.
        super.realServiceCode = "15007101";
    }
}
