package ctrip.android.hotel.view.UI.list.map.presenter

import android.view.View
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.view.UI.list.map.HotelListMapActivity
import ctrip.android.hotel.view.UI.list.map.HotelMapOverlayRegistry
import ctrip.android.hotel.view.UI.list.map.viewmodel.HotelMapOverlayItem
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel

/**
 * Hotel markers of the list map: one overlay item per hotel shown, at most one selected.
 */
class MapOverlayPresenter(private val activity: HotelListMapActivity, private val cacheBean: HotelListCacheBean?, private val cardContainerId: Int) {
    private val overlayItems = ArrayList<HotelMapOverlayItem>()
    private var selectedIndex = -1
    private var zoomLevel = 0f

    /**
     * Replaces the markers with one item per hotel, numbered in list order, and clears the
     * selection.
     */
    fun showHotels(hotels: List<WiseHotelInfoViewModel>?) {
        overlayItems.clear()
        HotelMapOverlayRegistry.clear()
        hotels?.forEachIndexed { index, hotel ->
            val item = HotelMapOverlayItem()
            item.setHotelInfo(hotel)
            item.setOrderIndex(index)
            overlayItems.add(item)
            HotelMapOverlayRegistry.putItem(hotel.hotelBasicInfo.hotelID, item)
        }
        selectedIndex = -1
    }

    fun resetMarkers() {
        selectedIndex = -1
    }

    /**
     * Selects the marker at index; an index outside the markers selects none.
     */
    fun selectMarker(index: Int) {
        selectedIndex = if (index >= 0 && index < overlayItems.size) index else -1
    }

    fun onZoomChanged(zoom: Float) {
        zoomLevel = zoom
    }

    fun hideEmptyView() {
        activity.findViewById<View>(R.id.ll_webview_error_tip)?.visibility = View.GONE
    }

    /**
     * The additional services change the hotels' data, so the markers are built again from the
     * hotels the map shows.
     */
    fun onAdditionalServiceLoaded() {
        val selected = selectedIndex
        showHotels(overlayItems.mapNotNull { it.getHotelInfo() })
        selectMarker(selected)
    }

    /**
     * Called a while after the user moved the map: the selected marker is let go.
     */
    fun onMapMoveEnd() {
        resetMarkers()
    }
}
