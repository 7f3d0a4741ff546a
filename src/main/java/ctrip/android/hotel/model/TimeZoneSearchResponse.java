/*
 * Holds the time-zone lookup result: a status where 0 is success and 1 is failure, a message, and
 * the zone as an int. Each field is annotated for both the index-based format (indexes 0 to 2) and
 * protobuf (tags 1 to 3), in the same order. result and timeZone both default to 0, so an unfilled
 * response looks the same as a successful reply whose timeZone is 0.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 根据经纬度查询时区
 */
public class TimeZoneSearchResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * 状态
	 * <li>0 = 成功</li>
	 * <li>1 = 失败</li>
	 */
	@SerializeField(index = 0, format = "0 = 成功;1 = 失败", serverType = "", require = true, type = SerializeType.Int4, length = 0)
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 1, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32)
	public int result = 0;

	/**
	 * 结果说明
	 */
	@SerializeField(index = 1, format = "", serverType = "", require = true, type = SerializeType.Dynamic, length = 0)
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 2, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String resultMessage = "";

	/**
	 * 当前经纬度对应的时区
	 */
	@SerializeField(index = 2, format = "", serverType = "", require = true, type = SerializeType.Int10, length = 0)
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 3, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32)
	public int timeZone = 0;
	
	/**
	 * Sets the service code shared with TimeZoneSearchRequest.
	 */
	public TimeZoneSearchResponse(){
		super.realServiceCode = "15005801";
	}
}
