/*
 * Carries one stored-ticket record as a protobuf message bean: two integer counts, a product name,
 * a start date and an end date held as strings, and two repeated string lists plus a description.
 * Every field starts at zero, an empty string or an empty list, and the constructor leaves the
 * inherited service code empty.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelStoreTicket extends CtripBusinessBean implements Cloneable {

    public HotelStoreTicket() {
        super.realServiceCode = "";
    }

    /**
     * Tag numbers 1 to 8 identify each field on the wire, so renumbering one breaks decoding of
     * data written under the old number.
     */
    @ProtoBufferField(tag=1,type=Datatype.INT32,label=Label.OPTIONAL)
    public int availableTicket = 0;
    @ProtoBufferField(tag=2,type=Datatype.INT32,label=Label.OPTIONAL)
    public int usedTicket = 0;
    @ProtoBufferField(tag=3,type=Datatype.STRING,label=Label.OPTIONAL)
    public String storeProductName = "";
    @ProtoBufferField(tag=4,type=Datatype.STRING,label=Label.OPTIONAL)
    public String effectiveStartDate = "";
    @ProtoBufferField(tag=5,type=Datatype.STRING,label=Label.OPTIONAL)
    public String effectiveEndDate = "";
    @ProtoBufferField(tag=6,type=Datatype.STRING,label=Label.REPEATED)
    public ArrayList<String> unsuitableDay = new ArrayList<>();
    @ProtoBufferField(tag=7,type=Datatype.STRING,label=Label.OPTIONAL)
    public String unsuitableDesc = "";
    @ProtoBufferField(tag=8,type=Datatype.STRING,label=Label.REPEATED)
    public ArrayList<String> hotelInfoTips = new ArrayList<>();

}
