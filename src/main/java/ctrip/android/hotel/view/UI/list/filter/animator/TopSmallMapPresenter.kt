package ctrip.android.hotel.view.UI.list.filter.animator

import ctrip.android.hotel.view.UI.list.HotelListActivity
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter
import ctrip.android.hotel.view.UI.list.adapter.HotelSectionedListAdapter
import ctrip.android.hotel.view.UI.list.map.viewmodel.HotelMapOverlayItem
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.model.OnPointInScreenResultListener

class TopSmallMapPresenter {

 

 

 

// 内部类:Runnable for refreshing adapter data

private class AdapterRefresher(private val adapter: HotelSectionedListAdapter?) : Runnable {

override fun run() {

adapter?.notifyDataSetChanged()

}

}

 

// 内部类:Runnable for scrolling to position and refreshing adapter data

private class ScrollAndRefresh(

private val position: Int,

private val adapter: HotelListAdapter?,

private val presenter: TopSmallMapPresenter,

private val index: Int,

private val view: PinnedHeaderListView

) : Runnable {

/**
 * The selection is set first, so the refresh binds rows at the new position.
 */
override fun run() {

view.setSelection(position)

adapter?.notifyDataSetChanged()

}

}

 

// 内部类:坐标居中判断监听器

class CoordinateCenterListener(

private val latLng: CtripMapLatLng,

private val presenter: TopSmallMapPresenter

) : OnPointInScreenResultListener {

/**
 * The camera moves only when the point is off screen. A visible point keeps the current viewport.
 */
override fun onResult(isInScreen: Boolean) {

if (isInScreen) {

return

}

presenter.getMapView()?.animateToCoordinate(latLng)

}

}

 

// 内部类:加载更多检查器

private class LoadMoreChecker(

private val view: PinnedHeaderListView,

private val presenter: TopSmallMapPresenter,

private val item: HotelMapOverlayItem

) : Runnable {

override fun run() {

val listHelper = presenter.listHelper

var lastSection = listHelper?.getMaxSectionInView(view) ?: 0

val cacheBean = presenter.getCacheBean()

val totalSize = cacheBean?.hotelList?.size ?: 0

// Loads more once the last visible section reaches the final hotel. For example, with 20 hotels,
// section 19 triggers it. A section of 0 never does.
if (lastSection > 0 && lastSection >= totalSize - 1) {

(presenter.getActivity() as HotelListActivity).loadMoreHotel()

}

}

}

}
