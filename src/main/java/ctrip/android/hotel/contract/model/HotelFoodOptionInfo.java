/*
 * Holds one food option as a flat protobuf-annotated bean: five string fields plus a nested
 * HotelTinyPrice, tagged 1 through 6 in declaration order.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelFoodOptionInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String name = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String cuisines = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String distance = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelTinyPrice price = new HotelTinyPrice();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String imageUrl = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String h5Url = "";

    /**
     * Strings default to empty rather than null, and the service code inherited from
     * CtripBusinessBean is cleared to empty as well.
     */
    public HotelFoodOptionInfo() {
        super.realServiceCode = "";
    }
}
