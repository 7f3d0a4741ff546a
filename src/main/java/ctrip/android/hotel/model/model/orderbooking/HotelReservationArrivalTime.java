/*
 * Groups the arrival-time choices for a reservation: two strings, two integers and a repeated list
 * of HotelArrivalTimeItem entries under tag 4.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelReservationArrivalTime extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String limitArrivalTimeFromTip;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String lastArrivalTime;

    /**
     * hourSpan and arrivalTimeListStyle get their 0 defaults here, not in the constructor.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int hourSpan = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int arrivalTimeListStyle = 0;

    /**
     * Its initializer creates it empty, so iteration needs no null check after construction. Each
     * element is a HotelArrivalTimeItem with its own isSelected flag.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelArrivalTimeItem> arrivalTimeList = new ArrayList<>();

    /**
     * Only the two strings are set here. The integer and list defaults come from the field
     * initializers, which run first.
     */
    public HotelReservationArrivalTime() {
        this.lastArrivalTime = "";
        this.limitArrivalTimeFromTip = "";
        super.realServiceCode = "17020201";
    }
}
