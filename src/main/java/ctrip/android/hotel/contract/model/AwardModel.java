/*
 * Holds one award entry as a flat record: a numeric id, a title, four image or link strings and
 * two colour strings, each bound to a protobuf tag from 1 to 8 in declaration order. It carries no
 * JSONField annotations, so no JSON key is pinned for any field here. The constructor fills every
 * field with zero or an empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class AwardModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int id;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String title;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String pictureUrl;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String gradientsUrl;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String iconUrl;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String jumpUrl;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String colorStart;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    public String colorEnd;

    /**
     * Leaves no String field null, and also sets the inherited realServiceCode to an empty string.
     */
    public AwardModel(){
        this.id = 0;
        this.title = "";
        this.pictureUrl = "";
        this.gradientsUrl = "";
        this.iconUrl = "";
        this.jumpUrl = "";
        this.colorStart = "";
        this.colorEnd = "";
        
        super.realServiceCode = "";
    }
}
