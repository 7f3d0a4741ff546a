/*
 * Names one field a ticket holder must fill in, as a required kind code plus a label. It has no
 * entered value; HotelTicketCustomerDetailModel adds that. HotelTicketOptionInformationModel keeps
 * a list of these, and clone here is a plain super.clone call.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * Both fields are primitives or Strings, so clone adds no step after super.clone.
 */
public class HotelTicketOptionCustomerModel extends CtripBusinessBean implements
		Cloneable {

	/**  1 = 中文姓名;2 = 英文姓名;3 = 姓名;4 = 国籍;5 = 证件类型;6 = 性别;7 = 证件号;8 = 出生日期;9 = 出生地;10 = 证件有效期;11 = 联系电话 */
	@SerializeField(format = "1 = 中文姓名;2 = 英文姓名;3 = 姓名;4 = 国籍;5 = 证件类型;6 = 性别;7 = 证件号;8 = 出生日期;9 = 出生地;10 = 证件有效期;11 = 联系电话", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int customerInfoItemID = 0;
	
	/**  信息项名称 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String itemName = "";
	

	/**
	 * Shares its realServiceCode with HotelTicketOptionInformationModel and HotelUseDateItemModel.
	 */
	public HotelTicketOptionCustomerModel(){
		//接口编码
		this.realServiceCode = "15020102";

	}
	
	

	/**  
	 * clone.
	 *
	 * @return the cloned model
	 */
	@Override
	public HotelTicketOptionCustomerModel clone() {
		HotelTicketOptionCustomerModel cloneModel = null;
		try {
			// 注意：如果，类中的非基本类型成员，需要自己处理clone
			cloneModel = (HotelTicketOptionCustomerModel) super.clone();
		} catch (Exception e) {
			// Logs and swallows the exception; the method then returns null.
			BusinessLogUtil.d("Exception", e);
		}

		return cloneModel;
	}


}
