/*
 * Pairs a card type with a card number as two optional protobuf strings, both empty by default,
 * used as the entries of a passenger's card list. Because the number is kept as text, its leading
 * zeros survive.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelCommonPassengerCard extends CtripBusinessBean implements Cloneable {
    public HotelCommonPassengerCard() {
        super.realServiceCode = "";
    }

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cardType = "";

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cardNo = "";
}
