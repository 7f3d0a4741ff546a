/*
 * Carries a reply mapped to protobuf tags 1 to 5: an int result with its message, two int paging
 * fields and a repeated list of RoomCalendarItem entries. The constructor gives every field a
 * non-null default and sets the service code on the superclass. clone builds on the superclass
 * copy and then reassigns only the list.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.RoomCalendarItem;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.privateClass.BusinessListUtil;

import java.util.ArrayList;

public class HotelRoomCalendarResponse extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int result;

    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage;

    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int pageIndex;

    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int pageCount;

    /**
     * Tag 5 is REPEATED, so every entry for that tag lands in this one list; it starts empty
     * rather than null, so callers can iterate it before any data is filled in.
     */
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<RoomCalendarItem> roomPriceList;

    public HotelRoomCalendarResponse() {
        this.result = 0;
        this.resultMessage = "";
        this.pageIndex = 0;
        this.pageCount = 0;
        this.roomPriceList = new ArrayList();

        // realServiceCode is a superclass field; each model in this package assigns its own value
        // to it in its constructor.
        super.realServiceCode = "15004103";
    }

    public HotelRoomCalendarResponse clone() {
        HotelRoomCalendarResponse o = null;
        try {
            o = (HotelRoomCalendarResponse) super.clone();
            // The copy's list is replaced with the result of BusinessListUtil.cloneList instead of
            // keeping the reference super.clone carried over; if super.clone throws, the trace is
            // printed and null is returned.
            o.roomPriceList = BusinessListUtil.cloneList(this.roomPriceList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}
