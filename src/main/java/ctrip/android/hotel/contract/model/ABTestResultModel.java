/*
 * Key and value string pair for an experiment result, encoded at protobuf tags 1 and 2; its layout
 * matches ABTestResustModel field for field, so the same data fits either class.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * ABTestResultModel
 * 实验结果
 */
public class ABTestResultModel extends CtripBusinessBean implements Cloneable {
    public ABTestResultModel()
    {
        super();
        super.realServiceCode = "";
    }

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String key = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String value = "";
}
