/*
 * Describes one point-of-interest or business-area marker: a coordinate, composite marker styles,
 * display text, and flags for bubble display and click handling. All state is public mutable
 * properties with defaults, so callers fill in only what they need.
 */
package ctrip.android.hotel.view.UI.list.map.viewmodel

import ctrip.android.hotel.contract.model.HotelCommonFilterItem
import ctrip.android.hotel.contract.model.MapCellSumInfo
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel
import java.io.Serializable

class PoiMapOverlayItem : Serializable {
    var latlon: CtripMapLatLng? = null
    var markerCompositeStyleParams: Pair<CtripMapMarkerModel, CtripMapMarkerModel?>? = null
    var title: String = ""
    var poiType: String = ""
    var subTitle: String = ""
    /**
     * Typed as Any, so readers must cast it to whatever type the writer stored.
     */
    var tag: Any? = null

    // 商圈tag
    var businessCenterTag: String? = ""

    // 是否为poi/商圈图层
    var isPoiOrBusinessCenterOverlay: Boolean = false

    // 气泡显示时长
    var bubbleShowTime: Long = 0

    // 是否需要气泡，默认不需要
    var needShowBubble: Boolean = false

    /**
     * 是否需要消费地图点击事件，默认需要
     */
    var needHandleClick: Boolean = true
    
    var filterItem: HotelCommonFilterItem? = null

    /**
     * The map cell a cluster marker stands for; null for other markers.
     */
    var mapCellSumInfo: MapCellSumInfo? = null
}
