package ctrip.android.hotel.view.UI.list.map.presenter

import android.app.Activity
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import ctrip.android.hotel.common.FilterUtils
import ctrip.android.hotel.contract.HotelFavorOperateRequest
import ctrip.android.hotel.contract.HotelFavorOperateResponse
import ctrip.android.hotel.contract.HotelListBannerResponse
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.BasicCoordinate
import ctrip.business.enumclass.BasicCoordinateTypeEnum
import ctrip.android.hotel.contract.model.HotelCommonFilterItem
import ctrip.android.hotel.contract.model.HotelCouponEntity
import ctrip.android.hotel.contract.model.HotelScenarioModel
import ctrip.business.enumclass.OperateTypeEnum
import ctrip.android.hotel.contract.model.RewardReceival
import ctrip.android.hotel.contract.model.ZoneMapModel
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.framework.ab.HotelABT
import ctrip.android.hotel.framework.ab.HotelABTMaping
import ctrip.android.hotel.framework.extension.color.HotelColorCompat
import ctrip.android.hotel.framework.filter.FilterNode
import ctrip.android.hotel.framework.filter.FilterViewModelData
import ctrip.android.hotel.framework.monitor.timestat.TimeStat
import ctrip.android.hotel.framework.service.HotelServiceUICallBack
import ctrip.android.hotel.framework.sotp.HotelSOTPResult
import ctrip.android.hotel.framework.sotp.callback.SyncCallBackT
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils
import ctrip.android.hotel.sender.service.business.list.HotelListInsertBannerRequestWrapper
import ctrip.android.hotel.view.UI.list.HotelListUtils
import ctrip.android.hotel.view.UI.list.coupon.CouponReceiveInteractInterface
import ctrip.android.hotel.view.UI.list.map.HotelListMapActivity
import ctrip.android.hotel.view.UI.list.map.HotelOverlayItemCache
import ctrip.android.hotel.view.UI.list.map.bottomcard.MapLayoutHelper
import ctrip.android.hotel.view.UI.list.map.helper.HotelMapUtils2
import ctrip.android.hotel.view.UI.list.map.view.HotelListUnitedMapView
import ctrip.android.hotel.view.UI.list.map.view.MapEventListener
import ctrip.android.hotel.view.UI.list.map.viewmodel.HotelMapOverlayItem
import ctrip.android.hotel.view.UI.list.map.viewmodel.PoiMapOverlayItem
import ctrip.android.hotel.view.UI.list.filter.map.MapBubbleHelper
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils
import ctrip.android.hotel.view.UI.utils.HotelLogUtil
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelLocationRoot
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel
import ctrip.android.hotel.viewmodel.utils.HotelUtil
import ctrip.android.location.CTLocationUtil
import ctrip.android.map.CMapMarker
import ctrip.android.map.CMapProps
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.LogUtil
import ctrip.geo.convert.GeoType

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

class MapCorePresenter(baseActvity: BaseActivity, hotelListCacheBean: HotelListCacheBean?, hotelListMapContainerId: Int, private val anchorIndex: Int) :
    HotelListMapController(baseActvity, hotelListCacheBean), MapEventListener {
    private var loadTask: MapLoadTask? = null
    private var pendingFitRegion = false
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var mapZoomLevel = 0f
    private var zoneShowNum = 0
    private var selectedHotelInfo: WiseHotelInfoViewModel? = null
    private var mapView: HotelListUnitedMapView? = null
    private var mapContainer: ViewGroup? = null
    private var toolbarLayout: LinearLayout? = null // 顶部按钮容器
    private var couponTextView: TextView? = null // 优惠券按钮
    private var collectLayout: LinearLayout? = null // 收藏按钮容器
    private var collectTextView: TextView? = null // 收藏按钮
    private var collected = false // 是否收藏筛选中
    private var scenarioModel: HotelScenarioModel? = null // 优惠券信息
    private var needDelay: Boolean = false // 领券后是否需要刷新
    private val mapContainerId = hotelListMapContainerId
    private val logTag = "MapCorePresenter"
    private val hotelOverlayItems: MutableList<HotelMapOverlayItem> = ArrayList<HotelMapOverlayItem>()
    private val poiOverlayItems: MutableList<PoiMapOverlayItem> = ArrayList<PoiMapOverlayItem>()
    private val routeLines: MutableList<List<CtripMapLatLng>> = mutableListOf()


    private val routeLatLngs = ArrayList<CtripMapLatLng>()

    private val loadingFlag = AtomicBoolean(false)
    private var fitZoomLevel = 15.0f
    private val maxZoomLevel = 17.53f

    // 位置筛选器的列表信息
    private val selectedFilterNodes: MutableList<FilterNode> = ArrayList<FilterNode>()
    private val normalMarkerType = 2
    private val gatheringMarkerType = 1
    private var selectedMarkerIndex = -1
    private val initialLoadTask: MapLoadTask = MapLoadTask(anchorIndex)

    private var lastPoiTag: String = ""

    private var lastBusinessCenterTag: String = ""
    private var animateOnLoad = true

    init {
        initMapView()
        initFilterState()
    }

    private var zoomBeforeTouch = -1f
    private val zoneDataDisabled = true

    fun getSelectedHotelInfo(): WiseHotelInfoViewModel? {
        return selectedHotelInfo
    }
    fun setSelectedHotelInfo(hotelInfo: WiseHotelInfoViewModel?) {
        this.selectedHotelInfo = hotelInfo
    }

    fun getMapView(): HotelListUnitedMapView? {
        return mapView
    }

    fun isCollected(): Boolean {
        return collected
    }
    fun setScenarioModel(mScenarioModel: HotelScenarioModel?) {
        this.scenarioModel = mScenarioModel
    }
    fun getScenarioModel(): HotelScenarioModel?{
        return scenarioModel
    }
    fun setNeedDelay(isNeedDelay: Boolean){
        this.needDelay = isNeedDelay
    }
    fun isNeedDelay(): Boolean{
        return needDelay
    }
    fun setPendingFitRegion(isPending:Boolean) {
        this.pendingFitRegion = isPending
    }

    /**
     * 地图初始化
     */
    private fun initMapView() {
        val root = activity.window
        val decorView = root?.decorView
        mapContainer = if (root != null && decorView != null) decorView.findViewById<RelativeLayout>(mapContainerId) else null
        val mapProps = CMapProps()
        mapProps.setMapLatLng(MapBubbleHelper.instance.getMapCenter(cacheBean))
        mapProps.setInitalZoomLevel(12.0)
        mapProps.setMaxZoomLevel(20)
        mapProps.setMinZoomLevel(3)
        mapProps.setBizType("hotel")
        mapView = HotelListUnitedMapView(activity, null, mapProps, this, cacheBean?.isOverseasHotel ?: false)
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        mapContainer?.addView(mapView, params)
    }
    private fun initToolbarLayout() {
        toolbarLayout = LinearLayout(activity)
        toolbarLayout?.orientation = LinearLayout.VERTICAL
        toolbarLayout?.gravity = Gravity.CENTER_HORIZONTAL
        val params = RelativeLayout.LayoutParams(DeviceUtil.getPixelFromDip(40f), LinearLayout.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.topMargin = DeviceUtil.getPixelFromDip(12f)
        params.rightMargin = DeviceUtil.getPixelFromDip(12f)
        toolbarLayout?.layoutParams = params
        toolbarLayout?.background = HotelDrawableUtils.build_solid_radius("", 4f)
        toolbarLayout?.clipToOutline = true
        mapContainer?.addView(toolbarLayout)
    }
    private fun addCouponButton() {
        val map: MutableMap<String, Any?> = HashMap()
        HotelActionLogUtil.logTrace((if (cacheBean?.isOverseasHotel == true) "c_htl_app_oversea_listmap_coupons_show" else "c_htl_app_inland_listmap_coupons_show"), map)
        if (toolbarLayout == null) {
            initToolbarLayout()
        }
        couponTextView = TextView(activity)
        couponTextView?.text = ""
        couponTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtil.getPixelFromDip(10f).toFloat())
        couponTextView?.setTextColor(HotelColorCompat.parseColor(""))
        couponTextView?.gravity = Gravity.CENTER
        val drawable = activity.getDrawable(R.drawable.ic_map_top_coupon)
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }

        couponTextView?.setCompoundDrawables(null, drawable, null, null)
        couponTextView?.compoundDrawablePadding = DeviceUtil.getPixelFromDip(4f)
        val couponLayout = LinearLayout(activity)
        couponLayout.gravity = Gravity.CENTER
        couponLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                HotelActionLogUtil.logCode(if (this@MapCorePresenter.cacheBean?.isOverseasHotel == true) "c_htl_app_oversea_listmap_coupons_click" else "c_htl_app_inland_listmap_coupons_click")
                val activity = this@MapCorePresenter.activity as Activity
                val overseas = this@MapCorePresenter.cacheBean?.isOverseasHotel == true
                val title = this@MapCorePresenter.scenarioModel?.hotelCouponsFlow?.receiveTitle
                val couponList: ArrayList<HotelCouponEntity>? = this@MapCorePresenter.scenarioModel?.hotelCouponsFlow?.hotelCouponList
                val rewardReceival: RewardReceival? = this@MapCorePresenter.scenarioModel?.hotelCouponsFlow?.rewardReceival
                HotelListUtils.showCouponReceiveDialog(activity, overseas, title, couponList, rewardReceival, null, object : CouponReceiveInteractInterface {
                    override fun requestRefreshHostPage() {
                        this@MapCorePresenter.setNeedDelay(true)
                    }

                    override fun requestRefreshCouponInfo() {

                    }
                }, null, null)
            }
        })
        couponLayout.addView(couponTextView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        toolbarLayout?.addView(couponLayout, 0, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtil.getPixelFromDip(50f)))
        if ((toolbarLayout?.childCount?:0) > 1) {
            addToolbarDivider()
        }
    }

    private fun updateCollectButton() {
        val drawable = activity.getDrawable(if (collected)  R.drawable.ic_map_top_collect_checked else R.drawable.ic_map_top_collect_normal)
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        collectTextView?.setCompoundDrawables(null, drawable, null, null)
        collectTextView?.setTextColor(HotelColorCompat.parseColor(if (collected)  "" else ""))
        collectLayout?.setBackgroundColor(HotelColorCompat.parseColor(if (collected)  "" else ""))

    }
    private fun toggleCollectFilter() {
        this.collected = !this.collected
        if (this.collected) {
            addCollectFilter()
        } else {
            val collectNodes: List<FilterNode>? = FilterUtils.findSelectNodes("23", cacheBean?.hotelCommonFilterRoot)
            var node:FilterNode? = null
            if (!collectNodes.isNullOrEmpty()) {
                node = collectNodes[0]
            }
            FilterUtils.cancelFilterSelected(cacheBean?.hotelCommonFilterRoot, node)
        }
    }
    fun addCollectFilter() {
        val hotelFacilityFilterItem = HotelCommonFilterItem()
        hotelFacilityFilterItem.data.filterID = "23|8"
        hotelFacilityFilterItem.data.type = "23"
        hotelFacilityFilterItem.data.value = "8"
        cacheBean?.hotelCommonFilterRoot?.addSelectNode(FilterUtils.makeSingleFilterNode(hotelFacilityFilterItem))
    }
    private fun isCollectFilterApplied() : Boolean {
        return FilterUtils.isContainFilter("23|8", cacheBean?.hotelCommonFilterRoot)
    }

    private fun addCollectButton() {
        if (toolbarLayout == null) {
            initToolbarLayout()
        }
        if ((toolbarLayout?.childCount?:0) > 1) {
            addToolbarDivider()
        }
        collectTextView = TextView(activity)
        collectTextView?.text = ""
        collectTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtil.getPixelFromDip(10f).toFloat())
        collectTextView?.setTextColor(HotelColorCompat.parseColor(""))
        collectTextView?.gravity = Gravity.CENTER
        collectTextView?.compoundDrawablePadding = DeviceUtil.getPixelFromDip(4f)
        collectLayout = LinearLayout(activity)
        collectLayout?.gravity = Gravity.CENTER
        collectLayout?.addView(collectTextView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        collectLayout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                toggleCollectFilter()
                updateCollectButton()
                val selectedHotelInfo = this@MapCorePresenter.getSelectedHotelInfo()
                if (selectedHotelInfo == null || !selectedHotelInfo.isHotelCollected) {
                    this@MapCorePresenter.setSelectedHotelInfo(null)
                }
                (this@MapCorePresenter.activity as HotelListMapActivity).onSelectFinish(this@MapCorePresenter.cacheBean?.hotelCommonFilterRoot,null,null)
            }
        })
        updateCollectButton()
        toolbarLayout?.addView(collectLayout,LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtil.getPixelFromDip(50f)))
    }
    private fun addToolbarDivider() {
        val divider = View(activity)
        divider.setBackgroundColor(HotelColorCompat.parseColor(""))
        toolbarLayout?.addView(divider, 1,LinearLayout.LayoutParams(
            DeviceUtil.getPixelFromDip(36f), DeviceUtil.getPixelFromDip(0.5f))
        )
    }

    private fun initFilterState() {
        zoneShowNum = cacheBean?.zoneShowNum ?: 0
        collectNearbyZoneLatLngs()
        if (activity is HotelListMapActivity) {
            if((activity as HotelListMapActivity).isFullMapMode) {
                val mapKscClqExp: HotelABT = if (cacheBean?.isOverseasHotel == true) HotelABTMaping.ABT_HOI_KSCLQ else HotelABTMaping.ABT_HOD_KSCLQ
                if (mapKscClqExp.isHitB) {
                    collected = isCollectFilterApplied()
                    requestCityCollectStatus()
                    requestScenarioBanner()
                }
            }
        }
    }

    private fun requestCityCollectStatus() {
        if (cacheBean == null) return
        val request = HotelFavorOperateRequest()
        request.cityId = cacheBean!!.cityId
        request.operateType = OperateTypeEnum.CityCheck

        HotelClientCommunicationUtils.requestCommonRequest(request, object : SyncCallBackT<HotelFavorOperateResponse> {
            override fun sycnSuccess(response: HotelFavorOperateResponse?) {
                if (response != null && response.result) {
                    this@MapCorePresenter.addCollectButton()
                }
            }

            override fun sycnFail(response: HotelFavorOperateResponse?) {
            }

        })
    }

    private fun requestScenarioBanner() {
        HotelClientCommunicationUtils.requestSOTPRequest(
            HotelListInsertBannerRequestWrapper(cacheBean,null).buildRequest(),
            object : HotelServiceUICallBack {
                override fun bussinessSuccess(sOTPResult: HotelSOTPResult<*>) {
                    val responseEntity = sOTPResult.responseEntity
                    val response = responseEntity.responseBean as HotelListBannerResponse
                    for (scenarioModel in response.hotelScenarioModels) {
                        // 优惠券场景
                        if (scenarioModel.type == 21) {
                            this@MapCorePresenter.setScenarioModel(scenarioModel)
                            this@MapCorePresenter.addCouponButton()
                        }
                    }
                }

                override fun bussinessFail(sOTPResult: HotelSOTPResult<*>) {
                }

                override fun bussinessStar(sOTPResult: HotelSOTPResult<*>) {

                }
            },
            activity
        )
    }

    /**
     * 加载数据
     */
    fun startLoadTask(needsRefresh: Boolean = true) {
        loadTask?.cancel(true)
        initialLoadTask.cancel(true)
        // A cancelled task never reaches onLoadComplete, so a flag it set is cleared here and the
        // new task rebuilds the overlays.
        loadingFlag.set(false)
        loadTask = MapLoadTask()
        loadTask?.setNeedsRefresh(needsRefresh)
        loadTask?.execute()
    }

    /**
     * 地图加载完成的回调
     */
    override fun onMapLoaded() {
        LogUtil.f(logTag, "onMapLoadedCallback:" + cacheBean?.smallMapSelectedHotelInfo?.hotelBasicInfo?.hotelName)
        initialLoadTask.setFinished(true)
        initialLoadTask.execute()
        mapView?.enableMapLocationDirection(true)
        mapView?.showCurrentLocationMarkOnMap()
    }

    /**
     * 地图中心移动完成
     */
    override fun onMapCenterChanged(center: CtripMapLatLng?) {
        if (activity is HotelListMapActivity && mapView != null && !loadingFlag.get() && pendingFitRegion) {
            val isInZoneEligible = isZoneMapEligible()
            if (isInZoneEligible) {
                if (mapView!!.getLastMapZoom() >= fitZoomLevel) {
                    (activity as HotelListMapActivity).startTimeStat()
                }
            } else {
                (activity as HotelListMapActivity).startTimeStat()
            }
            pendingFitRegion = false
        }
    }

    /**
     * 是否显示区域小tip
     */
    fun shouldShowZoneTip() : Boolean {
        mapZoomLevel = if (mapView != null) {
            mapView?.getLastMapZoom()?:0f
        } else 0f
        HotelLogUtil.debugLog("devuser", "on map touch up level: " + mapZoomLevel)
        val hotelListActivity = activity as HotelListMapActivity
        return mapZoomLevel <= 13.5f
                && zoomBeforeTouch != mapZoomLevel
                && canSearchInZone()
                && (cacheBean?.zoneInfos?.size?:0) > 1
                && MapBubbleHelper.instance.isScene4Empty(cacheBean)
                && MapBubbleHelper.instance.isScene2Empty(cacheBean)
                && !hotelListActivity.isFromLocation && !collected
    }

    /**
     * 地图idle状态回调
     */
    override fun onMapIdle() {
        if ((activity is HotelListMapActivity) && !(activity as HotelListMapActivity).isOverlayVisible) return
        updateMarkers()
        if (activity is HotelListMapActivity) {
            (activity as HotelListMapActivity).refreshMapOverlay()
        }
        this.selectedHotelInfo = null
    }

    override fun onMapTouched(event: MotionEvent?) {
        pendingFitRegion = true
        handleZoomTouch(event)
    }

    fun setZoomBeforeTouch(zoomBeforeTouch: Float) {
        this.zoomBeforeTouch = zoomBeforeTouch
    }


    fun handleZoomTouch(event: MotionEvent?) {
        var zoomAfterTouch = -1.0f
        if (event?.action == MotionEvent.ACTION_DOWN) {
            touchDownX = event.x
            touchDownY = event.y
            zoomBeforeTouch = mapView?.getLastMapZoom() ?: -1.0f
        }
        if (event?.action == MotionEvent.ACTION_UP) {
            zoomAfterTouch = mapView?.getLastMapZoom() ?: -1.0f
            val isOverseasList = cacheBean?.isOverseasHotel == true
            if (zoomAfterTouch == zoomBeforeTouch) {
                HotelMapActionLogger.logZoomState3Click(isOverseasList)
            }else if (zoomAfterTouch > zoomBeforeTouch) {
                HotelMapActionLogger.logZoomState1Click(isOverseasList)
            }else if (zoomAfterTouch < zoomBeforeTouch){
                HotelMapActionLogger.logZoomState2Click(isOverseasList)
            }
        }

    }

    /**
     * 点击Marker回调
     */
    override fun onMarkerClicked(marker: CMapMarker?) {
        pendingFitRegion = false
        if (isZoneMapEligible()) {
            onPoiMarkerClick(marker)
        } else {
            onHotelMarkerClick(marker)
        }
    }

    private fun onHotelMarkerClick(marker: CMapMarker?) {
        if (marker == null) return
        val tag: Serializable? = marker.extraInfo?.getSerializable("")
        if (tag is PoiMapOverlayItem) return
        val item = marker.extraInfo?.getSerializable("overlayItem") as? HotelMapOverlayItem ?: return
        if (!hotelOverlayItems.contains(item)) return
        val currentIndex: Int = hotelOverlayItems.indexOf(item)
        val activity = activity
        if (activity is HotelListMapActivity) {
            Log.e(logTag, "onMarkerClick index $currentIndex")
            activity.onMapMarkerClicked(currentIndex,item)
            MapBubbleHelper.instance.logMapItemShow(item.getHotelInfo()?.hotelBasicInfo?.hotelID ?: 0)
        }
    }

    /**
     * 点击区域marker回调
     */
    private fun onPoiMarkerClick(marker: CMapMarker?) {
        if (marker == null) {
            return
        }
        val hotelCommonFilterRoot = cacheBean?.hotelCommonFilterRoot
        hotelCommonFilterRoot?.save()
        val tag: Serializable? = marker.extraInfo?.getSerializable("")

        val item = tag as? PoiMapOverlayItem
        val relatedZoneIds: Any? = item?.tag
        if (relatedZoneIds is ArrayList<*>) {
            for (zoneId in relatedZoneIds) {
                if (zoneId !is Int) continue
                val zone = findZoneById(cacheBean?.zoneInfos, zoneId)
                val locationFilterRoot = cacheBean?.hotelCommonFilterRoot?.getVirtualFilterRoot("filter_root_location") as? HotelLocationRoot
                    ?: return
                if (CollectionUtils.isListEmpty(zone?.filterItems)) continue
                if (zone?.filterItems != null) {
                    for (filterItem in zone.filterItems) {
                        val selectedNode = FilterUtils.justMakeFilterNode(filterItem)
                        locationFilterRoot.addSelectNode(selectedNode, true)
                        locationFilterRoot.submit()
                        hotelCommonFilterRoot?.addSelectNode(selectedNode)
                    }
                }
            }
        }
        HotelActionLogUtil.logCode("c_htl_listmap_bizbubble_click")
        if (activity is HotelListMapActivity) {
            (activity as HotelListMapActivity).onSelectFinish(null,null,"location")
        }
    }

    /**
     * 刷新地图覆盖物数据
     */
    fun refreshOverlays() {
        reloadOverlayData()
    }

    /**
     * 刷新地图
     */
    fun refreshMap(needRefresh: Boolean, taskId: Int, isFinished: Boolean) {
        try {
            updateMarkers(taskId, isFinished)
            drawZonePolylines()
            drawRouteLines()
            if (needRefresh) {
                animateToMarkers()
            }
        } catch (e: Exception) {
            val logTraceMap = HashMap<String, Any>()
            logTraceMap["source"] = ""
            logTraceMap["type"] = e.message.toString()
            HotelActionLogUtil.logTrace("hotel_list_big_map_exception",logTraceMap)
        }

    }

    /**
     * 更新marker状态为选中
     */
    fun setMarkerSelected(m: Int) {
        Log.e(logTag, "setMarkerSelected " + m + " hotelSelectedMarkerIndex: " + selectedMarkerIndex)
        if (hotelOverlayItems.size <= 0 || m >= hotelOverlayItems.size) {
            return
        }
        if (selectedMarkerIndex != m) {
            if (selectedMarkerIndex in 0 until hotelOverlayItems.size) {
                val oldSelectedItem: HotelMapOverlayItem = hotelOverlayItems[selectedMarkerIndex]
                oldSelectedItem.getMarkerIconStyleParams()?.mMakerColorType = getHotelColorType(oldSelectedItem, true)
                val itemBundle = Bundle().apply {
                    putSerializable("overlayItem", oldSelectedItem)
                }
                mapView?.updateMarker(selectedMarkerIndex,itemBundle,oldSelectedItem.getMarkerIconStyleParams() )
            }
            if (m in 0 until hotelOverlayItems.size) {
                val item: HotelMapOverlayItem = hotelOverlayItems[m]
                item.getMarkerIconStyleParams()?.mMakerColorType = getHotelHighlightColorType(item)
                val itemBundle = Bundle().apply { putSerializable("overlayItem", item) }
                mapView?.updateMarker(m, itemBundle, item.getMarkerIconStyleParams())
                selectedHotelInfo = item.getHotelInfo()?.clone() as? WiseHotelInfoViewModel
            }
            selectedMarkerIndex = m
        }
    }

    /**
     * 构建酒店 marker 列表
     */
    private fun buildHotelMarkerModels(): List<CtripMapMarkerModel> {
        return hotelOverlayItems.mapNotNull { it.getMarkerIconStyleParams() }
    }

    /**
     * 构建 POI marker 列表
     */
    private fun buildPoiMarkerModels(): List<CtripMapMarkerModel> {
        val models = ArrayList<CtripMapMarkerModel>()
        val size = poiOverlayItems.size
        val fromIndex = (size - zoneShowNum).let {
            if (it <0 || it == size ) 0 else it
        }.let { i ->
            if (i > size) 0 else i
        }
        val subList = poiOverlayItems.subList(fromIndex, size)
        for (item in subList) {
            item.markerCompositeStyleParams?.first?.let { models.add(it) }
        }
        return models
    }

    fun updateMarkerCollectState() {
        try {
            val markers = mapView?.markers
            val hotel = getHotelViewModels()
            if (markers != null && markers.isNotEmpty() && hotel != null && hotel.isNotEmpty() && markers.size == hotel.size) {
                for (index in markers.indices) {
                    val marker   = markers[index] ?: throw NullPointerException()
                    marker.paramsModel.isLiked =
                        hotel[index]?.isHotelCollected
                    mapView?.updateMarker(index, marker.extraInfo, marker.paramsModel)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 更新地图marker
     */
    private fun updateMarkers(m: Int = -1, clean: Boolean = false) {
        mapView?.cleanMarkers()
        for (i in hotelOverlayItems.indices) {
            val item = hotelOverlayItems[i]
            item.getMarkerIconStyleParams()?.mMakerColorType = getHotelColorType(item)
            if (i == m) {
                item.getMarkerIconStyleParams()?.mMakerColorType = getHotelHighlightColorType(item)
            }
            val extraInfoDataMap = Bundle().apply { putSerializable("overlayItem", item) }
            mapView?.addMarker(extraInfoDataMap, item.getMarkerIconStyleParams(), clean)
        }
        if (activity is HotelListMapActivity && (m in 0 until hotelOverlayItems.size)) {
            (activity as HotelListMapActivity).getOverlayController()?.scrollToPage(m)
            setMarkerSelected(m)
        }
        selectedMarkerIndex = m
        val poiOverlayItemsSize = poiOverlayItems.size
        for (item in poiOverlayItems) {
            val extraInfoDataMap = Bundle().apply { putSerializable("", item) }
            if (!item.isPoiOrBusinessCenterOverlay) {
                mapView?.addCompositeMarker(extraInfoDataMap, item.markerCompositeStyleParams, poiOverlayItemsSize == 1, false, false, true)
            } else {
                var showBusinessTip = item.needShowBubble
                if (lastBusinessCenterTag.isNotEmpty() && !item.businessCenterTag.isNullOrEmpty()) {
                    if (lastBusinessCenterTag == item.businessCenterTag) {
                        showBusinessTip = false
                    }
                }
                lastBusinessCenterTag = item.businessCenterTag ?: ""
                mapView?.addCompositeMarker(
                    extraInfoDataMap,
                    item.markerCompositeStyleParams,
                    showBusinessTip,
                    false,
                    false,
                    false,
                    false,
                    item.bubbleShowTime,
                    item.needHandleClick
                )
            }
        }
        if (poiOverlayItemsSize == 0) lastBusinessCenterTag = ""
        mapView?.setMarkerToTop(m)
    }

    /**
     * 图标 marker
     */
    private fun buildIconMarkerModel(tag: PoiMapOverlayItem): CtripMapMarkerModel {
        val params = CtripMapMarkerModel()
        params.mType = CtripMapMarkerModel.MarkerType.ICON
        params.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT
        params.mIconType = CtripMapMarkerModel.MarkerIconType.POI
        params.mCoordinate = tag.latlon
        params.isSelected = false
        params.countFlag = false
        return params
    }

    /**
     * 带标题的卡片 marker
     */
    private fun buildDefaultCardModel(tag: PoiMapOverlayItem): CtripMapMarkerModel {
        val params = CtripMapMarkerModel()
        params.mType = CtripMapMarkerModel.MarkerType.CARD
        params.mCardType = CtripMapMarkerModel.MarkerCardType.DEFAULT
        params.mActionBtnBgColor = CtripMapMarkerModel.MarkerActionType.GREY
        params.mTitle = tag.title
        params.mCoordinate = tag.latlon
        params.countFlag = false
        return params
    }

    /**
     * 创建 POI 标记
     */
    private fun createPoiOverlayItem(type: String?, id:String?): PoiMapOverlayItem? {
        if (type == null || id == null) return null
        val item = PoiMapOverlayItem()
        val center = MapBubbleHelper.instance.findSceneCenter(type,id,cacheBean) ?: return null
        item.latlon = center
        item.title = if ("8" == type) "" else ""
        item.businessCenterTag = type + id
        item.needHandleClick = false
        return item
    }

    /**
     * 绘制区域轨迹
     */
    private fun drawZonePolylines() {
        if (routeLines.isEmpty()) return
        mapView?.clearRouter()
        if (isZoneMapEligible()) {
            for (line in routeLines) {
                mapView?.drawPolyline(line, ContextCompat.getColor(mapView?.context ?: continue, R.color.hotel_color_0086f6), DeviceUtil.getPixelFromDip(2f), false, true)
            }
        }

    }

    /**
     * 动画移动到 marker 所在区域
     */
    private fun animateToMarkers() {
        if (isZoneMapEligible()) {
            val model =  buildPoiMarkerModels()
            mapView?.animateToRegion(model, 10, 20, 10, 5)
        } else {
            val models = buildHotelMarkerModels()
            mapView?.animateToRegion(models, 40, 44, 40, MapLayoutHelper.MapConfig.getBottomPadding())
        }
    }
    /**
     * 收集地图的markers / routers
     */
    private fun reloadOverlayData() {
        if (!isZoneMapEligible()) {
            if ((cacheBean?.lastSuccessRequest?.rectangleCoordinate?.size ?: 0) == 0) {
                selectedHotelInfo = null
            }
        } else {
            selectedHotelInfo = null
        }
        if (cacheBean == null) return
        buildHotelOverlays()
        collectSelectedFilterNodes()
        buildZoneOverlays()
        buildZonePaths()
    }

    /**
     *  构造hotel覆盖物
     */
    private fun buildHotelOverlays() {
        hotelOverlayItems.clear()
        if (cacheBean == null || isZoneMapEligible()) return
        val hotels = getHotelViewModels()
        val size = hotels?.size?:0
        Log.e(logTag, "loadMapHotelData $currentMapIndex")
        for (i in 0 until size) {
            val hotelData = hotels?.get(i)
            val overlayCache = HotelOverlayItemCache.instance
            var overlayItem:HotelMapOverlayItem? =
                overlayCache.getItem(hotelData?.hotelBasicInfo?.hotelID?:0)
            if (overlayItem == null) {
                overlayItem = HotelMapOverlayItem()
                val coordinateItemList = hotelData?.hotelActiveInfoModel?.coordinateItemList
                if (CollectionUtils.isListEmpty(coordinateItemList)) continue
                overlayItem.setHotelInfo(hotelData)
                overlayItem.setLatlon(MapBubbleHelper.instance.convertCoordinateList(hotelData?.hotelActiveInfoModel?.coordinateItemList!!, hotelData?.isOversea == true))
                if (!CTLocationUtil.isValidLocation(overlayItem.getLatlon()?.latitude?:0.0, overlayItem.getLatlon()?.longitude?:0.0)) continue
                overlayItem.setMarkerIconStyleParams(buildHotelMarkerModel(overlayItem))
                HotelOverlayItemCache.instance.putItem(hotelData!!.hotelBasicInfo.hotelID, overlayItem)
            }
            hotelOverlayItems.add(overlayItem)

        }
    }

    /**
     * 构造搜索项的覆盖物
     */
    private fun collectSelectedFilterNodes() {
        poiOverlayItems.clear()
        if (cacheBean == null) return
        val mapTaggedFilterNodes: MutableList<FilterNode> = ArrayList()
        var typeEightNode: FilterNode? = null
        var typeEightCount = 0
        val selectedNodes = cacheBean!!.hotelCommonFilterRoot?.getSelectedLeafNodes()
        for (i in 0 until (selectedNodes?.size ?: 0)) {
            val node = selectedNodes!![i]
            val type = (node?.data as FilterViewModelData?)?.realData?.data?.type
            if (MapBubbleHelper.instance.isMapTagType(type) || "9" == (node?.data as FilterViewModelData?)?.realData?.data?.type) {
                mapTaggedFilterNodes.add(node)
            } else if ("8" == (node?.data as FilterViewModelData?)?.realData?.data?.type) {
                typeEightCount++
                typeEightNode = node
            }
        }
        if (typeEightCount == 1) mapTaggedFilterNodes.add(typeEightNode!!)
        selectedFilterNodes.clear()
        if (mapTaggedFilterNodes.isNotEmpty()) {
            selectedFilterNodes.addAll(mapTaggedFilterNodes)
        }
        if (isZoneMapEligible()) return
        buildPoiOverlays(selectedFilterNodes)
    }

    /**
     * 构建搜索项的覆盖物
     */
    private fun buildPoiOverlays(nodes: List<FilterNode>) {
        if (cacheBean == null) return
        for (i in nodes.indices) {
            val item = PoiMapOverlayItem()
            val node = nodes[i]
            val commonortag = node.commonFilterDataFilterType
            if ("8" != commonortag && "9" != commonortag) {
                val poiName = node.displayName
                val xy: String = FilterUtils.getFilterNodeValue(node)
                val xyTokens = xy.split("\\|".toRegex())
                val latitude: String
                val longitude: String
                if (xyTokens.size >= 3) {
                    latitude = xyTokens[0]
                    longitude = xyTokens[1]
                } else {
                    longitude = ""
                    latitude = ""
                }
                if (!HotelUtil.isLegalLocation(longitude, latitude)) continue
                val coordinate = BasicCoordinate()
                coordinate.latitude = latitude
                coordinate.longitude = longitude
                coordinate.coordinateEType = BasicCoordinateTypeEnum.GD
                item.latlon = MapBubbleHelper.instance.convertCoordinate(coordinate)
                item.title = poiName
                val cardModel = buildTitleCardModel(item)
                val iconModel = buildPoiIconMarkerModel(item)
                item.markerCompositeStyleParams = Pair(iconModel, cardModel)
                item.isPoiOrBusinessCenterOverlay = true
                item.needShowBubble = false
                item.needHandleClick = true
                lastPoiTag = ""
                poiOverlayItems.add(item)
            } else {
                val filterCheckedId = node.filterId
                addPoiOverlay(commonortag, filterCheckedId.split("|").last())
            }
        }
        val keywordTypeInfo = cacheBean!!.directSearchKeywordTypeInfo
        if (keywordTypeInfo != null) {
            if (keywordTypeInfo.type == "8" || keywordTypeInfo.type == "9") {
                addPoiOverlay(keywordTypeInfo.type, keywordTypeInfo.id)
            } else {
                val item = PoiMapOverlayItem()
                var coordinateValue: BasicCoordinate? = null
                val coordinate = keywordTypeInfo.coordinate
                if (!coordinate.isNullOrEmpty()) {
                    coordinateValue = coordinate.first()
                }
                if (coordinateValue == null || keywordTypeInfo.name == null) {
                    return
                }
                item.latlon = MapBubbleHelper.instance.convertCoordinate(coordinateValue)
                item.title = keywordTypeInfo.name
                item.needHandleClick = true
                item.needShowBubble = true
                val iconModel = buildPoiIconMarkerModel(item)
                item.markerCompositeStyleParams = Pair(iconModel, null)
                poiOverlayItems.add(item)
            }
        }
    }

    /**
     * 构建位置搜索的覆盖物
     */
    private fun addPoiOverlay(nodeType: String?, id: String?) {
        if (nodeType == null || id == null) return
        val item = createPoiOverlayItem(nodeType,id) ?: return
        item.isPoiOrBusinessCenterOverlay = true
        val needShowBubble = lastPoiTag != item.businessCenterTag
        lastPoiTag = item.businessCenterTag ?: ""
        item.needShowBubble = needShowBubble
        item.bubbleShowTime = 2000L
        val iconModel = buildIconMarkerModel(item)
        val cardModel = buildDefaultCardModel(item)
        item.markerCompositeStyleParams = Pair(iconModel, cardModel)
        poiOverlayItems.add(item)
    }

    /**
     * 构建地图组团覆盖物
     */
    private fun buildZoneOverlays() {
        if (cacheBean == null) return
        LogUtil.f(logTag, "isInZonesMarkersGatherState:" + isZoneMapEligible())
        if (!isZoneMapEligible()) return
        val zones = cacheBean!!.zoneInfos
        val combineZones = cacheBean!!.combineZones
        if (zones != null && zones.isEmpty() || combineZones != null && combineZones.isEmpty()) {
            return
        }
        val size = combineZones?.size ?: 0
        var hotCounter = 0
        for (index in 0 until size) {
            val item = PoiMapOverlayItem()
            val combineZone = combineZones!![index]
            val zone = findZoneById(zones, combineZone.zoneId)
            if (zone != null) {
                val title = combineZone.zoneName
                val count = combineZone.hotelNum
                val latlon = MapBubbleHelper.instance.convertCoordinateList(zone.zoneCenterCoordinate, cacheBean!!.isOverseasHotel)
                item.title = title
                item.subTitle = "$count"
                item.latlon = latlon
                item.tag = combineZone.relatedZoneId
                if (index >= zoneShowNum) {
                    item.subTitle = "$count"
                    item.title = ""
                }
                val iconModel = buildGatheringMarkerModel(item)
                val need = zone.zoneSaleRatios
                if (hotCounter < zoneShowNum && need > 0) {
                    hotCounter += 1
                    iconModel.isHot = true
                    iconModel.flag = hotCounter
                }
                item.markerCompositeStyleParams = Pair(iconModel, null)
                poiOverlayItems.add(item)
            }
        }
        poiOverlayItems.reverse()

        if (poiOverlayItems.isNotEmpty()) {
            HotelMapActionLogger.logMapCacheBean(true, cacheBean)
        }
    }

    /**
     * 根据zoneid查询对应的区域
     */
    private fun findZoneById(zones: List<ZoneMapModel>?, zoneId: Int): ZoneMapModel? {
        zones?.let {
            for (zone in it) {
                if (zone.zoneId == zoneId) {
                    return zone
                }
            }
        }
        return null
    }

    /**
     * 构建区域轨迹
     */
    private fun buildZonePaths() {
        routeLines.clear()
        if (zoneDataDisabled) return
        val zones = cacheBean?.zoneInfos
        if (zones != null && zones.isEmpty()) return
        val size = zones?.size ?: 0
        for (i in 0 until size) {
            val zone: ZoneMapModel = zones?.get(i) ?: throw NullPointerException()
            val points = mutableListOf<CtripMapLatLng>()
            zone.zoneCoordinate.let {
                for (coords in it) {
                    val listCoords = ArrayList<BasicCoordinate>()
                    listCoords.add(coords)
                    val lations  = MapBubbleHelper.instance.convertCoordinateList(listCoords, cacheBean?.isOverseasHotel?: false)
                    if (HotelUtil.isLegalLocation(lations.longitude.toString(),lations.latitude.toString())) {
                        points.add(lations)
                    }
                }
            }
            routeLines.add(points)
        }
    }

    /**
     * 组团的marker
     */
    private fun buildGatheringMarkerModel(tag: PoiMapOverlayItem): CtripMapMarkerModel {
        val params = CtripMapMarkerModel()
        params.mType = CtripMapMarkerModel.MarkerType.CARD
        params.mCardType = CtripMapMarkerModel.MarkerCardType.GATHERING_BLUE
        params.mCoordinate = tag.latlon
        params.isSelected = false
        params.countFlag = false
        params.mTitle = tag.title
        params.mSubTitle =tag.subTitle
        params.isHot = false
        return params
    }

    /**
     * POI的 marker
     */
    private fun buildPoiIconMarkerModel(tag: PoiMapOverlayItem): CtripMapMarkerModel {
        val params = CtripMapMarkerModel()
        params.mType = CtripMapMarkerModel.MarkerType.ICON
        params.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT
        params.mCoordinate = tag.latlon
        params.isSelected = false
        params.countFlag = false
        if ("city_center" == tag.poiType) {
            params.mIconType = CtripMapMarkerModel.MarkerIconType.POI
        } else if ("user_current_position" == tag.poiType) {
            params.mIconType = CtripMapMarkerModel.MarkerIconType.CURRENT_POS
        } else {
            params.mIconType = CtripMapMarkerModel.MarkerIconType.POI
        }
        HotelLogUtil.e(logTag, "getPoiParams:" + params.mIconType.toString())
        return params
    }

    /**
     * 标题卡片样式
     */
    private fun buildTitleCardModel(tag: PoiMapOverlayItem): CtripMapMarkerModel {
        val params = CtripMapMarkerModel()
        params.mType = CtripMapMarkerModel.MarkerType.CARD
        params.mCardType = CtripMapMarkerModel.MarkerCardType.DEFAULT
        params.mActionBtnBgColor = CtripMapMarkerModel.MarkerActionType.GREY
        params.mTitle = tag.title
        params.isHighlight = false
        params.countFlag = false
        return params
    }

    /**
     * 构建 hotel marker Model
     */
    private fun buildHotelMarkerModel(item: HotelMapOverlayItem): CtripMapMarkerModel {
        val params = CtripMapMarkerModel()
        params.mType = CtripMapMarkerModel.MarkerType.CARD
        params.mCardType = CtripMapMarkerModel.MarkerCardType.COMPACTONELINE
        params.mTitle = HotelMapUtils2.getPriceText(item.getHotelInfo())
        params.mMakerColorType = getHotelColorType(item)
        if (item.getHotelInfo()?.isHotelCollected == true && HotelUtils.isHitMap_SCKG_B(cacheBean?.isOverseasHotel == true)) {
            params.isLiked = true
        }
        if (item.getHotelInfo()?.isOversea == false) {
            val bdPoint = item.getLatlon()?.convertBD02LatLng()
            val pointBD = CtripMapLatLng()
            pointBD.setLongitude((bdPoint?.longitude?:0.0))
            pointBD.setLatitude(bdPoint?.latitude?:0.0)
            pointBD.setCoordinateType(GeoType.BD09)
            params.mCoordinate = pointBD
        } else {
            params.mCoordinate = item.getLatlon()
        }
        return params
    }

    private fun getHotelColorType(item: HotelMapOverlayItem, isDragging: Boolean = false): CtripMapMarkerModel.MarkerColorType {
        val status = HotelMapUtils2.getHotelStatusType(item.getHotelInfo())
        return if (status == 3 || status == 4) CtripMapMarkerModel.MarkerColorType.WHITE else CtripMapMarkerModel.MarkerColorType.NORMAL
    }

    private fun getHotelHighlightColorType(item: HotelMapOverlayItem): CtripMapMarkerModel.MarkerColorType {
        val status = HotelMapUtils2.getHotelStatusType(item.getHotelInfo())
        return if (status == 3 || status == 4) CtripMapMarkerModel.MarkerColorType.GREY else CtripMapMarkerModel.MarkerColorType.HIGHLIGHT
    }

    /**
     * 单区域选中时，收集区域轨迹坐标
     */
    fun collectNearbyZoneLatLngs() {
        routeLatLngs.clear()
        if (cacheBean?.isOverseasHotel == true) return
        var typeFlagValue = ""
        var typeEightCount = 0
        var hasLocationNode = false
        val selectedNodes = cacheBean?.hotelCommonFilterRoot?.getSelectedLeafNodes()
        for (count in 0 until (selectedNodes?.size ?: 0)) {
            val node = selectedNodes!![count]
            val data = node?.data as FilterViewModelData?
            if (MapBubbleHelper.instance.isTypeEight(data?.realData?.data?.type)) {
                typeFlagValue = data?.realData?.data?.filterID ?: ""
                typeEightCount++
            } else if(FilterUtils.isPoiFilterNode(node)) {
                hasLocationNode = true
                break
            }
        }
        val keywordTypeInfo = cacheBean?.directSearchKeywordTypeInfo
        if (keywordTypeInfo != null && MapBubbleHelper.instance.isTypeEight(keywordTypeInfo.type)) {
            typeFlagValue = "${keywordTypeInfo.id}"
            typeEightCount++
        }
        if (typeFlagValue.isNotEmpty() && !CollectionUtils.isListEmpty(cacheBean?.zoneInfos) && !hasLocationNode && typeEightCount == 1) {
            val targetZone = findZoneByFilterId(typeFlagValue)
            targetZone?.zoneCoordinate?.let {
                for (coords in it) {
                    val listCoords = ArrayList<BasicCoordinate>()
                    listCoords.add(coords)
                    val lations  = MapBubbleHelper.instance.convertCoordinateList(listCoords, cacheBean?.isOverseasHotel?: false)
                    if (HotelUtil.isLegalLocation(lations.longitude.toString(), lations.latitude.toString())) {
                        routeLatLngs.add(lations)
                    }
                }
            }
        }
    }

    /**
     * 根据filterid找到对应的zone
     */
    private fun findZoneByFilterId(value: String): ZoneMapModel? {
        val filterId = value
        val parts = filterId.split("|")
        val trimmedFilterId: String = if (parts.size > 2) parts[parts.size - 2] + "|" + parts[parts.size - 1] else filterId
        val zones: List<ZoneMapModel>? = cacheBean?.zoneInfos
        val size = zones?.size ?: 0
        for (index in 0 until size) {
            val zone = zones?.get(index) ?: throw NullPointerException()
            for (item in zone.filterItems) {
                if (trimmedFilterId == item.data.filterID) {
                    return zone
                }
            }
        }
        return null
    }

    /**
     * 绘制路径
     */
    private fun drawRouteLines() {
        if (routeLatLngs.isNotEmpty() && !isZoneMapEligible()) {
            mapView?.drawPolyline(routeLatLngs, Color.parseColor(""), DeviceUtil.getPixelFromDip(2f), false, true)
        } else {
            mapView?.clearRouter()
        }
    }

    override fun onZoomChanged(zoomLevel: Float) {
    }

    /**
     * 地图数据加载任务
     */
    inner class MapLoadTask(private val taskId: Int = 0) : AsyncTask<String?, Void?, Void?>() {
        private var needsRefresh = true
        private var finished = false
        private var reload = false

        fun getTaskId(): Int = taskId

        fun setNeedsRefresh(need: Boolean) { this.needsRefresh = need }

        fun isNeedsRefresh(): Boolean = needsRefresh

        fun setFinished(done: Boolean) { finished = done }

        fun isFinished(): Boolean = finished

        override fun onPreExecute() {
        }

        override fun doInBackground(vararg params: String?): Void? {
            reload = loadingFlag.compareAndSet(false, true)
            return null
        }

        override fun onPostExecute(result: Void?) {
            if (reload) refreshOverlays()
            onLoadComplete(result)
        }

        private fun onLoadComplete(unused: Void?) {
            loadingFlag.set(true)
            val delay = if (animateOnLoad) 200L else 0L
            getMapView()?.postDelayed({
                refreshMap(isNeedsRefresh(), getTaskId(), isFinished())
                onMapRendered()
                animateOnLoad = false
                loadingFlag.set(false)
                val stat = TimeStat.getStat(activity as Activity)
                stat.setEnd()
                stat.setInvalidate(false)
            }, delay)
        }
    }

}
