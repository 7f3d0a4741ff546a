/*
 * Holds a modify-page entry for order detail as four tagged protobuf fields: an int type plus
 * title, desc and iMQuestion strings.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class OrderDetailModifyPageVO extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int type = 0;
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String desc = "";
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String iMQuestion = "";

    /**
     * Leaves type at 0 and all strings empty; only realServiceCode is set here, to an empty
     * string.
     */
    public OrderDetailModifyPageVO() {
        this.realServiceCode = "";
    }
}
