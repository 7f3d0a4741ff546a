/*
 * Holds a guarantee code and an optional guarantee message. The code is a required Int4 whose
 * format string maps 0 to no guarantee, 1 to credit card, 2 to mobile phone and 3 to prepayment.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelRoomGuranteeInfoModel extends CtripBusinessBean implements Cloneable {

	// 0=(N):无担保; ;1=(G):信用卡担保; ;2=(M):手机担保; ;3=(P):预付	
	
	@SerializeField(format = "0=(N):无担保; ;1=(G):信用卡担保; ;2=(M):手机担保; ;3=(P):预付", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int gurantee  = 0;
	
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String guaranteeMessage  = "";

	public HotelRoomGuranteeInfoModel() {
		super();
		realServiceCode = "15002103";
	}

	@Override
	public HotelRoomGuranteeInfoModel clone() {

		HotelRoomGuranteeInfoModel result = null;

		try {
			// If super.clone() throws, the exception is logged and null is returned.
			result = (HotelRoomGuranteeInfoModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}

		return result;
	}
}
