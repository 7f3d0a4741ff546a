/*
 * Wraps a single int32 value in a bean so it can travel as a message under tag 1. The field
 * carries both a protobuf mapping and a required Int10 SerializeField mapping, so a change to its
 * type must keep both annotations in step.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * An int32 surrogate for the number type.
 */
public class BasicInt10 extends CtripBusinessBean implements Cloneable{

    /**
     * 数字值
     */
    @ProtoBufferField(tag = 1,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    @SerializeField(type = SerializeType.Int10,index = 0,length = 0,require = true,serverType = "",format = "")
    public int itemValue = 0;

    public BasicInt10(){
        realServiceCode = "";
    }
}
