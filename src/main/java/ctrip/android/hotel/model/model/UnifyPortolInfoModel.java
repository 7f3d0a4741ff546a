/*
 * Wraps a single optional string, portolList, sent as a Dynamic field at index 0 and defaulting to
 * empty; its contents are not parsed here. clone() copies it through super.clone() and returns
 * null after logging on failure.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *  15100102
 */
public class UnifyPortolInfoModel extends CtripBusinessBean implements Cloneable{

	//portolList=通用标签列表
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String portolList = "";


	public UnifyPortolInfoModel() {
		// This fixed service code is shared with SelfDefFilterInfoModel and TicketGiftEntityModel.
		super.realServiceCode = "15100102";
	}

	@Override
	public UnifyPortolInfoModel clone() {
		UnifyPortolInfoModel tempModel = null;
		try {
			tempModel = (UnifyPortolInfoModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return tempModel;
	}
}
