/*
 * Carries a hotel's comment summary as a protobuf-annotated bean: one integer count plus string
 * fields for points, level, a remark, a URL and recommendation tips. Every field starts at 0 or an
 * empty string, so a fresh instance never holds null until something assigns it.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;

public class HotelCommentInfoEntity extends CtripBusinessBean implements Cloneable {

    /**
     * Tags here start at 2 and skip 11, so a new field must not reuse a listed tag; in protobuf
     * encoding the tag number, not the field order, identifies each value.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int commentTotal = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String customerPoint = "";
    /**
     * The four point fields and customerPoint are strings, not numbers, so any arithmetic needs
     * parsing and must cope with the empty default.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String ratPoints = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String raAtPoints = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String servPoints = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String faclPoints = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    public String commentLevel = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = Datatype.STRING)
    public String outlandCommentRemark = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = Datatype.STRING)
    public String outlandCommentUrl = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = Datatype.STRING)
    public String recommendPercentTips = "";

    /**
     * Leaves the inherited service code empty, whereas the beans here that set a code use a
     * non-empty numeric string.
     */
    public HotelCommentInfoEntity() {
        this.realServiceCode = "";
    }
}
