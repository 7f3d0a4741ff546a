/*
 * Carries an administrative region record used by hotel search: the city id and its names, a
 * district membership flag with the district id and names, a hotel count with its display text,
 * and the state and country names in local and English form. All thirteen fields are marked
 * require = false at indices 0 to 12. isBelongToDistrict is an int serialized as Int4, not a
 * boolean. Because every field is a primitive or a String, clone needs nothing beyond super.clone.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 酒店行政区信息
 */
public class RegionInfoModel extends CtripBusinessBean implements
		Cloneable {



	/**
	 * 城市ID
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int cityID = 0;
	
	/**  城市名 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String cityName = "";
	
	/**  城市英文名 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String cityNameEn = "";
	
	/**  是否属于行政区 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int isBelongToDistrict = 0;

	/**
	 * 行政区ID
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int districtID = 0;
	
	/**  行政区 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String districtName = "";
	
	/**  行政区英文名 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String districtNameEn = "";

	/**  酒店数量 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int hotelCount = 0;
	
	/**  酒店数量文案 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String hotelCountText = "";
	
	
	/**  州名 */
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String stateName = "";
	
	/**  州英文名 */
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String stateEName = "";
	
	/**  国家名 */
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String countryName = "";
	
	/**  国家英文名 */
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String countryEName = "";

	/**
	 *  构造函数初始化.
	 */
	public RegionInfoModel(){
		//接口编码
		this.realServiceCode = "17000701";

	}

	
	
	/**  
	 * clone.
	 *
	 * @return the cloned model
	 */
	@Override
	public RegionInfoModel clone() {
		// Starts null, which is the value returned if cloning fails.
		RegionInfoModel cloneModel = null;
		// No reference field needs its own copy step here, unlike the list-holding models.
		try {
			// 注意：如果，类中的非基本类型成员，需要自己处理clone
			cloneModel = (RegionInfoModel) super.clone();
		} catch (Exception e) {
			// Logs through BusinessLogUtil.d, and the null result flows to the return below.
			BusinessLogUtil.d("Exception", e);
		}

		// Callers should check for null before using the copy.
		return cloneModel;
	}
	


}
