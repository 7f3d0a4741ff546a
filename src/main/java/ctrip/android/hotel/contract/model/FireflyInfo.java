/*
 * Bundles a Firefly hotel and its red packet into one protobuf message, with the hotel at tag 1
 * and the red packet at tag 2. Both are created at construction, so neither starts null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 萤火虫活动上报信息
 */
public class FireflyInfo extends CtripBusinessBean implements Cloneable {
//  萤火虫酒店信息
	@ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public FireflyHotelInfo hotelInfo = new FireflyHotelInfo();

	//  萤火虫红包信息
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public FireflyRedPacketInfo redPacketInfo = new FireflyRedPacketInfo();

	
	public FireflyInfo() {
		super();
		super.realServiceCode = "17100701";
	}

}
