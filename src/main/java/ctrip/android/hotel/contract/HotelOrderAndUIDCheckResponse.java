/*
 * Reply bean for service code 15004301 with a result code, a message and an optional order record;
 * each field carries both a SerializeField entry, ordered by index 0 to 2, and a ProtoBufferField
 * tag 1 to 3.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelOrderInformation;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOrderAndUIDCheckResponse extends CtripBusinessBean implements Cloneable {
	/**
	 * Per the format attribute, result 0 means the check passed, 1 means the UID does not match
	 * the order's UID, and 2 means the order does not exist; the constructor's default of 0 is the
	 * passing value.
	 */
	@SerializeField(
			index = 0,
			length = 0,
			require = true,
			format = "0 = 验证通过;1 = UID与订单UID不匹配;2 = 订单不存在",
			type = SerializeType.Int4,
			serverType = ""
	)
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int result;

	@SerializeField(
			format = "",
			index = 1,
			length = 0,
			require = false,
			type = SerializeType.Dynamic,
			serverType = ""
	)
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String resultMessage;

	/**
	 * Declared NullableClass, yet the constructor assigns a fresh HotelOrderInformation, so it is
	 * non-null unless replaced.
	 */
	@SerializeField(
			format = "",
			index = 2,
			length = 0,
			require = false,
			type = SerializeType.NullableClass,
			serverType = "HotelOrderInformation"
	)
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelOrderInformation orderInfoModel;

	public HotelOrderAndUIDCheckResponse() {
        result = 0;
        resultMessage = "";
        orderInfoModel = new HotelOrderInformation();
		super.realServiceCode = "15004301";
	}
}
