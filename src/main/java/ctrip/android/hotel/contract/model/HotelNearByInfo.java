/*
 * Holds a nearby-place entry made of one string and two ints. Unlike the other beans here, each
 * field carries two mappings, a SerializeField and a ProtoBufferField. The constructor also sets a
 * non-empty realServiceCode.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelNearByInfo extends CtripBusinessBean implements Cloneable {
	
    /**
     * The SerializeField index counts from 0 while the protobuf tag counts from 1. So
     * hotelNearByName is index 0 and tag 1, hotelNearByType is index 2 and tag 3, and each field
     * keeps that offset of one.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public java.lang.String hotelNearByName = "";
	
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hotelNearByFlag = 0;
	
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hotelNearByType = 0;

    /**
     * Sets realServiceCode to a fixed code string instead of the empty string used by the sibling
     * beans shown.
     */
    public HotelNearByInfo() {
        this.realServiceCode = "15100202";
    }
}
