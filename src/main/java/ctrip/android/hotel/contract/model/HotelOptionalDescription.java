/*
 * Holds one key/value text pair tagged with an itemID, as a protobuf-mapped bean.
 * HotelOptionInformation keeps a list of these pairs in its hotelOptionalDescription field.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOptionalDescription extends CtripBusinessBean implements Cloneable{
    /**
     * 类型id
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32,
            label = ProtoBufferField.Label.OPTIONAL)
    public int itemID = 0;
    /**
     * key
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String key = "";
    /**
     * value
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String value = "";

    public HotelOptionalDescription(){
        // Clears the inherited service code to an empty string. All three fields keep their
        // declared empty or zero defaults.
        realServiceCode = "";
    }

}
