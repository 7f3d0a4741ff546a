/*
 * Carries a required message title and message content, both serialized as Dynamic strings at
 * indices 0 and 1; clone() delegates to super.clone() and returns null after logging if that
 * throws.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelMessageBlockModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Both fields start as empty strings rather than null.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String messageTitle = "";

	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String messageContent = "";

	public HotelMessageBlockModel() {
		super();
		realServiceCode = "15101401";
	}

	@Override
	public HotelMessageBlockModel clone() {
		HotelMessageBlockModel result = null;
		try {
			result = (HotelMessageBlockModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}
}
