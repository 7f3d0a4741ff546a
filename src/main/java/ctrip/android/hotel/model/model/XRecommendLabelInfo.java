/*
 * Pairs a label's display name (tag 1) with an integer id (tag 2), which start empty and zero. It
 * is used as the single labelInfo of XRecommendInformation and as the entries of
 * XRecommendModule's labelList.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class XRecommendLabelInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String labelName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int labelId = 0;

    public XRecommendLabelInfo() {
        this.realServiceCode = "";
    }
}
