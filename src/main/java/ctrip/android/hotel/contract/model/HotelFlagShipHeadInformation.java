/*
 * Carries the header data for a flagship view: main and sub titles, a logo, an int star value and
 * a level description. It also holds two repeated string lists, one for group images and one for
 * introduction lines.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelFlagShipHeadInformation extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String mainTitle = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String subTitle = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String logo = "";

    /**
     * An INT32 that defaults to 0, so a fresh object reports zero stars until a value is received.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int star = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String levelDesc = "";

    /**
     * Each repeated string becomes one list element, and the list starts empty, not null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public ArrayList<String> groupImages= new ArrayList<>();

    /**
     * Uses the same repeated-string layout as groupImages under its own tag 7, so the two lists
     * fill independently.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public ArrayList<String> flagshipIntroduction= new ArrayList<>();



    public HotelFlagShipHeadInformation() {
        super.realServiceCode = "";
    }
}
