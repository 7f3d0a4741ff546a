/*
 * Bundles hotel detail data: int fields hotelID, hotelType and timeZone, repeated text
 * dictionaries and room promotion tags, the isJumpToReservationRN flag, and a nested
 * HotelDetailPopUpInfo. All seven are optional or repeated protobuf fields tagged 1 to 7. Each
 * starts as 0, false, an empty list or a default nested instance.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelDetailInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int hotelID = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int hotelType = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int timeZone = 0;

    /**
     * Both lists start empty, and each element is one occurrence of its tag.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelContentDictionaries> textDicts = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelRoomTagInfo> roomPromotionTags = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.BOOL)
    public boolean isJumpToReservationRN = false;

    /**
     * Uses the HotelDetailPopUpInfo model defined in this package. It starts as a default
     * instance, with popUpCode 0 and an empty message.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelDetailPopUpInfo popUpInfo = new HotelDetailPopUpInfo();

    public HotelDetailInfo() {
        super.realServiceCode = "";
    }

}
