/*
 * Carries three integer identifiers: hotelID, brandID and masterHotelID. Each has both a
 * positional SerializeField index and a protobuf tag, and each defaults to 0.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 酒店基本信息标签
 */
public class DetailTagHotelBasicInfo
    extends CtripBusinessBean implements Cloneable {
    public DetailTagHotelBasicInfo() {
        // Uses the same fixed service code as DetailTagExtendServiceBasicInfo.
        super.realServiceCode = "15005003";
    }

    /**
     * Written first, at index 0 as Int10, and carried under protobuf tag 1. SerializeField marks
     * all three fields required.
     */
    @SerializeField
        (format = "", serverType = ""
            , length = 0, index = 0, require = true, type = SerializeType.Int10)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32
        , label = ProtoBufferField.Label.OPTIONAL)
    public int hotelID = 0;

    /**
     * Index 1 and tag 2; across these fields the index always stays one below the tag.
     */
    @SerializeField
        (format = "", serverType = ""
            , length = 0, index = 1, require = true, type = SerializeType.Int10)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32
        , label = ProtoBufferField.Label.OPTIONAL)
    public int brandID = 0;

    /**
     * Index 2 and tag 3, the last field in both orderings.
     */
    @SerializeField
        (format = "", serverType = ""
            , length = 0, index = 2, require = true, type = SerializeType.Int10)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32
        , label = ProtoBufferField.Label.OPTIONAL)
    public int masterHotelID = 0;
}
