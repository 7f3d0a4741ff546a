/*
 * Represents one filled-in item of a ticket holder's details: the item kind code, its label and
 * the value the customer entered, all three marked require = true. HotelTicketCustomerItemModel
 * holds a list of these and copies that list through BusinessListUtil.cloneList when it is cloned.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * Mirrors HotelTicketOptionCustomerModel field for field, using the same kind codes and indices,
 * and adds itemValue at index 2.
 */
public class HotelTicketCustomerDetailModel extends CtripBusinessBean implements
		Cloneable {

	/**  1 = 中文姓名;2 = 英文姓名;3 = 姓名;4 = 国籍;5 = 证件类型;6 = 性别;7 = 证件号;8 = 出生日期;9 = 出生地;10 = 证件有效期;11 = 联系电话 */
	@SerializeField(format = "1 = 中文姓名;2 = 英文姓名;3 = 姓名;4 = 国籍;5 = 证件类型;6 = 性别;7 = 证件号;8 = 出生日期;9 = 出生地;10 = 证件有效期;11 = 联系电话", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int customerInfoItemID = 0;
	
	/**  信息项名称 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String itemName = "";
	
    /**  客户填写内容 */
	@SerializeField(format = "", index = 2, length = 0, require =true, serverType = "", type = SerializeType.Dynamic)
	public String itemValue = "";

	
	/**
	 * Sets the same realServiceCode string as HotelTicketCustomerItemModel and
	 * OrderProcessInformationModel.
	 */
	public HotelTicketCustomerDetailModel(){
		
		//接口编码
		this.realServiceCode = "15101401";

	}
	
	

	/**  
	 * clone.
	 *
	 * @return the cloned model
	 */
	@Override
	public HotelTicketCustomerDetailModel clone() {
		// Remains null when super.clone fails, and that null is returned.
		HotelTicketCustomerDetailModel cloneModel = null;
		try {
			// 注意：如果，类中的非基本类型成员，需要自己处理clone
			cloneModel = (HotelTicketCustomerDetailModel) super.clone();
		} catch (Exception e) {
			// Only logs the exception; no retry or rethrow follows.
			BusinessLogUtil.d("Exception", e);
		}

		return cloneModel;
	}


}
