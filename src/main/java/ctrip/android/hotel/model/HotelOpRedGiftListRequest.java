/*
 * Request bean for the gift order list query, service 17301301, paired with
 * HotelOpRedGiftListResponse. Fields map to protobuf by tag: head at 255, and serviceVersion,
 * pageIndex, value and bu at 1 to 4. The constructor sets the service code.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.OpRedUserValue;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 运营红包消费榜活动接口，查询赠送的订单列表
 * serviceCode  17301301
 */

public class HotelOpRedGiftListRequest extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int serviceVersion = 0;
    /**
     * pageIndex is sent as INT32 and starts at 0. The reply carries totalPageCount for the same
     * service.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int pageIndex = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public OpRedUserValue value = new OpRedUserValue();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String bu = "";


    public HotelOpRedGiftListRequest() {
        this.realServiceCode = "17301301";
    }
}
