/*
 * Carries three hotel identifiers (hotel, brand, master hotel) as 32-bit ints that default to 0,
 * encoded at SerializeField index 0–2 and protobuf tags 1–3, so a reader sees 0 for any identifier
 * the payload leaves unset.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/** 酒店基础信息	 */
public class DetailTagHotelBasicInfoModel extends CtripBusinessBean implements
		Cloneable {

	/**酒店ID	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int hotelID = 0;
	/**酒店品牌ID	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int brandID = 0;
	/**酒店主酒店ID	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int masterHotelID = 0;

	public DetailTagHotelBasicInfoModel() {
		super();
		// Shares service code "15005003" with DetailTagExtendServiceBasicInfoModel; it is assigned
		// after super() so it overrides the base value.
		super.realServiceCode="15005003";
	}
}
