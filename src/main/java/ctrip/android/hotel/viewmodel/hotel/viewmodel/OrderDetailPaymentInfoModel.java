/*
 * Fills a payment view model, used to continue paying an existing order, from a continue-payment
 * information model. setHotelPaymentInfo first calls clean, which resets the inherited state and
 * then this class's extra fields. It then copies order, price, restriction and display data and
 * decodes several bit flags into booleans. The extra fields keep the raw business type, use type,
 * pay type, coupon data and recall string alongside the inherited state.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.android.hotel.contract.model.HotelContinuePaymentCouponInformation;
import ctrip.android.hotel.contract.model.PaymentWayItem;
import ctrip.android.hotel.model.basicModel.BlackPaymentWayModel;
import ctrip.android.hotel.model.basicModel.WhitePaymentWayModel;
import ctrip.android.hotel.contract.model.HotelContinuePaymentInformationModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelPaymentInfoViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class OrderDetailPaymentInfoModel extends HotelPaymentInfoViewModel
{
    public int mBuzTypeEnum;
    public boolean mIsIntegralGuarantee;
    public int useEType;
    public int payType;
    public String recall;
    public HotelContinuePaymentCouponInformation couponInfoModel;
    
    /**
     * The model must be non-null, as must its guarantee info and both payment-way lists;
     * invoiceInfoModel is read only when the invoice bit is set.
     */
    public void setHotelPaymentInfo(final HotelContinuePaymentInformationModel hotelContinuePaymentInformationModel, final String payContext) {
        this.clean();
        this.requestID = hotelContinuePaymentInformationModel.payRequestId;
        this.orderID = hotelContinuePaymentInformationModel.orderId;
        this.externalNo = hotelContinuePaymentInformationModel.externalNo;
        this.mainOrderPrice.price = hotelContinuePaymentInformationModel.amount;
        this.mainOrderPrice.currency = hotelContinuePaymentInformationModel.currency;
        (this.subOrderPrice = new HotelTinyPriceViewModel()).price = hotelContinuePaymentInformationModel.displayAmount;
        this.subOrderPrice.currency = hotelContinuePaymentInformationModel.displayCurrency;
        this.subPayType = hotelContinuePaymentInformationModel.subPayType;
        // Only subPayType 1 turns on wildcard support.
        this.isSupportWildCard = (this.subPayType == 1);
        this.payRestrictEntityModel.payTypeList = hotelContinuePaymentInformationModel.payTypeBitMap;
        this.payRestrictEntityModel.subTypeList = hotelContinuePaymentInformationModel.subPayTypeBitMap;
        // Bit 0x2 of useEType marks a guarantee requirement: useEType 2 or 3 sets it, 1 does not;
        // the raw value is also kept in useEType below.
        this.isNeedGurantee = (0x2 == (hotelContinuePaymentInformationModel.useEType & 0x2));
        // Bit 0x1 of the guarantee flag bitmap marks an integral guarantee.
        this.mIsIntegralGuarantee = (0x1 == (hotelContinuePaymentInformationModel.guaranteeInfoModel.flagBitMap & 0x1));
        this.guaranteeMessage = hotelContinuePaymentInformationModel.guaranteeInfoModel.guranteeRemark;
        this.integralGuranteeValue = hotelContinuePaymentInformationModel.guaranteeInfoModel.payGuranteeIntegral;
        this.isNeedInvoice = false;
        // The use item bitmap carries two flags, 0x1 for invoice and 0x2 for coupon, so a value of
        // 3 turns both on and 2 turns on only the coupon.
        this.isNeedInvoice = (0x1 == (hotelContinuePaymentInformationModel.useItemFlagBitMap & 0x1));
        if (this.isNeedInvoice) {
            // Without the invoice bit the delivery fee is left as clean set it.
            this.invoiceDeliveryFee = hotelContinuePaymentInformationModel.invoiceInfoModel.invoiceDeliveryFee;
        }
        this.isUseConpon = (0x2 == (hotelContinuePaymentInformationModel.useItemFlagBitMap & 0x2));
        this.paymentTitle = hotelContinuePaymentInformationModel.title;
        this.paymentSubTitle = hotelContinuePaymentInformationModel.subTitle;
        this.lastGuranteeDay = hotelContinuePaymentInformationModel.creditCardLastDate;
        this.paymentSettingsBitMap = hotelContinuePaymentInformationModel.paySettingsBitMap;
        final ArrayList<WhitePaymentWayModel> whitePaymentWayIDList = new ArrayList<>();
        // Entries that are null or have an empty ID are dropped; the rest are wrapped in
        // white-list models in their original order.
        for (final PaymentWayItem paymentWayItemModel : hotelContinuePaymentInformationModel.whitePaymentWayIDList) {
            if (paymentWayItemModel == null || StringUtil.emptyOrNull(paymentWayItemModel.paymentWayID)) {
                continue;
            }
            final WhitePaymentWayModel whitePaymentWayModel = new WhitePaymentWayModel();
            whitePaymentWayModel.whitePaymentWayID = paymentWayItemModel.paymentWayID;
            whitePaymentWayIDList.add(whitePaymentWayModel);
        }
        this.payRestrictEntityModel.whitePaymentWayIDList = whitePaymentWayIDList;
        final ArrayList<BlackPaymentWayModel> blackPaymentWayIDList = new ArrayList<>();
        // The black list is filtered the same way, dropping null entries and empty IDs.
        for (final PaymentWayItem blackPaymentWay : hotelContinuePaymentInformationModel.blackPaymentWayIDList) {
            if (blackPaymentWay == null || StringUtil.emptyOrNull(blackPaymentWay.paymentWayID)) {
                continue;
            }
            final BlackPaymentWayModel blackPaymentWayModel = new BlackPaymentWayModel();
            blackPaymentWayModel.blackPaymentWayID = blackPaymentWay.paymentWayID;
            blackPaymentWayIDList.add(blackPaymentWayModel);
        }
        this.payRestrictEntityModel.blackPaymentWayIDList = blackPaymentWayIDList;
        // Bit 0x8 of paySettingsBitMap marks pre-authorization; the whole bitmap is also stored in
        // paymentSettingsBitMap above.
        this.isPreAuthorization = (0x8 == (hotelContinuePaymentInformationModel.paySettingsBitMap & 0x8));
        this.mBuzTypeEnum = hotelContinuePaymentInformationModel.busType;
        this.useEType = hotelContinuePaymentInformationModel.useEType;
        this.couponInfoModel = hotelContinuePaymentInformationModel.couponInfoModel;
        this.recall = hotelContinuePaymentInformationModel.recall;
        this.payType = hotelContinuePaymentInformationModel.payType;
        this.payTypeBitMap = hotelContinuePaymentInformationModel.payTypeBitMap;
        this.payContext = payContext;
    }
    
    @Override
    public void clean() {
        super.clean();
        this.mBuzTypeEnum = 0;
        this.payType = 0;
        this.useEType = 0;
        this.couponInfoModel = new HotelContinuePaymentCouponInformation();
        this.recall = "";
    }
}
