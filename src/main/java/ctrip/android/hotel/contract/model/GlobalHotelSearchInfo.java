/*
 * Holds one search entry in four optional protobuf fields: an int id, type and name strings, and
 * an int country id, tagged 1 to 4 in declaration order.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class GlobalHotelSearchInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int id = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String type = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String name = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int countryId = 0;

    /**
     * The constructor only sets the inherited realServiceCode to an empty string; every other
     * field keeps its declared default.
     */
    public GlobalHotelSearchInfo() {
        super.realServiceCode = "";
    }
}
