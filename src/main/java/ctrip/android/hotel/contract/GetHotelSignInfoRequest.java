/*
 * Request for hotel sign-in information about one order, carrying orderId, sourceFrom and
 * validateFlag. Each field has two encodings, a SerializeField position and a ProtoBufferField
 * tag, and both must be kept.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class GetHotelSignInfoRequest extends CtripBusinessBean implements Cloneable {
	/**
	 * 订单id
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT64)
	public long orderId;
	/**
	 * SerializeField indexes run 0, 1, 2 while protobuf tags run 1, 2, 3. A new field therefore
	 * needs both the next index and the next tag, and each annotation marks require true.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int sourceFrom;
	/**
	 * 1=需要判断设备号    2=需要签到
	 */
	@SerializeField(format = "1=需要判断设备号    2=需要签到", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
	public int validateFlag;

	public GetHotelSignInfoRequest() {
		// orderId is a long sent as INT64, so ids beyond the int range fit. All three values
		// default to 0 until the caller sets them.
		this.orderId = 0L;
		this.sourceFrom = 0;
		this.validateFlag = 0;
		this.realServiceCode = "17300102";
	}
}
