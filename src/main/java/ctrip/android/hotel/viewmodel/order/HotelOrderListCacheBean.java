/*
 * Keeps the order list page's state between loads: the last successful search request, the orders
 * collected so far, whether more remain and the total count. saveViewData only defers to the base
 * class.
 */
package ctrip.android.hotel.viewmodel.order;

import ctrip.android.hotel.model.HotelOrderListSearchRequest;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderListViewModel;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;

public class HotelOrderListCacheBean extends PageCacheBean
{

	@Override
	public void saveViewData(String pageKey, PageCacheBean pageCacheBean) {
		super.saveViewData(pageKey, pageCacheBean);
	}
	
	public HotelOrderListSearchRequest lastSuccessRequest = null;//上一次搜索成功的，以判断滑到底部是否需要加载的
	public ArrayList<HotelOrderListViewModel> orderList = new ArrayList<HotelOrderListViewModel>();//返回的订单
	public boolean hasMoreOrder = false;		//是否还有更多订单
	public int orderTotal = 0;  				//订单总数
	
}
