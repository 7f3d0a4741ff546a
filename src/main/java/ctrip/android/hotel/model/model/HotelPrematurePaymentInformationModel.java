/*
 * Wraps a single nested HotelTinyPriceModel amount, mapped as a protobuf message and as a nullable
 * class in the indexed mapping.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelPrematurePaymentInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Starts as a fresh instance rather than null, so code that reads it right after construction
     * needs no null check.
     */
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    @SerializeField(index = 0, type = SerializeType.NullableClass, require = true, serverType = "HotelTinyPrice", format = "", length = 0)
    public HotelTinyPriceModel amountInfoModel = new HotelTinyPriceModel();

    public HotelPrematurePaymentInformationModel() {
        super.realServiceCode = "15101401";
    }
}
