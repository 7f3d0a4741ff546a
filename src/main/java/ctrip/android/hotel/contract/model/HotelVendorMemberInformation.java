/*
 * Groups a vendor code, a member number and a member level, all optional protobuf strings (tags 1,
 * 2 and 3 in that order). Each one starts as "", and the constructor sets an empty service code.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelVendorMemberInformation extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String vendorMemberLevel;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String vendorMemberNo;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String vendorCode;

    public HotelVendorMemberInformation() {
        super.realServiceCode = "";
        this.vendorCode = "";
        this.vendorMemberNo = "";
        this.vendorMemberLevel = "";
    }
}
