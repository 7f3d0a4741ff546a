/*
 * Pairs a sort number with a currency code, and each field carries two sets of serialization
 * metadata: a required SerializeField entry at index 0 or 1, and a protobuf tag 1 or 2.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelCurrencyCodeSort extends CtripBusinessBean implements Cloneable
{
    @SerializeField(format = "", type = SerializeType.Int4, index = 0, length = 0, require = true, serverType = "")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int sort;
    @SerializeField(format = "", type = SerializeType.Dynamic, index = 1, length = 0, require = true, serverType = "")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String currencyCode;
    
    public HotelCurrencyCodeSort() {
        this.sort = 0;
        this.currencyCode = "";
        // Unlike the beans here that clear it, this one sets the inherited realServiceCode to a
        // fixed non-empty code.
        super.realServiceCode = "15002103";
    }
}
