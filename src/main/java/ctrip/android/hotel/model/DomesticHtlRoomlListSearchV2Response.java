/*
 * Carries the room-list answer for one hotel: a status code and message, refresh and type flags, a
 * time zone, several text fields, lists of room data, filters, notices, display counts and extra
 * info, and one facility detail model. All fields carry SerializeField annotations indexed 0 to
 * 16, and the service code matches DomesticHtlRoomlListSearchV2Request, which pairs the two. The
 * constructor leaves no reference field null. clone replaces each list through
 * BusinessListUtil.cloneList and the facility model through its own clone, and keeps numbers and
 * strings as super.clone() copied them.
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

public class DomesticHtlRoomlListSearchV2Response extends CtripBusinessBean implements Cloneable {

	/**
	 * Bands: 200 is success, 100–199 means no room data is available, 300–399 an SOA call timeout
	 * or error, 400–499 invalid client parameters and 500–599 a service timeout or error. For
	 * example, 404 falls in the invalid-parameter band, and the constructor default 0 lies in no
	 * band.
	 */
	@SerializeField(
		index = 0,
		length = 0,
		require = true,
		format = "200 = 数据返回成功;100~199 = 无可用房型数据;300~399 = SOA接口超时或异常;400~499 = 客户端请求参数不合法;500~599 = 服务超时或异常",
		type = SerializeType.Int4,
		serverType = ""
	)
	public int result;

	@SerializeField(
		index = 1,
		length = 0,
		require = false,
		format = "",
		type = SerializeType.Dynamic,
		serverType = ""
	)
	public String resultMessage;

	@SerializeField(
		index = 2,
		length = 0,
		require = false,
		format = "",
		type = SerializeType.Dynamic,
		serverType = ""
	)
	public String currencyList;

	@SerializeField(
		index = 3,
		length = 0,
		require = true,
		format = "",
		type = SerializeType.Int10,
		serverType = ""
	)
	public int hotelID;

	/**
	 * Only 1 means yes. 2 is an explicit no and 0 is the constructor default, so a nonzero test
	 * would misread 2 as yes.
	 */
	@SerializeField(
		index = 4,
		length = 0,
		require = true,
		format = "1 = 是;2 = 否",
		type = SerializeType.Int10,
		serverType = ""
	)
	public int needRefreshPrice;

	/**
	 * The format text defines only the value 1, for one category of hotel. Other values, including
	 * the default 0, have no stated meaning.
	 */
	@SerializeField(
		index = 5,
		length = 0,
		require = false,
		format = "1=是booking类酒店",
		type = SerializeType.Int10,
		serverType = ""
	)
	public int hotelType;

	@SerializeField(
		index = 6,
		length = 0,
		require = false,
		format = "",
		type = SerializeType.Dynamic,
		serverType = ""
	)
	public String baseRoomTagSort;

	@SerializeField(
		index = 7,
		length = 0,
		require = false,
		format = "",
		type = SerializeType.List,
		serverType = "RoomSelfDefFilterInfo"
	)
	public ArrayList<RoomSelfDefFilterInfoModel> roomSelfdefFilterList;

	@SerializeField(
		index = 8,
		length = 0,
		require = false,
		format = "",
		type = SerializeType.List,
		serverType = "HotelContentItem"
	)
	public ArrayList<HotelContentItemModel> activityContentDictionariesList;

	@SerializeField(
		index = 9,
		length = 0,
		require = false,
		format = "",
		type = SerializeType.NullableClass,
		serverType = "HotelRoomFacilityDetail"
	)
	public HotelRoomFacilityDetailModel roomFacilityDetailModel;

	@SerializeField(
		index = 10,
		length = 0,
		require = true,
		format = "",
		type = SerializeType.Int10,
		serverType = ""
	)
	public int timeZone;

	@SerializeField(
		index = 11,
		length = 0,
		require = false,
		format = "",
		type = SerializeType.List,
		serverType = "HotelRoomDataInformation"
	)
	public ArrayList<HotelRoomDataInformationModel> roomDataList;

	@SerializeField(
		index = 12,
		length = 0,
		require = false,
		format = "",
		type = SerializeType.List,
		serverType = "HotelNotifyV2"
	)
	public ArrayList<HotelNotifyV2Model> hotelNotifyList;

	@SerializeField(
		index = 13,
		length = 0,
		require = true,
		format = "",
		type = SerializeType.Dynamic,
		serverType = ""
	)
	public String promoteRemark;

	@SerializeField(
		index = 14,
		length = 0,
		require = false,
		format = "",
		type = SerializeType.List,
		serverType = "RoomDisplayCountInfo"
	)
	public ArrayList<RoomDisplayCountInfoModel> roomDisplayCountList;

	/**
	 * Despite its name this is a single required string, not a collection like the ArrayList
	 * fields around it.
	 */
	@SerializeField(
		index = 15,
		length = 0,
		require = true,
		format = "",
		type = SerializeType.Dynamic,
		serverType = ""
	)
	public String basicOrderList;

	@SerializeField(
		index = 16,
		length = 0,
		require = false,
		format = "",
		type = SerializeType.List,
		serverType = "HotelAdditionalInfo"
	)
	public ArrayList<HotelAdditionalInfoModel> hotelAdditionalInfosList;

	public DomesticHtlRoomlListSearchV2Response() {
		this.realServiceCode = "17100202";
		this.result = 0;
		this.resultMessage = "";
		this.currencyList = "";
		this.hotelID = 0;
		this.needRefreshPrice = 0;
		this.hotelType = 0;
		this.baseRoomTagSort = "";
		this.roomSelfdefFilterList = new ArrayList<RoomSelfDefFilterInfoModel>();
		this.activityContentDictionariesList = new ArrayList<HotelContentItemModel>();
		// Starts as a new model, so the facility detail is non-null until deserialization or a
		// caller replaces it.
		this.roomFacilityDetailModel = new HotelRoomFacilityDetailModel();
		this.timeZone = 0;
		this.roomDataList = new ArrayList<HotelRoomDataInformationModel>();
		this.hotelNotifyList = new ArrayList<HotelNotifyV2Model>();
		this.promoteRemark = "";
		this.roomDisplayCountList = new ArrayList<RoomDisplayCountInfoModel>();
		this.basicOrderList = "";
		this.hotelAdditionalInfosList = new ArrayList<HotelAdditionalInfoModel>();
	}

	@Override
	public DomesticHtlRoomlListSearchV2Response clone() {
		DomesticHtlRoomlListSearchV2Response newObject = null;
		try
		{ 
			// Whatever super.clone() leaves in the reference fields is replaced below, one field
			// at a time. A newly added list or model field needs its own line here to be copied
			// the same way.
			newObject = (DomesticHtlRoomlListSearchV2Response)super.clone();
			newObject.roomSelfdefFilterList = BusinessListUtil.cloneList(roomSelfdefFilterList);
			newObject.activityContentDictionariesList = BusinessListUtil.cloneList(activityContentDictionariesList);
			// Unlike the lists, the model gets a null guard, so a cleared field is not
			// dereferenced.
			if (roomFacilityDetailModel != null) newObject.roomFacilityDetailModel = (HotelRoomFacilityDetailModel) roomFacilityDetailModel.clone();
			newObject.roomDataList = BusinessListUtil.cloneList(roomDataList);
			newObject.hotelNotifyList = BusinessListUtil.cloneList(hotelNotifyList);
			newObject.roomDisplayCountList = BusinessListUtil.cloneList(roomDisplayCountList);
			newObject.hotelAdditionalInfosList = BusinessListUtil.cloneList(hotelAdditionalInfosList);
		}
		catch(Exception e)
		{			
			// If super.clone() failed, null is returned. Otherwise the partly updated copy comes
			// back, with any fields after the failing line still as super.clone() left them.
			BusinessLogUtil.d("Exception",e);
		}
		return newObject;
	}
}
