/*
 * Bean pairing a type string with a message string on protobuf tags 1 and 2. Each is bound to a
 * lower-case fastjson key identical to the field name.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class DescriptionInfo extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "type")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String type = "";
    @JSONField(name = "message")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String message = "";

    /**
     * Only blanks the inherited realServiceCode; both fields already default to empty strings.
     */
    public DescriptionInfo() {
        this.realServiceCode = "";
    }
}
