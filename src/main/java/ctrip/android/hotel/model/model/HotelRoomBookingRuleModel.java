/*
 * Carries the minimum and maximum rooms per booking and a hold-room quantity, all required Int4
 * values at indices 0 to 2. clone() returns a super.clone() copy, or null after logging if that
 * throws.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 房间预订规则
 */
public class HotelRoomBookingRuleModel extends CtripBusinessBean implements Cloneable {

	/**
	 * The class does not check that minBookingRoom is at most maxBookingRoom, and all three fields
	 * default to 0.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int minBookingRoom  = 0;

	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int maxBookingRoom  = 0;
	
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int holdRoomQuantity  = 0;

	public HotelRoomBookingRuleModel() {
		super();
		realServiceCode = "15002103";
	}

	@Override
	public HotelRoomBookingRuleModel clone() {

		HotelRoomBookingRuleModel result = null;

		try {
			result = (HotelRoomBookingRuleModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}

		return result;
	}
}
