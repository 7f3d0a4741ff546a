/*
 * Describes a room offer as 33 fields mapped by SerializeField annotations rather than protobuf
 * tags. Each field carries an index from 0 to 32 with no gaps, a declared length and a server-side
 * type name. The constructor sets every field to zero, an empty string or an empty list, so no
 * field is null before data arrives. Nested TicketGiftModel entries live in ticketGiftList, and
 * clone reassigns that list after the superclass copy.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;

import java.util.ArrayList;

public class RoomModel extends CtripBusinessBean implements Cloneable {

    /**
     * roomID and flag declare length 10, while every other Int32 field in this class declares
     * length 4.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int roomID;

    @SerializeField(format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int vendorID;

    @SerializeField(format = "", index = 2, length = 64, require = false, serverType = "String", type = SerializeType.Default)
    public String roomName;

    /**
     * Fields typed Dynamic declare length 0, while Default string fields give a positive length,
     * such as 64 for roomName or 16 for roomArea.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String roomUrl;

    /**
     * Decimal server values are held here as Java Strings starting empty, so a price must be
     * parsed before any arithmetic. An empty string would fail a numeric parse such as new
     * BigDecimal("").
     */
    @SerializeField(format = "", index = 4, length = 12, require = false, serverType = "Decimal", type = SerializeType.Default)
    public String roomPrice;

    @SerializeField(format = "", index = 5, length = 12, require = false, serverType = "Decimal", type = SerializeType.Default)
    public String rackPrice;

    /**
     * avgPrice and lowestPrice use the same 12-length Decimal-as-String form as roomPrice and
     * rackPrice.
     */
    @SerializeField(format = "", index = 6, length = 12, require = false, serverType = "Decimal", type = SerializeType.Default)
    public String avgPrice;

    @SerializeField(format = "", index = 7, length = 12, require = false, serverType = "Decimal", type = SerializeType.Default)
    public String lowestPrice;

    @SerializeField(format = "", index = 8, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int payType;

    @SerializeField(format = "", index = 9, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    public String roomArea;

    @SerializeField(format = "", index = 10, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    public String roomType;

    @SerializeField(format = "", index = 11, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int roomStatus;

    @SerializeField(format = "", index = 12, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int holdRoom;

    @SerializeField(format = "", index = 13, length = 32, require = false, serverType = "String", type = SerializeType.Default)
    public String bedType;

    @SerializeField(format = "", index = 14, length = 32, require = false, serverType = "String", type = SerializeType.Default)
    public String addBed;

    @SerializeField(format = "", index = 15, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int hasWindow;

    @SerializeField(format = "", index = 16, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    public String breakfastInfo;

    @SerializeField(format = "", index = 17, length = 32, require = false, serverType = "String", type = SerializeType.Default)
    public String floorRange;

    @SerializeField(format = "", index = 18, length = 32, require = false, serverType = "String", type = SerializeType.Default)
    public String smokeRoomInfo;

    @SerializeField(format = "", index = 19, length = 64, require = false, serverType = "String", type = SerializeType.Default)
    public String internetInfo;

    @SerializeField(format = "", index = 20, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int person;

    /**
     * applicability, extraRemark and extraRequire form a run of three Dynamic strings at indices
     * 21 to 23, each with length 0.
     */
    @SerializeField(format = "", index = 21, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String applicability;

    @SerializeField(format = "", index = 22, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extraRemark;

    @SerializeField(format = "", index = 23, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extraRequire;

    @SerializeField(format = "", index = 24, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag;

    @SerializeField(format = "", index = 25, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int ticketType;

    @SerializeField(format = "", index = 26, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int ticketCalcType;

    /**
     * serverType is Double but the Java field is a String, in the same text form the Decimal price
     * fields use. The declared length is 8, not the 12 used for Decimal values.
     */
    @SerializeField(format = "", index = 27, length = 8, require = false, serverType = "Double", type = SerializeType.Default)
    public String ticketCalcValue;

    /**
     * Another Dynamic string with length 0; ticketGiftDur, which follows, is a plain Int32 of
     * length 4.
     */
    @SerializeField(format = "", index = 28, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String ticketGiftDesc;

    @SerializeField(format = "", index = 29, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int ticketGiftDur;

    /**
     * couponAmount follows the Decimal-as-String pattern with length 12, like the price fields at
     * indices 4 to 7.
     */
    @SerializeField(format = "", index = 30, length = 12, require = false, serverType = "Decimal", type = SerializeType.Default)
    public String couponAmount;

    @SerializeField(format = "", index = 31, length = 8, require = false, serverType = "String", type = SerializeType.Default)
    public String currency;

    /**
     * This is the only field of SerializeType.List in the class. serverType names the element as
     * TicketGift, and the Java elements are TicketGiftModel objects. The list starts empty rather
     * than null.
     */
    @SerializeField(format = "", index = 32, length = 0, require = false, serverType = "TicketGift", type = SerializeType.List)
    public ArrayList<TicketGiftModel> ticketGiftList;

    public RoomModel() {
        this.roomID = 0;
        this.vendorID = 0;
        this.roomName = "";
        this.roomUrl = "";
        this.roomPrice = "";
        this.rackPrice = "";
        this.avgPrice = "";
        this.lowestPrice = "";
        this.payType = 0;
        this.roomArea = "";
        this.roomType = "";
        this.roomStatus = 0;
        this.holdRoom = 0;
        this.bedType = "";
        this.addBed = "";
        this.hasWindow = 0;
        this.breakfastInfo = "";
        this.floorRange = "";
        this.smokeRoomInfo = "";
        this.internetInfo = "";
        this.person = 0;
        this.applicability = "";
        this.extraRemark = "";
        this.extraRequire = "";
        this.flag = 0;
        this.ticketType = 0;
        this.ticketCalcType = 0;
        this.ticketCalcValue = "";
        this.ticketGiftDesc = "";
        this.ticketGiftDur = 0;
        this.couponAmount = "";
        this.currency = "";
        this.ticketGiftList = new ArrayList();

        // Uses the same realServiceCode value that TicketGiftModel sets.
        super.realServiceCode = "15100401";
    }

    public RoomModel clone() {
        RoomModel o = null;
        try {
            o = (RoomModel) super.clone();
            // Only ticketGiftList is reassigned after super.clone, through
            // BusinessListUtil.cloneList. The String and int fields get no extra step. On an
            // exception the trace is printed and null is returned.
            o.ticketGiftList = BusinessListUtil.cloneList(this.ticketGiftList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}
