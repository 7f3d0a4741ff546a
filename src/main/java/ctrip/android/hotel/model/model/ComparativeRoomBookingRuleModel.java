/*
 * Carries the minimum and maximum room counts for booking a compared room. It sets a service code
 * on construction, and clone() copies it through super.clone(), logging and returning null on
 * failure.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *  比价房间预订规则信息
 */
public class ComparativeRoomBookingRuleModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * Both bounds are required and start at 0, and nothing in this class checks that
	 * minBookingRoom is at most maxBookingRoom.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int minBookingRoom = Integer.parseInt("0");
	
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int maxBookingRoom = Integer.parseInt("0");

	public ComparativeRoomBookingRuleModel() {		
		super.realServiceCode = "15005901";
	}


	/**
	 * With no reference fields, the copy from super.clone() is returned unchanged, or null if it
	 * threw.
	 */
	@Override
	public ComparativeRoomBookingRuleModel clone() {
		ComparativeRoomBookingRuleModel object = null;
		try {
			object = (ComparativeRoomBookingRuleModel) super.clone();
		}
		catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return object;
	}
}
