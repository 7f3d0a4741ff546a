/*
 * Response bean for service 17303001, which binds user information from the app ota entry for
 * operation red packets. Each field maps to a protobuf field by the tag in its annotation: the
 * common head is at 255, and result and resultMessage are at 1 and 2.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 运营红包从app ota入口绑定用户信息
 * serviceCode  17303001
 */

public class HotelOpRedBindUserResponse extends CtripBusinessBean implements Cloneable {


    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    /* 0 成功
     * 1 输入参数错误
     * 2 已绑定其他用户信息
     * 3 查询不到该OpRedUID对应的服务端记录
     * 4 系统异常
     * 7 敏感用户*/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    /* 返回结果信息*/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    public HotelOpRedBindUserResponse() {
        // Sets the inherited realServiceCode, which ties this bean to service 17303001.
        this.realServiceCode = "17303001";
    }
}
