/*
 * Groups the text for a cancellation prompt with two REPEATED lists: one of refund amounts and one
 * of per-item deductions. Both lists start empty rather than null. Each list element is a separate
 * protobuf-mapped model.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelOrderCancelInfo extends CtripBusinessBean implements Cloneable{
    /**
     * 取消提示：取消弹框提示说明
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String cancelAlertDesc = "";
    /**
     * 退款金额信息合集,HotelOrderRefundAmountInfo
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelOrderRefundAmountInfo> refundAmountInfo = new ArrayList<HotelOrderRefundAmountInfo>();
    /**
     * 订单明细扣款金额信息合集,HotelOrderRefundDetailInfo
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelOrderRefundDetailInfo> refundDetailInfo = new ArrayList<HotelOrderRefundDetailInfo>();

    public HotelOrderCancelInfo() {
        // Clears the inherited service code. A new instance has an empty prompt text and two empty
        // lists that are ready for adding.
        realServiceCode = "";
    }

}
