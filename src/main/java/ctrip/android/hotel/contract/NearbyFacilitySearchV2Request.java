/*
 * Describes a nearby-facility search around a hotel. After a RequestHead at tag 255 come 25 query
 * fields at consecutive tags 1 to 25, mixing location, hotel details, paging and display options.
 * Longitude, latitude and radium are strings rather than numbers, flag is the only 64-bit field,
 * and coordinateList is the only repeated one. Booleans default to false, ints to 0, strings to
 * empty and the list to empty, so an untouched field holds its zero value rather than null. A new
 * field would take tag 26, since tags 1 to 25 and 255 are already used.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 酒店配套设施
 */
public class NearbyFacilitySearchV2Request extends CtripBusinessBean implements Cloneable
{

	/**
	 * This is the only constructor. All 26 fields take their values from their initializers, and
	 * the constructor adds only the service binding.
	 */
	public NearbyFacilitySearchV2Request()
	{
		// Writes 15003501 into the inherited realServiceCode field. NearbyFacilitySearchV2Response
		// sets the same literal, so the pair stays matched only if both are edited together.
		super.realServiceCode = "15003501";
	}
	//数据头
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=255, type=ProtoBufferField.Datatype.MESSAGE)
	public RequestHead head = new RequestHead();
	
	
	//服务版本号
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.INT32)
	public int serviceVersion = 0;
	
	//关键字
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=2, type=ProtoBufferField.Datatype.STRING)
	public String keyword = "";
	
	//经度
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=3, type=ProtoBufferField.Datatype.STRING)
	public String longitude = "";
	
	//纬度
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=4, type=ProtoBufferField.Datatype.STRING)
	public String latitude = "";
	
	//半径
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=5, type=ProtoBufferField.Datatype.STRING)
	public String radium = "";
	
	//城市id
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=6, type=ProtoBufferField.Datatype.INT32)
	public int cityID = 0;
	
	//酒店id
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=7, type=ProtoBufferField.Datatype.INT32)
	public int hotelID = 0;
	
	//酒店数据类型
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=8, type=ProtoBufferField.Datatype.INT32)
	public int hotelDataType = 0;
	
	//标识位
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=9, type=ProtoBufferField.Datatype.INT64)
	public long flag = 0;
	
	//模块来源类型
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=10, type=ProtoBufferField.Datatype.INT32)
	public int moduleSourceType = 0;
	
	//地图类型
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=11, type=ProtoBufferField.Datatype.INT32)
	public int mapType = 0;
	
	//请求页号
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=12, type=ProtoBufferField.Datatype.INT32)
	public int requestPageIndex = 0;
	
	//城市名称
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=13, type=ProtoBufferField.Datatype.STRING)
	public String cityName = "";
	
	//酒店名称
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=14, type=ProtoBufferField.Datatype.STRING)
	public String hotelName = "";
	
	//酒店详细地址
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=15, type=ProtoBufferField.Datatype.STRING)
	public String hotelDetailAddress = "";
	
	//电话
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=16, type=ProtoBufferField.Datatype.STRING)
	public String telphone = "";
	
	//入住时间
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=17, type=ProtoBufferField.Datatype.STRING)
	public String checkInTime = "";
	
	//离店时间
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=18, type=ProtoBufferField.Datatype.STRING)
	public String checkOutTime = "";
	
	//是否是订单详情页
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=19, type=ProtoBufferField.Datatype.BOOL)
	public boolean isOrderDetail = false;
	
	//排序
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=20, type=ProtoBufferField.Datatype.STRING)
	public String orderBy = "";
	
	//返回图片大小
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=21, type=ProtoBufferField.Datatype.STRING)
	public String imageSize = "";
	
	//入口来源
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=22, type=ProtoBufferField.Datatype.INT32)
	public int sourceFrom = 0;
	
	//酒店起始价格
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=23, type=ProtoBufferField.Datatype.INT32)
	public int hotelPrice = 0;
	
	//是否走特殊算法
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=24, type=ProtoBufferField.Datatype.BOOL)
	public boolean isSpecialAlgorithm = false;
	
	//坐标列表
	@ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=25, type=ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<BasicCoordinate> coordinateList = new ArrayList<BasicCoordinate>();
}
