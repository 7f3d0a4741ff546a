/*
 * Holds two ints, hotelId at tag 1 and showShopMode at tag 2, both starting at zero; they are the
 * first two fields of HotelShopModeInfoDetail with the same tags.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelShopModelInfoDetail extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int hotelId;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int showShopMode;

    public HotelShopModelInfoDetail() {
        this.hotelId = 0;
        this.showShopMode = 0;
        this.realServiceCode = "";
    }
}
