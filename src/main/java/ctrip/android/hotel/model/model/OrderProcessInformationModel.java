/*
 * Describes one step of an order flow: a required title string and a required list of
 * HotelMessageBlockModel items. clone copies through super.clone and then swaps in the result of
 * BusinessListUtil.cloneList for messageList.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * The Class OrderProcessInformationModel 订单流程信息.
 */
public class OrderProcessInformationModel extends CtripBusinessBean implements
		Cloneable {


	/** 流程步骤说明 文字 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String title = "";
	
	/** 流程步骤说明项目 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "HotelMessageBlock", type = SerializeType.List)
	public ArrayList<HotelMessageBlockModel> messageList = new ArrayList<HotelMessageBlockModel>();
	
	/**
	 *  构造函数初始化.
	 */
	public OrderProcessInformationModel(){
		
		//接口编码
		this.realServiceCode = "15101401";

	}
	
	

	/**  
	 * clone.
	 *
	 * @return the cloned model
	 */
	@Override
	public OrderProcessInformationModel clone() {
		// Stays null only if super.clone or the cast throws.
		OrderProcessInformationModel cloneModel = null;
		try {
			// 注意：如果，类中的非基本类型成员，需要自己处理clone
			cloneModel = (OrderProcessInformationModel) super.clone();
			
			// Overwrites the list reference the copy got from super.clone. If cloneList throws,
			// the copy has already been assigned and is returned with that earlier reference.
			cloneModel.messageList = BusinessListUtil.cloneList(messageList);
			
			
		} catch (Exception e) {
			// Logs and swallows the exception, so the caller cannot tell a partial copy from a
			// full one.
			BusinessLogUtil.d("Exception", e);
		}

		return cloneModel;
	}


}
