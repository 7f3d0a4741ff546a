/*
 * Holds coupon and ticket sub-order state: a coupon number, a valid-period text, an operation
 * bitmap, xCouponStatus, and three status codes (coupon status, cancel policy and sub-order
 * status), each with its own description string. All ten are optional protobuf fields tagged 1–10,
 * and none is derived from another inside this class.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelXTicketInfoModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int cancelPolicy;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String cancelPolicyDesc;

    /**
     * operationBitMap is a plain int32 that defaults to 0. This class defines no meaning for its
     * bits.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int operationBitMap;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String ticketSubOrderStatusDesc;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.INT32)
    public int ticketSubOrderStatus;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT32)
    public int xCouponStatus;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String couponNo;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int couponStatus;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String couponStatusDesc;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String validPeriodDesc;

    /**
     * Every code starts at 0 and every description at "", so a default instance reports code 0
     * with no text beside it.
     */
    public HotelXTicketInfoModel() {
        super.realServiceCode = "";
        this.couponNo = "";
        this.couponStatus = 0;
        this.couponStatusDesc = "";
        this.validPeriodDesc = "";
        this.operationBitMap = 0;
        this.cancelPolicy = 0;
        this.cancelPolicyDesc = "";
        this.ticketSubOrderStatus = 0;
        this.ticketSubOrderStatusDesc = "";
        this.xCouponStatus = 0;
    }
}
