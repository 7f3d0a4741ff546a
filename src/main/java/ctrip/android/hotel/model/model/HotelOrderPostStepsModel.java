/*
 * Records one order-processing step as a status time and a status detail, both required;
 * statusTime is serialized as SerializeType.DateTime but held as a String. clone() returns the
 * super.clone() copy, or null after logging if that throws.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 订单处理日志列表
 */
public class HotelOrderPostStepsModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
	public String statusTime   = "";

	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String statusDetail = "";

	public HotelOrderPostStepsModel() {
		super();
		realServiceCode = "15006301";
	}

	@Override
	public HotelOrderPostStepsModel clone() {

		HotelOrderPostStepsModel result = null;

		try {
			result = (HotelOrderPostStepsModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}

		return result;
	}
}
