/*
 * Holds a message for a module as a protobuf-mapped bean: a module type, a key, the message text
 * and a boolean flag.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class BasicMessageInformation extends CtripBusinessBean implements Cloneable{

    /**
     * moduleType is a bare int rather than an enum. Its value decides which module the message
     * belongs to, and so whether key means anything.
     */
    @ProtoBufferField(tag = 1,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int moduleType = 0;
    /**
     * uniqueKey 目前只针对模块是验证码专用
     */
    @ProtoBufferField(tag = 2,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int key = 0;
    @ProtoBufferField(tag = 3,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String message = "";
    /**
     * 是否是发送验证码激励
     */
    @ProtoBufferField(tag = 4,
            type = Datatype.BOOL,
            label = Label.OPTIONAL)
    public boolean isPaymentInspire = false;

    public BasicMessageInformation(){
        realServiceCode = "";
    }
}
