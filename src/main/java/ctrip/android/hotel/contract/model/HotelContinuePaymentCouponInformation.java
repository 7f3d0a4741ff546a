/*
 * Holds an activity key and a maximum activity count as optional protobuf strings, empty by
 * default. The count is text, so it has to be parsed before it can be used as a number.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelContinuePaymentCouponInformation extends CtripBusinessBean implements Cloneable {
    public HotelContinuePaymentCouponInformation() {
        super.realServiceCode = "";
    }

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String activityKey = "";

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String maxActivityCount = "";

}
