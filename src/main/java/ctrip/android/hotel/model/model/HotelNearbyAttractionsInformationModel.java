/*
 * Describes one nearby attraction: a 64-bit id, a title, an optional hotel description, a link URL
 * and a type id, bound to serialized indices 0 to 4. iD and hotelDescription are optional and the
 * rest are required. clone() returns the super.clone() copy, or null after logging if that throws.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 周边景点信息列表
 */
public class HotelNearbyAttractionsInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * iD is a long sent as Int20, while typeID is an int sent as Int10.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int20)
	public long   iD               = 0;

	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String title            = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String hotelDescription = "";

	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String toCtripUrl       = "";

	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int    typeID           = 0;

	public HotelNearbyAttractionsInformationModel() {
		super();
		realServiceCode = "15003601";
	}

	@Override
	public HotelNearbyAttractionsInformationModel clone() {

		HotelNearbyAttractionsInformationModel result = null;

		try {
			result = (HotelNearbyAttractionsInformationModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}

		return result;
	}
}
