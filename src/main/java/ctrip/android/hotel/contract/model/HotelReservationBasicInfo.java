/*
 * Holds the core booking data for one reservation as a bean whose public fields carry a protobuf
 * tag from 1 to 29, a wire datatype and a label, so a protobuf handler can match each field to a
 * numbered message field. Scalars start at 0, false or an empty string. The single repeated list
 * starts empty, and the three nested messages start as new instances, so a freshly built object
 * has no null field. The constructor only sets the inherited realServiceCode, and no method reads
 * or checks the values, so the object is a plain mutable container.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelReservationBasicInfo extends CtripBusinessBean implements Cloneable {

    /**
     * Tags in this class run from 1 to 29 with no gaps or repeats. A new field should take the
     * next unused tag, because renumbering an existing field would make it read a different field
     * of the encoded message.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int regionType = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int mgrGroupId = 0;

    /**
     * String fields start as an empty string rather than null, so string methods can be called on
     * an unset value without a null check.
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String ratePlanID = "";

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String roomName = "";

    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String fullRoomName = "";

    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String shadowExtensionType = "";

    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String shadowIconUrl = "";

    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelLogoUrl = "";

    /**
     * The bean keeps no separate flag recording whether a value was present, so an unset boolean
     * and an explicit false look the same here.
     */
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isHotSpringHotel = false;

    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int forGuestType = 0;

    /**
     * INT32 maps to a Java int whose starting value is 0. A count of 0 therefore cannot be told
     * apart from a count that was never set.
     */
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int maxGuestCounts = 0;

    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int roomCount = 0;

    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelName = "";

    // 子业务id
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int subHotelID = 0;

    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String breakfastDescText = "";

    // 可在日历上选的钟点房产品
    @ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HourRoomInfo> hourRoomInfoList = new ArrayList<>();

    // 基础房型数据
    @ProtoBufferField(tag = 17, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelBaseRoomDataInfo hotelBaseRoomDataInfo = new HotelBaseRoomDataInfo();

    // 房型属性集合
    @ProtoBufferField(tag = 18, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelRoomDataInfo roomDataInfo = new HotelRoomDataInfo();

    @ProtoBufferField(tag = 19, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String breakfastChangeText = "";

    @ProtoBufferField(tag = 20, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isHourRoom = false;

    @ProtoBufferField(tag = 21, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean enableNewRoomFloatInfo = false;

    @ProtoBufferField(tag = 22, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelVisitCount = 0;

    @ProtoBufferField(tag = 23, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int masterHotelID = 0;

    // 母房的子房可入住的最大人数
    @ProtoBufferField(tag = 24, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int masterRoomMaxGuestCounts = 0;

    /**
     * A nested MESSAGE field starts as its own new instance for each outer object, so reads
     * through it need no null check on a freshly built object.
     */
    @ProtoBufferField(tag = 25, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelBasicDataInfo hotelBasicDataInfo = new HotelBasicDataInfo();

    @ProtoBufferField(tag = 26, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int forGuestSubType = 0;

    @ProtoBufferField(tag = 27, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String roomNoTag = "";

    // 酒店星级
    @ProtoBufferField(tag = 28, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelStar = 0;

    /**
     * This is the highest tag in use, so the next field added would take tag 30.
     */
    @ProtoBufferField(tag = 29, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int beforeDawnOrderStatus = 0;

    /**
     * Field initializers run after the superclass constructor and before this body, so every
     * default above is already in place when it runs.
     */
    public HotelReservationBasicInfo() {
        // Sets a field inherited from CtripBusinessBean to an empty string; it is the only member
        // this class touches that it does not declare.
        super.realServiceCode = "";
    }

}
