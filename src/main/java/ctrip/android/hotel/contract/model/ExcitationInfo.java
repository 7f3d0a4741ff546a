/*
 * Bean holding an int type and a content string, bound to fastjson keys "Type" and "Content" and
 * to protobuf tags 1 and 2.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ExcitationInfo extends CtripBusinessBean implements Cloneable {
    /**
     * Type defaults to 0, which a reader cannot tell apart from a 0 that was actually sent.
     */
    @JSONField(name = "Type")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int type = 0;
    @JSONField(name = "Content")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String content = "";

    public ExcitationInfo() {
        this.realServiceCode = "";
    }
}
