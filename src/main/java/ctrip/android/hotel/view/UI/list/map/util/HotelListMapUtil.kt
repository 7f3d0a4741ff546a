/*
 * Answers map questions for the hotel list screen from its cache bean, and sends map trace events.
 * Most methods walk cacheBean.hotelCommonFilterRoot.selectedLeafNodes, unwrap each node through
 * FilterViewModelData, realData and data, and test data.type against the small type-code
 * predicates at the top. Other methods pick the initial map centre, convert zone and rectangle
 * coordinates, build a zone marker model, and pass key/value maps to HotelActionLogUtil.logTrace.
 * The object holds two snapshots, of the selected nodes and of the last rectangle coordinates.
 * hasFilterChanged and hasMapRectChanged each compare against their own snapshot and then
 * overwrite it, so a second call with no change in between reports no change. Every method first
 * asks ASMUtils.getInterface for a handler under its own index and, if one exists, returns that
 * handler's result instead of running its own body.
 */
package ctrip.android.hotel.view.UI.list.map.util

import android.text.TextUtils

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.common.FilterUtils
import ctrip.android.hotel.contract.model.BasicCoordinate
import ctrip.business.enumclass.BasicCoordinateTypeEnum
import ctrip.android.hotel.contract.model.HotelCommonFilterData
import ctrip.android.hotel.contract.model.HotelCommonFilterItem
import ctrip.android.hotel.contract.model.MapCellSumInfo
import ctrip.android.hotel.contract.model.RectangleCoordinate
import ctrip.android.hotel.framework.db.HotelDBUtils
import ctrip.android.hotel.framework.filter.FilterNode
import ctrip.android.hotel.framework.filter.FilterViewModelData
import ctrip.android.hotel.framework.map.HotelMapUtils
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.framework.utils.HotelLocationUtils
import ctrip.android.hotel.view.UI.list.filter.map.MapBubbleHelper
import ctrip.android.hotel.view.UI.list.map.viewmodel.PoiMapOverlayItem
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelSortRoot
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel
import ctrip.android.hotel.viewmodel.utils.HotelUtil
import ctrip.android.location.CTCoordinate2D
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel
import ctrip.business.map.CtripLatLng
import ctrip.foundation.util.StringUtil
import ctrip.geo.convert.GeoType

/**
 * Singleton object, so lastSelectedNodes and lastRectangleCoordinates are shared by every caller
 * in the process rather than kept per screen.
 */
object HotelListMapUtil {

    /**
     * 是否是距离筛选类型
     */
    private fun isDistrictPoiType(type: String?): Boolean {
        // When ASMUtils.getInterface returns a handler for index 1 of this key, accessFunc gets
        // the arguments and the receiver, and its result is cast and returned; the local body
        // below runs only when no handler is registered. Every other method repeats this with its
        // own index.
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 1) != null){
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 1).accessFunc(1, arrayOf(type), this) as Boolean
        }
        // True only for the exact string "14". A null type compares unequal and gives false, so
        // nodes with missing data never count as this type.
        return "14" == type
    }


    /**
     * 是否是区域POI类型
     */
    fun isZonePoiType(type: String?): Boolean {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 2) != null){
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 2).accessFunc(2, arrayOf(type), this) as Boolean
        }
        // Eleven codes qualify. "9" also satisfies isBusinessCenterOrAdministrative, while "8" is
        // not in this set and is covered only by the polygon and business-centre predicates.
        return "10" == type
                || "11" == type
                || "34" == type
                || "35" == type
                || "50" == type
                || "9" == type
                || "18" == type
                || "26" == type
                || "27" == type
                || "53" == type
                || "13" == type
    }

    /**
     * 是否是商务区或行政区类型
     */
    fun isBusinessCenterOrAdministrative(type: String?): Boolean{
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 3) != null){
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 3).accessFunc(3, arrayOf(type), this) as Boolean
        }
        // Overlaps the other predicates: "8" is also the polygon type and "9" is also a zone POI
        // type, so callers that OR these tests count such a node once, not twice.
        return type == "8" || type == "9"
    }

    /**
     * 是否是有轮廓的区域类型
     */
    fun isZonePolygonType(type: String?): Boolean {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 4) != null){
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 4).accessFunc(4, arrayOf(type), this) as Boolean
        }
        // Only "8" qualifies, the same code that isBusinessCenterOrAdministrative accepts.
        return "8" == type
    }

    fun isZoneHotelType(type: String?): Boolean {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 5) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 5).accessFunc(5, arrayOf(type), this) as Boolean
        }
        // Only "31" qualifies; isHotelSelected uses this to block cluster requests.
        return "31" == type
    }

    /**
     * 检查是否是关键字类型
     */
    fun isKeywordType(type: String?): Boolean {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 6) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 6).accessFunc(6, arrayOf(type), this) as Boolean
        }
        // Only "30" qualifies; in this object it is used only by clearLocationFilterGroup to pick
        // extra nodes to deselect.
        return "30" == type
    }

    /**
     * 是否唯一商圈画圈存在
     */
    fun isShowZonePolygon(cacheBean: HotelListCacheBean?): Boolean {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 7) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 7).accessFunc(7, arrayOf(cacheBean), this) as Boolean
        }
        // Exactly one polygon is required: zero, or two or more (for example one selected "8" node
        // plus a direct-search keyword of type "8"), returns false.
        return getSelectedZonePolygonSize(cacheBean) == 1
    }

    /**
     * 计算商圈画圈数量
     */
    fun getSelectedZonePolygonSize(cacheBean: HotelListCacheBean?): Int {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 8) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 8).accessFunc(8, arrayOf(cacheBean), this) as Int
        }
        // The count covers selected leaf nodes and also the direct-search keyword. Each node's
        // data must be a FilterViewModelData or null; a null at any step of the chain gives a null
        // type, which matches no code.
        var zonePolygonCount = 0
        val selectedLeafNodes = cacheBean?.hotelCommonFilterRoot?.selectedLeafNodes
        val count = selectedLeafNodes?.size ?: 0
        var node: FilterNode?
        var filterData: FilterViewModelData?
        var realData: HotelCommonFilterItem?
        var data: HotelCommonFilterData?
        for (i in 0 until count) {
            // The !! cannot be reached with a null list, because count is 0 whenever
            // selectedLeafNodes is null and the loop then does not run.
            node = selectedLeafNodes!![i]

            filterData = (node?.data as FilterViewModelData?)
            realData = filterData?.realData
            data = realData?.data
            if (isZonePolygonType(data?.type)) {
                zonePolygonCount++
            }
        }
        // The direct-search keyword lives outside the filter tree, so it is added separately and
        // can push the count from 1 to 2.
        val directSearchKeywordTypeInfo = cacheBean?.directSearchKeywordTypeInfo
        if (directSearchKeywordTypeInfo != null && isZonePolygonType(directSearchKeywordTypeInfo.type)) {
            zonePolygonCount++
        }
        return zonePolygonCount
    }

    /**
     * 计算商圈画圈数量
     */
    fun getZonePolygonTypeSize(cacheBean: HotelListCacheBean?): Int {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 9) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 9).accessFunc(9, arrayOf(cacheBean), this) as Int
        }
        // The local body counts exactly as getSelectedZonePolygonSize does, over selected leaf
        // nodes plus the direct-search keyword, so both return the same number for the same cache
        // bean.
        var zonePolygonCount = 0
        val selectedLeafNodes = cacheBean?.hotelCommonFilterRoot?.selectedLeafNodes
        val count = selectedLeafNodes?.size ?: 0
        var node: FilterNode?
        var filterData: FilterViewModelData?
        var realData: HotelCommonFilterItem?
        var data: HotelCommonFilterData?
        for (i in 0 until count) {
            node = selectedLeafNodes!![i]
            filterData = (node?.data as FilterViewModelData?)
            realData = filterData?.realData
            data = realData?.data
            if (isZonePolygonType(data?.type)) {
                zonePolygonCount++
            }
        }
        val directSearchKeywordTypeInfo = cacheBean?.directSearchKeywordTypeInfo
        if (directSearchKeywordTypeInfo != null && isZonePolygonType(directSearchKeywordTypeInfo.type)) {
            zonePolygonCount++
        }
        return zonePolygonCount
    }


    /**
     * 计算区域POI及商务区/行政区是否只选中了一个
     */
    fun isShowSingleZonePoiMarker(cacheBean: HotelListCacheBean?): Boolean {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 10) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 10).accessFunc(10, arrayOf(cacheBean), this) as Boolean
        }
        // Counts nodes that are zone POIs or business-centre/administrative types. Selected types
        // ["9"] give 1, so the result is true; ["8", "13"] give 2, so it is false. The
        // direct-search keyword is added on the same terms.
        var zonePoiCount = 0
        val selectedLeafNodes = cacheBean?.hotelCommonFilterRoot?.selectedLeafNodes
        val count = selectedLeafNodes?.size ?: 0
        var node: FilterNode?
        var filterData: FilterViewModelData?
        var realData: HotelCommonFilterItem?
        var data: HotelCommonFilterData?
        for (i in 0 until count) {
            node = selectedLeafNodes!![i]
            filterData = (node?.data as FilterViewModelData?)
            realData = filterData?.realData
            data = realData?.data
            if (isZonePoiType(data?.type) || isBusinessCenterOrAdministrative(data?.type)) {
                zonePoiCount++
            }
        }
        val directSearchKeywordTypeInfo = cacheBean?.directSearchKeywordTypeInfo
        if (directSearchKeywordTypeInfo != null
            && (isZonePoiType(directSearchKeywordTypeInfo.type) || isBusinessCenterOrAdministrative(directSearchKeywordTypeInfo.type))
        ) {
            zonePoiCount++
        }
        // Only a single match shows the single zone POI marker; no match also gives false.
        return zonePoiCount == 1
    }


    fun isDistanceFilterSelected(cacheBean: HotelListCacheBean?): Boolean {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 11) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 11).accessFunc(11, arrayOf(cacheBean), this) as Boolean
        }
        // Stops at the first "14" node. Unlike the counting methods above, this one does not look
        // at the direct-search keyword.
        val selectedLeafNodes = cacheBean?.hotelCommonFilterRoot?.selectedLeafNodes
        val count = selectedLeafNodes?.size ?: 0
        var node: FilterNode?
        var filterData: FilterViewModelData?
        var realData: HotelCommonFilterItem?
        var data: HotelCommonFilterData?
        for (i in 0 until count) {
            node = selectedLeafNodes!![i]
            filterData = (node?.data as FilterViewModelData?)
            realData = filterData?.realData
            data = realData?.data
            if (isDistrictPoiType(data?.type)) {
                return true
            }
        }
        return false
    }

    /**
     * 获取第一个选中的区域筛选项的 ID
     */
    private fun getFirstZoneFilterId(cacheBean: HotelListCacheBean?): String {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 12) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 12).accessFunc(12, arrayOf(cacheBean), this) as String
        }
        // Starts as an empty string, which is returned when no selected node is a zone POI or
        // polygon type; isHasSelectedZone treats that empty result as nothing selected.
        var zoneFilterId = ""
        val selectedLeafNodes = cacheBean?.hotelCommonFilterRoot?.selectedLeafNodes
        val count = selectedLeafNodes?.size ?: 0
        var node: FilterNode?
        var filterData: FilterViewModelData?
        var realData: HotelCommonFilterItem?
        var data: HotelCommonFilterData?

        for (i in 0 until count) {
            node = selectedLeafNodes!![i]
            filterData = (node?.data as FilterViewModelData?)
            realData = filterData?.realData
            data = realData?.data
            // The first node in list order that matches wins and the loop breaks. A match whose
            // filterID is null also yields an empty string.
            if (isZonePoiType(data?.type) || isZonePolygonType(data?.type))
            {
                zoneFilterId = data?.filterID ?: ""
                break
            }
        }
        return zoneFilterId
    }


    /**
     * 判断位置分组是否什么都没选
     */
    fun isLocationFilterGroupSelectNothing(cacheBean: HotelListCacheBean?): Boolean {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 13) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 13).accessFunc(13, arrayOf(cacheBean), this) as Boolean
        }
        val root = cacheBean?.hotelCommonFilterRoot
        // Selection is looked up by scene "3" in FilterUtils rather than by walking
        // selectedLeafNodes.
        val selectedNodes = FilterUtils.getRootSelectedNodeByScenes(root, "3")
        // The expression is true when the result is null or empty: null?.isEmpty() is null, and
        // null != false is true.
        return selectedNodes?.isEmpty() != false
    }

    /**
     * 判断价格星级分组是否什么都没选
     */
    fun isPriceStarFilterGroupSelectNothing(cacheBean: HotelListCacheBean?): Boolean {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 14) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 14).accessFunc(14, arrayOf(cacheBean), this) as Boolean
        }
        val root = cacheBean?.hotelCommonFilterRoot
        // Same test as the location group, with scene "4".
        val selectedNodes = FilterUtils.getRootSelectedNodeByScenes(root, "4")
        return selectedNodes?.isEmpty() != false
    }

    /**
     * 未选中房型筛选、酒店及价格排序时支持聚簇请求
     */
    public fun supportClusterInquire(cacheBean: HotelListCacheBean?): Boolean {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 15) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 15).accessFunc(15, arrayOf(cacheBean), this) as Boolean
        }

        // Cluster requests are allowed only when all four checks are false. The && chain stops at
        // the first true check, and each check walks the selected list again.
        return (!isRoomFilterSelected(cacheBean)
                && !isHotelSelected(cacheBean)
                && !isPriceDownFilterSelected(cacheBean)
                && !isPriceUpFilterSelected(cacheBean))
    }

    /**
     * 是否选中了酒店类型的筛选项
     */
    fun isHotelSelected(cacheBean: HotelListCacheBean?): Boolean {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 16) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 16).accessFunc(16, arrayOf(cacheBean), this) as Boolean
        }

        val selectedLeafNodes = cacheBean?.hotelCommonFilterRoot?.selectedLeafNodes
        if (selectedLeafNodes != null) {
            for (node in selectedLeafNodes) {
                // Unlike the counting methods, this cast is non-null, so every selected leaf node
                // must carry a FilterViewModelData whose realData is a HotelCommonFilterItem; a
                // null data here throws instead of being skipped.
                val filterViewModelData = node.data as FilterViewModelData
                if (isZoneHotelType(((filterViewModelData.realData as HotelCommonFilterItem).data).type)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 是否选中了房型筛选项（筛选类型 29 除外）
     */
    fun isRoomFilterSelected(cacheBean: HotelListCacheBean?) : Boolean{
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 17) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 17).accessFunc(17, arrayOf(cacheBean), this) as Boolean
        }
        
        val selectedLeafNodes = cacheBean?.hotelCommonFilterRoot?.selectedLeafNodes
        if(selectedLeafNodes != null) {
            for (node in selectedLeafNodes) {
                val filterViewModelData = node.data as FilterViewModelData
                // Nodes whose commonFilterDataFilterType is "29" are skipped before the
                // room-filter check. That field is read from the node itself, not from data.type.
                if("29" == node.commonFilterDataFilterType) continue
                val filterOperation = filterViewModelData.realData.operation
                if(filterOperation.isRoomFilter) return true
            }
        }
        return false
    }

    /**
     * 是否选中了价格从高到低排序
     */
    fun isPriceDownFilterSelected(cacheBean: HotelListCacheBean?) : Boolean{
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 18) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 18).accessFunc(18, arrayOf(cacheBean), this) as Boolean
        }
        val selectedLeafNodes = cacheBean?.hotelCommonFilterRoot?.selectedLeafNodes
        if(selectedLeafNodes != null) {
            for (node in selectedLeafNodes) {
                val filterViewModelData = node.data as FilterViewModelData
                // filterID is compared with the shared price-descending sort id using Kotlin ==,
                // so a null filterID simply fails to match.
                val itemID = filterViewModelData.realData.data.filterID
                if(itemID == HotelSortRoot.sSortGroupPriceDownId) return true
            }
        }
        return false
    }

    /**
     * 是否选中了价格从低到高排序
     */
    fun isPriceUpFilterSelected(cacheBean: HotelListCacheBean?) : Boolean{
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 19) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 19).accessFunc(19, arrayOf(cacheBean), this) as Boolean
        }

        val selectedLeafNodes = cacheBean?.hotelCommonFilterRoot?.selectedLeafNodes
        if(selectedLeafNodes != null) {
            for (node in selectedLeafNodes) {
                val filterViewModelData = node.data as FilterViewModelData
                // Mirrors isPriceDownFilterSelected but matches the ascending sort id.
                val itemID = filterViewModelData.realData.data.filterID
                if(itemID == HotelSortRoot.sSortGroupPriceUpId) return true
            }
        }
        return false
    }

    /**
     * 获取已选中的房型筛选项
     */
    fun getRoomFilterSelectedFilters(cacheBean: HotelListCacheBean?) : List<HotelCommonFilterItem>{
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 20) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 20).accessFunc(20, arrayOf(cacheBean), this) as List<HotelCommonFilterItem>
        }
        
        // Applies the same "29" exclusion and isRoomFilter test as isRoomFilterSelected, so the
        // local bodies give a non-empty list exactly when that method returns true. Items keep the
        // order of selectedLeafNodes.
        val res = ArrayList<HotelCommonFilterItem>()
        val selectedLeafNodes = cacheBean?.hotelCommonFilterRoot?.selectedLeafNodes
        if(selectedLeafNodes != null) {
            for (node in selectedLeafNodes) {
                val filterViewModelData = node.data as FilterViewModelData
                if("29" == node.commonFilterDataFilterType) continue
                if(filterViewModelData.realData.operation.isRoomFilter) {
                    // Re-reads realData from the same node that was tested on the line above, and
                    // adds that HotelCommonFilterItem itself to the result.
                    val filterOperation = (node.data as FilterViewModelData?)?.realData
                    res.add(filterOperation!!)
                }
            }
        }
        return res
    }


    /**
     * 判断列表分组是否什么都没选
     */
    fun isListFilterGroupSelectNothing(cacheBean: HotelListCacheBean?): Boolean {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 21) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 21).accessFunc(21, arrayOf(cacheBean), this) as Boolean
        }
        val root = cacheBean?.hotelCommonFilterRoot
        // Same test as the location group, with scene "2".
        val selectedNodes = FilterUtils.getRootSelectedNodeByScenes(root, "2")
        return selectedNodes?.isEmpty() != false
    }

    /**
     * 有无选择区域筛选项
     */
    fun isHasSelectedZone(cacheBean: HotelListCacheBean?): Boolean {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 22) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 22).accessFunc(22, arrayOf(cacheBean), this) as Boolean
        }
        // Relies on getFirstZoneFilterId: only zone POI and polygon types count. Keyword nodes and
        // the direct-search keyword do not.
        return getFirstZoneFilterId(cacheBean).isNotEmpty()
    }



    /**
     * 清除所有选中的区域轮廓、区域POI及关键字筛选项
     */
    fun clearLocationFilterGroup(cacheBean: HotelListCacheBean?) {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 23) != null) {
            ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 23).accessFunc(23, arrayOf(cacheBean), this)
            return
        }
        // Deselects rather than removes: each matching leaf gets requestSelect(false). count is
        // read once, before the loop starts.
        val selectedLeafNodes = cacheBean?.hotelCommonFilterRoot?.selectedLeafNodes
        val count = selectedLeafNodes?.size ?: 0
        var node: FilterNode?
        var filterData: FilterViewModelData?
        var realData: HotelCommonFilterItem?
        var data: HotelCommonFilterData?
        for (i in 0 until count) {
            node = selectedLeafNodes!![i]
            filterData = (node?.data as FilterViewModelData?)
            realData = filterData?.realData
            data = realData?.data
            // Keyword nodes ("30") are cleared along with polygon and zone POI nodes.
            // Business-centre code "9" is cleared only because it is also a zone POI type.
            if (isZonePolygonType(data?.type) || isZonePoiType(data?.type) || isKeywordType(data?.type)) {
                node?.requestSelect(false)
            }
        }
    }

    /**
     * 搜索地图初始化中心位置
     * 1.有列表数据，取第一个酒店的位置
     * 2.没有列表，取当前的位置
     * 3.没有位置，使用城市表中的城市中心点
     */
    fun getMapInitLatLng(cacheBean: HotelListCacheBean?): CtripMapLatLng? {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 24) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 24).accessFunc(24, arrayOf(cacheBean), this) as CtripMapLatLng?
        }
        // Source priority is: the first hotel in the list; then the current position, if the list
        // came from location and has a latitude; then the centre of the city from HotelDBUtils.
        val ctripLatLon: CtripMapLatLng
        val hotelList = cacheBean?.hotelList
        if (!CollectionUtils.isListEmpty(hotelList)) {
            // Only the first hotel is used; getCtripLatLon picks the first convertible coordinate
            // in its coordinateItemList.
            val coordinateItemList = hotelList!![0].hotelActiveInfoModel.coordinateItemList
            val isOversea = cacheBean?.isOverseasHotel == true
            ctripLatLon = getCtripLatLon(coordinateItemList, isOversea)
        } else {
            ctripLatLon = CtripMapLatLng()
            val currentPositionModel = cacheBean?.currentPositionModel
            val coordinateInfo = currentPositionModel?.coordinateInfo
            val latitude = coordinateInfo?.latitude
            // The latitude must be non-empty, but the longitude is not checked here; the legality
            // check at the end catches an unusable pair.
            if (cacheBean?.isFromLocation == true && !TextUtils.isEmpty(latitude)) {
                // A GD coordinate type is tagged GCJ02; any other value, including null, is tagged
                // WGS84.
                ctripLatLon.coordinateType = if (coordinateInfo?.coordinateEType === BasicCoordinateTypeEnum.GD) GeoType.GCJ02 else GeoType.WGS84
                ctripLatLon.latitude = StringUtil.toDouble(coordinateInfo?.latitude)
                ctripLatLon.longitude = StringUtil.toDouble(coordinateInfo?.longitude)
            } else {
                // A missing city model gives cityId 0, which is still passed to the database
                // lookup. City-table coordinates are always tagged GCJ02.
                val cityId = cacheBean?.cityModel?.cityID ?: 0
                val cityModel = HotelDBUtils.getCityModelByCityId(cityId)
                ctripLatLon.coordinateType = GeoType.GCJ02
                ctripLatLon.latitude = StringUtil.toDouble(cityModel?.latitude)
                ctripLatLon.longitude = StringUtil.toDouble(cityModel?.longitude)
            }
        }

        // 经纬度合法时才返回
        if (HotelUtil.isLegalLocation(ctripLatLon.longitude.toString(), ctripLatLon.latitude.toString())) {
            return ctripLatLon
        }
        return null
    }

    fun getCtripLatLon(coordinateItemList: ArrayList<BasicCoordinate>, isOversea: Boolean): CtripMapLatLng {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 25) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 25).accessFunc(25, arrayOf(coordinateItemList, (if (isOversea) 1 else 0).toByte()), this) as CtripMapLatLng
        }
        // Tries each coordinate in order and stops at the first one that HotelMapUtils.getGDLatLon
        // converts to a non-null value. The overseas flag for that call is computed from the
        // coordinate's own position.
        val size = coordinateItemList.size
        var lng: CtripLatLng? = null
        for (i in 0 until size) {
            val coordinate = coordinateItemList[i]
            // CTCoordinate2D is built with longitude first and latitude second.
            val gpsLatlon = CTCoordinate2D(StringUtil.toDouble(coordinate.longitude), StringUtil.toDouble(coordinate.latitude))
            val overseaLocation = HotelLocationUtils.isOverseaLocation(gpsLatlon)
            lng = HotelMapUtils.getGDLatLon(coordinate, overseaLocation, false)
            if (lng != null) {
                break
            }
        }
        val lng1 = CtripMapLatLng()
        // An empty list, or one where no coordinate converts, returns a fresh CtripMapLatLng with
        // its default fields.
        return if (lng != null) {
            // Fully qualified because the imported HotelMapUtils is a different class in the
            // framework map package.
            ctrip.android.hotel.view.common.tools.HotelMapUtils.ctripLatLng2CtripMapLatLng(lng)
        } else lng1

    }

    /**
     *大气泡展示漏斗埋点
     */
    fun traceBizbubbleShow(cacheBean: HotelListCacheBean?, bigBubbleNum: Int) {

        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 26) != null) {
            // This method returns nothing, so after a handler runs it returns without logging
            // locally.
            ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 26).accessFunc(26, arrayOf(cacheBean, bigBubbleNum), this)
            return
        }
        // A null cache bean logs nothing. subtab is "oversea" or "inland", taken from
        // isOverseasHotel.
        if (null != cacheBean) {
            val map: MutableMap<String, Any> = HashMap()
            val subTab: String = if (cacheBean.isOverseasHotel) {//海外or非海外
                "oversea"//海外
            } else {
                "inland"//非海外
            }
            map["subtab"] = subTab

            // The count is logged as a string, for example 3 becomes "3".
            map["bigbubblenum"] = bigBubbleNum.toString()//大气泡数量
            HotelActionLogUtil.logTrace("htl_listmap_bizbubblemodel_show", map)
        }
    }

    /**
     *小地图暴露漏斗埋点
     */
    fun traceSmallMapExposureShow(cacheBean: HotelListCacheBean?) {

        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 27) != null) {
            ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 27).accessFunc(27, arrayOf(cacheBean), this)
            return
        }
        // Logs only the subtab; a null cache bean logs nothing.
        if (null != cacheBean) {
            val map: MutableMap<String, Any> = HashMap()
            val subTab: String = if (cacheBean.isOverseasHotel) {//海外or非海外
                "oversea"//海外
            } else {
                "inland"//非海外
            }
            map["subtab"] = subTab
            HotelActionLogUtil.logTrace("htl_list_smallmap_show", map)
        }
    }

    /**
     *大地图Marker点击漏斗
     */
    fun traceBigMapMarkerClick(hotelInfo: WiseHotelInfoViewModel?, markerIconStyleParams: CtripMapMarkerModel?, rank: Int?) {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 28) != null) {
            ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 28).accessFunc(28, arrayOf(hotelInfo, markerIconStyleParams, rank), this)
            return
        }

        // A null hotel logs nothing. The map allows null values, so hotelid, score, price and
        // htlrank can be logged as null.
        if (null != hotelInfo) {
            val map: MutableMap<String, Any?> = HashMap()
            val subTab:String=if (hotelInfo.isOversea) {//海外or非海外
                "oversea"//海外
            } else {
                "inland"//非海外
            }
            map["subtab"] = subTab//海外or非海外
            map["hotelid"] = hotelInfo.hotelBasicInfo?.hotelID?.toString()//大气泡类型气泡里酒店id
            // The card type maps DEFAULT to "1" and COMPACTONELINE to "2"; anything else,
            // including null params, maps to "3".
            val type: String = if (markerIconStyleParams?.mCardType == CtripMapMarkerModel.MarkerCardType.DEFAULT) {
                "1"
            } else if (markerIconStyleParams?.mCardType == CtripMapMarkerModel.MarkerCardType.COMPACTONELINE) {
                "2"
            } else {
                "3"
            }
            map["type"] = type//大气泡类型

            // Price text comes from getPriceText, which gives fixed text for hotels without prices
            // and null when avgPrice or its price is missing.
            map["price"] = getPriceText(hotelInfo)//大气泡上酒店价格
            map["score"] = hotelInfo.hotelAddInfo?.customerPoint//公众点评分
            // rank is logged as given, with no +1 here, unlike traceBigMapCardSlide.
            map["htlrank"] = rank?.toString()
            // status is "1" only when the marker colour type is CLICKED; otherwise, including for
            // null params, it is "2".
            map["status"] = if (markerIconStyleParams?.mMakerColorType == CtripMapMarkerModel.MarkerColorType.CLICKED
            ) {//是否点击
                "1"
            } else {
                "2"
            }
            HotelActionLogUtil.logTrace("htl_c_app_listmap_htlbubble_click", map)
        }
    }

    /**
     *大气泡展示
     */
    fun traceBigMapBigBubbleShow(isOversea: Boolean, bigBubbleNum: Int) {

        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 29) != null) {
            // The Boolean goes to the handler as a byte, 1 or 0, not as a Boolean.
            ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 29).accessFunc(29, arrayOf((if (isOversea) 1 else 0).toByte(), bigBubbleNum), this)
            return
        }

        val map: MutableMap<String, Any> = HashMap()
        val os = if (isOversea) {
            //海外or非海外
            "oversea"
        } else {
            "inland"
        }
        map["subtab"] = os
        map["bigbubblenum"] = bigBubbleNum.toString()//大气泡数量
        HotelActionLogUtil.logTrace("htl_c_app_listmap_bigbubble_show", map)
    }

    /**
     *大地图的气泡 展示
     */
    fun traceBigMapClusterMarkerShow(isOversea: Boolean, mapCellSumInfo: ArrayList<MapCellSumInfo>) {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 30) != null) {
            ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 30).accessFunc(30, arrayOf((if (isOversea) 1 else 0).toByte(), mapCellSumInfo), this)
            return
        }

        val map: MutableMap<String, Any> = HashMap()
        val os = if (isOversea) {
            //海外or非海外
            "oversea"
        } else {
            "inland"
        }
        map["subtab"] = os
        val htlnumlist = ArrayList<String>()
        // Each cell becomes a string such as "htlnum: 5", and the strings are logged as a list.
        for (info in mapCellSumInfo) {
            val str = "htlnum: " + info.count
            htlnumlist.add(str)
        }
        map["htlnumlist"] = htlnumlist
        // The list must not be empty, because only element 0 decides the tag. Tags are set only
        // for types 1, 2 and 3; any other type leaves the tag key out.
        if (mapCellSumInfo[0].type == 1) {
            map["tag"] = "1"
        } else if (mapCellSumInfo[0].type == 2) {
            map["tag"] = "2"
        } else if (mapCellSumInfo[0].type == 3) {
            map["tag"] = "3"
        }
        HotelActionLogUtil.logTrace("htl_c_app_listmap_htlaggrebubble_show", map)
    }

    /**
     *大地图的气泡 点击
     */
    fun traceBigMapClusterMarkerClick(isOversea: Boolean, clusterOverlayItem: PoiMapOverlayItem?) {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 31) != null) {
            ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 31).accessFunc(31, arrayOf((if (isOversea) 1 else 0).toByte(), clusterOverlayItem), this)
            return
        }

        val map: MutableMap<String, Any> = HashMap()
        val os = if (isOversea) {
            //海外or非海外
            "oversea"
        } else {
            "inland"
        }
        map["subtab"] = os
        // A null item or null cell info makes htlnum null, and Kotlin's toString on null logs the
        // string "null".
        val htlnum = clusterOverlayItem?.mapCellSumInfo?.count
        map["htlnum"] = htlnum.toString()
        // The tag follows the same 1/2/3 mapping as the cluster show event, here read from the
        // clicked item's cell.
        if (clusterOverlayItem?.mapCellSumInfo?.type == 1) {
            map["tag"] = "1"
        } else if (clusterOverlayItem?.mapCellSumInfo?.type == 2) {
            map["tag"] = "2"
        } else if (clusterOverlayItem?.mapCellSumInfo?.type == 3) {
            map["tag"] = "3"
        }
        HotelActionLogUtil.logTrace("htl_c_app_listmap_htlaggrebubble_click", map)
    }

    /**
     *大地图的气泡 点击
     */
    fun traceBigMapPoiMarkerClick(isOversea: Boolean, poiItem: PoiMapOverlayItem?) {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 32) != null) {
            ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 32).accessFunc(32, arrayOf((if (isOversea) 1 else 0).toByte(), poiItem), this)
            return
        }

        val map: MutableMap<String, Any?> = HashMap()
        val os = if (isOversea) {
            //海外or非海外
            "oversea"
        } else {
            "inland"
        }
        map["subtab"] = os
        // The last character of subTitle is dropped, so "ABC" logs "AB". A non-null subtitle must
        // be non-empty, or substring(0, -1) throws.
        var htlnum = poiItem?.subTitle
        htlnum = htlnum?.substring(0, htlnum.length - 1)
        map["htlnum"] = htlnum
        // Tag "3" is set only when title equals the empty string; a null item or a null title
        // compares unequal and gives "2".
        if (poiItem?.title != "") {
            map["tag"] = "2"
        } else {
            map["tag"] = "3"
        }
        HotelActionLogUtil.logTrace("htl_c_app_listmap_htlaggrebubble_click", map)
    }
    /**
     *大气泡左右滑动展示漏斗埋点
     */
    fun traceBigMapCardSlide(hotelInfo: WiseHotelInfoViewModel?, rank: Int, isLast: Boolean?) {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 33) != null) {
            ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 33).accessFunc(33, arrayOf(hotelInfo, rank, isLast), this)
            return
        }
        if(null!=hotelInfo) {
            val map: MutableMap<String, Any?> = HashMap()
            // This event uses T/F flags and masterhotelid keys, unlike the subtab/hotelid keys of
            // the click event.
            map["isoversea"] = if (hotelInfo.isOversea) {
                //海外or非海外
                "T"
            } else {
                "F"
            }
            map["masterhotelid"] = hotelInfo.hotelBasicInfo?.hotelID?.toString()//大气泡类型气泡里酒店id
            map["islast"] = if (isLast == true) {
                "T"
            } else {
                "F"
            }
            // rank is zero-based here and is logged one-based, so rank 0 is logged as "1".
            map["rank"] = (rank + 1).toString()
            HotelActionLogUtil.logTrace("htl_listmap_picture_slide", map)
        }
    }
    /**
     * 获取酒店价格信息
     * @param model 酒店信息
     * @return 酒店信息价格文字
     */
    private fun getPriceText(model: WiseHotelInfoViewModel?): String? {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 34) != null){
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 34).accessFunc(34, arrayOf(model), this) as String?
        }
        // A null model is treated like a hotel with no price list and gets the fixed no-price
        // text.
        if (null == model || model.isHotelNoPriceList) return "暂无价格"
        // Returns null when avgPrice or its price is missing; the click trace then logs a null
        // price.
        return if (model.avgPrice != null && model.avgPrice.price != null) model.avgPrice.price.priceValueForDisplay else null
    }


    /**
     * 跟踪列表地图界面标记点击
     */
    fun traceListMapMarkerClick(hotelId: Int) {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 35) != null) {
            ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 35).accessFunc(35, arrayOf(hotelId), this)
            return
        }
        val map = HashMap<String, Any>()
        // hotelId is logged as an Int, not converted to a string as the other events do.
        map["hotelId"] = hotelId
        HotelActionLogUtil.logTrace("c_map_item", map)
    }

    /**
     * 跟踪列表地图界面卡片点击
     */
    fun traceListMapCardClick(hotelId: Int) {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 36) != null) {
            ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 36).accessFunc(36, arrayOf(hotelId), this)
            return
        }
        val map = HashMap<String, Any>()
        map["hotelId"] = hotelId
        HotelActionLogUtil.logTrace("c_hotel_detail", map)
    }

    /**
     * Snapshot of the selection seen by the last hasFilterChanged call that had a non-null
     * selection. It starts empty, so the first non-empty selection counts as a change.
     */
    private val lastSelectedNodes: ArrayList<FilterNode> = ArrayList()
    /**
     * Rectangles seen by the last hasMapRectChanged call. The field can become null when a request
     * had no rectangles.
     */
    private var lastRectangleCoordinates: ArrayList<RectangleCoordinate>? = ArrayList()

    /**
     * 检查列表筛选条件是否发生变化
     * @return 是否发生变化
     */
    fun hasFilterChanged(cacheBean: HotelListCacheBean?): Boolean {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 37) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 37).accessFunc(37, arrayOf(cacheBean), this) as Boolean
        }
        // 获取当前选中的筛选项
        val currentSelectedNodes = cacheBean?.hotelCommonFilterRoot?.selectedLeafNodes
        var isFilterChanged = false

        if (currentSelectedNodes != null) {
            // A change is a different count or a different concatenation of node values. Example:
            // with the last snapshot ["a"] and the current selection ["a", "b"], the sizes differ
            // and the result is true.
            if (currentSelectedNodes.size != lastSelectedNodes.size || concatFilterNodeValues(lastSelectedNodes) != concatFilterNodeValues(currentSelectedNodes)) {
                isFilterChanged = true
            }

            // 更新上次选择的节点列表
            lastSelectedNodes.clear()
            // The snapshot holds the same node objects as the current list. When the current
            // selection is null, the snapshot is left as it was and false is returned.
            lastSelectedNodes.addAll(currentSelectedNodes)
        }

        return isFilterChanged
    }

    /**
     * 检查地图矩形范围是否发生变化
     * @return 是否发生变化
     */
    fun hasMapRectChanged(cacheBean: HotelListCacheBean?): Boolean {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 38) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 38).accessFunc(38, arrayOf(cacheBean), this) as Boolean
        }
        // Read from the last successful request, not from the map view itself.
        val currentRectangleCoordinates = cacheBean?.lastSuccessRequest?.rectangleCoordinate
        var isRectChanged = false

        // 数量相同时逐项比较，否则视为已变化
        if (currentRectangleCoordinates != null){
            // Equal sizes fall back to list equality, element by element. A size change, or a null
            // previous snapshot, counts as changed: 2 rectangles before and 3 now gives true.
            if (lastRectangleCoordinates != null && lastRectangleCoordinates?.size == currentRectangleCoordinates.size){
                isRectChanged = lastRectangleCoordinates != currentRectangleCoordinates
            }else{
                isRectChanged = true
            }
        }

        // The snapshot is overwritten even when the current value is null, so the next non-null
        // result reports a change.
        lastRectangleCoordinates = cacheBean?.lastSuccessRequest?.rectangleCoordinate
        return isRectChanged
    }

    private fun concatFilterNodeValues(nodes: List<FilterNode>): String {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 39) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 39).accessFunc(39, arrayOf(nodes), this) as String
        }
        // Values are joined in list order with no separator, so the same nodes in a different
        // order give a different string and count as a filter change.
        var concatenatedValues = ""
        for (node in nodes) {
            concatenatedValues += FilterUtils.getFilterNodeValue(node)
        }
        return concatenatedValues
    }
    

    /**
     * 获取商圈中心点
     * */
    fun getBusinessCenterCtripLatlng(type: String?, id: String?, cacheBean: HotelListCacheBean?): CtripMapLatLng? {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 40) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 40).accessFunc(40, arrayOf(type, id, cacheBean), this) as CtripMapLatLng?
        }
        // Any null argument, or a type other than "8" or "9", returns null. Ids are compared as
        // strings against zoneId for "8" and locationId for "9".
        if (type != null && id != null && cacheBean != null) {
            if ("8" == type) {
                if (CollectionUtils.isListEmpty(cacheBean.zoneInfos)) {
                    return null
                } else {
                    for (zoneInfosModel in cacheBean.zoneInfos) {
                        if (zoneInfosModel.zoneId.toString() == id
                            && !CollectionUtils.isListEmpty(zoneInfosModel.zoneCenterCoordinate)) {
                            // Only the first centre coordinate of the matching zone is used, and
                            // zones with no centre coordinate are passed over.
                            val coordinate = MapBubbleHelper.convertCoordinate(zoneInfosModel.zoneCenterCoordinate[0])
                            // For overseas hotels, convertWGS84LatLng is called on the coordinate,
                            // and the object from convertCoordinate is returned; the call's return
                            // value is not used.
                            if (cacheBean.isOverseasHotel) {
                                coordinate.convertWGS84LatLng()
                                return coordinate
                            }
                            // For domestic hotels the point is converted with convertBD02LatLng
                            // and copied into a new CtripMapLatLng tagged BD09.
                            val bd02LatLng = coordinate.convertBD02LatLng()
                            val latLng = CtripMapLatLng()
                            latLng.latitude = bd02LatLng.latitude
                            latLng.longitude = bd02LatLng.longitude
                            latLng.coordinateType = GeoType.BD09
                            return latLng
                        }
                    }
                }
            } else if ("9" == type) {
                if (CollectionUtils.isListEmpty(cacheBean.locationInfos)) {
                    return null
                } else {
                    for (locationInfosModel in cacheBean.locationInfos) {
                        if (id == locationInfosModel.locationId.toString()
                            && !CollectionUtils.isListEmpty(locationInfosModel.centerCoordinate)) {
                            // The same steps as the "8" branch, applied to the centre coordinates
                            // of locationInfos.
                            val coordinate = MapBubbleHelper.convertCoordinate(locationInfosModel.centerCoordinate[0])
                            if (cacheBean.isOverseasHotel) {
                                coordinate.convertWGS84LatLng()
                                return coordinate
                            }
                            val bd02LatLng = coordinate.convertBD02LatLng()
                            val latLng = CtripMapLatLng()
                            latLng.latitude = bd02LatLng.latitude
                            latLng.longitude = bd02LatLng.longitude
                            latLng.coordinateType = GeoType.BD09
                            return latLng
                        }
                    }
                }
            }
        }
        // Also reached when no zone or location id matches, or when the match has no centre
        // coordinate.
        return null
    }

    /**
     * 生成区域POI的大气泡参数
     * @param poiOverlayItem 区域POI的大气泡的信息
     */
    fun getZonePoiParams(poiOverlayItem: PoiMapOverlayItem): CtripMapMarkerModel {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 41) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 41).accessFunc(41, arrayOf(poiOverlayItem), this) as CtripMapMarkerModel
        }
        // Only the coordinate, title and subtitle come from the item; card type, colour style and
        // the selected, count and hot flags are fixed for every zone POI marker.
        val markerModel = CtripMapMarkerModel()
        markerModel.mType = CtripMapMarkerModel.MarkerType.CARD
        markerModel.mCardType = CtripMapMarkerModel.MarkerCardType.GATHERING_BLUE
        markerModel.mCoordinate = poiOverlayItem.latlon
        markerModel.isSelected = false
        markerModel.countFlag = false
        markerModel.mTitle =poiOverlayItem.title
        markerModel.mSubTitle =poiOverlayItem.subTitle
        markerModel.isHot = false
        return markerModel
    }

    /**
    * 以左上角坐标加上半个纬度差与经度差计算矩形中心点
    * */
    fun getRectangleCenterCoordinate(rectangleCoordinate: RectangleCoordinate): CtripLatLng{
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 42) != null){
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 42).accessFunc(42, arrayOf(rectangleCoordinate), this) as CtripLatLng
        }
        // Halves the latitude difference from the top-left to the bottom-left corner and the
        // longitude difference from the top-left to the top-right corner.
        val halfHeight = (rectangleCoordinate.leftDownLatitude.toDouble() - rectangleCoordinate.leftUpLatitude.toDouble()) / 2
        val halfWidth =  (rectangleCoordinate.rightUpLongitude.toDouble() - rectangleCoordinate.leftUpLongitude.toDouble()) / 2

        // Example: a top-left of 31.0, 121.0 with a bottom-left latitude of 30.0 and a top-right
        // longitude of 122.0 gives offsets of -0.5 and 0.5, so the centre is 30.5, 121.5.
        val latitude = rectangleCoordinate.leftUpLatitude.toDouble() + halfHeight
        val longitude = rectangleCoordinate.leftUpLongitude.toDouble() + halfWidth

        // The third argument is true only when the rectangle's coordinate type is GD.
        val pointCenter = CtripLatLng(latitude, longitude, rectangleCoordinate.coordinateEType === BasicCoordinateTypeEnum.GD)
        return pointCenter
    }

    /**
     * 区域POI或区域轮廓是否有选中
     */
    fun isZonePoiSelected(hotelListCacheBean: HotelListCacheBean?): Boolean {
        if (ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 43) != null) {
            return ASMUtils.getInterface("57e906c8386fd8a1d83462cd0a578254", 43).accessFunc(43, arrayOf(hotelListCacheBean), this) as Boolean
        }
        // Uses the same zone POI or polygon test as getFirstZoneFilterId, but stops at the first
        // match regardless of its filterID. The direct-search keyword is not checked.
        val selectedLeafNodes = hotelListCacheBean?.hotelCommonFilterRoot?.selectedLeafNodes
        val count = selectedLeafNodes?.size ?: 0
        var node: FilterNode?
        var filterData: FilterViewModelData?
        var realData: HotelCommonFilterItem?
        var data: HotelCommonFilterData?
        for (i in 0 until count) {
            node = selectedLeafNodes!![i]
            filterData = (node?.data as FilterViewModelData?)
            realData = filterData?.realData
            data = realData?.data
            if(isZonePoiType(data?.type) || isZonePolygonType(data?.type)){
                return true
            }
        }
        return false
    }
}
