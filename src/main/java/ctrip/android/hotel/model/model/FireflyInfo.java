/*
 * Bundles the hotel, red packet and description parts of one Firefly record as nested protobuf
 * messages with tags 1 to 3, each created empty by default. clone first copies the object
 * shallowly, then replaces each non-null part with that part's own clone, so the copy shares no
 * nested object with the original.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.privateClass.BusinessLogUtil;

public class FireflyInfo extends CtripBusinessBean implements Cloneable {
	// 酒店相关
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
	public FireflyHotelInfo hotelInfo = new FireflyHotelInfo();

	// 红包相关
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
	public FireflyRedPacketInfo redPacketInfo = new FireflyRedPacketInfo();

	// 描述相关
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public FireflyDescription description = new FireflyDescription();

	public FireflyInfo() {
		super.realServiceCode = "17100701";
	}

	@Override
	public FireflyInfo clone() {
		FireflyInfo fireflyInfo = null;
		try {
			fireflyInfo = (FireflyInfo) super.clone();

			// FireflyHotelInfo.clone and FireflyRedPacketInfo.clone return null when their own
			// copy fails, so that part of this copy then becomes null instead of shared.
			if (hotelInfo != null) {
				fireflyInfo.hotelInfo = hotelInfo.clone();
			}

			if (redPacketInfo != null) {
				fireflyInfo.redPacketInfo = redPacketInfo.clone();
			}

			if (description != null) {
				fireflyInfo.description = description.clone();
			}

		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return fireflyInfo;
	}
}
