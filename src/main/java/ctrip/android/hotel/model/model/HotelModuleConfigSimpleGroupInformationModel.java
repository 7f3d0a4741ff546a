/*
 * Groups a type string with a list of HotelBasicItemSettingModel items. groupType is required and
 * groupItemsList is optional. clone() copies the bean with super.clone() and then replaces
 * groupItemsList with the result of BusinessListUtil.cloneList on the original list.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 酒店模块基本数据
 */
public class HotelModuleConfigSimpleGroupInformationModel extends
		CtripBusinessBean implements Cloneable {

	// Model类型：1=点评图片标签分类(使用ItemKey,ItemName)
	@SerializeField(format = "1=点评图片标签分类(使用ItemKey,ItemName)", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String                         groupType      = "";

	/**
	 * Optional when serialized but initialised to an empty list, so it is non-null unless
	 * something assigns null to it.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "HotelBasicItemSetting", type = SerializeType.List)
	public ArrayList<HotelBasicItemSettingModel> groupItemsList = new ArrayList<HotelBasicItemSettingModel>();

	public HotelModuleConfigSimpleGroupInformationModel() {
		super();
		realServiceCode = "15005601";
	}

	@Override
	public HotelModuleConfigSimpleGroupInformationModel clone() {
		HotelModuleConfigSimpleGroupInformationModel result = null;
		try {
			// An exception from super.clone() or from cloneList is logged below; the method
			// returns null only when super.clone() itself failed.
			result = (HotelModuleConfigSimpleGroupInformationModel) super.clone();
			result.groupItemsList = BusinessListUtil.cloneList(this.groupItemsList);

		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}
}
