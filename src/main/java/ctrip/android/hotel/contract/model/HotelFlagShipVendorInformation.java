/*
 * Describes a flagship vendor with a 64-bit vendor id, a rate code string and two int flags, all
 * protobuf fields that start at zero or empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelFlagShipVendorInformation extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
    public long vendorId = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String rateCodeID = "";

    /**
     * This field and isMemberShipShare are ints, not booleans, so they default to 0 and can carry
     * any int32 value.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int isOversea = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int isMemberShipShare = 0;



    public HotelFlagShipVendorInformation() {
        super.realServiceCode = "";
    }
}
