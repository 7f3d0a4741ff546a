/*
 * Carries a title, an enabled flag, a description and an integer status for an insurance return
 * entry, bound to protobuf tags 1 to 4.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelInsuranceReturnInfo extends CtripBusinessBean implements Cloneable {

    public HotelInsuranceReturnInfo() {
        this.realServiceCode = "";
    }

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String title = "";

    /**
     * Defaults to false, so an unfilled entry reads as disabled.
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean enabled = false;

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String desc = "";

    /**
     * A bare integer defaulting to 0; nothing here keeps it consistent with the enabled flag.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int status = 0;
}
