/*
 * Holds a notification as a type code, a hotel ID and a message, mapped only through protobuf tags
 * 1 to 3. It has no SerializeField annotations, so the legacy format has no field mapping for it.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelNotifyV2Model extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int notifyType = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int hotelID = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String message = "";

    public HotelNotifyV2Model() {
        super();
        this.realServiceCode = "17100202";
    }
}
