/*
 * Holds one tip with a message string, an integer style code and an isToPayment flag under tags 1
 * to 3.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelReservationInspireTip extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.BOOL)
    public boolean isToPayment;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String message;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int style;

    /**
     * message starts empty, style starts at 0 and the flag starts false.
     */
    public HotelReservationInspireTip() {
        this.message = "";
        this.style = 0;
        this.isToPayment = false;
        super.realServiceCode = "17020201";
    }
}
