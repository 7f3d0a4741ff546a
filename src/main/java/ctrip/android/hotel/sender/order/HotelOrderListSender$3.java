/*
 * Callback for an order-list search that merges one page of results into the cache bean. A request
 * for page 1 replaces the list. Later pages are appended to a list built by cloneViewModelList
 * from the current one, and that new list is then assigned to the bean. It then sets hasMoreOrder
 * by comparing the list size with the reported total, and records the request as the last
 * successful one.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.HotelOrderListSearchRequest;
import ctrip.android.hotel.model.HotelOrderListSearchResponse;
import ctrip.android.hotel.viewmodel.order.HotelOrderListCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderListViewModel;
import ctrip.business.util.ListUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

import java.util.ArrayList;

class HotelOrderListSender$3 extends SenderCallBack {
    final HotelOrderListSender outerSender;
    final HotelOrderListCacheBean cacheBean;

    HotelOrderListSender$3(HotelOrderListSender sender, HotelOrderListCacheBean hotelorderlistcachebean) {
        this.outerSender = sender;
        this.cacheBean = hotelorderlistcachebean;
    }

    @Override
    public boolean senderFail(SenderTask sendertask, int i) {
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask sendertask, int i) {
        HotelOrderListSearchRequest hotelorderlistsearchrequest = (HotelOrderListSearchRequest) sendertask.getRequestEntityArr()[i].getRequestBean();
        HotelOrderListSearchResponse hotelorderlistsearchresponse = (HotelOrderListSearchResponse) sendertask.getResponseEntityArr()[i].getResponseBean();
        // The total is overwritten on every successful response.
        cacheBean.orderTotal = hotelorderlistsearchresponse.orderTotal;
        if (hotelorderlistsearchrequest.pageNumber == 1) {
            cacheBean.orderList = HotelOrderListViewModel.transModelToViewModelForHotel(hotelorderlistsearchresponse.hotelOrderItemList);
        } else {
            ArrayList<HotelOrderListViewModel> arraylist = ListUtil.<HotelOrderListViewModel>cloneViewModelList(cacheBean.orderList);
            arraylist.addAll(HotelOrderListViewModel.transModelToViewModelForHotel(hotelorderlistsearchresponse.hotelOrderItemList));
            cacheBean.orderList = arraylist;
        }
        // For example, 20 loaded against a total of 45 leaves more to fetch, while 45 or more
        // loaded ends paging.
        if (cacheBean.orderList.size() >= hotelorderlistsearchresponse.orderTotal) {
            cacheBean.hasMoreOrder = false;
        } else {
            cacheBean.hasMoreOrder = true;
        }
        // The stored request is what a next-page search clones before raising its page number.
        cacheBean.lastSuccessRequest = hotelorderlistsearchrequest;
        return true;
    }
}
