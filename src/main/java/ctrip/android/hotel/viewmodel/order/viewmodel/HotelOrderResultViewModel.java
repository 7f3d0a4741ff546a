/*
 * Holds the outcome shown after a hotel order is created or after a pending payment completes, and
 * one of the two setResultInfo overloads fills it. Both overloads derive the rebate display type
 * from bit 2 of an operate-type bitmap and from whether a rebate subtitle is present, and both set
 * isCanComment from bit 1. The create-response overload looks up each remark in the response's
 * reference-info list through HotelOrderBusinessSender.getRemark, using keys 1 through 9. The
 * continue-payment overload instead copies ready-made fields from the payment-complete model.
 * Until either call runs, the fields hold empty strings, NoneRebate and a fresh PriceType.
 */
package ctrip.android.hotel.viewmodel.order.viewmodel;

import ctrip.android.hotel.contract.model.HotelPaymentCompleteRebateInformation;
import ctrip.android.hotel.contract.model.BasicMessageInformation;
import ctrip.android.hotel.contract.HotelOrderCreateResponse;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.sender.order.HotelOrderBusinessSender;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelContinuePaymentInfoModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;

public class HotelOrderResultViewModel extends ViewModel {
    public long orderID = 0L;
    public String resultMessage = "";
    public String proxyRemark = "";
    public HotelTinyPriceViewModel amount;
    public int roomId;
    public int roomQuantity;
    public boolean isUseGiftCard = false;
    public HotelRebateType rebateType = HotelRebateType.NoneRebate;
    public String rebateRemark = "";
    public PriceType rebatePrice = new PriceType();
    public boolean isCanComment = false;
    public String rebateToastRemark = "";
    public String vendorMemberRemark = "";

    public HotelPayTypeEnum payEType = HotelPayTypeEnum.NULL;
    public boolean isCanPrePay = false;
    public String prePayRemark = "";
    public String guaranteeThawRemark = "";
    public String halfOffCouponRemark = "";
    public String orderSignRemark = "";
    //订单确认截止时间
    public String orderConfirmDeadLine = "";
    //订单取消截止时间
    public String orderCacelAbleDeadLine = "";

    /**
     * Fills the result from an order-create response, where orderId is a string that
     * StringUtil.toLong parses. The caller's price becomes rebatePrice only when a rebate is
     * shown.
     */
    public void setResultInfo(HotelOrderCreateResponse response, PriceType price) {
        orderID = StringUtil.toLong(response.orderId);
        resultMessage = response.resultMessage;
        // The result has no rebate only when bit 2 is clear and the subtitle is empty or null. For
        // example, operateType 1 with an empty subtitle gives NoneRebate, and operateType 1 with a
        // subtitle gives OnlyMessageRebate. rebateInfoModel is dereferenced here unconditionally,
        // so it must be present.
        if (!((response.operateType & 2) == 2) && StringUtil.emptyOrNull(response.rebateInfoModel.subTitle)) {
            rebateType = HotelRebateType.NoneRebate;
            rebateRemark = "";
            isCanComment = false;
            // Replaces the price with a fresh PriceType, which discards any amount kept from an
            // earlier call.
            this.rebatePrice = new PriceType();
        } else {
            // Bit 2 takes priority over the subtitle, so operateType 2 or 3 gives
            // MessageAndButtonRebate even when the subtitle is empty. In that case rebateRemark
            // receives that empty or null subtitle.
            if ((response.operateType & 2) == 2)
                this.rebateType = HotelRebateType.MessageAndButtonRebate;
            else
                this.rebateType = HotelRebateType.OnlyMessageRebate;
            rebateRemark = response.rebateInfoModel.subTitle;
            // Only bit 1 decides commenting: operateType 3 allows it, while operateType 2 shows
            // the button rebate with isCanComment false.
            isCanComment = (response.operateType & 1) == 1;
            this.rebatePrice = price;
        }
        // Each remark is fetched from cRORefInfoList by its numeric key, and each key feeds
        // exactly one field below.
        this.proxyRemark = HotelOrderBusinessSender.getRemark(response.cRORefInfoList, 1);
        this.vendorMemberRemark = HotelOrderBusinessSender.getRemark(response.cRORefInfoList, 2);
        this.rebateToastRemark = HotelOrderBusinessSender.getRemark(response.cRORefInfoList, 3);

        this.prePayRemark = HotelOrderBusinessSender.getRemark(response.cRORefInfoList, 4);
        // Bit 16 of paymentSettingsBitMap can only set isCanPrePay to true; a clear bit leaves the
        // current value unchanged.
        if ((response.paymentSettingsBitMap & 16) == 16) {
            this.isCanPrePay = true;
        }

        this.guaranteeThawRemark = HotelOrderBusinessSender.getRemark(response.cRORefInfoList, 5);
        this.halfOffCouponRemark = HotelOrderBusinessSender.getRemark(response.cRORefInfoList, 6);
        this.orderConfirmDeadLine = HotelOrderBusinessSender.getRemark(response.cRORefInfoList, 7);
        this.orderCacelAbleDeadLine = HotelOrderBusinessSender.getRemark(response.cRORefInfoList, 8);
        this.orderSignRemark = HotelOrderBusinessSender.getRemark(response.cRORefInfoList, 9);
    }

    /**
     * Applies the same rebate rules as the create-response overload, but reads the bitmap from the
     * payment-complete model. The rebate amount comes from the rebate information's backAmount
     * rather than from a caller-supplied price.
     */
    public void setResultInfo(HotelContinuePaymentInfoModel model) {
        int operateType = model.mPaymentCompleteInfoModel.operateTypeBitMap;
        HotelPaymentCompleteRebateInformation rebateInfoModel = model.mPaymentCompleteInfoModel.mRebateInformationModel;
        this.orderID = model.mPayInfoViewModel.orderID;
        this.resultMessage = model.mPaymentCompleteInfoModel.resultMessage;
        if (!((operateType & 2) == 2) && StringUtil.emptyOrNull(rebateInfoModel.subTitle)) {
            rebateType = HotelRebateType.NoneRebate;
            rebateRemark = "";
            isCanComment = false;
            this.rebatePrice = new PriceType();
        } else {
            if ((operateType & 2) == 2)
                this.rebateType = HotelRebateType.MessageAndButtonRebate;
            else
                this.rebateType = HotelRebateType.OnlyMessageRebate;
            rebateRemark = rebateInfoModel.subTitle;
            isCanComment = (operateType & 1) == 1;
            this.rebatePrice = rebateInfoModel.backAmount;

        }
        // These remarks arrive as direct fields rather than through key lookups, and the rebate
        // toast takes the rebate model's notRebateMessage.
        this.proxyRemark = model.mPaymentCompleteInfoModel.proxyRemark;
        this.vendorMemberRemark = model.mPaymentCompleteInfoModel.vendorMemberRemark;
        this.rebateToastRemark = model.mPaymentCompleteInfoModel.mRebateInformationModel.notRebateMessage;

        // The prepay bit is read from the pay-info model, not from the payment-complete model.
        if ((model.mPayInfoViewModel.paymentSettingsBitMap & 16) == 16) {
            this.isCanPrePay = true;
        }
        this.guaranteeThawRemark = model.mPaymentCompleteInfoModel.guaranteeThawRemark;
        this.orderConfirmDeadLine = model.mPaymentCompleteInfoModel.orderConfirmDeadLine;
        this.orderCacelAbleDeadLine = model.mPaymentCompleteInfoModel.orderCacelAbleDeadLine;
    }

    /**
     * setResultInfo chooses the value from bit 2 of the operate type and from whether a subtitle
     * is present.
     */
    public enum HotelRebateType {
        // 不需要返现推广
        NoneRebate,
        // 仅显示文字
        OnlyMessageRebate,
        // 显示文字并添加点评的按钮
        MessageAndButtonRebate
    }
}
