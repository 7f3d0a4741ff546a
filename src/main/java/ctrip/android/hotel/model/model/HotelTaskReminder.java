/*
 * Holds one reminder as four optional strings, a type, an icon address, button text and reminder
 * text, plus a numeric task id, mapped to protobuf tags 1 to 5.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelTaskReminder extends CtripBusinessBean implements Cloneable {

    public HotelTaskReminder() {
        super.realServiceCode = "";
    }

    @ProtoBufferField(tag=1,type=Datatype.STRING,label=Label.OPTIONAL)
    public String type = "";
    @ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
    public String iconUrl = "";
    @ProtoBufferField(tag=3,type=Datatype.STRING,label=Label.OPTIONAL)
    public String buttonText = "";
    @ProtoBufferField(tag=4,type=Datatype.STRING,label=Label.OPTIONAL)
    public String reminderText = "";
    /**
     * taskId is declared INT64 and held in a Java long, so ids above the 32-bit range fit without
     * truncation.
     */
    @ProtoBufferField(tag=5,type=Datatype.INT64,label=Label.OPTIONAL)
    public long taskId = 0;

}
