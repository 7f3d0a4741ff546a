/*
 * Describes a reply holding a start and end date string, a repeated list of StoreProductCalendar
 * entries under noAvailableDate, and a HotelStoreTicket message, each bound to its protobuf tag,
 * with the response head on tag 255.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelStoreTicket;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.android.hotel.contract.model.StoreProductCalendar;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelStoreProductCalendarResponse extends CtripBusinessBean implements Cloneable {

    public HotelStoreProductCalendarResponse() {
        // The inherited realServiceCode is set here, so every instance carries this code string
        // before any field is filled in.
        super.realServiceCode = "17611003";
    }

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE, tag = 255)
    public ResponseHead head = new ResponseHead();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 1)
    public String startDate = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 2)
    public String endDate = "";

    /**
     * Starts as an empty list, so reading it before anything is added gives no entries rather than
     * null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 3)
    public ArrayList<StoreProductCalendar> noAvailableDate = new ArrayList();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE, tag = 4)
    public HotelStoreTicket storeTicket = new HotelStoreTicket();
}
