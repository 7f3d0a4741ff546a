/*
 * Answers SameZoneHotelSearchRequest with a head at tag 255, a status where 0 is success and 1 is
 * failure, a result message, zone information and a list of hotels grouped by theme. Every object
 * field is initialized. A response the server left empty therefore shows an empty message, a
 * default HotelZoneInfo and an empty list rather than nulls. Its result reads 0, which is also the
 * success value.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelZoneInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.android.hotel.contract.model.ThemeHotelInfo;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 同商圈酒店
 */
public class SameZoneHotelSearchResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * 响应基本信息
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 255, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE)
	public ResponseHead head = new ResponseHead();

	/**
	 * 状态
	 * <li>0 = 成功</li>
	 * <li>1 = 失败</li>
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 1, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32)
	public int result = 0;

	/**
	 * 结果说明
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 2, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String resultMessage = "";

	/**
	 * 区域信息
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 3, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE)
	public HotelZoneInfo zoneInfo = new HotelZoneInfo();

	/**
	 * 不同主题的酒店列表
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED, tag = 4, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<ThemeHotelInfo> themeHotelList = new ArrayList<>();

	/**
	 * Uses the same service code as the request class.
	 */
	public SameZoneHotelSearchResponse(){
		super.realServiceCode = "17110201";
	}

}
