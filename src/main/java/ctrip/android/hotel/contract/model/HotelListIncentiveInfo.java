/*
 * Holds one incentive entry with text and color strings plus INT32 priority and experimentFlag
 * values, under tags 1 to 4, and the constructor sets realServiceCode to the empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelListIncentiveInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String text = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String color = "";
    /**
     * Both priority and experimentFlag default to 0, and nothing in this class orders entries by
     * priority.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
    public int priority = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
    public int experimentFlag = 0;

    public HotelListIncentiveInfo() {
        this.realServiceCode = "";
    }
}
