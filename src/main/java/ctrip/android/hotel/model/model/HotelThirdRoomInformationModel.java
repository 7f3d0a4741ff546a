/*
 * Wraps a single required string, the third-party check link, serialized at index 0. The
 * constructor sets realServiceCode, and clone returns a super.clone copy, or null if that throws.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 酒店第三方房态系统信息
 */
public class HotelThirdRoomInformationModel extends CtripBusinessBean implements
		Cloneable {



	/**  第三方查验链接地址 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String targetUrl = "";

	
	/**
	 *  构造函数初始化.
	 */
	public HotelThirdRoomInformationModel(){
		//接口编码
		this.realServiceCode = "15005901";

	}
	
	

	/**  
	 * clone.
	 *
	 * @return the cloned model
	 */
	@Override
	public HotelThirdRoomInformationModel clone() {
		HotelThirdRoomInformationModel cloneModel = null;
		try {
			// 注意：如果，类中的非基本类型成员，需要自己处理clone
			cloneModel = (HotelThirdRoomInformationModel) super.clone();
		} catch (Exception e) {
			// Logged and swallowed, so the method falls through and returns null.
			BusinessLogUtil.d("Exception", e);
		}

		return cloneModel;
	}
	


}
