/*
 * Request bean whose two optional protobuf fields, a batch ID and a sequence number, are
 * serialized by tag under the fixed service code its constructor sets.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelBatchRefreshRequest extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String batchID = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int batchSeqNo = 0;

    public HotelBatchRefreshRequest() {
        // Set on every new instance, so each request of this type carries the same service code.
        super.realServiceCode = "17100101";
    }
}
