package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.model.model.HotelCustomeRemarkModel;
import ctrip.android.hotel.model.model.HotelPromotionItemModel;
import ctrip.android.hotel.order.sender.HotelOrderBusinessSender;
import ctrip.business.ViewModel;
import ctrip.business.viewmodel.PersonModel;

import java.util.ArrayList;

public class HotelOrderInfoForOtherViewModel extends ViewModel {
	/* 0;//0 正常订单 1：代理填单*/
	public int hotelDataType;
	/* 入住人列表 */
    public ArrayList<PersonModel> passengersList;
    /* 特殊需求 */
	public ArrayList<HotelCustomeRemarkModel> specialRemarkList;
	/* 客户备注 */
	public String customerRemark;
	/* 订单促销列表 */
	public ArrayList<HotelPromotionItemModel> promotionList;
	/* 万豪卡号 */
	public String marriottCode;
	
	public HotelOrderInfoForOtherViewModel() {
		hotelDataType = 0;
		passengersList = new ArrayList<PersonModel>();
		specialRemarkList = new ArrayList<HotelCustomeRemarkModel>();
		customerRemark = "";
		promotionList = new ArrayList<HotelPromotionItemModel>();
		marriottCode = "";
	}
	
	/**
	 * clean() gives new lists instead of clearing the old ones, so lists already handed out keep
	 * their contents.
	 */
	@Override
	public void clean(){
		hotelDataType = 0;
		passengersList = new ArrayList<PersonModel>();
		specialRemarkList = new ArrayList<HotelCustomeRemarkModel>();
		customerRemark = "";
		promotionList = new ArrayList<HotelPromotionItemModel>();
		marriottCode = "";
	}
	
	public void setInfoByResponse(HotelOrderDetailSearchResponse response) {
		// Status 3 (agent order) maps to 1, and other statuses are copied as they are, e.g. 2
		// stays 2. The lists below are taken by reference from the response.
		hotelDataType = (response.hotelStatus == 3 ? 1 : response.hotelStatus);//0,1，2为正常订单 3:代理下单
		//入住人
		this.passengersList = HotelOrderBusinessSender.getPassengersFromPassengerList(response.passengerList);
		//特殊需求
		this.specialRemarkList = response.remarkList;
		//客户备注
		this.customerRemark = response.contactRemark;
		//订单促销列表
		this.promotionList = response.orderPromotionList;
		//万豪卡号
		if (response.hotelLimitInfoModel.bookingLimit == 2) {
			// This is set only when bookingLimit is 2; otherwise the previous code stays.
			// response.hotelLimitInfoModel must be non-null.
			this.marriottCode = response.hotelLimitInfoModel.limitCondition;
		}
	}
}
