/*
 * Returns the outcome of an OrderOptionalModifyRequest and is linked to it by the shared service
 * code. Besides the head and the result code and message, tag 3 is a REPEATED list of per-item
 * result models that starts empty. Nothing in this class ties those entries to the request's
 * modify list by position.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelOrderOpsModifyResultModel;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class OrderOptionalModifyResponse extends CtripBusinessBean implements Cloneable {
    public OrderOptionalModifyResponse() {
        super.realServiceCode = "17300501";
    }

    /**
     * Head at 255 mirrors the RequestHead tag on the paired request.
     */
    @ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    /**
     * 返回码
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    /**
     * 结果信息
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /**
     * 权益操作结果结果集
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelOrderOpsModifyResultModel> opsResultList = new ArrayList<>();
}
