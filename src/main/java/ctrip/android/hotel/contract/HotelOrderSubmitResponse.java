/*
 * Response bean for order submission: a ResponseHead under tag 255 and a status code and message
 * under tags 1–2. It shares its realServiceCode with HotelOrderSubmitRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOrderSubmitResponse extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag=255,
            type = Datatype.MESSAGE,
            label = Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();

    /**
     * Defaults to 0 until a response is decoded into it.
     */
    @ProtoBufferField(tag=1,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int result = 0;

    @ProtoBufferField(tag=2,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String resultMessage = "";


    public HotelOrderSubmitResponse() {
        super.realServiceCode = "17200201";
    }
}
