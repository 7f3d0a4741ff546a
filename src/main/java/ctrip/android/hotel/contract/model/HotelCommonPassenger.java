/*
 * Carries one passenger's names, phone, id, birthday, gender and cards as a protobuf bean. Every
 * string field starts as an empty string rather than null, and the card list starts empty, so any
 * field of a new bean can be read without a null check.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelCommonPassenger extends CtripBusinessBean implements Cloneable {
    public HotelCommonPassenger() {
        super.realServiceCode = "";
    }

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String passengerType = "";

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cNName = "";

    /**
     * The English-letter name is split over three fields, tags 3 to 5, and any of them may stay
     * empty.
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String eNFirstName = "";

    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String eNMiddleName = "";

    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String eNLastName = "";

    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String mobilePhone = "";

    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String passengerID = "";

    /**
     * Repeated message, so a passenger may hold zero or more cards, each with its own type and
     * number.
     */
    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelCommonPassengerCard> commonPassengerCards = new ArrayList<>();

    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String birthday = "";

    @ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
    public String gender = "";
}
