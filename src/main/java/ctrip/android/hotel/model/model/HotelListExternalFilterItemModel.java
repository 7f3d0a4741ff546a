/*
 * Describes one list-page filter item: a keyword type, an optional parent ID, a keyword ID and
 * value, a display name and a mutex bitmap, bound to serialized indices 0 to 5 through
 * SerializeField. The constructor sets realServiceCode, and clone() returns a super.clone() copy,
 * or null after logging if that throws.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 返回列表页过滤条件
 */
public class HotelListExternalFilterItemModel extends CtripBusinessBean implements Cloneable {

	/**
	 * keywordType and mutexBitmap are both Java ints but are declared with different serialized
	 * types, Int4 here and Int10 for mutexBitmap.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int    keywordType = 0;

	/**
	 * parentID is the only field marked require = false; every other field in this class is
	 * required.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String parentID    = "";

	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String keywordID   = "";

	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String keywordValue = "";

	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String displayName = "";

	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int    mutexBitmap = 0;

	public HotelListExternalFilterItemModel() {
		super();
		realServiceCode = "17004002";
	}

	@Override
	public HotelListExternalFilterItemModel clone() {
		HotelListExternalFilterItemModel result = null;
		try {
			result = (HotelListExternalFilterItemModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}
}
