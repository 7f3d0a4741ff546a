/*
 * Describes a room's starting-price data: a room status plus average, shown and average-cashback
 * prices held as PriceType values. The first three fields are mapped for two encodings:
 * SerializeField, with indexes 0 to 2 marked required, and ProtoBufferField. avgCashbackAmount has
 * only the protobuf mapping.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelStartPriceRoomInfo extends CtripBusinessBean implements Cloneable{
    @SerializeField(type = SerializeType.Int10, format = "", index = 0, length = 0, require = true, serverType = "")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hotelRoomStatus= 0;

    /**
     * Price fields start as fresh PriceType objects, not null.
     */
    @SerializeField(type = SerializeType.Price, format = "", index = 1, length = 0, require = true, serverType = "")
    @ProtoBufferField(tag = 2, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType avgPrice= new PriceType();

    @SerializeField(type = SerializeType.Price, format = "", index = 2, length = 0, require = true, serverType = "")
    @ProtoBufferField(tag = 3, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType showPrice= new PriceType();

    /**
     * Not part of the SerializeField layout, so only the protobuf encoding carries this value.
     */
    @ProtoBufferField(tag = 4, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType avgCashbackAmount= new PriceType();

    public HotelStartPriceRoomInfo()
    {
        // The constructor fixes realServiceCode for every instance.
        super.realServiceCode = "17100202";
    }
}
