/*
 * A single key/value string pair, read under the JSON keys Key and Value and protobuf tags 1 and
 * 2. InspireModel keeps a repeated list of these as extensions.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class InspireExtension extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "Key")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String key = "";

    @JSONField(name = "Value")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String value = "";

    public InspireExtension(){
        super.realServiceCode = "";
    }
}
