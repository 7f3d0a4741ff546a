/*
 * Holds one required payment-way ID as a Dynamic string at index 0, defaulting to empty. clone()
 * is a super.clone() copy and returns null after logging if copying fails.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *  15020102
 */
public class WhiteListModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Kept as text rather than a number, so an ID passes through exactly as the string it arrives
	 * as.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String paymentWayID = "";


	public WhiteListModel() {
		// The constructor fixes this service code in the inherited field for every instance.
		super.realServiceCode = "15020102";
	}

	@Override
	public WhiteListModel clone() {
		WhiteListModel tempModel = null;
		try {
			tempModel = (WhiteListModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return tempModel;
	}
}
