/*
 * Carries the room booking details for an order as a protobuf message that CtripBusinessBean reads
 * and writes through the ProtoBufferField annotations. The details include room id, quantity,
 * guests, dates, arrival times, payment types and add-ons. Tags run from 24 down to 1 in
 * declaration order, with none missing. Scalars and strings start at 0 or empty, the five REPEATED
 * fields start as empty ArrayLists and couponAmount starts as a new PriceType, so a fresh instance
 * has no null references.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class OutlandRoomInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 24, type = ProtoBufferField.Datatype.STRING)
    public String checkOutTime = "";

    /**
     * Guests appear in four forms: passengerInformation (tag 23) and passengerInfos (tag 22) as
     * lists of different message types, and passengerList and passengerOfNewList as plain strings.
     * Each is a separate field, and nothing in this class keeps them consistent with each other or
     * with passengers.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 23, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<PassengerInformation> passengerInformation = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 22, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<PassengerDetailInfo> passengerInfos = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 21, type = ProtoBufferField.Datatype.STRING)
    public String lastArrivalTime = "";

    /**
     * rewardId is INT64, the only long here. The other ids, roomID, checkAvID and shadowID, are
     * INT32, and ratePlanID is a STRING.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 20, type = ProtoBufferField.Datatype.INT64)
    public long rewardId = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 19, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<AddOptionalItem> addOptionalList = new ArrayList<>();

    /**
     * couponAmount uses the framework's Price datatype and is held as a PriceType rather than a
     * double or an int.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 18, type = ProtoBufferField.Datatype.Price)
    public PriceType couponAmount = new PriceType();

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 17, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelOrderTicketGift> ticketGift = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 16, type = ProtoBufferField.Datatype.STRING)
    public String supplierCtx = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.INT32)
    public int shadowID = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.STRING)
    public String traceRemark = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String ratePlanID = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.INT32)
    public int checkAvID = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.INT32)
    public int hourSpan = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String earlyArrivalTime = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String checkOutDate = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String checkInDate = "";

    /**
     * payType and subPayType are independent ints defaulting to 0, and this class does not tie the
     * sub type to the main one.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int subPayType = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int payType = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String passengerOfNewList = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String passengerList = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int passengers = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int quantity = 0;

    /**
     * roomID is tag 1, and the next free tag in this class is 25.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int roomID = 0;

    public OutlandRoomInfo() {
        this.realServiceCode = "";
    }
}
