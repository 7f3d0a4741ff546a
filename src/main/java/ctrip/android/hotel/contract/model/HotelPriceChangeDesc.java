/*
 * Holds one price change line as an int32 type code and a description string. A new instance has
 * type 0, an empty description and an empty realServiceCode.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelPriceChangeDesc extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String desc;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int type = 0;

    public HotelPriceChangeDesc() {
        this.desc = "";
        this.realServiceCode = "";
    }
}
