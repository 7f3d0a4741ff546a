/*
 * Holds the Chinese-version information for a hotel: a tier code (1, 2 or 3 per the format
 * string), a name, a description and a list of ChineseFacilityItemModel entries. The list is
 * declared as SerializeType.List with serverType ChineseFacilityItem and as a protobuf REPEATED
 * MESSAGE at tag 4. Every field is optional. The list starts empty rather than null, so callers
 * can iterate it directly.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * @description: 中文版本酒店信息
 */
public class ChineseHotelInformationModel extends CtripBusinessBean implements Cloneable {
    /*酒店类型:
    1=甄选
    2=精选
    3=优选
    CTTag:1=甄选;2=精选;3=优选*/
    @SerializeField(format = "1=甄选;2=精选;3=优选", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int hotelType = 0;
    /*酒店名称*/
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String hotelTitleModel = "";
    /*酒店描述*/
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String hotelDescription = "";
    /*酒店服务与设施列表*/
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "ChineseFacilityItem", type = SerializeType.List)
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<ChineseFacilityItemModel> hotelFacilityList = new ArrayList();

    /**
     * A default instance has hotelType 0, a value that none of the listed codes 1 to 3 uses, along
     * with empty strings and an empty facility list.
     */
    public ChineseHotelInformationModel() {
        // Same code as ChineseFacilityItemModel, so the hotel model and its facility items carry
        // matching service codes.
        super.realServiceCode = "15100202";
    }

}
