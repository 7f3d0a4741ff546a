/*
 * Collects payment options for a booking as a protobuf-mapped bean: integer pay codes, a bit map,
 * a card expiry string for guarantees, lists of special payments and guarantee entries, and two
 * support flags.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelReservationPaymentInfo extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int payEType = 0;
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int subPayType = 0;
    /**
     * Declared as INT32, so the bit map holds at most 32 flags, and setting bit 31 makes the Java
     * int negative.
     */
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int payTypeBitMap = 0;
    /**
     * Kept as a string, so any date parsing has to happen wherever the value is read.
     */
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String earliestCCExpireDateForGuarantee = "";
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelSpecialPayment> specialPayments = new ArrayList<>();
    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelReservationGuaranteeInfo> reservationGuarantees = new ArrayList<>();
    @ProtoBufferField(tag = 7, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isSupportPartPay = false;
    @ProtoBufferField(tag = 8, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isSupportCreditCardPreAuth = false;

    public HotelReservationPaymentInfo(){
        this.realServiceCode = "17020201";
    }
}
