/*
 * Holds one labelled booking detail as a protobuf-mapped bean: a label, its value, a description
 * and an integer type under tags 1 to 4.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * The three text fields default to empty strings and type defaults to 0, so a fresh instance is a
 * blank entry until it is filled.
 */
public class BookingInfo extends CtripBusinessBean implements Cloneable{

    /**
     * 标签名
     */
    @ProtoBufferField(tag = 1,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String label = "";
    /**
     * 标签值
     */
    @ProtoBufferField(tag = 2,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String value = "";
    /**
     * 描述
     */
    @ProtoBufferField(tag = 3,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String description = "";
    /**
     * 标签类型
     */
    @ProtoBufferField(tag = 4,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int type = 0;

    public BookingInfo(){
        realServiceCode = "";
    }
}
