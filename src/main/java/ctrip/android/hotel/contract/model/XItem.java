/*
 * Holds one string key-value pair whose Java names xproKey and xproValue are also its JSON keys,
 * on protobuf tags 1 and 2.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class XItem extends CtripBusinessBean implements Cloneable
{
    //Key
    @ProtoBufferField(label=Label.OPTIONAL,tag=1,type=Datatype.STRING)
    @JSONField(name="xproKey")
    public String xproKey = "";

    //Value
    @ProtoBufferField(label=Label.OPTIONAL,tag=2,type=Datatype.STRING)
    @JSONField(name="xproValue")
    public String xproValue = "";


    public XItem() {
        super();
        // Assigned after super(), so a new item ends with an empty realServiceCode alongside its
        // empty key and value.
        realServiceCode = "";
    }
}
