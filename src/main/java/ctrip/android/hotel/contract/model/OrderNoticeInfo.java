/*
 * Holds an order notice as a title string and a content string, protobuf tags 1 and 2, both empty
 * on a new instance.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class OrderNoticeInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String content = "";

    /**
     * Sets only the inherited realServiceCode, to an empty string.
     */
    public OrderNoticeInfo() {
        this.realServiceCode = "";
    }
}
