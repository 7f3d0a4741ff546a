/*
 * Pairs a 64-bit image id with its url; imageId is a long under INT64, so ids above
 * Integer.MAX_VALUE (2147483647) fit, unlike the INT32 ids elsewhere.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelImageIdInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
    public long imageId = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String imageUrl = "";

    public HotelImageIdInfo() {
        super.realServiceCode = "";
    }
}
