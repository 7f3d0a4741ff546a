/*
 * Carries guarantee details for a continued payment: an int flagBitMap, an int payGuranteeIntegral
 * and a remark string, all optional protobuf fields that default to 0 or empty. It is nested as
 * the guarantee field of the continued payment information bean.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelContinuePaymentGuaranteeInformation extends CtripBusinessBean implements Cloneable {
    public HotelContinuePaymentGuaranteeInformation() {
        super.realServiceCode = "";
    }

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int flagBitMap = 0;

    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int payGuranteeIntegral = 0;

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String guranteeRemark = "";

}
