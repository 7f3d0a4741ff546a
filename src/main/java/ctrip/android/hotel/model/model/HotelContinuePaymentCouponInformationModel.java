/*
 * Holds coupon activity information for continuing a payment as two optional string fields,
 * annotated for both SerializeField and protobuf.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 优惠券信息
 */
public class HotelContinuePaymentCouponInformationModel extends CtripBusinessBean implements Cloneable{
	@SerializeField (format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String activityKey = "";
	/**
	 * maxActivityCount is a string on the wire, so a numeric limit has to be parsed before it can
	 * be compared.
	 */
	@SerializeField (format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String maxActivityCount = "";
	
	/**
	 * This uses the same service code as the other ContinuePayment models.
	 */
	public HotelContinuePaymentCouponInformationModel(){
		realServiceCode = "15006901";
	}

}
