/*
 * Carries a small protobuf message made of a hotel ID, a price, an overseas flag and a scene
 * number at tags 1 to 4. Its constructor sets the service code string that HotelRoomState also
 * uses.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelRoomRecommend extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelID = 0;

    /**
     * Uses the Price datatype and a PriceType object rather than a plain number, and starts as a
     * new empty PriceType.
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType totalPriceAfterDiscountIncludeTax = new PriceType();

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isOversea = false;

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int scene = 0;


    public HotelRoomRecommend() {
        super.realServiceCode = "17600601";
    }
}
