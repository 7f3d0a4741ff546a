/*
 * Holds a booking limit: an INT32 maximum count under tag 1 and its tip text under tag 2. They
 * start as 0 and an empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelReservationLimitedBookInfo extends CtripBusinessBean implements Cloneable {

    /**
     * A stored 0 cannot be told apart from an unset value, because the class has no presence flag.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int maxLimitedBookNumber = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String maxLimitedBookTip = "";

    public HotelReservationLimitedBookInfo() {
        super.realServiceCode = "";
    }
}
