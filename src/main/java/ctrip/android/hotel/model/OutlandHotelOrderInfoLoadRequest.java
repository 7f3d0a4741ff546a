/*
 * Request that loads one overseas hotel order by id, with a service version; the long order id is
 * sent as Int20. Both fields are required and default to 0. clone is a plain field copy.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class OutlandHotelOrderInfoLoadRequest extends CtripBusinessBean implements Cloneable{

	/**
	 * 方法版本
	 * 
	 */
	@SerializeField(type = SerializeType.Int4,require=true, index = 0)
	public int serviceVersion = 0;
	/**
	 * 订单号
	 * 
	 */
	@SerializeField(type = SerializeType.Int20,require=true, index = 1)
	public long orderId = 0;

	public OutlandHotelOrderInfoLoadRequest(){
		this.realServiceCode = "15101801";
	}

	@Override
	public OutlandHotelOrderInfoLoadRequest clone() {
		OutlandHotelOrderInfoLoadRequest bean = null;
		try {
			bean = (OutlandHotelOrderInfoLoadRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}


}
