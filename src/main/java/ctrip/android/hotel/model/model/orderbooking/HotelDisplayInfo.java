/*
 * Pairs one HotelTagInformation message under tag 1 with a text string under tag 2.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.android.hotel.model.model.HotelTagInformation;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelDisplayInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelTagInformation displayTag;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String dispalyText;

    /**
     * Creates a fresh HotelTagInformation so displayTag is non-null after construction, and sets
     * dispalyText to an empty string.
     */
    public HotelDisplayInfo() {
        this.displayTag = new HotelTagInformation();
        this.dispalyText = "";
        super.realServiceCode = "17020201";
    }
}
