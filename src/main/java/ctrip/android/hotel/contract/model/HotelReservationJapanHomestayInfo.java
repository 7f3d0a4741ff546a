/*
 * Holds a homestay notice for a reservation: a boolean flag, plus two text and link pairs
 * (homestayText with homestayUrl, and disclaimerText with disclaimerUrl) under protobuf tags 1 to
 * 5. All of them start as false or empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelReservationJapanHomestayInfo extends CtripBusinessBean implements Cloneable {

    /**
     * Nothing here ties the flag to the texts, so the texts can be non-empty while isJapanHomestay
     * is false.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isJapanHomestay = false;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String homestayText = "";

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String homestayUrl = "";

    /**
     * The disclaimer pair under tags 4 and 5 is stored independently of the homestay pair under
     * tags 2 and 3.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String disclaimerText = "";

    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String disclaimerUrl = "";

    public HotelReservationJapanHomestayInfo() {
        super.realServiceCode = "";
    }

}
