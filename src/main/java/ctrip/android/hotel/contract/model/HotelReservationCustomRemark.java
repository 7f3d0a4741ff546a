/*
 * Groups the remark settings of a reservation. It holds a boolean flag, several display strings,
 * two repeated lists of HotelCustomeRemark, and one nested HotelReservationJapanHomestayInfo. Each
 * field is tagged for protobuf mapping. Both lists start empty, and the nested message is built by
 * its own constructor.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelReservationCustomRemark extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isCanUserRemark = false;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String holdSpecilRemark = "";

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelCustomeRemark> remarkList = new ArrayList<>();

    /**
     * Uses the same element type as remarkList under tag 3, but it is a separate list with its own
     * tag, so entries decoded into one never land in the other.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelCustomeRemark> outerRemarkList = new ArrayList<>();

    /**
     * The nested constructor runs here for every remark object, so each instance owns a separate
     * homestay object instead of sharing one.
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelReservationJapanHomestayInfo japanHomestayInfo = new HotelReservationJapanHomestayInfo();

    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String justifyConfirmDesc = "";

    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String bedSpecialRemark = "";

    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String bedConfirmMsg = "";

    public HotelReservationCustomRemark() {
        super.realServiceCode = "";
    }

}
