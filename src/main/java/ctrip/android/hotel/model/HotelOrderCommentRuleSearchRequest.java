package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Asks whether the user may comment on a hotel. The head is at tag 255 and the body at tags 1 to 3.
 */
public class HotelOrderCommentRuleSearchRequest extends CtripBusinessBean implements Cloneable {
    public HotelOrderCommentRuleSearchRequest() {
        super.realServiceCode = "15004101";
    }

    @ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    /**
     * 酒店ID
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int hotelID = 0;

    /**
     * 酒店数据类型：1 国内，2 海外
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int hotelDataType = 0;

    /**
     * 酒店点评总数
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int hotelCommentTotal = 0;
}
