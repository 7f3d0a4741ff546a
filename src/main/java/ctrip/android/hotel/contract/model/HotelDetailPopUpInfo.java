/*
 * Pairs an int pop-up code with a message string under tags 1 and 2, defaulting to 0 and empty.
 * HotelDetailInfo embeds this model as its popUpInfo field.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelDetailPopUpInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int popUpCode = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String message = "";

    public HotelDetailPopUpInfo() {
        super.realServiceCode = "";
    }

}
