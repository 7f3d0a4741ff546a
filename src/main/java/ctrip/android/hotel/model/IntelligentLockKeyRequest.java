/*
 * Request for lock keys tied to one hotel order: order id (a long sent as Int20), hotel id, room
 * id and name, room quantity, and check-in and check-out dates. The dates are plain Dynamic
 * strings here, not the Date type that VendorComparativeInfoSearchRequest uses. Every field is
 * marked require=true yet defaults to 0 or an empty string, so the caller must fill each one.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class IntelligentLockKeyRequest extends CtripBusinessBean implements Cloneable{

	/**
	 * 酒店订单Id
	 * 
	 */
	@SerializeField(type = SerializeType.Int20,require=true, index = 0)
	public long orderId = 0;
	/**
	 * 酒店Id
	 * 
	 */
	@SerializeField(type = SerializeType.Int10,require=true, index = 1)
	public int hotelId = 0;
	/**
	 * 房型Id
	 * 
	 */
	@SerializeField(type = SerializeType.Int10,require=true, index = 2)
	public int roomId = 0;
	/**
	 * 房型名称
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic,require=true, index = 3)
	public String roomName = "";
	/**
	 * 房间数
	 * 
	 */
	@SerializeField(type = SerializeType.Int10,require=true, index = 4)
	public int quantity = 0;
	/**
	 * 入住日期
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic,require=true, index = 5)
	public String checkInDate = "";
	/**
	 * 离店日期
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic,require=true, index = 6)
	public String checkOutDate = "";

	public IntelligentLockKeyRequest(){
		this.realServiceCode = "15700001";
	}

	@Override
	public IntelligentLockKeyRequest clone() {
		IntelligentLockKeyRequest bean = null;
		try {
			// A shallow copy is enough: the fields are primitives and immutable Strings.
			bean = (IntelligentLockKeyRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}


}
