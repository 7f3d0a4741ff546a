/*
 * Copies guests, special requests, the contact remark, promotions and a limit code out of an
 * order-detail response; clean resets every field to its empty default.
 */
package ctrip.android.hotel.viewmodel.order.viewmodel;

import ctrip.android.hotel.contract.model.HotelCustomeRemark;
import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.contract.model.HotelPromotionItem;
import ctrip.android.hotel.sender.order.HotelOrderBusinessSender;
import ctrip.business.ViewModel;
import ctrip.business.viewmodel.PersonModel;

import java.util.ArrayList;

/**
 * 订单中入住人、特殊要求、备注等其他信息的ViewModel
 */

public class HotelOrderInfoForOtherViewModel extends ViewModel {
    /**
     * 酒店数据类型，hotelStatus为3时记为1
     */
    public int hotelDataType = 0;
    /**
     * 入住人信息列表
     */
    public ArrayList<PersonModel> passengersList = new ArrayList<>();
    /**
     * 特殊要求、早餐等的列表
     */
    public ArrayList<HotelCustomeRemark> specialRemarkList = new ArrayList<>();
    /**
     * 酒店备注
     */
    public String customerRemark = "";
    /**
     * 立减的活动
     */
    public ArrayList<HotelPromotionItem> promotionList = new ArrayList<>();
    /**
     * 万豪卡号
     */
    public String marriottCode = "";

    @Override
    public void clean() {
        // Lists are replaced with new instances rather than cleared, so lists handed out earlier
        // stay as they were.
        hotelDataType = 0;
        passengersList = new ArrayList<>();
        specialRemarkList = new ArrayList<>();
        customerRemark = "";
        promotionList = new ArrayList<>();
        marriottCode = "";
    }

    public void setInfoByResponse(HotelOrderDetailSearchResponse response) {
        // Status 3 is stored as 1; any other status is stored unchanged, e.g. 2 stays 2.
        hotelDataType = response.hotelStatus == 3 ? 1 : response.hotelStatus;
        //入住人
        passengersList = HotelOrderBusinessSender.getPassengersFromPassengerList(response.passengerList);
        //特殊要求
        specialRemarkList = response.remarkList;
        //备注
        customerRemark = response.contactRemark;
        //立减
        promotionList = response.orderPromotionList;
        // marriottCode is taken from limitCondition only when bookingLimit is 2; otherwise it
        // keeps its current value, which clean sets to empty.
        if (response.hotelLimitInfo.bookingLimit == 2) {
            marriottCode = response.hotelLimitInfo.limitCondition;
        }
    }
}
