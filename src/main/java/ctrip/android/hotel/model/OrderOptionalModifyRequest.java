/*
 * Describes changes to an order for the service code set in the constructor, which it shares with
 * OrderOptionalModifyResponse. Besides the head at tag 255 and the order id, it sends a REPEATED
 * list of modify entries at tag 2, so several changes travel in one request. It also sends two
 * INT32 codes for the operation type and refund type, both defaulting to 0.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelOrderOpsModifyInfoModel;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class OrderOptionalModifyRequest extends CtripBusinessBean implements Cloneable {
    public OrderOptionalModifyRequest() {
        // Same code as OrderOptionalModifyResponse.
        super.realServiceCode = "17300501";
    }

    @ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
    /**
     * 订单ID
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64)
    public long orderId = 0;

    /**
     * 修改信息列表
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelOrderOpsModifyInfoModel> modifyInfoList = new ArrayList<>();

    /**
     * 操作类型
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int operateType = 0;

    /**
     * 退款类型
     */
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int refundType = 0;
}
