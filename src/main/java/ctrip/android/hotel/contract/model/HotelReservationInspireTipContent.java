/*
 * Holds the body of an inspire tip: a title string under tag 1 and a list of detail strings under
 * tag 2. Both start empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelReservationInspireTipContent extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String title = "";

    /**
     * As a repeated field, the detail lines keep the order in which they were encoded.
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<String> contentDetail = new ArrayList<>();

    public HotelReservationInspireTipContent() {
        super.realServiceCode = "";
    }

}
