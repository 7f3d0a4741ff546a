/*
 * Holds hotel detail data under protobuf tags 1 to 7: an id, a type and a time zone as integers,
 * two lists of nested messages, a flag, and a nested pop-up message. The constructor leaves
 * nothing null, so both lists start empty and popUpInfo starts as a default HotelDetailPopUpInfo
 * with code 0 and an empty message.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.HotelContentDictionaries;
import ctrip.android.hotel.contract.model.HotelRoomTagInfo;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelDetailInfo extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelID;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelType;
    /**
     * timeZone travels as a plain INT32 and defaults to 0.
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int timeZone;
    /**
     * Both lists use REPEATED message tags, so each element is one encoded
     * HotelContentDictionaries or HotelRoomTagInfo.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelContentDictionaries> textDicts;
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelRoomTagInfo> roomPromotionTags;
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isJumpToReservationRN;
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelDetailPopUpInfo popUpInfo;
    
    public HotelDetailInfo()
    {
        this.hotelID = 0;
        this.hotelType = 0;
        this.timeZone = 0;
        this.textDicts = new ArrayList<HotelContentDictionaries>();
        this.roomPromotionTags = new ArrayList<HotelRoomTagInfo>();
        this.isJumpToReservationRN = false;
        this.popUpInfo = new HotelDetailPopUpInfo();
        super.realServiceCode = "";
    }
}
