/*
 * Describes one coupon by strategy id, name, face amount, category and receive type, as protobuf
 * tags 1 to 5. couponPromotionAmount is the only DOUBLE field among the models shown here, so the
 * amount is a binary floating value rather than a PriceType as in ConcessionalInformationV2.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * {zh}优惠券信息{/zh}
 **/

@SuppressWarnings({"unused", "serial", "MismatchedReadAndWriteOfArray"})
public class CouponDetailInfo extends CtripBusinessBean implements Cloneable {
    /**
     * {zh}优惠券strategyId{/zh}
     **/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int strategyId = 0;


    /**
     * {zh}优惠券名称{/zh}
     **/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String couponName = "";

    /**
     * {zh}优惠券面值{/zh}
     **/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.DOUBLE)
    public double couponPromotionAmount = 0;


    /**
     * {zh}优惠券类型，1：现金券，2：销售券{/zh}
     **/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int couponCategory = 0;


    /**
     * {zh}领取类型，1：普通，2：关键链路{/zh}
     **/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int receiveType = 0;

    // Leaves realServiceCode empty. The int codes default to 0, which lies outside the values 1
    // and 2 listed for couponCategory and receiveType.
    public CouponDetailInfo() {
        super.realServiceCode = "";
    }
}
