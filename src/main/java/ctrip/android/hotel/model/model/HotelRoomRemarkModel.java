/*
 * Holds one room policy remark as key, remark id, title and description strings at indices 0 to 3.
 * clone() returns the super.clone() copy, or null after logging if that throws.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 房间政策描述列表（根据Key）
 */
public class HotelRoomRemarkModel extends CtripBusinessBean implements Cloneable {

	/**
	 * key, remarkId and title are required.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String key         = "";

	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String remarkId    = "";

	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String title       = "";

	/**
	 * description is the only optional field, yet it still starts as an empty string rather than
	 * null.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String description = "";

	public HotelRoomRemarkModel() {
		super();
		realServiceCode = "15002101";
	}

	@Override
	public HotelRoomRemarkModel clone() {

		HotelRoomRemarkModel result = null;

		try {
			result = (HotelRoomRemarkModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}

		return result;
	}
}
