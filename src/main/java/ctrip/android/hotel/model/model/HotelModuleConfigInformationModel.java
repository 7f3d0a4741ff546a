/*
 * Pairs a nested HotelModuleVersionInformationModel with a configuration data string. clone()
 * first copies the bean with super.clone() and then assigns the nested model's own clone() result
 * to the copy, so the copy does not keep the original's reference.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 点评酒店列表详情信息
 */
public class HotelModuleConfigInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Declared NullableClass and starts as a fresh instance; clone() checks it for null before
	 * cloning it.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "HotelModuleVersionInformation", type = SerializeType.NullableClass)
	public HotelModuleVersionInformationModel versionInfoModel = new HotelModuleVersionInformationModel();

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic10)
	public String configInfoData = "";

	public HotelModuleConfigInformationModel() {
		super();
		realServiceCode = "15005601";
	}

	@Override
	public HotelModuleConfigInformationModel clone() {

		HotelModuleConfigInformationModel result = null;

		try {
			result = (HotelModuleConfigInformationModel) super.clone();
			
			// When versionInfoModel is null the copy is still made, and the field keeps whatever
			// super.clone() left there.
			if(this.versionInfoModel != null){
				result.versionInfoModel = this.versionInfoModel.clone();
			}
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}

		return result;
	}
}
