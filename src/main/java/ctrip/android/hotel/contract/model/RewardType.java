/*
 * Holds one reward entry as a key, a value, an integer type and an icon string, read from protobuf
 * by tag number and from JSON by the capitalised names given in each JSONField.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class RewardType extends CtripBusinessBean implements Cloneable
{
    //键
    @ProtoBufferField(label=Label.OPTIONAL,tag=1,type=Datatype.STRING)
    @JSONField(name="Key")
    public String key = "";

    //值
    @ProtoBufferField(label=Label.OPTIONAL,tag=2,type=Datatype.STRING)
    @JSONField(name="Value")
    public String value = "";

    //奖励类型
    @ProtoBufferField(label=Label.OPTIONAL,tag=3,type=Datatype.INT32)
    @JSONField(name="Type")
    public int type = 0;

    //icon地址
    @ProtoBufferField(label=Label.OPTIONAL,tag=4,type=Datatype.STRING)
    @JSONField(name="Icon")
    public String icon = "";


    public RewardType() {
        super();
        // Runs after super(), so a new instance ends with an empty realServiceCode whatever the
        // parent constructor set.
        realServiceCode = "";
    }
}
