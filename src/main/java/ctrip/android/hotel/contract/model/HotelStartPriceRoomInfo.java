/*
 * Holds a room status int and three PriceType amounts. The first three fields carry both
 * SerializeField, with a zero-based index, and ProtoBufferField, whose tag is the index plus one;
 * avgCashbackAmount has only a ProtoBufferField, at tag 4.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelStartPriceRoomInfo extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.Price)
    public PriceType showPrice;
    /**
     * hotelRoomStatus uses SerializeType.Int10, not the Int4 seen in HotelSignInfo.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int hotelRoomStatus;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.Price)
    public PriceType avgPrice;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.Price)
    public PriceType avgCashbackAmount;

    /**
     * Each PriceType is a new object, and realServiceCode is set to a fixed non-empty code.
     */
    public HotelStartPriceRoomInfo() {
        this.hotelRoomStatus = 0;
        this.avgPrice = new PriceType();
        this.showPrice = new PriceType();
        this.avgCashbackAmount = new PriceType();
        this.realServiceCode = "17100202";
    }
}
