/*
 * Pairs a type code and a provider id with a list of HotelTinyPrice messages, all serialized by
 * protobuf through tags 1 to 3.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class PassToDefrayPriceInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int providerId = 0;

    /**
     * tinyPriceList starts as an empty ArrayList, so an instance with no prices reads as an empty
     * list, not null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelTinyPrice> tinyPriceList = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int type = 0;

    public PassToDefrayPriceInfo() {
        this.realServiceCode = "";
    }
}
