/*
 * Holds display text for the room behind a minimum price: room name, occupancy, bed and area, as
 * four optional protobuf strings.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MinPriceRoomInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)

    public String roomName = "";            //房型名
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)

    public String livablePeriod = "";    //可住人数
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)

    public String bedDesc = "";            //床坐信息
    /**
     * Area is a string, so any unit is part of the text, and it must be parsed before sizes are
     * compared.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)

    public String roomArea = "";        //房间面积

    public MinPriceRoomInfo() {
        this.realServiceCode = "";
    }
}
