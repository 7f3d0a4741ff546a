/*
 * Describes one cashback-comparison room-source entry with two int fields. The constructor tags it
 * with a service code, and clone() copies it through super.clone(), returning null after logging
 * if that throws.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *  比价返现房源信息
 */
public class ComparativeRefundRoomSourceInformationModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * 1 marks the entry as before cashback and 2 as after; the default 0 is neither.
	 */
	@SerializeField(format = "1=返前;2=返后", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int itemType = Integer.parseInt("0");
	
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int comparativeInfoIndex = Integer.parseInt("0");

	/**
	 * The same code string is set by the ComparativeRoomBookingRuleModel and
	 * HotelBaseRoomInformationModel constructors.
	 */
	public ComparativeRefundRoomSourceInformationModel() {		
		super.realServiceCode = "15005901";
	}


	@Override
	public ComparativeRefundRoomSourceInformationModel clone() {
		ComparativeRefundRoomSourceInformationModel object = null;
		try {
			object = (ComparativeRefundRoomSourceInformationModel) super.clone();
		}
		catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return object;
	}
}
