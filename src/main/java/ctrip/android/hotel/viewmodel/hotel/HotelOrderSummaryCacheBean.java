/*
 * Holds the order summary page's data: a prepayment total that starts at zero and a list of payee
 * summary entries that starts empty.
 */
package ctrip.android.hotel.viewmodel.hotel;

import ctrip.android.hotel.model.model.OrderSummaryModel;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;

public class HotelOrderSummaryCacheBean extends PageCacheBean {
    /** 预付款 */
    public long orderTotal;
    /**
     * 收款方
     */
    public ArrayList<OrderSummaryModel> orderSummaryList = new ArrayList<>();

    public HotelOrderSummaryCacheBean() {
        this.orderTotal = 0;
    }
}
