/*
 * Groups custom filter labels into two lists of SelfDefFilterInfoModel, one for the list page and
 * one for the filter page. Both lists are optional and tagged with serverType "SelfDefFilterInfo".
 * Unlike the flat models, clone() goes beyond super.clone() and gives the copy new lists in place
 * of the fields super.clone() left.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 *  15100102
 */
public class SelfFilterSettingInfoModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Starts as an empty list rather than null, so code that reads it before any data is filled in
	 * sees zero entries.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "SelfDefFilterInfo", type = SerializeType.List)
	public ArrayList<SelfDefFilterInfoModel> listPagelistList = new ArrayList<SelfDefFilterInfoModel>();

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "SelfDefFilterInfo", type = SerializeType.List)
	public ArrayList<SelfDefFilterInfoModel> filterPagelistList = new ArrayList<SelfDefFilterInfoModel>();


	public SelfFilterSettingInfoModel() {
		super.realServiceCode = "15100102";
	}

	@Override
	public SelfFilterSettingInfoModel clone() {
		SelfFilterSettingInfoModel tempModel = null;
		try {
			tempModel = (SelfFilterSettingInfoModel) super.clone();
			// If cloneList throws here or on the next line, tempModel is already set. The catch
			// then logs, and the method returns a copy whose unreplaced list is still the one
			// super.clone() left.
			tempModel.listPagelistList = BusinessListUtil.cloneList(listPagelistList);
			tempModel.filterPagelistList = BusinessListUtil.cloneList(filterPagelistList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return tempModel;
	}
}
