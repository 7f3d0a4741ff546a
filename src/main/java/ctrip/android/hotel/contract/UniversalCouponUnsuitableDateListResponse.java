/*
 * Holds a service reply: a response header, an integer result with its message, a repeated list of
 * date strings and one description, each field mapped by annotation to a protobuf tag and type.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * UniversalCouponUnsuitableDateListResponse
 */
public class UniversalCouponUnsuitableDateListResponse extends CtripBusinessBean implements Cloneable {
    public UniversalCouponUnsuitableDateListResponse()
    {
        super();
        // Uses the same service code as the matching request class, so both ends of the call name
        // one service.
        super.realServiceCode = "17000712";
    }

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";
    /**
     * REPEATED means the list takes zero or more strings; it starts empty rather than null, so a
     * reply with no dates can be iterated without a null check.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public ArrayList<String> unsuitableDateList = new ArrayList<>();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String unsuitableDateDescription = "";
}
