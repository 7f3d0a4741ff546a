/*
 * Holds the reply to a coupon claim: the return code and message, the coupon's validity window,
 * its code and description, and a nested claim-status object. The start and end times are plain
 * strings, so the sender sets their format and nothing here checks it. The constructor fills every
 * field with a non-null default and sets the service code shared with
 * HotelGeneralCouponReceiveRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.CouponReceiveInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelGeneralCouponReceiveResponse extends CtripBusinessBean implements Cloneable{

    @ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public ResponseHead head;

    /**
     * 0 is only the constructor default, so success or failure must be read from the value the
     * service sends.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int result;//	服务返回码
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String resultMessage;//结果信息
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String startTime;//	券开始使用时间
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String endTime;//	券结束使用时间
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String couponCode;//	券code
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String couponDescription;//	券描述
    /**
     * Claim status as a nested message. The constructor creates it empty, so it can be read before
     * any data is filled in.
     */
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public CouponReceiveInfo couponReceiveStatus;//领券状态信息

    public HotelGeneralCouponReceiveResponse(){
        this.head = new ResponseHead();
        this.result = 0;
        this.resultMessage = "";
        this.startTime = "";
        this.endTime = "";
        this.couponCode = "";
        this.couponDescription = "";
        this.couponReceiveStatus = new CouponReceiveInfo();
        super.realServiceCode="17604003";
    }
}
