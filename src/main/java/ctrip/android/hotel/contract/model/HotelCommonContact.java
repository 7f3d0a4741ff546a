/*
 * Holds one contact's name, id and email, plus two sets of country code and mobile phone: one
 * plain set and one whose names end in Foreign. All fields are strings that start empty, and the
 * constructor leaves the service code empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;

public class HotelCommonContact extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String cNName = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String contactID = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String countryCode = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String mobilePhone = "";
    /**
     * The plain and Foreign country code and phone pairs are independent fields, so code must read
     * the country code from the same pair as the number.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String countryCodeForeign = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String mobilePhoneForeign = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String contactEmail = "";

    public HotelCommonContact() {
        this.realServiceCode = "";
    }
}
