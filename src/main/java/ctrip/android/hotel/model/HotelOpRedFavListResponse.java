/*
 * Reply bean for service 17301801. The common head is at tag 255, a result code and its message
 * are at 1 and 2, and a list of HotelOpInfo entries is at 3. The constructor sets the same code as
 * HotelOpRedFavListRequest.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelOpInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 获取最爱运营列表接口
 * serviceCode  17301801
 */

public class HotelOpRedFavListResponse extends CtripBusinessBean implements Cloneable {


    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    /*
    * 结果码
     * 0 成功
     * 1 参数错误
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    /* result 对应结果说明*/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /**
     * This is a REPEATED MESSAGE field with one HotelOpInfo per entry. The list starts empty
     * rather than null, so an empty list is the state before any data is set.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelOpInfo> opInfo = new ArrayList<>();

    public HotelOpRedFavListResponse() {
        this.realServiceCode = "17301801";
    }
}
