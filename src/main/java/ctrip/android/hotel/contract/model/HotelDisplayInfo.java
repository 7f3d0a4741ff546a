/*
 * Combines a nested HotelTagInformation tag, a display text and an int displayType as protobuf
 * fields tagged 1 to 3.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelDisplayInfo extends CtripBusinessBean implements Cloneable {

    /**
     * Starts as a fresh HotelTagInformation instance, so the field is never null on construction.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelTagInformation displayTag = new HotelTagInformation();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String dispalyText = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int displayType = 0;

    public HotelDisplayInfo() {
        super.realServiceCode = "";
    }

}
