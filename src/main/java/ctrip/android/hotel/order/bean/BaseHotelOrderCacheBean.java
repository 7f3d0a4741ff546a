/*
 * Holds what the hotel order fill page has gathered, from search terms and the chosen room to
 * invoice, coupon, insurance and traveller choices, and turns it into the models used after an
 * order is created. setHotelPaymentInfo resets paymentInfoModel and fills it from the create
 * response plus these fields. It reads orderResultViewModel.orderID, so that id must be set first.
 * setOrderResultCacheBean copies hotel, room and dates into the result page's bean and shares this
 * bean's orderResultViewModel with it. It then builds a prepay payment model when the result
 * allows prepay. The remaining methods recompute prices after option or invoice changes and answer
 * selection questions the page asks.
 */
package ctrip.android.hotel.order.bean;

import ctrip.android.hotel.contract.model.PaymentWayItem;

import ctrip.android.hotel.contract.model.BasicCoordinate;

import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;

import android.support.v4.util.ArrayMap;

import ctrip.android.hotel.contract.HotelOrderCreateResponse;
import ctrip.android.hotel.model.basicModel.BlackPaymentWayModel;
import ctrip.android.hotel.model.basicModel.WhitePaymentWayModel;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.model.model.AmountTypeModel;
import ctrip.android.hotel.model.model.FireflyRedPacketInfo;
import ctrip.android.hotel.model.model.HotelBlackInformationModel;
import ctrip.android.hotel.contract.model.HotelCustomeRemark;
import ctrip.android.hotel.model.model.HotelInvoiceDeliveryModeInformationModel;
import ctrip.android.hotel.model.model.HotelInvoiceTypeModel;
import ctrip.android.hotel.model.model.HotelPromotionItemModel;
import ctrip.android.hotel.model.model.HotelTinyPriceModel;
import ctrip.android.hotel.model.model.InvoiceInformationModel;
import ctrip.android.hotel.model.model.PaymentWayItemModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelAccidentInsuranceModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelCouponItemViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelCouponsSelectorViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelExpensesListViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelInsurancesInformationViewmModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelOrderResultViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelPaymentInfoViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelRoomGuranteeViewModel;
import ctrip.android.hotel.sender.order.HotelOrderBusinessSender;
import ctrip.android.hotel.common.HotelOrderDetailUtil;
import ctrip.android.hotel.order.view.detail.PaymentDetailHelper;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import ctrip.android.hotel.viewmodel.hotel.SpecialRemarkViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionCatetoryViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionInfViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.handle.PriceType;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 所有订单填写页CacheBean的基类。
 */
public class BaseHotelOrderCacheBean extends PageCacheBean {

    // 酒店类型
    public HotelDataType hotelDataType = HotelDataType.NormalHotel;
    public FireflyRedPacketInfo fireflyRedPacketInfo;
    // -- part of 搜索条件 START --
    public boolean isSpecialRegion = false;
    public int cityID = 0;
    public String cityName = "";
    public int hotelID = 0;
    public String hotelName = "";
    public long TimeRoomBookingCheckStart;
    public long TimeRoomBookingCheckEnd;
    public String checkInDate = "";
    public String checkOutDate = "";
    public boolean isTodayBeforeDawn = false;// 是否是当前城市的凌晨
    /**
     * This count is copied into the payment subtitles and the result model, so 2 rooms make the
     * subtitle end with 预订2间房.
     */
    public int roomQuantity = 1;//默认预定房间数
    // 最小预订量
    public int minQuantityPerOrder = 1;
    public int maxQuantityPerOrder = 1;

    public String latitude = "";
    public String longitude = "";

    /**
     * This list is handed to the result bean by reference, so later edits to either list show in
     * both.
     */
    public ArrayList<BasicCoordinate> coordinateItemList = new ArrayList<>(); // 坐标点
    // -- part of 搜索条件 END --

    // -- 填写页选中的具体内容 START --
    public HotelRoomInfoViewModel selectRoomModel = new HotelRoomInfoViewModel();/*选择的房型信息*/

    // 特殊要求(remarkOption)
    public ArrayList<HotelCustomeRemark> selectSpecialRequireList = new ArrayList<>();
    public ArrayList<SpecialRemarkViewModel> specialRequireListForDisplay = new ArrayList<>();
    public boolean isCanUserRemark = false;

    public String customerRemark = ""; // 客人备注
    // 是否允许开发票
    public boolean isSupportInvoice = false;
    // 支付方式
    public HotelPayTypeEnum payEType = HotelPayTypeEnum.NULL;
    /**
     * The value is kept in the page's own coding; setHotelPaymentInfo converts it through
     * HotelOrderBusinessSender.getSubPayTypeForPay before the payment model gets it.
     */
    public int subPayType = 0;
    /**
     * Its needInvoice flag decides whether the invoice delivery fee counts, in both
     * setHotelPaymentInfo and submitSelectHotelOption.
     */
    public InvoiceInformationModel invoiceModel = new InvoiceInformationModel();
    public ArrayList<HotelInvoiceDeliveryModeInformationModel> invoiceDeliveryModeList = new ArrayList<>(); // 发票投递方式
    // 发票抬头list
    public ArrayList<HotelInvoiceTypeModel> invoiceBodyList = new ArrayList<>();
    public HotelInvoiceTypeModel selectInvoicebody = new HotelInvoiceTypeModel();

    //入住人
    public ArrayList<PersonModel> passengesNameList = new ArrayList<>();
    public ArrayMap<Integer, ArrayList<PersonModel>> mCheckInPassengersMap = new ArrayMap<>();
    // 联系人手机号，邮箱账号
    public String contactPhone = "";
    public String contactEmail = "";
    // 账单明细
    public ArrayList<HotelTinyPriceModel> roomPriceList = new ArrayList<>(); // 每日房费List
    public ArrayList<HotelRoomGuranteeViewModel> roomGuranteeList = new ArrayList<>();//担保规则
    public int maxGuestCounts = 1; // 最大入住人数
    public String prompText = "";

    // 是否需要展示合计信息
    public boolean isNeedShowTwoPrice = false;

    // 是否可以适用优惠券
    public boolean isCanUseCoupon = false;

    // 是否适用优惠券
    public boolean isUseCoupons = false;

    // 优惠券金额
    public PriceType couponAmount = new PriceType();
    // 实际使用的优惠券金额
    public PriceType usedCouponAmount = new PriceType();

    public String couponsTipRemark = "";
    public String couponBackRemark = "";
    // 是否返现
    public boolean hasStraightBackActivity = false;
    // 返现文字备注
    public String straightBackRemark = "";

    // 促销列表
    public ArrayList<HotelPromotionItemModel> promotionList = new ArrayList<>();
    // 代办备注
    public String proxyRemark = "";
    public String inTheLimitRemark = "";
    public boolean showCouponWidget = false;
    /**
     * resetSelectCouponItem makes its selectCouponItem the same object as
     * listOfExpensesModel.selectCouponItem.
     */
    public HotelCouponsSelectorViewModel couponsViewModel = new HotelCouponsSelectorViewModel();
    // 最晚到店时间
    public String lastArrivalTime = "";
    // 保留房时间限制
    public int hourSpan = 0;
    // 是否预授权
    public boolean isPreAuthorization = false;
    public boolean hasBlackInfo = false;// 是否为黑名单酒店
    public ArrayList<HotelBlackInformationModel> hotelBlackInfoList = new ArrayList<>();
    /**
     * While this is false, hasSelectAdditionalOptions answers false whatever hotelOptionInfList
     * holds; getSelectedOptionInfoList does not check this flag.
     */
    public boolean hasOptionInfList;
    public ArrayList<HotelOptionCatetoryViewModel> hotelOptionInfList = new ArrayList<>();
    public String marriottCode = "";
    public boolean isMarriottHotel = false;
    // 离店账单明细相关
    public HotelExpensesListViewModel listOfExpensesModel = new HotelExpensesListViewModel();
    public String taxRemark = "";

    // 同房型房间数
    public String hotelRoomQuantity = "";

    public String sequenceID;
    public boolean isShowPrompText;
    public boolean showMinQualityToast;

    // 是否显示附加保险
    public boolean showInsurance = false;
    public PhoneNumType phoneNumType = PhoneNumType.phoneNumTypeInland;
    // 意外保险
    public HotelInsurancesInformationViewmModel insuranceItemModel = new HotelInsurancesInformationViewmModel();
    // 确认页保险信息
    public HotelInsurancesInformationViewmModel accidentInsuranceSaveItemModel = new HotelInsurancesInformationViewmModel();
    // 国家代码
    public String countryCode = "";
    // -- 填写页选中的具体内容 END --

    // -- 返回 START --
    // 下单结果
    public HotelOrderResultViewModel orderResultViewModel = new HotelOrderResultViewModel();
    // -- 返回 END   --
    // vendor会员信息
    public String vendorName = "";
    public String vendorMemberNo = "";
    public String vendorMemberRemark = "";

    // Server Shared Data
    public String serverSharedData = "";

    // -- 其它 START --
    // 在线支付相关
    public HotelPaymentInfoViewModel paymentInfoModel = new HotelPaymentInfoViewModel();
    // 预警风控信息
    public String warningRM = "";
    public ArrayList<String> warningInfoList = new ArrayList<>();
    // 是否需要备注
    public boolean needInvoiceRemark = false;

    // 当前的订单渠道
    public int hotelCategoryType = HotelDefine.HotelCategoryType.Normal;
    // -- 其它 END   --

    // 价格刷新提醒
    public String priceChangedPrompt = "";

    public String halfOffCouponRemark = "";

    public boolean mIsHuaZhuOrder = false;
    public String mHuaZhuRemark = ""; // 公开备注
    public boolean mHuaZhuBookingFail = false; // 预订是否失败
    public boolean mHuaZhuMemberNeedRefresh = false; // 是否需要刷新会员信息
    public String mIDCardNum = ""; // 用于预定时保存的证件号
    public String mRoomTypeName = ""; // 房间显示名称
    public String mRoomTypeRemark = ""; // 房间备注显示
    //vendor信用住
    public boolean isSupportCreditCheckIn = false;
    public boolean isCreditSwitcherOpened = false;
    public boolean hasAgreedCreditAgreement = false;
    // 出入境人员姓名采集面板版本
    public String overseasCheckinNumEXPVersion = "A";
    // 取消政策的显示文字
    public String cancelTip = "";

    public String lowPriceTip = "";
    public String submitOrderTip = "";

    /**
     * 首单立减AB测试文引导语
     */
    public String aBDictionary = "";
    public String sourceTag = "";
    /**
     * 海外信用卡提示
     */
    public String overseaPaymentCardTip = "";
    /**
     * 酒店取消无责险
     */
    public HotelAccidentInsuranceModel accidentInsuranceModel = new HotelAccidentInsuranceModel();
    public String fireflyUseDesc = "";// 填写页提醒
    public String firflySepecialDesc = "";

    public enum PhoneNumType {
        /**
         * 本地手机
         */
        phoneNumTypeInland,
        /**
         * 外地手机
         */
        phoneNumTypeOutInland
    }

    /**
     * Call this once the order is created and orderResultViewModel.orderID is set. The payment
     * model takes the order id from this bean; the amounts, pay restrictions and remarks from the
     * response; and the guarantee, invoice and coupon choices from this bean.
     */
    public void setHotelPaymentInfo(HotelOrderCreateResponse orderCreatResponse) {

        // 初始化
        paymentInfoModel.clean();

        // clean() has just run, so nothing from an earlier order stays in the shared model before
        // these fields are filled.
        paymentInfoModel.orderID = orderResultViewModel.orderID;
        paymentInfoModel.hotelDataType = hotelDataType;
        paymentInfoModel.externalNo = orderCreatResponse.externalNo;

        // 设置是否需要担保
        paymentInfoModel.isNeedGurantee = false;
        if (payEType == HotelPayTypeEnum.FG && listOfExpensesModel.selectGuranteeInformation != null
                && listOfExpensesModel.selectGuranteeInformation.hasGuarantee) {
            // Only an FG pay type with a selected guarantee whose hasGuarantee is set turns this
            // on. PP, or a missing guarantee, leaves it false.
            paymentInfoModel.isNeedGurantee = true;
        }
        // The message is reset to empty first, so an order without a selected guarantee never
        // carries an older message.
        paymentInfoModel.guaranteeMessage = "";
        if (listOfExpensesModel.selectGuranteeInformation != null) {
            paymentInfoModel.guaranteeMessage = listOfExpensesModel.selectGuranteeInformation.guranteeRemark;
        }

        // 实付金额
        paymentInfoModel.setRealPriceForPayment(orderCreatResponse.priceForPay);

        // 需要发票，发票邮费
        paymentInfoModel.isNeedInvoice = false;
        if (invoiceModel != null) {
            // A null invoiceModel counts as no invoice. The delivery fee is copied only when an
            // invoice is wanted; otherwise the model keeps whatever clean() left.
            paymentInfoModel.isNeedInvoice = invoiceModel.needInvoice;
            if (paymentInfoModel.isNeedInvoice)
                paymentInfoModel.invoiceDeliveryFee = listOfExpensesModel.invoiceDeliveryAmount.price;
        }
        paymentInfoModel.isUseConpon = isUseCoupons;

        paymentInfoModel.paymentTitle = hotelName;
        // The subtitle is the room name, then CR LF, then check-in and check-out as MM-dd and the
        // room count. With 2 rooms it ends in 预订2间房.
        paymentInfoModel.paymentSubTitle = String.format("%s\r\n%s入住，%s离店，预订%d间房",
                selectRoomModel.roomBasicInfo.roomNameForShow, HotelUtil.reformatDate(checkInDate, "MM-dd"),
                HotelUtil.reformatDate(checkOutDate, "MM-dd"), roomQuantity);

        paymentInfoModel.subPayType = HotelOrderBusinessSender.getSubPayTypeForPay(subPayType);
        paymentInfoModel.isSupportWildCard = (paymentInfoModel.subPayType == 1); // 如果subPayType为1，就支持万能卡
        paymentInfoModel.requestID = orderCreatResponse.payRequestId;
        paymentInfoModel.integralGuranteeValue = orderCreatResponse.paymentGuranteeIntegral;
        paymentInfoModel.lastGuranteeDay = orderCreatResponse.lastGuranteeDay;
        paymentInfoModel.paymentSettingsBitMap = orderCreatResponse.paymentSettingsBitMap;
        paymentInfoModel.payRestrictEntityModel.payTypeList = orderCreatResponse.payTypeBitMap;
        paymentInfoModel.payRestrictEntityModel.subTypeList = orderCreatResponse.subPayTypeBitMap;
        {
            // Response entries that are null or have an empty paymentWayID are dropped, so three
            // entries with one blank id give two models. A new list is always assigned.
            ArrayList<WhitePaymentWayModel> temp = new ArrayList<WhitePaymentWayModel>();
            for (PaymentWayItem payWayModel : orderCreatResponse.whitePaymentWayIDList) {
                if (payWayModel == null || StringUtil.emptyOrNull(payWayModel.paymentWayID)) {
                    continue;
                }

                WhitePaymentWayModel white = new WhitePaymentWayModel();
                white.whitePaymentWayID = payWayModel.paymentWayID;
                temp.add(white);
            }
            paymentInfoModel.payRestrictEntityModel.whitePaymentWayIDList = temp;
        }
        {
            // The same filtering as for the white list, producing BlackPaymentWayModel entries.
            ArrayList<BlackPaymentWayModel> temp = new ArrayList<BlackPaymentWayModel>();
            for (PaymentWayItem payWayModel : orderCreatResponse.blackPaymentWayIDList) {
                if (payWayModel == null || StringUtil.emptyOrNull(payWayModel.paymentWayID)) {
                    continue;
                }

                BlackPaymentWayModel black = new BlackPaymentWayModel();
                black.blackPaymentWayID = payWayModel.paymentWayID;
                temp.add(black);
            }

            paymentInfoModel.payRestrictEntityModel.blackPaymentWayIDList = temp;
        }
        // This prompt is stored on this bean itself rather than in paymentInfoModel.
        priceChangedPrompt = orderCreatResponse.priceChangedPrompt; // 价格刷新提示
        paymentInfoModel.isPreAuthorization = isPreAuthorization;
        paymentInfoModel.payContext = HotelOrderDetailUtil.getRemark(orderCreatResponse.cRORefInfoList, 5);

        paymentInfoModel.recallType = orderCreatResponse.recallBack;
    }

    // 选择酒店附加条目
    public void submitSelectHotelOption() {
        // Without an invoice the delivery fee is zeroed before recalculation, so the shown total
        // leaves it out. The total also depends on whether insurance is shown.
        if (!invoiceModel.needInvoice) {
            listOfExpensesModel.invoiceDeliveryAmount.price.priceValue = 0;
        }
        listOfExpensesModel.calculateDisplayOrderPrice(isNeedShowTwoPrice, isNeedShowInsurance());
    }

    /**
     * Returns options with a positive selectedCount from categories whose isValidate() passes, in
     * list order. A valid category with counts 0 and 2, plus an invalid one with count 1, yields
     * only the option with 2. The result is an empty list when nothing qualifies.
     */
    public ArrayList<HotelOptionInfViewModel> getSelectedOptionInfoList() {
        ArrayList<HotelOptionInfViewModel> selectedInfoList = new ArrayList<>();
        for (int categoryIndex = 0; categoryIndex < hotelOptionInfList.size(); categoryIndex++) {
            HotelOptionCatetoryViewModel categoryModel = hotelOptionInfList.get(categoryIndex);
            for (int infoIndex = 0; infoIndex < categoryModel.optionInfoList.size(); infoIndex++) {
                HotelOptionInfViewModel optionInfoModel = categoryModel.optionInfoList.get(infoIndex);
                if (optionInfoModel.selectedCount > 0 && categoryModel.isValidate()) {
                    selectedInfoList.add(optionInfoModel);
                }
            }
        }
        return selectedInfoList;
    }

    /**
     * HotelOrderCacheBean calls this from saveViewData. resultViewModel becomes this bean's own
     * orderResultViewModel object, so the writes below also change this bean's model.
     */
    protected void setOrderResultCacheBean(HotelOrderResultCacheBean orderResultCacheBean) {
        orderResultCacheBean.hotelName = this.hotelName;
        orderResultCacheBean.hotelID = this.hotelID;
        orderResultCacheBean.hotelType = this.hotelDataType;
        // 营销活动红包信息
        if (fireflyRedPacketInfo != null) {
            // The value is overwritten only when this bean has one, so a null here keeps the
            // result bean's current value.
            orderResultCacheBean.fireflyRedPacketInfo = fireflyRedPacketInfo;
        }

        orderResultCacheBean.roomName = this.selectRoomModel.roomBasicInfo.roomNameForShow;
        // This is set false for every order filled through this bean.
        orderResultCacheBean.isExtendOrder = false;
        orderResultCacheBean.cityID = this.cityID;
        orderResultCacheBean.cityName = this.cityName;
        orderResultCacheBean.checkInDate = this.checkInDate;
        orderResultCacheBean.checkOutDate = this.checkOutDate;
        orderResultCacheBean.coordinateItemList = this.coordinateItemList;
        orderResultCacheBean.resultViewModel = this.orderResultViewModel;
        orderResultCacheBean.resultViewModel.roomQuantity = this.roomQuantity;
        orderResultCacheBean.resultViewModel.roomId = this.selectRoomModel.roomBasicInfo.roomID;
        // The amount is read from paymentInfoModel.mainOrderPrice as it stands when this runs.
        orderResultCacheBean.resultViewModel.amount = this.paymentInfoModel.mainOrderPrice;
        orderResultCacheBean.resultViewModel.payEType = this.payEType;

        // Only overseas hotels get the car promotion image and page. DeviceInfoUtil.isTablet()
        // picks the image variant, the current date is appended to the image query, and the page
        // carries the order id.
        if (HotelDataType.OverseasHotel == hotelDataType) {
            if (DeviceInfoUtil.isTablet()) {
                orderResultCacheBean.carImgLink = "http://images.hotel-app.example/dj/201412/zc/hwtjpad.jpg?d=" + DateUtil.getCurrentDate();
            } else {
                orderResultCacheBean.carImgLink = "http://images.hotel-app.example/dj/201412/zc/hwtj.jpg?d=" + DateUtil.getCurrentDate();
            }

            orderResultCacheBean.carUrl = "http://pages.hotel-app.example/commerce/promote/car/app/hwtj/index.html?disable_webview_cache_key=1&oid=" + String.valueOf(this.orderResultViewModel.orderID);
        }

        // The prepay model is built only when the result allows prepay; otherwise the result
        // bean's paymentInfoModel is left as it was.
        if (orderResultCacheBean.resultViewModel.isCanPrePay) {
            setPrepayPaymentInfo(orderResultCacheBean); // 预付提示信息
        }
    }

    /**
     * 预付提示信息
     *
     * @param orderResultCacheBean
     */
    private void setPrepayPaymentInfo(HotelOrderResultCacheBean orderResultCacheBean) {
        // A fresh model replaces any the result bean had. The business type is 301 for a normal
        // hotel and 302 for every other HotelDataType.
        orderResultCacheBean.paymentInfoModel = new HotelPaymentInfoViewModel();
        orderResultCacheBean.paymentInfoModel.orderID = this.orderResultViewModel.orderID;
        orderResultCacheBean.paymentInfoModel.payBusinessType = (HotelDataType.NormalHotel == this.hotelDataType) ?
                301 : 302;

        orderResultCacheBean.paymentInfoModel.paymentTitle = this.hotelName;
        // Unlike the subtitle in setHotelPaymentInfo, this one uses roomName, not roomNameForShow.
        orderResultCacheBean.paymentInfoModel.paymentSubTitle = String.format("%s\r\n%s入住，%s离店，预订%d间房",
                this.selectRoomModel.roomBasicInfo.roomName, HotelUtil.reformatDate(this.checkInDate, "MM-dd"),
                HotelUtil.reformatDate(this.checkOutDate, "MM-dd"), this.roomQuantity);
        PaymentDetailHelper paymentDetailHelper = new PaymentDetailHelper(orderResultCacheBean.paymentInfoModel);
        // The helper fills the remaining payment details from this bean into the model it was
        // constructed with.
        paymentDetailHelper.fillPaymentInfo(this);
    }

    public void resetSelectCouponItem() {
        // The no-coupon item goes into both models, so the coupon selector and the expense list
        // agree that no coupon is chosen.
        couponsViewModel.selectCouponItem = HotelCouponItemViewModel.getNoUseCouponModel();
        listOfExpensesModel.selectCouponItem = couponsViewModel.selectCouponItem;
    }

    public boolean hasSelectAdditionalOptions() {
        // Returns false when the flag is off or the list is null, and also for an empty list. Null
        // categories are skipped, and the first category that is required or has a selected option
        // returns true.
        if (!hasOptionInfList || hotelOptionInfList == null) {
            return false;
        }
        for (HotelOptionCatetoryViewModel optionModel : hotelOptionInfList) {
            if (optionModel == null) {
                continue;
            }
            if (optionModel.isRequiredCategory || optionModel.isSelectOption) {
                return true;
            }
        }
        return false;
    }

    public boolean isNeedShowInsurance() {
        // Returns true only when insurance is offered and either the pay type is PP or the
        // selected guarantee has hasGuarantee set. So FG with a guarantee gives true, and FG
        // without one gives false.
        if (showInsurance && (payEType == HotelPayTypeEnum.PP || (listOfExpensesModel.selectGuranteeInformation != null
                && listOfExpensesModel.selectGuranteeInformation.hasGuarantee))) {
            return true;
        }
        return false;
    }

    public static HotelTinyPriceViewModel transferViewModel(AmountTypeModel amountTypeModel) {
        HotelTinyPriceViewModel listPrice = new HotelTinyPriceViewModel();
        if (amountTypeModel != null) {
            // The price text is parsed as an int and stored at 100 times its value, so "128"
            // becomes 12800. A parse result of -1 leaves the default price, and a null model
            // returns an empty view model.
            int price = StringUtil.toInt(amountTypeModel.price);
            if (price != -1) {
                listPrice.price.priceValue = price * 100;
            }
            listPrice.currency = amountTypeModel.currency;
            listPrice.exchange = amountTypeModel.exchange;
        }
        return listPrice;
    }
}
