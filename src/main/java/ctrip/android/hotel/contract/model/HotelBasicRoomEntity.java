/*
 * Describes one room-type entry: room and shadow IDs, a real-time check token, a rate plan ID, a
 * combined check-in/check-out string, room count, payment and balance type, and a repeated list of
 * HotelRoomPriceInfo messages under tag 6. Tags 1 to 9 fix each field's wire position. The
 * priceInfo list is created with the object, so callers can add to it without a null check. The
 * date field packs both dates into one string, so a reader must split it on the comma to get them.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 房型实体类
 */
public class HotelBasicRoomEntity extends CtripBusinessBean implements Cloneable {

    /**
     * 房型ID
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int roomID = 0;

    /**
     * Shadow ID
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int shadowID = 0;

    /**
     * 实时查询Token
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String checkAvID = "";

    /**
     * 产品ID
     */
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String ratePlanID = "";

    /**
     * 入/离店日期 格式：yyyy-MM-dd,yyyy-MM-dd
     */
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String passFromOtherSection = "";

    /**
     * 房间对应的价格信息
     */
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelRoomPriceInfo> priceInfo = new ArrayList<HotelRoomPriceInfo>();

    /**
     * 房间数量
     */
    @ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int roomQty = 0;

    /**
     * 房间对应的支付方式
     */
    @ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int roomPayment = 0;

    /**
     * 房型收款/预付信息 CS:预付 PP:到付 FG:准付
     */
    @ProtoBufferField(tag = 9, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String balanceType = "";


    /**
     * Sets the inherited realServiceCode to an empty string and initialises nothing else, because
     * every field has an inline default.
     */
    public HotelBasicRoomEntity() {
        super.realServiceCode = "";
    }
}
