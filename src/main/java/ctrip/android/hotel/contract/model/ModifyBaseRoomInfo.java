/*
 * Identifies the room being modified in an order: room, availability and rate plan ids, room name,
 * pay type and sub pay type, extension data and a breakfast remark, as nine optional protobuf
 * fields.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ModifyBaseRoomInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)

    public int roomID = 0;    //房型ID
    /**
     * This id is INT64, unlike the INT32 roomID, so it must be kept as a long end to end.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT64)

    public long checkAvID = 0l;    //AvID
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)

    public String ratePlanID = "";    //价格计划ID
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)

    public String roomName = "";    //房型名称
    /**
     * The default 0 is the listed unspecified value here, and likewise for subPayType.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)

    public int payType = 0;    //0-未指定，1-预付，2-自付, 6-公寓酒店
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)

    public int subPayType = 0;    //0-未指定，1-现付 2-担保
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32)

    public int shadowID = 0;    //扩展信息ID
    /**
     * To read it, split on # into pairs, then split each pair on the full-width ～ and not on ASCII
     * ~; for example, k1～v1#k2～v2 yields k1=v1 and k2=v2.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)

    public String shadowCtx = "";        //扩展信息，多个键值对由“#”分割，一个键值由键名与键值由“～”分割
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)

    public String breakfastRemark = "";    //早餐数量备注

    public ModifyBaseRoomInfo() {
        this.realServiceCode = "";
    }
}
