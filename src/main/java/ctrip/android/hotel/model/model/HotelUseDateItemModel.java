/*
 * Holds one day of a ticket product's calendar: the date as a SerializeType.Date string, a booking
 * status code, the minimum and maximum purchase quantity, and a PriceType price.
 * HotelTicketOptionInformationModel holds these in useDateList. clone here only calls super.clone
 * and assigns no new PriceType to the copy's cNYAmount.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * minQuantity and maxQuantity both default to 0, and nothing in this class checks that the minimum
 * is at most the maximum.
 */
public class HotelUseDateItemModel extends CtripBusinessBean implements
		Cloneable {

	
	/** 当前日期 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Date)
	public String currentDate = "";
	
    /**  状态 */
	@SerializeField(format = "1 = 可订;2 = 不可订", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int bookStatus = 0;
	
	/**  最小购买数 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int minQuantity = 0;
	
	/**  最大购买数 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int maxQuantity = 0;
	
	/**  价格 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType cNYAmount = new PriceType();


	
	/**
	 * Sets the same realServiceCode as the option model that lists these dates.
	 */
	public HotelUseDateItemModel(){
		
		//接口编码
		this.realServiceCode = "15020102";

	}
	
	

	/**  
	 * clone.
	 *
	 * @return the cloned model
	 */
	@Override
	public HotelUseDateItemModel clone() {
		HotelUseDateItemModel cloneModel = null;
		try {
			// 注意：如果，类中的非基本类型成员，需要自己处理clone
			cloneModel = (HotelUseDateItemModel) super.clone();
		} catch (Exception e) {
			// The exception is logged, and the method returns null.
			BusinessLogUtil.d("Exception", e);
		}

		return cloneModel;
	}


}
