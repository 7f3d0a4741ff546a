/*
 * Holds four values as one protobuf message: a hotel ID, a Price-typed total after discount
 * including tax, an overseas flag and a scene int. The constructor gives each field a default,
 * with a new PriceType for the amount.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelRoomRecommend extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(
        tag = 1,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int hotelID;


    @ProtoBufferField(
        tag = 2,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType totalPriceAfterDiscountIncludeTax;


    @ProtoBufferField(
        tag = 3,
        type = ProtoBufferField.Datatype.BOOL,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public boolean isOversea;


    @ProtoBufferField(
        tag = 4,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int scene;

    /**
     * The defaults are 0, an empty PriceType, false and 0. Because of this, a scene that was never
     * set cannot be told apart from one deliberately set to 0.
     */
    public HotelRoomRecommend() {
        super();
        realServiceCode = "";
        hotelID = 0;
        totalPriceAfterDiscountIncludeTax = new PriceType();
        isOversea = false;
        scene = 0;
    }


}
