/*
 * Bean describing a destination by int id, int type and string name. It uses protobuf tags 1 to 3
 * and capitalized fastjson keys "DestId", "DestType" and "DestName".
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class DestInfo extends CtripBusinessBean implements Cloneable {
    /**
     * Both int fields default to 0, so in this class a missing id or type cannot be told apart
     * from an explicit 0.
     */
    @JSONField(name = "DestId")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int destId = 0;
    @JSONField(name = "DestType")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int destType = 0;
    @JSONField(name = "DestName")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String destName = "";

    public DestInfo() {
        this.realServiceCode = "";
    }
}
