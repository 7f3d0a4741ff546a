/*
 * Describes one red packet through its ID, price, start and end time strings and remaining time.
 * Each field is mapped twice: by protobuf tag 1 to 5, and by SerializeField index 0 to 4 for the
 * other serialization. In that second mapping only the price is marked optional and nullable, and
 * the rest are required. clone copies shallowly and then replaces the price with its own clone,
 * because the price is the only nested object; the String and long fields need no further copying.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.privateClass.BusinessLogUtil;

public class FireflyRedPacketInfo extends CtripBusinessBean implements
		Cloneable {
	// 红包ID
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String redPacketID = "";

	// 红包价格
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "RedPacketPrice", type = SerializeType.NullableClass)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
	public HotelTinyPriceModel redPacketPrice = new HotelTinyPriceModel();

	// 开始时间
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String startTime = "";

	// 结束时间
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String endTime = "";

	// 剩余时间
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT64)
	public long remainTime = 0;

	/**
	 * Uses the same service code as FireflyInfo and FireflyHotelInfo.
	 */
	public FireflyRedPacketInfo() {
		super.realServiceCode = "17100701";
	}

	@Override
	public FireflyRedPacketInfo clone() {
		FireflyRedPacketInfo fireflyRedPacketInfo = null;
		try {
			fireflyRedPacketInfo = (FireflyRedPacketInfo) super.clone();

			// A null price stays null in the copy. If the price clone throws, the copy made just
			// above is still returned, but it shares the original price object.
			if (redPacketPrice != null) {
				fireflyRedPacketInfo.redPacketPrice = (HotelTinyPriceModel) redPacketPrice.clone();
			}

		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		// Null only when super.clone itself threw.
		return fireflyRedPacketInfo;
	}
}
