/*
 * Describes one room booking: room, rate and availability IDs, quantity and guest count, check-in
 * and check-out dates, arrival-time window, pay type, coupon amount, and nested lists of passenger
 * details, gift tickets and optional add-on items. The lists are typed SerializeType.List and
 * protobuf REPEATED MESSAGE, and each starts empty. From index 0 to 11 the protobuf tag is the
 * index plus one (roomID 0 → 1, checkAvID 11 → 12). From index 13 upward the tag equals the index
 * (ratePlanID 13 → 13, passengerInfos 22 → 22), so no single offset can be assumed when adding
 * fields.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class OutlandRoomInfoModel extends CtripBusinessBean implements Cloneable {

    /**
     * Length 14 matches yyyyMMddHHmmss (4+2+2+2+2+2), whereas checkInDate and checkOutDate use the
     * 8-character yyyyMMdd. The early arrival time therefore carries hour, minute and second.
     */
    @SerializeField(format = "yyyyMMddHHmmss", index = 9, length = 14, require = true, serverType = "DateTime", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String earlyArrivalTime = "";

    /**
     * The Decimal pattern "#0.000000" keeps at least one integer digit and exactly six decimals
     * under DecimalFormat rules, so 12.5 becomes "12.500000", well within the 16-character length.
     */
    @SerializeField(format = "#0.000000", index = 18, length = 16, require = true, serverType = "Decimal", type = SerializeType.Decimal)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 18, type = ProtoBufferField.Datatype.Price)
    public PriceType couponAmount = new PriceType();

    @SerializeField(format = "yyyyMMdd", index = 8, length = 8, require = true, serverType = "DateTime", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String checkOutDate = "";

    @SerializeField(format = "", index = 13, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String ratePlanID = "";

    @SerializeField(format = "", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int passengers = 0;

    /**
     * Takes the five codes 0 to 4 listed in its format, which refine the prepaid or pay-at-hotel
     * choice held in payType.
     */
    @SerializeField(format = "0 = 预付给携程;1 = 预付给酒店;2 = 现转预;3 = 提前支付;4 = 信用住", index = 6, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int subPayType = 0;

    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int roomID = 0;

    @SerializeField(format = "", index = 16, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 16, type = ProtoBufferField.Datatype.STRING)
    public String supplierCtx = "";

    @SerializeField(format = "", index = 21, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 21, type = ProtoBufferField.Datatype.STRING)
    public String lastArriveTime = "";

    /**
     * Not required, unlike ticketGiftList. Each PassengerDetailInfoModel entry carries a roomIndex
     * tying that guest to one of the booked rooms.
     */
    @SerializeField(format = "", index = 22, length = 0, require = false, serverType = "PassengerDetailInfo", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 22, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<PassengerDetailInfoModel> passengerInfos = new ArrayList<>();

    @SerializeField(format = "", index = 17, length = 0, require = true, serverType = "HotelOrderTicketGift", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 17, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelOrderTicketGiftModel> ticketGiftList = new ArrayList<>();

    @SerializeField(format = "yyyyMMdd", index = 7, length = 8, require = true, serverType = "DateTime", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String checkInDate = "";

    @SerializeField(format = "", index = 11, length = 16, require = true, serverType = "Int32", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.INT32)
    public int checkAvID = 0;

    @SerializeField(format = "", index = 15, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.INT32)
    public int shadowID = 0;

    /**
     * passengerList and passengerOfNewList are single strings, separate from the structured
     * passengerInfos list; only passengerList is required.
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String passengerList = "";

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String passengerOfNewList = "";

    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int quantity = 0;

    @SerializeField(format = "0 = 预付;1 = 现付", index = 5, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int payType = 0;

    /**
     * Worked example: with an earliest check-in of 14:00, hourSpan 3 gives a latest check-in of
     * 17:00. A value of 0 makes the latest time equal the earliest (14:00), and -1 means no
     * earliest time is needed at all.
     */
    @SerializeField(format = "0 = 最晚=最早入住时间;-1 = 不需要提供最早入住时间;N = 最晚入住时间=最早入住时间+N小时", index = 10, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.INT32)
    public int hourSpan = 0;

    @SerializeField(format = "", index = 19, length = 0, require = false, serverType = "AddOptionalItem", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 19, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<AddOptionalItemModel> addOptionalList = new ArrayList<>();

    /**
     * rewardId is protobuf-only at tag 20. SerializeField indices here skip 12 and 20, so the
     * positional format has no slot for this value.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 20, type = ProtoBufferField.Datatype.INT64)
    public long rewardId = 0;

    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.STRING)
    public String traceRemark = "";

    /**
     * Uses the same service code as PassengerDetailInfoModel and PaymentWayItemModel.
     */
    public OutlandRoomInfoModel() {
        this.realServiceCode = "17000301";
    }
}
