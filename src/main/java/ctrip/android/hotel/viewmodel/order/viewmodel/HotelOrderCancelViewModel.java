/*
 * Fills cancellation data from an order-detail response. The alert module type picks how
 * cancellation is presented, payment entries are summed into one total with a currency, and the
 * first refund type becomes the default selection. The response's payment and refund lists replace
 * this object's lists by reference.
 */
package ctrip.android.hotel.viewmodel.order.viewmodel;

import ctrip.android.hotel.contract.model.HotelOrderRefundType;
import ctrip.android.hotel.contract.model.HotelOrderPaymentDetail;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.HotelOrderCancelType;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 订单取消的ViewModel
 */

public class HotelOrderCancelViewModel {
    /**
     * 订单取消类型
     */
    public HotelDefine.HotelOrderCancelType cancelType = HotelDefine.HotelOrderCancelType.Normal;
    /**
     * 订单支付的总金额
     */
    public HotelTinyPriceViewModel orderTotalAmount = new HotelTinyPriceViewModel();
    /**
     * 订单支付列表
     */
    public ArrayList<HotelOrderPaymentDetail> paymentList = new ArrayList<>();
    /**
     * 取消支持的退款方式列表
     */
    public ArrayList<HotelOrderRefundType> cancelRefundList = new ArrayList<>();
    /**
     * 当前选择的退款方式
     */
    public HotelOrderRefundType selectRefundModel = null;

    public void setOrderCancelInfoByResponse(HotelOrderDetailSearchResponse response) {
        // Codes 2 and 3 map to NewPage and MessageBox; 1 and any other value fall back to Normal.
        switch (response.alertModuleType) {
            case 2:
                cancelType = HotelDefine.HotelOrderCancelType.NewPage;
                break;
            case 3:
                cancelType = HotelDefine.HotelOrderCancelType.MessageBox;
                break;
            case 1:
            default:
                cancelType = HotelDefine.HotelOrderCancelType.Normal;
                break;
        }
        PriceType totalAmount = new PriceType();
        String currencyType = "RMB";
        // Entries that are null or lack an amount are skipped. Example: payments of 200 and 150
        // give 350, and the currency is the last non-empty paymentCurrency seen, or RMB if none
        // has one.
        for (HotelOrderPaymentDetail item : response.paymentDetailList) {
            if (item == null || item.paymentAmount == null) {
                continue;
            }
            totalAmount.priceValue = totalAmount.priceValue + item.paymentAmount.priceValue;
            if (!StringUtil.emptyOrNull(item.paymentCurrency)) {
                currencyType = item.paymentCurrency;
            }
        }
        orderTotalAmount.price = totalAmount;
        orderTotalAmount.currency = currencyType;
        paymentList = response.paymentDetailList;
        cancelRefundList = response.refundTypeList;
        // selectRefundModel is set only when refund types exist; with a null or empty list it
        // keeps its previous value.
        if (cancelRefundList != null && cancelRefundList.size() > 0) {
            selectRefundModel = cancelRefundList.get(0);
        }
    }
}
