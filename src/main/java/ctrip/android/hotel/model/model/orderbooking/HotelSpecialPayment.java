/*
 * Describes one special payment option with a type code, display texts, a switch state and
 * visibility flags, each bound to a protobuf tag.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelSpecialPayment extends CtripBusinessBean implements Cloneable {

    /**
     * Tag 8 is declared first and has no initializer, so it starts false by Java default like the
     * other flags; the tag, not its position, identifies it.
     */
    @ProtoBufferField(tag = 8, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isHideQuickPassSwitch;
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int type = 0;
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String description = "";
    @ProtoBufferField(tag = 4, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean switchOn = false;
    @ProtoBufferField(tag = 5, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isShow = false;
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String payTitle = "";
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String subTitle = "";

    /**
     * Sets the inherited service code shared by the other beans here.
     */
    public HotelSpecialPayment() {
        this.realServiceCode = "17020201";
    }
}
