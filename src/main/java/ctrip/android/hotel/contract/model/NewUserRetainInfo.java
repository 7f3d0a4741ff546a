/*
 * Holds an action type code, an expiry time, a coupon id and a code. The bean is mapped to
 * protobuf tags 1 to 4 and to capitalised JSON keys.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class NewUserRetainInfo extends CtripBusinessBean implements Cloneable
{

	@JSONField(name = "ActionType")
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int actionType = 0;

	/**
	 * Stored as a 64-bit long to match its INT64 wire type; this class fixes no unit or epoch for
	 * it.
	 */
	@JSONField(name = "ExpireTime")
	@ProtoBufferField(tag = 2, type = Datatype.INT64, label = Label.OPTIONAL)
	public long expireTime = 0L;

	@JSONField(name = "CouponID")
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String couponID = "";

    @JSONField(name = "Code")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String code = "";

    public NewUserRetainInfo()
    {
        super.realServiceCode = "";
    }

}
