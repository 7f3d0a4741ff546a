/*
 * Carries a few summary facts about an order as protobuf fields: check-in date as a string, star
 * rating, supplier id, hotel category text and order status. Tags run from 1 to 5.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOrderDetailInfo extends CtripBusinessBean implements Cloneable{

    /**
     * 入住日期
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkInDate = "";
    /**
     * 酒店星级
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelStar = 0;

    /**
     * 供应商ID
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int supplierId = 0;

    /**
     * 酒店类别
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelQuality = "";

    /**
     * 订单状态
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int orderStatus = 0;

    public HotelOrderDetailInfo(){
        // Clears the inherited service code. Numeric fields keep 0 and strings stay empty until
        // they are assigned.
        realServiceCode = "";
    }
}
