/*
 * Describes the booking options of one ticket product: its long resource id, the dates it can be
 * used, the holder-count rule as a HotelTicketLimitEnum, the fields each holder must supply, and
 * the accepted ID cards. clone calls super.clone and then replaces the three lists in turn with
 * results of BusinessListUtil.cloneList.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.model.enumclass.HotelTicketLimitEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * fillInNumberLimit starts as the HotelTicketLimitEnum.NULL constant rather than a Java null, so
 * reading it on a fresh instance does not throw.
 */
public class HotelTicketOptionInformationModel extends CtripBusinessBean implements
		Cloneable {

	
	/**  产品ID */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long resourceID = 0;
	
	/**  使用日期列表 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "HotelUseDateItem", type = SerializeType.List)
	public ArrayList<HotelUseDateItemModel> useDateList = new ArrayList<HotelUseDateItemModel>();

	/**  取票人校验类型 */
	@SerializeField(format = "1=A= 每张一人，允许多个取票人;2=O= 每单一人，只能一个取票人", index = 2, length = 0, require = true, serverType = "HotelTicketLimit", type = SerializeType.Enum)
	public HotelTicketLimitEnum fillInNumberLimit = HotelTicketLimitEnum.NULL;
	
	/**  取票人需要填写信息列表 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "HotelTicketOptionCustomer", type = SerializeType.List)
	public ArrayList<HotelTicketOptionCustomerModel> requiredCustomerInfoList = new ArrayList<HotelTicketOptionCustomerModel>();
	
	/**  证件信息列表 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "HotelIDCardItem", type = SerializeType.List)
	public ArrayList<HotelIDCardItemModel> requiredIDCardList = new ArrayList<HotelIDCardItemModel>();


	
	/**
	 * Same realServiceCode as HotelTicketOptionCustomerModel and HotelUseDateItemModel, the types
	 * held in its lists.
	 */
	public HotelTicketOptionInformationModel(){
		
		//接口编码
		this.realServiceCode = "15020102";

	}
	
	

	/**  
	 * clone.
	 *
	 * @return the cloned model
	 */
	@Override
	public HotelTicketOptionInformationModel clone() {
		// Null is returned only when super.clone or the cast fails.
		HotelTicketOptionInformationModel cloneModel = null;
		try {
			// 注意：如果，类中的非基本类型成员，需要自己处理clone
			cloneModel = (HotelTicketOptionInformationModel) super.clone();
			
			// The three list copies run in order inside one try. If this first one throws, the two
			// later lists are never replaced, yet the copy is still returned.
			cloneModel.useDateList = BusinessListUtil.cloneList(useDateList);
			// Copies the holder-field list after the date list; a throw here leaves
			// requiredIDCardList as super.clone gave it.
			cloneModel.requiredCustomerInfoList = BusinessListUtil.cloneList(requiredCustomerInfoList);
			cloneModel.requiredIDCardList = BusinessListUtil.cloneList(requiredIDCardList);
			
		} catch (Exception e) {
			// Catches failures from any of the four steps; how far the copy got depends on which
			// step threw.
			BusinessLogUtil.d("Exception", e);
		}

		return cloneModel;
	}


}
