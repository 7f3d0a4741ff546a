/*
 * Pairs a base room ID with two repeated facility lists, one of HotelFacilityDicItem and one of
 * HotelHotFacilityItem entries, as a protobuf-annotated bean.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelBaseRoomFacilityItem extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int baseRoomID = 0;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public java.util.ArrayList<HotelFacilityDicItem> roomFacilitiesList = new ArrayList<HotelFacilityDicItem>();
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public java.util.ArrayList<HotelHotFacilityItem> hotFacilitiesList = new ArrayList<HotelHotFacilityItem>();

    public HotelBaseRoomFacilityItem() {
        // This is the only bean in this set with a non-empty realServiceCode, and the value is
        // assigned as given when the bean is constructed.
        super.realServiceCode = "15002103";
    }
}
