/*
 * Loads an existing order's details into the change cache bean so the flow starts from what was
 * booked. On success it copies dates, hotel, contact, invoice and city data, and rebuilds the
 * selected room from the order. It also fills originalOrderInfo, which the validators in this
 * package require to be non-null. Finally it derives flags for optional items, coupon use,
 * insurance, booking limits and hotel category. A failure writes nothing.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.model.enumclass.HotelPromotionTypeEnum;
import ctrip.android.hotel.model.model.HotelInsurancesInformationListItemModel;
import ctrip.android.hotel.model.model.HotelPromotionItemModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RoomBasicInfoViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.OriginalOrderViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.HotelCategoryType;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;

class HotelOrderModifySender$3 extends SenderCallBack {
    final HotelOrderModifySender sender;
    final HotelOrderModifyCacheBean cacheBean;

    HotelOrderModifySender$3(HotelOrderModifySender hotelOrderModifySender, HotelOrderModifyCacheBean hotelOrderModifyCacheBean) {
        this.sender = hotelOrderModifySender;
        this.cacheBean = hotelOrderModifyCacheBean;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i) {
        HotelOrderDetailSearchResponse hotelOrderDetailSearchResponse = (HotelOrderDetailSearchResponse) senderTask.getResponseEntityArr()[i].getResponseBean();
        this.cacheBean.cityID = hotelOrderDetailSearchResponse.cityID;
        this.cacheBean.checkInDate = hotelOrderDetailSearchResponse.checkInDate;
        this.cacheBean.checkOutDate = hotelOrderDetailSearchResponse.checkOutDate;
        this.cacheBean.hotelID = hotelOrderDetailSearchResponse.hotelId;
        this.cacheBean.selectSpecialRequireList = hotelOrderDetailSearchResponse.remarkList;
        this.cacheBean.customerRemark = hotelOrderDetailSearchResponse.contactRemark;
        this.cacheBean.invoiceModel = hotelOrderDetailSearchResponse.invoiceModel;
        this.cacheBean.roomQuantity = hotelOrderDetailSearchResponse.quantity;
        this.cacheBean.contactPhone = hotelOrderDetailSearchResponse.contactMobilephone;
        this.cacheBean.contactEmail = hotelOrderDetailSearchResponse.contactEmail;
        // The display name prefers hotelName, then maskedHotelName; when both are empty, the empty
        // hotelName is kept.
        if (!StringUtil.emptyOrNull(hotelOrderDetailSearchResponse.hotelName)) {
            this.cacheBean.hotelName = hotelOrderDetailSearchResponse.hotelName;
        } else if (StringUtil.emptyOrNull(hotelOrderDetailSearchResponse.maskedHotelName)) {
            this.cacheBean.hotelName = hotelOrderDetailSearchResponse.hotelName;
        } else {
            this.cacheBean.hotelName = hotelOrderDetailSearchResponse.maskedHotelName;
        }
        // hotelStatus 3, 1 and 2 map to WiseHotel, NormalHotel and OverseasHotel; any other value
        // leaves the previous hotelDataType in place.
        if (hotelOrderDetailSearchResponse.hotelStatus == 3) {
            this.cacheBean.hotelDataType = HotelDataType.WiseHotel;
        } else if (hotelOrderDetailSearchResponse.hotelStatus == 1) {
            this.cacheBean.hotelDataType = HotelDataType.NormalHotel;
        } else if (hotelOrderDetailSearchResponse.hotelStatus == 2) {
            this.cacheBean.hotelDataType = HotelDataType.OverseasHotel;
        }
        this.cacheBean.passengesNameList = HotelOrderBusinessSender.getPassengersFromPassengerList(hotelOrderDetailSearchResponse.passengerList);
        // An existing selected room and its basic info are reused and only created when missing,
        // so fields not assigned below keep their earlier values.
        if (this.cacheBean.selectRoomModel == null) {
            this.cacheBean.selectRoomModel = new HotelRoomInfoViewModel();
        }
        if (this.cacheBean.selectRoomModel.roomBasicInfo == null) {
            this.cacheBean.selectRoomModel.roomBasicInfo = new RoomBasicInfoViewModel();
        }
        this.cacheBean.selectRoomModel.roomBasicInfo.roomName = hotelOrderDetailSearchResponse.roomName;
        this.cacheBean.selectRoomModel.roomBasicInfo.roomID = hotelOrderDetailSearchResponse.roomID;
        this.cacheBean.selectRoomModel.roomBasicInfo.checkAvID = hotelOrderDetailSearchResponse.checkAVID;
        this.cacheBean.selectRoomModel.roomBasicInfo.ratePlanID = hotelOrderDetailSearchResponse.ratePlanID;
        // payType 0 maps to PP and any other value to FG; the original order info below uses the
        // same rule.
        this.cacheBean.selectRoomModel.roomBasicInfo.payEType = hotelOrderDetailSearchResponse.payType == 0 ? HotelPayTypeEnum.PP : HotelPayTypeEnum.FG;
        this.cacheBean.selectRoomModel.roomBasicInfo.subPayType = hotelOrderDetailSearchResponse.subPayType;
        this.cacheBean.selectRoomModel.roomBasicInfo.shadowID = hotelOrderDetailSearchResponse.shadowInfoModel.shadowID;
        this.cacheBean.selectRoomModel.roomBasicInfo.roomNameForShow = hotelOrderDetailSearchResponse.roomName;
        // Vendor fields are copied only when a vendor model with a non-empty code is present;
        // otherwise the earlier vendor values remain.
        if (!(hotelOrderDetailSearchResponse.vendorMemberInfoModel == null || StringUtil.emptyOrNull(hotelOrderDetailSearchResponse.vendorMemberInfoModel.vendorCode))) {
            this.cacheBean.selectRoomModel.vendorCode = hotelOrderDetailSearchResponse.vendorMemberInfoModel.vendorCode;
            this.cacheBean.vendorMemberNoFromOrderDetail = hotelOrderDetailSearchResponse.vendorMemberInfoModel.vendorMemberNo;
            this.cacheBean.vendorMemberLevelFromOrderDetail = hotelOrderDetailSearchResponse.vendorMemberInfoModel.vendorMemberLevel;
        }
        // lastSelectRoomModel, and later originalOrderInfo.originalRoomModel, refer to the same
        // object as selectRoomModel. A field change on that room is therefore seen through all
        // three until selectRoomModel is reassigned.
        this.cacheBean.lastSelectRoomModel = this.cacheBean.selectRoomModel;
        // Records the booked room, pay type, guarantee, dates and quantity as the baseline of the
        // change.
        if (this.cacheBean.originalOrderInfo == null) {
            this.cacheBean.originalOrderInfo = new OriginalOrderViewModel();
        }
        this.cacheBean.originalOrderInfo.roomID = hotelOrderDetailSearchResponse.roomID;
        this.cacheBean.originalOrderInfo.checkAvID = hotelOrderDetailSearchResponse.checkAVID;
        this.cacheBean.originalOrderInfo.ratePlanID = hotelOrderDetailSearchResponse.ratePlanID;
        this.cacheBean.originalOrderInfo.payEType = hotelOrderDetailSearchResponse.payType == 0 ? HotelPayTypeEnum.PP : HotelPayTypeEnum.FG;
        this.cacheBean.originalOrderInfo.subPayType = hotelOrderDetailSearchResponse.subPayType;
        this.cacheBean.originalOrderInfo.guaranteeInfo = hotelOrderDetailSearchResponse.guaranteeInfo;
        this.cacheBean.originalOrderInfo.lateArrTime = hotelOrderDetailSearchResponse.lateArrTime;
        // The numeric order ID is stored as a string.
        this.cacheBean.originalOrderInfo.originalOrderID = String.valueOf(hotelOrderDetailSearchResponse.orderID);
        this.cacheBean.originalOrderInfo.checkInDate = hotelOrderDetailSearchResponse.checkInDate;
        this.cacheBean.originalOrderInfo.checkOutDate = hotelOrderDetailSearchResponse.checkOutDate;
        this.cacheBean.originalOrderInfo.roomQuantity = hotelOrderDetailSearchResponse.quantity;
        this.cacheBean.originalOrderInfo.originalRoomModel = this.cacheBean.selectRoomModel;
        // With no optional items only hasOptionInfList turns false;
        // hotelOptionInfListFromOrderDetail keeps whatever it held before.
        if (hotelOrderDetailSearchResponse.orderOptionalsList.size() > 0) {
            this.cacheBean.hotelOptionInfListFromOrderDetail = hotelOrderDetailSearchResponse.orderOptionalsList;
            this.cacheBean.hasOptionInfList = true;
        } else {
            this.cacheBean.hasOptionInfList = false;
        }
        this.cacheBean.invoiceModel.mobilephone = hotelOrderDetailSearchResponse.invoiceModel.mobilephone;
        this.cacheBean.invoiceModel.deliveryTypeName = hotelOrderDetailSearchResponse.invoiceModel.deliveryTypeName;
        this.cacheBean.invoiceModel.deliveryFeeDisplayText = hotelOrderDetailSearchResponse.invoiceModel.deliveryFeeDisplayText;
        this.cacheBean.invoiceModel.deliveryFee = hotelOrderDetailSearchResponse.invoiceModel.deliveryFee;
        this.cacheBean.invoiceModel.postType = hotelOrderDetailSearchResponse.invoiceModel.postType;
        this.cacheBean.invoiceModel.postPayType = hotelOrderDetailSearchResponse.invoiceModel.postPayType;
        this.cacheBean.invoiceModel.referenceOrderID = hotelOrderDetailSearchResponse.invoiceModel.referenceOrderID;
        // The invoice delivery amount is set only when postType and postPayType are both 1;
        // otherwise listOfExpensesModel keeps its earlier amount.
        if (hotelOrderDetailSearchResponse.invoiceModel.postType == 1 && hotelOrderDetailSearchResponse.invoiceModel.postPayType == 1) {
            this.cacheBean.listOfExpensesModel.invoiceDeliveryAmount.currency = "RMB";
            this.cacheBean.listOfExpensesModel.invoiceDeliveryAmount.price = hotelOrderDetailSearchResponse.invoiceModel.deliveryFee;
        }
        // The scan stops at the first promotion of type C, and this loop only ever sets
        // isUseCoupon to true.
        for (HotelPromotionItemModel hotelPromotionItemModel : hotelOrderDetailSearchResponse.orderPromotionList) {
            if (hotelPromotionItemModel != null && hotelPromotionItemModel.type == HotelPromotionTypeEnum.C) {
                this.cacheBean.originalOrderInfo.isUseCoupon = true;
                break;
            }
        }
        this.cacheBean.countryCode = hotelOrderDetailSearchResponse.countryCode;
        // Both insurance flags are cleared first so only the loop below can turn them on; an order
        // whose insurance items all have insurancesType 2 leaves both false.
        this.cacheBean.showInsurance = false;
        this.cacheBean.listOfExpensesModel.hasInsurances = false;
        if (hotelOrderDetailSearchResponse.insurancesList != null && hotelOrderDetailSearchResponse.insurancesList.size() > 0) {
            for (HotelInsurancesInformationListItemModel hotelInsurancesInformationListItemModel : hotelOrderDetailSearchResponse.insurancesList) {
                if (hotelInsurancesInformationListItemModel != null && (hotelInsurancesInformationListItemModel.insurancesType & 1) == 1) {
                    this.cacheBean.showInsurance = true;
                    this.cacheBean.listOfExpensesModel.hasInsurances = true;
                    break;
                }
            }
        }
        // The limit flag is set only when bookingLimit is 2 and limitCondition is non-empty, and
        // the stored code is then that condition; otherwise the flag is false and the code is
        // reset to an empty string.
        if (hotelOrderDetailSearchResponse.hotelLimitInfoModel.bookingLimit != 2 || StringUtil.emptyOrNull(hotelOrderDetailSearchResponse.hotelLimitInfoModel.limitCondition)) {
            this.cacheBean.isMarriottHotel = false;
            this.cacheBean.marriottCode = "";
        } else {
            this.cacheBean.isMarriottHotel = true;
            this.cacheBean.marriottCode = hotelOrderDetailSearchResponse.hotelLimitInfoModel.limitCondition;
        }
        this.cacheBean.cityName = hotelOrderDetailSearchResponse.cityName;
        this.cacheBean.coordinateItemList = hotelOrderDetailSearchResponse.coordinateItemList;
        // A response hotelDataType of 4 gives the Sale category, and any other value gives Normal.
        this.cacheBean.hotelCategoryType = hotelOrderDetailSearchResponse.hotelDataType == 4 ? HotelCategoryType.Sale : HotelCategoryType.Normal;
        return true;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int i) {
        return false;
    }
}
