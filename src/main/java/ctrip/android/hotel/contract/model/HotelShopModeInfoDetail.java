/*
 * Holds four int fields keyed by hotelId; hotelId and showShopMode match tags 1 and 2 of
 * HotelShopModelInfoDetail, and this class adds secondShowShopMode at tag 3 and baseRoomID at tag
 * 4, all starting at zero.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelShopModeInfoDetail extends CtripBusinessBean implements Cloneable {
    /**
     * baseRoomID is declared first but carries tag 4.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int baseRoomID;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int hotelId;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int showShopMode;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int secondShowShopMode;

    public HotelShopModeInfoDetail() {
        this.hotelId = 0;
        this.showShopMode = 0;
        this.secondShowShopMode = 0;
        this.baseRoomID = 0;
        this.realServiceCode = "";
    }
}
