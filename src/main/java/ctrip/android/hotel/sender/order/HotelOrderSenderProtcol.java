/*
 * Converts between the hotel order cache bean and the booking check and order create service
 * messages, in both directions. buildHotelBookCheckRequest asks about one chosen room.
 * pushDataToCacheBeanForRoomBooking then writes the check answer into the bean: prices,
 * guarantees, coupons, invoices, insurance, remarks, sequenceID and several flags.
 * buildOutlandRoomInfoModel and buildHotelOrderCreateRequest read that bean state back to build a
 * create request, and handleHotelOrderResponse stores the create answer. The to... helpers copy
 * contract objects field by field into the model classes the bean keeps, and copy the room model
 * back into the contract form for the request.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.contract.model.HotelCategoryPriceBaseInformation;
import ctrip.android.hotel.contract.model.AdditionalBookInfoEntity;
import ctrip.android.hotel.contract.model.HotelInvoiceDeliveryModeInformation;
import ctrip.android.hotel.contract.model.HotelInvoiceType;
import ctrip.android.hotel.contract.model.HotelDailyTinyPrice;
import ctrip.android.hotel.contract.model.HotelTinyPrice;
import ctrip.android.hotel.contract.model.BasicMessageInformation;
import ctrip.android.hotel.contract.model.HotelOrderInvoiceRef;
import ctrip.android.hotel.contract.model.HotelBlackInformation;
import ctrip.android.hotel.model.model.HotelInvoiceTypeModel;
import ctrip.android.hotel.model.model.HotelInvoiceDeliveryModeInformationModel;
import ctrip.android.hotel.model.model.HotelBlackInformationModel;
import ctrip.android.hotel.model.model.HotelPromotionItemModel;
import ctrip.android.hotel.model.model.HotelRoomGuranteeInformationModel;
import ctrip.android.hotel.contract.model.HotelRoomGuranteeInformation;
import ctrip.android.hotel.contract.model.OutlandRoomInfo;
import ctrip.android.hotel.contract.model.HotelOrderTicketGift;
import ctrip.android.hotel.contract.model.AddOptionalItem;
import ctrip.android.hotel.model.model.HotelOrderTicketGiftModel;
import ctrip.android.hotel.model.model.AddOptionalItemModel;
import ctrip.android.hotel.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.contract.HotelBookCheckRequest;
import ctrip.android.hotel.contract.HotelBookCheckResponse;
import ctrip.android.hotel.contract.HotelOrderCreateRequest;
import ctrip.android.hotel.contract.HotelOrderCreateResponse;
import ctrip.android.hotel.contract.InvoiceDeliveryFeeMergeCheckResponse;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.model.enumclass.HotelPromotionTypeEnum;
import ctrip.android.hotel.contract.model.HotelInsurancesBaseInformation;
import ctrip.android.hotel.contract.model.HotelInsurancesInformationListItem;
import ctrip.android.hotel.contract.model.HotelOrderContactInformation;
import ctrip.android.hotel.contract.model.HotelPromotionItem;
import ctrip.android.hotel.model.model.OutlandRoomInfoModel;
import ctrip.android.hotel.view.util.HotelCommonUtil;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionCatetoryViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionInfViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.order.BaseHotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelCouponsSelectorViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelInsurancesInformationViewmModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderResultViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelPaymentInfoViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelRoomGuranteeViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.SessionCache;
import ctrip.business.enumclass.BasicCurrencyTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Has only static methods and keeps no state of its own; all state lives in the cache bean passed
 * in. The create path reads values the check path wrote, such as sequenceID, isMarriottHotel,
 * mIsHuaZhuOrder, insuranceItemModel and the pay types, so a bean whose check answer was never
 * pushed sends whatever those fields held before.
 */
public class HotelOrderSenderProtcol {
    /**
     * 构建外围房型信息
     */
    public static OutlandRoomInfoModel buildOutlandRoomInfoModel(BaseHotelOrderCacheBean  baseHotelOrderCacheBean) {
        // Gathers room, stay, payment and passenger data into the model that toOutlandRoomInfo
        // later turns into the create request's roomInfo. It reads selectRoomModel.roomBasicInfo
        // for the room, rate plan, check and supplier IDs, so a room must have been selected
        // before this is called.
        OutlandRoomInfoModel outlandRoomInfoModel = new OutlandRoomInfoModel();
        outlandRoomInfoModel.roomID = baseHotelOrderCacheBean.selectRoomModel.roomBasicInfo.roomID;
        outlandRoomInfoModel.quantity = baseHotelOrderCacheBean.roomQuantity;
        // Pay type and sub type are converted by HotelOrderBusinessSender from the bean values
        // that pushDataToCacheBeanForRoomBooking took from the check answer, not from what the
        // room list first showed.
        outlandRoomInfoModel.payType = HotelOrderBusinessSender.getPayType(baseHotelOrderCacheBean.payEType);
        outlandRoomInfoModel.subPayType = HotelOrderBusinessSender.getSubPayType(baseHotelOrderCacheBean.subPayType);
        outlandRoomInfoModel.checkInDate = baseHotelOrderCacheBean.checkInDate;
        outlandRoomInfoModel.checkOutDate = baseHotelOrderCacheBean.checkOutDate;
        // The bean's lastArrivalTime, which the check answer fills, is sent in the
        // earlyArrivalTime field of the model.
        outlandRoomInfoModel.earlyArrivalTime = baseHotelOrderCacheBean.lastArrivalTime;
        outlandRoomInfoModel.hourSpan = baseHotelOrderCacheBean.hourSpan;
        outlandRoomInfoModel.checkAvID = baseHotelOrderCacheBean.selectRoomModel.roomBasicInfo.checkAvID;
        outlandRoomInfoModel.ratePlanID = baseHotelOrderCacheBean.selectRoomModel.roomBasicInfo.ratePlanID;
        outlandRoomInfoModel.traceRemark = baseHotelOrderCacheBean.selectRoomModel.traceRemark;
        outlandRoomInfoModel.shadowID = baseHotelOrderCacheBean.selectRoomModel.roomBasicInfo.shadowID;
        outlandRoomInfoModel.supplierCtx = baseHotelOrderCacheBean.selectRoomModel.roomBasicInfo.supplierCtx;
        //设置入住人员
        outlandRoomInfoModel.passengers = baseHotelOrderCacheBean.passengesNameList.size();
        // Names are joined with a comma after each one, then the trailing comma is removed, so
        // names A and B give "A,B" and a single name gives no comma at all. With an empty list
        // passengers is 0 and passengerList is not assigned.
        if (outlandRoomInfoModel.passengers > 0) {
            StringBuilder sbPassenges = new StringBuilder();
            for (PersonModel personInfo : baseHotelOrderCacheBean.passengesNameList) {
                sbPassenges.append(personInfo.nameFinal + ",");
            }
            if (sbPassenges.length() > 0) {
                sbPassenges.deleteCharAt(sbPassenges.length() - 1);
            }
            outlandRoomInfoModel.passengerList = sbPassenges.toString();
        }

        //设置支付返券、立减金
        outlandRoomInfoModel.ticketGiftList = HotelOrderBusinessSender
                .getTicketGiftList(baseHotelOrderCacheBean.couponsViewModel, baseHotelOrderCacheBean.promotionList);
        //设置使用的优惠券金额
        if (baseHotelOrderCacheBean.isUseCoupons) {
            // couponAmount is only sent when the user chose to use coupons; computeTicketAndCoupon
            // clears isUseCoupons whenever its last run found no usable coupon, so the amount is
            // not sent for a check answer without a coupon promotion.
            outlandRoomInfoModel.couponAmount = baseHotelOrderCacheBean.couponAmount;
        }
        //酒店房型可选信息
        outlandRoomInfoModel.addOptionalList = HotelOrderBusinessSender
                .getAddOptionalInfo(baseHotelOrderCacheBean.hotelOptionInfList);
        return outlandRoomInfoModel;
    }

    /**
     * 生成基类请求
     */
    public static HotelOrderCreateRequest buildBaseHotelOrderCreateRequest(BaseHotelOrderCacheBean baseHotelOrderCacheBean,
                                                                           OutlandRoomInfoModel outlandRoomInfoModel, boolean isSpecialRegion) {

        // Builds the part of the create request shared by all order beans;
        // buildHotelOrderCreateRequest adds the bit that needs HotelOrderCacheBean. controlBitMap
        // is only ever ORed below, so each condition adds its own bit and none clears another: a
        // WiseHotel in a special region gives 0x01 | 0x40 = 0x41.
        HotelOrderCreateRequest hotelOrderCreateRequest = new HotelOrderCreateRequest();
        //城市ID
        hotelOrderCreateRequest.cityID = baseHotelOrderCacheBean.cityID;
        //酒店ID
        hotelOrderCreateRequest.hotelID = baseHotelOrderCacheBean.hotelID;
        //房间信息
        hotelOrderCreateRequest.roomInfo = toOutlandRoomInfo(outlandRoomInfoModel);

        //当前序列号
        hotelOrderCreateRequest.sequenceID = baseHotelOrderCacheBean.sequenceID;
        //常用联系人信息
        HotelOrderContactInformation hotelContactInformationModel = new HotelOrderContactInformation();
        //姓名
        hotelContactInformationModel.name = "";
        // Only the two known phone number types fill the contact. Inland numbers use confirmType 1
        // and mobilephone; numbers from outside use confirmType 2 with mobilephoneFG and
        // countryCode. Any other type leaves phone and confirmType unset, while the name is sent
        // empty in every case.
        if (baseHotelOrderCacheBean.phoneNumType == BaseHotelOrderCacheBean.PhoneNumType.phoneNumTypeInland) {
            //国内的手机号码
            hotelContactInformationModel.confirmType = 1;
            hotelContactInformationModel.mobilephone = baseHotelOrderCacheBean.contactPhone;
            //电子邮箱
            if (baseHotelOrderCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
                // For an inland number the email is sent only when the hotel is overseas; for a
                // number from outside it is always sent.
                hotelContactInformationModel.email = baseHotelOrderCacheBean.contactEmail;
            }
        } else if (baseHotelOrderCacheBean.phoneNumType == BaseHotelOrderCacheBean.PhoneNumType.phoneNumTypeOutInland) {
            //国外的手机号码
            hotelContactInformationModel.mobilephoneFG = baseHotelOrderCacheBean.contactPhone;
            hotelContactInformationModel.countryCode = baseHotelOrderCacheBean.countryCode;
            //电子邮箱
            hotelContactInformationModel.email = baseHotelOrderCacheBean.contactEmail;
            hotelContactInformationModel.confirmType = 2;
        }
        // mIsHuaZhuOrder is set by pushDataToCacheBeanForRoomBooking when the check answer has a
        // non-empty key 15 room message, so the ID card number is only sent after such an answer.
        if(baseHotelOrderCacheBean.mIsHuaZhuOrder){
            //华住订单需要传身份证号
            hotelContactInformationModel.idCard = baseHotelOrderCacheBean.mIDCardNum;
        }
        hotelOrderCreateRequest.contactInformation = hotelContactInformationModel;

        //发票信息
        hotelOrderCreateRequest.invoiceInformation = HotelOrderBusinessSender
                .getInvoiceModel(baseHotelOrderCacheBean.invoiceModel, baseHotelOrderCacheBean.selectInvoicebody);
        //IsContainOrderDetail: 需要发票备注时为1，否则为2
        hotelOrderCreateRequest.invoiceInformation.isContainOrderDetail = baseHotelOrderCacheBean.needInvoiceRemark ? 1 : 2;


        //构建特殊要求
        hotelOrderCreateRequest.remarkList = HotelOrderBusinessSender
                .getRemarkListInfo(baseHotelOrderCacheBean.selectSpecialRequireList);
        //客人预留讯息
        if (baseHotelOrderCacheBean.isCanUserRemark) {
            // The guest's free text is dropped when isCanUserRemark is off, even if the bean still
            // holds text from earlier input.
            hotelOrderCreateRequest.customerRemark = baseHotelOrderCacheBean.customerRemark;
        }
        //总的价格
        hotelOrderCreateRequest.priceInfo = HotelOrderBusinessSender
                .getTotalPriceModelInfo(baseHotelOrderCacheBean.roomPriceList);
        //保证金信息
        HotelOrderBusinessSender.setGuranteeInfoForCreateOrder(hotelOrderCreateRequest,
                baseHotelOrderCacheBean.listOfExpensesModel.selectGuranteeInformation);
        // Whether the order is anonymous comes from HotelOrderBusinessSender, not from any bean
        // field.
        hotelOrderCreateRequest.isAnonymous = HotelOrderBusinessSender.isAnonymous();
        //设置经纬度
        BasicCoordinate basicCoordinateModel = new BasicCoordinate();
        // The bean's own latitude and longitude go into coordinateItem; the hotel's coordinates
        // are sent separately in hotelCoordinateInfo, built from coordinateItemList and the hotel
        // type.
        basicCoordinateModel.latitude = baseHotelOrderCacheBean.latitude;
        basicCoordinateModel.longitude = baseHotelOrderCacheBean.longitude;
        hotelOrderCreateRequest.coordinateItem = basicCoordinateModel;
        //设置controlBitMap
        if (baseHotelOrderCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
            // Bit 0x01 marks a WiseHotel; buildHotelBookCheckRequest uses the same bit for the
            // same case, so both requests agree.
            hotelOrderCreateRequest.controlBitMap |= 0x01;
        }
        //设置特殊地区本地币支付标志
        if (baseHotelOrderCacheBean.payEType == HotelPayTypeEnum.FG) {
            //判断有无保证金
            if (baseHotelOrderCacheBean.listOfExpensesModel.selectGuranteeInformation != null
                    && !baseHotelOrderCacheBean.listOfExpensesModel.selectGuranteeInformation.hasGuarantee) {

            } else {
                //有保证金,才传本地币支付标志
                hotelOrderCreateRequest.controlBitMap |= 0x20;
            }
        }
        // For FG pay type the block above sets 0x20 unless a guarantee selection exists and its
        // hasGuarantee is false; a null selection still sets the bit. Bit 0x40 here comes from the
        // caller's isSpecialRegion, which the bean stores from check status bit 0x02.
        if(isSpecialRegion){
            hotelOrderCreateRequest.controlBitMap|=0x40;
        }
        //设置万豪酒店下单限制信息
        if (baseHotelOrderCacheBean.isMarriottHotel) {
            // Sends the limit only when pushDataToCacheBeanForRoomBooking found bookingLimit 0x02
            // in the check answer; the value 2 is sent back together with marriottCode as the
            // limit condition.
            hotelOrderCreateRequest.hotelLimitInfo.bookingLimit = 2;
            hotelOrderCreateRequest.hotelLimitInfo.limitCondition = baseHotelOrderCacheBean.marriottCode;
        }
        //构建手机信息讯息
        hotelOrderCreateRequest.clientDetailInfo = HotelOrderBusinessSender.getClientDetailInfo();
        //设置酒店坐标信息
        hotelOrderCreateRequest.hotelCoordinateInfo = HotelOrderBusinessSender
                .getHotelCoordinateInfo(baseHotelOrderCacheBean.coordinateItemList, baseHotelOrderCacheBean.hotelDataType);
        //设置vendorMemberInfoModel
        hotelOrderCreateRequest.vendorMemberInfoModel = HotelUtil.getVendorMemberInfoByVendorCode(baseHotelOrderCacheBean.selectRoomModel.vendorCode);
        //通过判断入住人列表来，判断是否有入住人
        ArrayList<PersonModel> personList = SessionCache.getInstance().getPersonList();
        // Bit 0x80 is set when the session holds no saved persons, whether the list is null or
        // empty; it reads SessionCache, not the passengers entered in this bean.
        if (personList == null || personList.size() == 0) {
            hotelOrderCreateRequest.controlBitMap |= 0x80;
        }
        //联盟信息
        hotelOrderCreateRequest.allianceInfo = HotelUtil.getAllianceInfo();

        //设置service insurance
        if (baseHotelOrderCacheBean.listOfExpensesModel.hasInsurances
                && baseHotelOrderCacheBean.insuranceItemModel != null) {
            // Insurance is sent only when the expenses model has hasInsurances set and an
            // insurance model exists. realCostList is sent, which
            // pushDataToCacheBeanForRoomBooking sets to the same list as costList.
            HotelInsurancesBaseInformation insurancesBaseInformationModel = new HotelInsurancesBaseInformation();
            insurancesBaseInformationModel.insurancesID = baseHotelOrderCacheBean.insuranceItemModel.insurancesID;
            insurancesBaseInformationModel.insurancesType = baseHotelOrderCacheBean.insuranceItemModel.insurancesType;
            insurancesBaseInformationModel.costList = baseHotelOrderCacheBean.insuranceItemModel.realCostList;
            hotelOrderCreateRequest.insurancesList.add(insurancesBaseInformationModel);
        }

        // Sale category uses bit 0x200 in the create request, while buildHotelBookCheckRequest
        // uses 0x40 for it; bit values belong to each request type and must not be copied across.
        if (baseHotelOrderCacheBean.hotelCategoryType == HotelDefine.HotelCategoryType.Sale) {
            //设置特卖酒店标志位
            hotelOrderCreateRequest.controlBitMap |= 0x200;
        }
        if(baseHotelOrderCacheBean.selectRoomModel.isHuazhuSaleRoom){
            //设置华住特惠房标志位
            hotelOrderCreateRequest.controlBitMap |= 0x400;
        }
        return hotelOrderCreateRequest;
    }

    /**
     * Adds to the base request the one bit that needs HotelOrderCacheBean: 0x04 when
     * isTodayBeforeDawn is set. buildHotelBookCheckRequest sets the same 0x04 bit from the same
     * flag.
     */
    public static HotelOrderCreateRequest buildHotelOrderCreateRequest(HotelOrderCacheBean hotelOrderCacheBean,
                                                                       OutlandRoomInfoModel outlandRoomInfoModel, boolean isSpecialRegion) {
        HotelOrderCreateRequest hotelOrderCreateRequest = buildBaseHotelOrderCreateRequest(hotelOrderCacheBean,
                outlandRoomInfoModel, isSpecialRegion);
        if (hotelOrderCacheBean.isTodayBeforeDawn) {
            //设置controlBitMap
            hotelOrderCreateRequest.controlBitMap |= 0x04;
        }
        return hotelOrderCreateRequest;
    }

    /**
     * 封装基本的酒店订单行为
     */
    public static boolean handleBaseHotelOrderResponse(HotelOrderCreateResponse baseHotelOrderCreateResponse, BaseHotelOrderCacheBean baseHotelOrderCacheBean) {
        // hasBlackInfo is reset first so a value from an earlier attempt does not remain. With
        // resultCode 2 only the black list entries are converted and stored; no refresh, result
        // view model or payment data is touched in that case.
        baseHotelOrderCacheBean.hasBlackInfo = false;
        if (baseHotelOrderCreateResponse.resultCode == 2) {
            baseHotelOrderCacheBean.hasBlackInfo = true;
            baseHotelOrderCacheBean.hotelBlackInfoList = toBlackInfoModels(baseHotelOrderCreateResponse.hotelBlackInfoList);
        } else {
            //刷新一次订单
            HotelOrderBusinessSender.refreshOrderStatus(baseHotelOrderCreateResponse.orderId,
                    baseHotelOrderCacheBean.checkOutDate);
            // Result and payment view models are created only when missing; existing instances are
            // reused and their content replaced by setResultInfo and setHotelPaymentInfo, the
            // result with the usedCouponAmount that computeTicketAndCoupon stored.
            if (baseHotelOrderCacheBean.orderResultViewModel == null) {
                baseHotelOrderCacheBean.orderResultViewModel = new HotelOrderResultViewModel();
            }
            baseHotelOrderCacheBean.orderResultViewModel
                    .setResultInfo(baseHotelOrderCreateResponse, baseHotelOrderCacheBean.usedCouponAmount);
            if (baseHotelOrderCacheBean.paymentInfoModel == null) {
                baseHotelOrderCacheBean.paymentInfoModel = new HotelPaymentInfoViewModel();
            }
            baseHotelOrderCacheBean.setHotelPaymentInfo(baseHotelOrderCreateResponse);
        }
        // Returns true on every path, including the black list case; the outcome is carried by
        // hasBlackInfo and the view models, not by the return value.
        return true;
    }

    /**
     * Stores the vendor member info of a create answer through HotelCommonUtil;
     * handleHotelOrderResponse does not do this, so it is a separate call.
     */
    public static void refreshVendorMenberInfo(HotelOrderCreateResponse hotelOrderCreateResponse) {
        HotelCommonUtil.saveVendorMemberInfo(hotelOrderCreateResponse.vendorMemberInfoModel);
    }

    /**
     * 处理HotelOrderCreateResponse response
     */
    public static boolean handleHotelOrderResponse(HotelOrderCreateResponse baseHotelOrderCreateResponse,
                                                   HotelOrderCacheBean hotelOrderCacheBean) {
        // resultCode 3 sets isRepeatedOrder and returns at once, so hasBlackInfo, the result view
        // model and payment info keep their previous values; every other code goes through
        // handleBaseHotelOrderResponse.
        hotelOrderCacheBean.isRepeatedOrder = false;
        if (baseHotelOrderCreateResponse.resultCode == 3) {
            hotelOrderCacheBean.isRepeatedOrder = true;
            return true;
        } else {
            return handleBaseHotelOrderResponse(baseHotelOrderCreateResponse, hotelOrderCacheBean);
        }
    }

    /**
     * 构建库存查询请求
     */
    public static HotelBookCheckRequest buildHotelBookCheckRequest(HotelOrderCacheBean hotelOrderCacheBean,
                                                                   HotelRoomInfoViewModel checkRoomID, int roomCount) {
        // Builds the availability check for one room and room count from the bean's hotel and
        // dates, and the room's IDs from checkRoomID rather than the bean's selected room. Pay
        // type is first copied from the bean and may be replaced further down when a prepay option
        // is shown.
        HotelBookCheckRequest hotelBookCheckRequest = new HotelBookCheckRequest();
        hotelBookCheckRequest.hotelID = hotelOrderCacheBean.hotelID;
        hotelBookCheckRequest.roomID = checkRoomID.roomBasicInfo.roomID;
        hotelBookCheckRequest.checkAVID = checkRoomID.roomBasicInfo.checkAvID;
        hotelBookCheckRequest.ratePlanID = checkRoomID.roomBasicInfo.ratePlanID;
        hotelBookCheckRequest.checkInDate = hotelOrderCacheBean.checkInDate;
        hotelBookCheckRequest.checkOutDate = hotelOrderCacheBean.checkOutDate;
        //管理预定间数
        hotelBookCheckRequest.roomCount = roomCount;
        //设置PayType 和 子担保类型
        hotelBookCheckRequest.payEType = hotelOrderCacheBean.payEType;
        hotelBookCheckRequest.subPayType = hotelOrderCacheBean.subPayType;
        //隐藏价ID
        hotelBookCheckRequest.shadowID = checkRoomID.roomBasicInfo.shadowID;
        hotelBookCheckRequest.supplierCtx = checkRoomID.roomBasicInfo.supplierCtx;

        hotelBookCheckRequest.traceRemark = checkRoomID.traceRemark;
        hotelBookCheckRequest.originalOrderID = "";
        //设置controlBitMap
        if (hotelOrderCacheBean.isTodayBeforeDawn) {
            //设置controlBitMap
            hotelBookCheckRequest.controlBitMap |= 0x04;
        }
        if (hotelOrderCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
            //时间增值服务酒店
            hotelBookCheckRequest.controlBitMap |= 0x01;
        }
        hotelBookCheckRequest.isCouponRefund = false;
        //提前预付支付按钮打开
        if (hotelOrderCacheBean.showCashToPrepay || hotelOrderCacheBean.showPrepayRoomFee) {
            // One flag, cashToPrepayButtonOn, drives both options, and cash to prepay wins when
            // both are shown. Example: showCashToPrepay false, showPrepayRoomFee true and the
            // button on give FG with sub type 4; with the button off the selected room's own pay
            // type and sub type are sent instead of the bean's.
            if (hotelOrderCacheBean.showCashToPrepay && hotelOrderCacheBean.cashToPrepayButtonOn) {
                //现付转预付按钮打开
                hotelBookCheckRequest.payEType = HotelPayTypeEnum.PP;
                hotelBookCheckRequest.subPayType = 3;
            } else if (hotelOrderCacheBean.showPrepayRoomFee && hotelOrderCacheBean.cashToPrepayButtonOn) {
                //提前预付房费按钮打开
                hotelBookCheckRequest.payEType = HotelPayTypeEnum.FG;
                hotelBookCheckRequest.subPayType = 4;
            } else {
                //开关未打开，默认使用选择房间的支付方式
                hotelBookCheckRequest.payEType = hotelOrderCacheBean.selectRoomModel.roomBasicInfo.payEType;
                hotelBookCheckRequest.subPayType = hotelOrderCacheBean.selectRoomModel.roomBasicInfo.subPayType;
            }
        }
        // User info and vendor member info are looked up again on every build, the latter by the
        // selected room's vendorCode and converted by toVendorMemberInformation.
        hotelBookCheckRequest.hotelUserInfo = HotelOrderBusinessSender.getHotelUserInfoModel();
        //设置vendorMemberInfoModel
        hotelBookCheckRequest.vendorMemberInfo = HotelOrderBusinessSender.toVendorMemberInformation(HotelUtil.getVendorMemberInfoByVendorCode(hotelOrderCacheBean.selectRoomModel.vendorCode));
        // Sale category is bit 0x40 in this request, not 0x200 as in the create request.
        if (hotelOrderCacheBean.hotelCategoryType == HotelDefine.HotelCategoryType.Sale) {
            //设置特卖酒店标志位
            hotelBookCheckRequest.controlBitMap |= 0x40;
        }
        // The guarantee rule bit 0x04 goes into checkInfo.controlBitMap, a bitmap separate from
        // the request's own controlBitMap; it reads the current guarantee selection, so one is
        // expected to be set before building.
        if (hotelOrderCacheBean.listOfExpensesModel.selectGuranteeInformation.hasGuarantee) {
            //设置保证金规则判定标志位
            hotelBookCheckRequest.checkInfo.controlBitMap |= 0x04;
        }
        return hotelBookCheckRequest;
    }

    /**
     * 处理InvoiceDeliveryFeeMergeCheck response
     */
    public static boolean handleInvoiceDeliveryFeeMergeCheckResponse(InvoiceDeliveryFeeMergeCheckResponse invoiceDeliveryFeeMergeCheckResponse,
                                                                     BaseHotelOrderCacheBean baseHotelOrderCacheBean) {
        // Prompt state is cleared first so a result other than 0 shows nothing left over from an
        // earlier merge. The delivery fee is stored with currency "RMB" whatever the result.
        baseHotelOrderCacheBean.prompText = "";
        baseHotelOrderCacheBean.isShowPrompText = false;
        //判断合并结果
        baseHotelOrderCacheBean.listOfExpensesModel.invoiceDeliveryAmount.currency = "RMB";
        baseHotelOrderCacheBean.listOfExpensesModel.invoiceDeliveryAmount.price = invoiceDeliveryFeeMergeCheckResponse.deliveryFee;
        // Result 0 is the merged case: the prompt text is shown and the first merged invoice is
        // written into the bean's invoiceModel through getInvoiceInformationModelForm.
        if (invoiceDeliveryFeeMergeCheckResponse.result == 0) {
            //提示信息
            baseHotelOrderCacheBean.prompText = invoiceDeliveryFeeMergeCheckResponse.promptText;
            baseHotelOrderCacheBean.isShowPrompText = true;
            //合并后的发票信息
            HotelOrderInvoiceRef hotelOrderInvoiceRefModel = invoiceDeliveryFeeMergeCheckResponse.invoicesList
                    .get(0);
            if (hotelOrderInvoiceRefModel != null) {
                HotelOrderBusinessSender
                        .getInvoiceInformationModelForm(hotelOrderInvoiceRefModel, baseHotelOrderCacheBean.invoiceModel);
                // The merged invoice body is matched against invoiceBodyList, which
                // pushDataToCacheBeanForRoomBooking built from the check answer; the first equal
                // invoiceBody becomes selectInvoicebody, and with no match the previous selection
                // stays.
                for (HotelInvoiceTypeModel hotelInvoiceBody : baseHotelOrderCacheBean.invoiceBodyList) {
                    if (hotelOrderInvoiceRefModel.invoicebody == hotelInvoiceBody.invoiceBody) {
                        baseHotelOrderCacheBean.selectInvoicebody = hotelInvoiceBody;
                        break;
                    }
                }
            }
        }
        // submitSelectHotelOption runs for every result, merged or not, so the bean's selected
        // options are resubmitted after the delivery fee changes. Returns true always.
        baseHotelOrderCacheBean.submitSelectHotelOption();
        return true;
    }

    /**
     * 计算当前优惠券或立减金活动额度
     */
    public static void computeTicketAndCoupon(BaseHotelOrderCacheBean baseHotelOrderCacheBean,
                                              HotelBookCheckResponse baseHotelOrderCreateResponse) {
        //消耗掉的优惠券金额
        PriceType couponPriceType = new PriceType();
        //是否可以使用优惠券
        boolean isCanUseCoupon = false;
        //是否拥有立减金活动
        baseHotelOrderCacheBean.hasStraightBackActivity = false;
        //立减金活动备注信息
        baseHotelOrderCacheBean.straightBackRemark = "";
        //优惠券备注信息
        baseHotelOrderCacheBean.couponBackRemark = "";
        //判断是否显示支付返券、立减金
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
            //登录状态
            if (baseHotelOrderCreateResponse.promotionList != null && baseHotelOrderCreateResponse.promotionList.size() > 0) {
                //有活动的情况下
                for (HotelPromotionItem hotelPromotionItemModel : baseHotelOrderCreateResponse.promotionList) {
                    // The loop is only reached for a logged-in member whose answer has promotions;
                    // otherwise every output keeps its reset value and usedCouponAmount becomes a
                    // fresh PriceType. Each promotion writes couponPriceType again, so the last
                    // matching item decides the amount. Type D marks a straight-back activity and
                    // takes its amount unchanged.
                    if (hotelPromotionItemModel.type.getValue() == HotelPromotionTypeEnum.D.getValue()) {
                        //这是立减金
                        baseHotelOrderCacheBean.hasStraightBackActivity = true;
                        couponPriceType.priceValue = hotelPromotionItemModel.amount.priceValue;
                    } else if (hotelPromotionItemModel.type.getValue() == HotelPromotionTypeEnum.C.getValue()) {
                        //这是支付返券,现在支付返券有可能有金额，有可能有0
                        if (hotelPromotionItemModel.amount.priceValue <= 0 || baseHotelOrderCacheBean.couponAmount.priceValue <= 0) {
                            //金额小于等于零说明没有返券
                            isCanUseCoupon = false;
                        } else {
                            //说明有返券
                            isCanUseCoupon = true;
                            // For type C the used amount is the smaller of the user's coupon
                            // balance and the promotion amount: balance 30 and promotion 50 give
                            // 30. A promotion or balance of 0 or less makes the coupon unusable,
                            // and since each C item sets isCanUseCoupon again, the last C item
                            // wins.
                            couponPriceType.priceValue = baseHotelOrderCacheBean.couponAmount.priceValue < hotelPromotionItemModel.amount.priceValue ?
                                    baseHotelOrderCacheBean.couponAmount.priceValue : hotelPromotionItemModel.amount.priceValue;
                        }
                    }
                }
                if (baseHotelOrderCacheBean.hasStraightBackActivity || isCanUseCoupon) {
                    String remarkInfo = "";
                    //匹配备注信息
                    for (BasicMessageInformation basicMessageInformationModel : baseHotelOrderCreateResponse.rCkRoomRefInfoList) {
                        if (basicMessageInformationModel != null
                                && basicMessageInformationModel.moduleType == 1
                                && basicMessageInformationModel.key == 10
                                && !StringUtil.emptyOrNull(basicMessageInformationModel.message)) {
                            remarkInfo = basicMessageInformationModel.message;
                            break;
                        }
                    }
                    if (baseHotelOrderCacheBean.hasStraightBackActivity) {
                        baseHotelOrderCacheBean.straightBackRemark = remarkInfo;
                    } else if (isCanUseCoupon) {
                        baseHotelOrderCacheBean.couponBackRemark = remarkInfo;
                    }
                }
            }
        }
        // A user's earlier choice to use coupons survives only when this check still finds a
        // usable coupon; otherwise isUseCoupons is forced off before usedCouponAmount is stored.
        baseHotelOrderCacheBean.isCanUseCoupon = isCanUseCoupon;
        if (!baseHotelOrderCacheBean.isCanUseCoupon) {
            //不能使用优惠券时
            baseHotelOrderCacheBean.isUseCoupons = false;
        }
        //更新用券额度
        baseHotelOrderCacheBean.usedCouponAmount = couponPriceType;
        if (isCanUseCoupon) {
            // The tip is only replaced for a NormalHotel room that is not a vest room; the text
            // comes from HotelCacheableDB by a fixed remark ID. In every other case
            // couponsTipRemark keeps its earlier value.
            if (baseHotelOrderCacheBean.hotelDataType == HotelDataType.NormalHotel && !baseHotelOrderCacheBean.selectRoomModel.roomBasicInfo.isVestRoom) {
                //国内常规酒店
                baseHotelOrderCacheBean.couponsTipRemark = HotelCacheableDB.instance()
                        .getRemarkSpecialOfferByID(150027);
            }
        }
    }

    /**
     * 处理预订返回的数据
     */
    public static void pushDataToCacheBeanForRoomBooking(HotelOrderCacheBean baseHotelOrderCacheBean,
                                                         HotelBookCheckResponse hotelBookCheckResponse) {
        //设置是否属于特殊地区
        baseHotelOrderCacheBean.isSpecialRegion = (hotelBookCheckResponse.status & 0x02) == 0x02;
        //非时间增值服务酒店时，根据输入的status值，设置酒店的类型  1,国外酒店
        if (baseHotelOrderCacheBean.hotelDataType != HotelDataType.WiseHotel) {
            // Status bit 0x02 (special region, stored above) and bit 0x01 (overseas) are read
            // independently: status 3 makes a non-Wise hotel overseas and in a special region,
            // status 2 a normal hotel in a special region. A WiseHotel keeps its type whatever the
            // status says.
            if ((hotelBookCheckResponse.status & 0x01) == 0x01) {
                baseHotelOrderCacheBean.hotelDataType = HotelDataType.OverseasHotel;
            } else {
                //其他国内酒店
                baseHotelOrderCacheBean.hotelDataType = HotelDataType.NormalHotel;
            }
        }
        //保存payType和subType
        baseHotelOrderCacheBean.payEType = hotelBookCheckResponse.payEType;
        // The checked pay type and sub type replace the bean's values, so the create request later
        // sends the values this answer returned.
        baseHotelOrderCacheBean.subPayType = hotelBookCheckResponse.subPayType;
        //如果是ＲＭＢ的下单，一律不需要显示双币
        baseHotelOrderCacheBean.isNeedShowTwoPrice = false;
        // Two prices are shown only when not every room price is RMB, the hotel is overseas or in
        // a special region, and the pay type is FG or PP with sub type 2. Example: an overseas FG
        // booking with a local currency price shows two prices; the same booking as PP with sub
        // type 1 shows one.
        if (HotelOrderBusinessSender.isAllRMBCurrency(hotelBookCheckResponse.roomPriceList)) {
            baseHotelOrderCacheBean.isNeedShowTwoPrice = false;
        } else if ((baseHotelOrderCacheBean.isSpecialRegion || baseHotelOrderCacheBean.hotelDataType
                == HotelDataType.OverseasHotel)
                && (hotelBookCheckResponse.payEType == HotelPayTypeEnum.FG || (hotelBookCheckResponse.payEType
                == HotelPayTypeEnum.PP && hotelBookCheckResponse.subPayType == 2))) {
            baseHotelOrderCacheBean.isNeedShowTwoPrice = true;
        }
        //保存入住人最大数量
        baseHotelOrderCacheBean.maxGuestCounts = hotelBookCheckResponse.maxGuestCounts;
        // After this step maxGuestCounts is never below 1, even when the answer sends 0 or a
        // negative count.
        if (baseHotelOrderCacheBean.maxGuestCounts <= 0) {
            baseHotelOrderCacheBean.maxGuestCounts = 1;
        }
        //保存最小预订间数
        baseHotelOrderCacheBean.minQuantityPerOrder = hotelBookCheckResponse.minQuantityPerOrder;
        //保存最大预订间数
        baseHotelOrderCacheBean.maxQuantityPerOrder = hotelBookCheckResponse.maxQuantityPerOrder;
        //保存最小预订间数
        if (baseHotelOrderCacheBean.hotelDataType == HotelDataType.NormalHotel
                && baseHotelOrderCacheBean.roomQuantity < hotelBookCheckResponse.roomCount) {
            // Only normal hotels have the room quantity raised to the answer's roomCount, and only
            // upward: quantity 1 with roomCount 2 becomes 2 with the toast and a formatted
            // warning, while quantity 3 stays 3. Result 103 further down sets the quantity for any
            // hotel type.
            baseHotelOrderCacheBean.roomQuantity = hotelBookCheckResponse.roomCount;
            //显示最小预订间数提示信息
            baseHotelOrderCacheBean.showMinQualityToast = true;
            baseHotelOrderCacheBean.warningRM = String.format("此房型至少预订%d间", hotelBookCheckResponse.roomCount);
        }
        //保存总价格信息
        baseHotelOrderCacheBean.roomPriceList = hotelBookCheckResponse.roomPriceList;
        // getPriceList returns the totals as a pair; index 0 becomes mainTotalPrice and index 1
        // subTotalPrice, each converted with HotelTinyPriceViewModel.changeModel.
        ArrayList<HotelTinyPrice> hotelTinyPriceModels = HotelOrderBusinessSender
                .getPriceList(baseHotelOrderCacheBean.roomPriceList, baseHotelOrderCacheBean.isNeedShowTwoPrice);
        baseHotelOrderCacheBean.listOfExpensesModel.mainTotalPrice = HotelTinyPriceViewModel
                .changeModel(hotelTinyPriceModels.get(0));
        baseHotelOrderCacheBean.listOfExpensesModel.subTotalPrice = HotelTinyPriceViewModel
                .changeModel(hotelTinyPriceModels.get(1));
        //判断是否有加购项
        if (hotelBookCheckResponse.addOptionList.size() > 0) {
            //获取酒店ADD可选项信息
            baseHotelOrderCacheBean.hasOptionInfList = true;
            //处理酒店产品可选项
            baseHotelOrderCacheBean.hotelOptionInfList = HotelOptionCatetoryViewModel
                    .getOptionCatetoryListByBusinessList(hotelBookCheckResponse.addOptionList,
                            baseHotelOrderCacheBean.isNeedShowTwoPrice, null);
        } else {
            //酒店无加购项
            baseHotelOrderCacheBean.hasOptionInfList = false;
        }
        // Selected add-on prices are read as a pair, left then right, into hotelOptionAmount and
        // hotelOptionCNYAmount; with fewer than two entries both amounts keep their previous
        // values. When the answer had no add-ons only hasOptionInfList is cleared above, and
        // hotelOptionInfList is not replaced.
        ArrayList<HotelTinyPriceViewModel> selectAddOptionPriceList = HotelOptionInfViewModel
                .selectHotelOption(baseHotelOrderCacheBean.hotelOptionInfList);
        if (selectAddOptionPriceList != null && selectAddOptionPriceList.size() > 1) {
            HotelTinyPriceViewModel addOptionPriceLeft = selectAddOptionPriceList.get(0);
            HotelTinyPriceViewModel addOptionPriceRight = selectAddOptionPriceList.get(1);
            baseHotelOrderCacheBean.listOfExpensesModel.hotelOptionAmount.price.priceValue = addOptionPriceLeft.price.priceValue;
            baseHotelOrderCacheBean.listOfExpensesModel.hotelOptionAmount.currency = addOptionPriceLeft.currency;
            baseHotelOrderCacheBean.listOfExpensesModel.hotelOptionAmount.exchange = addOptionPriceLeft.exchange;
            baseHotelOrderCacheBean.listOfExpensesModel.hotelOptionCNYAmount.price.priceValue = addOptionPriceRight.price.priceValue;
            baseHotelOrderCacheBean.listOfExpensesModel.hotelOptionCNYAmount.currency = addOptionPriceRight.currency;
            baseHotelOrderCacheBean.listOfExpensesModel.hotelOptionCNYAmount.exchange = addOptionPriceRight.exchange;
        }

        //获取每日的价格列表信息
        baseHotelOrderCacheBean.listOfExpensesModel.dailyPriceList = HotelOrderBusinessSender
                .getDailyPriceInfo(hotelBookCheckResponse.roomDailyPriceList, baseHotelOrderCacheBean.isNeedShowTwoPrice);
        //处理用券信息
        if (baseHotelOrderCacheBean.couponsViewModel == null) {
            // An existing coupon selector is cleaned before handleCouponsInfo refills it from this
            // answer, so coupons of an earlier check do not mix in; its result decides
            // showCouponWidget, and its selected coupon is copied to the expenses model.
            baseHotelOrderCacheBean.couponsViewModel = new HotelCouponsSelectorViewModel();
        } else {
            baseHotelOrderCacheBean.couponsViewModel.clean();
        }
        baseHotelOrderCacheBean.showCouponWidget = HotelCouponsSelectorViewModel
                .handleCouponsInfo(baseHotelOrderCacheBean.couponsViewModel, hotelBookCheckResponse, false);
        baseHotelOrderCacheBean.listOfExpensesModel.selectCouponItem = baseHotelOrderCacheBean.couponsViewModel.selectCouponItem;
        //获取总价格列表信息，含各种费用信息
        ArrayList<HotelTinyPrice> totalFeeList = HotelOrderBusinessSender
                .getPriceList(hotelBookCheckResponse.totalFeeList, baseHotelOrderCacheBean.isNeedShowTwoPrice);
        // Tax amounts follow the same pair rule as the room totals: index 0 is displayTaxAmount
        // and index 1 displayTaxCNYAmount.
        baseHotelOrderCacheBean.listOfExpensesModel.displayTaxAmount = HotelTinyPriceViewModel
                .changeModel(totalFeeList.get(0));
        baseHotelOrderCacheBean.listOfExpensesModel.displayTaxCNYAmount = HotelTinyPriceViewModel
                .changeModel(totalFeeList.get(1));
        //获取担保相关信息
        baseHotelOrderCacheBean.lastArrivalTime = hotelBookCheckResponse.lastArrivalTime;
        baseHotelOrderCacheBean.hourSpan = hotelBookCheckResponse.hourSpan;
        // Guarantee options are converted twice, contract to model by
        // toRoomGuranteeInformationModels and then to view models with the dual price setting
        // decided above.
        baseHotelOrderCacheBean.roomGuranteeList = HotelRoomGuranteeViewModel
                .transResponseModelToViewModelListresponse(toRoomGuranteeInformationModels(hotelBookCheckResponse.roomGuranteeList),
                        baseHotelOrderCacheBean.isNeedShowTwoPrice);
        boolean isFindSelectGuranteeInformation = false;
        //尝试找到之前选择的保证金缓存
        if (baseHotelOrderCacheBean.listOfExpensesModel.selectGuranteeInformation != null
                && baseHotelOrderCacheBean.roomGuranteeList != null && baseHotelOrderCacheBean.roomGuranteeList.size()
                > 0) {
            // The earlier guarantee choice is kept across checks by matching arrivalTimeAbbrText,
            // and the matching new view model replaces the old object. With no match or an empty
            // text the first option is chosen; an empty or null list leaves
            // selectGuranteeInformation as it was.
            for (HotelRoomGuranteeViewModel tempSaveGuranteeViewModel : baseHotelOrderCacheBean.roomGuranteeList) {
                if (tempSaveGuranteeViewModel != null && !StringUtil
                        .emptyOrNull(baseHotelOrderCacheBean.listOfExpensesModel.selectGuranteeInformation.arrivalTimeAbbrText)
                        && baseHotelOrderCacheBean.listOfExpensesModel.selectGuranteeInformation.arrivalTimeAbbrText
                        .equals(tempSaveGuranteeViewModel.arrivalTimeAbbrText)) {
                    baseHotelOrderCacheBean.listOfExpensesModel.selectGuranteeInformation = tempSaveGuranteeViewModel;
                    isFindSelectGuranteeInformation = true;
                    break;
                }
            }
        }
        if (!isFindSelectGuranteeInformation && baseHotelOrderCacheBean.roomGuranteeList != null
                && baseHotelOrderCacheBean.roomGuranteeList.size() > 0) {
            //默认选择第一个
            baseHotelOrderCacheBean.listOfExpensesModel.selectGuranteeInformation = baseHotelOrderCacheBean.roomGuranteeList
                    .get(0);
        }

        //保存支付返现
        baseHotelOrderCacheBean.promotionList = toPromotionItemModels(hotelBookCheckResponse.promotionList);
        //计算立减金和优惠券备注信息
        computeTicketAndCoupon(baseHotelOrderCacheBean, hotelBookCheckResponse);
        //发票抬头从报价查询返回中获取
        baseHotelOrderCacheBean.invoiceBodyList = toInvoiceTypeModels(hotelBookCheckResponse.invoiceTypeList);
        // Invoice support is recomputed on each check. Overseas hotels support it only for PP with
        // sub type 1 or 3; other hotels only when the first invoice body has invoiceWay 2. This
        // uses hotelDataType as set above, before additionalBookInfo may change it further down.
        baseHotelOrderCacheBean.isSupportInvoice = false;
        if (baseHotelOrderCacheBean.hotelDataType == HotelDataType.OverseasHotel) {
            //获取是否支持发票
            if (hotelBookCheckResponse.payEType == HotelPayTypeEnum.PP && (hotelBookCheckResponse.subPayType == 1
                    || hotelBookCheckResponse.subPayType == 3)) {
                baseHotelOrderCacheBean.isSupportInvoice = true;
            }
        } else {
            //获取是否支持发票
            if (baseHotelOrderCacheBean.invoiceBodyList != null && baseHotelOrderCacheBean.invoiceBodyList.size() > 0
                    && 2 == baseHotelOrderCacheBean.invoiceBodyList.get(0).invoiceWay) {
                baseHotelOrderCacheBean.isSupportInvoice = true;
            }
        }
        //获取开发票快递方式
        baseHotelOrderCacheBean.invoiceDeliveryModeList = toInvoiceDeliveryModeModels(hotelBookCheckResponse.invoiceDeliveryModeList);
        //处理房间参考信息
        baseHotelOrderCacheBean.proxyRemark = "";
        // All remark fields and the warning list are reset before the loop, so a message missing
        // from this answer clears the earlier text. mHuaZhuRemark and mIsHuaZhuOrder are not reset
        // here and only change when a key 15 message arrives.
        baseHotelOrderCacheBean.inTheLimitRemark = "";
        baseHotelOrderCacheBean.vendorMemberRemark = "";
        baseHotelOrderCacheBean.couponsViewModel.noCouponRemark = "";
        baseHotelOrderCacheBean.warningInfoList = new ArrayList<>();
        baseHotelOrderCacheBean.halfOffCouponRemark = "";
        if (hotelBookCheckResponse.rCkRoomRefInfoList != null) {
            for (BasicMessageInformation basicTipInfoModel : hotelBookCheckResponse.rCkRoomRefInfoList) {
                if (basicTipInfoModel != null && 1 == basicTipInfoModel.moduleType && !StringUtil
                        .emptyOrNull(basicTipInfoModel.message)) {
                    // Only messages with moduleType 1 and non-empty text count. Keys map to
                    // fields: 1 proxyRemark, 3 appended to warningInfoList, 6 inTheLimitRemark, 12
                    // vendorMemberRemark, 13 noCouponRemark, 14 halfOffCouponRemark, 15
                    // mHuaZhuRemark. Other keys, such as 10 used by computeTicketAndCoupon, are
                    // ignored; a repeated key keeps its last message, except key 3, which collects
                    // all.
                    switch (basicTipInfoModel.key) {
                        case 1:
                            baseHotelOrderCacheBean.proxyRemark = basicTipInfoModel.message;
                            break;
                        case 3:
                            //警告信息
                            baseHotelOrderCacheBean.warningInfoList.add(basicTipInfoModel.message);
                            break;
                        case 6:
                            baseHotelOrderCacheBean.inTheLimitRemark = basicTipInfoModel.message;
                            break;
                        case 12:
                            baseHotelOrderCacheBean.vendorMemberRemark = basicTipInfoModel.message;
                            break;
                        case 13:
                            baseHotelOrderCacheBean.couponsViewModel.noCouponRemark = basicTipInfoModel.message;
                            break;
                        case 14:
                            baseHotelOrderCacheBean.halfOffCouponRemark = basicTipInfoModel.message;
                            break;
                        case 15:
                            //华住的提示信息
                            baseHotelOrderCacheBean.mHuaZhuRemark = basicTipInfoModel.message;
                            // Turning mIsHuaZhuOrder on here makes
                            // buildBaseHotelOrderCreateRequest send the ID card number later.
                            if (!StringUtil.emptyOrNull(baseHotelOrderCacheBean.mHuaZhuRemark)) {
                                baseHotelOrderCacheBean.mIsHuaZhuOrder = true;
                            }
                            break;
                    }
                }
            }

        }

        //保存支付选项
        baseHotelOrderCacheBean.isPreAuthorization = (hotelBookCheckResponse.paymentSettingsBitMap & 0x01) == 0x01;

        //设置万豪酒店控制量
        baseHotelOrderCacheBean.isMarriottHotel = (hotelBookCheckResponse.bookingLimit == 0x02);

        //保存当前最新SequenceID
        baseHotelOrderCacheBean.sequenceID = hotelBookCheckResponse.sequenceID;

        baseHotelOrderCacheBean.taxRemark = hotelBookCheckResponse.taxRemark;

        //保存保险信息
        baseHotelOrderCacheBean.showInsurance = false;
        // The insurance model is replaced on every check and the RMB insurance price zeroed, so an
        // answer without insurance leaves an empty model and a zero price. The first item with bit
        // 0x01 in insurancesType is used: types 1 and 3 match, type 2 does not.
        baseHotelOrderCacheBean.insuranceItemModel = new HotelInsurancesInformationViewmModel();
        //保险价格初始化
        baseHotelOrderCacheBean.listOfExpensesModel.insuranceAmount.price.priceValue = 0;
        if (hotelBookCheckResponse.insurancesList != null && hotelBookCheckResponse.insurancesList.size() > 0) {
            HotelInsurancesInformationListItem insurancesModel = null;
            for (HotelInsurancesInformationListItem tempInfo : hotelBookCheckResponse.insurancesList) {
                //保险类型
                if ((tempInfo.insurancesType & 0x01) == 0x01) {
                    insurancesModel = tempInfo;
                    baseHotelOrderCacheBean.showInsurance = true;
                    break;
                }
            }
            if (insurancesModel != null) {
                baseHotelOrderCacheBean.insuranceItemModel.insurancesID = insurancesModel.insurancesID;
                baseHotelOrderCacheBean.insuranceItemModel.insurancesType = insurancesModel.insurancesType;
                baseHotelOrderCacheBean.insuranceItemModel.insurancesName = insurancesModel.insurancesName;
                baseHotelOrderCacheBean.insuranceItemModel.productCode = insurancesModel.productCode;
                baseHotelOrderCacheBean.insuranceItemModel.companyID = insurancesModel.companyID;
                baseHotelOrderCacheBean.insuranceItemModel.flag = insurancesModel.flag;
                baseHotelOrderCacheBean.insuranceItemModel.costList = insurancesModel.costList;
                baseHotelOrderCacheBean.insuranceItemModel.realCostList = insurancesModel.costList;
                //更新一下保险价格
                for (HotelTinyPrice insuranceTinyPriceItem : insurancesModel.costList) {
                    if (insuranceTinyPriceItem != null) {
                        // Each cost entry fills the amount for its currency, RMB into
                        // insuranceAmount and Local into insuranceLocalAmount; null entries and
                        // other currency types are skipped.
                        if (insuranceTinyPriceItem.priceType == BasicCurrencyTypeEnum.RMB) {
                            baseHotelOrderCacheBean.listOfExpensesModel.insuranceAmount = HotelTinyPriceViewModel
                                    .changeModel(insuranceTinyPriceItem);
                        } else if (insuranceTinyPriceItem.priceType == BasicCurrencyTypeEnum.Local) {
                            baseHotelOrderCacheBean.listOfExpensesModel.insuranceLocalAmount = HotelTinyPriceViewModel
                                    .changeModel(insuranceTinyPriceItem);
                        }
                    }
                }
                baseHotelOrderCacheBean.insuranceItemModel.url = insurancesModel.url;
                baseHotelOrderCacheBean.insuranceItemModel.insurancesSummary = insurancesModel.insurancesSummary;
            }
        }

        //处理按钮 提前预付入住房费、现付转预付
        baseHotelOrderCacheBean.showPrepayRoomFee = (hotelBookCheckResponse.paymentSettingsBitMap & 0x04) == 0x04;
        // paymentSettingsBitMap holds three flags: 0x01 pre-authorization, 0x02 cash to prepay,
        // 0x04 prepay room fee. Example: bitmap 6 shows both buttons and stores
        // guranteeToPPRemark; buildHotelBookCheckRequest reads these flags to override the pay
        // type it sends.
        baseHotelOrderCacheBean.showCashToPrepay = (hotelBookCheckResponse.paymentSettingsBitMap & 0x02) == 0x02;
        if (baseHotelOrderCacheBean.showCashToPrepay || baseHotelOrderCacheBean.showPrepayRoomFee) {
            baseHotelOrderCacheBean.gurranteeToPPRemark = hotelBookCheckResponse.guranteeToPPRemark;
        }

        //保存房间剩余量
        baseHotelOrderCacheBean.hotelRoomQuantity = HotelOrderBusinessSender
                .getHotelRoomQuantity(hotelBookCheckResponse.holdRoomQuantity);
        //设置房间变价类型
        HotelOrderBusinessSender.setHotelStatusChangeType(hotelBookCheckResponse, baseHotelOrderCacheBean);
        //保存服务器的共享数据
        baseHotelOrderCacheBean.serverSharedData = hotelBookCheckResponse.serverSharedData;
        // submitSelectHotelOption runs after prices, add-ons, coupons, guarantees and insurance
        // are stored, and before the result code and additional book info change the bean further.
        baseHotelOrderCacheBean.submitSelectHotelOption();
        // The result code can override what setHotelStatusChangeType set just above: 101 gives
        // PriceUp and 102 MemberPriceChange, each with the answer's message. 103 sets roomQuantity
        // to roomCount for any hotel type. 111 to 113 mark a failed booking, and 111 also asks for
        // a member refresh. Any other code leaves these fields as they were.
        switch (hotelBookCheckResponse.result) {
            //酒店变价了，需要设置一下变价状态
            case 101:
                baseHotelOrderCacheBean.hotelStatusType = HotelOrderCacheBean.HotelStatusChangeType.PriceUp;
                baseHotelOrderCacheBean.warningRM = hotelBookCheckResponse.resultMessage;
                break;
            case 102:
                baseHotelOrderCacheBean.hotelStatusType = HotelOrderCacheBean.HotelStatusChangeType.MemberPriceChange;
                baseHotelOrderCacheBean.warningRM = hotelBookCheckResponse.resultMessage;
                break;
            case 103:
                //最小间数原因
                baseHotelOrderCacheBean.showMinQualityToast = true;
                baseHotelOrderCacheBean.roomQuantity = hotelBookCheckResponse.roomCount;
                baseHotelOrderCacheBean.warningRM = hotelBookCheckResponse.resultMessage;
                break;
            case 111:
                //展示不能下单信息
                baseHotelOrderCacheBean.warningRM = hotelBookCheckResponse.resultMessage;
                //华住下单失败，且需要刷新华住会员
                baseHotelOrderCacheBean.mHuaZhuBookingFail = true;
                baseHotelOrderCacheBean.mHuaZhuMemberNeedRefresh = true;
                break;
            case 112:
            case 113:
                baseHotelOrderCacheBean.warningRM = hotelBookCheckResponse.resultMessage;
                //华住下单失败
                baseHotelOrderCacheBean.mHuaZhuBookingFail = true;
                break;
        }

        //针对BK合并逻辑，重新填充信息
        AdditionalBookInfoEntity additionalBookInfoModel = hotelBookCheckResponse
                .additionalBookInfo;
        // With additional book info holding a positive hotelID, hotel, city, room name and hotel
        // type are overwritten; hotelDataType 2 means overseas and any other value normal. This
        // runs after the dual price, invoice support and room quantity rules used the earlier
        // type, and those are not recomputed.
        if (additionalBookInfoModel != null && additionalBookInfoModel.hotelID > 0) {
            //覆盖
            baseHotelOrderCacheBean.hotelID = additionalBookInfoModel.hotelID;
            baseHotelOrderCacheBean.hotelName = additionalBookInfoModel.hotelName;
            baseHotelOrderCacheBean.cityID = additionalBookInfoModel.cityId;
            baseHotelOrderCacheBean.cityName = additionalBookInfoModel.cityName;
            baseHotelOrderCacheBean.selectRoomModel.roomBasicInfo.roomNameForShow = additionalBookInfoModel.roomName;
            if (additionalBookInfoModel.hotelDataType == 2) {
                baseHotelOrderCacheBean.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.OverseasHotel;
            } else {
                baseHotelOrderCacheBean.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
            }
            if (additionalBookInfoModel.coordinateItemList != null && !additionalBookInfoModel.coordinateItemList
                    .isEmpty()) {
                // Coordinates are replaced only when the new list is non-empty; the bean's list is
                // created if missing and cleared before copying, so no old points remain.
                if (baseHotelOrderCacheBean.coordinateItemList == null) {
                    baseHotelOrderCacheBean.coordinateItemList = new ArrayList<>();
                }
                baseHotelOrderCacheBean.coordinateItemList.clear();
                baseHotelOrderCacheBean.coordinateItemList.addAll(additionalBookInfoModel.coordinateItemList);
            }
        }

        //重置保证金
        baseHotelOrderCacheBean.listOfExpensesModel.hasDeposit = false;
        // Only the first charge entry with type "1" counts; hasDeposit stays false when none
        // exists. A single price goes straight to the main amount. With several prices and one
        // display, the first RMB price is the main amount; with two displays Local becomes main
        // and RMB sub. Example: Local 100 and RMB 700 with two displays give main 100 and sub 700.
        for (HotelCategoryPriceBaseInformation tempInfo : hotelBookCheckResponse.chargeTotalList) {
            //判断是否需要显示
            if (tempInfo != null && tempInfo.type.equals("1")) {
                //展示保证金
                baseHotelOrderCacheBean.listOfExpensesModel.hasDeposit = true;
                if (tempInfo.priceInfo.size() == 1) {
                    baseHotelOrderCacheBean.listOfExpensesModel.prePayDepositMainAmount = HotelTinyPriceViewModel
                            .changeModel(tempInfo.priceInfo.get(0));
                } else {
                    if (!baseHotelOrderCacheBean.isNeedShowTwoPrice) {
                        //尝试找到ＲＭＢ的货币设置
                        for (HotelTinyPrice chargeInfo : tempInfo.priceInfo) {
                            if (chargeInfo.priceType == BasicCurrencyTypeEnum.RMB) {
                                baseHotelOrderCacheBean.listOfExpensesModel.prePayDepositMainAmount = HotelTinyPriceViewModel
                                        .changeModel(chargeInfo);
                                break;
                            }
                        }
                    } else {
                        //上方都是本币显示
                        for (HotelTinyPrice chargeInfo : tempInfo.priceInfo) {
                            if (chargeInfo.priceType == BasicCurrencyTypeEnum.Local) {
                                baseHotelOrderCacheBean.listOfExpensesModel.prePayDepositMainAmount = HotelTinyPriceViewModel
                                        .changeModel(chargeInfo);
                            } else if (chargeInfo.priceType == BasicCurrencyTypeEnum.RMB) {
                                baseHotelOrderCacheBean.listOfExpensesModel.prePayDepositSubAmount = HotelTinyPriceViewModel
                                        .changeModel(chargeInfo);
                            }
                        }
                    }
                }
                break;
            }
        }

        //更新图标信息
        baseHotelOrderCacheBean.compareIconUrl = hotelBookCheckResponse.shadowIconUrl;
        baseHotelOrderCacheBean.mRoomTypeName = hotelBookCheckResponse.roomName;

    }

    /** The invoice types of a booking check answer, in the form the order cache bean keeps them. */
    public static ArrayList<HotelInvoiceTypeModel> toInvoiceTypeModels(ArrayList<HotelInvoiceType> invoiceTypes) {
        // Returns an empty list for a null input and skips null entries, so the bean always gets a
        // list from it; each field is copied as it stands.
        ArrayList<HotelInvoiceTypeModel> models = new ArrayList<>();
        if (invoiceTypes != null) {
            for (HotelInvoiceType invoiceType : invoiceTypes) {
                if (invoiceType != null) {
                    HotelInvoiceTypeModel model = new HotelInvoiceTypeModel();
                    model.invoiceBody = invoiceType.invoiceBody;
                    model.invoiceRemark = invoiceType.invoiceRemark;
                    model.invoiceWay = invoiceType.invoiceWay;
                    model.mainTitle = invoiceType.mainTitle;
                    model.subTitle = invoiceType.subTitle;
                    models.add(model);
                }
            }
        }
        return models;
    }

    /** The invoice delivery modes of a booking check answer, in the form the order cache bean keeps them. */
    public static ArrayList<HotelInvoiceDeliveryModeInformationModel> toInvoiceDeliveryModeModels(ArrayList<HotelInvoiceDeliveryModeInformation> deliveryModes) {
        // Same rules as the invoice type conversion: null input gives an empty list and null
        // entries are left out, with every delivery mode field copied one to one.
        ArrayList<HotelInvoiceDeliveryModeInformationModel> models = new ArrayList<>();
        if (deliveryModes != null) {
            for (HotelInvoiceDeliveryModeInformation deliveryMode : deliveryModes) {
                if (deliveryMode != null) {
                    HotelInvoiceDeliveryModeInformationModel model = new HotelInvoiceDeliveryModeInformationModel();
                    model.iD = deliveryMode.iD;
                    model.name = deliveryMode.name;
                    model.hotelDescription = deliveryMode.hotelDescription;
                    model.value = deliveryMode.value;
                    model.postType = deliveryMode.postType;
                    model.postPayType = deliveryMode.postPayType;
                    model.enabled = deliveryMode.enabled;
                    model.sendTypeDesp = deliveryMode.sendTypeDesp;
                    models.add(model);
                }
            }
        }
        return models;
    }

    /** The black list entries of an order answer, in the form the order cache bean keeps them. */
    public static ArrayList<HotelBlackInformationModel> toBlackInfoModels(ArrayList<HotelBlackInformation> blackInfoList) {
        // Converts the entries stored when the create answer has resultCode 2; a null list gives
        // an empty list and null entries are dropped.
        ArrayList<HotelBlackInformationModel> models = new ArrayList<>();
        if (blackInfoList != null) {
            for (HotelBlackInformation blackInfo : blackInfoList) {
                if (blackInfo != null) {
                    HotelBlackInformationModel model = new HotelBlackInformationModel();
                    model.blackType = blackInfo.blackType;
                    model.itemValue = blackInfo.itemValue;
                    models.add(model);
                }
            }
        }
        return models;
    }

    /** The promotions of a booking check answer, in the form the order cache bean keeps them. */
    public static ArrayList<HotelPromotionItemModel> toPromotionItemModels(ArrayList<HotelPromotionItem> promotionItems) {
        ArrayList<HotelPromotionItemModel> models = new ArrayList<>();
        if (promotionItems != null) {
            for (HotelPromotionItem promotionItem : promotionItems) {
                if (promotionItem != null) {
                    HotelPromotionItemModel model = new HotelPromotionItemModel();
                    // The model type is found by comparing getValue with each
                    // HotelPromotionTypeEnum constant in turn; a null type or an unmatched value
                    // leaves model.type unassigned. amount is assigned by reference, so model and
                    // contract item share the same price object.
                    for (HotelPromotionTypeEnum type : HotelPromotionTypeEnum.values()) {
                        if (promotionItem.type != null && type.getValue() == promotionItem.type.getValue()) {
                            model.type = type;
                            break;
                        }
                    }
                    model.amount = promotionItem.amount;
                    model.itemValue = promotionItem.itemValue;
                    model.operateFlagBitMap = promotionItem.operateFlagBitMap;
                    models.add(model);
                }
            }
        }
        return models;
    }

    /** The guarantee options of a booking check answer, in the form HotelRoomGuranteeViewModel reads them. */
    public static ArrayList<HotelRoomGuranteeInformationModel> toRoomGuranteeInformationModels(ArrayList<HotelRoomGuranteeInformation> guarantees) {
        ArrayList<HotelRoomGuranteeInformationModel> models = new ArrayList<>();
        if (guarantees != null) {
            for (HotelRoomGuranteeInformation guarantee : guarantees) {
                if (guarantee != null) {
                    HotelRoomGuranteeInformationModel model = new HotelRoomGuranteeInformationModel();
                    model.guaranteeType = guarantee.guaranteeType;
                    model.arrivalTimeText = guarantee.arrivalTimeText;
                    model.arrivalTimeAbbrText = guarantee.arrivalTimeAbbrText;
                    model.earliestArrivalTime = guarantee.earliestArrivalTime;
                    model.latestArrivalTime = guarantee.latestArrivalTime;
                    // Guarantee prices go through HotelOrderBusinessSender.toTinyPriceModels;
                    // isUrgent and ladderCancelPolicy land in isUrgentOrder and ladderPolicyInfo
                    // under their model names.
                    model.guaranteePriceList = HotelOrderBusinessSender.toTinyPriceModels(guarantee.guaranteePriceList);
                    model.guranteeWay = guarantee.guranteeWay;
                    model.guranteeRemark = guarantee.guranteeRemark;
                    model.isSelected = guarantee.isSelected;
                    model.isUrgentOrder = guarantee.isUrgent;
                    model.ladderType = guarantee.ladderType;
                    model.ladderPolicyInfo = guarantee.ladderCancelPolicy;
                    models.add(model);
                }
            }
        }
        return models;
    }

    /** The room of the order in the form the create request sends it (roomInfo). */
    public static OutlandRoomInfo toOutlandRoomInfo(OutlandRoomInfoModel model) {
        // Copies the room model field by field into the contract object; ticket gifts and add-on
        // items are rebuilt one by one and appended to the lists that the new OutlandRoomInfo
        // already holds.
        OutlandRoomInfo roomInfo = new OutlandRoomInfo();
        roomInfo.roomID = model.roomID;
        roomInfo.quantity = model.quantity;
        roomInfo.payType = model.payType;
        roomInfo.subPayType = model.subPayType;
        roomInfo.checkInDate = model.checkInDate;
        roomInfo.checkOutDate = model.checkOutDate;
        roomInfo.earlyArrivalTime = model.earlyArrivalTime;
        roomInfo.lastArrivalTime = model.lastArriveTime;
        roomInfo.hourSpan = model.hourSpan;
        roomInfo.checkAvID = model.checkAvID;
        roomInfo.ratePlanID = model.ratePlanID;
        roomInfo.traceRemark = model.traceRemark;
        roomInfo.shadowID = model.shadowID;
        roomInfo.supplierCtx = model.supplierCtx;
        roomInfo.passengers = model.passengers;
        roomInfo.passengerList = model.passengerList;
        roomInfo.passengerOfNewList = model.passengerOfNewList;
        roomInfo.couponAmount = model.couponAmount;
        roomInfo.rewardId = model.rewardId;
        // ticketGiftList and addOptionalList are iterated directly, so both must be non-null;
        // buildOutlandRoomInfoModel fills them through HotelOrderBusinessSender before this runs.
        for (HotelOrderTicketGiftModel giftModel : model.ticketGiftList) {
            HotelOrderTicketGift gift = new HotelOrderTicketGift();
            gift.ticketGiftType = giftModel.ticketGiftType;
            gift.amount = giftModel.amount;
            gift.code = giftModel.code;
            gift.property = giftModel.property;
            gift.tikcetID = giftModel.tikcetID;
            roomInfo.ticketGift.add(gift);
        }
        for (AddOptionalItemModel itemModel : model.addOptionalList) {
            AddOptionalItem item = new AddOptionalItem();
            item.categoryID = itemModel.categoryID;
            item.optionID = itemModel.optionID;
            item.customerRemark = itemModel.customerRemark;
            item.quantity = itemModel.quantity;
            item.optionalExtType = itemModel.optionalExtType;
            item.resourceID = itemModel.resourceID;
            item.addOptionalItemID = itemModel.addOptionalItemId;
            item.invoiceType = itemModel.invoiceType;
            // refundCash is only assigned when the model has one, so a null never replaces the
            // value the new item starts with.
            if (itemModel.refundCash != null) {
                item.refundCash = itemModel.refundCash;
            }
            roomInfo.addOptionalList.add(item);
        }
        return roomInfo;
    }
}
