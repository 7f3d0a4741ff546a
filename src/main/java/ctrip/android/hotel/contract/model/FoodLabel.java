/*
 * Holds two int and two string protobuf fields with tags 1 to 4. No field has a JSONField name, so
 * JSON naming falls to the library's defaults.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FoodLabel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int id;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String code;
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int type;
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String name;

    public FoodLabel() {
        // Both ints start at 0 here, so a zero id or type alone can't show whether a value was
        // ever assigned.
        this.id = 0;
        this.code = "";
        this.type = 0;
        this.name = "";
        this.realServiceCode = "";
    }
}
