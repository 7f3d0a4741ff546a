/*
 * Holds one statistics entry: an id, a display name, an initial letter and a count, each tagged
 * for the serializer by index 0 to 3. Only itemId and count are marked require = true. The
 * constructor stamps realServiceCode, and clone copies through super.clone, returning null on any
 * failure.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * Every field starts at "" or 0, so a freshly built instance never holds a null string.
 */
public class HotelStatInformationModel extends CtripBusinessBean implements
		Cloneable {

	/** 项目ID */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String itemId = "";
	
	/** 项目名称 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String itemName = "";
	
	/** 首字母 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String firstLetter = "";
	
	/** 数量 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int count = 0;
	
	
	
	/**
	 *  构造函数初始化.
	 */
	public HotelStatInformationModel(){
		//接口编码
		this.realServiceCode = "15004601";

	}
	
	

	/**  
	 * clone.
	 *
	 * @return the cloned model
	 */
	@Override
	public HotelStatInformationModel clone() {
		// Stays null if super.clone or the cast throws, and that null is what the method returns.
		HotelStatInformationModel cloneModel = null;
		try {
			// 注意：如果，类中的非基本类型成员，需要自己处理clone
			cloneModel = (HotelStatInformationModel) super.clone();
		} catch (Exception e) {
			// Logs the exception and carries on, so the caller sees no exception.
			BusinessLogUtil.d("Exception", e);
		}

		return cloneModel;
	}
	


}
