/*
 * Holds basic reservation facts in thirteen fields under tags 1 to 13. These are the integer codes
 * regionType, mgrGroupId and forGuestType, ratePlanID, room and hotel name strings,
 * shadowExtensionType, two URL strings, a hot-spring flag, maxGuestCounts and roomCount. Most
 * fields get a default twice, once from an initializer and again in the constructor. The
 * constructor runs last, so its values are the ones kept.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelReservationBasicInfo extends CtripBusinessBean implements Cloneable {

    /**
     * forGuestType, mgrGroupId, ratePlanID, regionType and roomName have no initializer; the
     * constructor sets them to 0 or empty.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT32)
    public int forGuestType;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int mgrGroupId;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String ratePlanID;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int regionType;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String roomName;

    /**
     * hotelName has the highest tag, 13, though it is declared among the first strings. The tag,
     * not the declaration order, ties it to its encoded field.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String hotelName = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String fullRoomName = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String shadowExtensionType = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String shadowIconUrl = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String hotelLogoUrl = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.BOOL)
    public boolean isHotSpringHotel = false;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.INT32)
    public int maxGuestCounts = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.INT32)
    public int roomCount = 0;

    /**
     * Gives every field an explicit default and sets hotelName last. After construction the
     * strings are empty, the flag is false and the numbers are 0, for example roomCount 0 and
     * maxGuestCounts 0.
     */
    public HotelReservationBasicInfo() {
        this.regionType = 0;
        this.mgrGroupId = 0;
        this.ratePlanID = "";
        this.roomName = "";
        this.fullRoomName = "";
        this.shadowExtensionType = "";
        this.shadowIconUrl = "";
        this.hotelLogoUrl = "";
        this.isHotSpringHotel = false;
        this.forGuestType = 0;
        this.maxGuestCounts = 0;
        this.roomCount = 0;
        this.hotelName = "";
        super.realServiceCode = "17020201";
    }
}
