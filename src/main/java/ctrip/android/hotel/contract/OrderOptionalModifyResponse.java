/*
 * Reply bean for the stay-change call, holding the header, a numeric result with its message, and
 * a repeated list of per-change results at tag 3. The result list starts empty, so an unfilled
 * bean yields zero entries rather than null.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelOrderOpsModifyResultModel;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 修改入住信息接口
 */
public class OrderOptionalModifyResponse extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    /**
     * result and resultMessage at tags 1 and 2 follow the layout of the other response beans here.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /**
     * 修改结果列表
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelOrderOpsModifyResultModel> opsResultList = new ArrayList<HotelOrderOpsModifyResultModel>();

    public OrderOptionalModifyResponse() {
        // Same code string as OrderOptionalModifyRequest.
        this.realServiceCode = "17300501";
    }
}
