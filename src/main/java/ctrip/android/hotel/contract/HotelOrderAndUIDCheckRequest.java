/*
 * Request bean for service code 15004301 holding only an order id, described both by a
 * SerializeField annotation and by a ProtoBufferField annotation; unlike the other requests in
 * this package, it has no head field.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOrderAndUIDCheckRequest extends CtripBusinessBean implements Cloneable {
	@SerializeField(
			format = "",
			index = 0,
			length = 0,
			require = true,
			type = SerializeType.Int20,
			serverType = ""
	)
	@ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL)
	public long orderID;

	public HotelOrderAndUIDCheckRequest() {
        orderID = 0;
		super.realServiceCode = "15004301";
	}
}
