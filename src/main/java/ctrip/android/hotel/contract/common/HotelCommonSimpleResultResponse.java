/*
 * Minimal reply carrying only a result code, a message and one string value under a response
 * header; the service code stays empty whichever constructor is used, and realServiceCodeV2 sits
 * beside them without annotations.
 */
package ctrip.android.hotel.contract.common;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * HotelCommonSimpleResultResponse
 * 基础返回，只返回返回值和返回信息
 */
public class HotelCommonSimpleResultResponse extends CtripBusinessBean implements Cloneable {
    public HotelCommonSimpleResultResponse()
    {
        super();
        super.realServiceCode = "";
    }

    // The argument is ignored; the service code stays empty.
    public HotelCommonSimpleResultResponse(String realServiceCode)
    {
        this();
    }

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    /**
     * Per the format text, 200 means data returned successfully, 300 to 399 an SOA timeout or
     * error, 400 to 499 invalid client parameters and 500 to 599 a service timeout or error; 0 is
     * only the starting value.
     */
    @SerializeField(index = 0, type = SerializeType.Int4, require = true, format = "200 = 数据返回成功;300~399 = SOA超时或异常;400`499 = 客户端参数不合法;500~599 = 服务超时或异常", length = 0, serverType = "")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;
    @SerializeField(index = 1, type = SerializeType.Dynamic, require = false, format = "", length = 0, serverType = "")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";
    @SerializeField(index = 2, type = SerializeType.Dynamic, require = false, format = "", length = 0, serverType = "")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String value = "";

    /**
     * Carries no serialization annotation, unlike the fields above, and starts empty.
     */
    public String realServiceCodeV2 = "";
}
