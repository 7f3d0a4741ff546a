/*
 * Pairs an INT32 id and a STRING name with an INT32 commentCount on tags 1 to 3; the constructor
 * starts both numbers at 0 and the name at "", so no field is null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class CommentStatisticItem extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int id;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String name;
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int commentCount;

    public CommentStatisticItem() {
        super.realServiceCode = "";
        this.id = 0;
        this.name = "";
        this.commentCount = 0;
    }
}
