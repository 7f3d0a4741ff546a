/*
 * Describes one task action as an integer ID on tag 1 plus a repeated list of nested Extention
 * messages on tag 2, with JSON keys Id and Extensions.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class TaskActionDetail extends CtripBusinessBean implements Cloneable
{
    //动作id
    @ProtoBufferField( label = Label.OPTIONAL, tag = 1,type = Datatype.INT32)
    @JSONField(name="Id")
    public int id = 0;

    //扩展信息
    @ProtoBufferField( label = Label.REPEATED, tag = 2,type = Datatype.MESSAGE)
    @JSONField(name="Extensions")
    public ArrayList<Extention> extensions = new ArrayList<Extention>();


    /**
     * The extensions list is built empty by its initializer before this body runs, so a new action
     * has no extensions and no null list.
     */
    public TaskActionDetail() {
        super();
        realServiceCode = "";
    }
}
