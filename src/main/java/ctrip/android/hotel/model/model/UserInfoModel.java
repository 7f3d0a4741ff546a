/*
 * Holds the user's membership type flag, whose format gives 1 as non-member, and optional vendor
 * member details. clone() copies the object with super.clone() and then replaces
 * vendorMemberInfoModel with that model's own clone(), so the nested object is not carried over as
 * is.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *  17200101
 */
public class UserInfoModel extends CtripBusinessBean implements Cloneable{

	//flag=用户当前所属的会员类型标识 	1=非会员
	@SerializeField(format = "1=非会员", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int flag = 0;

	/**
	 * NullableClass with require=false lets this field be null, although it starts as a new, empty
	 * HotelVendorMemberInformationModel.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "HotelVendorMemberInformation", type = SerializeType.NullableClass)
	public HotelVendorMemberInformationModel vendorMemberInfoModel = new HotelVendorMemberInformationModel();


	public UserInfoModel() {
		super.realServiceCode = "17200101";
	}

	@Override
	public UserInfoModel clone() {
		UserInfoModel tempModel = null;
		try {
			tempModel = (UserInfoModel) super.clone();
			// The null check avoids calling clone() on a missing member model; in that case the
			// copy keeps the null from super.clone(). If the nested clone() throws, tempModel is
			// already set and is returned holding the super.clone() value.
			if (this.vendorMemberInfoModel != null)
				tempModel.vendorMemberInfoModel = (HotelVendorMemberInformationModel) vendorMemberInfoModel.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return tempModel;
	}
}
