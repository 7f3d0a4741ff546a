/*
 * Runs the search-this-screen-area flow on the hotel list map and sets up the map toolbar and
 * location button. Construction fills the toolbar, attaches a CMapLocation to a Google or Baidu
 * child map, and registers the toolbar listener. A search turns five screen points into map
 * coordinates and converts them to GCJ-02 unless the map is Google. It then resets filters and
 * paging on the inherited cacheBean and sends one list request, after cancelling any earlier
 * request still held in requestResult. On success the response may switch the city and rebuild the
 * filter root while keeping one selected node, and markers refresh only when needed; on failure
 * the filter root is restored.
 */
package ctrip.android.hotel.view.UI.list.map.presenter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.hotel.common.FilterUtils
import ctrip.business.enumclass.BasicCoordinateTypeEnum
import ctrip.android.hotel.contract.model.RectangleCoordinate
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.framework.filter.FilterNode
import ctrip.android.hotel.framework.filter.FilterViewModelData
import ctrip.android.hotel.framework.model.citylist.HotelCity
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList
import ctrip.android.hotel.framework.monitor.timestat.TimeStat
import ctrip.android.hotel.framework.service.HotelServiceUICallBack
import ctrip.android.hotel.framework.sotp.HotelSOTPResult
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils
import ctrip.android.hotel.framework.utils.HotelLocationUtils
import ctrip.android.hotel.sender.hotel.HotelListMainSender
import ctrip.android.hotel.sender.hotel.HotelListSender
import ctrip.android.hotel.view.UI.list.FilterSelectionTracker
import ctrip.android.hotel.view.UI.list.map.HotelListMapActivity
import ctrip.android.hotel.view.UI.list.map.bottomcard.MapLayoutHelper
import ctrip.android.hotel.view.UI.list.map.helper.MapApiStatsLogger
import ctrip.android.hotel.view.UI.list.map.view.BottomCardMarker
import ctrip.android.hotel.view.common.tools.HotelLoadingManger
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelFastFilterRoot
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel
import ctrip.android.location.CTCoordinate2D
import ctrip.android.location.CTGeoAddress
import ctrip.android.location.CTLocationUtil
import ctrip.android.map.CMapLocation
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapToolBarView
import ctrip.android.map.OnMapPointConvertedToCoordinateListener
import ctrip.android.map.baidu.CBaiduMapView
import ctrip.android.map.google.CGoogleMapView
import ctrip.android.map.model.MapType
import ctrip.android.map.model.Point
import ctrip.business.citylist.CityModel
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.NetworkStateUtil
import ctrip.foundation.util.StringUtil

/**
 * Names such as cacheBean, activity, hotelViewModels, showDialog and getUnitedMapView are used
 * unqualified and are not declared in this class. Every use of toolBar goes through a safe call,
 * so a null toolbar turns those steps into no-ops.
 */
class HotelListMapController2(
  baseActvity: BaseActivity,
  bean: HotelListCacheBean?,
  private val toolBar: CtripMapToolBarView?,
  private val mapView: BottomCardMarker?,
) : HotelListMapController(baseActvity, bean) {

  /**
   * Holds at most the one search-area item, and stays null when createLocationToolBarItem returns
   * null.
   */
  private var toolBarItems: List<CtripMapToolBarView.ToolBarItemParams>? = null
  private var mapLocation: CMapLocation? = null
  private var loadingManager: HotelLoadingManger? = null
  /**
   * Handle of the latest list request; its token lets updateMapCenter cancel a request still in
   * flight before it sends a new one.
   */
  private var requestResult: HotelSOTPResult<Any>? = null
  /**
   * Last searched center, in the map's raw coordinates before any GCJ-02 conversion, used to skip
   * a repeat search when the map has not moved; both values start at 0.0.
   */
  private var lastLatitude: Double = 0.0
  private var lastLongitude: Double = 0.0

  /**
   * Read once when the controller is built and used only by searchCurrentMapArea.
   */
  private val screenHeight: Int = DeviceUtil.getScreenHeight()
  private val screenWidth: Int = DeviceUtil.getScreenWidth()

  fun getMapLocation(): CMapLocation? = mapLocation

  fun getLoadingManager(): HotelLoadingManger? = loadingManager

  /**
   * Only applies when the toolbar's layout params are FrameLayout.LayoutParams; requestLayout
   * makes the changed margin take effect.
   */
  fun setToolBarBottomMargin(bottomMargin: Int) {
    (toolBar?.layoutParams as? FrameLayout.LayoutParams)?.bottomMargin = bottomMargin
    toolBar?.requestLayout()
  }

  /**
   * Runs in declaration order with the property initializers, so toolBarMargin, bottomOffset,
   * toolBarHeight and sideMargin below are not yet set during these three calls; none of the calls
   * reads them. initToolBar also creates loadingManager.
   */
  init {
    initToolBar()
    initMapLocation()
    initToolBarListener()
  }

  /**
   * Pixel sizes that bound the visible map area in searchCurrentMapArea: 116 dp is reserved at the
   * bottom and 40 dp on each side.
   */
  private val toolBarMargin: Int = DeviceUtil.getPixelFromDip(MapLayoutHelper.getToolBarMarginDp())
  private val bottomOffset: Int = DeviceUtil.getPixelFromDip(116.0f)
  private val toolBarHeight: Int = DeviceUtil.getPixelFromDip(44.0f)
  private val sideMargin: Int = DeviceUtil.getPixelFromDip(40.0f)

  /**
   * Only the first child of the united map view is checked. When it is neither a Google nor a
   * Baidu map view, mapLocation stays null, but the location button is still installed and shown.
   */
  private fun initMapLocation() {
    val mapView = getUnitedMapView() ?: return
    if (mapView.childCount <= 0) {
      return
    }
    val childAt = mapView.getChildAt(0)
    if (childAt is CGoogleMapView) {
      childAt.setToolBarVisibility(true)
      mapLocation = CMapLocation(childAt)
    } else if (childAt is CBaiduMapView) {
      childAt.setToolBarVisibility(true)
      mapLocation = CMapLocation(childAt)
    }
    mapLocation?.enableLocationDirection(true)
    mapLocation?.showCurrentLocationMarkOnBaiduMap()
    // Before delegating to mapLocation, saves the current map zoom on the bottom card controller
    // (0 when unknown) and sets its pendingFitRegion flag.
    toolBar?.setLocationButton(object : View.OnClickListener {
      override fun onClick(v: View?) {
        val activity = activity
        if (activity is HotelListMapActivity) {
          activity.bottomCardController?.let {
            val currentZoom = activity.bottomCardController?.mapView?.lastMapZoom ?: 0f
            it.setZoomBeforeTouch(currentZoom)
          }

          activity.bottomCardController?.pendingFitRegion = true
        }

        mapLocation?.onClick(v)
      }
    })
    toolBar?.setLocationVisibility(true)
  }

  /**
   * The item list goes to the toolbar as is, even when it is null.
   */
  private fun initToolBar() {
    toolBarItems = createLocationToolBarItem()?.let {
      listOf(it)
    }
    toolBar?.setToolBarDateList(toolBarItems)
    loadingManager = HotelLoadingManger()
  }

  private fun createLocationToolBarItem(): CtripMapToolBarView.ToolBarItemParams? {
    // When isMapEnabled() is true no item is created, so the toolbar gets a null list and has no
    // search-area entry.
    if (isMapEnabled()) {
      return null
    }
    return CtripMapToolBarView.ToolBarItemParams().apply {
      mItemId = 1
      mTitle = "搜索屏幕内酒店"
      mItemType = CtripMapToolBarView.ToolBarItemType.SEARCH_AREA
    }
  }

  /**
   * Only SEARCH_AREA selections react; they log an action code and then search the current screen
   * area.
   */
  private fun initToolBarListener() {
    toolBar?.setToolBarSelectListener(object : CtripMapToolBarView.OnToolbarSelectListener {
      override fun toolBarItemSelect(params: CtripMapToolBarView.ToolBarItemParams?) {
        if (params?.mItemType == CtripMapToolBarView.ToolBarItemType.SEARCH_AREA) {
          HotelActionLogUtil.logCode("c_inquire_hotel_on_screen")
          searchCurrentMapArea()
        }
      }
    })
  }

  /**
   * Without a network connection a dialog is shown and nothing is sent. The five points are screen
   * pixels: the center first, then left-top, right-top, right-bottom and left-bottom. That order
   * must match the corner indices read in buildRectangleCoordinate.
   */
  fun searchCurrentMapArea() {
    if (!NetworkStateUtil.checkNetworkState()) {
      showDialog(dialogTag, "无网络连接", "未连接到互联网，请检查网络配置。", "", false, false)
      return
    }
    val mapView = getUnitedMapView() ?: return
    // Center of the visible map area, followed by its four corners
    val points = ArrayList<Point>()
    // Example: screenHeight 2000, toolBarMargin 30, bottomOffset 348 and toolBarHeight 132 give
    // 1490, so top is 132 and bottom 1622. With screenWidth 1080 and sideMargin 120, x runs from
    // 120 to 960 and the center is (540, 877).
    val visibleRegionHeight = screenHeight - toolBarMargin - bottomOffset - toolBarHeight
    val left = sideMargin.toDouble()
    val top = toolBarHeight.toDouble()
    val right = (screenWidth - sideMargin).toDouble()
    val bottom = (toolBarHeight + visibleRegionHeight).toDouble()
    // visibleRegionHeight / 2 is integer division done before adding the Double top, so an odd
    // height drops the half pixel.
    points.add(Point((screenWidth / 2).toDouble(), top + visibleRegionHeight / 2))
    points.add(Point(left, top))
    points.add(Point(right, top))
    points.add(Point(right, bottom))
    points.add(Point(left, bottom))

    // The conversion is asynchronous and only the list callback is used: entry 0 is the center and
    // entries 1 to 4 are the corners. The single-point callback does nothing.
    mapView.convertPointsToLatLngsV2(points, object : OnMapPointConvertedToCoordinateListener {
      override fun onResult(latLngs: List<CtripMapLatLng>?) {
        if (latLngs != null) {
          updateMapCenter(latLngs[0], latLngs.subList(1, 5))
        }
      }

      override fun onResult(ctripMapLatLng: CtripMapLatLng?) {
      }
    })
  }

  /**
   * A center equal to the last one ends the call without sending anything. Otherwise the previous
   * request is cancelled. For non-Google maps the center is converted to GCJ-02 in place and its
   * values are reread, so the search and the reverse geocode both use the converted numbers.
   */
  private fun updateMapCenter(centerLatLng: CtripMapLatLng?, extendLatLngs: List<CtripMapLatLng>?) {
    val mapView = getUnitedMapView() ?: return
    var latitude: Double = centerLatLng!!.latitude
    var longitude: Double = centerLatLng.longitude
    // Compared before conversion against the raw values stored on the previous call, so only exact
    // equality of the doubles counts as unmoved.
    if (lastLatitude == latitude && lastLongitude == longitude) {
      return
    }
    lastLatitude = latitude
    lastLongitude = longitude
    requestResult?.let {
      HotelClientCommunicationUtils.cancelSotpRequest(it.token)
    }

    val isGoogleMap = mapView.mapType == MapType.GOOGLE
    if (!isGoogleMap) {
      centerLatLng.convertGCJ02LatLng()
      latitude = centerLatLng.latitude
      longitude = centerLatLng.longitude
    }

    val rectangle = buildRectangleCoordinate(extendLatLngs, isGoogleMap)

    applyMapSearchRange(latitude.toString(), longitude.toString(), rectangle)

    // Runs alongside the list request. A result only updates the cached map-center address and
    // destination name and logs the call; an error only logs a trace.
    CTLocationUtil.getAddressByCoordinateAsync(
      latitude,
      longitude,
      object : CTLocationUtil.OnGeoAddressGetListener {
        override fun onResult(address: CTGeoAddress?) {
          cacheBean?.mapCenterGeoAddress = address
          cacheBean?.updateDestinationName(false)
          val formattedAddress = address?.formattedAddress ?: ""
          MapApiStatsLogger.logMapApiCall(
            latitude.toString(),
            longitude.toString(),
            formattedAddress,
            "list_map"
          )
        }

        override fun onError() {
          HotelActionLogUtil.logTrace("134288", hashMapOf<String, Any>("source" to "parse_address_big_map_old"))
        }
      }
    )
  }

  /**
   * Fewer than four corners yields an empty RectangleCoordinate with no type set. For non-Google
   * maps each corner is converted to GCJ-02 in place and tagged GD; Google corners keep their
   * values and are tagged GG. Indices 0 to 3 fill left-up, right-up, right-down and left-down.
   */
  private fun buildRectangleCoordinate(
    extendLatLngs: List<CtripMapLatLng>?,
    isGoogleMap: Boolean,
  ): RectangleCoordinate {
    val rectangleCoordinate = RectangleCoordinate()
    if (CollectionUtils.isListEmpty(extendLatLngs) || extendLatLngs!!.size < 4) {
      return rectangleCoordinate
    }
    rectangleCoordinate.coordinateEType =
      if (isGoogleMap) BasicCoordinateTypeEnum.GG else BasicCoordinateTypeEnum.GD
    extendLatLngs[0].let {
      if (!isGoogleMap) {
        it.convertGCJ02LatLng()
      }
      rectangleCoordinate.leftUpLatitude = it.latitude.toString()
      rectangleCoordinate.leftUpLongitude = it.longitude.toString()
    }
    extendLatLngs[1].let {
      if (!isGoogleMap) {
        it.convertGCJ02LatLng()
      }
      rectangleCoordinate.rightUpLatitude = it.latitude.toString()
      rectangleCoordinate.rightUpLongitude = it.longitude.toString()
    }
    extendLatLngs[2].let {
      if (!isGoogleMap) {
        it.convertGCJ02LatLng()
      }
      rectangleCoordinate.rightDownLatitude = it.latitude.toString()
      rectangleCoordinate.rightDownLongitude = it.longitude.toString()
    }
    extendLatLngs[3].let {
      if (!isGoogleMap) {
        it.convertGCJ02LatLng()
      }
      rectangleCoordinate.leftDownLatitude = it.latitude.toString()
      rectangleCoordinate.leftDownLongitude = it.longitude.toString()
    }
    return rectangleCoordinate
  }

  /**
   * Before the request goes out, these steps run in order: new search state and session id,
   * keyword and distance filters cleared, user-selection flag set, paging reset, destination name
   * refreshed, then the screen-search flags set.
   */
  private fun applyMapSearchRange(latitude: String, longitude: String, rectangleCoordinate: RectangleCoordinate) {
    if (getUnitedMapView() == null) {
      return
    }
    prepareNewSearch()
    renewSessionId()
    FilterUtils.clearKeywordFilterGroup(cacheBean?.hotelCommonFilterRoot)
    FilterUtils.clearDistanceSelectedFilterNode(cacheBean?.hotelCommonFilterRoot)
    markSelectedByUser()
    resetPageData()
    cacheBean?.updateDestinationName(true)
    cacheBean?.isSearchMapCurrentScreen = true
    cacheBean?.isSearchNewListMapCurrentScreen = isMapEnabled()
    requestHotelListInArea(latitude, longitude, rectangleCoordinate)
  }

  private fun markSelectedByUser() {
    cacheBean?.isSelectedByUser = true
  }

  private fun checkLocationMismatch(): Boolean {
    val isOverseaSelected = isInitialMapOversea()
    val isOverseaCurrent =
      HotelLocationUtils.isOverseaLocation(
        CTCoordinate2D(
          StringUtil.toDouble(
            cacheBean?.longitude
          ),
          StringUtil.toDouble(cacheBean?.latitude)
        )
      )
    // When selection and current location are different (oversea vs China)
    return (!isOverseaSelected && isOverseaCurrent) || (isOverseaSelected && !isOverseaCurrent)
  }

  /**
   * The coordinates reach cacheBean only if CTLocationUtil accepts them, and viewTotalPriceType 2
   * becomes 1 before sending. The request is built from cacheBean and then given a one-element
   * rectangle list. oldList keeps the view models from before the response, so isSameHotelList can
   * tell whether the result changed.
   */
  private fun requestHotelListInArea(
    latitude: String,
    longitude: String,
    rectangleCoordinate: RectangleCoordinate,
  ) {
    if (CTLocationUtil.isValidLocation(latitude, longitude)) {
      cacheBean?.latitude = latitude
      cacheBean?.longitude = longitude
    }
    if (cacheBean?.viewTotalPriceType == 2) {
      cacheBean?.viewTotalPriceType = 1
    }
    cacheBean?.needChangePageIndexForListMap = isMapEnabled()
    cacheBean?.rectangleCoordinate = rectangleCoordinate
    val request = HotelListSender.getInstance().sendGetHotelList(
      cacheBean, 3, HotelInquireMainCacheBean.HotelListEnterType.CURRENT,
      true
    )
    val list = ArrayList<RectangleCoordinate>()
    list.add(rectangleCoordinate)
    request.rectangleCoordinate = list
    val oldList = hotelViewModels
    // Ends the running stat and restarts it under a new code; the success callback does the same
    // with a second code.
    val stat = TimeStat.getStat((activity as Activity))
    stat.setEnd()
    stat.setInvalidate(false)
    stat.setCode("129179")
    stat.setStart()
    requestResult = HotelClientCommunicationUtils.requestSOTPRequest(
      request,
      object : HotelServiceUICallBack {
        // Loading is shown only when HotelUtils.isMapLoadingOpened() is true; the success and fail
        // callbacks both hide it.
        override fun bussinessStar(sotpResult: HotelSOTPResult<*>?) {
          if (HotelUtils.isMapLoadingOpened()) {
            loadingManager?.showProcess(activity as CtripBaseActivity, "查询中...", false, false)
          }
        }

        override fun bussinessSuccess(sotpResult: HotelSOTPResult<*>?) {
          stat.setEnd()
          stat.setInvalidate(false)
          stat.setCode("129180")
          stat.setStart()
          loadingManager?.hideLoading()
          // Without a response entity, success only restarts the stat and hides loading; no list
          // data or flags change.
          if (sotpResult?.responseEntity != null) {
            HotelListMainSender.getInstance().handleListResponse(
              cacheBean, sotpResult,
              HotelInquireMainCacheBean.ServiceSendLocation.NORMALLIST, false
            )
            cacheBean?.isSearchMapCurrentScreen = false
            // On a mismatch the dialog is shown, the filter group is reset, and the city and
            // filter rebuild below is skipped.
            if (checkLocationMismatch()) {
              showDialog(
                "oveasea_query_dialog", "", "跑的太远啦！可以在查询页选择城市再进行查询哦。",
                "", true,
                true
              )
              cacheBean?.hotelCommonFilterRoot?.resetFilterGroup()
            } else {
              cacheBean?.isNeedRefreshList = true
              cacheBean?.latitude = latitude
              cacheBean?.longitude = longitude
              cacheBean?.enterType = HotelInquireMainCacheBean.HotelListEnterType.CURRENT
              // getCurrentCity reads the first hotel in cacheBean.hotelList after
              // handleListResponse has run. A cityID of 0 leaves cityModel unchanged. A different
              // city shows a toast, sets the enter type to CITY_CENTER and sets hasSwitchCity.
              val currentCity = getCurrentCity()
              var hasSwitchCity = false
              if (currentCity.cityID > 0) {
                val oldCityId = cacheBean?.cityModel?.cityID ?: 0
                if (oldCityId != currentCity.cityID) {
                  HotelUtils.showToast(String.format("当前已切换至%s市", currentCity.cityName))
                  cacheBean?.isFromLocation = false
                  cacheBean?.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER
                  hasSwitchCity = true
                }
                cacheBean?.cityModel = currentCity
              }
              val cityModelForCityList = HotelModelForCityList()
              cityModelForCityList.cityModel = (cacheBean?.cityModel as CityModel?)
              cacheBean?.cityModelForCityList = cityModelForCityList
              // Finds the first selected leaf whose data type equals "14", ignoring case, so it
              // can be put back after the filter root is rebuilt for the city.
              var selectedPriceNode: FilterNode? = null
              val nodes: List<FilterNode?>? = cacheBean?.hotelCommonFilterRoot?.selectedLeafNodes
              for (i in 0 until (nodes?.size ?: 0)) {
                val node = nodes?.get(i)
                val filterViewModelData = node?.getData() as? FilterViewModelData
                val type = filterViewModelData?.let { it.realData?.data?.type }
                if ("14".equals(type, true)
                ) {
                  selectedPriceNode = node
                  break
                }
              }
              // outFilters are read before the root is replaced and set again on the new root. The
              // fast-filter group is then closed and reopened, and on a city switch a new
              // FilterSelectionTracker is built on the new root.
              val outFilters = cacheBean?.outFilters
              cacheBean?.hotelCommonFilterRoot =
                HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(
                  cacheBean?.hotelCommonFilterRoot, cacheBean?.cityModel
                )
              cacheBean?.hotelCommonFilterRoot?.setOutFilters(outFilters)
              val filterGroup = cacheBean?.hotelCommonFilterRoot?.getVirtualFilterRoot("filter_root_fast")
              if (filterGroup is HotelFastFilterRoot) {
                filterGroup.close()
                filterGroup.open(null)
                if (hasSwitchCity) {
                  cacheBean?.hotelFilterPrepositionHelper =
                    FilterSelectionTracker(cacheBean?.hotelCommonFilterRoot)
                }
              }
              val activity = activity as? HotelListMapActivity
              val controller = activity?.bottomCardController
              // When the zone tip applies, distance filters, activity filter state and the last
              // request's rectangle are cleared, the map always refreshes, and the saved node is
              // not restored. Otherwise the saved node is re-added, the collect filter is
              // reapplied when collected, history is discarded, and the map refreshes only if the
              // hotel IDs changed.
              if (activity != null && controller?.shouldShowZoneTip() == true) {
                cacheBean?.hotelCommonFilterRoot?.clearDistanceGroup(true)
                activity.clearFilterState()
                cacheBean?.lastSuccessRequest?.rectangleCoordinate?.clear()
                onRefreshMap(false)
                resetPriceFilter()
                updateMapMarkers()
              } else {
                cacheBean?.hotelCommonFilterRoot?.addSelectNode(selectedPriceNode)
                if (activity != null && activity.bottomCardController?.isCollected == true) {
                  activity.bottomCardController?.addCollectFilter()
                }
                cacheBean?.hotelCommonFilterRoot?.discardHistory()
                if (!isSameHotelList(oldList)) {
                  onRefreshMap(false)
                  resetPriceFilter()
                  updateMapMarkers()
                }
              }
            }
            // Runs on both the mismatch path and the normal path whenever a response entity is
            // present.
            refreshNonInterestedList()
          }
        }

        // Restores the filter root and clears the screen-search flag; the error message is shown
        // only when a response entity came back.
        override fun bussinessFail(sotpResult: HotelSOTPResult<*>?) {
          loadingManager?.hideLoading()
          cacheBean?.hotelCommonFilterRoot?.restore()
          cacheBean?.isNeedRefreshList = true
          cacheBean?.isSearchMapCurrentScreen = false
          sotpResult?.let {
            if (sotpResult.responseEntity != null) {
              showMessage(sotpResult.errorInfo)
            }
          }
        }
      },
      activity as Activity?
    )
  }

  /**
   * Returns cityID 0 and an unset name when the list is empty. A hotelDataType of 2 maps to Global
   * and any other value to Domestic.
   */
  private fun getCurrentCity(): HotelCity {
    val city = HotelCity()
    if (!CollectionUtils.isListEmpty(cacheBean?.hotelList)) {
      city.cityID = cacheBean?.hotelList?.get(0)?.hotelBasicInfo?.cityID ?: 0
      city.cityName = cacheBean?.hotelList?.get(0)?.hotelBasicInfo?.cityName ?: ""
      val type: Int = cacheBean?.hotelList?.get(0)?.hotelBasicInfo?.hotelDataType ?: 0
      city.countryEnum =
        if (type == 2)
          CityModel.CountryEnum.Global
        else
          CityModel.CountryEnum.Domestic
    }
    return city
  }

  /**
   * Null and empty lists both count as size 0 and therefore match. Otherwise the lists match only
   * when their sizes are equal and every index holds the same hotel ID, so the same hotels in a
   * different order count as different.
   */
  private fun isSameHotelList(oldHotelList: List<WiseHotelInfoViewModel>?): Boolean {
    val newHotelList = hotelViewModels
    val oldSize = oldHotelList?.size ?: 0
    val newSize = newHotelList?.size ?: 0
    if (oldSize != newSize) {
      return false
    }
    for (i in 0 until oldSize) {
      val oldHotel = oldHotelList!![i]
      val newHotel = newHotelList!![i]
      if (oldHotel?.hotelBasicInfo?.hotelID != newHotel?.hotelBasicInfo?.hotelID) {
        return false
      }
    }
    return true
  }
}
