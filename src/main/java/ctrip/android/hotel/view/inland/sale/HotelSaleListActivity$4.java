/*
 * Sort menu callback. It stores the chosen sort type in the cache bean, logs an order action,
 * updates the bar and reloads the list.
 */
package ctrip.android.hotel.view.inland.sale;

import ctrip.android.hotel.view.common.view.HotelSortTypeItem;
import ctrip.android.hotel.view.common.view.OnSortTypeSelectedListener;
import ctrip.android.hotel.view.util.HotelActionLogUtil;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;

class HotelSaleListActivity$4 implements OnSortTypeSelectedListener {
    final /* synthetic */ HotelSaleListActivity activity;

    HotelSaleListActivity$4(HotelSaleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSortTypeSelected(HotelSortTypeItem item) {
        // The CTRIP sort type also sets isSelectSortType; this listener never resets it for other
        // types.
        if(item.getSortType() == HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP) {
            this.activity.cacheBean.isSelectSortType = true;
        }

        // The sort type is stored before the log and the reload, so both use the new value.
        this.activity.cacheBean.sortType = item.getSortType();
        HotelActionLogUtil.logAction("order", this.activity.cacheBean);
        this.activity.sortFilterBar.updateSortType(item.getSortType(), false, false);
        // The bar's update passes false for both flags before the list is reloaded.
        this.activity.loadHotelList();
    }
}
