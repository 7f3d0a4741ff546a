/*
 * Collects the inputs of a room query into one protobuf message. It holds hotel and city IDs, a
 * star value, check-in and check-out date strings, quantity, room and rate-plan identifiers, pay
 * type, control and flag ints, original room, pay type and order values, a split key, a list of
 * basic room entities, a switch list and a query flag. The fields use tags 1 to 23 with none
 * skipped. The constructor sets strings to "", ints to 0, both lists to empty ArrayLists and
 * queryFlag to false.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelRoomQueryParams extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(
        tag = 1,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int hotelID;


    @ProtoBufferField(
        tag = 2,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int hotelStar;


    /**
     * Both dates are plain strings that default to "". This class does not parse them or check
     * that checkOutDate comes after checkInDate, so callers must supply text in whatever form the
     * receiver expects.
     */
    @ProtoBufferField(
        tag = 3,
        type = ProtoBufferField.Datatype.STRING,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public String checkInDate;


    @ProtoBufferField(
        tag = 4,
        type = ProtoBufferField.Datatype.STRING,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public String checkOutDate;


    @ProtoBufferField(
        tag = 5,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int quantity;


    @ProtoBufferField(
        tag = 6,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int roomID;


    @ProtoBufferField(
        tag = 7,
        type = ProtoBufferField.Datatype.STRING,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public String checkAvID;


    @ProtoBufferField(
        tag = 8,
        type = ProtoBufferField.Datatype.STRING,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public String ratePlanID;


    @ProtoBufferField(
        tag = 9,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int payType;


    /**
     * This is a 32-bit int, so it can hold at most 32 independent bits. Setting the highest bit,
     * for example 1 << 31, makes the stored value negative.
     */
    @ProtoBufferField(
        tag = 10,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int controlBitMap;


    @ProtoBufferField(
        tag = 11,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int flag;


    @ProtoBufferField(
        tag = 12,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int shadowID;


    /**
     * Tags 13 and 14 have the same type as roomID and payType, and tag 15 is an order ID string.
     * All three are independent fields that default to 0 or "", not copies of the current values.
     */
    @ProtoBufferField(
        tag = 13,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int originalRoomID;


    @ProtoBufferField(
        tag = 14,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int originalPayType;


    @ProtoBufferField(
        tag = 15,
        type = ProtoBufferField.Datatype.STRING,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public String originalOrderID;


    @ProtoBufferField(
        tag = 16,
        type = ProtoBufferField.Datatype.STRING,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public String splitKey;


    /**
     * This is a String, not a boolean, and it defaults to "". Any check against it has to be a
     * string comparison.
     */
    @ProtoBufferField(
        tag = 17,
        type = ProtoBufferField.Datatype.STRING,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public String isNeedPartTwo;


    @ProtoBufferField(
        tag = 18,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int hotelCityID;


    /**
     * Both REPEATED fields start as empty ArrayLists rather than null, so a caller can add to them
     * straight away. switchList holds boxed Integer values.
     */
    @ProtoBufferField(
        tag = 19,
        type = ProtoBufferField.Datatype.MESSAGE,
        label = ProtoBufferField.Label.REPEATED
    )
    public ArrayList<HotelBasicRoomEntity> roomRates;


    @ProtoBufferField(
        tag = 20,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.REPEATED
    )
    public ArrayList<Integer> switchList;


    @ProtoBufferField(
        tag = 21,
        type = ProtoBufferField.Datatype.STRING,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public String recomType;


    /**
     * Here this is a STRING, whereas the field with the same name in HotelRoomPriceInfo and
     * HotelRoomRecommend is a Price. A price must be turned into text before it is stored in this
     * field.
     */
    @ProtoBufferField(
        tag = 22,
        type = ProtoBufferField.Datatype.STRING,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public String totalPriceAfterDiscountIncludeTax;


    @ProtoBufferField(
        tag = 23,
        type = ProtoBufferField.Datatype.BOOL,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public boolean queryFlag;

    /**
     * Resets realServiceCode to "" and gives every field an empty or zero default. This means a
     * fresh query has hotelID 0 and quantity 0 until a caller sets them.
     */
    public HotelRoomQueryParams() {
        super();
        realServiceCode = "";
        hotelID = 0;
        hotelStar = 0;
        checkInDate = "";
        checkOutDate = "";
        quantity = 0;
        roomID = 0;
        checkAvID = "";
        ratePlanID = "";
        payType = 0;
        controlBitMap = 0;
        flag = 0;
        shadowID = 0;
        originalRoomID = 0;
        originalPayType = 0;
        originalOrderID = "";
        splitKey = "";
        isNeedPartTwo = "";
        hotelCityID = 0;
        roomRates = new ArrayList<>();
        switchList = new ArrayList<>();
        recomType = "";
        totalPriceAfterDiscountIncludeTax = "";
        queryFlag = false;
    }


}
