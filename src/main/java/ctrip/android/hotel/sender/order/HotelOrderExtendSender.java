/*
 * Builds and sends the requests that extend an existing hotel order (booking check, order creation
 * and order-detail lookup), and writes each server reply into a shared HotelOrderExtendCacheBean.
 * Each public send method first runs a CheckValueInterface through checkValueAndGetSenderResul,
 * and builds a request only when the returned SenderResultModel allows sending; the matching
 * SenderCallBack then fills the bean. The URL lookup supplies the dates, ids and vendor data that
 * the booking checks read. A booking check with room-list refresh builds the audit room list that
 * order creation requires. pushDataToCacheBeanFromResponse is the common path that turns a
 * booking-check reply into prices, guarantees, coupons, invoice flags and messages.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.contract.model.HotelAuditPassengerInformation;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.HotelCustomeRemark;
import ctrip.android.hotel.contract.model.HotelBlackInformation;
import ctrip.android.hotel.contract.model.HotelDailyTinyPrice;
import ctrip.android.hotel.contract.model.HotelInvoiceDeliveryModeInformation;
import ctrip.android.hotel.contract.model.HotelInvoiceType;
import ctrip.android.hotel.contract.model.HotelAuditRoomInformation;
import ctrip.android.hotel.contract.model.HotelTinyPrice;
import ctrip.android.hotel.contract.model.BasicMessageInformation;
import ctrip.android.hotel.viewmodel.order.BaseHotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import android.net.Uri;

import ctrip.android.hotel.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.contract.HotelBookCheckRequest;
import ctrip.android.hotel.contract.HotelBookCheckResponse;
import ctrip.android.hotel.contract.HotelOrderCreateRequest;
import ctrip.android.hotel.contract.HotelOrderDetailSearchRequest;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.model.enumclass.HotelPromotionTypeEnum;
import ctrip.android.hotel.contract.model.HotelOrderContactInformation;
import ctrip.android.hotel.contract.model.HotelPromotionItem;
import ctrip.android.hotel.model.model.OutlandRoomInfoModel;
import ctrip.android.hotel.sender.hotel.HotelSender;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.order.BaseHotelOrderCacheBean.PhoneNumType;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.android.hotel.viewmodel.order.HotelOrderExtendCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.AuditRoomViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelCouponsSelectorViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelRoomGuranteeViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.HotelCategoryType;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.Iterator;
import ctrip.sender.Sender;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.android.hotel.contract.HotelOrderCreateResponse;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderResultViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelPaymentInfoViewModel;
import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.foundation.util.DateUtil;

public class HotelOrderExtendSender extends HotelSender
{
    private static HotelOrderExtendSender instance = null;
    
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static HotelOrderExtendSender getInstance() {
        if (HotelOrderExtendSender.instance == null) {
            HotelOrderExtendSender.instance = new HotelOrderExtendSender();
        }
        return HotelOrderExtendSender.instance;
    }
    
    /**
     * Booking check whose request always asks for one room with isCouponRefund set. Its callback
     * stores the reply's coupon amount and rebuilds the audit room list from the reply.
     */
    public SenderResultModel sendRoomBookingCheckFromOrderDetail(final HotelOrderExtendCacheBean hotelOrderCacheBean) {
        final SenderResultModel senderResultModel = this.checkValueAndGetSenderResul(new RoomBookingCheckFromOrderDetailCheck(this, hotelOrderCacheBean), "sendRoomBookingCheckFromOrderDetail");
        // When the check fails nothing is sent, and the caller gets the model exactly as the check
        // produced it.
        if (senderResultModel.isCanSender()) {
            final HotelBookCheckRequest bookCheckRequest = this.getBookCheckRequest(hotelOrderCacheBean, 1, true);
            final BusinessRequestEntity instance = BusinessRequestEntity.getInstance();
            instance.setRequestBean(bookCheckRequest);
            this.senderService(senderResultModel, new RoomBookingCheckFromOrderDetailCallBack(this, hotelOrderCacheBean), instance);
        }
        return senderResultModel;
    }
    
    /**
     * Booking check for the rooms marked isSelected in auditRoomList. The request's room count is
     * the number of selected entries, and the reply is applied without rebuilding that list. A
     * failed request turns cashToPrepayButtonOn off.
     */
    public SenderResultModel sendRoomBookingCheck(final HotelOrderExtendCacheBean hotelOrderCacheBean) {
        final SenderResultModel senderResultModel = this.checkValueAndGetSenderResul(new RoomBookingCheckCheck(this, hotelOrderCacheBean), "sendRoomBookingCheck");
        if (senderResultModel.isCanSender()) {
            int selectedRoomCount = 0;
            final Iterator<AuditRoomViewModel> iterator = hotelOrderCacheBean.auditRoomList.iterator();
            while (iterator.hasNext()) {
                final AuditRoomViewModel auditRoomViewModel = iterator.next();
                // Null entries and unselected rooms are skipped; for example, three rooms with two
                // selected give a count of 2.
                if (auditRoomViewModel != null) {
                    if (!auditRoomViewModel.isSelected) {
                        continue;
                    }
                    ++selectedRoomCount;
                }
            }
            // With no room selected no request is sent. Instead the bean's passenger text, main
            // total, coupon state and remarks are cleared locally, and the subtotal is zeroed only
            // when two prices are being shown.
            if (selectedRoomCount <= 0) {
                hotelOrderCacheBean.passengers = "";
                hotelOrderCacheBean.listOfExpensesModel.mainTotalPrice.price.priceValue = 0;
                if (hotelOrderCacheBean.isNeedShowTwoPrice) {
                    hotelOrderCacheBean.listOfExpensesModel.subTotalPrice.price.priceValue = 0;
                }
                hotelOrderCacheBean.isCanUseCoupon = false;
                hotelOrderCacheBean.usedCouponAmount = new PriceType();
                hotelOrderCacheBean.couponBackRemark = "";
                hotelOrderCacheBean.couponsTipRemark = "";
                hotelOrderCacheBean.straightBackRemark = "";
                hotelOrderCacheBean.guranteeRemark = "";
                senderResultModel.setUnSync(false);
            }
            else {
                final HotelBookCheckRequest bookCheckRequest = this.getBookCheckRequest(hotelOrderCacheBean, selectedRoomCount, false);
                final BusinessRequestEntity instance = BusinessRequestEntity.getInstance();
                instance.setRequestBean(bookCheckRequest);
                this.senderService(senderResultModel, new RoomBookingCheckCallBack(this, hotelOrderCacheBean), instance);
            }
        }
        return senderResultModel;
    }
    
    /**
     * Builds the booking-check request used by both booking-check methods from the bean's dates,
     * original order id and vendor data; roomCount and isCouponRefund come from the caller.
     */
    private HotelBookCheckRequest getBookCheckRequest(final HotelOrderExtendCacheBean hotelOrderCacheBean, final int roomCount, final boolean isCouponRefund) {
        final HotelBookCheckRequest hotelBookCheckRequest = new HotelBookCheckRequest();
        hotelBookCheckRequest.checkInDate = hotelOrderCacheBean.checkInDate;
        hotelBookCheckRequest.checkOutDate = hotelOrderCacheBean.checkOutDate;
        hotelBookCheckRequest.roomCount = roomCount;
        hotelBookCheckRequest.originalOrderID = hotelOrderCacheBean.originalOrderID;
        hotelBookCheckRequest.isCouponRefund = isCouponRefund;
        // The control bitmap starts at 8 and gains 0x40 for the Sale category, giving 0x48 in that
        // case.
        hotelBookCheckRequest.controlBitMap = 8;
        hotelBookCheckRequest.hotelUserInfo = HotelOrderBusinessSender.getHotelUserInfoModel();
        // Vendor member info is looked up by the bean's vendor code. When that lookup has no
        // member number, the vendor code, member number and level saved from the order detail are
        // used instead.
        hotelBookCheckRequest.vendorMemberInfo = HotelOrderBusinessSender.toVendorMemberInformation(HotelUtil.getVendorMemberInfoByVendorCode(hotelOrderCacheBean.vendorCode));
        if (StringUtil.emptyOrNull(hotelBookCheckRequest.vendorMemberInfo.vendorMemberNo)) {
            hotelBookCheckRequest.vendorMemberInfo.vendorCode = hotelOrderCacheBean.vendorCode;
            hotelBookCheckRequest.vendorMemberInfo.vendorMemberNo = hotelOrderCacheBean.vendorMemberNoFromOrderDetail;
            hotelBookCheckRequest.vendorMemberInfo.vendorMemberLevel = hotelOrderCacheBean.vendorMemberLevelFromOrderDetail;
        }
        if (hotelOrderCacheBean.hotelCategoryType == HotelDefine.HotelCategoryType.Sale) {
            hotelBookCheckRequest.controlBitMap |= 0x40;
        }
        // Prepayment (PP with sub-type 3) is requested only when the cash-to-prepay option is both
        // shown and switched on.
        if (hotelOrderCacheBean.showCashToPrepay && hotelOrderCacheBean.cashToPrepayButtonOn) {
            hotelBookCheckRequest.payEType = HotelPayTypeEnum.PP;
            hotelBookCheckRequest.subPayType = 3;
        }
        return hotelBookCheckRequest;
    }
    
    /**
     * Creates the extension order after MakeHotelOrderCheck passes, combining room, contact,
     * invoice, price, guarantee, audit room and vendor data from the bean into one
     * HotelOrderCreateRequest.
     */
    public SenderResultModel sendMakeHotelOrder(final HotelOrderExtendCacheBean hotelOrderCacheBean) {
        final SenderResultModel senderResultModel = this.checkValueAndGetSenderResul(new MakeHotelOrderCheck(this, hotelOrderCacheBean), "sendMakeHotelOrder");
        if (senderResultModel.isCanSender()) {
            final HotelOrderCreateRequest hotelOrderCreateRequest = new HotelOrderCreateRequest();
            hotelOrderCreateRequest.cityID = hotelOrderCacheBean.cityID;
            hotelOrderCreateRequest.hotelID = hotelOrderCacheBean.hotelID;
            final OutlandRoomInfoModel roomInfoModel = new OutlandRoomInfoModel();
            roomInfoModel.roomID = hotelOrderCacheBean.roomID;
            roomInfoModel.quantity = hotelOrderCacheBean.roomQuantity;
            roomInfoModel.payType = HotelOrderBusinessSender.getPayType(hotelOrderCacheBean.payEType);
            roomInfoModel.subPayType = HotelOrderBusinessSender.getSubPayType(hotelOrderCacheBean.subPayType);
            roomInfoModel.checkInDate = hotelOrderCacheBean.checkInDate;
            roomInfoModel.checkOutDate = hotelOrderCacheBean.checkOutDate;
            roomInfoModel.checkAvID = hotelOrderCacheBean.checkAVID;
            roomInfoModel.ratePlanID = hotelOrderCacheBean.ratePlanID;
            // Only the first entry of roomGuranteeList is used, both for the latest arrival time
            // here and for the guarantee info set later; with a null or empty list, null is passed
            // to both.
            HotelRoomGuranteeViewModel roomGuranteeViewModel = null;
            if (hotelOrderCacheBean.roomGuranteeList != null && hotelOrderCacheBean.roomGuranteeList.size() > 0) {
                roomGuranteeViewModel = hotelOrderCacheBean.roomGuranteeList.get(0);
            }
            HotelOrderBusinessSender.setLastArriveTimeAndHourSpan(roomInfoModel, roomGuranteeViewModel);
            // The passenger count is the number of comma-separated names, so "A,B,C" gives 3; the
            // raw string is also sent as the passenger list.
            roomInfoModel.passengers = hotelOrderCacheBean.passengers.split(",").length;
            roomInfoModel.passengerList = hotelOrderCacheBean.passengers;
            roomInfoModel.ticketGiftList = HotelOrderBusinessSender.getTicketGiftList(hotelOrderCacheBean.couponsViewModel, hotelOrderCacheBean.promotionList);
            // The coupon amount is put on the room only when isUseCoupons is set.
            if (hotelOrderCacheBean.isUseCoupons) {
                roomInfoModel.couponAmount = hotelOrderCacheBean.couponAmount;
            }
            hotelOrderCreateRequest.roomInfo = HotelOrderSenderProtcol.toOutlandRoomInfo(roomInfoModel);
            // A null or empty special remark leaves customerRemark unset.
            if (!StringUtil.emptyOrNull(hotelOrderCacheBean.specialRemark)) {
                hotelOrderCreateRequest.customerRemark = hotelOrderCacheBean.specialRemark;
            }
            final HotelOrderContactInformation contactInformationModel = new HotelOrderContactInformation();
            contactInformationModel.name = "";
            // Inland numbers use confirm type 1 with the number in mobilephone. Outland numbers
            // use confirm type 2 with the number in mobilephoneFG, plus country code and email.
            // Any other phone type leaves only the empty name.
            if (hotelOrderCacheBean.phoneNumType == BaseHotelOrderCacheBean.PhoneNumType.phoneNumTypeInland) {
                contactInformationModel.confirmType = 1;
                contactInformationModel.mobilephone = hotelOrderCacheBean.contactPhone;
            }
            else if (hotelOrderCacheBean.phoneNumType == BaseHotelOrderCacheBean.PhoneNumType.phoneNumTypeOutInland) {
                contactInformationModel.mobilephoneFG = hotelOrderCacheBean.contactPhone;
                contactInformationModel.countryCode = hotelOrderCacheBean.countryCode;
                contactInformationModel.email = hotelOrderCacheBean.contactEmail;
                contactInformationModel.confirmType = 2;
            }
            hotelOrderCreateRequest.contactInformation = contactInformationModel;
            hotelOrderCreateRequest.invoiceInformation = HotelOrderBusinessSender.getInvoiceModel(hotelOrderCacheBean.invoiceModel, hotelOrderCacheBean.selectInvoicebody);
            // The invoice detail flag is 1 when needInvoiceRemark is set and 2 otherwise.
            hotelOrderCreateRequest.invoiceInformation.isContainOrderDetail = (hotelOrderCacheBean.needInvoiceRemark ? 1 : 2);
            hotelOrderCreateRequest.priceInfo = HotelOrderBusinessSender.getTotalPriceModelInfo(hotelOrderCacheBean.roomPriceList);
            HotelOrderBusinessSender.setGuranteeInfoForCreateOrder(hotelOrderCreateRequest, roomGuranteeViewModel);
            hotelOrderCreateRequest.isAnonymous = HotelOrderBusinessSender.isAnonymous();
            // The original order id is kept as a string in the bean and parsed to a long here.
            hotelOrderCreateRequest.oriOrderID = StringUtil.toLong(hotelOrderCacheBean.originalOrderID);
            final ArrayList<HotelAuditRoomInformation> auditRoomList = new ArrayList<HotelAuditRoomInformation>();
            // Only non-null rooms marked isSelected are sent, each carrying its passenger names
            // wrapped one per HotelAuditPassengerInformation.
            for (final AuditRoomViewModel auditRoomViewModel : hotelOrderCacheBean.auditRoomList) {
                if (auditRoomViewModel != null) {
                    if (!auditRoomViewModel.isSelected) {
                        continue;
                    }
                    final HotelAuditRoomInformation hotelAuditRoomInformationModel = new HotelAuditRoomInformation();
                    hotelAuditRoomInformationModel.fGID = auditRoomViewModel.FGID;
                    hotelAuditRoomInformationModel.roomNumber = auditRoomViewModel.roomNumber;
                    final ArrayList<HotelAuditPassengerInformation> passengerList = new ArrayList<HotelAuditPassengerInformation>();
                    for (final String passengerName : auditRoomViewModel.passengerList) {
                        final HotelAuditPassengerInformation hotelAuditPassengerInformationModel = new HotelAuditPassengerInformation();
                        hotelAuditPassengerInformationModel.passengerName = passengerName;
                        passengerList.add(hotelAuditPassengerInformationModel);
                    }
                    hotelAuditRoomInformationModel.passengerList = passengerList;
                    auditRoomList.add(hotelAuditRoomInformationModel);
                }
            }
            hotelOrderCreateRequest.auditRoomList = auditRoomList;
            final HotelOrderCreateRequest hotelOrderCreateRequest2 = hotelOrderCreateRequest;
            // Bits 0x8, 0x20 and 0x40 are always added. A bitmap that starts at 0 ends at 0x68, or
            // at 0x268 once the Sale bit 0x200 below is added.
            hotelOrderCreateRequest2.controlBitMap |= 0x8;
            final HotelOrderCreateRequest hotelOrderCreateRequest3 = hotelOrderCreateRequest;
            hotelOrderCreateRequest3.controlBitMap |= 0x20;
            final HotelOrderCreateRequest hotelOrderCreateRequest4 = hotelOrderCreateRequest;
            hotelOrderCreateRequest4.controlBitMap |= 0x40;
            hotelOrderCreateRequest.clientDetailInfo = HotelOrderBusinessSender.getClientDetailInfo();
            // Coordinates are converted as a normal hotel whatever the bean's hotelDataType is.
            hotelOrderCreateRequest.hotelCoordinateInfo = HotelOrderBusinessSender.getHotelCoordinateInfo(hotelOrderCacheBean.coordinateItemList, HotelOrderDetailCacheBean.HotelDataType.NormalHotel);
            hotelOrderCreateRequest.vendorMemberInfoModel = HotelUtil.getVendorMemberInfoByVendorCode(hotelOrderCacheBean.vendorCode);
            // Same vendor fallback as in getBookCheckRequest: the saved order-detail values fill
            // in when the lookup has no member number.
            if (StringUtil.emptyOrNull(hotelOrderCreateRequest.vendorMemberInfoModel.vendorMemberNo)) {
                hotelOrderCreateRequest.vendorMemberInfoModel.vendorCode = hotelOrderCacheBean.vendorCode;
                hotelOrderCreateRequest.vendorMemberInfoModel.vendorMemberNo = hotelOrderCacheBean.vendorMemberNoFromOrderDetail;
                hotelOrderCreateRequest.vendorMemberInfoModel.vendorMemberLevel = hotelOrderCacheBean.vendorMemberLevelFromOrderDetail;
            }
            hotelOrderCreateRequest.allianceInfo = HotelUtil.getAllianceInfo();
            if (hotelOrderCacheBean.hotelCategoryType == HotelDefine.HotelCategoryType.Sale) {
                final HotelOrderCreateRequest hotelOrderCreateRequest5 = hotelOrderCreateRequest;
                hotelOrderCreateRequest5.controlBitMap |= 0x200;
            }
            // The request goes out through senderService with MakeHotelOrderCallBack, which fills
            // either the result and payment models or the black-list info.
            final BusinessRequestEntity instance = BusinessRequestEntity.getInstance();
            instance.setRequestBean(hotelOrderCreateRequest);
            this.senderService(senderResultModel, new MakeHotelOrderCallBack(this, hotelOrderCacheBean), instance);
        }
        return senderResultModel;
    }
    
    /**
     * Works out coupon use and cash-back remarks from the reply's promotion list;
     * pushDataToCacheBeanFromResponse runs it after prices and guarantees are set. Both back
     * remarks are cleared first. Without a member login or without promotions, the bean ends with
     * isCanUseCoupon false and a fresh PriceType as the used amount.
     */
    private static void computeTicketAndCoupon(final HotelOrderExtendCacheBean hotelOrderCacheBean, final HotelBookCheckResponse hotelBookCheckResponse) {
        boolean isCanUseCoupon = false;
        PriceType usedCouponAmount = new PriceType();
        hotelOrderCacheBean.straightBackRemark = "";
        hotelOrderCacheBean.couponBackRemark = "";
        int straightBackFlag = 0;
        // Promotions are read only for a member login, and a later item in the list overrides the
        // amount and flags set by earlier ones.
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin && hotelBookCheckResponse.promotionList != null && hotelBookCheckResponse.promotionList.size() > 0) {
            for (final HotelPromotionItem hotelPromotionItemModel : hotelBookCheckResponse.promotionList) {
                // A type D promotion sets the used amount to its own amount and marks a
                // straight-back result.
                if (hotelPromotionItemModel.type.getValue() == HotelPromotionTypeEnum.D.getValue()) {
                    usedCouponAmount.priceValue = hotelPromotionItemModel.amount.priceValue;
                    straightBackFlag = 1;
                }
                else {
                    if (hotelPromotionItemModel.type.getValue() != HotelPromotionTypeEnum.C.getValue()) {
                        continue;
                    }
                    // A type C promotion counts only when both its amount and the bean's
                    // couponAmount are positive; otherwise it sets isCanUseCoupon to false.
                    if (hotelPromotionItemModel.amount.priceValue <= 0 || hotelOrderCacheBean.couponAmount.priceValue <= 0) {
                        isCanUseCoupon = false;
                        continue;
                    }
                    // The used amount is the smaller of the two, so a coupon of 50 against a
                    // promotion amount of 30 uses 30.
                    usedCouponAmount.priceValue = ((hotelOrderCacheBean.couponAmount.priceValue < hotelPromotionItemModel.amount.priceValue) ? hotelOrderCacheBean.couponAmount.priceValue : hotelPromotionItemModel.amount.priceValue);
                    isCanUseCoupon = true;
                }
            }
            // The remark is the first non-empty message with module type 1 and key 10. It goes to
            // straightBackRemark when a type D item was seen, and to couponBackRemark otherwise.
            if (straightBackFlag != 0 || isCanUseCoupon) {
                String message = "";
                for (final BasicMessageInformation basicMessageInformationModel : hotelBookCheckResponse.rCkRoomRefInfoList) {
                    if (basicMessageInformationModel != null && basicMessageInformationModel.moduleType == 1 && basicMessageInformationModel.key == 10 && !StringUtil.emptyOrNull(basicMessageInformationModel.message)) {
                        message = basicMessageInformationModel.message;
                        break;
                    }
                }
                if (straightBackFlag != 0) {
                    hotelOrderCacheBean.straightBackRemark = message;
                }
                else {
                    hotelOrderCacheBean.couponBackRemark = message;
                }
            }
        }
        hotelOrderCacheBean.isCanUseCoupon = isCanUseCoupon;
        hotelOrderCacheBean.usedCouponAmount = usedCouponAmount;
        // The coupon tip remark is read from the cached remark table only when a coupon can be
        // used; otherwise it keeps its earlier value.
        if (isCanUseCoupon) {
            hotelOrderCacheBean.couponsTipRemark = HotelCacheableDB.instance().getRemarkSpecialOfferByID(150027);
        }
    }
    
    /**
     * Copies a booking-check reply into the bean, and both booking-check callbacks call it. Step
     * order matters: isSpecialRegion feeds isNeedShowTwoPrice, which then drives the price list,
     * guarantee models and daily prices. When refreshAuditRoomList is true the audit room list is
     * rebuilt from the reply; otherwise the existing list and its selections stay.
     */
    final void pushDataToCacheBeanFromResponse(final HotelOrderExtendCacheBean hotelOrderCacheBean, final HotelBookCheckResponse hotelBookCheckResponse, final boolean refreshAuditRoomList) {
        boolean showCashToPrepay = false;
        hotelOrderCacheBean.payEType = hotelBookCheckResponse.payEType;
        hotelOrderCacheBean.subPayType = hotelBookCheckResponse.subPayType;
        hotelOrderCacheBean.roomPriceList = hotelBookCheckResponse.roomPriceList;
        // Bit 0x2 of the reply status sets isSpecialRegion.
        hotelOrderCacheBean.isSpecialRegion = ((hotelBookCheckResponse.status & 0x2) == 0x2);
        final HotelOrderExtendCacheBean hotelOrderCacheBean2 = hotelOrderCacheBean;
        boolean isNeedShowTwoPrice;
        // Two prices are shown only when the room prices are not all in RMB, the region is
        // special, and payment is either FG or PP with sub-type 2.
        if (!HotelOrderBusinessSender.isAllRMBCurrency(hotelBookCheckResponse.roomPriceList) && hotelOrderCacheBean.isSpecialRegion && (hotelBookCheckResponse.payEType == HotelPayTypeEnum.FG || (hotelBookCheckResponse.payEType == HotelPayTypeEnum.PP && hotelBookCheckResponse.subPayType == 2))) {
            isNeedShowTwoPrice = true;
        }
        else {
            isNeedShowTwoPrice = false;
        }
        hotelOrderCacheBean2.isNeedShowTwoPrice = isNeedShowTwoPrice;
        final ArrayList<HotelTinyPrice> priceList = HotelOrderBusinessSender.getPriceList(hotelOrderCacheBean.roomPriceList, hotelOrderCacheBean.isNeedShowTwoPrice);
        // The first price entry becomes the main total and the second the subtotal.
        hotelOrderCacheBean.listOfExpensesModel.mainTotalPrice = HotelTinyPriceViewModel.changeModel(priceList.get(0));
        hotelOrderCacheBean.listOfExpensesModel.subTotalPrice = HotelTinyPriceViewModel.changeModel(priceList.get(1));
        if (refreshAuditRoomList) {
            final ArrayList<AuditRoomViewModel> auditRoomList = new ArrayList<AuditRoomViewModel>();
            // Rooms are rebuilt in reply order. Null reply entries are skipped but still use up
            // their index, which also shifts the personModelArrayList match below.
            for (int i = 0; i < hotelBookCheckResponse.auditRoomList.size(); ++i) {
                final HotelAuditRoomInformation hotelAuditRoomInformationModel = hotelBookCheckResponse.auditRoomList.get(i);
                if (hotelAuditRoomInformationModel != null) {
                    final AuditRoomViewModel auditRoomViewModel = new AuditRoomViewModel();
                    auditRoomViewModel.FGID = hotelAuditRoomInformationModel.fGID;
                    auditRoomViewModel.roomNumber = hotelAuditRoomInformationModel.roomNumber;
                    for (final HotelAuditPassengerInformation hotelAuditPassengerInformationModel : hotelAuditRoomInformationModel.passengerList) {
                        if (hotelAuditPassengerInformationModel != null) {
                            if (StringUtil.emptyOrNull(hotelAuditPassengerInformationModel.passengerName)) {
                                continue;
                            }
                            auditRoomViewModel.passengerList.add(hotelAuditPassengerInformationModel.passengerName);
                        }
                    }
                    // A room with no passenger names from the response takes the name of the
                    // person at the same index in personModelArrayList, when there is one.
                    if (auditRoomViewModel.passengerList.size() == 0 && hotelOrderCacheBean.personModelArrayList.size() > i) {
                        auditRoomViewModel.passengerList.add(hotelOrderCacheBean.personModelArrayList.get(i).nameCN);
                    }
                    // Only the room at reply index 0 starts selected, so if that entry is null
                    // none of the rebuilt rooms is selected.
                    auditRoomViewModel.isSelected = (i == 0);
                    auditRoomList.add(auditRoomViewModel);
                }
            }
            hotelOrderCacheBean.auditRoomList = auditRoomList;
        }
        hotelOrderCacheBean.minQuantityPerOrder = hotelBookCheckResponse.minQuantityPerOrder;
        hotelOrderCacheBean.maxQuantityPerOrder = hotelBookCheckResponse.maxQuantityPerOrder;
        // When the bean holds more rooms than maxQuantityPerOrder, a message built from that
        // maximum is shown; three rooms against a maximum of 2 show it, two rooms do not.
        if (hotelOrderCacheBean.auditRoomList.size() > hotelOrderCacheBean.maxQuantityPerOrder) {
            hotelOrderCacheBean.isShowMaxQuatityMessage = true;
            hotelOrderCacheBean.maxQuantityMessage = "\u4ec5" + hotelOrderCacheBean.maxQuantityPerOrder + "\u95f4\u623f\u95f4\u53ef\u5ef6\u4f4f";
        }
        else {
            hotelOrderCacheBean.isShowMaxQuatityMessage = false;
            hotelOrderCacheBean.maxQuantityMessage = "";
        }
        // Guarantee models are built with the two-price flag just computed, and the first one's
        // remark becomes guranteeRemark; an empty list leaves the old remark in place.
        hotelOrderCacheBean.roomGuranteeList = HotelRoomGuranteeViewModel.transResponseModelToViewModelListresponse(HotelOrderSenderProtcol.toRoomGuranteeInformationModels(hotelBookCheckResponse.roomGuranteeList), hotelOrderCacheBean.isNeedShowTwoPrice);
        if (hotelOrderCacheBean.roomGuranteeList != null && hotelOrderCacheBean.roomGuranteeList.size() > 0) {
            hotelOrderCacheBean.guranteeRemark = hotelOrderCacheBean.roomGuranteeList.get(0).guranteeRemark;
        }
        // keep the previously selected guarantee if one with the same arrival time still exists
        boolean matchedGurantee = false;
        if (hotelOrderCacheBean.listOfExpensesModel.selectGuranteeInformation != null && hotelOrderCacheBean.roomGuranteeList != null && hotelOrderCacheBean.roomGuranteeList.size() > 0) {
            final Iterator<HotelRoomGuranteeViewModel> guranteeIterator = hotelOrderCacheBean.roomGuranteeList.iterator();
            while (guranteeIterator.hasNext()) {
                final HotelRoomGuranteeViewModel selectGuranteeInformation = guranteeIterator.next();
                if (selectGuranteeInformation != null && !StringUtil.emptyOrNull(hotelOrderCacheBean.listOfExpensesModel.selectGuranteeInformation.arrivalTimeAbbrText) && hotelOrderCacheBean.listOfExpensesModel.selectGuranteeInformation.arrivalTimeAbbrText.equals(selectGuranteeInformation.arrivalTimeAbbrText)) {
                    hotelOrderCacheBean.listOfExpensesModel.selectGuranteeInformation = selectGuranteeInformation;
                    matchedGurantee = true;
                    break;
                }
            }
        }
        // Without a match the first guarantee is selected; with no guarantees the previous
        // selection is left as it was.
        if (!matchedGurantee && hotelOrderCacheBean.roomGuranteeList != null && hotelOrderCacheBean.roomGuranteeList.size() > 0) {
            hotelOrderCacheBean.listOfExpensesModel.selectGuranteeInformation = hotelOrderCacheBean.roomGuranteeList.get(0);
        }
        // computeTicketAndCoupon reads the bean's couponAmount, which the order-detail callback
        // sets just before this call and the plain booking check leaves as it was.
        computeTicketAndCoupon(hotelOrderCacheBean, hotelBookCheckResponse);
        hotelOrderCacheBean.promotionList = HotelOrderSenderProtcol.toPromotionItemModels(hotelBookCheckResponse.promotionList);
        // calculatePassengerList runs only after the audit room list is final for this reply.
        hotelOrderCacheBean.calculatePassengerList();
        final HotelOrderExtendCacheBean hotelOrderCacheBean3 = hotelOrderCacheBean;
        // Bit 0x2 of paymentSettingsBitMap offers cash-to-prepay. The offer is hidden while the
        // button is already on, and its remark is copied only when the offer is shown.
        if ((hotelBookCheckResponse.paymentSettingsBitMap & 0x2) == 0x2) {
            showCashToPrepay = true;
        }
        hotelOrderCacheBean3.showCashToPrepay = showCashToPrepay;
        if (hotelOrderCacheBean.cashToPrepayButtonOn) {
            hotelOrderCacheBean.showCashToPrepay = false;
        }
        if (hotelOrderCacheBean.showCashToPrepay) {
            hotelOrderCacheBean.gurranteeToPPRemark = hotelBookCheckResponse.guranteeToPPRemark;
        }
        hotelOrderCacheBean.invoiceBodyList = HotelOrderSenderProtcol.toInvoiceTypeModels(hotelBookCheckResponse.invoiceTypeList);
        hotelOrderCacheBean.isSupportInvoice = false;
        // Overseas hotels support invoices only for PP with sub-type 1 or 3; other hotels support
        // them when the first invoice type has invoiceWay 2.
        if (hotelOrderCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
            if (hotelBookCheckResponse.payEType == HotelPayTypeEnum.PP && (hotelBookCheckResponse.subPayType == 1 || hotelBookCheckResponse.subPayType == 3)) {
                hotelOrderCacheBean.isSupportInvoice = true;
            }
        }
        else if (hotelOrderCacheBean.invoiceBodyList != null && hotelOrderCacheBean.invoiceBodyList.size() > 0 && 2 == hotelOrderCacheBean.invoiceBodyList.get(0).invoiceWay) {
            hotelOrderCacheBean.isSupportInvoice = true;
        }
        hotelOrderCacheBean.invoiceDeliveryModeList = HotelOrderSenderProtcol.toInvoiceDeliveryModeModels(hotelBookCheckResponse.invoiceDeliveryModeList);
        // The coupon selector model is cleaned and reused, or created when absent.
        // handleCouponsInfo then fills it, and its selected item is copied to the expense list.
        if (hotelOrderCacheBean.couponsViewModel == null) {
            hotelOrderCacheBean.couponsViewModel = new HotelCouponsSelectorViewModel();
        }
        else {
            hotelOrderCacheBean.couponsViewModel.clean();
        }
        hotelOrderCacheBean.showCouponWidget = HotelCouponsSelectorViewModel.handleCouponsInfo(hotelOrderCacheBean.couponsViewModel, hotelBookCheckResponse, false);
        hotelOrderCacheBean.listOfExpensesModel.selectCouponItem = hotelOrderCacheBean.couponsViewModel.selectCouponItem;
        hotelOrderCacheBean.listOfExpensesModel.dailyPriceList = HotelOrderBusinessSender.getDailyPriceInfo(hotelBookCheckResponse.roomDailyPriceList, hotelOrderCacheBean.isNeedShowTwoPrice);
        // Bit 0x1 of paymentSettingsBitMap sets pre-authorization.
        hotelOrderCacheBean.isPreAuthorization = ((hotelBookCheckResponse.paymentSettingsBitMap & 0x1) == 0x1);
        hotelOrderCacheBean.serverSharedData = hotelBookCheckResponse.serverSharedData;
        // submitSelectHotelOption runs after pay type, prices, guarantees and coupons are in
        // place.
        hotelOrderCacheBean.submitSelectHotelOption();
        hotelOrderCacheBean.roomProxyRemark = "";
        hotelOrderCacheBean.warningInfoList = new ArrayList<String>();
        // Module type 1 messages are scanned in order. Non-empty key 3 messages are collected as
        // warnings. The first non-empty key 1 message becomes roomProxyRemark and ends the scan,
        // so later warnings are dropped; for example key 3 "a", key 1 "b", key 3 "c" gives
        // warnings [a] and remark b.
        if (hotelBookCheckResponse.rCkRoomRefInfoList != null) {
            final Iterator<BasicMessageInformation> messageIterator = hotelBookCheckResponse.rCkRoomRefInfoList.iterator();
            while (messageIterator.hasNext()) {
                final BasicMessageInformation basicMessageInformationModel = messageIterator.next();
                if (basicMessageInformationModel != null && basicMessageInformationModel.moduleType == 1 && basicMessageInformationModel.key == 1 && !StringUtil.emptyOrNull(basicMessageInformationModel.message)) {
                    hotelOrderCacheBean.roomProxyRemark = basicMessageInformationModel.message;
                    break;
                }
                if (basicMessageInformationModel != null && basicMessageInformationModel.moduleType == 1 && basicMessageInformationModel.key == 3) {
                    if (StringUtil.emptyOrNull(basicMessageInformationModel.message)) {
                        continue;
                    }
                    hotelOrderCacheBean.warningInfoList.add(basicMessageInformationModel.message);
                }
            }
        }
    }
    
    /**
     * Loads the original order named by the URL's c1 parameter. The id is parsed before the check,
     * which always passes. The callback copies the order details into the bean that the booking
     * checks and order creation then read.
     */
    public SenderResultModel sendGetOrderExtendFromUrl(final HotelOrderExtendCacheBean hotelOrderExtendCacheBean, final Uri uri) {
        final long orderId = StringUtil.toLong((String)CtripURLUtil.getValueMap(uri).get("c1"));
        final SenderResultModel senderResultModel = this.checkValueAndGetSenderResul(new GetOrderExtendFromUrlCheck(this), "sendGetOrderExtendFromUrl");
        if (senderResultModel.isCanSender()) {
            final HotelOrderDetailSearchRequest hotelOrderDetailSearchRequest = new HotelOrderDetailSearchRequest();
            hotelOrderDetailSearchRequest.orderId = orderId;
            hotelOrderDetailSearchRequest.flag = 0;
            final BusinessRequestEntity instance = BusinessRequestEntity.getInstance();
            instance.setRequestBean(hotelOrderDetailSearchRequest);
            this.senderService(senderResultModel, new GetOrderExtendFromUrlCallBack(this, hotelOrderExtendCacheBean), instance);
        }
        return senderResultModel;
    }

    static class RoomBookingCheckFromOrderDetailCheck implements Sender.CheckValueInterface
    {
        final HotelOrderExtendCacheBean hotelOrderCacheBean;
        final HotelOrderExtendSender sender;
    
        RoomBookingCheckFromOrderDetailCheck(final HotelOrderExtendSender sender, final HotelOrderExtendCacheBean hotelOrderCacheBean) {
            this.sender = sender;
            this.hotelOrderCacheBean = hotelOrderCacheBean;
        }
    
        @Override
        public boolean checkValue(final String s, final StringBuilder sb) {
            boolean valid;
            // Both dates must be non-null and exactly eight characters; otherwise the reason is
            // appended and false is returned.
            if (this.hotelOrderCacheBean.checkInDate != null && this.hotelOrderCacheBean.checkOutDate != null
                    && this.hotelOrderCacheBean.checkInDate.length() == 8
                    && this.hotelOrderCacheBean.checkOutDate.length() == 8) {
                valid = true;
            }
            else {
                sb.append("checkInDate and checkOutDate is not correct!");
                valid = false;
            }
            return valid;
        }
    }

    /**
     * Callback for sendRoomBookingCheckFromOrderDetail. It stores the reply's couponAmount before
     * calling pushDataToCacheBeanFromResponse, so that computeTicketAndCoupon sees the new value,
     * and it asks for the audit room list to be rebuilt.
     */
    static class RoomBookingCheckFromOrderDetailCallBack extends SenderCallBack
    {
        final HotelOrderExtendCacheBean hotelOrderCacheBean;
        final HotelOrderExtendSender sender;
    
        RoomBookingCheckFromOrderDetailCallBack(final HotelOrderExtendSender sender, final HotelOrderExtendCacheBean hotelOrderCacheBean) {
            this.sender = sender;
            this.hotelOrderCacheBean = hotelOrderCacheBean;
        }
    
        @Override
        public boolean senderFail(final SenderTask senderTask, final int index) {
            // A failure leaves the bean unchanged and returns false.
            return false;
        }
    
        @Override
        public boolean senderSuccess(final SenderTask senderTask, final int index) {
            final BusinessResponseEntity businessResponseEntity = senderTask.getResponseEntityArr()[index];
            // Replies of any other type are ignored, and success is still reported.
            if (businessResponseEntity.getResponseBean() instanceof HotelBookCheckResponse) {
                final HotelBookCheckResponse hotelBookCheckResponse = (HotelBookCheckResponse)businessResponseEntity.getResponseBean();
                this.hotelOrderCacheBean.couponAmount = hotelBookCheckResponse.couponAmount;
                this.sender.pushDataToCacheBeanFromResponse(this.hotelOrderCacheBean, hotelBookCheckResponse, true);
            }
            return true;
        }
    }

    static class RoomBookingCheckCheck implements Sender.CheckValueInterface
    {
        final HotelOrderExtendCacheBean hotelOrderCacheBean;
        final HotelOrderExtendSender sender;
    
        RoomBookingCheckCheck(final HotelOrderExtendSender sender, final HotelOrderExtendCacheBean hotelOrderCacheBean) {
            this.sender = sender;
            this.hotelOrderCacheBean = hotelOrderCacheBean;
        }
    
        @Override
        public boolean checkValue(final String s, final StringBuilder sb) {
            boolean valid = false;
            // Check-in is tested before check-out, so only the first bad date is reported; each
            // date must be non-empty and exactly eight characters.
            if (StringUtil.emptyOrNull(this.hotelOrderCacheBean.checkInDate) || this.hotelOrderCacheBean.checkInDate.length() != 8) {
                sb.append("checkInDate can't be emptyOrNull");
            }
            else if (StringUtil.emptyOrNull(this.hotelOrderCacheBean.checkOutDate) || this.hotelOrderCacheBean.checkOutDate.length() != 8) {
                sb.append("checkOutDate can't be emptyOrNull");
            }
            else {
                valid = true;
            }
            return valid;
        }
    }

    /**
     * Callback for sendRoomBookingCheck. On success it applies the reply without rebuilding the
     * audit room list, so the current room selection is kept.
     */
    static class RoomBookingCheckCallBack extends SenderCallBack {
        final HotelOrderExtendSender outerSender;
        final HotelOrderExtendCacheBean cacheBean;

        RoomBookingCheckCallBack(HotelOrderExtendSender sender, HotelOrderExtendCacheBean hotelOrderExtendCacheBean) {
            this.outerSender = sender;
            this.cacheBean = hotelOrderExtendCacheBean;
        }

        @Override
        public boolean senderSuccess(SenderTask senderTask, int i) {
            BusinessResponseEntity responseEntity = senderTask.getResponseEntityArr()[i];
            if (responseEntity.getResponseBean() instanceof HotelBookCheckResponse) {
                HotelBookCheckResponse bookCheckResponse = (HotelBookCheckResponse) responseEntity.getResponseBean();
                outerSender.pushDataToCacheBeanFromResponse(cacheBean, bookCheckResponse, false);
            }
            return true;
        }

        @Override
        public boolean senderFail(SenderTask senderTask, int i) {
            // A failed check switches the cash-to-prepay button off, so the next
            // getBookCheckRequest does not ask for prepayment.
            cacheBean.cashToPrepayButtonOn = false;
            return false;
        }
    }

    static class MakeHotelOrderCheck implements Sender.CheckValueInterface {
        final HotelOrderExtendSender outerSender;
        final HotelOrderExtendCacheBean cacheBean;
        MakeHotelOrderCheck(HotelOrderExtendSender sender, HotelOrderExtendCacheBean hotelordercachebean)
        {
            this.outerSender = sender;
            this.cacheBean = hotelordercachebean;
        }

        public boolean checkValue(String value, StringBuilder detailMsg)
        {
            // Room quantity and the audit room list are checked only when both dates are non-null,
            // and both of those messages can be appended together.
            if(this.cacheBean.checkInDate != null && this.cacheBean.checkOutDate != null)
            {
                if(this.cacheBean.roomQuantity <= 0)
                    detailMsg.append("cacheBean.roomQuantity can't be 0!");
                if(this.cacheBean.auditRoomList == null || this.cacheBean.auditRoomList.size() <= 0)
                    detailMsg.append("cacheBean.auditRoomList can't be Empty!");
            } else
            {
                detailMsg.append("cacheBean.checkInDate and cacheBean.checkOutDate can't be null!");
            }
            // Validity is judged by whether detailMsg is empty, so any text already in the builder
            // when it is passed in also fails the check.
            return detailMsg.length() <= 0;
        }
    }

    static class MakeHotelOrderCallBack extends SenderCallBack {
        final HotelOrderExtendSender outerSender;
        final HotelOrderExtendCacheBean cacheBean;

        MakeHotelOrderCallBack(HotelOrderExtendSender sender, HotelOrderExtendCacheBean hotelordercachebean) {
            this.outerSender = sender;
            this.cacheBean = hotelordercachebean;
        }

        @Override
        public boolean senderFail(SenderTask senderTask, int i) {
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask senderTask, int i) {
            BusinessResponseEntity responseEntity = senderTask.getResponseEntityArr()[i];
            HotelOrderCreateResponse createResponse = (HotelOrderCreateResponse) responseEntity.getResponseBean();
            // hasBlackInfo is reset first so that a flag from an earlier attempt does not carry
            // over.
            cacheBean.hasBlackInfo = false;
            // Result code 2 stores the black-list info and skips the success handling. Any other
            // code refreshes the order status and builds the result and payment models, creating
            // them when absent.
            if (createResponse.resultCode == 2) {
                cacheBean.hasBlackInfo = true;
                cacheBean.hotelBlackInfoList = HotelOrderSenderProtcol.toBlackInfoModels(createResponse.hotelBlackInfoList);
            } else {
                HotelOrderBusinessSender.refreshOrderStatus(createResponse.orderId, cacheBean.checkOutDate);
                if (cacheBean.orderResultViewModel == null)
                    cacheBean.orderResultViewModel = new HotelOrderResultViewModel();
                // The result uses usedCouponAmount as last set by computeTicketAndCoupon or by the
                // no-room reset in sendRoomBookingCheck.
                cacheBean.orderResultViewModel.setResultInfo(createResponse, cacheBean.usedCouponAmount);
                if (cacheBean.paymentInfoModel == null)
                    cacheBean.paymentInfoModel = new HotelPaymentInfoViewModel();
                cacheBean.setHotelPaymentInfo(createResponse);
            }
            return true;
        }
    }

    static class GetOrderExtendFromUrlCheck implements Sender.CheckValueInterface {
        final HotelOrderExtendSender outerSender;

        GetOrderExtendFromUrlCheck(HotelOrderExtendSender sender) {
            this.outerSender = sender;
        }

        public boolean checkValue(String value, StringBuilder detailMsg) {
            // No field is examined, so this check always lets the URL request through.
            return true;
        }
    }

    static class GetOrderExtendFromUrlCallBack extends SenderCallBack {
        final HotelOrderExtendSender outerSender;
        final HotelOrderExtendCacheBean cacheBean;

        GetOrderExtendFromUrlCallBack(HotelOrderExtendSender sender, HotelOrderExtendCacheBean hotelordercachebean) {
            this.outerSender = sender;
            this.cacheBean = hotelordercachebean;
        }

        @Override
        public boolean senderFail(SenderTask senderTask, int i) {
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask senderTask, int i) {
            BusinessResponseEntity responseEntity = senderTask.getResponseEntityArr()[i];
            HotelOrderDetailSearchResponse response = (HotelOrderDetailSearchResponse) responseEntity.getResponseBean();
            cacheBean.hotelID = response.hotelId;
            cacheBean.roomID = response.roomID;
            // The new stay starts on the original order's check-out date and ends on that date
            // moved by one step through DateUtil.getDateByStep.
            cacheBean.checkInDate = response.checkOutDate;
            cacheBean.checkOutDate = DateUtil.getDateByStep(response.checkOutDate, 1);
            cacheBean.originalOrderID = String.valueOf(response.orderID);
            cacheBean.cityID = response.cityID;
            cacheBean.checkAVID = response.checkAVID;
            cacheBean.ratePlanID = response.ratePlanID;
            cacheBean.hotelName = response.hotelName;
            cacheBean.roomName = response.roomName;
            cacheBean.contactPhone = response.contactMobilephone;
            cacheBean.contactEmail = response.contactEmail;
            String specialRemark = response.contactRemark;
            // Non-empty remark descriptions are joined after the contact remark with commas:
            // contact remark X with descriptions a and b gives X,a,b, and an empty contact remark
            // gives a,b.
            for (Iterator<HotelCustomeRemark> iterator = response.remarkList.iterator(); iterator.hasNext(); ) {
                HotelCustomeRemark remark = iterator.next();
                if (remark != null && !StringUtil.emptyOrNull(remark.hotelDescription)) {
                    if (!StringUtil.emptyOrNull(specialRemark))
                        specialRemark = specialRemark + ",";
                    specialRemark = specialRemark + remark.hotelDescription;
                }
            }
            cacheBean.specialRemark = specialRemark;
            cacheBean.countryCode = response.countryCode;
            cacheBean.cityName = response.cityName;
            cacheBean.coordinateItemList = response.coordinateItemList;
            // Vendor fields are copied only when the order carries vendor info; they are the
            // fallback that getBookCheckRequest and sendMakeHotelOrder use.
            if (response.vendorMemberInfoModel != null) {
                cacheBean.vendorCode = response.vendorMemberInfoModel.vendorCode;
                cacheBean.vendorMemberNoFromOrderDetail = response.vendorMemberInfoModel.vendorMemberNo;
                cacheBean.vendorMemberLevelFromOrderDetail = response.vendorMemberInfoModel.vendorMemberLevel;
            }
            // A hotelDataType of 4 maps to the Sale category, which adds extra control bits to
            // later requests; every other value maps to Normal.
            cacheBean.hotelCategoryType = response.hotelDataType == 4 ? HotelDefine.HotelCategoryType.Sale : HotelDefine.HotelCategoryType.Normal;
            return true;
        }
    }
}
