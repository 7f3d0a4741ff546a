/*
 * Same key and value layout as ABTestResultModel under a different class name; both strings start
 * empty, so an unset field reads as an empty string rather than null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * ABTestResustModel
 * 实验结果
 */
public class ABTestResustModel extends CtripBusinessBean implements Cloneable {
    public ABTestResustModel()
    {
        super();
        super.realServiceCode = "";
    }

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String key = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String value = "";
}
