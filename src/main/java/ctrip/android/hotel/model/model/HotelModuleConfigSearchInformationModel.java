/*
 * Wraps a list of HotelModuleVersionInformationModel entries sent as one required List field.
 * clone() takes super.clone() and then assigns the list that BusinessListUtil.cloneList returns
 * for this instance's list.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 酒店点评模块列表查询接口
 */
public class HotelModuleConfigSearchInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Starts as an empty ArrayList, so code that reads it before any data arrives gets an empty
	 * list rather than null.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "HotelModuleVersionInformation", type = SerializeType.List)
	public ArrayList<HotelModuleVersionInformationModel> versoinInfoList = new ArrayList<HotelModuleVersionInformationModel>();

	public HotelModuleConfigSearchInformationModel() {
		super();
		realServiceCode = "15005601";
	}

	@Override
	public HotelModuleConfigSearchInformationModel clone() {

		HotelModuleConfigSearchInformationModel result = null;

		try {
			result = (HotelModuleConfigSearchInformationModel) super.clone();
			// If cloneList throws, the exception is logged and result, already set by
			// super.clone(), is still returned.
			result.versoinInfoList = BusinessListUtil.cloneList(this.versoinInfoList);
			
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}

		return result;
	}
}
