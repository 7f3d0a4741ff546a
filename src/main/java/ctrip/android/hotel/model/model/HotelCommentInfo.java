/*
 * Carries a score and a level as strings, a repeated list of tag strings and an int voter count,
 * decoded as one protobuf message under tags 1 to 4.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelCommentInfo extends CtripBusinessBean implements Cloneable {

    /**
     * score is a string, so a numeric comparison needs parsing, and the "" default will not parse.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String score;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String level;

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public ArrayList<String> tags;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int voter;

    /**
     * The tags list starts empty and voter starts at 0, so a bean with nothing decoded reports no
     * tags and zero voters.
     */
    public HotelCommentInfo() {
        score = "";
        level = "";
        tags = new ArrayList<>();
        voter = 0;
        super.realServiceCode = "";
    }
}
