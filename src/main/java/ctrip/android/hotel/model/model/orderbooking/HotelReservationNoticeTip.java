/*
 * Describes a booking notice tip: a title, repeated summary and detail strings, and integer codes
 * for their styles and summary type, each mapped to a protobuf tag.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelReservationNoticeTip extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.REPEATED)
    public ArrayList<String> summarys = new ArrayList<>();
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int summaryStyle = 0;
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.REPEATED)
    public ArrayList<String> detailCotents = new ArrayList<>();
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int detailCotentStyle = 0;
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int summaryType = 0;

    /**
     * Sets the inherited service code shared with the other beans here.
     */
    public HotelReservationNoticeTip() {
        this.realServiceCode = "17020201";
    }
}
