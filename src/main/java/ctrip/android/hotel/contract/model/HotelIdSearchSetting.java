/*
 * Bundles a hotel id, its data type and city id with the hotel's original price, held both as a
 * PriceType and as a nested HotelPriceSummary message.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelIdSearchSetting extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int hotelId = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int hotelDataType = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int cityID = 0;
    /**
     * Tag 4 is declared with the Price datatype, distinct from the MESSAGE datatype used for tag
     * 5; both fields start as fresh instances, never null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.Price)
    public PriceType originalPrice = new PriceType();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelPriceSummary originalPriceSummary = new HotelPriceSummary();

    public HotelIdSearchSetting() {
        super.realServiceCode = "";
    }
}
