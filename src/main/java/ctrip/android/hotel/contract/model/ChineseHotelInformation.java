/*
 * Combines an INT32 type, a title and a description with a repeated list of ChineseFacilityItem
 * sub-messages, at tags 1 to 4. The constructor makes the list empty rather than null, so a new
 * instance gives a list of size 0 that code can loop over at once.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * \u9152\u5e97\u4fe1\u606f
 *
 */
public class ChineseHotelInformation extends CtripBusinessBean implements Cloneable {

    public ChineseHotelInformation() {
        super.realServiceCode = "";

        hotelType = 0;
        hotelTitle = "";
        hotelDescription = "";
        // Each element of this list is a ChineseFacilityItem with its own type code and title.
        hotelFacilityList = new ArrayList<ChineseFacilityItem>();
    }

    /**
     * \u9152\u5e97\u4fe1\u606fHotelType
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 1,
        type = Datatype.INT32
    )
    public int hotelType;

    /**
     * \u9152\u5e97\u4fe1\u606f\u6807\u9898
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 2,
        type = Datatype.STRING
    )
    public String hotelTitle;

    /**
     * \u9152\u5e97\u4fe1\u606f\u63cf\u8ff0
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 3,
        type = Datatype.STRING
    )
    public String hotelDescription;

    /**
     * \u9152\u5e97\u4fe1\u606flist
     */
    @ProtoBufferField(
        label = Label.REPEATED,
        tag = 4,
        type = Datatype.MESSAGE
    )
    public ArrayList<ChineseFacilityItem> hotelFacilityList;
}
