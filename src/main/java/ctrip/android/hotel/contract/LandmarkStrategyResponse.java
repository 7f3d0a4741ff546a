/*
 * Reply from the landmark guide service: a ResponseHead at tag 255, then a result code, its
 * message and a repeated list of CityRaiderPoiInfo entries at tags 1 to 3. A freshly built
 * instance holds an empty list, not null, so it can be iterated before anything is added.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.CityRaiderPoiInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 服务名称：酒店攻略-地标接口
 */
public class LandmarkStrategyResponse extends CtripBusinessBean implements Cloneable
{

	public LandmarkStrategyResponse()
	{
		// Sets the same code as LandmarkStrategyRequest, which keeps request and reply paired.
		super.realServiceCode = "15903001";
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
	
	//地标信息
	@ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=3, type=ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<CityRaiderPoiInfo> poiInfoList = new ArrayList<CityRaiderPoiInfo>();
}
