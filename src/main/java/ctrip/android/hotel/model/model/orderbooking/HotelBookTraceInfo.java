/*
 * Keeps four trace values for a booking under tags 1 to 4: an integer lastPage and three strings.
 * Nothing in it is computed; the constructor only sets defaults.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelBookTraceInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String detailPriceTraceInfo;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int lastPage;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String minPriceRoomTraceInfo;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String sourceFromTag;

    /**
     * lastPage defaults to 0 and each string to empty, so a fresh instance has no null fields.
     * realServiceCode takes the same value as the other beans shown.
     */
    public HotelBookTraceInfo() {
        this.lastPage = 0;
        this.minPriceRoomTraceInfo = "";
        this.detailPriceTraceInfo = "";
        this.sourceFromTag = "";
        super.realServiceCode = "17020201";
    }
}
