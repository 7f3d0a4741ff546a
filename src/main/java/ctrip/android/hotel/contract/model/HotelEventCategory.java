/*
 * Groups events under an int type code and keeps the events as a repeated protobuf message list of
 * HotelEvent items.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelEventCategory extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int eventType = 0;

    /**
     * A new instance has an empty list, not null, so it can be iterated right away.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelEvent> event= new ArrayList<>();



    public HotelEventCategory() {
        super.realServiceCode = "";
    }
}
