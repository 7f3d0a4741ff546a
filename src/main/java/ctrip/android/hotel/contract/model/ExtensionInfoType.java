/*
 * Key and value string pair, mapped to protobuf tags 1 and 2 and to the lower-case fastjson keys
 * "key" and "value". Nothing here enforces unique keys across a list of pairs.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ExtensionInfoType extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "key")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String key = "";

    @JSONField(name = "value")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String value = "";

    /**
     * Blanks the inherited realServiceCode.
     */
    public ExtensionInfoType() {
        this.realServiceCode = "";
    }
}
