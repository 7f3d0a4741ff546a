/*
 * Holds the nearby-facility search result: a ResponseHead at tag 255, then at tags 1 to 6 a total
 * count, the facility list, the search options, a display cap, a more link and the category tabs.
 * facilityCount and maxFacilityCount are separate ints, and nothing here derives either of them
 * from the size of the list. Both lists start empty and optionInfo starts as a new instance, so no
 * field is null on a fresh object.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelNearbyFacilityInformation;
import ctrip.android.hotel.contract.model.HotelNearbyFacilityOptionInformation;
import ctrip.android.hotel.contract.model.HotelNearbyFacilityTabInformation;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 酒店配套设施
 */
public class NearbyFacilitySearchV2Response extends CtripBusinessBean implements Cloneable
{

	public NearbyFacilitySearchV2Response()
	{
		// Binds the reply at construction to service 15003501, the same code its request sets.
		super.realServiceCode = "15003501";
	}
	//数据头
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=255, type=ProtoBufferField.Datatype.MESSAGE)
	public ResponseHead head = new ResponseHead();
	
	
	//设施总数量
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.INT32)
	public int facilityCount = 0;
	
	//酒店附近服务设施信息
	@ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=2, type=ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<HotelNearbyFacilityInformation> facilityList = new ArrayList<HotelNearbyFacilityInformation>();
	
	//搜索参数
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=3, type=ProtoBufferField.Datatype.MESSAGE)
	public HotelNearbyFacilityOptionInformation optionInfo = new HotelNearbyFacilityOptionInformation();
	
	//最大显示的设施总数
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=4, type=ProtoBufferField.Datatype.INT32)
	public int maxFacilityCount = 0;
	
	//查看更多链接
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=5, type=ProtoBufferField.Datatype.STRING)
	public String moreUrl = "";
	
	//设施分类标签列表
	@ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=6, type=ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<HotelNearbyFacilityTabInformation> facilityTabList = new ArrayList<HotelNearbyFacilityTabInformation>();
}
