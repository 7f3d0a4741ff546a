/*
 * Holds six fields on tags 1 to 6: an INT32 type and five STRING fields, message, toast,
 * commentID, url and remark. The constructor sets type to 0 and each string to "", so none is null
 * on a new instance.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class CommentInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int type;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String message;
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String toast;
    /**
     * commentID is a STRING here, while CommentDetail carries its commentId as INT32, so moving a
     * value between the two needs a conversion.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String commentID;
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String url;
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String remark;

    public CommentInfo() {
        super.realServiceCode = "";
        this.type = 0;
        this.message = "";
        this.toast = "";
        this.commentID = "";
        this.url = "";
        this.remark = "";
    }
}
