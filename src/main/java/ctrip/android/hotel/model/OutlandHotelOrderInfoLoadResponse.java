/*
 * Detail of one overseas hotel order: ids, hotel contact data, room, guests, payment, price, stay
 * dates and remarks. All twenty fields are required, and all but orderID and quantity are Strings,
 * including passengerNum. Because no field is mutable, clone needs only super.clone.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * orderDate is the one fixed-length field: the pattern yyyyMMddHHmmss gives 4+2+2+2+2+2 = 14
 * characters, which matches length=14 on the annotation, and serverType marks it as DateTime.
 * checkIn and checkOut are free Dynamic strings.
 */
public class OutlandHotelOrderInfoLoadResponse extends CtripBusinessBean implements Cloneable{

	/**
	 * 订单号
	 * 
	 */
	@SerializeField(type = SerializeType.Int20,require=true, index = 0)
	public long orderID = 0;
	/**
	 * 确认号
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic,require=true, index = 1)
	public String confirmNo = "";
	/**
	 * 预订日期/时间
	 * 
	 */
	@SerializeField(format = "yyyyMMddHHmmss", length=14, serverType = "DateTime", type = SerializeType.Default,require=true, index = 2)
	public String orderDate = "";
	/**
	 * 酒店名称
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic,require=true, index = 3)
	public String hotelName = "";
	/**
	 * 预订数量
	 * 
	 */
	@SerializeField(type = SerializeType.Int10,require=true, index = 4)
	public int quantity = 0;
	/**
	 * 酒店联系电话
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic,require=true, index = 5)
	public String hotelTelephone = "";
	/**
	 * 酒店传真号
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic,require=true, index = 6)
	public String hotelFax = "";
	/**
	 * 包含早餐
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic,require=true, index = 7)
	public String breakfast = "";
	/**
	 * 入住人
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic,require=true, index = 8)
	public String passengers = "";
	/**
	 * 入住人数
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic,require=true, index = 9)
	public String passengerNum = "";
	/**
	 * 房间情况
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic,require=true, index = 10)
	public String roomCondition = "";
	/**
	 * 房型名称
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic,require=true, index = 11)
	public String roomName = "";
	/**
	 * 酒店地址
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic,require=true, index = 12)
	public String address = "";
	/**
	 * 支付方式
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic,require=true, index = 13)
	public String payTypeInfo = "";
	/**
	 * 价格
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic,require=true, index = 14)
	public String priceInfo = "";
	/**
	 * 入住日期
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic,require=true, index = 15)
	public String checkIn = "";
	/**
	 * 离店日期
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic,require=true, index = 16)
	public String checkOut = "";
	/**
	 * 备注
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic,require=true, index = 17)
	public String remark = "";
	/**
	 * 附加信息
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic,require=true, index = 18)
	public String addionalInfo = "";
	/**
	 * 给酒店留言的文字输出
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic,require=true, index = 19)
	public String noteToHotel = "";

	public OutlandHotelOrderInfoLoadResponse(){
		// The same code is set on OutlandHotelOrderInfoLoadRequest, which pairs this reply with
		// that request.
		this.realServiceCode = "15101801";
	}

	@Override
	public OutlandHotelOrderInfoLoadResponse clone() {
		OutlandHotelOrderInfoLoadResponse bean = null;
		try {
			// super.clone carries over every long, int and String, and nothing mutable is left
			// shared.
			bean = (OutlandHotelOrderInfoLoadResponse) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		// The result is null only if super.clone threw; the exception has already been logged.
		return bean;
	}


}
