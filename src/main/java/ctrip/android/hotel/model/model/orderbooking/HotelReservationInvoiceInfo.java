/*
 * Holds the invoice part of a hotel booking as a protobuf-mapped bean: two flags, a delivery-way
 * code, display texts and two repeated message lists, each field bound to a wire tag by its
 * annotation. Every field starts at a non-null default, so a freshly built instance can be read
 * without null checks.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.android.hotel.contract.model.HotelInvoiceDeliveryModeInformation;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelReservationInvoiceInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isNeedInputInvoice = false;
    @ProtoBufferField(tag = 2, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isReservationInvoice = false;
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int invoiceWay = 0;
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String invoiceRemark = "";
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String mainTitle = "";
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String subTitle = "";
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelInvoiceDetailInfomation> invoiceDetailInfomationList = new ArrayList<>();
    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelInvoiceDeliveryModeInformation> invoiceDeliveryModeList = new ArrayList<>();

    /**
     * Sets the inherited service code to the same value the other beans here use.
     */
    public HotelReservationInvoiceInfo() {
        this.realServiceCode = "17020201";
    }
}
