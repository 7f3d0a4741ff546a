/*
 * Keeps the state of the hotel order detail page and, when the user moves on, copies the loaded
 * order into the cache bean of the next page. saveViewData picks the target by matching the
 * transition tag exactly against four fixed strings. It acts only if the passed bean is of the
 * class that branch expects; any other tag or class leaves it untouched. Most copied values come
 * from orderInfoViewModel, roomModel, otherInfoViewModel and orderVendorMemberViewModel, so these
 * must be filled before navigation. The result page is filled through fillOrderResultCache, and
 * toInvoiceModel converts the order's invoice for the modify page.
 */
package ctrip.android.hotel.order.bean;

import ctrip.android.hotel.contract.model.HotelCustomeRemark;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.model.model.InvoiceInformationModel;

import ctrip.android.hotel.contract.model.InvoiceInformation;

import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.android.hotel.viewmodel.order.HotelOrderExtendCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;

import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.contract.model.HotelPromotionTypeEnum;
import ctrip.android.hotel.model.model.CouponStatusNodeInfoModel;
import ctrip.android.hotel.contract.model.HotelBaseInformation;
import ctrip.android.hotel.model.model.HotelInfoCorrectOptionItemModel;
import ctrip.android.hotel.model.model.HotelOrderPostStepsModel;
import ctrip.android.hotel.contract.model.HotelPromotionItem;
import ctrip.android.hotel.model.model.LockKeyInfoModel;
import ctrip.android.hotel.model.model.ProgressInfoModel;
import ctrip.android.hotel.order.bean.viewmodel.ConfirmationOrdersViewModel;
import ctrip.android.hotel.order.bean.viewmodel.EntranceModuleModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelOrderInfoForOtherViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelOrderInfoViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelOrderInsuranceInfoViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelOrderResultViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelOrderStateViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelOrderVendorMemberViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelPriceDetailViewModel;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelContinuePaymentInfoModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOrderDetailAddInvoiceInfoModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductDetailViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;

public class HotelOrderDetailCacheBean extends PageCacheBean {
    public boolean isNeedUpdateTimeForReminder;
    public boolean isBeforeToday;
    public boolean canAddInvoice;
    public int rightBtnStyle;
    public boolean mIsHasDiscountCoupOfDlyCashStatus;
    public String caseValue;
    public ArrayList<ProgressInfoModel> paymentInfoList = new ArrayList<ProgressInfoModel>();
    public boolean isPaySuccess = false;
    public String externalNo;
    public String h5UrlOrderDetail;

    /**
     * Page state held in orderDetailStatus, which starts at Normal.
     */
    public static enum HotelOrderDetailStatus {
        Normal,
        NoLogin,
        MisMatch
    }

    /**
     * Drives several branches in saveViewData: OverseasHotel changes how the room count and the
     * past-date test are done and adds car links on the result page, and WiseHotel combined with
     * WiseNoExpose gives the detail page additional type 1.
     */
    public HotelDataType hotelDataType = HotelDataType.NormalHotel;
    /**
     * Only consulted when hotelDataType is WiseHotel.
     */
    public HotelConstant.WiseHotelSubDataType wiseHotelSubDataType = HotelConstant.WiseHotelSubDataType.WiseExpose;
    /**
     * Bit flags; saveViewData reads only the bit with value 2, for the modify page.
     */
    public int specialOrderType;
    public HotelBaseInformation hotelBaseInfoModel = new HotelBaseInformation();
    public HotelPriceDetailViewModel priceDetailViewModel = new HotelPriceDetailViewModel();
    public ConfirmationOrdersViewModel confirmationOrder = new ConfirmationOrdersViewModel();

    public ArrayList<RecommendProductViewModel> recommendProductList =
            new ArrayList<RecommendProductViewModel>();
    public EntranceModuleModel selfHelpEntranceModuleModel = null;
    public EntranceModuleModel recommendEntranceModuleModel = null;
    public RecommendProductDetailViewModel selectRecommendProduct =
            new RecommendProductDetailViewModel();
    public String checkInDate;
    public String checkOutDate;
    public boolean isFromOrderInfo = false;
    public boolean isAlreadyPay = false;
    public String remindOrderStateRemark = "";
    public String reminderUpdateTimeInfo = "";
    public String deleteOrderResultMessage = "";
    public boolean hasRoomInfo = false;
    public String noRoomRemark = "";
    /**
     * Handed by reference, not copied, to the extend and modify page beans; the modify branch
     * itself writes vendorCode into this same object.
     */
    public HotelRoomInfoViewModel roomModel = new HotelRoomInfoViewModel();
    /**
     * Main source for the hotel, city, dates, contacts, invoice and insurance values copied in
     * saveViewData.
     */
    public HotelOrderInfoViewModel orderInfoViewModel = new HotelOrderInfoViewModel();
    public HotelOrderStateViewModel orderStateViewModel = new HotelOrderStateViewModel();
    public HotelOrderInfoForOtherViewModel otherInfoViewModel =
            new HotelOrderInfoForOtherViewModel();
    public HotelOrderVendorMemberViewModel orderVendorMemberViewModel =
            new HotelOrderVendorMemberViewModel();
    public String carImgLink = "";
    public String carUrl = "";
    public String payInfoModel = "";
    public String warningMsg = "";
    public HotelOrderDetailStatus orderDetailStatus = HotelOrderDetailStatus.Normal;
    public boolean isInfoCorrectVisible;
    public boolean isFromURL = false;
    /** set when a React Native order page asks to continue the payment: the loaded detail pays */
    public boolean isContinuePayment;
    public boolean isPrePaySuccess;

    public String invoicePostCompany = "";
    public String invoicePostLogisticID = "";
    public ArrayList<HotelOrderPostStepsModel> invoicePostStatusDetailList =
            new ArrayList<HotelOrderPostStepsModel>();
    public int fromPage = HotelDefine.OrderDetailFromPage.HotelCommonPage;
    public int payEType = 0;
    /**
     * Payment state the result page is built from: fillOrderResultCache reads its pay info for the
     * amount, the pay type and the order id.
     */
    public HotelContinuePaymentInfoModel continuePaymentInfo =
            new HotelContinuePaymentInfoModel();
    public HotelOrderDetailAddInvoiceInfoModel addInvoiceInfoModel =
            new HotelOrderDetailAddInvoiceInfoModel();
    public ArrayList<HotelInfoCorrectOptionItemModel> mInfoCorrectItemList =
            new ArrayList<HotelInfoCorrectOptionItemModel>();
    public ArrayList<LockKeyInfoModel> lockKeyInfoModels = new ArrayList<LockKeyInfoModel>();
    public boolean isDonePrePayRoomFeeOperation;
    public ArrayList<CouponStatusNodeInfoModel> mDiscountCouponOfDelayCashStatusList =
            new ArrayList<CouponStatusNodeInfoModel>();
    public String mRoomNameOfEnglish = "";
    public String payContext;
    public String mArriveTimeDeadLineRemark = "";
    public HotelOrderInsuranceInfoViewModel insuranceInfoViewModel =
            new HotelOrderInsuranceInfoViewModel();
    /**
     * Experiment version passed to the room-count check for overseas hotels and forwarded to the
     * detail page; defaults to A.
     */
    public String overseasCheckinNumEXPVersion = "A";

    @Override
    public void saveViewData(String nextTag, PageCacheBean pageDate) {
        if (nextTag != null
                && nextTag.equals("hotel_inland_orderdetail#hotel_inland_detail#hotel_inland_orderdetail")) {
            // Transition back to the hotel detail page: sets hotel identity, stay dates and room
            // quantity so that the detail bean describes this order's hotel.
            if (pageDate != null && pageDate instanceof HotelDetailCacheBean) {
                HotelDetailCacheBean detailData = (HotelDetailCacheBean) pageDate;
                
                detailData.hotelBasicInfoModel.hotelID = orderInfoViewModel.hotelID;
                // An empty or null hotel name falls back to the masked name.
                if (!StringUtil.emptyOrNull(orderInfoViewModel.hotelName))
                    detailData.hotelBasicInfoModel.hotelName = orderInfoViewModel.hotelName;
                else
                    detailData.hotelBasicInfoModel.hotelName = orderInfoViewModel.maskedHotelName;
                detailData.hotelBasicInfoModel.hotelDataType = otherInfoViewModel.hotelDataType;
                detailData.hotelDataType = hotelDataType;
                // Additional type starts at 0 and becomes 1 for a wise hotel that is not exposed.
                // It is overwritten to 4 below for Sale category hotels, so Sale wins when both
                // apply.
                detailData.hotelBasicInfoModel.hotelAdditionalType = 0;
                if(hotelDataType == HotelDataType.WiseHotel && wiseHotelSubDataType == HotelConstant.WiseHotelSubDataType.WiseNoExpose)
                    detailData.hotelBasicInfoModel.hotelAdditionalType = 1;
                
                // This string is used only for the past-date test; the dates actually copied below
                // are the unshifted ones from the order.
                String checkinDateString = orderInfoViewModel.checkInDate;
                if (hotelDataType == HotelDataType.OverseasHotel) {
                    // Overseas orders take the room count from the order only when the experiment
                    // check for this version returns true; in every other case one room is used.
                    boolean isShowHotelRoomNumBarViewByEXP = HotelBusinessUtils.getIsShowHotelRoomNumBarViewByEXP(true, overseasCheckinNumEXPVersion);
                    if (!isShowHotelRoomNumBarViewByEXP) {
                        detailData.quantity = 1;
                    } else {
                        detailData.quantity = orderInfoViewModel.roomQuantity;
                    }
                    // For overseas orders the past-date test runs on the day after check-in, one
                    // day later than for other hotels.
                    checkinDateString = DateUtil.getDateByStep(checkinDateString, 1);
                }else
                    detailData.quantity = 1;

                // When the test reports the date as past, the detail bean gets the current and
                // next date and one room instead of the order's stay; this also overrides the
                // overseas room count set above.
                boolean orderDateInvalid = DateUtil.dateStringBeforeToday(checkinDateString, 2);
                if (orderDateInvalid){
                    detailData.checkInDate = DateUtil.getCurrentDate();
                    detailData.checkOutDate = DateUtil.getNextDate();
                    detailData.quantity = 1;
                }else{
                    detailData.checkInDate = orderInfoViewModel.checkInDate;
                    detailData.checkOutDate = orderInfoViewModel.checkOutDate;
                }

                detailData.hotelCategoryType = orderInfoViewModel.hotelCategoryType;
                if(detailData.hotelCategoryType == HotelDefine.HotelCategoryType.Sale)
                    detailData.hotelBasicInfoModel.hotelAdditionalType = 4;
                // The experiment version is forwarded together with the category, so the detail
                // bean carries the same version used here.
                detailData.overseasCheckinNumEXPVersion = overseasCheckinNumEXPVersion;
            }
        } else if (nextTag != null
                && nextTag.equals("hotel_inland_orderdetail#hotel_inland_delayorder#hotel_inland_orderdetail")) {
            // Delay-order transition: the extension is prefilled as a one-night stay starting on
            // the original check-out date, for the same room, rate plan, contacts and vendor
            // membership.
            if (pageDate != null && pageDate instanceof HotelOrderExtendCacheBean) {
                HotelOrderExtendCacheBean extendData = (HotelOrderExtendCacheBean) pageDate;
                extendData.hotelID = orderInfoViewModel.hotelID;
                extendData.cityID = orderInfoViewModel.cityID;
                extendData.hotelName = orderInfoViewModel.hotelName;

                // contactPerson
                extendData.contactPhone = orderInfoViewModel.contactPhone;
                extendData.contactEmail = orderInfoViewModel.contactEmail;
                // roomModel.roomBasicInfo must be non-null here and in the modify branch, since
                // its ids are read without checks.
                extendData.roomID = roomModel.roomBasicInfo.roomID;
                extendData.checkAVID = roomModel.roomBasicInfo.checkAvID;
                extendData.ratePlanID = roomModel.roomBasicInfo.ratePlanID;
                extendData.roomName = roomModel.roomBasicInfo.roomName;
                extendData.selectRoomModel = roomModel;
                // Check-in of the extension is the original check-out, and check-out is one day
                // after that through getDateByStep with step 1.
                extendData.checkInDate = orderInfoViewModel.checkOutDate;
                extendData.checkOutDate =
                        DateUtil.getDateByStep(orderInfoViewModel.checkOutDate, 1);
                extendData.originalOrderID = String.valueOf(orderInfoViewModel.orderID);
                extendData.specialRemark = orderInfoViewModel.specialRemark;
                extendData.countryCode = orderInfoViewModel.countryCode;
                extendData.cityName = orderInfoViewModel.cityName;
                // Coordinates and, below, passengers are assigned as list references, so both
                // beans hold the same lists.
                extendData.coordinateItemList = orderInfoViewModel.coordinateItemList;
                extendData.vendorCode = orderVendorMemberViewModel.vendorCode;
                extendData.vendorMemberNoFromOrderDetail =
                        orderVendorMemberViewModel.vendorMemberNo;
                extendData.vendorMemberLevelFromOrderDetail =
                        orderVendorMemberViewModel.vendorMemberLevel;
                extendData.hotelCategoryType = orderInfoViewModel.hotelCategoryType;
                extendData.personModelArrayList = otherInfoViewModel.passengersList;
            }
        } else if (nextTag != null
                && nextTag.equals("hotel_inland_orderdetail#hotel_inland_modifyorder#hotel_inland_orderdetail")) {
            // Modify-order transition: copies the order into the modify bean as the editable
            // booking and records the booking as it stands in originalOrderInfo.
            if (pageDate != null && pageDate instanceof HotelOrderModifyCacheBean) {
                HotelOrderModifyCacheBean modifyCacheBean = (HotelOrderModifyCacheBean) pageDate;

                modifyCacheBean.hotelDataType = hotelDataType;
                modifyCacheBean.hotelName = orderInfoViewModel.hotelName;
                modifyCacheBean.passengesNameList = otherInfoViewModel.passengersList;
                // selectRoomModel, lastSelectRoomModel and originalOrderInfo.originalRoomModel all
                // end up as this bean's roomModel object, so writing vendorCode into it on the
                // next lines also changes roomModel here.
                modifyCacheBean.selectRoomModel = roomModel;
                modifyCacheBean.lastSelectRoomModel = modifyCacheBean.selectRoomModel;
                modifyCacheBean.selectRoomModel.vendorCode = orderVendorMemberViewModel.vendorCode;
                modifyCacheBean.vendorMemberNoFromOrderDetail =
                        orderVendorMemberViewModel.vendorMemberNo;
                modifyCacheBean.vendorMemberLevelFromOrderDetail =
                        orderVendorMemberViewModel.vendorMemberLevel;

                modifyCacheBean.originalOrderInfo.roomID = roomModel.roomBasicInfo.roomID;
                modifyCacheBean.originalOrderInfo.checkAvID = roomModel.roomBasicInfo.checkAvID;
                modifyCacheBean.originalOrderInfo.ratePlanID = roomModel.roomBasicInfo.ratePlanID;
                // The original pay type and sub pay type come from the room's basic info, not from
                // this bean's payEType field.
                modifyCacheBean.originalOrderInfo.payEType = roomModel.roomBasicInfo.payEType;
                modifyCacheBean.originalOrderInfo.subPayType = roomModel.roomBasicInfo.subPayType;
                modifyCacheBean.originalOrderInfo.guaranteeInfo = orderInfoViewModel.guaranteeInfo;
                modifyCacheBean.originalOrderInfo.lateArrTime = orderInfoViewModel.lateArrTime;
                modifyCacheBean.originalOrderInfo.originalOrderID =
                        String.valueOf(orderInfoViewModel.orderID);
                // originalOrderInfo keeps the stay as booked, while the same dates are also set as
                // the editable checkInDate and checkOutDate further down.
                modifyCacheBean.originalOrderInfo.checkInDate = orderInfoViewModel.checkInDate;
                modifyCacheBean.originalOrderInfo.checkOutDate = orderInfoViewModel.checkOutDate;
                modifyCacheBean.originalOrderInfo.roomQuantity = orderInfoViewModel.roomQuantity;
                modifyCacheBean.originalOrderInfo.originalRoomModel =
                        modifyCacheBean.selectRoomModel;

                // hotelOptionInfoList
                modifyCacheBean.hasOptionInfList =
                        (orderInfoViewModel.orderOptionalList.size() > 0 ? true : false);
                // hasOptionInfList is true exactly when orderOptionalList holds at least one
                // entry, which assumes the list is non-null; the same list is converted to the
                // modify page's option models.
                modifyCacheBean.hotelOptionInfListFromOrderDetail = ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderInfoViewModel
                        .toOrderOptionalModels(orderInfoViewModel.orderOptionalList);

                // invoiceModel
                modifyCacheBean.invoiceModel = toInvoiceModel(orderInfoViewModel.invoiceModel);
                // needInvoiceRemark follows whether the remark is non-empty. The remark is read
                // from orderInfoViewModel.invoiceModel directly, so that model must be non-null
                // here, although toInvoiceModel itself accepts null.
                modifyCacheBean.needInvoiceRemark =
                        (StringUtil.emptyOrNull(orderInfoViewModel.invoiceModel.remark) ? false
                                : true);
                // Only when postType and postPayType are both 1 is the delivery fee put into the
                // expense list, priced in RMB; otherwise that amount keeps whatever the modify
                // bean already had.
                if (modifyCacheBean.invoiceModel.postType == 1
                        && modifyCacheBean.invoiceModel.postPayType == 1) {
                    modifyCacheBean.listOfExpensesModel.invoiceDeliveryAmount.currency = "RMB";
                    modifyCacheBean.listOfExpensesModel.invoiceDeliveryAmount.price =
                            orderInfoViewModel.invoiceModel.deliveryFee;
                }

                // isUseCoupon
                for (HotelPromotionItem model : otherInfoViewModel.promotionList) {
                    // The first non-null promotion of type C marks the original order as using a
                    // coupon and ends the scan. With no such promotion the flag keeps its prior
                    // value, since it is never set to false here.
                    if (model != null
                            && model.type == HotelPromotionTypeEnum.C) {
                        modifyCacheBean.originalOrderInfo.isUseCoupon = true;
                        break;
                    }
                }

                modifyCacheBean.countryCode = orderInfoViewModel.countryCode;

                // The display flag and the expense flag are set together, true or false, and the
                // policy holders are copied only when there is insurance.
                if (orderInfoViewModel.insurancesInfoModel.hasInsurance) {
                    modifyCacheBean.showInsurance = true;
                    modifyCacheBean.listOfExpensesModel.hasInsurances = true;
                    modifyCacheBean.insuranceItemModel.policyHolders =
                            orderInfoViewModel.insurancesInfoModel.policyHolders;
                } else {
                    modifyCacheBean.showInsurance = false;
                    modifyCacheBean.listOfExpensesModel.hasInsurances = false;
                }

                // Accident insurance is only switched on, never off: without it the modify bean
                // keeps its existing values.
                if (orderInfoViewModel.insurancesInfoModel.isHasAccidentInsurance) {
                    modifyCacheBean.accidentInsuranceModel.isOpened = true;
                    modifyCacheBean.accidentInsuranceModel.showModule = true;
                    modifyCacheBean.accidentInsuranceSaveItemModel.insuranceHolderList =
                            orderInfoViewModel.insurancesInfoModel.insuranceHolderList;
                }

                // The code and its flag are copied only for a non-empty code.
                if (!StringUtil.emptyOrNull(otherInfoViewModel.marriottCode)) {
                    modifyCacheBean.isMarriottHotel = true;
                    modifyCacheBean.marriottCode = otherInfoViewModel.marriottCode;
                }

                modifyCacheBean.cityName = orderInfoViewModel.cityName;
                modifyCacheBean.coordinateItemList = orderInfoViewModel.coordinateItemList;
                modifyCacheBean.cityID = orderInfoViewModel.cityID;
                modifyCacheBean.checkInDate = orderInfoViewModel.checkInDate;
                modifyCacheBean.checkOutDate = orderInfoViewModel.checkOutDate;
                modifyCacheBean.hotelID = orderInfoViewModel.hotelID;

                modifyCacheBean.selectSpecialRequireList = otherInfoViewModel.specialRemarkList;
                modifyCacheBean.customerRemark = otherInfoViewModel.customerRemark;

                modifyCacheBean.roomQuantity = orderInfoViewModel.roomQuantity;

                modifyCacheBean.contactPhone = orderInfoViewModel.contactPhone;
                modifyCacheBean.contactEmail = orderInfoViewModel.contactEmail;

                modifyCacheBean.hotelCategoryType = orderInfoViewModel.hotelCategoryType;
                
                modifyCacheBean.selectRoomModel.roomBasicInfo.shadowID = roomModel.roomBasicInfo.shadowID;
                modifyCacheBean.selectRoomModel.roomBasicInfo.supplierCtx = roomModel.roomBasicInfo.supplierCtx;
                
                // True only when the bit with value 2 is set in specialOrderType: 6 (binary 110)
                // gives true, 5 (binary 101) gives false.
                modifyCacheBean.isFromFirefly = ((specialOrderType & 2) == 2);

            }
        } else if (nextTag != null
                && nextTag.equals("hotel_inland_orderdetail#hotel_inland_orderresult#hotel_inland_orderdetail")) {
            // Order-result transition, filled by fillOrderResultCache.
            if (pageDate != null && pageDate instanceof HotelOrderResultCacheBean) {
                fillOrderResultCache((HotelOrderResultCacheBean) pageDate);
            }
        }
    }

    /**
     * Builds the result page state from this order: identity, stay and location come from
     * orderInfoViewModel, while amount, pay type and order id come from continuePaymentInfo.
     * isExtendOrder is false here, unlike the result built by the extend page.
     */
    private void fillOrderResultCache(HotelOrderResultCacheBean orderResultCacheBean) {
        orderResultCacheBean.hotelName = orderInfoViewModel.hotelName;
        orderResultCacheBean.hotelID = orderInfoViewModel.hotelID;
        orderResultCacheBean.hotelType = hotelDataType;
        orderResultCacheBean.roomName = roomModel.roomBasicInfo.roomNameForShow;
        orderResultCacheBean.isExtendOrder = false;
        orderResultCacheBean.cityID = orderInfoViewModel.cityID;
        orderResultCacheBean.cityName = orderInfoViewModel.cityName;
        orderResultCacheBean.checkInDate = orderInfoViewModel.checkInDate;
        orderResultCacheBean.checkOutDate = orderInfoViewModel.checkOutDate;
        orderResultCacheBean.coordinateItemList = orderInfoViewModel.coordinateItemList;
        // A fresh result view model replaces any previous one before setResultInfo and the lines
        // below fill it.
        orderResultCacheBean.resultViewModel = new HotelOrderResultViewModel();
        orderResultCacheBean.resultViewModel.setResultInfo(continuePaymentInfo);
        orderResultCacheBean.resultViewModel.roomQuantity = orderInfoViewModel.roomQuantity;
        orderResultCacheBean.resultViewModel.roomId = roomModel.roomBasicInfo.roomID;
        orderResultCacheBean.resultViewModel.amount = new HotelTinyPriceViewModel();
        // The amount ends up as the same price object held by continuePaymentInfo, not a copy.
        orderResultCacheBean.resultViewModel.amount =
                continuePaymentInfo.mPayInfoViewModel.mainOrderPrice;
        // Pay type 0 maps to PP; any other value maps to FG.
        if(continuePaymentInfo.mPayInfoViewModel.payType == 0){
            orderResultCacheBean.resultViewModel.payEType =HotelPayTypeEnum.PP;
        } else {
            orderResultCacheBean.resultViewModel.payEType =HotelPayTypeEnum.FG;
        }

        // Car links are set only for overseas hotels; for other hotels these fields keep their
        // prior values.
        if (HotelDataType.OverseasHotel == hotelDataType) {
            // Tablets get a different image than phones, and the current date is appended as a
            // query value to either link.
            if (DeviceInfoUtil.isTablet()) {
                orderResultCacheBean.carImgLink =
                        "http://images.example/dj/201412/zc/hwtjpad.jpg?d="
                                + DateUtil.getCurrentDate();
            } else {
                orderResultCacheBean.carImgLink =
                        "http://images.example/dj/201412/zc/hwtj.jpg?d="
                                + DateUtil.getCurrentDate();
            }
            // The link carries the order id from the payment info as a query value.
            orderResultCacheBean.carUrl =
                    "http://pages.example/commerce/promote/car/app/hwtj/index.html?disable_webview_cache_key=1&oid="
                            + String.valueOf(continuePaymentInfo.mPayInfoViewModel.orderID);
        }
    }

    /**
     * The order's invoice as the order fill page keeps it: a copy of the detail's invoice (its
     * action list is not carried over).
     */
    public static InvoiceInformationModel toInvoiceModel(InvoiceInformation invoice) {
        InvoiceInformationModel model = new InvoiceInformationModel();
        // A null invoice yields an empty model rather than null, so callers can read its fields
        // without a null check.
        if (invoice == null) {
            return model;
        }
        // Plain field-by-field assignment, so any object-valued field ends up shared with the
        // source invoice.
        model.needInvoice = invoice.needInvoice;
        model.invoiceDisplayText = invoice.invoiceDisplayText;
        model.provinceName = invoice.provinceName;
        model.cityName = invoice.cityName;
        model.locationName = invoice.locationName;
        model.title = invoice.title;
        model.invoicebody = invoice.invoicebody;
        model.remark = invoice.remark;
        model.invoiceWay = invoice.invoiceWay;
        model.revPerName = invoice.revPerName;
        model.address = invoice.address;
        model.maskAddress = invoice.maskAddress;
        model.postCode = invoice.postCode;
        model.mobilephone = invoice.mobilephone;
        model.maskMobilephone = invoice.maskMobilephone;
        model.deliveryTypeName = invoice.deliveryTypeName;
        model.deliveryFeeDisplayText = invoice.deliveryFeeDisplayText;
        model.deliveryFee = invoice.deliveryFee;
        model.postType = invoice.postType;
        model.postPayType = invoice.postPayType;
        model.postNo = invoice.postNo;
        model.postStatusRemark = invoice.postStatusRemark;
        model.referenceOrderID = invoice.referenceOrderID;
        model.invoiceType = invoice.invoiceType;
        model.taxPayNumber = invoice.taxPayNumber;
        model.specialContent = invoice.specialContent;
        model.invoiceSubscribeType = invoice.invoiceSubscribeType;
        model.invoiceSubscribleTime = invoice.invoiceSubscribleTime;
        model.subscribeStartTime = invoice.subscribeStartTime;
        model.subscribeEndTime = invoice.subscribeEndTime;
        model.invoiceInfoDesc = invoice.invoiceInfoDesc;
        model.invoiceTypeDesc = invoice.invoiceTypeDesc;
        model.invoiceHelpLink = invoice.invoiceHelpLink;
        model.invoiceTypeStatus = invoice.invoiceTypeStatus;
        model.email = invoice.email;
        model.actionSel = invoice.actionSel;
        model.actionType = invoice.actionType;
        model.subOrderID = invoice.subOrderID;
        model.companyName = invoice.companyName;
        model.companyAddress = invoice.companyAddress;
        model.companyPhone = invoice.companyPhone;
        model.bankName = invoice.bankName;
        model.bankAccount = invoice.bankAccount;
        model.invoiceTitleType = invoice.invoiceTitleType;
        return model;
    }
}
