/*
 * Summarises one order as tagged protobuf fields: a 64-bit orderId, uid and masterHotelId, plus
 * status, creation time, arrive, departure, sourece and amount, all kept as strings.
 * OrderInforList declares the same nine fields with the same names, types and tags.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class OrderInfor extends CtripBusinessBean implements Cloneable {
    /**
     * Marked INT64, so the id is held in a long; an int would overflow past 2147483647.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL)
    public long orderId = 0;
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String uid = "";
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int masterHotelId = 0;
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String orderStatus = "";
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String createDateTime = "";
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String arrive = "";
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String departure = "";
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String sourece = "";
    /**
     * amount is a string, not a number, so any arithmetic on it needs parsing first.
     */
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String amount = "";

    public OrderInfor() {
        this.realServiceCode = "";
    }
}
