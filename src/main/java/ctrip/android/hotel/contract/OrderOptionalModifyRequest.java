/*
 * Request bean for changing an order's stay details: a header, the order id, a repeated list of
 * change entries, an operation type and a refund type. The list starts empty, so callers can add
 * HotelOrderOpsModifyInfoModel entries directly. Its reply type, OrderOptionalModifyResponse, uses
 * the same service code.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelOrderOpsModifyInfoModel;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 修改入住信息接口
 *
 */
public class OrderOptionalModifyRequest extends CtripBusinessBean implements Cloneable {
    /**
     * The head at tag 255 leaves tags 1 to 4 to the order fields below.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    /**
     * 订单id
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
    public long orderId = 0l;

    /**
     * 需要修改的信息
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelOrderOpsModifyInfoModel> modifyInfoList = new ArrayList<HotelOrderOpsModifyInfoModel>();

    /**
     * 操作类型
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int operateType = 0;

    /**
     * 添加房间时，确认退款方式
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int refundType = 0;

    public OrderOptionalModifyRequest() {
        // Same code string as OrderOptionalModifyResponse.
        this.realServiceCode = "17300501";
    }
}
