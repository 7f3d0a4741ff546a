/*
 * Holds six strings about a hotel: name, image URL, type, share URL, share description and score.
 * Tags in declaration order are 2, 3, 4, 6, 5, 1, so position in the class says nothing about the
 * tag.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelShareInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String hotelName;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String hotelImageUrl;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String hotelType;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String shareUrl;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String shareDes;
    /**
     * hotelScore is a STRING, not a number, and holds tag 1 though it is declared last.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String hotelScore;

    /**
     * All six strings start empty, so a fresh instance has no null field.
     */
    public HotelShareInfo() {
        this.hotelScore = "";
        this.hotelName = "";
        this.hotelImageUrl = "";
        this.hotelType = "";
        this.shareDes = "";
        this.shareUrl = "";
        this.realServiceCode = "";
    }
}
