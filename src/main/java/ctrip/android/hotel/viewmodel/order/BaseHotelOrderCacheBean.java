/*
 * Holds the state of one hotel order page as public mutable fields. Most fields start as empty
 * strings, counts of zero or one, or new model objects, so readers seldom meet null;
 * listOfExpensesModel.selectGuranteeInformation is the one value the code checks for null.
 * setHotelPaymentInfo takes a create-order response and rebuilds paymentInfoModel from it and from
 * this bean's booking fields. setOrderResultCacheBean passes booking data to the result page's
 * cache bean. It shares coordinateItemList and orderResultViewModel with that bean by reference.
 * The other methods derive or reset selection state: chosen add-on options, coupon choice,
 * insurance visibility, and the recomputed display price.
 */
package ctrip.android.hotel.viewmodel.order;

import ctrip.android.hotel.contract.model.BasicMessageInformation;
import ctrip.android.hotel.contract.model.PaymentWayItem;
import ctrip.android.hotel.contract.model.TotalPrice;
import android.support.v4.util.ArrayMap;

import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.android.hotel.contract.HotelOrderCreateResponse;
import ctrip.android.hotel.model.basicModel.BlackPaymentWayModel;
import ctrip.android.hotel.model.basicModel.WhitePaymentWayModel;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.model.model.HotelBlackInformationModel;
import ctrip.android.hotel.contract.model.HotelCustomeRemark;
import ctrip.android.hotel.model.model.HotelInvoiceDeliveryModeInformationModel;
import ctrip.android.hotel.model.model.HotelInvoiceTypeModel;
import ctrip.android.hotel.model.model.HotelPromotionItemModel;
import ctrip.android.hotel.model.model.HotelTinyPriceModel;
import ctrip.android.hotel.contract.model.HotelTinyPrice;
import ctrip.android.hotel.model.model.InvoiceInformationModel;
import ctrip.android.hotel.sender.order.HotelOrderBusinessSender;
import ctrip.android.hotel.sender.order.OrderBusinessUtil;
import ctrip.android.hotel.viewmodel.hotel.SpecialRemarkViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionCatetoryViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionInfViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelCouponItemViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelCouponsSelectorViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelExpensesListViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelInsurancesInformationViewmModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderResultViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelPaymentInfoViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelRoomGuranteeViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.HotelCategoryType;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.base.core.util.DroidUtil;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.handle.PriceType;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;
import java.util.Iterator;

public class BaseHotelOrderCacheBean extends PageCacheBean {
    public long TimeRoomBookingCheckEnd;
    public long TimeRoomBookingCheckStart;
    /**
     * Gate for hasSelectAdditionalOptions: while false, that method returns false whatever
     * hotelOptionInfList holds.
     */
    public boolean hasOptionInfList;
    public boolean isMarriottHotel;
    public boolean isShowPrompText;
    public String sequenceID;
    public boolean showMinQualityToast;
    /**
     * Read by setHotelPaymentInfo and setOrderResultCacheBean; only OverseasHotel makes the latter
     * fill the car promotion fields.
     */
    public HotelOrderDetailCacheBean.HotelDataType hotelDataType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
    public boolean isSpecialRegion = false;
    public int cityID = 0;
    public String cityName = "";
    public int hotelID = 0;
    public String hotelName = "";
    public String checkInDate = "";
    public String checkOutDate = "";
    /**
     * Defaults to 1. It is formatted with %d into the payment subtitle and copied into the result
     * view model's roomQuantity.
     */
    public int roomQuantity = 1;
    public int minQuantityPerOrder = 1;
    public int maxQuantityPerOrder = 1;
    public String latitude = "";
    public String longitude = "";
    public ArrayList<BasicCoordinate> coordinateItemList = new ArrayList();
    public HotelRoomInfoViewModel selectRoomModel = new HotelRoomInfoViewModel();
    public ArrayList<HotelCustomeRemark> selectSpecialRequireList = new ArrayList();
    public ArrayList<SpecialRemarkViewModel> specialRequireListForDisplay = new ArrayList();
    public boolean isCanUserRemark = false;
    public String customerRemark = "";
    public boolean isSupportInvoice = false;
    /**
     * Starts as NULL. FG is the only type for which setHotelPaymentInfo can mark a guarantee as
     * needed, and PP alone makes isNeedShowInsurance true without a guarantee.
     */
    public HotelPayTypeEnum payEType = HotelPayTypeEnum.NULL;
    /**
     * Not passed to payment as it stands; setHotelPaymentInfo maps it through
     * HotelOrderBusinessSender.getSubPayTypeForPay first.
     */
    public int subPayType = 0;
    /**
     * Its needInvoice flag decides whether payment gets the invoice delivery fee and whether
     * submitSelectHotelOption zeroes that fee.
     */
    public InvoiceInformationModel invoiceModel = new InvoiceInformationModel();
    public ArrayList<HotelInvoiceDeliveryModeInformationModel> invoiceDeliveryModeList = new ArrayList();
    public ArrayList<HotelInvoiceTypeModel> invoiceBodyList = new ArrayList();
    public HotelInvoiceTypeModel selectInvoicebody = new HotelInvoiceTypeModel();
    public ArrayList<PersonModel> passengesNameList = new ArrayList();
    public String contactPhone = "";
    public String contactEmail = "";
    public ArrayList<HotelTinyPrice> roomPriceList = new ArrayList();
    public ArrayList<HotelRoomGuranteeViewModel> roomGuranteeList = new ArrayList();
    public int maxGuestCounts = 1;
    public String prompText = "";
    public boolean isNeedShowTwoPrice = false;
    public boolean isCanUseCoupon = false;
    public boolean isUseCoupons = false;
    public PriceType couponAmount = new PriceType();
    public PriceType usedCouponAmount = new PriceType();
    public String couponsTipRemark = "";
    public String couponBackRemark = "";
    public boolean hasStraightBackActivity = false;
    public String straightBackRemark = "";
    public ArrayList<HotelPromotionItemModel> promotionList = new ArrayList();
    public String proxyRemark = "";
    public String inTheLimitRemark = "";
    public boolean showCouponWidget = false;
    /**
     * Its selectCouponItem is the object resetSelectCouponItem also gives to listOfExpensesModel,
     * so both refer to one coupon choice.
     */
    public HotelCouponsSelectorViewModel couponsViewModel = new HotelCouponsSelectorViewModel();
    public String lastArrivalTime = "";
    public int hourSpan = 0;
    public boolean isPreAuthorization = false;
    public boolean hasBlackInfo = false;
    public ArrayList<HotelBlackInformationModel> hotelBlackInfoList = new ArrayList();
    /**
     * Categories of add-on options; each holds optionInfoList entries with a selectedCount, read
     * by getSelectedOptionInfoList and hasSelectAdditionalOptions.
     */
    public ArrayList<HotelOptionCatetoryViewModel> hotelOptionInfList = new ArrayList();
    public String marriottCode = "";
    /**
     * Its selectGuranteeInformation may be null, which every reader here treats as no guarantee.
     */
    public HotelExpensesListViewModel listOfExpensesModel = new HotelExpensesListViewModel();
    public String taxRemark = "";
    public String hotelRoomQuantity = "";
    public boolean showInsurance = false;
    public HotelInsurancesInformationViewmModel insuranceItemModel = new HotelInsurancesInformationViewmModel();
    public BaseHotelOrderCacheBean.PhoneNumType phoneNumType;
    public String countryCode;
    /**
     * Its orderID must be set before setHotelPaymentInfo runs, since that is the order ID payment
     * receives.
     */
    public HotelOrderResultViewModel orderResultViewModel;
    public String vendorName;
    public String vendorMemberNo;
    public String vendorMemberRemark;
    public String serverSharedData;
    /**
     * Reused across submissions: setHotelPaymentInfo calls clean() on it, then refills it, rather
     * than creating a new model.
     */
    public HotelPaymentInfoViewModel paymentInfoModel;
    public String warningRM;
    public ArrayList<String> warningInfoList;
    public boolean needInvoiceRemark;
    public int hotelCategoryType;
    // Members the order fill page of the order screens keeps on the order.
    /** the check-in guests chosen, by room index */
    public ArrayMap<Integer, ArrayList<PersonModel>> mCheckInPassengersMap = new ArrayMap<>();
    public String submitOrderTip = "";
    public String mRoomTypeRemark = "";
    public String lowPriceTip = "";
    public String cancelTip = "";
    public String aBDictionary = "";
    public boolean isSupportCreditCheckIn = false;
    public boolean isCreditSwitcherOpened = false;
    public String overseasCheckinNumEXPVersion = "A";
    public boolean hasInvoice = false;
    public boolean hasCoupon = false;
    public boolean needDynamicInvoiceTitle = false;
    public String priceChangedPrompt;
    public String halfOffCouponRemark;
    public boolean mIsHuaZhuOrder;
    public String mHuaZhuRemark;
    public boolean mHuaZhuBookingFail;
    public boolean mHuaZhuMemberNeedRefresh;
    public String mIDCardNum;
    public String mRoomTypeName;

    /**
     * Gives the fields declared without initializers their defaults; phoneNumType starts as inland
     * and hotelCategoryType as Normal.
     */
    public BaseHotelOrderCacheBean() {
        this.phoneNumType = BaseHotelOrderCacheBean.PhoneNumType.phoneNumTypeInland;
        this.countryCode = "";
        this.orderResultViewModel = new HotelOrderResultViewModel();
        this.vendorName = "";
        this.vendorMemberNo = "";
        this.vendorMemberRemark = "";
        this.serverSharedData = "";
        this.paymentInfoModel = new HotelPaymentInfoViewModel();
        this.warningRM = "";
        this.warningInfoList = new ArrayList();
        this.needInvoiceRemark = false;
        this.hotelCategoryType = HotelDefine.HotelCategoryType.Normal;
        this.priceChangedPrompt = "";
        this.halfOffCouponRemark = "";
        this.mIsHuaZhuOrder = false;
        this.mHuaZhuRemark = "";
        this.mHuaZhuBookingFail = false;
        this.mHuaZhuMemberNeedRefresh = false;
        this.mIDCardNum = "";
        this.mRoomTypeName = "";
    }

    /**
     * Expects selectRoomModel.roomBasicInfo and both payment-way lists on the response to be
     * non-null, since they are read without checks. Clearing first keeps values from an earlier
     * submission out of fields this method does not set.
     */
    public void setHotelPaymentInfo(HotelOrderCreateResponse response) {
        this.paymentInfoModel.clean();
        this.paymentInfoModel.orderID = this.orderResultViewModel.orderID;
        this.paymentInfoModel.hotelDataType = this.hotelDataType;
        this.paymentInfoModel.externalNo = response.externalNo;
        // isNeedGurantee ends true only for FG payment with a selected guarantee whose
        // hasGuarantee is true; PP with the same guarantee leaves it false.
        this.paymentInfoModel.isNeedGurantee = false;
        if (this.payEType == HotelPayTypeEnum.FG) {
            if (this.listOfExpensesModel.selectGuranteeInformation != null && this.listOfExpensesModel.selectGuranteeInformation.hasGuarantee) {
                this.paymentInfoModel.isNeedGurantee = true;
            }
        }
        // Unlike isNeedGurantee, the guarantee remark is copied whenever a guarantee is selected,
        // whatever the pay type.
        this.paymentInfoModel.guaranteeMessage = "";
        if (this.listOfExpensesModel.selectGuranteeInformation != null) {
            this.paymentInfoModel.guaranteeMessage = this.listOfExpensesModel.selectGuranteeInformation.guranteeRemark;
        }
        this.paymentInfoModel.setRealPriceForPayment(response.priceForPay);
        // The delivery fee is assigned only when an invoice is needed; otherwise this method
        // leaves invoiceDeliveryFee alone after clean().
        this.paymentInfoModel.isNeedInvoice = false;
        if (this.invoiceModel != null) {
            this.paymentInfoModel.isNeedInvoice = this.invoiceModel.needInvoice;
            if (this.paymentInfoModel.isNeedInvoice) {
                this.paymentInfoModel.invoiceDeliveryFee = this.listOfExpensesModel.invoiceDeliveryAmount.price;
            }
        }
        this.paymentInfoModel.isUseConpon = this.isUseCoupons;
        this.paymentInfoModel.paymentTitle = this.hotelName;
        HotelPaymentInfoViewModel hotelPaymentInfoViewModel = this.paymentInfoModel;
        // The subtitle has two lines split by CRLF. The first is the room display name. The second
        // gives check-in and check-out reformatted to MM-dd and the room count; a roomQuantity of
        // 2 prints 2 in the %d slot.
        String subTitleFormat = "%s\r\n%s入住，%s离店，预订%d间房";
        Object[] formatArgs = new Object[4];
        formatArgs[0] = this.selectRoomModel.roomBasicInfo.roomNameForShow;
        formatArgs[1] = HotelUtil.reformatDate(this.checkInDate, "MM-dd");
        formatArgs[2] = HotelUtil.reformatDate(this.checkOutDate, "MM-dd");
        formatArgs[3] = Integer.valueOf(this.roomQuantity);
        hotelPaymentInfoViewModel.paymentSubTitle = String.format(subTitleFormat, formatArgs);
        this.paymentInfoModel.subPayType = HotelOrderBusinessSender.getSubPayTypeForPay(this.subPayType);
        // Wild card support is true only when the mapped sub pay type equals 1; any other value,
        // zero included, gives false.
        this.paymentInfoModel.isSupportWildCard = this.paymentInfoModel.subPayType != 1 ? false : true;
        this.paymentInfoModel.requestID = response.payRequestId;
        this.paymentInfoModel.integralGuranteeValue = response.paymentGuranteeIntegral;
        this.paymentInfoModel.lastGuranteeDay = response.lastGuranteeDay;
        this.paymentInfoModel.paymentSettingsBitMap = response.paymentSettingsBitMap;
        this.paymentInfoModel.payRestrictEntityModel.payTypeList = response.payTypeBitMap;
        this.paymentInfoModel.payRestrictEntityModel.subTypeList = response.subPayTypeBitMap;
        // Keeps only items that are non-null with a non-empty paymentWayID, in response order. For
        // example, three items where one has an empty ID yield two models.
        ArrayList<WhitePaymentWayModel> whitePaymentWayIDList = new ArrayList();
        Iterator<PaymentWayItem> it = response.whitePaymentWayIDList.iterator();
        while (it.hasNext()) {
            PaymentWayItem paymentWayItemModel = it.next();
            if (paymentWayItemModel != null && !StringUtil.emptyOrNull(paymentWayItemModel.paymentWayID)) {
                WhitePaymentWayModel whitePaymentWayModel = new WhitePaymentWayModel();
                whitePaymentWayModel.whitePaymentWayID = paymentWayItemModel.paymentWayID;
                whitePaymentWayIDList.add(whitePaymentWayModel);
            }
        }
        this.paymentInfoModel.payRestrictEntityModel.whitePaymentWayIDList = whitePaymentWayIDList;
        // Same filter as the white list, reusing the iterator variable for the black list.
        ArrayList<BlackPaymentWayModel> blackPaymentWayIDList = new ArrayList();
        it = response.blackPaymentWayIDList.iterator();
        while (it.hasNext()) {
            PaymentWayItem paymentWayItemModel = it.next();
            if (paymentWayItemModel != null && !StringUtil.emptyOrNull(paymentWayItemModel.paymentWayID)) {
                BlackPaymentWayModel blackPaymentWayModel = new BlackPaymentWayModel();
                blackPaymentWayModel.blackPaymentWayID = paymentWayItemModel.paymentWayID;
                blackPaymentWayIDList.add(blackPaymentWayModel);
            }
        }
        this.paymentInfoModel.payRestrictEntityModel.blackPaymentWayIDList = blackPaymentWayIDList;
        // The price change prompt is stored on this bean, not on the payment model.
        this.priceChangedPrompt = response.priceChangedPrompt;
        this.paymentInfoModel.isPreAuthorization = this.isPreAuthorization;
        // payContext is the remark that OrderBusinessUtil.getRemark picks from cRORefInfoList for
        // key 5.
        this.paymentInfoModel.payContext = OrderBusinessUtil.getRemark(response.cRORefInfoList, 5);
        this.paymentInfoModel.recallType = response.recallBack;
    }

    /**
     * Zeroing the invoice delivery price must come before the recalculation. Otherwise a fee from
     * an earlier invoice choice would still count in the displayed order price.
     */
    public void submitSelectHotelOption() {
        if (!this.invoiceModel.needInvoice) {
            this.listOfExpensesModel.invoiceDeliveryAmount.price.priceValue = 0;
        }
        this.listOfExpensesModel.calculateDisplayOrderPrice(this.isNeedShowTwoPrice);
    }

    /**
     * Flattens the options that count as chosen: selectedCount above 0 in a category whose
     * isValidate() passes. Order is by category, then by option. Example: valid category A with
     * counts 1 and 0, and invalid category B with count 2, give one item.
     */
    public ArrayList<HotelOptionInfViewModel> getSelectedOptionInfoList() {
        ArrayList<HotelOptionInfViewModel> result = new ArrayList();
        for (int i = 0; i < this.hotelOptionInfList.size(); i++) {
            HotelOptionCatetoryViewModel category = this.hotelOptionInfList.get(i);
            for (int j = 0; j < category.optionInfoList.size(); j++) {
                HotelOptionInfViewModel optionInfoModel = category.optionInfoList.get(j);
                if (optionInfoModel.selectedCount > 0 && category.isValidate()) {
                    result.add(optionInfoModel);
                }
            }
        }
        return result;
    }

    /**
     * resultViewModel becomes this bean's orderResultViewModel object. The writes to roomQuantity,
     * roomId, amount and payEType below therefore also change this bean's own model. isExtendOrder
     * is always set false here.
     */
    protected void setOrderResultCacheBean(HotelOrderResultCacheBean orderResultCacheBean) {
        orderResultCacheBean.hotelName = this.hotelName;
        orderResultCacheBean.hotelID = this.hotelID;
        orderResultCacheBean.hotelType = this.hotelDataType;
        orderResultCacheBean.roomName = this.selectRoomModel.roomBasicInfo.roomNameForShow;
        orderResultCacheBean.isExtendOrder = false;
        orderResultCacheBean.cityID = this.cityID;
        orderResultCacheBean.cityName = this.cityName;
        orderResultCacheBean.checkInDate = this.checkInDate;
        orderResultCacheBean.checkOutDate = this.checkOutDate;
        orderResultCacheBean.coordinateItemList = this.coordinateItemList;
        orderResultCacheBean.resultViewModel = this.orderResultViewModel;
        orderResultCacheBean.resultViewModel.roomQuantity = this.roomQuantity;
        orderResultCacheBean.resultViewModel.roomId = this.selectRoomModel.roomBasicInfo.roomID;
        orderResultCacheBean.resultViewModel.amount = this.paymentInfoModel.mainOrderPrice;
        orderResultCacheBean.resultViewModel.payEType = this.payEType;
        // Only overseas hotels get the car promotion image and page link. Tablets get a different
        // image. The current date goes into the image link's d query value, and the order ID is
        // appended to the page link.
        if (HotelOrderDetailCacheBean.HotelDataType.OverseasHotel == this.hotelDataType) {
            if (DroidUtil.isTablet()) {
                orderResultCacheBean.carImgLink = "http://images.travel-app.example/dj/201412/zc/hwtjpad.jpg?d=" + DateUtil.getCurrentDate();
            } else {
                orderResultCacheBean.carImgLink = "http://images.travel-app.example/dj/201412/zc/hwtj.jpg?d=" + DateUtil.getCurrentDate();
            }
            orderResultCacheBean.carUrl = "http://pages.travel-app.example/commerce/promote/car/app/hwtj/index.html?disable_webview_cache_key=1&oid=" + String.valueOf(this.orderResultViewModel.orderID);
        }
    }

    /**
     * Puts the no-coupon model from HotelCouponItemViewModel.getNoUseCouponModel() on both the
     * selector and the expense list, so the price calculation and selector agree.
     */
    public void resetSelectCouponItem() {
        this.couponsViewModel.selectCouponItem = HotelCouponItemViewModel.getNoUseCouponModel();
        this.listOfExpensesModel.selectCouponItem = this.couponsViewModel.selectCouponItem;
    }

    /**
     * Returns true at the first non-null category that is required or has isSelectOption set. It
     * returns false for an empty list or a null list. This looks at category flags, not at the
     * per-option selectedCount that getSelectedOptionInfoList uses.
     */
    public boolean hasSelectAdditionalOptions() {
        if (!this.hasOptionInfList || this.hotelOptionInfList == null) {
            return false;
        }
        Iterator<HotelOptionCatetoryViewModel> it = this.hotelOptionInfList.iterator();
        while (it.hasNext()) {
            HotelOptionCatetoryViewModel item = it.next();
            if (item != null && (item.isRequiredCategory || item.isSelectOption)) {
                return true;
            }
        }
        return false;
    }

    /**
     * showInsurance is checked first, so pay type and guarantee never matter while it is false.
     * For example, showInsurance true, FG payment and no selected guarantee give false.
     */
    public boolean isNeedShowInsurance() {
        if (!this.showInsurance) {
            return false;
        }
        // PP payment always shows insurance. For other pay types a guarantee must be selected; a
        // null selectGuranteeInformation counts as none, as in setHotelPaymentInfo.
        if (this.payEType == HotelPayTypeEnum.PP || (this.listOfExpensesModel.selectGuranteeInformation != null
                && this.listOfExpensesModel.selectGuranteeInformation.hasGuarantee)) {
            return true;
        }
        return false;
    }

    /**
     * Nested enum that the phoneNumType field uses; the constructor sets it to phoneNumTypeInland.
     */
    public enum PhoneNumType {
        phoneNumTypeInland,
        phoneNumTypeOutInland;

    }
}
