/*
 * Carries a retention message as an integer type code and its text, and can be cloned.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelReservationRetain extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int retainType = 0;
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String retainText = "";

    public HotelReservationRetain() {
        this.realServiceCode = "17020201";
    }

    /**
     * Delegates to the inherited clone; if that throws, the stack trace is printed and null is
     * returned, so callers must check the result. The int and immutable String fields leave
     * nothing mutable shared between copies.
     */
    @Override
    public HotelReservationRetain clone() {
        HotelReservationRetain o = null;
        try {
            o = (HotelReservationRetain) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}
