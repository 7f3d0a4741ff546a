/*
 * Holds one custom filter label: its name, whether it is selected by default, an image sign code
 * and a queryBit filter value. SelfFilterSettingInfoModel keeps instances of this type in two
 * lists and hands them to BusinessListUtil.cloneList when it is cloned. Of the four fields at
 * indexes 0 to 3, only signCode is optional.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *  15100102
 */
public class SelfDefFilterInfoModel extends CtripBusinessBean implements Cloneable{

	//name=自定义筛选标签的名称
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String name = "";

	//selected=是否为默认选中
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean selected = false;

	//signCode=标签图片标识
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String signCode = "";

	//queryBit=筛选条件
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int queryBit = 0;


	public SelfDefFilterInfoModel() {
		// SelfFilterSettingInfoModel, TicketGiftEntityModel and UnifyPortolInfoModel set this same
		// fixed code.
		super.realServiceCode = "15100102";
	}

	@Override
	public SelfDefFilterInfoModel clone() {
		// Stays null when super.clone() fails, because the catch below only logs and then falls
		// through to the return.
		SelfDefFilterInfoModel tempModel = null;
		try {
			tempModel = (SelfDefFilterInfoModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return tempModel;
	}
}
