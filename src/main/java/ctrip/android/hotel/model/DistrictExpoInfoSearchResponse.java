/*
 * Carries a district lookup result: one picture address string and a list of affiliated district
 * models, both marked for serialization, under the same service code as
 * DistrictExpoInfoSearchRequest. The constructor starts them as an empty string and an empty list.
 * clone replaces the copied list reference with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.AffiliatedDistrictInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictExpoInfoSearchResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(
		index = 0,
		length = 0,
		require = true,
		format = "",
		type = SerializeType.Dynamic,
		serverType = ""
	)
	public String pictureAddress;

	@SerializeField(
		index = 1,
		length = 0,
		require = true,
		format = "",
		type = SerializeType.List,
		serverType = "AffiliatedDistrictInfo"
	)
	public ArrayList<AffiliatedDistrictInfoModel> affiliatedDistrictList;

	public DistrictExpoInfoSearchResponse() {
		this.realServiceCode = "15005001";
		// Both fields start non-null, as an empty string and an empty list.
		this.pictureAddress = "";
		this.affiliatedDistrictList = new ArrayList<AffiliatedDistrictInfoModel>();
	}

	@Override
	public DistrictExpoInfoSearchResponse clone() {
		DistrictExpoInfoSearchResponse newObject = null;
		try
		{ 
			newObject = (DistrictExpoInfoSearchResponse)super.clone();
			// Only the list is replaced, because Java strings are immutable and can be shared
			// between copies.
			newObject.affiliatedDistrictList = BusinessListUtil.cloneList(affiliatedDistrictList);
		}
		catch(Exception e)
		{			
			// If cloneList throws, newObject was already assigned by super.clone(), so that partly
			// copied object is returned rather than null.
			BusinessLogUtil.d("Exception",e);
		}
		return newObject;
	}
}
