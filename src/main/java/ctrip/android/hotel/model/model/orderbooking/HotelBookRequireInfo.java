/*
 * Groups the inputs of a booking: a book type, check-in and check-out date strings, two flags, a
 * room count, one nested HotelArrivalTimeSelect and four repeated message lists.
 * HotelLastBookRecord, HotelSpecialPaymentSwitch, HotelBookUsePromotion and HotelCommonFilterData
 * entries all hang off it. Field initializers and the constructor both set defaults; the
 * constructor body runs after the initializers, so its assignments are the ones left.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelBookRequireInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int bookType;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String checkInDate;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String checkOutDate;

    /**
     * roomFilters has no initializer, unlike the other lists, and is non-null only because the
     * constructor creates it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 11, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelCommonFilterData> roomFilters;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.BOOL)
    public boolean isWeeHour;

    /**
     * These initializers run before the constructor body, which assigns the same values again. The
     * new list and nested objects created here are therefore replaced by the ones the constructor
     * creates.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.BOOL)
    public boolean isCurrentDay = false;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int roomCount = 0;

    /**
     * This is a single nested message under tag 8. It starts as a new HotelArrivalTimeSelect with
     * empty strings and a false flag, so it is never null after construction.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelArrivalTimeSelect arrivalTimeAelect = new HotelArrivalTimeSelect();

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 10, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelLastBookRecord> lastBookRecords = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 7, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelSpecialPaymentSwitch> specialPaymentSwitch = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 9, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelBookUsePromotion> promotions = new ArrayList<>();

    /**
     * Rebuilds every default, including fresh empty lists for the four repeated fields, so each
     * instance owns its own lists and nested select object.
     */
    public HotelBookRequireInfo() {
        this.bookType = 0;
        this.checkInDate = "";
        this.checkOutDate = "";
        this.isWeeHour = false;
        this.isCurrentDay = false;
        this.roomCount = 0;
        this.arrivalTimeAelect = new HotelArrivalTimeSelect();
        this.lastBookRecords = new ArrayList<>();
        this.specialPaymentSwitch = new ArrayList<>();
        this.promotions = new ArrayList<>();
        this.roomFilters = new ArrayList<>();
        super.realServiceCode = "17020201";
    }
}
