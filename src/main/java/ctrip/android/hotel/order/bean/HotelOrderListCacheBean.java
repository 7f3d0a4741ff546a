/*
 * Holds the order list page's state: the last request that succeeded, the total count, the loaded
 * orders and whether more can be fetched. saveViewData only delegates to the base class.
 */
package ctrip.android.hotel.order.bean;

import ctrip.android.hotel.model.HotelOrderListSearchRequest;
import ctrip.android.hotel.order.bean.viewmodel.HotelOrderListViewModel;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;

public class HotelOrderListCacheBean extends PageCacheBean {

    public HotelOrderListSearchRequest lastSuccessRequest = null;

    public int orderTotal = 0;
    public ArrayList<HotelOrderListViewModel> orderList = new ArrayList<HotelOrderListViewModel>();
    public boolean hasMoreOrder = false;

    @Override
    public void saveViewData(String nextTag, PageCacheBean pageDate) {
        super.saveViewData(nextTag, pageDate);
    }
}
