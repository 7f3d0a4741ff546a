package ctrip.android.hotel.order.view.detail;

import ctrip.android.hotel.order.bean.BaseHotelOrderCacheBean;
import ctrip.android.hotel.order.bean.HotelOrderDetailCacheBean;
import ctrip.android.hotel.order.bean.viewmodel.HotelPaymentInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;

/**
 * Fills the payment information the payment page is opened with from the order it pays: the
 * order, its kind, and the amounts to pay.
 */
public class PaymentDetailHelper {

    private HotelPaymentInfoViewModel paymentInfo;
    private ctrip.android.hotel.viewmodel.order.viewmodel.HotelPaymentInfoViewModel olderPaymentInfo;

    public PaymentDetailHelper(HotelPaymentInfoViewModel paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    /** the payment information of the older order screens, such as that of a continued payment */
    public PaymentDetailHelper(ctrip.android.hotel.viewmodel.order.viewmodel.HotelPaymentInfoViewModel paymentInfo) {
        this.olderPaymentInfo = paymentInfo;
    }

    /** the payment of a new order: its kind and the order's total */
    public void fillPaymentInfo(BaseHotelOrderCacheBean cacheBean) {
        if (cacheBean == null || paymentInfo == null) {
            return;
        }
        paymentInfo.hotelDataType = cacheBean.hotelDataType;
        paymentInfo.mainOrderPrice = cacheBean.listOfExpensesModel.displayMainOrderPrice;
        paymentInfo.subOrderPrice = cacheBean.isNeedShowTwoPrice ? cacheBean.listOfExpensesModel.displaySubOrderPrice : null;
    }

    /**
     * The payment of an existing order: the order, its kind, and the prepayment when prePay is
     * set, otherwise the order's total.
     */
    public void fillPaymentInfo(HotelOrderDetailCacheBean cacheBean, boolean prePay) {
        if (cacheBean == null) {
            return;
        }
        HotelTinyPriceViewModel mainPrice = prePay ? cacheBean.priceDetailViewModel.prePayAmount
                : cacheBean.priceDetailViewModel.totalMainAmount;
        HotelTinyPriceViewModel subPrice = !prePay && cacheBean.priceDetailViewModel.isNeedShowTwoPrice
                ? cacheBean.priceDetailViewModel.totalSubAmount : null;
        if (paymentInfo != null) {
            paymentInfo.orderID = cacheBean.orderInfoViewModel.orderID;
            paymentInfo.hotelDataType = cacheBean.hotelDataType;
            paymentInfo.mainOrderPrice = mainPrice;
            paymentInfo.subOrderPrice = subPrice;
        }
        if (olderPaymentInfo != null) {
            olderPaymentInfo.orderID = cacheBean.orderInfoViewModel.orderID;
            olderPaymentInfo.hotelDataType = cacheBean.hotelDataType;
            olderPaymentInfo.mainOrderPrice = mainPrice;
            olderPaymentInfo.subOrderPrice = subPrice;
        }
    }

    /** the same for an order of the older order screens, whose payment information is the older one */
    public void fillPaymentInfo(ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean cacheBean, boolean prePay) {
        if (cacheBean == null || olderPaymentInfo == null) {
            return;
        }
        olderPaymentInfo.orderID = cacheBean.orderInfoViewModel.orderID;
        olderPaymentInfo.hotelDataType = cacheBean.hotelDataType;
        olderPaymentInfo.mainOrderPrice = prePay ? cacheBean.priceDetailViewModel.prePayAmount
                : cacheBean.priceDetailViewModel.totalMainAmount;
        olderPaymentInfo.subOrderPrice = !prePay && cacheBean.priceDetailViewModel.isNeedShowTwoPrice
                ? cacheBean.priceDetailViewModel.totalSubAmount : null;
    }
}
