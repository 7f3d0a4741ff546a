/*
 * Holds the coupon check's reply: a promotion ID, a result code and an error message. Each field
 * carries two annotations, a SerializeField index counted from 0 and a protobuf tag counted from
 * 1, so the two numberings differ by one for every field.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelCouponValidationResponse extends CtripBusinessBean implements Cloneable {
	public HotelCouponValidationResponse(){
		promotionID = 0;
		// Per its format note, result is 1 for success, 0 for failure and -1 for an exception. It
		// is the only field marked require=true, and its starting value of 0 reads as failure
		// until a reply sets it.
		result = 0;
		resultMessage = "";
		super.realServiceCode = "15005101";
	}

	/** 促销活动ID
	 * 
	 */
	@SerializeField(index=0, length=0, require=false, type = SerializeType.Int10, format = "", serverType = "")
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32) 
	public int promotionID;
	/** 返回结果1 = success;0 = fail;-1 = 异常
	 * 
	 */
	@SerializeField(index=1, length=0, require=true, type = SerializeType.Int4, format = "1 = success;0 = fail;-1 = 异常", serverType = "")
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.INT32) 
	public int result;
	/** 错误提示
	 * 
	 */
	@SerializeField(index=2, length=0, require=false, type = SerializeType.Dynamic, format = "", serverType = "")
	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.STRING) 
	public String resultMessage;
}
