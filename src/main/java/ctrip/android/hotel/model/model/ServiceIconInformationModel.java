/*
 * Carries whether the service icon should be shown on product or room lists, and the address of
 * the icon image; both fields are required. clone() returns a super.clone() copy, or null after
 * logging if that throws.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *  15005002
 */
public class ServiceIconInformationModel extends CtripBusinessBean implements Cloneable{

	//isNeedDisplay=商品/房型列表服务码是否需要显示
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean isNeedDisplay = false;

	//iconAddress=服务图标地址
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String iconAddress = "";


	public ServiceIconInformationModel() {
		// Every instance gets this fixed service code in the inherited realServiceCode field.
		super.realServiceCode = "15005002";
	}

	@Override
	public ServiceIconInformationModel clone() {
		ServiceIconInformationModel tempModel = null;
		try {
			tempModel = (ServiceIconInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return tempModel;
	}
}
