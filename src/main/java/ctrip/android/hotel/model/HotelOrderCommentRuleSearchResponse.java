/*
 * Response bean for the comment-rule query; its ProtoBufferField annotations mark orderID as a
 * 64-bit INT64 field, displayMessage as a string and userCommentStatus as INT32.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Reply to HotelOrderCommentRuleSearchRequest, sharing its service code. The head is at tag 255
 * and the body at tags 1 to 3.
 */
public class HotelOrderCommentRuleSearchResponse extends CtripBusinessBean implements Cloneable {
    public HotelOrderCommentRuleSearchResponse() {
        // Assigned in the constructor, so each new instance carries the service code.
        super.realServiceCode = "15004101";
    }

    /**
     * The head starts as a new ResponseHead and the body fields start at 0 or an empty string, so
     * a new instance holds no nulls.
     */
    @ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    /**
     * 用户点评状态：1、2 可点评
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int userCommentStatus = 0;

    /**
     * 可点评的订单ID
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64)
    public long orderID = 0;

    /**
     * 提示信息
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String displayMessage = "";
}
