/*
 * Callbacks a hotel map screen implements to hear of map load, center and zoom changes, touches,
 * marker clicks and map clicks.
 */
package ctrip.android.hotel.view.UI.list.map.view

import android.view.MotionEvent
import ctrip.android.map.CMapMarker
import ctrip.android.map.CtripMapLatLng

interface IHotelMapView {
    fun onMapLoadedCallback()
    fun onMapCenterChange(center: CtripMapLatLng?)
    fun onMapZoomChange(currentZoom: Float)
    fun onMapTouch(motionEvent: MotionEvent?)
    fun onMarkerClick(mapMarker: CMapMarker?)
    fun onMapClick()
}
