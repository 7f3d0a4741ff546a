/*
 * Holds the coupon validation reply: a promotion id, a result code and a message. Each field is
 * described for both SerializeField and protobuf, with the index equal to the tag minus one. It
 * shares service code 15005101 with HotelCouponValidationRequest.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelCouponValidationResponse extends CtripBusinessBean implements
		Cloneable {

	@SerializeField(format = "", index = 0, length = 0, serverType = "", require = false, type = SerializeType.Int10)
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int promotionID;

	/**
	 * The format note says 1 is success, 0 is failure and -1 is an error. The constructor's 0
	 * therefore reads as failure until a reply sets it.
	 */
	@SerializeField(format = "1 = success;0 = fail;-1 = 异常", index = 1, length = 0, serverType = "", require = true, type = SerializeType.Int4)
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int result;

	@SerializeField(format = "", index = 2, length = 0, serverType = "", require = false, type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String resultMessage;

	public HotelCouponValidationResponse() {
		super.realServiceCode = "15005101";
		promotionID = 0;
		result = 0;
		resultMessage = "";
	}

}
