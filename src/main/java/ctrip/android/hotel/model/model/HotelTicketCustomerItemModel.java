/*
 * Groups one ticket holder's entered details list with one ID-card model. clone first calls
 * super.clone and then replaces both reference fields on the copy: the list with the result of
 * BusinessListUtil.cloneList and the card with the card's own clone.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * The Class HotelTicketCustomerItemModel 取票人信息.
 */
public class HotelTicketCustomerItemModel extends CtripBusinessBean implements
		Cloneable {

	/** 取票人填写信息列表 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "HotelTicketCustomerDetail", type = SerializeType.List)
	public ArrayList<HotelTicketCustomerDetailModel> requiredCustomerInfoList = new ArrayList<HotelTicketCustomerDetailModel>();

	/**  证件信息 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "HotelIDCardItem", type = SerializeType.NullableClass)
	public HotelIDCardItemModel requiredIDCardModel =  new HotelIDCardItemModel();
	
	/**
	 *  构造函数初始化.
	 */
	public HotelTicketCustomerItemModel(){
		
		//接口编码
		this.realServiceCode = "15101401";

	}
	
	

	/**  
	 * clone.
	 *
	 * @return the cloned model
	 */
	@Override
	public HotelTicketCustomerItemModel clone() {
		// Null is returned only when super.clone itself or the cast throws.
		HotelTicketCustomerItemModel cloneModel = null;
		// All copying steps share one try, so a failure at any step lands in the same catch.
		try {
			// 注意：如果，类中的非基本类型成员，需要自己处理clone
			cloneModel = (HotelTicketCustomerItemModel) super.clone();
			
			// Runs after super.clone so that it overwrites the list reference the copy received
			// from that call.
			cloneModel.requiredCustomerInfoList = BusinessListUtil.cloneList(requiredCustomerInfoList);
			// The card field is declared NullableClass and may be null, and the check skips the
			// card clone in that case.
			if (requiredIDCardModel!=null)
				cloneModel.requiredIDCardModel = requiredIDCardModel.clone();
			
			
		} catch (Exception e) {
			// If cloneList or the card clone throws, cloneModel has already been assigned. The
			// partly updated copy is then returned rather than null.
			BusinessLogUtil.d("Exception", e);
		}

		return cloneModel;
	}


}
