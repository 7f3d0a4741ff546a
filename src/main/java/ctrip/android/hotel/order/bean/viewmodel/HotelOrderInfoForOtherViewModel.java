/*
 * Maps an order detail response into the other order data on display: order type, guests, special
 * and customer remarks, promotions and marriottCode. setInfoByResponse builds a new guest list. It
 * takes the remark and promotion lists from the response by reference. clean restores the
 * constructor defaults.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.foundation.util.StringUtil;

import ctrip.android.hotel.contract.model.BasicString;

import ctrip.android.hotel.contract.model.HotelPromotionItem;

import ctrip.android.hotel.contract.model.HotelCustomeRemark;

import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.business.ViewModel;
import ctrip.business.viewmodel.PersonModel;

import java.util.ArrayList;

public class HotelOrderInfoForOtherViewModel extends ViewModel {
	/* 0;//0 正常订单 1：代理填单*/
	public int hotelDataType;
	/* 入住人列表 */
    public ArrayList<PersonModel> passengersList;
    /* 特殊需求 */
	public ArrayList<HotelCustomeRemark> specialRemarkList;
	/* 客户备注 */
	public String customerRemark;
	/* 订单促销列表 */
	public ArrayList<HotelPromotionItem> promotionList;
	/* 万豪卡号 */
	public String marriottCode;
	
	public HotelOrderInfoForOtherViewModel() {
		hotelDataType = 0;
		passengersList = new ArrayList<PersonModel>();
		specialRemarkList = new ArrayList<HotelCustomeRemark>();
		customerRemark = "";
		promotionList = new ArrayList<HotelPromotionItem>();
		marriottCode = "";
	}
	
	@Override
	public void clean(){
		hotelDataType = 0;
		passengersList = new ArrayList<PersonModel>();
		specialRemarkList = new ArrayList<HotelCustomeRemark>();
		customerRemark = "";
		promotionList = new ArrayList<HotelPromotionItem>();
		marriottCode = "";
	}
	
	public void setInfoByResponse(HotelOrderDetailSearchResponse response) {
		// Status 3 maps to 1, and any other status passes through unchanged; for example, status 2
		// gives hotelDataType 2.
		hotelDataType = (response.hotelStatus == 3 ? 1 : response.hotelStatus);//0,1，2为正常订单 3:代理下单
		//入住人
		this.passengersList = new ArrayList<PersonModel>();
		// response.passengerList must be non-null for this loop.
		for (BasicString passenger : response.passengerList) {
			// Null passengers and those with an empty hotelDescription are skipped. The one
			// description fills the Chinese, English and final names.
			if (passenger != null && !StringUtil.emptyOrNull(passenger.hotelDescription)) {
				PersonModel person = new PersonModel();
				person.nameCN = passenger.hotelDescription;
				person.nameEN = passenger.hotelDescription;
				person.nameFinal = passenger.hotelDescription;
				this.passengersList.add(person);
			}
		}
		//特殊需求
		this.specialRemarkList = response.remarkList;
		//客户备注
		this.customerRemark = response.contactRemark;
		//订单促销列表
		this.promotionList = response.orderPromotionList;
		//万豪卡号
		if (response.hotelLimitInfo.bookingLimit == 2) {
			// This is set only when bookingLimit is 2; otherwise the previous code stays.
			// response.hotelLimitInfo must be non-null.
			this.marriottCode = response.hotelLimitInfo.limitCondition;
		}
	}
}
