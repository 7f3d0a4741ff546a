/*
 * Request for the hotel guide landmark service, carrying a city, region, province and landmark id
 * after a RequestHead. Fields carry only protobuf tags. The head sits apart at tag 255, and the
 * query fields use tags 1 to 4, so a new field would take tag 5.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 服务名称：酒店攻略-地标接口
 */
public class LandmarkStrategyRequest extends CtripBusinessBean implements Cloneable
{

	public LandmarkStrategyRequest()
	{
		// Binds the request to service 15903001 at construction, the same code that
		// LandmarkStrategyResponse sets.
		super.realServiceCode = "15903001";
	}
	//数据头
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=255, type=ProtoBufferField.Datatype.MESSAGE)
	public RequestHead head = new RequestHead();
	
	
	//城市ID
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.INT32)
	public int cityID = 0;
	
	//区域ID
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=2, type=ProtoBufferField.Datatype.INT32)
	public int distinctID = 0;
	
	//省ID
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=3, type=ProtoBufferField.Datatype.INT32)
	public int provinceID = 0;
	
	//地标ID
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=4, type=ProtoBufferField.Datatype.STRING)
	public String poiId = "";
}
