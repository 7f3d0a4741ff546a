/*
 * Carries remark options for a reservation: the isCanUserRemark flag, one string and two repeated
 * lists of HotelCustomeRemark messages under tags 3 and 4.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.android.hotel.model.model.HotelCustomeRemark;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelReservationCustomRemark extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.BOOL)
    public boolean isCanUserRemark;

    /**
     * Only their initializers set the two remark lists and holdSpecilRemark, so they are empty,
     * not null, after construction.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelCustomeRemark> outerRemarkList = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String holdSpecilRemark = "";

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelCustomeRemark> remarkList = new ArrayList<>();

    /**
     * Sets only the boolean explicitly; every other default comes from the initializers above.
     */
    public HotelReservationCustomRemark() {
        this.isCanUserRemark = false;
        super.realServiceCode = "17020201";
    }
}
