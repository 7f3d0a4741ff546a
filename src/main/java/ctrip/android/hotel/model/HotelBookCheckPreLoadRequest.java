/*
 * Bundles three nested models for a pre-load booking check: room primary information and booking
 * condition details, both required, plus optional user information. The constructor creates each
 * model, so no field starts null. clone gives the copy its own clone of each model and skips any
 * field that was set to null.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelBookCheckConditionDetailModel;
import ctrip.android.hotel.model.model.HotelRoomPrimaryInformationModel;
import ctrip.android.hotel.model.model.UserInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelBookCheckPreLoadRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(
		index = 0,
		length = 0,
		require = true,
		format = "",
		type = SerializeType.NullableClass,
		serverType = "HotelRoomPrimaryInformation"
	)
	public HotelRoomPrimaryInformationModel roomPrimaryInfoModel;

	@SerializeField(
		index = 1,
		length = 0,
		require = true,
		format = "",
		type = SerializeType.NullableClass,
		serverType = "HotelBookCheckConditionDetail"
	)
	public HotelBookCheckConditionDetailModel bookConditionModel;

	/**
	 * The only optional field; its serverType, HotelUserInfo, differs from the Java class name
	 * UserInfoModel.
	 */
	@SerializeField(
		index = 2,
		length = 0,
		require = false,
		format = "",
		type = SerializeType.NullableClass,
		serverType = "HotelUserInfo"
	)
	public UserInfoModel userInfoModel;

	public HotelBookCheckPreLoadRequest() {
		this.realServiceCode = "17200101";
		this.roomPrimaryInfoModel = new HotelRoomPrimaryInformationModel();
		this.bookConditionModel = new HotelBookCheckConditionDetailModel();
		this.userInfoModel = new UserInfoModel();
	}

	@Override
	public HotelBookCheckPreLoadRequest clone() {
		HotelBookCheckPreLoadRequest newObject = null;
		try
		{ 
			newObject = (HotelBookCheckPreLoadRequest)super.clone();
			// Each guard lets a null field pass through without a call on null. The three lines
			// are independent, so their order does not matter.
			if (roomPrimaryInfoModel != null) newObject.roomPrimaryInfoModel = roomPrimaryInfoModel.clone();
			if (bookConditionModel != null) newObject.bookConditionModel = bookConditionModel.clone();
			if (userInfoModel != null) newObject.userInfoModel = userInfoModel.clone();
		}
		catch(Exception e)
		{			
			// If a nested clone throws, the returned copy still holds the super.clone() values for
			// that model and the ones after it.
			BusinessLogUtil.d("Exception",e);
		}
		return newObject;
	}
}
