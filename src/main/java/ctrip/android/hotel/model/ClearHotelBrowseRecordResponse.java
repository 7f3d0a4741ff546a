/*
 * Response to the browse-record deletion, sharing its realServiceCode with
 * ClearHotelBrowseRecordRequest. result keeps its default of 0 when the field is absent, and 0 is
 * the success value, so a missing result reads as success.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 
 *  删除浏览记录接口返回数据，支持普通酒店和钟点房<br>
 */
// ClearHotelBrowseRecordResponse clear browse record 返回数据
public class ClearHotelBrowseRecordResponse extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;// 0:成功，1：失败
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";

    public ClearHotelBrowseRecordResponse() {
        super();
        realServiceCode = "17600301";
    }
}
