/*
 * Identifies a room offer by a rate plan ID, integer room and shadow IDs, and name, tag and code
 * strings, each on a protobuf tag from 1 to 6 with a capitalised JSON key. A new instance holds 0
 * for both IDs and empty strings elsewhere, not null.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

//房型标识
public class RoomIdentity extends CtripBusinessBean implements Cloneable
{
    //价格计划ID
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    @JSONField(name="RatePlanId")
    public String ratePlanId = "";

    //房型ID
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    @JSONField(name="RoomId")
    public int roomId = 0;

    //影子ID
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
    @JSONField(name="ShadowId")
    public int shadowId = 0;

    //房间名称
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    @JSONField(name="RoomName")
    public String roomName = "";

    //房间标识
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    @JSONField(name="RoomTag")
    public String roomTag = "";

    //房间码
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    @JSONField(name="RoomCode")
    public String roomCode = "";


    /**
     * The superclass constructor runs first, and the empty realServiceCode set afterwards is what
     * every new instance carries.
     */
    public RoomIdentity() {
        super();
        realServiceCode = "";
    }
}
