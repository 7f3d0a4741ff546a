/*
 * Holds the reply to an insurance booking: only a return code and message, with no header. The
 * constructor defaults them to 0 and empty and sets the service code shared with
 * HotelInsuranceBookRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 保险预订返回
 */
public class HotelInsuranceBookResponse extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int result;//服务返回码
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String resultMessage;//结果信息

    public HotelInsuranceBookResponse(){
        this.result = 0;
        this.resultMessage = "";
        super.realServiceCode="17302801";
    }
}
