/*
 * Fills the order-modify cache bean from an order-detail search response once that request
 * succeeds. senderSuccess takes the response at index i of the task's response array. It copies
 * dates, hotel, contact, room, invoice, promotion, insurance and booking-limit data into the
 * shared cache bean, creating the nested room and original-order models when they are absent. One
 * room model object ends up as the current selection, the last selection and the original order's
 * room, so later edits through any of these references show in all three. senderFail returns false
 * and writes nothing to the bean.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.model.enumclass.HotelPromotionTypeEnum;
import ctrip.android.hotel.model.model.HotelInsurancesInformationListItemModel;
import ctrip.android.hotel.model.model.HotelPromotionItemModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RoomBasicInfoViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean$HotelDataType;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.OriginalOrderViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine$HotelCategoryType;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;

import java.util.Iterator;

/**
 * Callback whose sender and cache bean are fixed at construction; the bean is the object every
 * success call writes into.
 */
class HotelOrderModifySender$5 extends SenderCallBack {
    final HotelOrderModifySender sender;
    final HotelOrderModifyCacheBean cacheBean;

    HotelOrderModifySender$5(HotelOrderModifySender hotelOrderModifySender, HotelOrderModifyCacheBean hotelOrderModifyCacheBean) {
        this.sender = hotelOrderModifySender;
        this.cacheBean = hotelOrderModifyCacheBean;
    }

    /**
     * The entity at index i is cast straight to the order-detail response type, so i must point at
     * that request's result; the method returns true once all fields are copied.
     */
    @Override
    public boolean senderSuccess(SenderTask senderTask, int i) {
        // Starts true and is cleared near the end unless the response's hotelDataType is 4, which
        // then selects the Sale category over Normal.
        boolean isSaleHotel = true;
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
        // Prefers the full hotel name, then the masked one; when both are empty or null, the
        // response's hotelName value is stored as it is.
        if (!StringUtil.emptyOrNull(hotelOrderDetailSearchResponse.hotelName)) {
            this.cacheBean.hotelName = hotelOrderDetailSearchResponse.hotelName;
        } else if (!StringUtil.emptyOrNull(hotelOrderDetailSearchResponse.maskedHotelName)) {
            this.cacheBean.hotelName = hotelOrderDetailSearchResponse.maskedHotelName;
        } else {
            this.cacheBean.hotelName = hotelOrderDetailSearchResponse.hotelName;
        }
        // Maps hotelStatus 3, 1 and 2 to WiseHotel, NormalHotel and OverseasHotel; any other value
        // leaves the bean's earlier hotelDataType unchanged.
        if (hotelOrderDetailSearchResponse.hotelStatus == 3) {
            this.cacheBean.hotelDataType = HotelOrderDetailCacheBean$HotelDataType.WiseHotel;
        } else if (hotelOrderDetailSearchResponse.hotelStatus == 1) {
            this.cacheBean.hotelDataType = HotelOrderDetailCacheBean$HotelDataType.NormalHotel;
        } else if (hotelOrderDetailSearchResponse.hotelStatus == 2) {
            this.cacheBean.hotelDataType = HotelOrderDetailCacheBean$HotelDataType.OverseasHotel;
        }
        this.cacheBean.passengesNameList = HotelOrderBusinessSender.getPassengersFromPassengerList(hotelOrderDetailSearchResponse.passengerList);
        // The room model and its basic info are created only when missing, so an existing
        // selection is updated in place rather than replaced.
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
        // payType 0 maps to PP and every other value to FG; the original order below applies the
        // same rule.
        this.cacheBean.selectRoomModel.roomBasicInfo.payEType = hotelOrderDetailSearchResponse.payType == 0 ? HotelPayTypeEnum.PP : HotelPayTypeEnum.FG;
        this.cacheBean.selectRoomModel.roomBasicInfo.subPayType = hotelOrderDetailSearchResponse.subPayType;
        this.cacheBean.selectRoomModel.roomBasicInfo.shadowID = hotelOrderDetailSearchResponse.shadowInfoModel.shadowID;
        this.cacheBean.selectRoomModel.roomBasicInfo.roomNameForShow = hotelOrderDetailSearchResponse.roomName;
        // Vendor data is copied only when a vendor code is present; otherwise the bean keeps
        // whatever vendor code and member fields it already held.
        if (hotelOrderDetailSearchResponse.vendorMemberInfoModel != null && !StringUtil.emptyOrNull(hotelOrderDetailSearchResponse.vendorMemberInfoModel.vendorCode)) {
            this.cacheBean.selectRoomModel.vendorCode = hotelOrderDetailSearchResponse.vendorMemberInfoModel.vendorCode;
            this.cacheBean.vendorMemberNoFromOrderDetail = hotelOrderDetailSearchResponse.vendorMemberInfoModel.vendorMemberNo;
            this.cacheBean.vendorMemberLevelFromOrderDetail = hotelOrderDetailSearchResponse.vendorMemberInfoModel.vendorMemberLevel;
        }
        // Stores a reference, not a copy, so this field and originalRoomModel, set below, share
        // state with selectRoomModel.
        this.cacheBean.lastSelectRoomModel = this.cacheBean.selectRoomModel;
        // Records the booked order's room, plan, payment, guarantee, arrival time, dates and
        // quantity; the numeric order ID is stored as its decimal text, e.g. 12345 becomes
        // "12345".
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
        this.cacheBean.originalOrderInfo.originalOrderID = String.valueOf(hotelOrderDetailSearchResponse.orderID);
        this.cacheBean.originalOrderInfo.checkInDate = hotelOrderDetailSearchResponse.checkInDate;
        this.cacheBean.originalOrderInfo.checkOutDate = hotelOrderDetailSearchResponse.checkOutDate;
        this.cacheBean.originalOrderInfo.roomQuantity = hotelOrderDetailSearchResponse.quantity;
        this.cacheBean.originalOrderInfo.originalRoomModel = this.cacheBean.selectRoomModel;
        // When the optional-items list is empty, the flag becomes false but a list stored by an
        // earlier call is left in the field.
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
        // Only when postType and postPayType are both 1 is the delivery fee copied into the
        // expense list, with the currency set to "RMB"; other combinations leave that expense
        // entry untouched.
        if (hotelOrderDetailSearchResponse.invoiceModel.postType == 1 && hotelOrderDetailSearchResponse.invoiceModel.postPayType == 1) {
            this.cacheBean.listOfExpensesModel.invoiceDeliveryAmount.currency = "RMB";
            this.cacheBean.listOfExpensesModel.invoiceDeliveryAmount.price = hotelOrderDetailSearchResponse.invoiceModel.deliveryFee;
        }
        // Stops at the first non-null promotion of type C and marks the original order as using a
        // coupon; nothing here sets isUseCoupon back to false.
        Iterator<HotelPromotionItemModel> it = hotelOrderDetailSearchResponse.orderPromotionList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            HotelPromotionItemModel next = it.next();
            if (next != null && next.type == HotelPromotionTypeEnum.C) {
                this.cacheBean.originalOrderInfo.isUseCoupon = true;
                break;
            }
        }
        this.cacheBean.countryCode = hotelOrderDetailSearchResponse.countryCode;
        // Both insurance flags are reset first and set together only if some item has the lowest
        // bit of insurancesType set; e.g. type 3 (binary 11) matches, type 2 (binary 10) does not.
        this.cacheBean.showInsurance = false;
        this.cacheBean.listOfExpensesModel.hasInsurances = false;
        if (hotelOrderDetailSearchResponse.insurancesList != null && hotelOrderDetailSearchResponse.insurancesList.size() > 0) {
            Iterator<HotelInsurancesInformationListItemModel> it2 = hotelOrderDetailSearchResponse.insurancesList.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                HotelInsurancesInformationListItemModel insuranceItem = it2.next();
                if (insuranceItem != null && (insuranceItem.insurancesType & 1) == 1) {
                    this.cacheBean.showInsurance = true;
                    this.cacheBean.listOfExpensesModel.hasInsurances = true;
                    break;
                }
            }
        }
        // The booking-limit flag is on only when bookingLimit is 2 and limitCondition is
        // non-empty, and that condition then becomes the code; in every other case the code is
        // cleared to an empty string.
        if (hotelOrderDetailSearchResponse.hotelLimitInfoModel.bookingLimit != 2 || StringUtil.emptyOrNull(hotelOrderDetailSearchResponse.hotelLimitInfoModel.limitCondition)) {
            this.cacheBean.isMarriottHotel = false;
            this.cacheBean.marriottCode = "";
        } else {
            this.cacheBean.isMarriottHotel = true;
            this.cacheBean.marriottCode = hotelOrderDetailSearchResponse.hotelLimitInfoModel.limitCondition;
        }
        this.cacheBean.cityName = hotelOrderDetailSearchResponse.cityName;
        this.cacheBean.coordinateItemList = hotelOrderDetailSearchResponse.coordinateItemList;
        if (hotelOrderDetailSearchResponse.hotelDataType != 4) {
            isSaleHotel = false;
        }
        this.cacheBean.hotelCategoryType = isSaleHotel ? HotelDefine$HotelCategoryType.Sale : HotelDefine$HotelCategoryType.Normal;
        return true;
    }

    /**
     * Returning false leaves the cache bean exactly as it was before the request.
     */
    @Override
    public boolean senderFail(SenderTask senderTask, int i) {
        return false;
    }
}
