/*
 * Carries a tag detail message and a description string as protobuf fields 1 and 2. The
 * constructor gives both, and the inherited realServiceCode, non-null defaults.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FireflyDescription extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelTagDetail tagDetail;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String desp;

    public FireflyDescription() {
        this.tagDetail = new HotelTagDetail();
        this.desp = "";
        this.realServiceCode = "";
    }
}
