/*
 * Holds a data version string and a required module id. HotelModuleConfigInformationModel.clone()
 * calls this class's clone() for its nested field, so the behaviour here also decides what that
 * copy holds.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 点评酒店模块版本信息列表
 */
public class HotelModuleVersionInformationModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String dataVersion = "";

	/**
	 * The format string lists only value 1, meaning review, so the default 0 is not a listed
	 * module.
	 */
	@SerializeField(format = "1=点评", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int    moduleId    = 0;

	public HotelModuleVersionInformationModel() {
		super();
		realServiceCode = "15005601";
	}

	@Override
	public HotelModuleVersionInformationModel clone() {

		HotelModuleVersionInformationModel result = null;

		try {
			// A failure here is logged and null is returned, and that null becomes the nested
			// field of a HotelModuleConfigInformationModel copy.
			result = (HotelModuleVersionInformationModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}

		return result;
	}
}
