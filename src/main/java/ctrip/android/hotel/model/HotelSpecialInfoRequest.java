/*
 * Request with the same service code as HotelSpecialInfoResponse, carrying only a hotel id at tag
 * 1 and no head field.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Request with the same service code as HotelSpecialInfoResponse, carrying only a hotel id at tag
 * 1 and no head field.
 */
public class HotelSpecialInfoRequest extends CtripBusinessBean implements Cloneable {
    public HotelSpecialInfoRequest() {
        super.realServiceCode = "17900001";
    }

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelID = 0;
}
