/*
 * Holds what the map needs for one point-of-interest marker: a position, a pair of marker models,
 * a title and a type. Every getter and setter first looks up ASMUtils.getInterface under this
 * class's key and its own slot. If an object is found, accessFunc produces or accepts the value in
 * place of the backing field. Slots go getter then setter for each property: position 1/2, style
 * pair 3/4, title 5/6, type 7/8.
 */
package ctrip.android.hotel.view.UI.list.map2.viewmodel

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel

import java.io.Serializable

class PoiMapOverlayItem : Serializable {
    /**
     * 经纬度
     */
    var latlon: CtripMapLatLng? = null
        get() {
            if (ASMUtils.getInterface("94f6c59ba8c1ae74de3f1e55febff9e9", 1) != null) {
                return ASMUtils.getInterface("94f6c59ba8c1ae74de3f1e55febff9e9", 1).accessFunc(1, arrayOf<Any?>(), this) as CtripMapLatLng?
            }
            return field
        }
        set(latlon) {
            if (ASMUtils.getInterface("94f6c59ba8c1ae74de3f1e55febff9e9", 2) != null) {
                ASMUtils.getInterface("94f6c59ba8c1ae74de3f1e55febff9e9", 2).accessFunc(2, arrayOf<Any?>(latlon), this)
                return
            }
            field = latlon
        }

    /**
     * marker style 返回为 Pair
     * 分别为 卡片样式, 图标样式
     */
    var markerCompositeStyleParams: Pair<CtripMapMarkerModel, CtripMapMarkerModel>? = null
        /**
         * Generic types are erased at runtime, so the cast checks only that the result is a Pair
         * or null. A wrong element type fails later, when an element is read as
         * CtripMapMarkerModel.
         */
        @Suppress("UNCHECKED_CAST")
        get() {
            if (ASMUtils.getInterface("94f6c59ba8c1ae74de3f1e55febff9e9", 3) != null) {
                return ASMUtils.getInterface("94f6c59ba8c1ae74de3f1e55febff9e9", 3).accessFunc(3, arrayOf<Any?>(), this) as Pair<CtripMapMarkerModel, CtripMapMarkerModel>?
            }
            return field
        }
        set(markerCompositeStyleParams) {
            if (ASMUtils.getInterface("94f6c59ba8c1ae74de3f1e55febff9e9", 4) != null) {
                ASMUtils.getInterface("94f6c59ba8c1ae74de3f1e55febff9e9", 4).accessFunc(4, arrayOf<Any?>(markerCompositeStyleParams), this)
                return
            }
            field = markerCompositeStyleParams
        }

    /**
     * marker title
     */
    var title: String = ""
        get() {
            if (ASMUtils.getInterface("94f6c59ba8c1ae74de3f1e55febff9e9", 5) != null) {
                // The cast is to a non-null String, so if accessFunc returns null the getter
                // throws instead of returning it.
                return ASMUtils.getInterface("94f6c59ba8c1ae74de3f1e55febff9e9", 5).accessFunc(5, arrayOf<Any?>(), this) as String
            }
            return field
        }
        set(title) {
            if (ASMUtils.getInterface("94f6c59ba8c1ae74de3f1e55febff9e9", 6) != null) {
                ASMUtils.getInterface("94f6c59ba8c1ae74de3f1e55febff9e9", 6).accessFunc(6, arrayOf<Any?>(title), this)
                // Because the field write is skipped, the stored title keeps its previous value.
                return
            }
            field = title
        }

    /**
     * marker type
     */
    var poiType: String = ""
        get() {
            if (ASMUtils.getInterface("94f6c59ba8c1ae74de3f1e55febff9e9", 7) != null) {
                return ASMUtils.getInterface("94f6c59ba8c1ae74de3f1e55febff9e9", 7).accessFunc(7, arrayOf<Any?>(), this) as String
            }
            return field
        }
        set(poiType) {
            if (ASMUtils.getInterface("94f6c59ba8c1ae74de3f1e55febff9e9", 8) != null) {
                ASMUtils.getInterface("94f6c59ba8c1ae74de3f1e55febff9e9", 8).accessFunc(8, arrayOf<Any?>(poiType), this)
                return
            }
            field = poiType
        }
}
