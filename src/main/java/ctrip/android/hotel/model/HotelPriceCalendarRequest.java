/*
 * Describes a price calendar query for one hotel. It carries the stay dates, the city, an overseas
 * flag, the calling scene, two separate filter lists, a user-chosen price and a room count. The
 * beans are protobuf-mapped by tag, and the common header sits at tag 255. The constructor gives
 * the class the same service code as HotelPriceCalendarResponse.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * Query filters (tag 7) and room filters (tag 10) share the HotelCommonFilterData type but travel
 * in distinct repeated fields, so an item must be added to the list that matches its role.
 */
public class HotelPriceCalendarRequest extends ctrip.business.CtripBusinessBean implements Cloneable {

	/**
	 * 公共请求头,包含登陆人信息等
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
	public RequestHead head = new RequestHead();

	/**
	 * 酒店ID
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int hotelId = 0;

	/**
	 * 入住时间
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String checkInDate = "";

	/**
	 * 离店时间
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String checkOutDate = "";

	/**
	 * 城市id
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
	public int hotelCityId = 0;

	//isOversea : false
	/**
	 * 是否是海外
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.BOOL)
	public boolean isOversea = false;

	//sceneType : 0
	/**
	 * 发起的业务方 0.未知 1.酒店入住日历 2.会员日历 3.POI 4.全日房可订 5.全日房不可订
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
	public int sceneType = 0;


	/**
	 * 查询过滤
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 7, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<HotelCommonFilterData> queryFilter = new ArrayList<HotelCommonFilterData>();

	//optional
	//isUserSelectSort : false
	/**
	 * 用户是否选择了排序 true 选择了 false 未选择
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.BOOL)
	public boolean isUserSelectSort = false;

	/**
	 * 用户从列表页选择的指定价格相关
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
	public String hotelPrice = "";

	/**
	 * 房型筛选项
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 10, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<HotelCommonFilterData> roomFilter = new ArrayList<HotelCommonFilterData>();

	/**
	 * 间数
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.INT32)
	public int roomQuantity = 0;

	/**
	 * On a fresh instance, sceneType 0 means the "unknown" caller from the field's list, and
	 * roomQuantity is 0 until set. Both lists are empty but non-null.
	 */
	public HotelPriceCalendarRequest(){
		// Shares this code with HotelPriceCalendarResponse.
		super.realServiceCode = "17200501";
	}

}
