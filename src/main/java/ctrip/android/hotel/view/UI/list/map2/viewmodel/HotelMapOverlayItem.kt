/*
 * Holds what the hotel map needs for one marker: its position, the hotel view model it carries,
 * and two marker models, one for the card look and one for the icon look. Each property's getter
 * and setter first asks ASMUtils.getInterface for an object under this class's key and the
 * property's slot. When one is returned it takes over the read or write; otherwise the backing
 * field is used. Getters use odd slots and setters even ones, so the four fields in order take
 * 1/2, 3/4, 5/6 and 7/8.
 */
package ctrip.android.hotel.view.UI.list.map2.viewmodel

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel

import java.io.Serializable

class HotelMapOverlayItem : Serializable {
    /**
     * 经纬度
     */
    var latlon: CtripMapLatLng? = null
        get() {
            if (ASMUtils.getInterface("d2f46b7cbf25a5cf9ce5c753443d733f", 1) != null) {
                // The redirected value is cast to a nullable CtripMapLatLng, so null passes
                // through, but an object of another type throws ClassCastException.
                return ASMUtils.getInterface("d2f46b7cbf25a5cf9ce5c753443d733f", 1).accessFunc(1, arrayOf<Any?>(), this) as CtripMapLatLng?
            }
            return field
        }
        set(latlon) {
            if (ASMUtils.getInterface("d2f46b7cbf25a5cf9ce5c753443d733f", 2) != null) {
                ASMUtils.getInterface("d2f46b7cbf25a5cf9ce5c753443d733f", 2).accessFunc(2, arrayOf<Any?>(latlon), this)
                // Returning here skips the field write, so a value set while redirected is not
                // seen by a later get that is not redirected.
                return
            }
            field = latlon
        }

    /**
     * marker 携带的数据
     */
    var hotelInfo: WiseHotelInfoViewModel? = null
        get() {
            if (ASMUtils.getInterface("d2f46b7cbf25a5cf9ce5c753443d733f", 3) != null) {
                return ASMUtils.getInterface("d2f46b7cbf25a5cf9ce5c753443d733f", 3).accessFunc(3, arrayOf<Any?>(), this) as WiseHotelInfoViewModel?
            }
            return field
        }
        set(hotelInfo) {
            if (ASMUtils.getInterface("d2f46b7cbf25a5cf9ce5c753443d733f", 4) != null) {
                ASMUtils.getInterface("d2f46b7cbf25a5cf9ce5c753443d733f", 4).accessFunc(4, arrayOf<Any?>(hotelInfo), this)
                return
            }
            field = hotelInfo
        }

    /**
     * marker 卡片样式
     */
    var markerCardStyleParams: CtripMapMarkerModel? = null
        get() {
            if (ASMUtils.getInterface("d2f46b7cbf25a5cf9ce5c753443d733f", 5) != null) {
                return ASMUtils.getInterface("d2f46b7cbf25a5cf9ce5c753443d733f", 5).accessFunc(5, arrayOf<Any?>(), this) as CtripMapMarkerModel?
            }
            return field
        }
        set(markerCardStyleParams) {
            if (ASMUtils.getInterface("d2f46b7cbf25a5cf9ce5c753443d733f", 6) != null) {
                ASMUtils.getInterface("d2f46b7cbf25a5cf9ce5c753443d733f", 6).accessFunc(6, arrayOf<Any?>(markerCardStyleParams), this)
                return
            }
            field = markerCardStyleParams
        }

    /**
     * marker 非卡片样式
     */
    var markerIconStyleParams: CtripMapMarkerModel? = null
        get() {
            // Reading markerIconStyleParams uses slot 7 and writing it uses slot 8; the card style
            // reads with 5 and writes with 6.
            if (ASMUtils.getInterface("d2f46b7cbf25a5cf9ce5c753443d733f", 7) != null) {
                return ASMUtils.getInterface("d2f46b7cbf25a5cf9ce5c753443d733f", 7).accessFunc(7, arrayOf<Any?>(), this) as CtripMapMarkerModel?
            }
            return field
        }
        set(markerIconStyleParams) {
            if (ASMUtils.getInterface("d2f46b7cbf25a5cf9ce5c753443d733f", 8) != null) {
                ASMUtils.getInterface("d2f46b7cbf25a5cf9ce5c753443d733f", 8).accessFunc(8, arrayOf<Any?>(markerIconStyleParams), this)
                return
            }
            field = markerIconStyleParams
        }
}
