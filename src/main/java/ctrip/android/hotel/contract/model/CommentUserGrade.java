/*
 * Holds a grade as an INT32 with a STRING title and desc on tags 1 to 3. CommentUserInfo embeds
 * one of these and builds a fresh instance in its constructor, so its grade field is non-null on
 * creation.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class CommentUserGrade extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int grade;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String title;
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String desc;

    public CommentUserGrade() {
        super.realServiceCode = "";
        this.grade = 0;
        this.title = "";
        this.desc = "";
    }
}
