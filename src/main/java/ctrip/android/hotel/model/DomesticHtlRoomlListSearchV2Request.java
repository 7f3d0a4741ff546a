/*
 * Describes a room-list query for one hotel and stay: the dates, a client environment string,
 * member and payment choices, bitmask options, and optional identifiers for an existing room, rate
 * plan or original order. Each field carries a SerializeField annotation, with indexes running
 * from 0 to 18 without gaps and a require flag. The constructor fills strings with "", numbers
 * with 0 and the vendor member field with a new model. clone copies the bean and then gives the
 * copy its own clone of that model.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelVendorMemberInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DomesticHtlRoomlListSearchV2Request extends CtripBusinessBean implements Cloneable {

	@SerializeField(
		index = 0,
		length = 0,
		require = true,
		format = "",
		type = SerializeType.Int10,
		serverType = ""
	)
	public int hotelId;

	/**
	 * Filled from the format template: screen width and height in pixels, 1 for Wi-Fi or 0
	 * otherwise, the OS name and its version. For example:
	 * "swidth:1080,sheight:1920,wifi:1,os:android,osver:7.1".
	 */
	@SerializeField(
		index = 1,
		length = 0,
		require = true,
		format = "swidth:{0},sheight:{1},wifi:{2},os:{3},osver:{4};{0} = 屏幕宽(像素);{1}= 屏幕高(像素);{2}=1-wifi，0-非wifi;{3}=ios/android/H5;{4}=6.1/7.1等",
		type = SerializeType.Dynamic,
		serverType = ""
	)
	public String clientEnvironmentInfo;

	/**
	 * Both stay dates use the yyyyMMdd pattern, eight digits with no separators. The constructor
	 * leaves them empty.
	 */
	@SerializeField(
		index = 2,
		length = 0,
		require = true,
		format = "yyyyMMdd",
		type = SerializeType.Date,
		serverType = ""
	)
	public String checkInDate;

	@SerializeField(
		index = 3,
		length = 0,
		require = true,
		format = "yyyyMMdd",
		type = SerializeType.Date,
		serverType = ""
	)
	public String checkOutDate;

	@SerializeField(
		index = 4,
		length = 0,
		require = true,
		format = "",
		type = SerializeType.Dynamic,
		serverType = ""
	)
	public String memberTypeList;

	/**
	 * Power-of-two flags from 1 to 64 that add together, each naming a hotel category or option in
	 * the format text. For example, 2 (overseas hotel) plus 8 (include linked group-buy) gives 10;
	 * 0 sets no bit.
	 */
	@SerializeField(
		index = 5,
		length = 0,
		require = false,
		format = "1 = 惠选酒店；;2 = 海外酒店;4 = 凌晨订单；;8 = 包含关联团购;16 = 台湾酒店 ;32 = 特惠酒店频道;64 = 下发华住房型",
		type = SerializeType.Int4,
		serverType = ""
	)
	public int controlBitMap;

	@SerializeField(
		index = 6,
		length = 0,
		require = true,
		format = "",
		type = SerializeType.Int10,
		serverType = ""
	)
	public int quantity;

	/**
	 * Bit values: 8 supports travel tickets, 16 continues booking, 512 shows full rooms, 1024
	 * marks an early-morning order and 2048 marks a modify order. For example, 512 | 2048 = 2560
	 * sets both the full-room and the modify-order bits.
	 */
	@SerializeField(
		index = 7,
		length = 0,
		require = false,
		format = "8 = 支持游票;;512 = 显示满房;;1024 = 凌晨订单标记（以前没用）;2048 = 修改单标记;16 = 继续预订",
		type = SerializeType.Int10,
		serverType = ""
	)
	public int flag;

	@SerializeField(
		index = 8,
		length = 0,
		require = false,
		format = "",
		type = SerializeType.Int10,
		serverType = ""
	)
	public int roomID;

	@SerializeField(
		index = 9,
		length = 0,
		require = false,
		format = "",
		type = SerializeType.Int10,
		serverType = ""
	)
	public int checkAvID;

	@SerializeField(
		index = 10,
		length = 0,
		require = false,
		format = "",
		type = SerializeType.Dynamic,
		serverType = ""
	)
	public String ratePlanID;

	/**
	 * 0 means all payment types, 1 prepay, 2 pay at the hotel and 4 gift card.
	 */
	@SerializeField(
		index = 11,
		length = 0,
		require = false,
		format = "0 =ALL;1 = 预付;2 = 现付                                   4 = 礼品卡支付",
		type = SerializeType.Int10,
		serverType = ""
	)
	public int payType;

	@SerializeField(
		index = 12,
		length = 0,
		require = false,
		format = "",
		type = SerializeType.Int10,
		serverType = ""
	)
	public int originalRoomID;

	/**
	 * This field uses a different code set from payType: here 0 is prepay and 1 is pay at the
	 * hotel. Prepay is therefore 1 in payType but 0 here, so a value cannot be copied between the
	 * two fields without mapping it.
	 */
	@SerializeField(
		index = 13,
		length = 0,
		require = false,
		format = "0 = 预付;1 = 现付",
		type = SerializeType.Int10,
		serverType = ""
	)
	public int originalPayType;

	@SerializeField(
		index = 14,
		length = 0,
		require = false,
		format = "",
		type = SerializeType.Int10,
		serverType = ""
	)
	public int shadowID;

	@SerializeField(
		index = 15,
		length = 0,
		require = false,
		format = "",
		type = SerializeType.Dynamic,
		serverType = ""
	)
	public String originalOrderID;

	@SerializeField(
		index = 16,
		length = 0,
		require = false,
		format = "",
		type = SerializeType.NullableClass,
		serverType = "HotelVendorMemberInformation"
	)
	public HotelVendorMemberInformationModel vendorMemberInfoModel;

	/**
	 * true marks a non-member booking and false a member booking.
	 */
	@SerializeField(
		index = 17,
		length = 0,
		require = true,
		format = "true = 非会员预订;false = 会员预订",
		type = SerializeType.Boolean,
		serverType = ""
	)
	public boolean isAnonymous;

	/**
	 * 1 sorts by price before the rebate and 2 by price after it. The constructor default 0
	 * matches neither.
	 */
	@SerializeField(
		index = 18,
		length = 0,
		require = false,
		format = "1 = 返前;2 = 返后",
		type = SerializeType.Int4,
		serverType = ""
	)
	public int sortFlag;

	public DomesticHtlRoomlListSearchV2Request() {
		this.realServiceCode = "17100202";
		this.hotelId = 0;
		this.clientEnvironmentInfo = "";
		this.checkInDate = "";
		this.checkOutDate = "";
		this.memberTypeList = "";
		this.controlBitMap = 0;
		this.quantity = 0;
		this.flag = 0;
		this.roomID = 0;
		this.checkAvID = 0;
		this.ratePlanID = "";
		this.payType = 0;
		this.originalRoomID = 0;
		this.originalPayType = 0;
		this.shadowID = 0;
		this.originalOrderID = "";
		this.vendorMemberInfoModel = new HotelVendorMemberInformationModel();
		this.isAnonymous = false;
		this.sortFlag = 0;
	}

	@Override
	public DomesticHtlRoomlListSearchV2Request clone() {
		DomesticHtlRoomlListSearchV2Request newObject = null;
		try
		{ 
			newObject = (DomesticHtlRoomlListSearchV2Request)super.clone();
			// The guard skips the nested clone when the field was set to null, and the copy keeps
			// what super.clone() gave it. Otherwise the copy gets its own model instance.
			if (vendorMemberInfoModel != null) newObject.vendorMemberInfoModel = (HotelVendorMemberInformationModel) vendorMemberInfoModel.clone();
		}
		catch(Exception e)
		{			
			// If super.clone() failed, null is returned. If only the nested clone failed, the copy
			// comes back with the vendor field as super.clone() left it.
			BusinessLogUtil.d("Exception",e);
		}
		return newObject;
	}
}
