/*
 * Carries a chosen arrival time as two strings and one boolean under tags 1 to 3;
 * HotelBookRequireInfo embeds one instance under its tag 8.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelArrivalTimeSelect extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String ariivalTime;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String arrivalTimeTxt;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.BOOL)
    public boolean needOverTimeGuarantee;

    /**
     * Strings start empty rather than null and the flag starts false, so a fresh instance can be
     * read without null checks.
     */
    public HotelArrivalTimeSelect() {
        this.ariivalTime = "";
        this.needOverTimeGuarantee = false;
        this.arrivalTimeTxt = "";
        super.realServiceCode = "17020201";
    }
}
