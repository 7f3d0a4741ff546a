/*
 * Asks for the time zone at a coordinate, sending a city ID and a BasicCoordinate. Both fields
 * have SerializeField indexes 0 and 1 and also protobuf tags 1 and 2, in the same order. The
 * coordinate starts as a new object rather than null. The default cityID 0 differs from -1, which
 * is documented as all cities.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 根据经纬度查询时区
 */
public class TimeZoneSearchRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * 城市ID，-1表示所有城市
	 */
	@SerializeField(index = 0, format = "", serverType = "", require = true, type = SerializeType.Int10, length = 0)
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 1, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32)
	public int cityID = 0;

	/**
	 * 经纬度信息
	 */
	@SerializeField(index = 1, format = "", serverType = "BasicCoordinate", require = true, type = SerializeType.NullableClass, length = 0)
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 2, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE)
	public BasicCoordinate coordinateInfoModel = new BasicCoordinate();
	
	/**
	 * Shares its service code with TimeZoneSearchResponse.
	 */
	public TimeZoneSearchRequest(){
		super.realServiceCode = "15005801";
	}
}
