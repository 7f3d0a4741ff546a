/*
 * Holds one bonus entry: an amount, a description and an icon as strings, plus an integer type
 * code. Fields are keyed for JSON by capitalised names and tagged 1 to 4 for protobuf.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class BonusEntity extends CtripBusinessBean implements Cloneable {
    /**
     * The amount is text rather than a number, so any sum or comparison must parse it first.
     */
    @JSONField(name = "Amount")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String amount;
    @JSONField(name = "Description")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String description;
    @JSONField(name = "Icon")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String icon;
    @JSONField(name = "Type")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
    public int type;

    /**
     * The type code starts at zero and the three strings start empty.
     */
    public BonusEntity(){
        this.amount = "";
        this.description = "";
        this.icon = "";
        this.type = 0;
        
        super.realServiceCode = "";
    }
}
