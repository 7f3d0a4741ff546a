/*
 * Holds what the order-result screen shows after an order is created or a payment is continued.
 * Each of the two setResultInfo overloads fills it from a different source. Both decide the rebate
 * state the same way, from bits 1 and 2 of an operate-type bitmap and a rebate subtitle. The
 * create-response overload looks up every text remark by a numeric code in cRORefInfoList. The
 * continue-payment overload copies the remarks from fields of nested models. Neither overload sets
 * amount, roomQuantity, roomId, isUseGiftCard or payEType, so those keep whatever a caller
 * assigned directly.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.android.hotel.contract.model.HotelPaymentCompleteRebateInformation;

import ctrip.android.hotel.contract.HotelOrderCreateResponse;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.model.model.HotelPaymentCompleteRebateInformationModel;
import ctrip.android.hotel.common.HotelOrderDetailUtil;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelContinuePaymentInfoModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;

public class HotelOrderResultViewModel extends ViewModel {

    public long orderID = 0;
    public String resultMessage = "";

    public HotelTinyPriceViewModel amount;
    public int roomQuantity;
    public int roomId;

    public String proxyRemark = "";
    public boolean isUseGiftCard = false;

    /**
     * Rebate display level: nothing, a text message only, or a message with an action button.
     */
    public enum HotelRebateType {
        NoneRebate, OnlyMessageRebate, MessageAndButtonRebate
    }

    /**
     * Stays NoneRebate until a setResultInfo call picks another level.
     */
    public HotelRebateType rebateType = HotelRebateType.NoneRebate;
    public String rebateRemark = "";//返现标识
    public PriceType rebatePrice = new PriceType();//返现金额
    public boolean isCanComment = false;
    public String rebateToastRemark = "";// 200返现说明
    public String vendorMemberRemark = "";//亲友、账户中心续住等
    public HotelPayTypeEnum payEType = HotelPayTypeEnum.NULL;
    public boolean isCanPrePay = false;
    public String prePayRemark = "";//全部预付等付款方式预付说明
    public String guaranteeThawRemark = "";//担保资金说明
    public String halfOffCouponRemark = "";//优惠券、半价等说明
    public String orderSignRemark = "";//免排队签到等说明
    public String orderConfirmDeadLine = "";//接单截止时间
    public String orderCacelAbleDeadLine = "";//免费取消期限

    public HotelOrderResultViewModel() {

    }

    public void setResultInfo(HotelOrderCreateResponse hotelOrderCreateResponse,
                              PriceType rebatePrice) {
        // The order id arrives as a string in the create response and is stored here as a long.
        orderID = StringUtil.toLong(hotelOrderCreateResponse.orderId);
        this.resultMessage = hotelOrderCreateResponse.resultMessage;
        // No rebate only when bit 2 of operateType is clear and the subtitle is empty. Bit 2 adds
        // a button, otherwise the rebate is message only. Bit 1 allows commenting: operateType 3
        // gives MessageAndButtonRebate with comment, 1 plus a subtitle gives OnlyMessageRebate
        // with comment.
        // The create response carries no rebate subtitle, so it counts as empty.
        String rebateSubTitle = "";
        // Because rebateSubTitle is empty, this branch runs whenever bit 2 is clear. For example,
        // operateType 1 ends as NoneRebate with isCanComment false, even though bit 1 is set.
        if ((hotelOrderCreateResponse.operateType & 2) != 2
                && StringUtil.emptyOrNull(rebateSubTitle)) {
            this.rebateType = HotelRebateType.NoneRebate;
            this.rebateRemark = "";
            this.isCanComment = false;
            // A fresh empty PriceType replaces any earlier rebate price, so a previous order's
            // amount does not linger.
            this.rebatePrice = new PriceType();
        } else {
            if ((hotelOrderCreateResponse.operateType & 2) == 2)
                this.rebateType = HotelRebateType.MessageAndButtonRebate;
            else
                this.rebateType = HotelRebateType.OnlyMessageRebate;
            this.rebateRemark = rebateSubTitle;
            this.isCanComment = (hotelOrderCreateResponse.operateType & 1) == 1;
            // Stores the caller's PriceType reference itself, so later changes to that object show
            // through here.
            this.rebatePrice = rebatePrice;
        }
        // Each remark is fetched from cRORefInfoList by its own code. Codes 1 to 9 fill proxy,
        // vendor member, rebate toast, prepay, guarantee thaw, half-off coupon, confirm deadline,
        // cancel deadline and sign-in remarks in that order.
        this.proxyRemark = HotelOrderDetailUtil.getRemark(
                hotelOrderCreateResponse.cRORefInfoList, 1);
        this.vendorMemberRemark = HotelOrderDetailUtil.getRemark(
                hotelOrderCreateResponse.cRORefInfoList, 2);
        this.rebateToastRemark = HotelOrderDetailUtil.getRemark(
                hotelOrderCreateResponse.cRORefInfoList, 3);
        this.prePayRemark = HotelOrderDetailUtil.getRemark(
                hotelOrderCreateResponse.cRORefInfoList, 4);
        // Tests bit 16 of paymentSettingsBitMap. A bitmap of 18 gives 18 & 16 = 16, so prepay
        // turns on. The flag is only ever raised here, so a true left from an earlier call stays
        // true.
        if ((hotelOrderCreateResponse.paymentSettingsBitMap & 16) == 16) //预支付
            this.isCanPrePay = true;
        this.guaranteeThawRemark = HotelOrderDetailUtil.getRemark(
                hotelOrderCreateResponse.cRORefInfoList, 5);
        this.halfOffCouponRemark = HotelOrderDetailUtil.getRemark(
                hotelOrderCreateResponse.cRORefInfoList, 6);
        this.orderConfirmDeadLine = HotelOrderDetailUtil.getRemark(
                hotelOrderCreateResponse.cRORefInfoList, 7);
        this.orderCacelAbleDeadLine = HotelOrderDetailUtil.getRemark(
                hotelOrderCreateResponse.cRORefInfoList, 8);
        this.orderSignRemark = HotelOrderDetailUtil.getRemark(
                hotelOrderCreateResponse.cRORefInfoList, 9);
    }

    /**
     * Dereferences mPaymentCompleteInfoModel, its mRebateInformationModel and mPayInfoViewModel,
     * so all three must be non-null.
     */
    public void setResultInfo(HotelContinuePaymentInfoModel detailSearchResponse) {
        int operateTypeBitMap = detailSearchResponse.mPaymentCompleteInfoModel.operateTypeBitMap;
        HotelPaymentCompleteRebateInformation rebateInformation = detailSearchResponse.mPaymentCompleteInfoModel.mRebateInformationModel;
        this.orderID = detailSearchResponse.mPayInfoViewModel.orderID;
        this.resultMessage = detailSearchResponse.mPaymentCompleteInfoModel.resultMessage;
        // Here the subtitle is real data. An operateTypeBitMap of 0 with a non-empty subTitle
        // gives OnlyMessageRebate with commenting off.
        if ((operateTypeBitMap & 2) != 2
                && StringUtil.emptyOrNull(rebateInformation.subTitle)) {
            this.rebateType = HotelRebateType.NoneRebate;
            this.rebateRemark = "";
            this.isCanComment = false;
            this.rebatePrice = new PriceType();
        } else {
            if ((operateTypeBitMap & 2) == 2)
                this.rebateType = HotelRebateType.MessageAndButtonRebate;
            else
                this.rebateType = HotelRebateType.OnlyMessageRebate;
            this.rebateRemark = rebateInformation.subTitle;
            this.isCanComment = (operateTypeBitMap & 1) == 1;
            // Takes the rebate amount by reference from the rebate information model.
            this.rebatePrice = rebateInformation.backAmount;
        }
        this.proxyRemark = detailSearchResponse.mPaymentCompleteInfoModel.proxyRemark;
        this.vendorMemberRemark = detailSearchResponse.mPaymentCompleteInfoModel.vendorMemberRemark;
        // In this path the toast text is the rebate model's notRebateMessage rather than a
        // looked-up remark.
        this.rebateToastRemark = detailSearchResponse.mPaymentCompleteInfoModel.mRebateInformationModel.notRebateMessage;
        if ((detailSearchResponse.mPayInfoViewModel.paymentSettingsBitMap & 16)
                == 16) //预支付
            this.isCanPrePay = true;
        // prePayRemark, halfOffCouponRemark and orderSignRemark are not assigned in this overload
        // and keep their previous values.
        this.guaranteeThawRemark = detailSearchResponse.mPaymentCompleteInfoModel.guaranteeThawRemark;
        this.orderConfirmDeadLine = detailSearchResponse.mPaymentCompleteInfoModel.orderConfirmDeadLine;
        this.orderCacelAbleDeadLine = detailSearchResponse.mPaymentCompleteInfoModel.orderCacelAbleDeadLine;
    }

}
