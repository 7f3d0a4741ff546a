/*
 * Splits the outcome of a coupon claim into two repeated CouponReceiveInfoItem lists, one for
 * successes and one for failures, sent as protobuf tags 1 and 2.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * {zh}优惠券领取信息{/zh}
 **/

@SuppressWarnings({"unused", "serial", "MismatchedReadAndWriteOfArray"})
public class CouponReceiveInfo extends CtripBusinessBean implements Cloneable {
    /**
     * {zh}成功信息{/zh}
     **/
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<CouponReceiveInfoItem> receiveSuccessItems = new ArrayList<CouponReceiveInfoItem>();


    /**
     * {zh}失败信息{/zh}
     **/
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<CouponReceiveInfoItem> receiveFailItems = new ArrayList<CouponReceiveInfoItem>();


    // Both lists start empty, so an absent tag leaves an empty list rather than null and callers
    // can iterate either one directly.
    public CouponReceiveInfo() {
        super.realServiceCode = "";
    }
}
