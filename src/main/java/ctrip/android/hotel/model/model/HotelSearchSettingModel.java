/*
 * Stores the scope of a hotel search: city, district and province IDs, plus check-in and check-out
 * dates. clone produces a typed copy. The IDs use SerializeType.Int10. The dates are declared as
 * SerializeType.Date but held as Strings.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelSearchSettingModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", type = SerializeType.Int10, index = 0, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int cityID = 0;
	@SerializeField(format = "", type = SerializeType.Int10, index = 1, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int districtID = 0;

	/**
	 * Nothing here checks that checkOutDate falls after checkInDate; both start as empty strings.
	 */
	@SerializeField(format = "", type = SerializeType.Date, index = 2, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String checkInDate = "";

	@SerializeField(format = "", type = SerializeType.Date, index = 3, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String checkOutDate = "";

	@SerializeField(format = "", type = SerializeType.Int10, index = 4, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
	public int provinceId = 0;

	public HotelSearchSettingModel() {
		realServiceCode = "15100102";
	}

	/**
	 * Returns the copy as a HotelSearchSettingModel, so callers need no cast. If super.clone
	 * throws, the stack trace is printed and null is returned, so callers must check the result.
	 * All fields are ints or Strings, and none is a mutable container.
	 */
	@Override
	public HotelSearchSettingModel clone() {
		HotelSearchSettingModel cloneHotelSearchSettingModel = null;
		try {
			cloneHotelSearchSettingModel = (HotelSearchSettingModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneHotelSearchSettingModel;
	}
}
