/*
 * Describes one Firefly red packet as a protobuf message: its ID, a HotelTinyPrice face value,
 * start and end time strings, a remaining duration, type and source codes, and the product IDs it
 * applies to. The times are plain strings, and nothing here parses them or checks the remaining
 * time against them.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 萤火虫活动红包信息
 */
public class FireflyRedPacketInfo extends CtripBusinessBean implements
		Cloneable {
//	红包ID
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String redPacketID = "";

//	红包面额
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelTinyPrice redPacketPrice = new HotelTinyPrice();

//	开始时间
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String startTime = "";

//	结束时间
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String endTime = "";

//	剩余时长
	@ProtoBufferField(tag = 5, type = Datatype.INT64, label = Label.OPTIONAL)
	public long remainTime = 0l;

//	红包类型
	@ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
	public int redPacketType = 0;

//	红包来源
	@ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
	public int redPacketSource = 0;
	
	//  萤火虫 适用产品id集合 逗号分隔
	@ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelRoomIds = "";
	
	
	public FireflyRedPacketInfo() {
		super();
		// Unlike FireflyInfo and FireflyHotelInfo, this message sets an empty service code.
		super.realServiceCode = "";
	}

}
