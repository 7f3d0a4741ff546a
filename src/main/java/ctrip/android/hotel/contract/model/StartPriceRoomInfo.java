/*
 * Holds the start price of a room as a protobuf-mapped bean: a status int, three PriceType amounts
 * and a nested PromotionInfo, each initialised so no field starts out null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class StartPriceRoomInfo extends CtripBusinessBean implements Cloneable {
    /**
     * Per its comment, only 2 means this room has an offer. Both 0 and the default 0 for an unset
     * field read as no offer for any room type.
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int hotelRoomStatus = 0;//0 所有房型无优惠 1 该房型无优惠 2 该房型有优惠

    /**
     * Two fields that are both labelled as the lowest price travel under separate tags, 2 and 3,
     * so they can hold different values.
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType avgPrice = new PriceType();//最低价
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType showPrice = new PriceType();//最低价
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType avgCashbackAmount = new PriceType();//返现金额
    /**
     * The nested message starts as an empty PromotionInfo, so callers can read its fields without
     * a null check.
     */
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public PromotionInfo promotion = new PromotionInfo();//所有的优惠

    public StartPriceRoomInfo() {
        super.realServiceCode = "";
    }
}
