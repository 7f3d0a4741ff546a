/*
 * Groups three repeated nested-message lists sent with a room list: InspireModel, Extention and
 * HotelLifeTask entries, on protobuf tags 1 to 3. Each list is created empty, so a new instance
 * has zero elements rather than null lists.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class RoomListExtraInfo extends CtripBusinessBean implements Cloneable
{
    //首屏灵感展示信息
    @ProtoBufferField(label=Label.REPEATED,tag=1,type=Datatype.MESSAGE)
    @JSONField(name="InspireModels")
    public ArrayList<InspireModel> inspireModels = new ArrayList<InspireModel>();

    //房型列表扩展属性
    @ProtoBufferField(label=Label.REPEATED,tag=2,type=Datatype.MESSAGE)
    @JSONField(name="Extensions")
    public ArrayList<Extention> extensions = new ArrayList<Extention>();

    //微任务数据
    @ProtoBufferField(label=Label.REPEATED,tag=3,type=Datatype.MESSAGE)
    @JSONField(name="HotelLifeTasks")
    public ArrayList<HotelLifeTask> hotelLifeTasks = new ArrayList<HotelLifeTask>();


    public RoomListExtraInfo() {
        super();
        // Runs after super() and the list initializers, so a new instance ends with an empty
        // realServiceCode.
        realServiceCode = "";
    }
}
