/*
 * Holds a booking remark tip as two protobuf strings, a title and its content, both defaulting to
 * empty.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelReservationRemarkTip extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String content = "";

    /**
     * Sets the inherited service code used by the other beans here.
     */
    public HotelReservationRemarkTip() {
        this.realServiceCode = "17020201";
    }
}
