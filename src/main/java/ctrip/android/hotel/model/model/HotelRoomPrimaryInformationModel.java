/*
 * Identifies one room offer: hotel and room ids, optional check-availability and rate plan ids, a
 * shadow id, a supplier context string, a pay type enum, a pay sub-type and an hour-room flag,
 * bound to indices 0 through 8. checkAVID and ratePlanID are the only optional fields. payEType
 * starts at HotelPayTypeEnum.NULL rather than a Java null. clone() returns a super.clone() copy,
 * or null after logging; the enum constant is a singleton, so the copy refers to the same
 * constant.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 房型基础信息列表
 */
public class HotelRoomPrimaryInformationModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int               hotelID        = 0;

	/**
	 * hotelID, roomID and shadowID are all required ints sent as Int10.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int               roomID         = 0;

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String            checkAVID      = "";

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String            ratePlanID     = "";

	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int               shadowID       = 0;

	/**
	 * supplierCtx is required but still starts as an empty string, like the optional strings.
	 */
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String            supplierCtx    = "";

	// 0=PP=网上预付;1=FG=前台现付
	@SerializeField(format = "0=PP=网上预付;1=FG=前台现付", index = 6, length = 0, require = true, serverType = "HotelPayType", type = SerializeType.Enum)
	public HotelPayTypeEnum  payEType       = HotelPayTypeEnum.NULL;

	// 1=付结携程;;2=付结酒店;;3=现转预
	@SerializeField(format = "1 = 付款给携程;;2 = 付款给酒店;;3 = 现转预付", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int               subPayType     = 0;

	/**
	 * The format maps true to an hourly room and false to a regular room, so the default false
	 * means a regular room. subPayType's codes 1, 2 and 3 are the same in its comment and its
	 * format string, even though the two word them differently.
	 */
	@SerializeField(format = "true = 钟点房;false = 非钟点房", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean         isHourRoom     = false;

	public HotelRoomPrimaryInformationModel() {
		super();
		realServiceCode = "17200101";
	}

	@Override
	public HotelRoomPrimaryInformationModel clone() {

		HotelRoomPrimaryInformationModel result = null;

		try {
			result = (HotelRoomPrimaryInformationModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}

		return result;
	}
}
