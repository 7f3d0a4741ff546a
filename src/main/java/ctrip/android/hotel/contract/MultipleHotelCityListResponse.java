/*
 * Reply to the activity city-list request: a ResponseHead at tag 255, a result code and message at
 * tags 1 and 2, and the MultipleHotelCity entries as a repeated message at tag 3, which starts as
 * an empty list.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.MultipleHotelCity;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 服务名称：请求城市列表
 */
public class MultipleHotelCityListResponse extends CtripBusinessBean implements Cloneable
{

	public MultipleHotelCityListResponse()
	{
		// Uses the same service code as MultipleHotelCityListRequest, so both literals must change
		// together to keep request and reply paired.
		super.realServiceCode = "17000711";
	}
	//数据头
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=255, type=ProtoBufferField.Datatype.MESSAGE)
	public ResponseHead head = new ResponseHead();
	
	
	//返回码
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.INT32)
	public int result = 0;
	
	//返回值消息
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=2, type=ProtoBufferField.Datatype.STRING)
	public String resultMessage = "";
	
	//城市列表
	@ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=3, type=ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<MultipleHotelCity> multipleHotelCityList = new ArrayList<MultipleHotelCity>();
}
