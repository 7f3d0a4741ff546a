/*
 * Holds the basic description of a micro task: integer ID, status, module and type codes plus
 * name, description and picture strings, each on its own protobuf tag from 1 to 7 with a
 * capitalised JSON key.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * The integer codes status, module and type are stored as received with no mapping of their values
 * to meanings, and 0 is also what an unset code holds on a new instance.
 */
public class TaskBasicInfo extends CtripBusinessBean implements Cloneable
{
    //任务id
    @ProtoBufferField( label = Label.OPTIONAL, tag = 1,type = Datatype.INT32)
    @JSONField(name="Id")
    public int id = 0;

    //名字
    @ProtoBufferField( label = Label.OPTIONAL, tag = 2,type = Datatype.STRING)
    @JSONField(name="Name")
    public String name = "";

    //描述
    @ProtoBufferField( label = Label.OPTIONAL, tag = 3,type = Datatype.STRING)
    @JSONField(name="Description")
    public String description = "";

    //图片
    @ProtoBufferField( label = Label.OPTIONAL, tag = 4,type = Datatype.STRING)
    @JSONField(name="Picture")
    public String picture = "";

    //状态
    @ProtoBufferField( label = Label.OPTIONAL, tag = 5,type = Datatype.INT32)
    @JSONField(name="Status")
    public int status = 0;

    //所属模块
    @ProtoBufferField( label = Label.OPTIONAL, tag = 6,type = Datatype.INT32)
    @JSONField(name="Module")
    public int module = 0;

    //微任务类型
    @ProtoBufferField( label = Label.OPTIONAL, tag = 7,type = Datatype.INT32)
    @JSONField(name="Type")
    public int type = 0;


    public TaskBasicInfo() {
        super();
        realServiceCode = "";
    }
}
