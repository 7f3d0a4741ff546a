/*
 * Identifies one bookable rate plan for a hotel room and carries what the booking flow needs about
 * it. This covers hotel, room, shadow and supplier identifiers, the real-time check key with its
 * modify time, pay type and sub pay type codes, remaining room count, an oversea flag and display
 * switches. The repeated fields roomPriceList and pPDiscountRules are created as empty lists, so a
 * plan with no prices or discounts holds an empty list rather than null. Tags run 1 to 16 without
 * gaps, so a new field needs tag 17 or higher to avoid clashing with an existing one.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 预订房型产品信息
 */
public class HotelBookRatePlanInfo extends CtripBusinessBean implements Cloneable {

    /**
     * 酒店ID
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int hotelID = 0;

    /**
     * 房型ID
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int roomID = 0;

    /**
     * RatePlanShadowID
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int shadowID = 0;

    /**
     * 3rd PartProvider ID
     */
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String supplierCtx = "";

    /**
     * 3rd PartProvider ProductID
     */
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String ratePlanID = "";

    /**
     * 实时查询定位KEY
     */
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int checkAVID = 0;

    /**
     * 付款类型,0:未知，1：到付，2：预付，3：担保
     */
    @ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int payEType = 0;

    /**
     * 子付款类型,对应 30、31、32、33、34、38、39、40、50、60、80、181、182、183、184、185、250、270、282
     * 101,104,260,903,2141
     */
    @ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int subPayType = 0;

    /**
     * 剩余房间数
     */
    @ProtoBufferField(tag = 9, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int remainRoomQuantity = 0;

    /**
     * 房间价格列表
     */
    @ProtoBufferField(tag = 10, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelTinyPrice> roomPriceList = new ArrayList<>();

    /**
     * 是否海外
     */
    @ProtoBufferField(tag = 11, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean isOversea = false;

    /**
     * 立减信息
     */
    @ProtoBufferField(tag = 12, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<PPDiscountRules> pPDiscountRules = new ArrayList<PPDiscountRules>();

    /**
     * 控制积分模块展示
     */
    @ProtoBufferField(tag = 13, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean showPointsModule = false;

    /**
     * 控制Tuple Tip展示
     */
    @ProtoBufferField(tag = 14, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean showTupleTip = false;

    /**
     * checkAVID的时间
     */
    @ProtoBufferField(tag = 15, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64)
    public long checkAVIDModify = 0;

    /**
     * 预订产品ID
     */
    @ProtoBufferField(tag = 16, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int productID = 0;


    /**
     * Sets realServiceCode empty and leaves the other fields at their inline defaults. A new
     * instance therefore reads as pay type 0 (unknown per the field note), with zero rooms
     * remaining and the oversea flag false.
     */
    public HotelBookRatePlanInfo() {
        super.realServiceCode = "";
    }
}
