/*
 * Reports progress on a group of tasks: a total count, a completed count, an expiry time kept as a
 * raw string, and a list of TaskActionDetail entries, on protobuf tags 1 to 4.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * The counts are separate fields, so a ratio such as 2 of 5 = 0.4 is left to the reader, and a new
 * instance's totalCnt of 0 must not be used as a divisor.
 */
public class TaskProgress extends CtripBusinessBean implements Cloneable
{
    //任务总数
    @ProtoBufferField( label = Label.OPTIONAL, tag = 1,type = Datatype.INT32)
    @JSONField(name="TotalCnt")
    public int totalCnt = 0;

    //已完成任务数
    @ProtoBufferField( label = Label.OPTIONAL, tag = 2,type = Datatype.INT32)
    @JSONField(name="CompleteCnt")
    public int completeCnt = 0;

    //过期时间
    @ProtoBufferField( label = Label.OPTIONAL, tag = 3,type = Datatype.STRING)
    @JSONField(name="ExpireTime")
    public String expireTime = "";

    //任务列表
    @ProtoBufferField( label = Label.REPEATED, tag = 4,type = Datatype.MESSAGE)
    @JSONField(name="Details")
    public ArrayList<TaskActionDetail> details = new ArrayList<TaskActionDetail>();


    public TaskProgress() {
        super();
        realServiceCode = "";
    }
}
