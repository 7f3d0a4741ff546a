/*
 * Holds one traffic entry as display text and an integer type, on protobuf tags 1 and 2 with
 * lowercase JSON keys text and type.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

//交通信息
public class TrafficInfo extends CtripBusinessBean implements Cloneable
{
    //显示数据
    @ProtoBufferField( label = Label.OPTIONAL, tag = 1,type = Datatype.STRING)
    @JSONField(name="text")
    public String text = "";

    //类型
    @ProtoBufferField( label = Label.OPTIONAL, tag = 2,type = Datatype.INT32)
    @JSONField(name="type")
    public int type = 0;


    /**
     * A new instance has empty text and type 0, and the meaning of each type value is not defined
     * here.
     */
    public TrafficInfo() {
        super();
        realServiceCode = "";
    }
}
