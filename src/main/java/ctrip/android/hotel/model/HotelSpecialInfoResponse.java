/*
 * Reply holding a result code, a message and a specialInfo string at tags 1 to 3, with no head. It
 * shares its service code with HotelSpecialInfoRequest.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelSpecialInfoResponse extends CtripBusinessBean implements Cloneable {
    public HotelSpecialInfoResponse() {
        super.realServiceCode = "17900001";
    }

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";

    /**
     * Defaults to an empty string when the reply omits tag 3.
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String specialInfo = "";
}
