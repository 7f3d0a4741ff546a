/*
 * Pairs a room feature code with an int optionMap. Both are required ints, serialized at indices 0
 * and 1 as Int4 and Int10. The constructor sets the same realServiceCode as
 * HotelTagInformationModel, and clone returns a super.clone copy, or null on failure.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 酒店房间特色
 */
public class RoomFeatureModel extends CtripBusinessBean implements
		Cloneable {



	/**
	 * 特色
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int featureType = 0;
	
	/**  optionMap */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int optionMap = 0;


	/**
	 *  构造函数初始化.
	 */
	public RoomFeatureModel(){
		//接口编码
		this.realServiceCode = "15002103";

	}
	
	

	/**  
	 * clone.
	 *
	 * @return the cloned model
	 */
	@Override
	public RoomFeatureModel clone() {
		RoomFeatureModel cloneModel = null;
		try {
			// 注意：如果，类中的非基本类型成员，需要自己处理clone
			cloneModel = (RoomFeatureModel) super.clone();
		} catch (Exception e) {
			// Logs the failure and falls through, so the method returns null.
			BusinessLogUtil.d("Exception", e);
		}

		return cloneModel;
	}
	


}
