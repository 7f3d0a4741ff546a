/*
 * Holds one base room's data as a protobuf-annotated bean: scalar ID, name, count and price
 * fields, repeated message lists for tags, text dictionaries, facilities, image items, house types
 * and display controls, and one nested long/short rent message. Repeated fields map to ArrayLists
 * and the nested message to its own instance, all created at construction, so callers can iterate
 * or append without null checks. The minimum price is carried as a string at tag 1, not as a
 * PriceType.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelBaseRoomDataInfo extends CtripBusinessBean implements Cloneable {
    /**
     * Tags 1 to 16 run without gaps. In protobuf encoding the tag, not the Java name, identifies a
     * value, so a field can be renamed safely, but changing its tag or type breaks exchange with
     * the other side.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String minRoomPrice = "";
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int baseRoomID = 0;
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String baseRoomName = "";
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int baseRoomCommentNumber = 0;
    /**
     * A REPEATED MESSAGE field becomes an ArrayList of that message class, and each list stays
     * empty until something fills it.
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public java.util.ArrayList<HotelRoomTagInfo> tagList = new ArrayList<HotelRoomTagInfo>();
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public java.util.ArrayList<HotelContentDictionaries> textDicts = new ArrayList<HotelContentDictionaries>();
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String baseRoomCoverUrl = "";
    /**
     * Unlike the other repeated fields, imageList is REPEATED STRING, so it holds plain strings.
     * imageItemList at tag 12 holds BaseRoomImageItem messages instead.
     */
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
    public java.util.ArrayList<String> imageList = new ArrayList<String>();
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public java.util.ArrayList<HotelFacilityDicItem> roomFacilities = new ArrayList<HotelFacilityDicItem>();
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public java.util.ArrayList<HotFacilityItem> hotFacilities = new ArrayList<HotFacilityItem>();
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isBaseRoomOfQuerySubRoom = false;
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public java.util.ArrayList<BaseRoomImageItem> imageItemList = new ArrayList<BaseRoomImageItem>();
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isOtherRoom = false;
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public java.util.ArrayList<HouseTypeInfo> houseTypeInfo = new ArrayList<HouseTypeInfo>();
    /**
     * This is the only OPTIONAL MESSAGE field in the class, and it starts as an empty
     * LongShortRentInfo instance rather than null.
     */
    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public LongShortRentInfo longShortRentReservationInfo = new LongShortRentInfo();
    @ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public java.util.ArrayList<HotelDisplayControl> displayControlList = new ArrayList<HotelDisplayControl>();

    public HotelBaseRoomDataInfo() {
        super.realServiceCode = "";
    }
}
