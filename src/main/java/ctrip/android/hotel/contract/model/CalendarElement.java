/*
 * Holds one key-value entry with a string type and an isFold flag; CalendarItem keeps a repeated
 * list of these under its Element key. Fields use capitalised JSON keys and protobuf tags 1 to 4.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class CalendarElement extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "Key")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String key;
    @JSONField(name = "Value")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String value;
    @JSONField(name = "Type")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String type;
    /**
     * The JSON key IsFold maps onto isFold, and the constructor starts the flag at false.
     */
    @JSONField(name = "IsFold")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.BOOL)
    public boolean isFold;

    public CalendarElement(){
        this.key = "";
        this.value = "";
        this.type = "";
        this.isFold = false;
        
        super.realServiceCode = "";
    }
}
