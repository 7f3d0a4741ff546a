/*
 * Holds one trace property as a string key and string value pair, on protobuf tags 1 and 2 with
 * JSON keys TraceKey and TraceValue.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Both strings start empty, so a new pair carries no key and no value rather than null.
 */
public class UserPropertyTraceInfo extends CtripBusinessBean implements Cloneable
{
    //追踪属性key
    @ProtoBufferField(label=Label.OPTIONAL,tag=1,type=Datatype.STRING)
    @JSONField(name="TraceKey")
    public String traceKey = "";

    //追踪属性value
    @ProtoBufferField(label=Label.OPTIONAL,tag=2,type=Datatype.STRING)
    @JSONField(name="TraceValue")
    public String traceValue = "";


    public UserPropertyTraceInfo() {
        super();
        realServiceCode = "";
    }
}
