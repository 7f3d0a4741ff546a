/*
 * Holds the conditions checked before a hotel booking: stay dates, room count, an optional
 * original order reference with its details, and a control bitmap. The constructor sets a service
 * code, and clone() copies through super.clone(), cloning the original-order bean only when it is
 * non-null.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *  酒店预订校验条件明细
 */
public class HotelBookCheckConditionDetailModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * Both dates use the Date serialize type as strings, and nothing here checks that checkOutDate
	 * falls after checkInDate.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Date)
	public String checkInDate = "";
	
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Date)
	public String checkOutDate = "";
	
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int roomCount = Integer.parseInt("0");
	
	/**
	 * The order id is an optional string, while its details sit in the nullable bean below.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String originalOrderID = "";
	
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "HotelOriOrderInformation", type = SerializeType.NullableClass)
	public HotelOriOrderInformationModel originalOrderInfoModel = new HotelOriOrderInformationModel();
	
	/**
	 * Bits: 1 value-select hotel, 4 early-morning order, 8 extended stay, 16 modified order, 32
	 * late arrival, 64 special-offer channel, and 128 one further listed case; 2 is not listed.
	 * For example, 24 = 8 + 16 is a modified extended-stay order.
	 */
	@SerializeField(format = "1 = 惠选酒店；;4 = 凌晨订单；;8 = 延住订单;16 = 修改订单;32 = 延迟到店;64 = 特惠酒店频道;128 = 华住拉新", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int controlBitMap = Integer.parseInt("0");

	public HotelBookCheckConditionDetailModel() {		
		super.realServiceCode = "17200101";
	}


	@Override
	public HotelBookCheckConditionDetailModel clone() {
		HotelBookCheckConditionDetailModel object = null;
		try {
			object = (HotelBookCheckConditionDetailModel) super.clone();
			// The null check keeps clone() from dereferencing a missing nested bean.
			if(originalOrderInfoModel != null) {
				object.originalOrderInfoModel = (HotelOriOrderInformationModel) originalOrderInfoModel.clone();
			}
		}
		catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return object;
	}
}
