/*
 * Response bean for the hotel detail addition search, sharing the request's service code. It
 * returns a result code and message, a tip text with its type and ID, a second tip string for
 * timer use, and a hotel visit count. As in the request, each field has a positional index and a
 * protobuf tag equal to the index plus one, and there is no head field.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelDetailAdditionSearchResponse extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, length = 0, require = true, type = SerializeType.Int4, format = "", serverType = "")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    /**
     * resultMessage is the only field here marked not required for the positional serializer. It
     * still starts as an empty string rather than null.
     */
    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic, format = "", serverType = "")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    @SerializeField(index = 2, length = 0, require = true, type = SerializeType.Dynamic, format = "", serverType = "")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String hotelDetailTip = "";

    @SerializeField(index = 3, length = 0, require = true, type = SerializeType.Int4, format = "", serverType = "")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int tipType = 0;

    @SerializeField(index = 4, length = 0, require = true, type = SerializeType.Dynamic, format = "", serverType = "")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String tipId = "";

    @SerializeField(index = 5, length = 0, require = true, type = SerializeType.Dynamic, format = "", serverType = "")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String hotelDetailTipForTimer = "";

    /**
     * Like result and tipType, the visit count is an Int4 for the positional serializer and an
     * int32 at tag 7 for protobuf, starting at 0.
     */
    @SerializeField(index = 6, length = 0, require = true, type = SerializeType.Int4, format = "", serverType = "")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int hotelVisitCount = 0;

    public HotelDetailAdditionSearchResponse() {
        super.realServiceCode = "15108201";
    }
}
