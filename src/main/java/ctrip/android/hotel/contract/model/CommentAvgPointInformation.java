/*
 * Holds a set of average score values as a protobuf-style bean. It has seven optional fields at
 * tags 1 to 7, each typed STRING rather than a number, and each starting as an empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class CommentAvgPointInformation extends CtripBusinessBean implements Cloneable {
    /**
     * Because the scores arrive as strings, a caller needing a number must parse them and handle
     * the empty default. For example, Double.parseDouble on the empty default throws
     * NumberFormatException.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String ratPoint = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String raAtPoint = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String servicePoint = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String faclPoint = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String ratingDining = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String ratingPrice = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String custPoint = "";

    public CommentAvgPointInformation() {
        super.realServiceCode = "";
    }
}
