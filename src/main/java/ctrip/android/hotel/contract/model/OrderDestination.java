/*
 * Carries a destination tied to an order: check-in and check-out strings, a tip, a description, a
 * jump context and a nested PopularDestination, tagged 1 to 6 for protobuf encoding.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class OrderDestination extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkIn = "";
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkOut = "";
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String tip = "";
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public PopularDestination destInfo = new PopularDestination();
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String desc = "";
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String jumpContext = "";

    public OrderDestination() {
        this.realServiceCode = "";
    }
}
