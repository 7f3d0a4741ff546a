/*
 * Carries a room's booking limits and stock figures as eleven optional INT32 protobuf fields on
 * tags 1 to 11. They cover minimum and maximum rooms per booking, rooms held by the resource
 * service, maximum guests, remaining rooms and remaining maximum, and the default quantities,
 * flags and maximum for multi-quantity recommended and combined rooms, plus a stock id. The bean
 * itself checks none of these values, for example that minBookingRoom stays at or below
 * maxBookingRoom. Every field starts at 0, so the value alone cannot tell an unset field from a
 * sent zero.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelRoomBookingRule extends CtripBusinessBean implements Cloneable {

    public HotelRoomBookingRule() {
        super.realServiceCode = "";
    }

    /**
     * 最少预订多少个房间
     */
    @ProtoBufferField(tag =  1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int minBookingRoom = 0;

    /**
     * 最多预订多少个房间
     */
    @ProtoBufferField(tag =  2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int maxBookingRoom = 0;

    /**
     * 资源服务的锁房数量
     */
    @ProtoBufferField(tag =  3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int holdRoomQuantity = 0;

    /**
     * 最多入住人数
     */
    @ProtoBufferField(tag =  4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int maxCheckInPerson = 0;

    /**
     * 剩余房间数量
     */
    @ProtoBufferField(tag =  5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int remainRoomQuantity = 0;

    /**
     * 剩余最多预订多少个房间
     */
    @ProtoBufferField(tag =  6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int remainMaxBookingRoom = 0;

    /**
     * 多数量单项推荐房间数量
     */
    @ProtoBufferField(tag =  7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int multiQtyRecommendDefaultQty = 0;

    /**
     * 多数量组合房默认数量
     */
    @ProtoBufferField(tag =  8, type = Datatype.INT32, label = Label.OPTIONAL)
    public int multiQtyCombineDefaultQty = 0;

    /**
     * 多数量组合房限制标志
     */
    @ProtoBufferField(tag =  9, type = Datatype.INT32, label = Label.OPTIONAL)
    public int multiQtyCombineFlags = 0;

    /**
     * 多数量组合房的支持最大数量
     */
    @ProtoBufferField(tag =  10, type = Datatype.INT32, label = Label.OPTIONAL)
    public int multiQtyCombineStock = 0;

    /**
     * 房间库存指定ID
     */
    @ProtoBufferField(tag =  11, type = Datatype.INT32, label = Label.OPTIONAL)
    public int stockId = 0;

}
