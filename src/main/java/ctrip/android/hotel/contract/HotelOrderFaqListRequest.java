/*
 * Request bean for an order FAQ list lookup, carrying the order, the hotel and the stay dates.
 * Each field is described twice: a SerializeField with a positional index 0–5, all marked
 * required, and a ProtoBufferField with tags 1–6, so in every field the tag is the index plus one.
 * The constructor sets the same realServiceCode as HotelOrderFaqListResponse, which pairs the two
 * beans.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOrderFaqListRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0,require = true, length = 0, serverType = "",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag=1,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String caseValue = "";

    /**
     * The order id is a 64-bit long, declared INT64 for protobuf and Int20 on the SerializeField
     * side.
     */
    @SerializeField(format = "", index = 1,require = true, length = 0, serverType = "",
            type = SerializeType.Int20)
    @ProtoBufferField(tag=2,
            type = Datatype.INT64,
            label = Label.OPTIONAL)
    public long orderID = 0l;

    @SerializeField(format = "", index = 2,require = true, length = 10, serverType = "Int32",
            type = SerializeType.Default)
    @ProtoBufferField(tag=3,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int hotelID = 0;

    @SerializeField(format = "", index = 3,require = true, length = 0, serverType = "String",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag=4,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String hotelName = "";

    /**
     * Held as a String for protobuf, while the SerializeField side names serverType DateTime with
     * length 8; the bean neither parses nor validates it, so the caller supplies text in the form
     * the service expects.
     */
    @SerializeField(format = "", index = 4,require = true, length = 8, serverType = "DateTime",
            type = SerializeType.Default)
    @ProtoBufferField(tag=5,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String checkInDate = "";

    /**
     * Same dual typing as checkInDate; nothing here checks that check-out falls after check-in.
     */
    @SerializeField(format = "", index = 5,require = true, length = 8, serverType = "DateTime",
            type = SerializeType.Default)
    @ProtoBufferField(tag=6,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String checkOutDate = "";


    public HotelOrderFaqListRequest() {
        super.realServiceCode = "17600001";
    }
}
