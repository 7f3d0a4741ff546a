/*
 * Pairs a STRING customerCommentTag with an INT32 amount on tags 1 and 2; the constructor starts
 * amount at 0 and the tag text at "", so neither is null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class CommentTag extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int amount;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String customerCommentTag;

    public CommentTag() {
        super.realServiceCode = "";
        this.amount = 0;
        this.customerCommentTag = "";
    }
}
