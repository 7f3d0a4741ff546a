/*
 * Reply bean for service 17301301, filled from a protobuf message by tag. Head is at 255, result
 * and resultMessage at 1 and 2, a list of HotelOpRedGiftModel at 3, and totalPageCount at 4. The
 * gift list starts empty and the page count at 0, and the constructor sets the same service code
 * as HotelOpRedGiftListRequest.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelOpRedGiftModel;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 运营红包消费榜活动接口，查询赠送的订单列表,不区分国内海外
 * serviceCode  17301301
 */

public class HotelOpRedGiftListResponse extends CtripBusinessBean implements Cloneable {


    /*平台通用返回*/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    /* 查询结果
    *   0-查询运营红包成功
    *   >1未查询成功*/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;
    /* 错误说明*/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /*赠送订单列表*/
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelOpRedGiftModel> giftList = new ArrayList<>();

    /*总页数*/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int totalPageCount = 0;


    public HotelOpRedGiftListResponse() {
        // Sets the inherited realServiceCode, which ties this reply to 17301301.
        this.realServiceCode = "17301301";
    }
}
