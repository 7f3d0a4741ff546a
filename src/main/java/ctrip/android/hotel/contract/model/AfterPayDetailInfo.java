/*
 * Records one distribution action against an order: a business type, the distribution order id and
 * an action code, where per the field comment 1 means pay and 2 means refund; the default 0
 * matches neither, so an unset action stands apart.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * AfterPayDetailInfo
 * 分销
 */
public class AfterPayDetailInfo extends CtripBusinessBean implements Cloneable {
    public AfterPayDetailInfo()
    {
        super();
        super.realServiceCode = "";
    }

    //分销业务类型
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String businessType = "";
    //分销订单id
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String businessOrderID = "";
    //分销动作   Pay = 1, 付款 Refund = 2, 退款
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int payAction = 0;
}
