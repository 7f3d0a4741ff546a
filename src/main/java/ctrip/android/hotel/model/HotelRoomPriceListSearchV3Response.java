/*
 * Holds one hotel's room price list reply as annotated public fields: a status code and message,
 * the hotel id and time zone, flags, and lists of room data, filters, activity texts, notices,
 * display counts and additional info. Each field has a wire type, a require flag and an index in
 * its SerializeField annotation for the serialization layer to read. Fields start at 0, empty
 * strings, empty lists or a new facility model, so an unfilled bean has no null list. clone copies
 * the bean and then reassigns every list and the nested model from copies of its own.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelAdditionalInfoModel;
import ctrip.android.hotel.model.model.HotelContentItemModel;
import ctrip.android.hotel.model.model.HotelNotifyV2Model;
import ctrip.android.hotel.model.model.HotelRoomDataInformationModel;
import ctrip.android.hotel.model.model.HotelRoomFacilityDetailModel;
import ctrip.android.hotel.model.model.RoomDisplayCountInfoModel;
import ctrip.android.hotel.model.model.RoomSelfDefFilterInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * The result format lists 200 as success, 100–199 as no usable room data, and 300–599 as service,
 * parameter or timeout failures. The needRefreshPrice default of 0 is neither 1 (yes) nor 2 (no),
 * so a bean that no reply has filled reads as neither.
 */
public class HotelRoomPriceListSearchV3Response extends CtripBusinessBean implements Cloneable{

	/**
	 * 返回状态
	 * 
	 */
	@SerializeField(format = "200 = 数据返回成功;100~199 = 无可用房型数据;300~399 = SOA接口超时或异常;400~499 = 客户端请求参数不合法;500~599 = 服务超时或异常", type = SerializeType.Int4,require=true, index = 0)
	public int result = 0;
	/**
	 * 返回对应结果描述
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic, require=false, index = 1)
	public String resultMessage = "";
	/**
	 * CMoney货币列表
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic, require=false, index = 2)
	public String currencyList = "";
	/**
	 * HotelID
	 * 
	 */
	@SerializeField(type = SerializeType.Int10,require=true, index = 3)
	public int hotelID = 0;
	/**
	 * 是否需要刷新内容 1 = 是;2 = 否
	 * 
	 */
	@SerializeField(format = "1 = 是;2 = 否", type = SerializeType.Int10,require=true, index = 4)
	public int needRefreshPrice = 0;
	/**
	 * 1=是booking类酒店
	 * 
	 */
	@SerializeField(format = "1=是booking类酒店", type = SerializeType.Int10, require=false, index = 5)
	public int hotelType = 0;
	/**
	 * 角标排列顺序
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic, require=false, index = 6)
	public String baseRoomTagSort = "";
	/**
	 * RoomSelfDefFilterInfo
	 * 
	 */
	@SerializeField(type = SerializeType.List, serverType = "RoomSelfDefFilterInfo", require=false, index = 7)
	public ArrayList<RoomSelfDefFilterInfoModel> roomSelfdefFilterList = new ArrayList<RoomSelfDefFilterInfoModel>();
	/**
	 * 酒店的活动说明
	 * 
	 */
	@SerializeField(type = SerializeType.List, serverType = "HotelContentItem", require=false, index = 8)
	public ArrayList<HotelContentItemModel> activityContentDictionariesList = new ArrayList<HotelContentItemModel>();
	/**
	 * HotelRoomFacilityDetail
	 * 
	 */
	@SerializeField(type = SerializeType.NullableClass, serverType = "HotelRoomFacilityDetail", require=false, index = 9)
	public HotelRoomFacilityDetailModel roomFacilityDetailModel = new HotelRoomFacilityDetailModel();
	/**
	 * 酒店时区
	 * 
	 */
	@SerializeField(type = SerializeType.Int10,require=true, index = 10)
	public int timeZone = 0;
	/**
	 * HotelRoomDataInformation
	 * 
	 */
	@SerializeField(type = SerializeType.List, serverType = "HotelRoomDataInformation", require=false, index = 11)
	public ArrayList<HotelRoomDataInformationModel> roomDataList = new ArrayList<HotelRoomDataInformationModel>();
	/**
	 * HotelNotifyV2
	 * 
	 */
	@SerializeField(type = SerializeType.List, serverType = "HotelNotifyV2", require=false, index = 12)
	public ArrayList<HotelNotifyV2Model> hotelNotifyList = new ArrayList<HotelNotifyV2Model>();
	/**
	 * 推广用语
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic,require=true, index = 13)
	public String promoteRemark = "";
	/**
	 * RoomDisplayCountInfo
	 * 
	 */
	@SerializeField(type = SerializeType.List, serverType = "RoomDisplayCountInfo", require=false, index = 14)
	public ArrayList<RoomDisplayCountInfoModel> roomDisplayCountList = new ArrayList<RoomDisplayCountInfoModel>();
	/**
	 * 预订门槛
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic,require=true, index = 15)
	public String basicOrderList = "";
	/**
	 * HotelAdditionalInfo
	 * 
	 */
	@SerializeField(type = SerializeType.List, serverType = "HotelAdditionalInfo", require=false, index = 16)
	public ArrayList<HotelAdditionalInfoModel> hotelAdditionalInfosList = new ArrayList<HotelAdditionalInfoModel>();

	public HotelRoomPriceListSearchV3Response(){
		// Every instance gets this fixed service code through the inherited realServiceCode field;
		// the constructor takes no arguments to change it.
		this.realServiceCode = "15002103";
	}
	@Override
	public HotelRoomPriceListSearchV3Response clone() {
		// Starting from null means the caller gets null back if super.clone throws.
		HotelRoomPriceListSearchV3Response bean = null;
		try {
			// super.clone copies every field one for one, so the ints and the immutable Strings
			// need no further step; only the mutable list and model fields are reassigned below.
			bean = (HotelRoomPriceListSearchV3Response) super.clone();
			// Each list is reassigned from BusinessListUtil.cloneList on its own, so the order of
			// these reassignments does not matter.
			bean.roomSelfdefFilterList = BusinessListUtil.cloneList(roomSelfdefFilterList);
			bean.activityContentDictionariesList = BusinessListUtil.cloneList(activityContentDictionariesList);
			// The facility model is public and may have been set to null; in that case the copy
			// keeps the null that super.clone carried over. The cast is needed because this
			// model's clone result is not typed as HotelRoomFacilityDetailModel.
			if(roomFacilityDetailModel != null){
				bean.roomFacilityDetailModel = (HotelRoomFacilityDetailModel) roomFacilityDetailModel.clone();
			}
			bean.roomDataList = BusinessListUtil.cloneList(roomDataList);
			bean.hotelNotifyList = BusinessListUtil.cloneList(hotelNotifyList);
			bean.roomDisplayCountList = BusinessListUtil.cloneList(roomDisplayCountList);
			bean.hotelAdditionalInfosList = BusinessListUtil.cloneList(hotelAdditionalInfosList);
		} catch (Exception e) {
			// Any exception is logged at debug level and swallowed. If a step after super.clone
			// throws, the bean is still returned, but fields not yet reassigned keep the
			// original's references.
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}


}
