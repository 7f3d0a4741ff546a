/*
 * Holds the confirmation details of a hotel order as display strings plus the order id and room
 * count, filled in one step from an order info load response. setConfirmationInfo copies each
 * response field across and raises hasCheckedFromServer, while clean puts every field back to the
 * same defaults the initializers give, so one instance can be reused between orders without old
 * values showing through.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.android.hotel.model.OutlandHotelOrderInfoLoadResponse;
import ctrip.business.ViewModel;

public class ConfirmationOrdersViewModel extends ViewModel {
	
	/**
	 * True only after setConfirmationInfo has run; construction and clean leave it false, which
	 * lets callers tell loaded data from empty defaults.
	 */
	public boolean hasCheckedFromServer = false;
	
	public long orderID = 0;
	
	//确认号
	public String confirmNo = "";

	//订单日期
	public String orderDate = "";

	//酒店名称
	public String hotelName = "";

	//间数
	public int quantity = 0;

	//酒店电话
	public String hotelTelephone = "";

	//酒店传真
	public String hotelFax = "";

	//早餐
	public String breakFast = "";

	//入住人
	public String passengers = "";
	
	//入住人数
	public String passengerNum = "";

	//房型条件
	public String roomCondition = "";

	//房型名称
	public String roomName = "";
	
	//酒店地址
	public String address = "";
	
	//支付类型
	public String payTypeInfo = "";
	
	//总计
	public String priceInfo = "";

	//入住时间
	public String checkIn = "";
	
	//离店时间
	public String checkOut = "";
	
	//备注
	public String remark = "";
	
	//附加信息
	public String additionalInfo = "";
	
	//给酒店的留言
	public String noteToHotel = "";
	
	public ConfirmationOrdersViewModel() {
		
	}
	
	/**
	 * Resets exactly the fields set by setConfirmationInfo, using the same values as the field
	 * initializers.
	 */
	@Override
	public void clean() {
		this.hasCheckedFromServer = false;
		
		this.orderID = 0;
		
		this.confirmNo = "";
		this.orderDate = "";
		this.hotelName = "";
		this.quantity = 0;
		this.hotelTelephone = "";
		this.hotelFax = "";
		this.breakFast = "";
		this.passengers = "";
		this.passengerNum = "";
		this.roomCondition = "";
		this.roomName = "";
		this.address = "";
		this.payTypeInfo = "";
		this.priceInfo = "";
		this.checkIn = "";
		this.checkOut = "";
		this.remark = "";
		this.additionalInfo = "";
		this.noteToHotel = "";
	}
	
	/**
	 * Values are assigned as they come, so a null string in the response replaces the "" default;
	 * the flag is raised before the response is first read.
	 */
	public void setConfirmationInfo(OutlandHotelOrderInfoLoadResponse response) {
		this.hasCheckedFromServer = true;
		
		this.orderID = response.orderID;
		
		this.confirmNo = response.confirmNo;
		this.orderDate = response.orderDate;
		this.hotelName = response.hotelName;
		this.quantity = response.quantity;
		this.hotelTelephone = response.hotelTelephone;
		this.hotelFax = response.hotelFax;
		this.breakFast = response.breakfast;
		this.passengers = response.passengers;
		this.passengerNum = response.passengerNum;
		this.roomCondition = response.roomCondition;
		this.roomName = response.roomName;
		this.address = response.address;
		this.payTypeInfo = response.payTypeInfo;
		this.priceInfo = response.priceInfo;
		this.checkIn = response.checkIn;
		this.checkOut = response.checkOut;
		this.remark = response.remark;
		this.additionalInfo = response.addionalInfo;
		this.noteToHotel = response.noteToHotel;
	}
}
