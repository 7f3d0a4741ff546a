package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.business.ViewModel;

/**
 * The outcome of a payment, as the payment page hands it back: the order, the bill, the kind of
 * payment and the amounts paid by gift card and wallet. payFlags holds bit flags of the payment
 * (bit 0x1: a gift card was used).
 */
public class PayResultViewModel extends ViewModel {
    public long orderId;
    public String externalNo;
    public String billNo;
    public int businessType;
    public int mainAmount;
    public int selectPayType;
    public int isNeedDelivery;
    public int foreignCardFee;
    public int giftCardAmount;
    public int walletAmount;
    public int isRealtimePay;
    public int payFlags;
}
