/*
 * Describes a base room type for price comparison: its name, id, currency, refund amount and
 * price, plus lists of refund room sources and comparison entries. The constructor sets a service
 * code shared with the comparative models. clone() copies through super.clone(), reassigns both
 * lists from BusinessListUtil.cloneList, and returns null after logging if super.clone() fails.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 *  酒店基础房型信息
 */
public class HotelBaseRoomInformationModel extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String baseRoomName = "";
	
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int baseRoomID = Integer.parseInt("0");
	
	/**
	 * This currency string sits beside the two PriceType amounts, which carry no currency field of
	 * their own here.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String currency = "";
	
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType baseRoomRefundAmount = new  PriceType();
	
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType baseRoomPrice = new  PriceType();
	
	/**
	 * Each entry's itemType marks it as before (1) or after (2) cashback.
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "ComparativeRefundRoomSourceInformation", type = SerializeType.List)
	public ArrayList<ComparativeRefundRoomSourceInformationModel> refundRoomSourceInfoList = new ArrayList<ComparativeRefundRoomSourceInformationModel>();
	
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "HotelComparativeInformation", type = SerializeType.List)
	public ArrayList<HotelComparativeInformationModel> comparativeInfoList = new ArrayList<HotelComparativeInformationModel>();
	

	public HotelBaseRoomInformationModel() {		
		super.realServiceCode = "15005901";
	}


	/**
	 * The two PriceType fields are not reassigned; only the lists are replaced on the copy.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public HotelBaseRoomInformationModel clone() {
		HotelBaseRoomInformationModel object = null;
		try {
			object = (HotelBaseRoomInformationModel) super.clone();
			object.refundRoomSourceInfoList = (ArrayList<ComparativeRefundRoomSourceInformationModel>) BusinessListUtil.cloneList(refundRoomSourceInfoList);
			object.comparativeInfoList = (ArrayList<HotelComparativeInformationModel>) BusinessListUtil.cloneList(comparativeInfoList);
		}
		catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return object;
	}
}
