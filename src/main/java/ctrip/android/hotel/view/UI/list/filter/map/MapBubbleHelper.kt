/*
 * Counts, tests and clears the selected leaf nodes of a hotel list's filter tree and its
 * direct-search keyword by their string type codes, and derives map points for the list, a zone or
 * a location. Coordinate work goes through HotelMapUtils2.getLatLng, whose CtripLatLng result is
 * copied into a CtripMapLatLng tagged with a GeoType chosen from its type. The singleton holds two
 * snapshots, the last selected nodes and the last rectangle list, and in their local bodies
 * hasSelectionChanged and hasRectangleChanged compare against them and then replace them, so each
 * call consumes the previous snapshot. Every method first asks ASMUtils.getInterface for a handler
 * under one fixed key and its own index, and when one exists returns what its accessFunc gives
 * instead of running the local body. Logging methods build small maps and pass them to
 * HotelActionLogUtil.logTrace or logCode.
 */
package ctrip.android.hotel.view.UI.list.filter.map

import android.text.TextUtils
import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.common.FilterUtils
import ctrip.android.hotel.contract.model.BasicCoordinate
import ctrip.business.enumclass.BasicCoordinateTypeEnum
import ctrip.android.hotel.contract.model.RectangleCoordinate
import ctrip.android.hotel.framework.db.HotelDBUtils
import ctrip.android.hotel.framework.filter.FilterNode
import ctrip.android.hotel.framework.filter.FilterViewModelData
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.framework.utils.HotelLocationUtils
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel
import ctrip.android.hotel.viewmodel.utils.HotelUtil
import ctrip.android.hotel.view.UI.list.map.helper.HotelMapUtils2
import ctrip.android.location.CTCoordinate2D
import ctrip.android.map.CtripMapLatLng
import ctrip.business.map.CtripLatLng
import ctrip.foundation.util.StringUtil
import ctrip.geo.convert.GeoType

/**
 * 地图气泡数据计算与上报辅助类，包括：
 * - 选中状态变化检测（[hasSelectionChanged]）
 * - 矩形区域变化检测（[hasRectangleChanged]）
 * - 地图中心计算（[getMapCenter]）
 * - 坐标转换（[convertCoordinateList]、[convertCoordinate]）
 * - 筛选项统计与取消选中（[hasSingleSelectedFilter]、[hasExactlyOneMapFilter] 等）
 * - 日志上报（[logBubbleShow]、[logBubbleClick] 等）
 * - 中心点查找（[findSceneCenter]）
 */
object MapBubbleHelper {

    /** the helper itself, for callers that reach it as MapBubbleHelper.instance */
    @JvmField
    val instance = this

    /** 选中节点缓存，用于检测变化 */
    private val selectedNodeCache = ArrayList<FilterNode>()

    /** 矩形区域缓存，用于检测变化 */
    private var rectangleCache: ArrayList<RectangleCoordinate>? = ArrayList()

    /**
     * 判断类型 Type=14 的 Node
     * @param type  Node的原始Type
     */
    private fun isTypeFourteen(type: String?): Boolean {
        // Handler index 1: a non-null handler receives the arguments in an array and its result is
        // cast to Boolean. The other methods use the same pattern, each with its own index.
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 1) != null) {
            return ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 1)
                .accessFunc(1, arrayOf<Any?>(type), this) as Boolean
        }
        // The literal is on the left of ==, so a null type yields false instead of throwing.
        return "14" == type
    }

    /**
     * 是否为以下类型之一：
     * 10、11、34、35、50、9、18、26、27、53、13
     */
    fun isMapTagType(type: String?): Boolean {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 2) != null) {
            return ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 2)
                .accessFunc(2, arrayOf<Any?>(type), this) as Boolean
        }
        // Plain string comparison. "9" is in this set and also in isTypeEightOrNine, so a type-9
        // node passes both checks. "8", null and any unlisted code return false.
        return "10" == type ||
            "11" == type ||
            "34" == type ||
            "35" == type ||
            "50" == type ||
            "9" == type ||
            "18" == type ||
            "26" == type ||
            "27" == type ||
            "53" == type ||
            "13" == type
    }

    /** 判断类型是否为 Type=8 或 Type=9 的 Node */
    fun isTypeEightOrNine(type: String?): Boolean {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 3) != null) {
            return ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 3)
                .accessFunc(3, arrayOf<Any?>(type), this) as Boolean
        }
        // No trimming or numeric parsing is done, so values such as "08" or " 8" do not match.
        return "8" == type || "9" == type
    }

    /** 判断是否为 Type=8 的 Node */
    fun isTypeEight(type: String?): Boolean {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 4) != null) {
            return ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 4)
                .accessFunc(4, arrayOf<Any?>(type), this) as Boolean
        }
        // Exact match only; null returns false.
        return "8" == type
    }

    /** 判断类型 Type=31 的 Node */
    fun isTypeThirtyOne(type: String?): Boolean {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 5) != null) {
            return ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 5)
                .accessFunc(5, arrayOf<Any?>(type), this) as Boolean
        }
        // Exact match on "31"; null returns false.
        return "31" == type
    }

    /** 判断类型 Type=30 的 Node */
    fun isTypeThirty(type: String?): Boolean {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 6) != null) {
            return ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 6)
                .accessFunc(6, arrayOf<Any?>(type), this) as Boolean
        }
        // Exact match on "30"; null returns false.
        return "30" == type
    }


    /**
     * 选中的 Type=8 Node 数量正好为1。
     * 包含：选中的 type8 Node 数 + 直搜词（type8） 之和等于1。
     */
    fun hasSingleSelectedFilter(bean: HotelListCacheBean?): Boolean {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 7) != null) {
            return ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 7)
                .accessFunc(7, arrayOf<Any?>(bean), this) as Boolean
        }
        // For example, one selected type-8 leaf plus a type-8 direct-search keyword counts 2, so
        // the result is false. No type-8 source at all counts 0, which is also false.
        return countTypeEightFilters(bean) == 1
    }

    /**
     * 计算选中的 Type=8 Node 数量 + 直搜词（type8）数量。
     * 统计选中筛选器中 type=8 的节点数，加上直搜词作为 type=8 的数量。
     */
    fun countTypeEightFilters(bean: HotelListCacheBean?): Int {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 8) != null) {
            return ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 8)
                .accessFunc(8, arrayOf<Any?>(bean), this) as Int
        }
        var count = 0
        // Only selected leaf nodes are examined. With a null bean or filter root, the list is
        // null, the loop is skipped and the count stays 0.
        val selectedLeafNodes = bean?.hotelCommonFilterRoot?.getSelectedLeafNodes()
        selectedLeafNodes?.forEach { node ->
            val data = node?.getData() as FilterViewModelData?
            if (isTypeEight(data?.realData?.data?.type)) {
                count++
            }
        }
        // 直搜词如果是 type=8，也算作一个 type=8 的数量
        bean?.directSearchKeywordTypeInfo?.let { keywordType ->
            if (isTypeEight(keywordType.type)) {
                count++
            }
        }
        return count
    }

    /**
     * 与 [countTypeEightFilters] 相同的统计：选中的 Type=8 Node 数量 + 直搜词（type8）数量。
     */
    fun getTypeEightFilterCount(bean: HotelListCacheBean?): Int {
        // The body repeats the count of countTypeEightFilters but under handler index 9. A handler
        // installed for one index therefore does not change the other method's result.
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 9) != null) {
            return ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 9)
                .accessFunc(9, arrayOf<Any?>(bean), this) as Int
        }
        var count = 0
        val selectedLeafNodes = bean?.hotelCommonFilterRoot?.getSelectedLeafNodes()
        selectedLeafNodes?.forEach { node ->
            val data = node?.getData() as FilterViewModelData?
            if (isTypeEight(data?.realData?.data?.type)) {
                count++
            }
        }
        bean?.directSearchKeywordTypeInfo?.let { keywordType ->
            if (isTypeEight(keywordType.type)) {
                count++
            }
        }
        return count
    }


    /**
     * 选中的筛选项与直搜词中，[isMapTagType] 或 type 为 8/9 的数量加起来正好为1
     */
    fun hasExactlyOneMapFilter(bean: HotelListCacheBean?): Boolean {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 10) != null) {
            return ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 10)
                .accessFunc(10, arrayOf<Any?>(bean), this) as Boolean
        }
        // Each leaf adds at most one, even though a type-9 leaf satisfies both predicates, because
        // the two checks are joined by ||.
        var count = 0
        val selectedLeafNodes = bean?.hotelCommonFilterRoot?.getSelectedLeafNodes()
        selectedLeafNodes?.forEach { node ->
            val data = node?.getData() as FilterViewModelData?
            val realData = data?.realData
            val itemData = realData?.data
            val type = itemData?.type
            if (isMapTagType(type) || isTypeEightOrNine(type)) {
                count++
            }
        }
        // 直搜词如果是地图类型或type=8/9，也算作一个
        bean?.directSearchKeywordTypeInfo?.let { keywordType ->
            if (isMapTagType(keywordType.type) || isTypeEightOrNine(keywordType.type)) {
                // Example: a selected type-10 leaf and a type-8 keyword give 2, so the result is
                // false. A single type-9 leaf with no keyword gives 1, so it is true.
                count++
            }
        }
        // Zero matches returns false, just as two or more do.
        return count == 1
    }


    /**
     * 选中的筛选项中是否存在 Type=14 的节点
     */
    fun hasTypeThirtyFilter(bean: HotelListCacheBean?): Boolean {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 11) != null) {
            return ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 11)
                .accessFunc(11, arrayOf<Any?>(bean), this) as Boolean
        }
        // The test applied to each leaf is isTypeFourteen. The first leaf with type "14" returns
        // true from the whole method through the non-local return out of forEach. The
        // direct-search keyword is not consulted.
        val selectedLeafNodes = bean?.hotelCommonFilterRoot?.getSelectedLeafNodes()
        selectedLeafNodes?.forEach { node ->
            val data = node?.getData() as FilterViewModelData?
            val realData = data?.realData
            val itemData = realData?.data
            val type = itemData?.type
            if (isTypeFourteen(type)) {
                return true
            }
        }
        return false
    }

    /**
     * Scene3 内选中的节点是否为空
     */
    fun isScene3Empty(bean: HotelListCacheBean?): Boolean {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 13) != null) {
            return ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 13)
                .accessFunc(13, arrayOf<Any?>(bean), this) as Boolean
        }
        // Asks FilterUtils.getRootSelectedNodeByScenes for scene "3" under the filter root. Both a
        // null result and an empty result count as empty.
        val scene3 = FilterUtils.getRootSelectedNodeByScenes(
            bean?.hotelCommonFilterRoot,
            "3"
        )
        return scene3.isNullOrEmpty()
    }

    /**
     * Scene4 内选中的节点是否为空
     */
    fun isScene4Empty(bean: HotelListCacheBean?): Boolean {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 14) != null) {
            return ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 14)
                .accessFunc(14, arrayOf<Any?>(bean), this) as Boolean
        }
        // Same test as isScene3Empty, for scene "4".
        val scene4 = FilterUtils.getRootSelectedNodeByScenes(
            bean?.hotelCommonFilterRoot,
            "4"
        )
        return scene4.isNullOrEmpty()
    }

    /**
     * Scene2 内选中的节点是否为空
     */
    fun isScene2Empty(bean: HotelListCacheBean?): Boolean {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 15) != null) {
            return ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 15)
                .accessFunc(15, arrayOf<Any?>(bean), this) as Boolean
        }
        // Same test as isScene3Empty, for scene "2".
        val scene2 = FilterUtils.getRootSelectedNodeByScenes(
            bean?.hotelCommonFilterRoot,
            "2"
        )
        return scene2.isNullOrEmpty()
    }

    /**
     * 取消选中 Type=8 / [isMapTagType] 类型 / Type=30 的所有筛选项
     */
    fun deselectMapFilters(bean: HotelListCacheBean?) {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 17) != null) {
            ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 17)
                .accessFunc(17, arrayOf<Any?>(bean), this)
            return
        }
        // Only filter leaves are deselected. The direct-search keyword that the counting methods
        // include is left as it is. Type-9 leaves are cleared through isMapTagType, which lists
        // "9", while type-14 leaves are kept.
        val selectedLeafNodes = bean?.hotelCommonFilterRoot?.getSelectedLeafNodes()
        selectedLeafNodes?.forEach { node ->
            val data = node?.getData() as FilterViewModelData?
            val realData = data?.realData
            val itemData = realData?.data
            val type = itemData?.type
            // Type=8 / isMapTagType 类型 / Type=30 的筛选项
            if (isTypeEight(type) || isMapTagType(type) || isTypeThirty(type)) {
                // 取消选中对应筛选器
                node.requestSelect(false)
            }
        }
    }


    /**
     * 获取地图中心点。
     *
     * 酒店列表非空时取第一个酒店的坐标；
     * 否则有定位数据时使用定位坐标，再否则使用城市经纬度。
     * 坐标不合法时返回 null。
     */
    fun getMapCenter(bean: HotelListCacheBean?): CtripMapLatLng? {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 18) != null) {
            return ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 18)
                .accessFunc(18, arrayOf<Any?>(bean), this) as CtripMapLatLng?
        }
        // Sources are tried in order: the first hotel's coordinates, then the current position
        // when the list came from location, then the city's stored coordinates. The later sources
        // run only while the result is still null.
        var centerLatLng: CtripMapLatLng? = null

        if (!CollectionUtils.isListEmpty(bean?.hotelList)) {
            // Only the hotel at index 0 supplies coordinates.
            val coordinateItemList = bean?.hotelList!![0].hotelActiveInfoModel.coordinateItemList
            // In its local body, convertCoordinateList returns a new object even when nothing
            // converts, so with a non-empty hotel list the fallbacks below do not run.
            centerLatLng = convertCoordinateList(coordinateItemList, bean != null && bean.isOverseasHotel())
        }

        if (centerLatLng == null) {
            centerLatLng = CtripMapLatLng()
            // Position coordinates are used only when isFromLocation is set and the latitude
            // string is non-empty.
            if (bean != null && bean.isFromLocation &&
                !TextUtils.isEmpty(bean.currentPositionModel?.coordinateInfo?.latitude)
            ) {
                // 有定位数据，使用定位坐标
                val basicCoordinate = bean.currentPositionModel?.coordinateInfo
                // A GD coordinate type maps to GCJ02. Every other enum value, and a null
                // coordinate type, is tagged WGS84.
                centerLatLng.coordinateType = if (basicCoordinate?.coordinateEType == BasicCoordinateTypeEnum.GD) {
                    GeoType.GCJ02
                } else {
                    GeoType.WGS84
                }
                centerLatLng.latitude = StringUtil.toDouble(basicCoordinate?.latitude)
                centerLatLng.longitude = StringUtil.toDouble(basicCoordinate?.longitude)
            } else {
                // 未定位，使用城市经纬度
                val cityModelByCityId = HotelDBUtils.getCityModelByCityId(bean?.cityModel?.cityID ?: 0)
                // The lookup above uses city id 0 when the bean or its city model is null. The
                // stored city coordinates are always tagged GCJ02.
                centerLatLng.coordinateType = GeoType.GCJ02
                centerLatLng.latitude = StringUtil.toDouble(cityModelByCityId?.latitude)
                centerLatLng.longitude = StringUtil.toDouble(cityModelByCityId?.longitude)
            }
        }

        // Legality is judged on the string forms of the doubles, for example "31.2" and "121.4".
        // If HotelUtil.isLegalLocation rejects them, the result is null, whichever source produced
        // it.
        if (!HotelUtil.isLegalLocation(centerLatLng.longitude.toString(), centerLatLng.latitude.toString())) {
            centerLatLng = null
        }
        return centerLatLng
    }

    /**
     * 坐标集合转换为 [CtripMapLatLng]，取第一个能转换成功的坐标。
     * 使用 [HotelMapUtils2.getLatLng] 进行坐标系转换。
     */
    fun convertCoordinateList(coordinateList: ArrayList<BasicCoordinate>, isOversea: Boolean): CtripMapLatLng {
        // Handler index 19 receives isOversea as a Byte, 1 for true and 0 for false.
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 19) != null) {
            return ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 19)
                .accessFunc(19, arrayOf<Any?>(coordinateList, (if (isOversea) 1 else 0).toByte()), this) as CtripMapLatLng
        }
        var latLng: CtripLatLng? = null
        // Each entry's own position decides the oversea flag passed to HotelMapUtils2.getLatLng.
        // That flag comes from HotelLocationUtils.isOverseaLocation on a CTCoordinate2D built with
        // longitude first, then latitude.
        for (basicCoordinate in coordinateList) {
            val coordinate2D = CTCoordinate2D(
                StringUtil.toDouble(basicCoordinate.longitude), StringUtil.toDouble(basicCoordinate.latitude))
            latLng = HotelMapUtils2.getLatLng(basicCoordinate, HotelLocationUtils.isOverseaLocation(coordinate2D))
            if (latLng != null) {
                // 找到第一个能转换成功的坐标就跳出循环
                break
            }
        }

        // If the list is empty or no entry converts, a fresh CtripMapLatLng with default fields is
        // returned rather than null.
        val convertedLatLng = CtripMapLatLng()
        latLng?.let { currentLatLng ->
            convertedLatLng.latitude = currentLatLng.latitude
            convertedLatLng.longitude = currentLatLng.longitude
            val ctLatLngType = currentLatLng.mCTLatLngType
            // GPS, BAIDU and COMMON map to WGS84, BD09 and GCJ02. A null type or any other enum
            // value leaves coordinateType at the CtripMapLatLng default.
            if (ctLatLngType != null) {
                when (ctLatLngType) {
                    CtripLatLng.CTLatLngType.GPS -> {
                        convertedLatLng.coordinateType = GeoType.WGS84
                    }
                    CtripLatLng.CTLatLngType.BAIDU -> {
                        convertedLatLng.coordinateType = GeoType.BD09
                    }
                    CtripLatLng.CTLatLngType.COMMON -> {
                        convertedLatLng.coordinateType = GeoType.GCJ02
                    }
                    else -> {
                    }
                }
            }
        }
        return convertedLatLng
    }

    /**
     * 单个坐标转换为 [CtripMapLatLng]。
     * 使用 [HotelMapUtils2.getLatLng] 进行坐标系转换。
     */
    fun convertCoordinate(basicCoordinate: BasicCoordinate): CtripMapLatLng {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 20) != null) {
            return ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 20)
                .accessFunc(20, arrayOf<Any?>(basicCoordinate), this) as CtripMapLatLng
        }
        // Same conversion as one pass of convertCoordinateList. If getLatLng returns null, a
        // default CtripMapLatLng is returned.
        val coordinate2D = CTCoordinate2D(
            StringUtil.toDouble(basicCoordinate.longitude), StringUtil.toDouble(basicCoordinate.latitude))
        val latLng = HotelMapUtils2.getLatLng(basicCoordinate, HotelLocationUtils.isOverseaLocation(coordinate2D))

        val convertedLatLng = CtripMapLatLng()
        latLng?.let { currentLatLng ->
            convertedLatLng.latitude = currentLatLng.latitude
            convertedLatLng.longitude = currentLatLng.longitude
            val ctLatLngType = currentLatLng.mCTLatLngType
            if (ctLatLngType != null) {
                when (ctLatLngType) {
                    CtripLatLng.CTLatLngType.GPS -> {
                        convertedLatLng.coordinateType = GeoType.WGS84
                    }
                    CtripLatLng.CTLatLngType.BAIDU -> {
                        convertedLatLng.coordinateType = GeoType.BD09
                    }
                    CtripLatLng.CTLatLngType.COMMON -> {
                        convertedLatLng.coordinateType = GeoType.GCJ02
                    }
                    else -> {
                    }
                }
            }
        }
        return convertedLatLng
    }

    // ==================== 日志上报 ====================

    /**
     * 上报气泡展示日志 htl_listmap_bizbubblemodel_show
     */
    fun logBubbleShow(bean: HotelListCacheBean?) {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 21) != null) {
            ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 21)
                .accessFunc(21, arrayOf<Any?>(bean), this)
            return
        }
        // A null bean logs nothing. subtab is "oversea" or "inland", chosen by isOverseasHotel.
        bean?.let {
            val traceMap: MutableMap<String?, Any?> = HashMap<String?, Any?>()
            traceMap["subtab"] = if (it.isOverseasHotel()) "oversea" else "inland"
            HotelActionLogUtil.logTrace("htl_listmap_bizbubblemodel_show", traceMap)
        }
    }

    /**
     * 上报小地图展示日志 htl_list_smallmap_show
     */
    fun logSmallMapShow(bean: HotelListCacheBean?) {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 22) != null) {
            ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 22)
                .accessFunc(22, arrayOf<Any?>(bean), this)
            return
        }
        // Same subtab rule as logBubbleShow, under a different trace key.
        bean?.let {
            val traceMap: MutableMap<String?, Any?> = HashMap<String?, Any?>()
            traceMap["subtab"] = if (it.isOverseasHotel()) "oversea" else "inland"
            HotelActionLogUtil.logTrace("htl_list_smallmap_show", traceMap)
        }
    }

    /**
     * 上报酒店图标点击日志。
     * - isOversea=true  → overseas_hotelicon_click
     * - isOversea=false → domestic_hotelicon_click
     */
    fun logHotelIconClick(hotelId: Int, isOversea: Boolean) {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 23) != null) {
            ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 23)
                .accessFunc(23, arrayOf<Any?>(hotelId, (if (isOversea) 1 else 0).toByte()), this)
            return
        }
        val map: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        map["hotelId"] = hotelId
        // The flag selects one of two log codes. hotelId is sent as an Int under the key
        // "hotelId".
        val code = if (isOversea) "overseas_hotelicon_click" else "domestic_hotelicon_click"
        HotelActionLogUtil.logCode(code, map)
    }

    /**
     * 上报气泡点击日志 htl_c_app_listmap_htlbubble_click
     */
    fun logBubbleClick(model: WiseHotelInfoViewModel?, rank: Int?) {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 24) != null) {
            ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 24)
                .accessFunc(24, arrayOf<Any?>(model, rank), this)
            return
        }
        // A null model logs nothing. A null rank or missing hotel info stores a null value under
        // its key rather than dropping the key.
        model?.let {
            val traceMap: MutableMap<String?, Any?> = HashMap<String?, Any?>()
            traceMap["subtab"] = if (it.isOversea()) "oversea" else "inland"
            traceMap["hotelid"] = it.hotelBasicInfo?.hotelID?.toString()
            // price comes from getDisplayPrice and can be the no-price text or null.
            traceMap["price"] = getDisplayPrice(it)
            traceMap["score"] = it.hotelAddInfo?.customerPoint
            traceMap["htlrank"] = rank?.toString()
            HotelActionLogUtil.logTrace("htl_c_app_listmap_htlbubble_click", traceMap)
        }
    }

    /**
     * 上报图片滑动日志 htl_listmap_picture_slide
     */
    fun logPictureSlide(model: WiseHotelInfoViewModel?, position: Int, isLastPicture: Boolean?) {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 25) != null) {
            ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 25)
                .accessFunc(25, arrayOf<Any?>(model, position, isLastPicture), this)
            return
        }
        // A null model logs nothing.
        model?.let {
            val traceMap: MutableMap<String?, Any?> = HashMap<String?, Any?>()
            traceMap["isoversea"] = if (it.isOversea()) "T" else "F"
            traceMap["masterhotelid"] = it.hotelBasicInfo?.hotelID?.toString()
            // islast is "T" only when isLastPicture is exactly true, so null counts as "F".
            traceMap["islast"] = if (true != isLastPicture) "F" else "T"
            // rank is one-based: position 0 is sent as "1", position 4 as "5".
            traceMap["rank"] = (position + 1).toString()
            HotelActionLogUtil.logTrace("htl_listmap_picture_slide", traceMap)
        }
    }

    /**
     * 获取酒店的展示价格，取 avgPrice 的展示价。
     * 无酒店或无价格列表时返回 "暂无价格"。
     */
    private fun getDisplayPrice(model: WiseHotelInfoViewModel?): String? {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 26) != null) {
            return ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 26)
                .accessFunc(26, arrayOf<Any?>(model), this) as String?
        }
        // A model flagged isHotelNoPriceList gets the fixed placeholder text even if avgPrice is
        // set. Otherwise a missing avgPrice or price yields null.
        if (model == null || model.isHotelNoPriceList) {
            return "暂无价格"
        }
        return model.avgPrice?.price?.priceValueForDisplay
    }

    /**
     * 上报 c_map_item 日志
     */
    fun logMapItemShow(hotelId: Int) {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 27) != null) {
            ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 27)
                .accessFunc(27, arrayOf<Any?>(hotelId), this)
            return
        }
        val map: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        // hotelId is sent as an Int under the key "hotelId".
        map["hotelId"] = hotelId
        HotelActionLogUtil.logCode("c_map_item", map)
    }

    /**
     * 上报 c_hotel_detail 日志
     */
    fun logHotelDetailClick(hotelId: Int) {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 28) != null) {
            ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 28)
                .accessFunc(28, arrayOf<Any?>(hotelId), this)
            return
        }
        val map: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        // Same map shape as logMapItemShow, under the code "c_hotel_detail".
        map["hotelId"] = hotelId
        HotelActionLogUtil.logCode("c_hotel_detail", map)
    }

    // ==================== 状态变化检测 ====================

    /**
     * 比较 lastSuccessRequest.rectangleCoordinate 与上次缓存的矩形区域，
     * 数量或内容不同则认为出现了变化，并更新缓存。
     *
     * @return 是否矩阵圈选发生了变化
     */
    fun hasRectangleChanged(bean: HotelListCacheBean?): Boolean {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 30) != null) {
            return ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 30)
                .accessFunc(30, arrayOf<Any?>(bean), this) as Boolean
        }
        // With no current rectangle list, the result is false, and the cache is still overwritten
        // with null below.
        var isRectangleChanged = false
        bean?.lastSuccessRequest?.rectangleCoordinate?.let { currentRectangles ->
            if (rectangleCache == null || rectangleCache!!.size != currentRectangles.size) {
                isRectangleChanged = true
            }
            // List equality compares elements pairwise with their equals, so a same-size list with
            // one differing element is reported. A null cache also differs from any current list.
            if (rectangleCache != currentRectangles) {
                isRectangleChanged = true
            }
        }
        // Stores the request's list reference on every call. Example: the cache starts as an empty
        // list, so a first request holding one rectangle reports true (size 0 versus 1). Calling
        // again with the same request then reports false.
        rectangleCache = bean?.lastSuccessRequest?.rectangleCoordinate
        return isRectangleChanged
    }

    /**
     * 比较这次选中的 FilterNode 与上次选中的 FilterNodes 是否相同，
     * 若不同则认为选中态发生了变化并返回 true，同时更新缓存。
     *
     * @return 选中态是否发生了变化
     */
    fun hasSelectionChanged(bean: HotelListCacheBean?): Boolean {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 29) != null) {
            return ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 29)
                .accessFunc(29, arrayOf<Any?>(bean), this) as Boolean
        }
        // A null bean or filter root returns false and leaves the node cache untouched, unlike
        // hasRectangleChanged, which clears its cache in that case.
        var isSelectedDiff = false
        val selectedLeafNodes = bean?.hotelCommonFilterRoot?.getSelectedLeafNodes()
        selectedLeafNodes?.let { currentNodes ->
            if (selectedNodeCache.size != currentNodes.size) {
                isSelectedDiff = true
            }
            // The concatenated node values of both lists are compared. The same nodes in another
            // order give a different string whenever their values differ.
            if (concatNodeValues(selectedNodeCache) != concatNodeValues(currentNodes)) {
                isSelectedDiff = true
            }
            // The cache is refilled with the node objects themselves, and their values are read
            // again at the next comparison.
            selectedNodeCache.clear()
            selectedNodeCache.addAll(currentNodes)
        }
        return isSelectedDiff
    }

    /**
     * 将 [FilterNode] 列表转为字符串，
     * 主要用于选中态比较。
     *
     * @return FilterNode 列表渲染为字符串的拼接值
     */
    private fun concatNodeValues(nodes: List<FilterNode?>): String {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 31) != null) {
            return ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 31)
                .accessFunc(31, arrayOf<Any?>(nodes), this) as String
        }
        // Values are appended with no separator. StringBuilder writes "null" for a null value.
        val sb = StringBuilder()
        nodes.forEach { node ->
            val value = FilterUtils.getFilterNodeValue(node)
            sb.append(value)
        }
        return sb.toString()
    }

    // ==================== 中心点查找 ====================

    /**
     * 按 Node 类型与值查找对应区域的中心点。
     *
     * - Type=8：按 zoneId 在 zoneInfos 中匹配获取中心点
     * - Type=9：按 locationId 在 locationInfos 中匹配获取中心点
     * 海外酒店转换为 WGS84 坐标，否则转换为 BD09 坐标。
     *
     * @param type       Node 类型值
     * @param value      Node 的 value 值
     * @param bean       列表缓存 Bean
     * @return 对应区域的中心点坐标，获取不到时返回 null
     */
    fun findSceneCenter(type: String?, value: String?, bean: HotelListCacheBean?): CtripMapLatLng? {
        if (ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 32) != null) {
            return ASMUtils.getInterface("94861027898f1c2fe5aefe50c42b273c", 32)
                .accessFunc(32, arrayOf<Any?>(type, value, bean), this) as CtripMapLatLng?
        }
        // Any null argument returns null before any lookup.
        if (type == null || value == null || bean == null) {
            return null
        }
        var sceneCenter: CtripMapLatLng? = null

        // Type=8：从 zoneInfos 中匹配 zoneId 获取中心点
        if ("8" == type) {
            // An empty zone list returns null at once.
            if (CollectionUtils.isListEmpty(bean.zoneInfos)) {
                return sceneCenter
            }
            for (zoneInfo in bean.zoneInfos) {
                if (zoneInfo.zoneId.toString() == value) {
                    // A matching zone with an empty center list does not stop the loop. A later
                    // zone with the same id can still supply the point, and if none does the
                    // method falls through to null.
                    if (!CollectionUtils.isListEmpty(zoneInfo.zoneCenterCoordinate)) {
                        val basicCoordinate = zoneInfo.zoneCenterCoordinate[0]
                        sceneCenter = convertCoordinate(basicCoordinate)
                        // For oversea hotels, convertWGS84LatLng is invoked on the converted
                        // point, which is then returned. Otherwise the BD02 conversion's latitude
                        // and longitude are copied into a new point tagged BD09.
                        if (bean.isOverseasHotel) {
                            sceneCenter.convertWGS84LatLng()
                        } else {
                            val bd09LatLng = sceneCenter.convertBD02LatLng()
                            val convertedLatLng = CtripMapLatLng()
                            convertedLatLng.latitude = bd09LatLng.latitude
                            convertedLatLng.longitude = bd09LatLng.longitude
                            convertedLatLng.coordinateType = GeoType.BD09
                            sceneCenter = convertedLatLng
                        }
                        return sceneCenter
                    }
                }
            }
        } else if ("9" == type) {
            // Type=9：从 locationInfos 中匹配 locationId 获取中心点
            if (CollectionUtils.isListEmpty(bean.locationInfos)) {
                // An empty location list returns null at once. Otherwise the first location whose
                // id text equals value and has a non-empty center list decides the result from its
                // first coordinate.
                return sceneCenter
            }
            for (locationInfo in bean.locationInfos) {
                if (value == locationInfo.locationId.toString()) {
                    if (!CollectionUtils.isListEmpty(locationInfo.centerCoordinate)) {
                        val basicCoordinate = locationInfo.centerCoordinate[0]
                        sceneCenter = convertCoordinate(basicCoordinate)
                        // Same oversea and BD09 handling as the zone branch.
                        if (bean.isOverseasHotel) {
                            sceneCenter.convertWGS84LatLng()
                        } else {
                            val bd09LatLng = sceneCenter.convertBD02LatLng()
                            val convertedLatLng = CtripMapLatLng()
                            convertedLatLng.latitude = bd09LatLng.latitude
                            convertedLatLng.longitude = bd09LatLng.longitude
                            convertedLatLng.coordinateType = GeoType.BD09
                            sceneCenter = convertedLatLng
                        }
                        return sceneCenter
                    }
                }
            }
        }

        // Reached for types other than "8" and "9", and when no entry matched with a center
        // coordinate.
        return null
    }
}
