/*
 * Holds the data for one hotel marker on a map: its coordinate, the hotel view model it belongs
 * to, and up to three marker style models that callers set independently. The class is a plain
 * mutable bean. Each accessor reads or writes one field without checks, so every nullable field
 * stays null until it is set, and nothing links the styles to the coordinate or hotel.
 */
package ctrip.android.hotel.view.UI.list.map.viewmodel

import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel
import java.io.Serializable

class HotelMapOverlayItem : Serializable {
    private var latlon: CtripMapLatLng? = null
    private var hotelInfo: WiseHotelInfoViewModel? = null
    private var markerCardStyleParams: CtripMapMarkerModel? = null
    private var markerIconStyleParams: CtripMapMarkerModel? = null
    /**
     * Whenever the pair is set, its first marker model must be non-null, while the second may be
     * null.
     */
    private var markerCompositeStyleParams: Pair<CtripMapMarkerModel, CtripMapMarkerModel?>? = null

    // 默认值为-1
    private var orderIndex = -1
    fun getLatlon(): CtripMapLatLng? {
        return latlon
    }

    fun setLatlon(latlon: CtripMapLatLng?) {
        this.latlon = latlon
    }

    fun getHotelInfo(): WiseHotelInfoViewModel? {
        return hotelInfo
    }

    fun setHotelInfo(hotelInfo: WiseHotelInfoViewModel?) {
        this.hotelInfo = hotelInfo
    }

    fun getMarkerCardStyleParams(): CtripMapMarkerModel? {
        return markerCardStyleParams
    }

    fun setMarkerCardStyleParams(markerCardStyleParams: CtripMapMarkerModel?) {
        this.markerCardStyleParams = markerCardStyleParams
    }

    fun getMarkerIconStyleParams(): CtripMapMarkerModel? {
        return markerIconStyleParams
    }

    fun setMarkerIconStyleParams(markerIconStyleParams: CtripMapMarkerModel?) {
        this.markerIconStyleParams = markerIconStyleParams
    }

    fun getMarkerCompositeStyleParams(): Pair<CtripMapMarkerModel, CtripMapMarkerModel?>? {
        return markerCompositeStyleParams
    }

    fun setMarkerCompositeStyleParams(markerCompositeStyleParams: Pair<CtripMapMarkerModel, CtripMapMarkerModel?>?) {
        this.markerCompositeStyleParams = markerCompositeStyleParams
    }

    fun getOrderIndex(): Int {
        return orderIndex
    }

    /**
     * Any Int is stored without checks, so a -1 from getOrderIndex can mean either never set or
     * set to -1 on purpose.
     */
    fun setOrderIndex(orderIndex: Int) {
        this.orderIndex = orderIndex
    }
}
