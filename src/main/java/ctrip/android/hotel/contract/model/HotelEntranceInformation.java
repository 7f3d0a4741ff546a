/*
 * Carries one entrance entry as a protobuf-mapped bean: a numeric type, a main title and three
 * subtitle strings, a URL, an enable flag and a nested NetPromoterScore. Each field is matched on
 * the wire by its tag number, not by its name or its place in the class.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelEntranceInformation extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int entranceType = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String entranceTitle = "";//主标题

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String entranceURL = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String entranceSubTitle = "";//副标题

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String entranceSubTitle2 = "";//副标题增加字段

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.BOOL)
    public boolean isEnable = false;

    /**
     * Starts as a new NetPromoterScore rather than null, so callers can read its fields on a fresh
     * object without first checking for null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.MESSAGE)
    public NetPromoterScore netPromoterScore = new NetPromoterScore();//nps点评分

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String entranceSubTitle3 = "";//副标题

    /**
     * Field initializers run before this body, so every field already holds its default here, and
     * only the inherited realServiceCode is set.
     */
    public HotelEntranceInformation() {
        super.realServiceCode = "";
    }
}
