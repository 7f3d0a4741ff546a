/*
 * Describes one action entry: a name, a nested HotelTagInformation description, an int type, an
 * argument string, a disabled flag and a log string, as optional protobuf tags 1 to 6.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelAction extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String actionName = "";

    /**
     * The nested message is built in the field initializer, so each HotelAction gets its own
     * HotelTagInformation instance and reads of actionDesc on a new bean need no null check.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelTagInformation actionDesc = new HotelTagInformation();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int actionType = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String args = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.BOOL)
    public boolean disabled = false;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String actionLog = "";

    public HotelAction() {
        super.realServiceCode = "";
    }
}
