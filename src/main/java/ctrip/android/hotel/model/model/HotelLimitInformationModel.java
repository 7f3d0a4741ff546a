/*
 * Holds a booking-limit code and a free-text limit condition, bound to serialized indices 0 and 1
 * through SerializeField; the constructor sets realServiceCode and clone() copies through
 * super.clone().
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelLimitInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * The format string lists only value 1, SevenDay, so the default 0 is not one of the listed
	 * codes.
	 */
	@SerializeField(format = "1 = SevenDay;", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int    bookingLimit   = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String limitCondition = "";

	public HotelLimitInformationModel() {
		super();
		realServiceCode = "15020102";
	}

	@Override
	public HotelLimitInformationModel clone() {
		// Starts as null, so if super.clone() throws, the exception is logged and null is returned
		// to the caller.
		HotelLimitInformationModel result = null;
		try {
			result = (HotelLimitInformationModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}
}
