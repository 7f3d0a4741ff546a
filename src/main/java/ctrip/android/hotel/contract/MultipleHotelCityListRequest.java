/*
 * Asks for the city list of one activity, identified by a 64-bit multipleActivityId at tag 1, with
 * the RequestHead at tag 255.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 服务名称：请求城市列表
 */
public class MultipleHotelCityListRequest extends CtripBusinessBean implements Cloneable
{

	public MultipleHotelCityListRequest()
	{
		// Shares code 17000711 with MultipleHotelCityListResponse, so both must change together.
		super.realServiceCode = "17000711";
	}
	//数据头
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=255, type=ProtoBufferField.Datatype.MESSAGE)
	public RequestHead head = new RequestHead();
	
	
	//活动ID
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.INT64)
	public long multipleActivityId = 0;
}
