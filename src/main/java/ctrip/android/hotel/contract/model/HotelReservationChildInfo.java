/*
 * Carries child-related text for a reservation: a repeated list of strings under tag 1, and two
 * optional strings under tags 2 and 3. All three start empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelReservationChildInfo extends CtripBusinessBean implements Cloneable {

    /**
     * A REPEATED STRING field maps to an ArrayList that starts empty and not null, and its
     * elements keep their encoded order.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<String> childContents = new ArrayList<>();

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String childBedTab = "";

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String childTitle = "";

    public HotelReservationChildInfo() {
        super.realServiceCode = "";
    }

}
