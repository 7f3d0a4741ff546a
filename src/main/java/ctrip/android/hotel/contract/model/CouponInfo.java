/*
 * Holds the display data for one exchangeable coupon offer: brand logo and name, coupon title,
 * button label, an int32 count and a jump url, as protobuf tags 1 to 6.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * {zh}兑换优惠券信息{/zh}
 **/

@SuppressWarnings({"unused", "serial", "AssignmentUsedAsCondition", "MismatchedReadAndWriteOfArray"})
public class CouponInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String brandLogo = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String brandCNName = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String couponTitle = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String buttonName = "";

    // bindNum is the only numeric field here; it defaults to 0, the same value an absent tag 5
    // leaves.
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int bindNum = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String jumpUrl = "";

    // Sets an empty realServiceCode; every string field starts empty, so a fresh instance has no
    // null string.
    public CouponInfo() {
        super.realServiceCode = "";
    }
}
