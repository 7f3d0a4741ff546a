/*
 * Pairs a sort number with a currency code and annotates both fields for two encodings.
 * SerializeField gives them positional indexes 0 and 1 and marks both as required, while
 * ProtoBufferField gives them tags 1 and 2.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelCurrencyCodeSort extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int sort = 0;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String currencyCode = "";

    /**
     * Unlike most models in this package, which leave the code empty, this constructor sets
     * realServiceCode to "15002103".
     */
    public HotelCurrencyCodeSort() {
        super.realServiceCode = "15002103";
    }

}
