/*
 * Describes one room-scarcity warning: a default-item mark, a numeric key and the warning text,
 * all required. The fields are only primitives and a String, so clone() relies on super.clone()
 * alone and returns null after logging if that throws.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *  15100202
 */
public class WarningInfoEntityModel extends CtripBusinessBean implements Cloneable{

	//isDefault=默认项标记
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean isDefault = false;

	//warningKey=房间紧张提醒key
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int warningKey = 0;

	//warning=房间紧张提醒内容
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String warning = "";


	public WarningInfoEntityModel() {
		// Every instance is tagged with this fixed code through the inherited realServiceCode
		// field.
		super.realServiceCode = "15100202";
	}

	@Override
	public WarningInfoEntityModel clone() {
		WarningInfoEntityModel tempModel = null;
		try {
			tempModel = (WarningInfoEntityModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return tempModel;
	}
}
