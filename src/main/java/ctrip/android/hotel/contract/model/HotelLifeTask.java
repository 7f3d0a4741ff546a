/*
 * Pairs a task's basic info with its progress as two nested messages, under protobuf tags 1 and 2
 * and the JSON keys Info and Progress.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelLifeTask extends CtripBusinessBean implements Cloneable {

    /**
     * Both nested messages are created up front, so info and progress are non-null on a new
     * instance.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "Info")
    public TaskBasicInfo info = new TaskBasicInfo();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "Progress")
    public TaskProgress progress = new TaskProgress();

    public HotelLifeTask() {
        this.realServiceCode = "";
    }
}
