/*
 * Declares the callbacks a map host sends out: load finished, camera idle, zoom level, touches,
 * marker taps and center moves.
 */
package ctrip.android.hotel.view.UI.list.map.view

import android.view.MotionEvent

import ctrip.android.map.CMapMarker
import ctrip.android.map.CtripMapLatLng

/**
 * Nullable parameters mean implementers must handle a missing event, marker or position.
 */
interface MapEventListener {

    /**
     * 地图资源加载完成
     */
    fun onMapLoaded()

    /**
     * 地图停止移动
     */
    fun onMapIdle()

    /**
     * 地图缩放
     */
    fun onZoomChanged(level: Float)

    /**
     * 点地图
     */
    fun onMapTouched(ev: MotionEvent?)

    /**
     * 点marker
     */
    fun onMarkerClicked(marker: CMapMarker?)

    /**
     * 地图移动
     */
    fun onMapCenterChanged(latLng: CtripMapLatLng?)
}
