/*
 * Describes one facility: a string id, a name, a description and an integer type.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * The id is a String, not a number, so ids must be compared with equals and not with ==.
 */
public class FacItemEntity extends CtripBusinessBean implements Cloneable {
    public FacItemEntity() {
        super.realServiceCode = "";
    }

    /**
     * 设施id
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String id = "";

    /**
     * 设施名称
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String name = "";

    /**
     * Description text under tag 3. Unlike the other fields it has no doc comment, and like them
     * it starts empty.
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String desc = "";

    /**
     * 设施类型
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int type = 0;
}
